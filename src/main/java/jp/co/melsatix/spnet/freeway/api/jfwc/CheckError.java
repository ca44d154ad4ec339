/*
 * Validates arguments for the FreeWay SDK. Boolean predicates test single values such as timers,
 * character code, user-info type, client and product IDs and IP text. The void check methods
 * either return normally or throw FreeWayConnectivityException with an error code and a Japanese
 * message. The composite checks for connect, login and password update call predicates in a fixed
 * order, including checkHost, checkPort, checkUserName and checkPassword from the ApiError
 * superclass, so the first failing argument decides the error. Throwing paths store the new
 * exception in the shared static field fwce and then throw it, and byte lengths come from
 * String.getBytes() in the platform default charset.
 */
package jp.co.melsatix.spnet.freeway.api.jfwc;

import java.util.List;

import jp.co.melsatix.spnet.freeway.api.ApiError;

/**
 * SDKのFreeWayインターフェースが持つメソッドの引数のﾁｪｯｸを行う。
 * 各値をﾁｪｯｸし、異常時は{@link FreeWayConnectivityException}を投げる。
 * 
 */
public class CheckError extends ApiError {

	/** FreeWayConnectivityException */
	private static FreeWayConnectivityException fwce;

	/**
	 * 接続情報の引数チェック
	 * 
	 * @param host
	 *            接続先のホスト/IP(必須)
	 * @param port
	 *            接続ポート
	 * @param userName
	 *            ユーザ ID(必須)
	 * @param password
	 *            パスワード(必須)
	 * @throws FreeWayConnectivityException
	 *             引数が異常
	 */
	static void checkConnectInformation(String host, int port, String userName, String password)
			throws FreeWayConnectivityException {

		// host の確認
		if (!checkHost(host)) {
			// HOST / IPの設定がありません。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_NO_HOST,
					"HOST / IP\u306e\u8a2d\u5b9a\u304c\u3042\u308a\u307e\u305b\u3093\u3002");
			// Host is tested before port, user name and password, so input with an empty host and
			// a bad port reports only the host error code.
			throw fwce;
		}

		// port の確認
		if (!checkPort(port)) {
			// Port番号の設定に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_NO_PORT,
					"Port\u756a\u53f7\u306e\u8a2d\u5b9a\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			throw fwce;
		}

		// ユーザー名の確認
		if (!checkUserName(userName)) {
			// ユーザー名の入力に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_USER_NAME,
					"\u30e6\u30fc\u30b6\u30fc\u540d\u306e\u5165\u529b\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			throw fwce;
		}

