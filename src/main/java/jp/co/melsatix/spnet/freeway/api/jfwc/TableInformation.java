package jp.co.melsatix.spnet.freeway.api.jfwc;

/**
 * テーブル情報の詳細情報を保持します。
 * 
 */
public class TableInformation {

	/** テーブル種別（テーブル） */
	public static final int TABLE = 1;

	/** テーブル種別（ビュー） */
	public static final int VIEW = 2;

	/** テーブル種別（シノニム） */
	public static final int SYNONYM = 4;

	/**
	 * Only this package can set these fields, since the setters are package-private.
	 */
	private String tableName;		// テーブル名
	/**
	 * tableType holds TABLE (1), VIEW (2) or SYNONYM (4). No constant uses 3, and the value is 0
	 * until set.
	 */
	private int tableType;			// テーブル種別
	private int locationNo;			// データベース番号

	/**
	 * コンストラクタ
	 */
	public TableInformation() {

	}

	/**
	 * データベース番号を取得します。
	 * 
	 * @return			データベース番号
	 */
	public int getLocationNo() {
		return locationNo;
	}

	/**
	 * テーブル名を取得します。
	 * 
	 * @return			テーブル名
	 */
	public String getTableName() {
		return this.tableName;
	}

	/**
	 * テーブル種別を取得します。
	 * 
	 * @return			テーブル種別
	 */
	public int getTableType(){
		return this.tableType;
	}

	/**
	 * データベース番号を設定します。
	 * 
	 * @param _locationNo	データベース番号
	 */
	void setLocationNo(int _locationNo) {
		this.locationNo = _locationNo;
	}

	/**
	 * テーブル名を設定します。
	 * 
	 * @param _tableName	テーブル名
	 * 
	 */
	void setTableName(String _tableName) {
		this.tableName = _tableName;
	}

	/**
	 * テーブル種別を設定します。
	 * 
	 * @param _tableType	テーブル種別
	 */
	void setTableType(int _tableType) {
		this.tableType = _tableType;
	}

}
