/*
 * Extends the shared query result with a fetch window, a start and an end cursor position, and
 * exposes the column metadata as this package's ColumnDetail wrappers. Only classes in this
 * package can set the window, through the package-private setters.
 */
package jp.co.melsatix.spnet.freeway.api.jfwc;

import java.util.ArrayList;
import java.util.List;

import jp.co.melsatix.spnet.freeway.api.ApiColumnDetail;
import jp.co.melsatix.spnet.freeway.api.ApiResult;

/**
 * 実行した結果情報を保持します。 FreeWayのバージョンに依存する情報が格納されています。
 * 
 */
public class FreeWayResult extends ApiResult {

	private int fetchCursorStartPoint; //フェッチ開始位置
	private int fetchCursorEndPoint;   //フェッチ終了位置

	/**
	 * コンストラクタ
	 */
	public FreeWayResult() {
		fetchCursorStartPoint = 0;
		fetchCursorEndPoint = 0;
	}

	/**
	 * 実行結果のSQLDA・SQLDT・SQLCAを引き継ぎます。
	 * 
	 * @param result		実行結果をモデル化したオブジェクト
	 */
	public FreeWayResult(ApiResult result) {
		// Copies only the SQLDA, SQLDT and SQLCA references, so the fetch positions are never set
		// here and keep Java's default of 0.
		super.setSqlDA(result.getSQLDA());
		super.setSqlDT(result.getSQLDT());
		super.setSqlCA(result.getSQLCA());
	}

	/**
	 * カラムの詳細情報のリストを取得します。
	 * 
	 * @return 			カラムの詳細情報（ColumnDetail）のリスト
	 */
	public List<ColumnDetail> getColumnDetailList() {
		List<ColumnDetail> columnList = new ArrayList<ColumnDetail>();

		List<ApiColumnDetail> detailList = getColumnList();

		// The loop is bounded by getColumnCount rather than by the list size, so getColumnList
		// must hold at least that many entries; a new list is built on every call.
		for(int i = 0; i < getColumnCount(); i++) {
			ColumnDetail column = new ColumnDetail(detailList.get(i));
			columnList.add(column);
		}

		return columnList;
	}

	/**
	 * フェッチ開始位置を取得します。
	 * 
	 * @return			フェッチ開始位置
	 */
	public int getFetchCursorStartPoint() {
		return this.fetchCursorStartPoint;
	}

	/**
	 * フェッチ終了位置を取得します。
	 * 
	 * @return			フェッチ終了位置
	 */
	public int getFetchCursorEndPoint( ){
		return this.fetchCursorEndPoint ;
	}

	/**
	 * フェッチ開始位置を設定します。
	 * 
	 * @param point		フェッチ開始位置
	 */
	void setFetchCursorStartPoint(int point){
		this.fetchCursorStartPoint = point;
	}

	/**
	 * フェッチ終了位置を設定します。
	 * 
	 * @param point		フェッチ終了位置
	 */
	void setFetchCursorEndPoint(int point){
		this.fetchCursorEndPoint = point;
	}
}
