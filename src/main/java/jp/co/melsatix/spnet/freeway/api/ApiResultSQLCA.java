package jp.co.melsatix.spnet.freeway.api;

/**
 * :SQLCA情報を格納する専用Javaクラス<br>
 *
 * 下記割り当て情報<br>
 * FWHD_SQLCA……総データ件数、エラーコード、エラーメッセージ<br>
 *
 */
public class ApiResultSQLCA {

	/**
	 * 　:実行した結果の件数を表します。<br>
	 * SELECT時は取得された行数です。<br>
	 * INSERTやUPDATE、DELETE時には処理された件数です。<br>
	 * -3の 場合はエラーを表しています。<br><br>
	 * （getSQLDB と同義）
	 */
	private int totalDataCount = 0;

	/**
	 * 　エラー番号です。<br>
	 * <ul>
	 * <li>0以下       i5OS or C,C++,C＃,VB.NET,Cobol</li>
	 * <li>   0               正常終了</li>
	 * <li>100～           FreeWay API層のエラー</li>
	 * <li>110～           FreeWay アクセス制御のエラー</li>
	 * <li>120～           FreeWayコントロールのエラー</li>
	 * <li>130～           管理サーバーエラー</li>
	 * <li>500～           ファイル転送エラー</li>
	 * </ul>
	 */
	private int errorCode = 0;

	/**
	 *　返却されたエラーメッセージです。<br>
	 */
	private String errorMessage;
	
	
	/**
	 * 　:実行した結果の件数を表します。<br>
	 * SELECT時は取得された行数です。<br>
	 * INSERTやUPDATE、DELETE時には処理された件数です。<br>
	 * -3の 場合はエラーを表しています。<br><br>
	 * （SQLDB と同義）
	 */
	public int getTotalDataCount() { return totalDataCount; }

	/**
	 * 　エラー番号を取得します。<br>
	 * <ul>
	 * <li>0以下       i5OS or C,C++,C＃,VB.NET,Cobol</li>
	 * <li>   0               正常終了</li>
	 * <li>100～           FreeWay API層のエラー</li>
	 * <li>110～           FreeWay アクセス制御のエラー</li>
	 * <li>120～           FreeWayコントロールのエラー</li>
	 * <li>130～           管理サーバーエラー</li>
	 * <li>500～           ファイル転送エラー</li>
	 * </ul>
	 */
	public int getErrorCode() { return errorCode; }

	/**
	 *　返却されたエラーメッセージを取得します。<br>
	 */
	public String getErrorMessage() { return errorMessage; }



	/**
	 * 実行された結果の件数を格納します。
	 * @param totalDataCount 実行された結果の件数
	 */
	public void setTotalDataCount(int totalDataCount) {
		// There is no range check, so -3 is stored like any other count. AbstractAccessControl
		// reads this value as the manager error number (for example 7 or 1129) when the header
		// flags signal an error.
		this.totalDataCount = totalDataCount;
	}

	/**
	 * エラー番号を格納します。
	 * @param errorCode エラー番号
	 */
	public void setErrorCode(int errorCode) {
		// 0 is the default and means normal end. No value is rejected.
		this.errorCode = errorCode;
	}

	/**
	 * 返却されたエラーメッセージを格納します。
	 * @param errorMsg 返却されたエラーメッセージ
	 */
	public void setErrorMessage(String errorMsg) {
		// getErrorMessage returns null until this is called.
		this.errorMessage = errorMsg;
	}
	
}
