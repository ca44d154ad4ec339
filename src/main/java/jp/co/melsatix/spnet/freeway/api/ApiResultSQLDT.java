package jp.co.melsatix.spnet.freeway.api;

import java.util.ArrayList;
import java.util.List;

/**
 * :SQLDT情報を格納する専用Javaクラス<br>
 *
 * 下記割り当て情報<br>
 * FWHD_SQLDT…Data Count(取得データ件数)、Data List(データ一覧情報)、「isContinue」<br>
 *
 */
public class ApiResultSQLDT {

	/**
	 * 　:SELECT の結果情報（検索した内容）です。<br>
	 * データ件数分のListで戻ります。<br>
	 */
	private List<List<Object>> dataList = new ArrayList<List<Object>>();

	/**
	 * 　:SELECT の結果情報（件数）です。<br>
	 * データの行数を表します。<br>
	 * サーバー側で最大で100件までしか送信されません。<br>
	 * それ以上のデータがある場合にはContinue処理が必要です。<br>
	 * <br>
	 * @see #isContinue()
	 */
	private int dataCount;


	/**
	 * 　:SELECTで100件以上選択された場合、残りのデータがあるか否かが格納されます。<br>
	 * true(残りあり) false(残りなし)
	 */
	private boolean isContinue;

	
	
	
	/**
	 * 　:SELECT の結果情報（検索した内容）です。<br>
	 * データ件数分のListで戻ります。
	 */
	public List<List<Object>> getDataList() { return dataList; }

	/**
	 * 　:SELECT の結果情報（件数）です。<br>
	 * データの行数を表します。<br>
	 * サーバー側で最大で100件までしか送信されません。<br>
	 * それ以上のデータがある場合にはContinue処理が必要です。<br>
	 * <br>
	 * @see #isContinue()
	 */
	public int getDataCount() { return dataCount; }

	/**
	 * 　:SELECTで100件以上選択された場合、残りのデータがあるか否かを返します。<br>
	 * <br>
	 * @return true(残りあり) false(残りなし)
	 */
	public boolean isContinue() { return isContinue; }

	
	

	/**
	 * SELECT の結果情報（検索した内容）を格納します。<br>
	 * データ件数分のList
	 * @param dataList　データ件数分のList
	 */
	public void setDataList(List<List<Object>> dataList) {
		// The caller's list is kept as given. Null makes getDataList return null instead of the
		// empty list created at construction.
		this.dataList = dataList;
	}

	
	/**
	 * SELECT の結果情報（件数）を格納します。<br>
	 * @param dataCount 件数
	 */
	public void setDataCount(int dataCount) {
		// This is not derived from dataList.size(). getDomainList loops up to this count over
		// dataList, so it must not exceed the list size.
		this.dataCount = dataCount;
	}
	
	/**
	 * SELECTで100件以上選択された場合、残りのデータがあるか否かが格納されます。<br>
	 * true(残りあり) false(残りなし)
	 * @param isContinue true(残りあり) false(残りなし)
	 */
	public void setIsContinue(boolean isContinue) {
		// This defaults to false, meaning no further block is expected.
		this.isContinue = isContinue;
	}
	
	
}