		// パスワードの確認
		if (!checkPassword(password)) {
			// パスワードの入力に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_PASSWORD,
					"\u30d1\u30b9\u30ef\u30fc\u30c9\u306e\u5165\u529b\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			throw fwce;
		}

	}

	/**
	 * FreeWayのバージョンチェック
	 * @param version  FreeWayのバージョン
	 * @throws FreeWayConnectivityException FWが対応バージョンでない際、発行する。
	 */
	static void checkFreeWayVersion(int version) throws FreeWayConnectivityException{
		
		// Versions below 80 are refused with 120004, and 80 itself passes.
		if(version < 80){
			// FreeWayが対応バージョンではありません。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_VERSION,
					"FreeWay\u304c\u5bfe\u5fdc\u30d0\u30fc\u30b8\u30e7\u30f3\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002");
			throw fwce;
		}
	}	
	
	/**
	 * FreeWayConnectivity.loginメソッドの引数チェック
	 * 
	 * @param killTimer
	 *            kill遅延タイマ(必須)
	 * @param dbTimer
	 *            DB遅延タイマ
	 * @param code
	 *            文字コード(必須)
	 * @param userInfoType
	 *            ユーザー情報取得種別(必須)
	 * @param clientID
	 *            クライアントID(必須)
	 * @throws FreeWayConnectivityException
	 *             引数が異常
	 */
	static void checkLoginInformation(int killTimer, int dbTimer, int code,
			int userInfoType, String clientID)
			throws FreeWayConnectivityException {

		// timer の確認
		if (!checkTimer(killTimer)) {
			// タイマー入力に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_TIMER,
					"\u30bf\u30a4\u30de\u30fc\u5165\u529b\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			// The kill timer and the DB timer share one error code and message, so the exception
			// alone does not show which of the two was out of range.
			throw fwce;
		}

		// timer の確認
		if (!checkTimer(dbTimer)) {
			// タイマー入力に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_TIMER,
					"\u30bf\u30a4\u30de\u30fc\u5165\u529b\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			throw fwce;
		}

		// code の確認
		if (!checkCode(code)) {
			// 文字コード設定に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_CODE,
					"\u6587\u5b57\u30b3\u30fc\u30c9\u8a2d\u5b9a\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			throw fwce;
		}

		// userInfoType の確認
		if (!checkUserInfomationType(userInfoType)) {
			// ユーザー情報取得種別設定に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_USER_INFORMATION,
					"\u30e6\u30fc\u30b6\u30fc\u60c5\u5831\u53d6\u5f97\u7a2e\u5225\u8a2d\u5b9a\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			throw fwce;
		}

		// clientID のﾁｪｯｸ
		if (!checkClientID(clientID)) {
			// クライアントID設定に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_CLIENT_ID,
					"\u30af\u30e9\u30a4\u30a2\u30f3\u30c8ID\u8a2d\u5b9a\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			throw fwce;
		}

	}

	/**
	 * パスワード更新の引数チェック
	 * 
	 * @param host
	 *            ホスト名
	 * @param port
	 *            ポート番号
	 * @param userName
	 *            ユーザー名
	 * @param passwordOld
	 *            以前のパスワード
	 * @param passwordNew
	 *            新規パスワード
	 * @throws FreeWayConnectivityException
	 *             引数が異常
	 */
	static void checkUpdatePasswordInformation(String host, int port,
			String userName, String passwordOld, String passwordNew)
			throws FreeWayConnectivityException {

		// host の確認
		if (!checkHost(host)) {
			// HOST / IPの設定がありません。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_NO_HOST,
					"HOST / IP\u306e\u8a2d\u5b9a\u304c\u3042\u308a\u307e\u305b\u3093\u3002");
			// This five-argument overload checks only host, port, user name and both passwords;
			// the eight-argument overload below runs the same checks in the same order and then
			// adds client ID, product ID and character code.
			throw fwce;
		}

		// port の確認
		if (!checkPort(port)) {
			// Port番号の設定に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_NO_PORT,
					"Port\u756a\u53f7\u306e\u8a2d\u5b9a\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			throw fwce;
		}

		// ユーザー名の確認
		if (!checkUserName(userName)) {
			// ユーザー名の入力に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_USER_NAME,
					"\u30e6\u30fc\u30b6\u30fc\u540d\u306e\u5165\u529b\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			throw fwce;
		}

		// 以前パスワードの確認
		if (!checkPassword(passwordOld)) {
			// パスワードの入力に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_PASSWORD,
					"\u30d1\u30b9\u30ef\u30fc\u30c9\u306e\u5165\u529b\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			throw fwce;
		}

		// 新規パスワードの確認
		if (!checkPassword(passwordNew)) {
			// パスワードの入力に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_PASSWORD,
					"\u30d1\u30b9\u30ef\u30fc\u30c9\u306e\u5165\u529b\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			throw fwce;
		}
	}

	/**
	 * FreeWayConnectivity.updateUserPasswordメソッドの引数チェック
	 * 
	 * @param host
	 *            ホスト名
	 * @param port
	 *            ポート番号
	 * @param userName
	 *            ユーザー名
	 * @param passwordOld
	 *            以前のパスワード
	 * @param passwordNew
	 *            新規パスワード
	 * @param clientID
	 *            クライアントID
	 * @param productID
	 *            製品ID
	 * @param code
	 *            文字コード
	 * @throws FreeWayConnectivityException
	 *             引数が異常
	 */
	static void checkUpdatePasswordInformation(String host, int port,
			String userName, String passwordOld, String passwordNew,
			String clientID, String productID, int code)
			throws FreeWayConnectivityException {

		// host の確認
		if (!checkHost(host)) {
			// HOST / IPの設定がありません。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_NO_HOST,
					"HOST / IP\u306e\u8a2d\u5b9a\u304c\u3042\u308a\u307e\u305b\u3093\u3002");
			// The order matches the shorter overload, so for the same bad host, port, user or
			// password both overloads report the same code.
			throw fwce;
		}

		// port の確認
		if (!checkPort(port)) {
			// Port番号の設定に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_NO_PORT,
					"Port\u756a\u53f7\u306e\u8a2d\u5b9a\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			throw fwce;
		}

		// ユーザー名の確認
		if (!checkUserName(userName)) {
			// ユーザー名の入力に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_USER_NAME,
					"\u30e6\u30fc\u30b6\u30fc\u540d\u306e\u5165\u529b\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			throw fwce;
		}

		// 以前パスワードの確認
		if (!checkPassword(passwordOld)) {
			// パスワードの入力に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_PASSWORD,
					"\u30d1\u30b9\u30ef\u30fc\u30c9\u306e\u5165\u529b\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			throw fwce;
		}

		// 新規パスワードの確認
		if (!checkPassword(passwordNew)) {
			// パスワードの入力に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_PASSWORD,
					"\u30d1\u30b9\u30ef\u30fc\u30c9\u306e\u5165\u529b\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			throw fwce;
		}

		// clientIDﾁｪｯｸ
		if (!checkClientID(clientID)) {
			// クライアントID設定に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_CLIENT_ID,
					"\u30af\u30e9\u30a4\u30a2\u30f3\u30c8ID\u8a2d\u5b9a\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			throw fwce;
		}

		// productIDﾁｪｯｸ
		if (!checkProductID(productID)) {
			// クライアントID設定に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_CLIENT_ID,
					"\u30af\u30e9\u30a4\u30a2\u30f3\u30c8ID\u8a2d\u5b9a\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			throw fwce;
		}

		// 文字コード
		if (!checkCode(code)) {
			// 文字コード設定に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_CODE,
					"\u6587\u5b57\u30b3\u30fc\u30c9\u8a2d\u5b9a\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			throw fwce;
		}

	}

	/**
	 * タイマー入力の設定値を確認する。
	 * 
	 * 0～65535の範囲外であれば、falseを返す。
	 * 
	 * @param timer
	 *            設定値
	 * @return true→利用可能,false→利用不可能
	 * @throws FreeWayConnectivityException
	 */
	static boolean checkTimer(int timer) throws FreeWayConnectivityException {

		// The bounds are inclusive: 0 and 65535 pass, while -1 and 65536 fail.
		if (0 <= timer && 0xffff >= timer) {
			return true;
		}
		return false;
	}

	/**
	 * 文字コード種別が正常かのﾁｪｯｸ。 正常(0または1)であればtrueを返す。 それ以外が指定された場合は、falseを返す。
	 * 
	 * @param code
	 *            文字コード種別
	 * @return true->正常,false->異常
	 */
	static boolean checkCode(int code) {

		// 正常値以外は、falseを返す。
		if (code == 0 || code == 1) {
			// Only the exact values 0 and 1 are accepted, so 2 or -1 returns false.
			return true;
		}

		return false;
	}

	/**
	 * ユーザ情報取得種別が正常かのﾁｪｯｸ。 正常(0～3)であればtrueを返す。 それ以外が指定された場合は、falseを返す。
	 * 
	 * @param type
	 *            ユーザ情報取得種別
	 * @return true->正常,false->異常
	 */
	static boolean checkUserInfomationType(int type) {

		// The inclusive range 0 to 3 accepts four values; 4 returns false.
		if (0 <= type && 3 >= type) {
			return true;
		}

		return false;
	}

	/**
	 * クライアントIDのﾁｪｯｸ。 2バイトではない場合は、falseを返す。
	 * 
	 * @param id
	 *            クライアントID
	 * @return true->正常,false->異常
	 */
	static boolean checkClientID(String id) {

		// Null is tested before length() so the call cannot fail on a null reference, and an empty
		// ID is rejected too.
		if (null == id || 0 == id.length()) {
			return false;
		}

		// The count is in bytes of the default charset, not in characters: "AB" gives 2 bytes and
		// passes, "ABC" gives 3 and fails, and one character that encodes to two bytes would also
		// pass.
		byte[] data = id.getBytes();

		// 2バイトでない場合は、エラーとする。
		if (2 != data.length) {
			return false;
		}
		
		return true;
	}

	/**
	 * 製品IDのﾁｪｯｸ。 2バイトではない場合は、falseを返す。
	 * 
	 * @param id
	 *            製品ID
	 * @return true->正常,false->異常
	 */
	static boolean checkProductID(String id) {

		if (null == id || 0 == id.length()) {
			return false;
		}

		// Same byte-length rule as the client ID: exactly two bytes in the default charset, for
		// example "AB".
		byte[] data = id.getBytes();

		// 2バイトでない場合は、エラーとする。
		if (2 != data.length) {
			return false;
		}
		return true;
	}

	/**
	 * IP　のﾁｪｯｸ。<BR>
	 * IPと認識するのは、"."と数字のみで構成されていることとする。
	 * 例) <ul>
	 * <li>203.0.113.1 →認識</li>
	 * <li>xx.xx.xx.xx →認識しない</li>
	 * </ul>
	 * 
	 * @param ip
	 *            IP
	 * @return true->問題なし、false->問題あり
	 */
	static boolean checkIP(String ip) {

		// "."の個数を数える。
		byte[] ipAdd = ip.getBytes();
		// Each byte is compared with the single byte of ".", and any other byte must be a digit
		// once cast to char.
		byte[] dot = ".".getBytes();
		int dotCount = 0;

		for (int i = 0; i < ipAdd.length; i++) {

			if (ipAdd[i] == dot[0]) {
				dotCount++;
			} else {
				// ここに来るデータはdotでない。
				// 各文字が数字であるかﾁｪｯｸする。
				char data = (char) (ipAdd[i]);
				
				if (!Character.isDigit(data)) {
					// 数字以外がある場合は、falseを返す。
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * ドメインリスト種別の値ﾁｪｯｸ。 正常でない場合は、例外を投げる。
	 * 
	 * @param type
	 *            ドメインリスト種別
	 * @throws FreeWayConnectivityException
	 *             設定値が異常
	 */
	static void chekcDomainListType(int type) throws FreeWayConnectivityException {

		// 正常値(0～2)でない場合、例外を投げる。
		if (0 > type || 2 < type) {
			// ドメインリスト種別の入力に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_DOMAIN_LIST_TYPE,
					"\u30c9\u30e1\u30a4\u30f3\u30ea\u30b9\u30c8\u7a2e\u5225\u306e\u5165\u529b\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			// Valid domain list types are 0, 1 and 2; -1 and 3 throw.
			throw fwce;
		}
	}

	/**
	 * ドメイン名の値ﾁｪｯｸ。 正常でない場合は、例外を投げる。
	 * 
	 * @param _domain
	 *            ドメイン名
	 * @throws FreeWayConnectivityException
	 *             設定値が異常
	 */
	static void checkDomain(String _domain) throws FreeWayConnectivityException {

		// Both the empty-name test and the byte-length test only set this flag, so one throw
		// statement below serves both cases.
		boolean check = false;

		// 長さが1未満の場合は、例外を投げる
		if (1 > _domain.length()) {
			// An empty string fails here; a null name fails earlier, at length(), with
			// NullPointerException instead of this error code.
			check = true;
		} else {
			// バイト長が0～20の範囲に収まっているかどうかﾁｪｯｸする。
			byte[] domain = _domain.getBytes();
			int length = domain.length;

			if (0 > length || 20 < length) {
				// A name of 20 bytes in the default charset passes and one of 21 bytes fails; for
				// multi-byte characters the limit is reached with fewer than 20 characters.
				check = true;
			}
		}

		// 上記にヒットしたら、例外とする。
		if (check) {
			// ドメインの入力に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_DOMAIN,
					"\u30c9\u30e1\u30a4\u30f3\u306e\u5165\u529b\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			throw fwce;
		}

	}

	/**
	 * ドメイン種別の値ﾁｪｯｸ。 正常でない場合は、例外を投げる。
	 * 
	 * @param type
	 *            ドメイン種別
	 * @throws FreeWayConnectivityException
	 *             設定値が異常
	 */
	static void checkDomainType(int type) throws FreeWayConnectivityException {

		// ドメイン種別が0～2の範囲外である場合は、例外を投げる。
		if (0 > type || 2 < type) {
			// ドメイン種別の入力に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_DOMAIN_TYPE,
					"\u30c9\u30e1\u30a4\u30f3\u7a2e\u5225\u306e\u5165\u529b\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			// Same inclusive 0 to 2 range as the domain list type, but reported with the
			// domain-type error code.
			throw fwce;
		}

	}

	/**
	 * テーブル名の値ﾁｪｯｸ。 正常でない場合は、例外を投げる。
	 * 
	 * @param table
	 *            テーブル名
	 * @throws FreeWayConnectivityException
	 *             設定値が異常
	 */
	static void checkTable(String table) throws FreeWayConnectivityException {

		// 長さが1未満の場合は、例外とする。
		if (1 > table.length()) {
			// テーブル名の入力がありません。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_NO_TABLE,
					"\u30c6\u30fc\u30d6\u30eb\u540d\u306e\u5165\u529b\u304c\u3042\u308a\u307e\u305b\u3093\u3002");
			// Only emptiness is tested, so any non-empty table name passes regardless of length or
			// content.
			throw fwce;
		}

	}

	/**
	 * 結合テーブル情報の値ﾁｪｯｸ。 正常でない場合は、例外を投げる。
	 * 
	 * @param tables
	 *            テーブル名のリスト
	 * @throws FreeWayConnectivityException
	 *             設定値が異常
	 */
	static void checkJoinTable(List tables) throws FreeWayConnectivityException {

		// 結合しようとするテーブルが2未満の場合、正常な値でないため、例外とする。
		if (2 > tables.size()) {
			// テーブルリストの入力に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_TABLE_LIST,
					"\u30c6\u30fc\u30d6\u30eb\u30ea\u30b9\u30c8\u306e\u5165\u529b\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			// A join needs at least two tables, so a list of one table fails and a list of two
			// passes; the list contents are not inspected.
			throw fwce;
		}

	}

	/**
	 * カーソル名の値ﾁｪｯｸ。 正常でない場合は、例外を投げる。
	 * 
	 * @param _cursor
	 *            カーソル名
	 * @throws FreeWayConnectivityException
	 *             設定値が異常
	 */
	static void checkCursorName(String _cursor)
			throws FreeWayConnectivityException {

		// C1～C8の範囲を外れる場合は、正常でないため、例外とする。

		// 規定未満の場合、例外を投げる。
		if (null == _cursor || 2 > _cursor.length()) {
			// カーソル名の入力に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_CURSOR,
					"\u30ab\u30fc\u30bd\u30eb\u540d\u306e\u5165\u529b\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			// Null and strings shorter than two characters are rejected before the byte array is
			// built and its first two bytes are read.
			throw fwce;
		}

		// 小文字の場合は、大文字へ変換する。
		_cursor = _cursor.toUpperCase();

		// byte[]に変換して、これがC1～C8であるかどうかﾁｪｯｸする。
		byte[] cursor = _cursor.getBytes();

		// The length and first-letter failures only set this flag, and the digit parse still runs
		// before the flag is acted on. For example "C12" has 3 bytes, sets the flag and is thrown
		// at the end, while "CX" is thrown at the digit test.
		boolean check = false;

		// 2バイトでなければ異常とする。
		if (cursor.length != 2) {
			check = true;
		}

		// 1文字目がCでなければ異常とする。
		byte[] codeC = "C".getBytes();

		if (cursor[0] != codeC[0]) {
			check = true;
		}

		// 2文字目の数値を抽出して、その範囲をﾁｪｯｸする。
		char buff = (char) (cursor[1]);

		if (!Character.isDigit(buff)) {
			// カーソル名の入力に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_CURSOR,
					"\u30ab\u30fc\u30bd\u30eb\u540d\u306e\u5165\u529b\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			throw fwce;
		}

		byte[] tmp = new byte[1];
		tmp[0] = cursor[1];

		String tmpNo = new String(tmp);
		// The byte passed isDigit, so this one-byte string parses to a value from 0 to 9. "C0"
		// gives 0 and fails the 1 to 8 range, and lower-case "c9" becomes "C9" and fails at 9.
		int number = Integer.valueOf(tmpNo).intValue();

		// The range 1 to 8 inclusive gives eight valid cursor names, C1 through C8.
		if (1 > number || 8 < number) {
			check = true;
		}

		// 異常時は、例外とする。
		if (check) {
			// カーソル名の入力に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_CURSOR,
					"\u30ab\u30fc\u30bd\u30eb\u540d\u306e\u5165\u529b\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			throw fwce;
		}

	}

	/**
	 * フェッチコードの値ﾁｪｯｸ。 正常でない場合は、例外を投げる。
	 * 
	 * @param code
	 *            フェッチコード
	 * @throws FreeWayConnectivityException
	 *             設定値が異常
	 */
	static void checkFetchCode(int code) throws FreeWayConnectivityException {

		// 1～6の範囲外を設定してある場合は、例外とする。
		if (1 > code || 6 < code) {
			// フェッチコード設定に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_FETCH_CODE,
					"\u30d5\u30a7\u30c3\u30c1\u30b3\u30fc\u30c9\u8a2d\u5b9a\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			// Fetch codes 1 to 6 inclusive pass; 0 and 7 throw.
			throw fwce;
		}

	}

	/**
	 * SQL長のﾁｪｯｸ。 SQLがSQL格納バッファに収まらない場合は、例外を投げる。
	 * 
	 * @param sql
	 *            SQL
	 * @param maxLength
	 *            SQL格納バッファ(バイト長)
	 * @throws FreeWayConnectivityException
	 *             設定値が異常
	 */
	static void checkSqlLength(String sql, int maxLength)
			throws FreeWayConnectivityException {

		// SQLがない場合は、例外とする。
		if (null == sql || 1 > sql.length()) {
			// SQLがありません。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_NO_SQL, "SQL\u304c\u3042\u308a\u307e\u305b\u3093");
			// Missing or empty SQL gets its own error code and is reported before the length
			// comparison.
			throw fwce;
		}

		byte[] sql2 = sql.getBytes();

		// The SQL fits when its byte length is at most maxLength. A 10-byte statement passes with
		// maxLength 10 and throws with 9.
		if (maxLength < sql2.length) {
			// SQLが対応する長さを超えています
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_SQL_LENGTH,
					"SQL\u304c\u5bfe\u5fdc\u3059\u308b\u9577\u3055\u3092\u8d85\u3048\u3066\u3044\u307e\u3059\u3002");
			throw fwce;
		}

	}

	/**
	 * ステータスのﾁｪｯｸ。 ステータスに応じた例外を投げる。
	 * 
	 * @param statusType
	 *            ステータス種別
	 * @throws FreeWayConnectivityException
	 *             ステータスが異常
	 */
	static void checkStatus(int statusType) throws FreeWayConnectivityException {

		// Status 0 yields the login-required error and 1 the open-domain-first error; the method
		// has no normal return and always ends at the throw below.
		if (0 == statusType) {
			// 先にLoginして下さい。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_STATUS_LOGIN,
					"\u5148\u306bLogin\u3057\u3066\u4e0b\u3055\u3044\u3002");
		} else if (1 == statusType) {
			// 先にドメインをオープンして下さい。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_STATUS_DOMAIN,
					"\u5148\u306b\u30c9\u30e1\u30a4\u30f3\u3092\u30aa\u30fc\u30d7\u30f3\u3057\u3066\u4e0b\u3055\u3044\u3002");
		}

		throw fwce;

	}

	/**
	 * ライセンス消費時のﾁｪｯｸ。 ライセンス消費がない旨の例外を投げる。
	 * 
	 * @throws FreeWayConnectivityException
	 *             ライセンス異常
	 */
	static void checkConsumptionLicense() throws FreeWayConnectivityException {
		// ﾗｲｾﾝｽ消費がありません。
		fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_CONSUM_LICENSE,
				"\u30e9\u30a4\u30f3\u30bb\u30f3\u30b9\u6d88\u8cbb\u304c\u3042\u308a\u307e\u305b\u3093\u3002");
		// This throws unconditionally, so any call to it reports that no license is consumed.
		throw fwce;
	}

	/**
	 * クライアントキーの値ﾁｪｯｸ。 正常でない場合は、例外を投げる。
	 * 
	 * @param key
	 *            クライアントキー
	 * @throws FreeWayConnectivityException
	 *             設定値不正
	 */
	static void checkClientKey(String key) throws FreeWayConnectivityException {

		// Null is tested before length(), and an empty key gets the same error code as an
		// over-long key.
		if (null == key || 1 > key.length()) {
			// クライアントキーの入力に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_NO_CLIENT_KEY,
					"\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u30ad\u30fc\u306e\u5165\u529b\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			throw fwce;
		}

		byte[] tmpKey = key.getBytes();

		// Up to 30 bytes in the default charset pass; 31 bytes throw.
		if (30 < tmpKey.length) {
			// クライアントキーの入力に問題があります。
			fwce = new FreeWayConnectivityException(FreeWayConnectivityException.ERROR_CODE_NO_CLIENT_KEY,
					"\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u30ad\u30fc\u306e\u5165\u529b\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002");
			throw fwce;
		}

	}

}
