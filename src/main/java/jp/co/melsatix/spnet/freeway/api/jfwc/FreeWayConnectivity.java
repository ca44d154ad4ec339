package jp.co.melsatix.spnet.freeway.api.jfwc;

import java.util.List;

import jp.co.melsatix.spnet.freeway.exception.FreeWayException;

/**
 * FreeWayConnectivityインターフェースが持つ主なメソッドの定義を行っている。
 * <BR>
 * 
 * 主なメソッドは以下の通りである。
 * <ul>
 * <li>ログイン、ログアウト処理</li>
 * <li>DBのオープン、クローズ</li>
 * <li>DBに対するコミット、ロールバック</li>
 * <li>テーブル情報、ジョイン情報、カラム詳細情報の取得</li>
 * <li>SQLの実行、カーソル操作</li>
 * </ul>
 * 
 */
public interface FreeWayConnectivity {

	/**
	 * ログインします。<BR>
	 * うまく接続できた場合は、ユーザー情報が返される。
	 * 
	 * @param loginParameter
	 *            ログインを行う際の情報
	 * @return ユーザー情報
	 * @throws FreeWayException
	 *             FreeWayからの情報で、例外が発生した場合
	 * @throws FreeWayConnectivityException
	 *             SDKに起因して、例外が発生した場合
	 */
	public LoginUserInformation login(LoginParameter loginParameter)
			throws FreeWayException, FreeWayConnectivityException;

	/**
	 * ログアウトする。
	 * 
	 * @throws FreeWayException
	 *             FreeWayからの情報で、例外が発生した場合
	 * @throws FreeWayConnectivityException
	 *             SDKに起因して、例外が発生した場合
	 */
	public void logout() throws FreeWayException, FreeWayConnectivityException;

	/**
	 * DBのリスト（ドメイン情報のリスト）を取得する。 ドメイン名(データベース名）とドメインのメモ、利用制限の3つの項目を提供する。
	 * 
	 * @return 各DBの状態の情報（ドメイン名(データベース名）とドメインのメモ、利用制限の3つの項目）のリスト
	 * @throws FreeWayException
	 *             FreeWayからの情報で、例外が発生した場合
	 * @throws FreeWayConnectivityException
	 *             SDKに起因して、例外が発生した場合
	 */
	public List<DomainInformation> getDomainList() throws FreeWayException,
			FreeWayConnectivityException;

	/**
	 * 指定の種別に応じたドメイン情報のリストを返す。
	 * 
	 * @param domainType
	 *            ドメインリスト種別
	 * @return 各DBの状態の情報（ドメイン名(データベース名）とドメインのメモ、利用制限の3つの項目）のリスト
	 * @throws FreeWayException
	 *             FreeWayからの情報で、例外が発生した場合
	 * @throws FreeWayConnectivityException
	 *             SDKに起因して、例外が発生した場合
	 */
	public List<DomainInformation> getDomainList(int domainType)
			throws FreeWayException, FreeWayConnectivityException;

	/**
	 * 指定のドメイン名に対するユーザーのRole情報を返す。
	 * 
	 * @param domainName
	 *            ドメイン名
	 * @return Role情報のリスト
	 * @throws FreeWayException
	 *             FreeWayからの情報で、例外が発生した場合
	 * @throws FreeWayConnectivityException
	 *             SDKに起因して、例外が発生した場合
	 */
	public List<RoleAndLdapInformation> getDomainRole(String domainName)
			throws FreeWayException, FreeWayConnectivityException;

	/**
	 * ドメインをオープンする。
	 * 
	 * @param domainName
	 *            ドメイン名
	 * @param readOnly
	 *            読み取り専用であるか。
	 * @param domainType
	 *            ドメイン種別
	 * @return ロケーション情報のリスト
	 * @throws FreeWayException
	 *             FreeWayからの情報で、例外が発生した場合
	 * @throws FreeWayConnectivityException
	 *             SDKに起因して、例外が発生した場合
	 */
	public List<LocationInformation> openDomain(String domainName,
			boolean readOnly, int domainType) throws FreeWayException,
			FreeWayConnectivityException;

	/**
	 * 該当のドメインをクローズする。
	 * 
	 * @throws FreeWayException
	 *             FreeWayからの情報で、例外が発生した場合
	 * @throws FreeWayConnectivityException
	 *             SDKに起因して、例外が発生した場合
	 */
	public void closeDomain() throws FreeWayException,
			FreeWayConnectivityException;

	/**
	 * コミットします。
	 * 
	 * @throws FreeWayException
	 *             FreeWayからの情報で、例外が発生した場合
	 * @throws FreeWayConnectivityException
	 *             SDKに起因して、例外が発生した場合
	 */
	public void commit() throws FreeWayException, FreeWayConnectivityException;

