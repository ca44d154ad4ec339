package jp.co.melsatix.spnet.freeway.api;

import java.util.ArrayList;
import java.util.List;

/**
 * :SQLDA情報を格納する専用Javaクラス<br>
 *
 * 下記割り当て情報<br>
 * FWHD_SQLDA…Column Count(列数)、DBKind(DBの種類）、ColumnList(取得列詳細情報：SQLVAR情報)<br>
 *
 */
public class ApiResultSQLDA {

	/**
	 * SELECT の結果情報（検索項目の数）
	 */
	private int columnCount;

	/**
	 * 使用しているRDBの情報です。
	 */
	private String dbKind;

	/**
	 * 　:SELECT の結果情報（検索項目の内容）
	 * 定義されたカラム情報がセットされたList<br>
	 * <br>
	 *  xmlに記述されたSELECTの項目の詳細情報のリストです。
	 */
	private List<ApiColumnDetail> columnList = new ArrayList<ApiColumnDetail>();

	/**
	 * 　:SELECT の結果情報（検索項目の内容）
	 * 定義された列情報数
	 */
	public int getColumnCount() { return columnCount; }

	/**
	 * 　:使用しているRDBの情報です。
	 */
	public String getDBKind() { return dbKind; }

	/**
	 * 　:SELECT の結果情報（検索項目の内容）
	 * 定義されたカラム情報がセットされたList<br>
	 * <br>
	 *  xmlに記述されたSELECTの項目の詳細情報のリストです。
	 */
	public List<ApiColumnDetail> getColumnList() { return columnList; }

	
	
	/**
	 *　各列（カラム）情報（ColumnDetail:カラム詳細情報）を格納します。
	 *　インスタンス化された列情報を引数にセットします。
	 * @param columnDeteil 列情報<br>
	 * @see jp.co.melsatix.spnet.freeway.api.ApiColumnDetail
	 */
	public void setColumnDeteilList(ApiColumnDetail columnDeteil) {
		// Each call appends one column and nothing clears the list, so reusing an instance
		// accumulates columns.
		this.columnList.add(columnDeteil);
	}

	/**
	 * 列数をセットします。
	 * @param columnCount 列数
	 */
	public void setColumnCount(int columnCount) {
		// This is stored separately from columnList, and nothing keeps it equal to
		// columnList.size().
		this.columnCount = columnCount;
	}

	/**
	 * DBの種類をセットします。
	 * @param dbKind DBの種類
	 */
	public void setDBKind(String dbKind) {
		this.dbKind = dbKind;
	}
}
