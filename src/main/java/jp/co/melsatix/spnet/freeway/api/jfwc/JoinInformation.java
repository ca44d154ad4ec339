package jp.co.melsatix.spnet.freeway.api.jfwc;

/**
 * 結合情報を保持します。
 * 
 */
public class JoinInformation {

	/**
	 * Outside this package the object is read-only, since every setter is package-private. Until
	 * set, the strings are null and the logical value is 0.
	 */
	private int logicalInfomation;	// 論理情報
	/**
	 * The left and right table/field names are stored as given. Nothing here checks that they
	 * exist or agree.
	 */
	private String tableLeft;		// テーブル（左項）
	private String fieldLeft;		// フィールド（左項）
	private String tableRight;		// テーブル（右項）
	private String fieldRight;		// フィールド（右項）

	
	/**
	 * コンストラクタ
	 */
	public JoinInformation() {
		
	}
	
	/**
	 * 論理情報を取得します。
	 * 
	 * @return			論理情報
	 */
	public int getLogicalInfomation() {
		return this.logicalInfomation;
	}
	
	/**
	 * テーブル（左項）を取得します。
	 * 
	 * @return			テーブル（左項）
	 */
	public String getTableLeft() {
		return this.tableLeft;
	}
	
	/**
	 * フィールド（左項）を取得します。
	 * 
	 * @return			フィールド（左項）
	 */
	public String getFieldLeft() {
		return this.fieldLeft;
	}
	
	/**
	 * テーブル（右項）を取得します。
	 * 
	 * @return			テーブル（右項）
	 */
	public String getTableRight() {
		return this.tableRight;
	}
	
	/**
	 * フィールド（右項）を取得します。
	 * 
	 * @return			フィールド（右項）
	 */
	public String getFieldRight() {
		return this.fieldRight;
	}
	
	/**
	 * 論理情報を設定します。
	 * 
	 * @param _logicalInfomation	論理情報
	 */
	void setLogicalInfomation(int _logicalInfomation){
		this.logicalInfomation = _logicalInfomation;
	}
	
	/**
	 * テーブル（左項）を設定します。
	 * 
	 * @param _tableLeft	テーブル（左項）
	 */
	void setTableLeft(String _tableLeft) {
		this.tableLeft = _tableLeft;
	}
	
	/**
	 * フィールド（左項）を設定します。
	 * 
	 * @param _fieldLeft	フィールド（左項）
	 */
	void setFieldLeft(String _fieldLeft) {
		this.fieldLeft = _fieldLeft;
	}
	
	/**
	 * テーブル（右項）を設定します。
	 * 
	 * @param _tableRight	テーブル（右項）
	 */
	void setTableRight(String _tableRight) {
		this.tableRight = _tableRight;
	}
	
	/**
	 * フィールド（右項）を設定します。
	 * 
	 * @param _fieldRight	フィールド（右項）
	 */
	void setFieldRight(String _fieldRight) {
		this.fieldRight = _fieldRight;
	}

}
