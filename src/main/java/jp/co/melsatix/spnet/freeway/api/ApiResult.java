package jp.co.melsatix.spnet.freeway.api;

import java.util.List;

/**
 * :APIを利用した結果情報です。<br>
 * APIで、FreeWayからの実行結果返信があった場合に使用されます。<br>
 * <br>
 * @see jp.co.melsatix.spnet.freeway.api.ApiResultSQLDA
 */
public class ApiResult {

	/**
	 * SQLDAのメンバー変数です。
	 */
	ApiResultSQLDA sqlDA = new ApiResultSQLDA();
	
	/**
	 * SQLDTのメンバー変数です。
	 */
	ApiResultSQLDT sqlDT = new ApiResultSQLDT();
	
	/**
	 * SQLCAのメンバー変数です。
	 */
	ApiResultSQLCA sqlCA = new ApiResultSQLCA();

	
	/**
	 * 　:SELECT の結果情報（検索項目の内容）
	 * 定義されたカラム情報がセットされたList
	 */
	public List<ApiColumnDetail> getColumnList() { return sqlDA.getColumnList(); }

	
	/**
	 * 　:SELECT の結果情報（検索項目の内容）
	 * 定義された列情報数
	 */
	public int getColumnCount() { return sqlDA.getColumnCount(); }
	
	
	/**
	 * 　:使用しているRDBの情報です。
	 */
	public String getDBKind() { return sqlDA.getDBKind(); }
	
	
	/**
	 * 　:SELECT の結果情報（検索した内容）です。<br>
	 * データ件数分のListで戻ります。<br>
	 */
	public List<List<Object>> getDataList() { return sqlDT.getDataList(); }

	
	/**
	 * 　:SELECT の結果情報（件数）です。<br>
	 * データの行数を表します。<br>
	 * サーバー側で最大で100件までしか送信されません。<br>
	 * それ以上のデータがある場合にはContinue処理が必要です。<br>
	 * <br>
	 * @see jp.co.melsatix.spnet.freeway.api.ApiResultSQLDT#isContinue()
	 */
	public int getDataCount() { return sqlDT.getDataCount(); }

	
	/**
	 * 　:実行した結果の件数を表します。<br>
	 * SELECT時は取得された行数です。<br>
	 * INSERTやUPDATE、DELETE時には処理された件数です。<br>
	 * -3の 場合はエラーを表しています。<br><br>
	 * （FWHD_SQLDB と同義）
	 */
	public int getTotalDataCount() { return sqlCA.getTotalDataCount(); }

	
	/**
	 * 　:SQLDA情報を取得します。<br>
	 * インスタンス化されたSQLDA情報です。<br>
	 * <br>
	 * （FWHD_SQLDA と同義）
	 * @see jp.co.melsatix.spnet.freeway.api.ApiResultSQLDA
	 */
	public ApiResultSQLDA getSQLDA() { return sqlDA; }

	
	/**
	 * 　:SQLDT情報を取得します。<br>
	 * インスタンス化されたSQLDT情報です。<br>
	 * <br>
	 * （FWHD_SQLDT と同義）
	 * @see jp.co.melsatix.spnet.freeway.api.ApiResultSQLDT
	 */
	public ApiResultSQLDT getSQLDT() { return sqlDT; }


	/**
	 * 　:SQLCA情報を取得します。<br>
	 * インスタンス化されたSQLCA情報です。<br>
	 * <br>
	 * （FWHD_SQLCA と同義）
	 * @see jp.co.melsatix.spnet.freeway.api.ApiResultSQLCA
	 */
	public ApiResultSQLCA getSQLCA() { return sqlCA; }
	
	
	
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
	public int getErrorCode() {
		// Reads through the current SQLCA object. After setSqlCA swaps it, this reports the new
		// object's value, not the one built with this instance.
		return sqlCA.getErrorCode();
	}
	
	
	/**
	 *　返却されたエラーメッセージを取得します。<br>
	 */
	public String getErrorMessage() {
		// This is null until the SQLCA's setErrorMessage is called, because the field has no
		// initial value.
		return sqlCA.getErrorMessage();
	}

	

	/**
	 * SQLDAを設定します。
	 * @param sqlDA SQLDA情報(FWHD_SQLDA)
	 */
	protected void setSqlDA(ApiResultSQLDA sqlDA) {
		// This replaces the whole holder, so getColumnList, getColumnCount and getDBKind read the
		// new object from here on. Passing null makes those getters throw NullPointerException.
		this.sqlDA = sqlDA;
	}

	/**
	 * SQLDTを設定します。
	 * @param sqlDT SQLDT情報(FWHD_SQLDT)
	 */
	protected void setSqlDT(ApiResultSQLDT sqlDT) {
		// getDataList and getDataCount delegate to this object. A null here makes them throw
		// NullPointerException.
		this.sqlDT = sqlDT;
	}

	/**
	 * SQLCAを設定をします。
	 * @param sqlCA SQLCA情報(FWHD_SQLCA)
	 */
	protected void setSqlCA(ApiResultSQLCA sqlCA) {
		this.sqlCA = sqlCA;
	}

	/**
	 * 実行された結果の件数を格納します。
	 * @param totalDataCount 実行された結果の件数
	 */
	public void setTotalDataCount(int totalDataCount) {
		// This writes into whichever SQLCA is current. A reference taken earlier from getSQLCA
		// sees the change only if setSqlCA has not replaced it since.
		this.sqlCA.setTotalDataCount(totalDataCount);
	}
}
