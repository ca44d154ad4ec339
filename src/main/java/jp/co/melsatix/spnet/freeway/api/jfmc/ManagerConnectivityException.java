/*
 * Defines the exception raised by the management interface, carrying an integer error code and a
 * message up to ApiException. Public constants pair each code with a Japanese message: 1101xx
 * codes cover password and user-setting rules, 120101 means not logged in, and 130101 means the
 * management server cannot be reached. The UNIX user-exists and user-missing codes have messages,
 * but the Windows ones have only codes, so callers must supply their own text for those.
 */
package jp.co.melsatix.spnet.freeway.api.jfmc;

import jp.co.melsatix.spnet.freeway.api.ApiException;

/**
 * <PRE>
 *  管理用のI/F
 *  コネクティビティのExceptionクラスになります。
 * </PRE>
 */

public class ManagerConnectivityException extends ApiException {

	/** パスワードの複雑性を満たしていない。 */
	public static final int ERROR_CODE_COMPLEXITY		= 110101;
	/** エラーメッセージ */
	public static final String ERROR_MSG_COMPLEXITY		= "パスワードの複雑性を満たしていません。";
	/** パスワードの長さが足りていない。 */
	public static final int ERROR_CODE_LEGTH 			= 110102;
	/** エラーメッセージ */
	public static final String ERROR_MSG_LENGTH 		= "パスワードの長さが不足しています。";
	/** ユーザー名と同じパスワード。 */
	public static final int ERROR_CODE_SAME_USER 		= 110103;
	/** エラーメッセージ */
	public static final String ERROR_MSG_SAME_USER		= "ユーザー名と同じパスワードは禁止されています。";
	/** ユーザーの有効期限の設定に問題あり。 */
	public static final int ERROR_CODE_USER_LIMIT 		= 110104;
	/** エラーメッセージ */
	public static final String ERROR_MSG_USER_LIMIT		= "ユーザー有効期限の設定に問題があります。";
	/** パスワードの有効期限の設定に問題あり。 */
	public static final int ERROR_CODE_PASSWORD_LIMIT 	= 110105;
	/** エラーメッセージ */
	public static final String ERROR_MSG_PASSWORD_LIMIT	= "パスワード有効期限の設定に問題があります。";
	/** SQL権限の設定に問題あり。 */
	public static final int ERROR_CODE_SQL_AUTHORITY 	= 110106;
	/** エラーメッセージ */
	public static final String ERROR_MSG_SQL_AUTHORITY	= "SQL権限の設定に問題があります。";

	/** ログインされていない。 */
	public static final int ERROR_CODE_LOGIN 			= 120101;
	/** エラーメッセージ */
	public static final String ERROR_MSG_LOGIN 			= "先にLoginしてください。";

	/** 管理サーバーに接続出来ない。 */
	public static final int ERROR_CODE_CONNECT_MANAGER 	= 130101;
	/** エラーメッセージ */
	public static final String ERROR_MSG_CONNECT_MANAGER= "管理サーバーに接続できません。";

	/** ユーザー管理（UNIXに同じユーザーが存在する）  */
	public static final int ERROR_CODE_EXIST_USER_UNIX 	= 1132;
	/** エラーメッセージ */
	public static final String ERROR_MSG_EXIST_USER_UNIX= "そのユーザーは既に存在しています。";

	/** ユーザー管理（UNIXに該当のユーザーが存在しない） */
	public static final int ERROR_CODE_NO_USER_UNIX 	= 1129;
	/** エラーメッセージ */
	public static final String ERROR_MSG_NO_USER_UNIX	= "そのユーザーは存在しません。";

	/** ユーザー管理（Windowsに同じユーザーが存在する）  */
	public static final int ERROR_CODE_EXIST_USER_WIN 	= 7;

	/** ユーザー管理（Windowsに該当のユーザーが存在しない） */
	public static final int ERROR_CODE_NO_USER_WIN 		= 25;


	/**
	 * コンストラクタ
	 * @param eCode 例外コード
	 * @param eMessage 例外メッセージ
	 */
	public ManagerConnectivityException(int eCode , String eMessage){
		// Hands both values to ApiException unchanged, for example ERROR_CODE_LOGIN with
		// ERROR_MSG_LOGIN yields code 120101 with the login prompt; nothing checks that the code
		// and message match.
		super(eCode, eMessage);
	}

	/**
	 * コンストラクタ
	 * @param eMessage 例外メッセージ
	 */
	public ManagerConnectivityException(String eMessage){
		// Message-only form for failures with no defined code; the resulting code is whatever
		// ApiException's one-argument constructor assigns.
		super(eMessage);
	}

}
