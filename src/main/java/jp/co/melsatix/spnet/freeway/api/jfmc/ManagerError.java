package jp.co.melsatix.spnet.freeway.api.jfmc;

/**
 * <PRE>
 *  エラー処理のクラスです
 * </PRE>
 */

public class ManagerError {
	/** ユーザーエラー */
	 static final int ERROR_USER 				= 1;
	/** パスワードエラー */
	 static final int ERROR_PASSWORD 			= 2;
	/** ドメインエラー */
	 static final int ERROR_DOMAIN 				= 3;
	/** 権限不足エラー */
	 static final int ERROR_ROLE 				= 4;

	/**
	 * エラー処理を行います
	 * @param errorType
	 * @return ManagerConnectivityException（現状は常に null）
	 */
	static ManagerConnectivityException getManagerError(int errorType){
		// Every errorType, including values outside 1 to 4, yields null, so a caller must check
		// the result before throwing it.
		ManagerConnectivityException fwe = null;
		// TODO エラー処理

		return fwe;
	}

}
