/*
 * A column-detail JavaBean extending ApiColumnDetail: the copy constructor reads column name, data
 * type, scale, precision, byte length and nullability from a base instance and stores each through
 * the superclass setters.
 */
package jp.co.melsatix.spnet.freeway.api.jfwc;

import jp.co.melsatix.spnet.freeway.api.ApiColumnDetail;

/**
 * ColumnDetailクラスは、カラム詳細情報を示すJavaBeanクラス
 * カラム詳細情報とは、カラム名・データ型・スケール・精度・バイト長・NULL可否を表す。
 *
 */
public class ColumnDetail extends ApiColumnDetail {

	/**
	 * デフォルトコンストラクタ
	 */
	public ColumnDetail() {
	}

	/**
	 * ApiColumnDetailを受取り、ColumnDetailに変換するコンストラクタ
	 *
	 * @param detail 基本カラム詳細情報
	 */
	public ColumnDetail(ApiColumnDetail detail) {
		super.setColumnName(detail.getColumnName());
		super.setDataType(detail.getDataType());
		super.setScale(detail.getScale());
		super.setPrecision(detail.getPrecison());
		super.setByteLength(detail.getByteLength());
		super.setIsNullable(detail.isNillable());
	}
}