	/**
	 * ロールバックします。
	 * 
	 * @throws FreeWayException
	 *             FreeWayからの情報で、例外が発生した場合
	 * @throws FreeWayConnectivityException
	 *             SDKに起因して、例外が発生した場合
	 */
	public void rollback() throws FreeWayException,
			FreeWayConnectivityException;

	/**
	 * テーブル情報のリストを返す。
	 * 
	 * @return テーブル情報のリスト
	 * @throws FreeWayException
	 *             FreeWayからの情報で、例外が発生した場合
	 * @throws FreeWayConnectivityException
	 *             SDKに起因して、例外が発生した場合
	 */
	public List<TableInformation> getTableList() throws FreeWayException,
			FreeWayConnectivityException;

	/**
	 * 指定のテーブルリストとジョイン種別でジョインリストを取得する。
	 * 各種情報については、{@link JoinInformation}を参照。
	 * 
	 * @param tableNames
	 *            ジョイン対象テーブル名のリスト
	 * @param joinType
	 *            ジョイン種別
	 * @return ジョイン情報リスト
	 * @throws FreeWayException
	 *             FreeWayからの情報で、例外が発生した場合
	 * @throws FreeWayConnectivityException
	 *             SDKに起因して、例外が発生した場合
	 */
	public List<JoinInformation> getJoinList(List<String> tableNames,
			int joinType) throws FreeWayException, FreeWayConnectivityException;

	/**
	 * 指定のテーブル名に応じたカラム詳細情報のリストを取得する。各種情報に関しては、{@link ColumnDetail}を参照。
	 * 
	 * @param tableName
	 *            テーブル名
	 * @return カラム詳細情報のリスト
	 * @throws FreeWayException
	 *             FreeWayからの情報で、例外が発生した場合
	 * @throws FreeWayConnectivityException
	 *             SDKに起因して、例外が発生した場合
	 */
	public List<ColumnDetail> getColumnList(String tableName)
			throws FreeWayException, FreeWayConnectivityException;

	/**
	 * ユーザーパスワードを更新する。
	 * 
	 * @param host
	 *            ホスト名
	 * @param userName
	 *            ユーザー名
	 * @param passwordOld
	 *            以前パスワード
	 * @param passwordNew
	 *            新規パスワード
	 * @param port
	 *            ポート番号
	 * @param clientID
	 *            クライアントID
	 * @param productID
	 *            プロダクトID
	 * @param code
	 *            文字コード
	 * @throws FreeWayException
	 *             FreeWayからの情報で、例外が発生した場合
	 * @throws FreeWayConnectivityException
	 *             SDKに起因して、例外が発生した場合
	 */
	public void updateUserPassword(String host, String userName,
			String passwordOld, String passwordNew, int port, String clientID,
			String productID, int code) throws FreeWayException,
			FreeWayConnectivityException;

	/**
	 * SQLを実行する。
	 * 
	 * @param sql
	 *            SQL
	 * @param maxLength
	 *            SQL格納バッファ
	 * @param fetchCode
	 *            フェッチコード
	 * @param cursorName
	 *            カーソル名
	 * @param tableName
	 *            更新対象テーブル名
	 * @param repeatable
	 *            再現性保証フラグ。true→保証する,false→保証しない。
	 * @return SQL実行結果
	 * @throws FreeWayException
	 *             FreeWayからの情報で、例外が発生した場合
	 * @throws FreeWayConnectivityException
	 *             SDKに起因して、例外が発生した場合
	 */
	public FreeWayResult executeSql(String sql, int maxLength, int fetchCode,
			String cursorName, String tableName, boolean repeatable)
			throws FreeWayException, FreeWayConnectivityException;

	/**
	 * SQLの実行結果が残っている場合に後続のデータの要求を行う。
	 * 
	 * @return SQL実行結果
	 * @throws FreeWayException
	 *             FreeWayからの情報で、例外が発生した場合
	 * @throws FreeWayConnectivityException
	 *             SDKに起因して、例外が発生した場合
	 */
	public FreeWayResult continueExecuteSql() throws FreeWayException,
			FreeWayConnectivityException;

	/**
	 * 指定のカーソルのフェッチ結果が残っている場合に後続のデータの要求を行う。
	 * 
	 * @param cursorName
	 *            カーソル名
	 * @return フェッチ結果
	 * @throws FreeWayException
	 *             FreeWayからの情報で、例外が発生した場合
	 * @throws FreeWayConnectivityException
	 *             SDKに起因して、例外が発生した場合
	 */
	public FreeWayResult continueFetchCursor(String cursorName)
			throws FreeWayException, FreeWayConnectivityException;

