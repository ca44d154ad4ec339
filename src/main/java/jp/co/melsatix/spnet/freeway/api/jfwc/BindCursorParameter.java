package jp.co.melsatix.spnet.freeway.api.jfwc;

/**
 * <PRE>
 *  バインドカーソル値を保持するクラスです。
 * </PRE>
 */
public class BindCursorParameter {
	/** NOTE: データ型 */
	public static final int CHARACTER	= 1;
	/**
	 * getDataType maps each of these codes to one letter; a new code needs a branch there too.
	 */
	public static final int DATE			= 2;
	public static final int FLOATING		= 3;
	public static final int INTEGER		= 4;
	public static final int MONEY			= 5;
	public static final int NUMERIC		= 6;
	
	/** データ型 */
	private int				dataType;
	/** データ長 */
	private int				dataLength;
	/** データ */
	private String		data;

	/**
	 * データ型
	 * @param type  1: CHARACTER、2：DATE、3：FLOATING、4：INTEGER、5：MONEY、6：NUMERIC
	 */
	public void setDataType(int type) {
		// No range check; a value outside 1 to 6 is stored as given.
		this.dataType = type;
	}

	/**
	 * データ長
	 * @param length
	 */
	public void setDataLength(int length) {
		this.dataLength = length;
	}

	/**
	 * データ
	 * @param _data
	 */
	public void setData(String _data) {
		this.data = _data;
	}

	/**
	 * データ型
	 * @return データ型
	 */
	public String getDataType() {
		// An unset type (0) or any code outside 1 to 6 yields an empty string, not an error.
		String type = new String();
		if (dataType == CHARACTER) {
			type = "C";
		} else if (dataType == DATE) {
			type = "D";
		} else if (dataType == FLOATING) {
			type = "F";
		} else if (dataType == INTEGER) {
			type = "I";
		} else if (dataType == MONEY) {
			type = "M";
		} else if (dataType == NUMERIC) {
			type = "N";
		}
		return type;
	}

	/**
	 * データ長
	 * @return　データ長
	 */
	public int getDataLength() {
		return dataLength;
	}

	/**
	 * データ
	 * @return　データ
	 */
	public String getData() {
		return data;
	}
	
}
