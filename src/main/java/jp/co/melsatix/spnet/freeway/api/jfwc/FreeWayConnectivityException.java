/*
 * Exception type for the connector layer that pairs each failure with an integer code and a
 * Japanese message, both passed up to ApiException. The codes fall into ranges: 110001 to 110014
 * flag bad input values, 120001 to 120004 flag calls made in the wrong state or against a server
 * version that is not supported, and 130001 flags a failed connection. A caller picks an
 * ERROR_CODE_ constant and its ERROR_MSG_ partner and passes both to the two-argument constructor.
 */
package jp.co.melsatix.spnet.freeway.api.jfwc;

import jp.co.melsatix.spnet.freeway.api.ApiException;

/**
 * コネクタ上でのエラー情報。
 * 
 * 110000 コネクタ関連エラーコード 120001 ログイン実行チェック
 * 
 */
public class FreeWayConnectivityException extends ApiException {

	/**
	 * タイマー入力に問題があります。
	 */
	public static final int ERROR_CODE_TIMER = 110001;
	/**
	 * Each code constant in this class has its message constant declared right after it, so keep
	 * the two in step when adding or renumbering entries.
	 */
	public static final String ERROR_MSG_TIMER = "タイマー入力に問題があります。";

	/**
	 * 文字コード設定に問題があります。
	 */
	public static final int ERROR_CODE_CODE = 110002;
	public static final String ERROR_MSG_CODE = "文字コード設定に問題があります。";

	/**
	 * ユーザー情報取得種別設定に問題があります。
	 */
	public static final int ERROR_CODE_USER_INFORMATION = 110003;
	public static final String ERROR_MSG_USER_INFOMATION = "ユーザー情報取得種別設定に問題があります。";

	/**
	 * クライアントID設定に問題があります。
	 */
	public static final int ERROR_CODE_CLIENT_ID = 110004;
	public static final String ERROR_MSG_CLIENT_ID = "クライアントID設定に問題があります。";

	/**
	 * ドメインリスト種別の入力に問題があります。
	 */
	public static final int ERROR_CODE_DOMAIN_LIST_TYPE = 110005;
	public static final String ERROR_MSG_DOMAIN_LIST_TYPE = "ドメインリスト種別の入力に問題があります。";

	/**
	 * ドメインの入力に問題があります。
	 */
	public static final int ERROR_CODE_DOMAIN = 110006;
	public static final String ERROR_MSG_DOMAIN = "ドメインの入力に問題があります。";

	/**
	 * ドメイン種別の入力に問題があります。
	 */
	public static final int ERROR_CODE_DOMAIN_TYPE = 110007;
	public static final String ERROR_MSG_DOMAIN_TYPE = "ドメイン種別の入力に問題があります。";

	/**
	 * テーブル名の入力がありません。
	 */
	public static final int ERROR_CODE_NO_TABLE = 110008;
	public static final String ERROR_MSG_NO_TABLE = "テーブル名の入力がありません。";

	/**
	 * テーブルリストの入力に問題があります。
	 */
	public static final int ERROR_CODE_TABLE_LIST = 110009;
	public static final String ERROR_MSG_TABLE_LIST = "テーブルリストの入力に問題があります。";

	/**
	 * SQLがありません。
	 */
	public static final int ERROR_CODE_NO_SQL = 110010;
	public static final String ERROR_MSG_NO_SQL = "SQLがありません";

	/**
	 * SQLが対応する長さを超えています。
	 */
	public static final int ERROR_CODE_SQL_LENGTH = 110011;
	public static final String ERROR_MSG_SQL_LENGTH = "SQLが対応する長さを超えています。";

	/**
	 * カーソル名の入力に問題があります。
	 */
	public static final int ERROR_CODE_CURSOR = 110012;
	public static final String ERROR_MSG_CURSOR = "カーソル名の入力に問題があります。";

	/**
	 * フェッチコード設定に問題があります。
	 */
	public static final int ERROR_CODE_FETCH_CODE = 110013;
	public static final String ERROR_MSG_FETCH_CODE = "フェッチコード設定に問題があります。";
	/**
	 * クライアントキーの入力に問題があります。
	 */
	public static final int ERROR_CODE_NO_CLIENT_KEY = 110014;
	public static final String ERROR_MSG_NO_CLIENT_KEY = "クライアントキーの入力に問題があります。";

	/**
	 * 先にLoginしてください。
	 */
	public static final int ERROR_CODE_STATUS_LOGIN = 120001;
	/**
	 * The 120000 range holds order-of-call checks, and this one is for an operation run before a
	 * login has succeeded.
	 */
	public static final String ERROR_MSG_STATUS_LOGIN = "先にLoginして下さい。";

	/**
	 * 先にドメインをオープンしてください。
	 */
	public static final int ERROR_CODE_STATUS_DOMAIN = 120002;
	/**
	 * Its message asks the caller to open a domain before running the operation.
	 */
	public static final String ERROR_MSG_STATUS_DOMAIN = "先にドメインをオープンして下さい。";

	/**
	 * ライセンス消費がありません。
	 */
	public static final int ERROR_CODE_CONSUM_LICENSE = 120003;
	public static final String ERROR_MSG_CONSUM_LICENSE = "ライセンス消費がありません。";

	/**
	 * FreeWayのバージョンが違います。
	 */
	public static final int ERROR_CODE_VERSION = 120004;
	public static final String ERROR_MSG_VERSION = "FreeWayが対応バージョンではありません。";

	/**
	 * FreeWayに接続できません。
	 */
	public static final int ERROR_CODE_CONNECT_FREEWAY = 130001;
	/**
	 * This is the only code in the 130000 range, which keeps a failure to reach the server apart
	 * from the input and state checks.
	 */
	public static final String ERROR_MSG_CONNECT_FREEWAY = "FreeWayに接続出来ません。";

	/**
	 * コンストラクタ
	 * 
	 * @param eCode
	 *            エラーコード
	 * @param eMessage
	 *            エラーメッセージ
	 */
	public FreeWayConnectivityException(int eCode, String eMessage) {
		// Use this form when callers need to branch on the numeric code, because it carries both
		// the code and the text.
		super(eCode, eMessage);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param eMessage
	 *            エラーメッセージ
	 */
	public FreeWayConnectivityException(String eMessage) {
		// This form takes only a message, so the code is whatever ApiException assigns in that
		// case.
		super(eMessage);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param except
	 *            例外
	 */
	public FreeWayConnectivityException(Throwable except) {
		// Wraps a lower-level cause so it can travel up as this connector exception type.
		super(except);
	}

}
