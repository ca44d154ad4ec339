package jp.co.melsatix.spnet.freeway.api.jfwc;

/**
 * ユーザー情報の詳細情報を保持します。
 * 
 */
public class RoleAndLdapInformation {

	/**
	 * All six fields are strings and stay null until set. Only this package can set them. This is
	 * the element type LoginUserInformation keeps in its list.
	 */
	private String name;	// 名称
	private String memo;	// メモ
	private String type;	// ユーザー情報種別名
	private String alias;	// 別名
	private String code;	// コード
	private String value;	// 値

	/**
	 * 別名を取得します。
	 * 
	 * @return	別名
	 */
	public String getAlias() {
		return alias;
	}

	/**
	 * コードを取得します。
	 * 
	 * @return	コード
	 */
	public String getCode() {
		return code;
	}

	/**
	 * メモを取得します。
	 * 
	 * @return	メモ
	 */
	public String getMemo() {
		return memo;
	}

	/**
	 * 名称を取得します。
	 * 
	 * @return	名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * ユーザー情報種別名を取得します。
	 * 
	 * @return	ユーザー情報種別名
	 */
	public String getType() {
		return type;
	}

	/**
	 * 値を取得します。
	 * 
	 * @return	値
	 */
	public String getValue() {
		return value;
	}

	/**
	 * 別名を設定します。
	 * 
	 * @param _alias	別名
	 */
	void setAlias(String _alias) {
		this.alias = _alias;
	}

	/**
	 * コードを設定します。
	 * 
	 * @param _code	コード
	 */
	void setCode(String _code) {
		this.code = _code;
	}

	/**
	 * メモを設定します。
	 * 
	 * @param _memo	メモ
	 * 
	 */
	void setMemo(String _memo) {
		this.memo = _memo;
	}

	/**
	 * 名称を設定します。
	 * 
	 * @param _name	名称
	 */
	void setName(String _name) {
		this.name = _name;
	}

	/**
	 * ユーザー情報種別名を設定します。
	 * 
	 * @param _type	ユーザー情報種別名
	 */
	void setType(String _type) {
		this.type = _type;
	}

	/**
	 * 値を設定します。
	 * 
	 * @param _value	値
	 */
	void setValue(String _value) {
		this.value = _value;
	}

}
