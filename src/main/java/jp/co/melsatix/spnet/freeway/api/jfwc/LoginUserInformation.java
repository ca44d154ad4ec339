package jp.co.melsatix.spnet.freeway.api.jfwc;

import java.util.List;

/**
 * ユーザーの詳細情報を保持します。
 * 
 */
public class LoginUserInformation {

	/** ユーザー情報種別（ユーザ情報＋ロール情報） */
	public static final int USER_INFO = 1;

	/** ユーザー情報種別（ユーザ情報＋LDAP情報） */
	public static final int LDAP_INFO = 2;

	/** ユーザー情報種別（ユーザ情報＋ロール情報＋LDAP情報） */
	public static final int ALL_INFO = 3;

	/** SQL権限（最上位権限：Administrator） */
	public static final int ADMIN = 1;

	/** SQL権限（User） */
	public static final int USER = 2;

	/** SQL権限（最下位権限：Guest） */
	public static final int GUEST = 3;

	/**
	 * sqlAuthority runs from ADMIN (1, highest) to GUEST (3, lowest), so a smaller number means
	 * more rights. It is 0 until set, which is none of these.
	 */
	private boolean changePassword;			// パスワード変更有無
	private int passwordRemainderDay;			// パスワード有効残日数
	private int sqlAuthority;                  		// SQL権限
	private String userMemo;                	// ユーザーメモ
	/**
	 * The last login date is kept as the raw string, with no parsing or format check.
	 */
	private String lastLoginDate;               // 前回Login日時
	/**
	 * roleList is null until setRoleInformationList is called. The getter returns the stored list
	 * itself, not a copy, so caller changes show here.
	 */
	private List<RoleAndLdapInformation> roleList;		// ユーザー情報リスト
	private int fwPacketLength;	// FreeWayとのPacket長。
	
	/**
	 * コンストラクタ
	 */
	public LoginUserInformation() {

	}

	/**
	 * SQL権限を取得します。
	 * 
	 * @return			SQL権限
	 */
	public int getSqlAuthority() {
		return sqlAuthority;
	}

	/**
	 * 前回Login日時を取得します。
	 * 
	 * @return			前回Login日時
	 */
	public String getLastLoginDate() {
		return lastLoginDate;
	}

	/**
	 * パスワード有効残日数を取得します。
	 * 
	 * @return			パスワード有効残日数
	 */
	public int getPasswordRemainderDay() {
		return passwordRemainderDay;
	}

	/**
	 * パスワード変更有無を取得します。
	 * 
	 * @return			パスワード変更有無
	 */
	public boolean canChangePassword() {
		return changePassword;
	}

	/**
	 * ユーザーメモを取得します。
	 * 
	 * @return			ユーザーメモ
	 */
	public String getUserMemo() {
		return userMemo;
	}

	/**
	 * ユーザー情報リストを取得します。
	 * 
	 * @return			ユーザー情報（RoleAndLdapInformation）のリスト
	 */
	public List<RoleAndLdapInformation> getRoleAndLdapInformationList() {
		return roleList;
	}

	/**
	 * SQL権限を設定します。
	 * 
	 * @param _authority	SQL権限
	 */
	void setSqlAuthority(int _authority) {
		this.sqlAuthority = _authority;
	}

	/**
	 * 前回Login日時を設定します。
	 * 
	 * @param _lastLoginDate	前回Login日時
	 */
	void setLastLoginDate(String _lastLoginDate) {
		this.lastLoginDate = _lastLoginDate;
	}

	/**
	 * パスワード有効残日数を設定します。
	 * 
	 * @param _passwordRemainderDay	パスワード有効残日数
	 */
	void setPasswordRemainderDay(int _passwordRemainderDay) {
		this.passwordRemainderDay = _passwordRemainderDay;
	}

	/**
	 * パスワード変更有無を設定します。
	 * 
	 * @param _changePassword	パスワード変更有無
	 */
	void setChangePassword(boolean _changePassword) {
		this.changePassword = _changePassword;
	}

	/**
	 * ユーザーメモを設定します。
	 * 
	 * @param _userMemo		ユーザーメモ
	 * 
	 */
	void setUserMemo(String _userMemo) {
		this.userMemo = _userMemo;
	}

	/**
	 * ユーザー情報リストを設定します。
	 * 
	 * @param _roleList		ユーザー情報リスト
	 */
	void setRoleInformationList(List<RoleAndLdapInformation> _roleList) {
		this.roleList = _roleList;
	}

	/**
	 * FreeWayとのPacket長を返す。
	 * @return FreeWayとのPacket長
	 */
	public int getFwPacketLength() {
		return fwPacketLength;
	}

	/**
	 * FreeWayとのPacket長を設定します。
	 * @param fwPacketLength FreeWayとのPacket長
	 */
	public void setFwPacketLength(int fwPacketLength) {
		// Unlike the other setters here, this one is public, so code outside the package can
		// change the packet length.
		this.fwPacketLength = fwPacketLength;
	}
	
}
