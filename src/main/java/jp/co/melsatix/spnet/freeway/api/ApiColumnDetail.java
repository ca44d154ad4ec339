package jp.co.melsatix.spnet.freeway.api;

/**
 * カラム情報詳細を持つクラスです。
 */
public class ApiColumnDetail {
  /**
   * Filled from one six-field SQLDA column entry in this order: name, type, scale, precision, byte
   * length, nullable flag.
   */
  private String columnName;

  private String dataType;

  private int scale;

  private int precision;

  private int byteLength;

  private boolean isNullable;

  /**
   * カラム名を返します。
   *@return <b>カラム名</b><br>
   *      : DBCA01
   */
  public String getColumnName() {
    return columnName;
  }

  /**
   * データタイプを返します
   *@return <b>データタイプ</b><br>
   *      : CHAR
   */
  public String getDataType() {
    return dataType;
  }

  /**
   * 小数部を返します。
   *@return <b>小数部</b><br>
   *      : 0
   */
  public int getScale() {
    return scale;
  }

  /**
   * 精度を返します
   *@return <b>精度</b>
   */
  public int getPrecison() {
    return precision;
  }

  /**
   * 文字列長を返します
   *
   * @return <b>文字列長</b><br>
   *         : 4(ﾊﾞｲﾄ)
   */
  public int getByteLength() {
    return byteLength;
  }

  /**
   * NULL許可を返します
   *
   * @return <b>NULL許可</b><br>
   *         : TRUE/FALSE
   */
  public boolean isNillable() {
    return isNullable;
  }

  /**
   * カラム名を設定します。
   *@param column クエリー結果のカラム名
   */
  public void setColumnName(String column) {
    this.columnName = column;
  }

  /**
   * データタイプを設定します。
   *@param type データタイプ
   */
  public void setDataType(String type) {
    this.dataType = type;
  }

  /**
   * 小数部を設定します。
   *@param scl 小数部
   */
  public void setScale(int scl) {
    this.scale = scl;
  }

  /**
   * 精度を設定します。
   *@param prec 精度
   */
  public void setPrecision(int prec) {
    this.precision = prec;
  }

  /**
   * 文字列長を設定します。
   * @param length 文字列長
   */
  public void setByteLength(int length) {
    this.byteLength = length;
  }

  /**
   * NULL許可を設定します。
   * @param isNull NULL許可
   */
  public void setIsNullable(boolean isNull) {
    this.isNullable = isNull;
  }

  /**
   * ApiColumnDetailに持つ情報をクリアします。
   */
  public void clear() {
    // Strings are reset to empty rather than to null, so the getters return "" after clear.
    this.columnName = "";
    this.dataType = "";
    this.scale = 0;
    this.precision = 0;
    this.byteLength = 0;
    this.isNullable = false;
  }
}
