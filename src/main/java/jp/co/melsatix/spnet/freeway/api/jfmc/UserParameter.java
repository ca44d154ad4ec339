package jp.co.melsatix.spnet.freeway.api.jfmc;

import jp.co.melsatix.spnet.freeway.common.DateKit;

/**
 * <PRE>
 *  ユーザー情報を保持するクラスです。
 * </PRE>
 */
public class UserParameter {

	/** ユーザー名*/
	private String userName = new String();
	/** ユーザーメモ */
	private String userMemo = new String();
	/** パスワード */
	private String password = new String();
	/** パスワード(暗号化) */
	private String encodePassword = new String();
	/** ユーザ有効期限 */
	private String userLimit = new String();
	/** パスワード有効期限 */
	private String passwordLimit = new String();
	/** SQL権限 */
	private int sqlAuthority;
	/** 最終更新日 */
	private String updateDate = new String();
	/** パスワード更新拒否期間 */
	private int passwordUpdateProhibitionPeriod;
	/** パスワード変更許可*/
	private boolean changePassword;
	/** 回数ロックカウント*/
	private int lockCount;
	/** パスワード履歴*/
	private String passwordHistory = new String();
	/** ロック解除*/
	private int lockCancel;
	/** 最終ログイン日時*/
	private String lastLoginDate = new String();
	/** 次回ログイン時にパスワード変更*/
	private boolean nextLoginChangePassword;
	/** 管理画面アクセス権限*/
	private boolean accessManagerAuthority;
	/** プロダクトチェック*/
	private String productCheck = new String();
	/** ユーザーロック*/
	private int userLocked;

	/** パスワード変更があった場合、等 */
	private boolean updatePassword = false;
	/** ユーザー使用可能か（canUseUser()内で判定）*/
	private boolean canUseUser;

	/** 一時的に日付形式を設定 */
	private int dateType = 0;

	/** 設定値 */
	/** 日本時の設定 */
	public static final int			JPN = 0;
	/** ヨーロッパ時間等の設定 */
	public static final int			EUR = 1;
	/** アメリカ式の設定 */
	public static final int 		USA	= 2;

	/** 管理者権限 */
	public static final int 		ADMIN				= 1;
	/** 一般ユーザー権限 */
	public static final int	 		USER				= 2;
	/** ゲスト権限 */
	public static final int 		GUEST				= 3;

	/** パスワード有効化 */
	public static final boolean 	ON				= true;
	/** パスワード無効化 */
	public static final boolean 	OFF				= false;

	/** ロックカウントのに表示設定 */
	/** ロックリトライ */
	public static final int 		LOCK_RETRY		= 2;
	/** ロックリミット */
	public static final int 		LOCK_LIMIT		= 4;

	/** setter methods */
	/**
	 * ユーザー名をセットする。
	 * @param user ユーザー名
	 */
	public void   setUserName(String user)	{
		this.userName = user;
	}

	/**
	 * パスワードをセットする。
	 * @param pass パスワード
	 */
	public void   setPassword(String pass)	{
		// The plain password and encodePassword are stored separately; setting one never changes
		// the other.
		this.password = pass;
	}

	/**
	 * ユーザーメモをセット
	 * @param memo ユーザーメモ
	 */
	public void setUserMemo(String memo) {
		this.userMemo = memo;
	}

	/**
	 * 暗号化パスワードをセット
	 * @param encPass 暗号化パスワード
	 */
	public void setEncodePassWord(String encPass) {
		this.encodePassword = encPass;
	}

	/**
	 * ユーザ有効期限をセット
	 * @param uLimit ユーザー有効期限
	 */
	public void setUserLimit (String uLimit) {
		// Fields start as empty strings, but this stores null as given, and canUseUser then throws
		// NullPointerException on userLimit.length().
		this.userLimit = uLimit;
	}

	/**
	 * パスワード有効期限設定
	 * @param pLimit パスワード有効期日
	 */
	public void setPasswordLimit(String pLimit) {
		this.passwordLimit = pLimit;
	}

	/**
	 * SQL権限設定
	 * @param authority SQL権限
	 */
	public void setSqlAuthority (int authority) {
		// Any int is stored; it is not checked against ADMIN, USER or GUEST.
		this.sqlAuthority = authority;
	}

	/**
	 * 更新日設定
	 * @param uDate 更新日
	 */
	public void setUpdateDate (String uDate) {
		this.updateDate = uDate;
	}

	/**
	 * パスワード更新拒否期間設定
	 * @param period パスワード更新拒否期間
	 */
	public void setPasswordUpdateProhibitionPeriod (int period) {
		this.passwordUpdateProhibitionPeriod = period;
	}

	/**
	 * パスワード変更許可設定
	 * @param change 変更許可
	 */
	public void setChangePassword (boolean change) {
		this.changePassword = change;
	}

	/**
	 * ロック回数設定
	 * @param count ロックカウント
	 */
	public void setLockCount (int count) {
		this.lockCount = count;
	}

	/**
	 * パスワード履歴設定
	 * @param history パスワード履歴
	 */
	public void setPasswordHistory(String history) {
		this.passwordHistory = history;
	}

	/**
	 * ロック解除設定
	 * @param cancel ロック解除
	 */
	public void setLockCancel(int cancel) {
		this.lockCancel = cancel;
	}

	/**
	 * 最終ログイン日時設定
	 * @param lastLogin 最終ログイン日
	 */
	public void setLastLoginDate(String lastLogin) {
		this.lastLoginDate = lastLogin;
	}

