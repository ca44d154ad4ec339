package jp.co.melsatix.spnet.freeway.api.jfmc;

/**
 * <PRE>
 *  パスワードセキュリティの設定値を保持するクラスです。
 * </PRE>
 */
public class PasswordSecurityParameter  {
	/** パスワードセキュリティ */
	boolean isPasswordSecurity 					= false;
	/** パスワード複雑性 */
	boolean isPasswordComplexity				= false;
	/** パスワードに逆ユーザー名禁止*/
	boolean canPasswordSameUser					= false;
	/** ロックポリシーカウント*/
	int lockCount								= 0;
	/** パスワード長*/
	int passwordLength 							= 0;
	/** パスワード更新禁止期間*/
	int passwordUpdateProhibitionPeriod			= 0;
	/** パスワード履歴保持数*/
	int passwordHistoryCount					= 0;

	/**
	 * コンストラクタ
	 */
	public PasswordSecurityParameter (){
	}

	/**
	 *パスワード複雑性
	 * @return false : 使用しない、true : 使用する
	 */
	public boolean isPasswordComplexity() {
		// No setters exist, so only classes in this package can assign these fields; a fresh
		// instance reports every flag false and every count 0.
		return isPasswordComplexity;
	}

	/**
	 * パスワードに逆ユーザー名
	 * @return false : 使用しない、true : 使用する
	 */
	public boolean canPasswordSameUser() {
		return canPasswordSameUser;
	}

	/**
	 * パスワードセキュリティ
	 * @return false : 使用しない、true : 使用する
	 */
	public boolean isPasswordSecurity() {
		return isPasswordSecurity;
	}

	/**
	 * ロックポリシーカウント
	 * @return ロックポリシーカウント
	 */
	public int getLockCount() {
		return lockCount;
	}

	/**
	 * パスワード履歴保持数
	 * @return パスワード履歴保持数
	 */
	public int getPasswordHistoryCount() {
		return passwordHistoryCount;
	}

	/**
	 * パスワード長
	 * @return パスワード長
	 */
	public int getPasswordLength() {
		return passwordLength;
	}

	/**
	 * パスワード更新拒否期間
	 * @return パスワード更新拒否期間
	 */
	public int getPasswordUpdateProhibitionPeriod() {
		return passwordUpdateProhibitionPeriod;
	}

}