	/**
	 * カーソルを準備する。
	 * 
	 * @param sql
	 *            SQL
	 * @param maxLength
	 *            SQL格納バッファ
	 * @param returnCode
	 *            フェッチコード
	 * @param cursorName
	 *            カーソル名
	 * @param repeatable
	 *            再現性保証フラグ
	 * @return 実行結果
	 * @throws FreeWayException
	 *             FreeWayからの情報で、例外が発生した場合
	 * @throws FreeWayConnectivityException
	 *             SDKに起因して、例外が発生した場合
	 */
	public String prepareCursor(String sql, int maxLength, int returnCode,
			String cursorName, boolean repeatable) throws FreeWayException,
			FreeWayConnectivityException;

	/**
	 * 指定のカーソルにバインド変数を設定する。
	 * 
	 * @param cursorName
	 *            カーソル名
	 * @param param
	 *            バインド変数のリスト
	 * @throws FreeWayException
	 *             FreeWayからの情報で、例外が発生した場合
	 * @throws FreeWayConnectivityException
	 *             SDKに起因して、例外が発生した場合
	 */
	public void bindCursor(String cursorName, List<BindCursorParameter> param)
			throws FreeWayException, FreeWayConnectivityException;

	/**
	 * 指定のカーソルを実行する。
	 * 
	 * @param cursorName
	 *            カーソル名
	 * @return 取得件数
	 * @throws FreeWayException
	 *             FreeWayからの情報で、例外が発生した場合
	 * @throws FreeWayConnectivityException
	 *             SDKに起因して、例外が発生した場合
	 */
	public int executeCursor(String cursorName) throws FreeWayException,
			FreeWayConnectivityException;

	/**
	 * 指定のカーソルに対してフェッチを実行する。
	 * 
	 * @param cursorName
	 *            カーソル名
	 * @param fetchSize
	 *            フェッチサイズ
	 * @param code
	 *            フェッチコード
	 * @param fetchMode
	 *            フェッチモード
	 * @return 実行結果
	 * @throws FreeWayException
	 *             FreeWayからの情報で、例外が発生した場合
	 * @throws FreeWayConnectivityException
	 *             SDKに起因して、例外が発生した場合
	 */
	public FreeWayResult fetchCursor(String cursorName, int fetchSize, int code,
			int fetchMode) throws FreeWayException, FreeWayConnectivityException;

	/**
	 * 指定のカーソルをクローズする。
	 * 
	 * @param cursorName
	 *            カーソル名
	 * @throws FreeWayException
	 *             FreeWayからの情報で、例外が発生した場合
	 * @throws FreeWayConnectivityException
	 *             SDKに起因して、例外が発生した場合
	 */
	public void closeCursor(String cursorName) throws FreeWayException,
			FreeWayConnectivityException;

	/**
	 * ライセンス消費をする。
	 * 
	 * @throws FreeWayException
	 *             FreeWayからの情報で、例外が発生した場合
	 * @throws FreeWayConnectivityException
	 *             SDKに起因して、例外が発生した場合
	 */
	public void consumptionLicense() throws FreeWayException,
			FreeWayConnectivityException;

	/**
	 * ライセンス戻しをする。<br>
	 * @throws FreeWayException
	 *             FreeWayからの情報で、例外が発生した場合
	 * @throws FreeWayConnectivityException
	 *             SDKに起因して、例外が発生した場合
	 */
	public void returnLicense() throws FreeWayException,
			FreeWayConnectivityException;

	/**
	 * クライアントキーをセットする。<br>
	 * @param clientID
	 *            クライアントID
	 * @param clientKey
	 *            クライアントキー
	 * @throws FreeWayException
	 *             FreeWayからの情報で、例外が発生した場合
	 * @throws FreeWayConnectivityException
	 *             SDKに起因して、例外が発生した場合
	 */
	public void setClientKey(String clientID, String clientKey)
			throws FreeWayException, FreeWayConnectivityException;

	/**
	 * 実行中のSQLをキャンセルする。
	 * 
	 * @throws FreeWayException
	 *             FreeWayからの情報で、例外が発生した場合
	 * @throws FreeWayConnectivityException
	 *             SDKに起因して、例外が発生した場合
	 */
	public void cancelExecuteSql() throws FreeWayException,
			FreeWayConnectivityException;

	/**
	 * 指定のDBセッションをキャンセルする。
	 * 
	 * @param sessionID
	 *            セッションID
	 * @throws FreeWayException
	 *             FreeWayからの情報で、例外が発生した場合
	 * @throws FreeWayConnectivityException
	 *             SDKに起因して、例外が発生した場合
	 */
	public void cancleDBsession(String sessionID) throws FreeWayException,
			FreeWayConnectivityException;
}
