/*
 * Checked exception for API input errors that carries a numeric code and a message. Named codes
 * and Japanese messages cover host, port, user name and password problems, and the code and
 * message are kept in fields for callers to read back.
 */
package jp.co.melsatix.spnet.freeway.api;

/**
 * API用の例外クラスです。
 */
public class ApiException
    extends Exception {

    /** ホスト名未設定時のエラーコードです。 */
    public static final int ERROR_CODE_NO_HOST = 100001;

    /** ホスト名未設定時のエラーメッセージです。 */
    public static final String ERROR_MSG_NO_HOST = "HOST / IPの設定がありません。";

    /** ポート番号に問題が有る場合のエラーコードです。 */
    public static final int ERROR_CODE_NO_PORT = 100002;
    /** ユーザー名に問題がある場合のエラーコードです。 */
    public static final int ERROR_CODE_USER_NAME = 100003;
    /** パスワードに問題がある場合のエラーコードです。 */
    public static final int ERROR_CODE_PASSWORD = 100004;
    /** ポート番号に問題が有る場合のエラーメッセージです。 */
    public static final String ERROR_MSG_NO_PORT = "Port番号の設定に問題があります。";
    /** ユーザー名に問題が有る場合のエラーメッセージです。 */
    public static final String ERROR_MSG_USER_NAME = "ユーザー名の入力に問題があります。";
    /** パスワードに問題がある場合のエラーメッセージです。 */
    public static final String ERROR_MSG_PASSWORD = "パスワードの入力に問題があります。";

  /** ApiExceptionの持つエラーコードです。 */
  protected int errorCode;

  /** ApiExceptionの持つエラーメッセージです。 */
  protected String errorMessage;

  /**
   * Api用Exceptionクラスです。
   * @param eCode エラーコード
   * @param eMsg エラーメッセージ
   */
  protected ApiException(int eCode, String eMsg) {
    // The Exception message joins both parts, so code 100001 gives "100001/" followed by the host
    // message.
    super(String.valueOf(eCode) + "/" + eMsg);
    errorCode = eCode;
    errorMessage = eMsg;
  }

  /**
   * Api用Exceptionクラスです。
   * @param eMsg エラーメッセージ
   */
  protected ApiException(String eMsg) {
    super(eMsg);
    // Code 0 marks an exception built from a message alone.
    errorCode = 0;
    errorMessage = eMsg;
  }

  /**
   * Api用Exceptionクラスです。
   * @param except エラー結果
   */
  protected ApiException(Throwable except) {
    // Wraps another Throwable; errorCode stays 0 and errorMessage stays null, so getErrorMessage
    // returns null while getMessage is taken from the cause.
    super(except);
  }

  /**
   * ApiExceptionのエラーコードを取得します。
   * @return <b>エラーコード</b><br>
   *         ApiExceptionのエラーコード
   */
  public int getErrorCode() {
    return errorCode;
  }

  /**
   * ApiExceptionのエラーメッセージを取得します。
   * @return <b>エラーメッセージ</b><br>
   *         ApiExceptionのエラーメッセージ
   */
  public String getErrorMessage() {
    return errorMessage;
  }
}