	/**
	 * 次回ログイン時にパスワード変更する設定
	 * @param nextLogin 次回ログイン時設定
	 */
	public void setNextLoginChangePassword(boolean nextLogin) {
		this.nextLoginChangePassword = nextLogin;
	}

	/**
	 * 管理画面アクセス権設定
	 * @param authority 管理画面アクセス権有無
	 */
	public void setAccessManagerAuthority(boolean authority) {
		this.accessManagerAuthority = authority;
	}

	/**
	 * プロダクトチェック設定
	 * @param product プロダクト
	 */
	public void setProductCheck(String product) {
		this.productCheck = product;
	}

	/**
	 * ユーザーロック設定
	 * @param locked ユーザーロック
	 */
	public void setUserLocked(int locked) {
		this.userLocked = locked;
	}

	/**
	 * 更新設定
	 * @param update パスワード更新有無
	 */
	public void  setUpdatePassword(boolean update)	{
		this.updatePassword = update;
	}

	/**
	 * 日付形式設定
	 */
	public void setDateType(int type) {
		// Only EUR or USA is accepted, and JPN or any other value is ignored. Once set to EUR or
		// USA, dateType cannot be put back to JPN through this setter.
		if( type == EUR || type == USA ) {
			this.dateType = type;
		}
	}

	/** get method */
	/**
	 * ユーザー名取得
	 * @return ユーザー名
	 */
	public String getUserName () {
		return userName;
	}

	/**
	 * ユーザーメモ取得
	 * @return ユーザーメモ
	 */
	public String getUserMemo() {
		return userMemo;
	}

	/**
	 * パスワード取得
	 * @return パスワード
	 */
	public String getPassword () {
		return password;
	}

	/**
	 * 暗号パスワード取得
	 * @return 暗号パスワード
	 */
	public String getEncodePassword() {
		return encodePassword;
	}

	/**
	 * ユーザー有効期限
	 * @return ユーザー有効期限
	 */
	public String getUserLimit() {
		return userLimit;
	}

	/**
	 * パスワード有効期限取得
	 * @return パスワード有効期限
	 */
	public String getPasswordLimit() {
		return passwordLimit;
	}

	/**
	 * SQL権限取得
	 * @return SQL権限
	 */
	public int getSqlAuthority () {
		return sqlAuthority;
	}

	/**
	 * 更新日取得
	 * @return 更新日時
	 */
	public String getUpdateDate () {
		return updateDate;
	}

	/**
	 * パスワード更新拒否期間
	 * @return パスワード更新拒否設定
	 */
	public int getPasswordUpdateProhibitionPeriod () {
		return passwordUpdateProhibitionPeriod;
	}

	/**
	 * パスワード変更許可設定
	 * @return パスワード変更許可設定
	 */
	public boolean canChangePassword () {
		return changePassword;
	}

	/**
	 * ロックカウント取得
	 * @return ロックカウント
	 */
	public int getLockCount () {
		return lockCount;
	}

	/**
	 * パスワード履歴取得
	 * @return パスワード履歴
	 */
	public String getPassWordHistory() {
		return passwordHistory;
	}

	/**
	 * ロック解除
	 * @return ロック解除
	 */
	public int getLockCancel() {
		return lockCancel;
	}

	/**
	 * 最終ログイン日時
	 * @return 最終ログイン日時
	 */
	public String getLastLoginDate() {
		return lastLoginDate;
	}

	/**
	 * 次回ログイン時にパスワード変更
	 * @return 次回ログイン時にパスワード変更設定
	 */
	public boolean canNextLoginChangePassword() {
		return nextLoginChangePassword;
	}

	/**
	 * 管理画面アクセス権設定
	 * @return 管理画面アクセス権
	 */
	public boolean canAccessManagerAuthority() {
		return accessManagerAuthority;
	}

	/**
	 * プロダクトチェック
	 * @return プロダクトチェック
	 */
	public String getProductCheck() {
		return productCheck;
	}

	/**
	 * ユーザーロック取得
	 * @return ユーザーロック
	 */
	public int getUserLocked() {
		return userLocked;
	}

	/**
	 * 更新有無取得
	 * @return 更新有無
	 */
	public boolean  isUpdatePassword()	{
		return updatePassword;
	}

	/**
	 * ユーザーが使用可能かチェックする。
	 * @return 使用可能 true / 使用不可能や期限が切れてる false
	 */
	public boolean  canUseUser()	{
		// The result is recomputed on every call; the field only holds what the lock check decided
		// last.
		canUseUser = true;
		// Any positive lock value disables the user; zero or a negative value counts as unlocked.
		if( userLocked > 0 ) {
			canUseUser = false;
		}
		// An empty userLimit means no expiry, and the date check is skipped.
		if ( userLimit.length() > 0 ) {
			// userLimit must be an integer string. "0" also means no expiry, while non-digit text
			// or a value over 2147483647 throws NumberFormatException.
			if ( Integer.valueOf(userLimit).intValue() != 0 ) {
				String now = DateKit.getNowDate();
				// Only a result of exactly 1 rejects the user; any other result falls through to
				// the lock outcome.
				int result = DateKit.compareDate(now, userLimit);
				if( result == 1 ) {
					// This returns before the lock outcome is read, and the canUseUser field keeps
					// the lock-based value, not false.
					return false;
				}
			}
		}
		// Reached only when the date check did not reject, so false here means userLocked was
		// positive.
		return canUseUser;
	}

}
