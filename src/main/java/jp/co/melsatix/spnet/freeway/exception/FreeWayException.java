/*
 * An exception that carries a FreeWay error code, a message and a separate SQLCA error code. The
 * constants pair codes with messages for socket connect, send and receive failures, for callers to
 * pass into the constructor.
 */
package jp.co.melsatix.spnet.freeway.exception;

/**
 * FreeWayのエラー情報を持つクラスです。
 *
 */
public class FreeWayException extends Exception
{
    //-- Error Code                               // Error Message                            //
    //-------------------------------------------//-------------------------------------------------//
    //-- System
    public static final int ERROR_CODE_CONNECT   = 105201;      public static final String ERROR_MSG_CONNECT = "Socket接続エラーです。";
    public static final int ERROR_CODE_SEND      = 105202;      public static final String ERROR_MSG_SEND    = "Socket送信エラーです。";
    public static final int ERROR_CODE_RECIVE = 105203;      public static final String ERROR_MSG_RECIVE  = "Socket受信エラー。";
    /**
     * Package-private, so classes in the same package can read or change these fields directly,
     * without going through the getters.
     */
    int    errorCode ;
    int    sqlcaErrorCode;
    String errorMessage ;

    /**
     * コンストラクタ。<br>
     * エラーコードとエラーメッセージをセットします。
     * @param eCode FreeWayのエラーコード。
     * @param eMsg システムメッセージ。
     * @param sqlcaCode sqlのエラーコード。
     */
    public FreeWayException(int eCode, String eMsg, int sqlcaCode)
    {
        // The exception message joins the code and the message with a slash, for example "105202/"
        // followed by ERROR_MSG_SEND.
        super(String.valueOf(eCode)+"/"+eMsg);
        errorCode   = eCode ;
        errorMessage  = eMsg  ;
        // This class has no getter for the SQLCA code, so it can only be read through the
        // package-private field.
        sqlcaErrorCode = sqlcaCode;
    }

    /**
     * エラーコードのゲッター。
     * @return エラーコード。
     */
    public int getErrorCode()
    {
        return errorCode;
    }

    /**
     * エラーメッセージを取得します。
     * @return エラーメッセージ。
     */
    public String getErrorMessage()
    {
        return errorMessage;
    }
}
