/*
 * Client for a remote database-access server: each public operation builds a command string such
 * as "FDOPN:" followed by fields joined with Defines.fwNull(), sends it through the inherited
 * sendRecivePacket, checks isNoError, and turns the rows of fwResult into typed objects. A status
 * field tracks the session: 0 before login, Defines.STATUS_LOGIN after login and
 * Defines.STATUS_FDOPN after openDomain, and most commands compare it first and call
 * CheckError.checkStatus. Callers go login, then openDomain for table, SQL, cursor and transaction
 * work, then closeDomain and logout. An IOException resets the session fields through
 * initAccessFreeWay and is rethrown as FreeWayConnectivityException, while server errors are
 * rethrown as the FreeWayException from getFreeWayError.
 */
package jp.co.melsatix.spnet.freeway.api.jfwc;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.melsatix.spnet.freeway.api.AbstractApi;
import jp.co.melsatix.spnet.freeway.api.ApiColumnDetail;
import jp.co.melsatix.spnet.freeway.common.Commons;
import jp.co.melsatix.spnet.freeway.common.Defines;
import jp.co.melsatix.spnet.freeway.communication.CommunicateServer;
import jp.co.melsatix.spnet.freeway.exception.FreeWayException;

/**
 * FreeWay Accessにアクセスするためのメソッドを提供するクラス.
 * 
 * 
 */
public class AccessFreeWay extends AbstractApi implements FreeWayConnectivity {

	/**
	 * スキーマ関連.
	 **/
	/**
	 * スキーマ取得無し.
	 **/
	public static final boolean SCHEMA_OFF = false;
	/**
	 * スキーマ取得有り.
	 **/
	public static final boolean SCHEMA_ON = true;

	/**
	 * データフェッチ関連.
	 **/
	/**
	 * データフェッチ 先頭移動.
	 **/
	public static final int FETCH_FIRST = 1;
	/**
	 * データフェッチ 次移動.
	 **/
	public static final int FETCH_NEXT = 2;
	/**
	 * データフェッチ 絶対移動.
	 **/
	public static final int FETCH_ABS = 3;
	/**
	 * データフェッチ 相対移動.
	 **/
	public static final int FETCH_RELAT = 4;
	/**
	 * データフェッチ 前移動.
	 **/
	public static final int FETCH_PREV = 5;
	/**
	 * データフェッチ 最後移動.
	 **/
	public static final int FETCH_LAST = 6;

	/**
	 * 登録ロケーション関連.
	 **/
	/**
	 * ロケーション無し.
	 **/
	public static final boolean LOCATION_OFF = false;
	/**
	 * ロケーション有り.
	 **/
	public static final boolean LOCATION_ON = true;

	/**
	 * ユーザ情報取得データタイプ.
	 **/
	/**
	 * ユーザ情報取得データタイプ ALL.
	 **/
	public static final int DATA_BOTH = 0;
	/**
	 * ユーザ情報取得データタイプ DB情報のみ.
	 **/
	public static final int DATA_DB = 1;
	/**
	 * ユーザ情報取得データタイプ UserApplicationのみ.
	 **/
	public static final int DATA_USER_APPLICATION = 2;

	/**
	 * ドメインリストの取得.
	 **/
	/**
	 * ドメインリストの取得 ALL.
	 **/
	public static final int ALL_DOMAIN = 0;
	/**
	 * ドメインリストの取得 通常ドメインのみ.
	 **/
	public static final int NORMAL_DOMAIN = 1;
	/**
	 * ドメインリストの取得アプリケーションドメインのみ.
	 **/
	public static final int APPLICATION_DAOMAIN = 2;

	/**
	 * エラーチェック強度.
	 **/
	/**
	 * エラーチェック強度レベル0.
	 **/
	public static final int ERROR_LEVEL_0 = 0;
	/**
	 * エラーチェック強度レベル1.
	 **/
	public static final int ERROR_LEVEL_1 = 1;

	/**
	 * 送信データの内容を取得する
	 **/
	public String recievePacketString = null;

	/**
	 * Last server-side error taken from getFreeWayError just before it is thrown; each failing
	 * command overwrites it.
	 */
	private FreeWayException fwe;

	/**
	 * Last connectivity exception built from an IOException just before it is thrown; like fwe it
	 * keeps only the most recent failure.
	 */
	private FreeWayConnectivityException fwce;
	private CheckError apiError;
	/**
	 * Parameters of the last successful login. It is set only after FLLGI succeeds, so a failed
	 * login keeps the earlier value, and initAccessFreeWay does not clear it.
	 */
	private LoginParameter loginParam;

	/** エラーチェックレベル **/
	private int errorLevel;

	// 呼び出し条件取得用
	private int status;
	/**
	 * Name passed to the last successful openDomain; initAccessFreeWay resets it to an empty
	 * string, while closeDomain leaves it as it was.
	 */
	private String openDomainName;

	/** カーソル情報. **/
	private boolean[] openCursorArray = new boolean[8];

	/** fetch 総データ件数. **/
	private int[] fetchTotalDataCount = new int[8];

	/**
	 * ライセンス消費状態.
	 **/
	private int consumeLicense;

	/**
	 * このクラスのインスタンスを生成するコンストラクタ.
	 */
	public AccessFreeWay() {
		// Both constructors only reset the session fields; no connection is opened until login.
		initAccessFreeWay();
	}

	/**
	 * このクラスのインスタンスを生成するコンストラクタ.
	 * 
	 * @param code
	 *            未使用.
	 */
	public AccessFreeWay(String code) {
		initAccessFreeWay();
	}

	/**
	 * エラーチェック強度の変更.
	 * 
	 * @param level
	 *            エラーチェック強度.
	 *            <P>
	 *            ERROR_LEVEL_0:logout/closeDomainで状態チェックを行う
	 *            ERROR_LEVEL_1:logout/closeDomainで状態チェックを行わない
	 * 
	 */
	public void setErrorLevel(int level) {
		// Any value is stored unchecked. Only ERROR_LEVEL_0 is ever compared against, so every
		// other value behaves like ERROR_LEVEL_1 in logout and closeDomain. initAccessFreeWay puts
		// the level back to ERROR_LEVEL_0, so it must be set again after logout or after any
		// IOException.
		errorLevel = level;
	}

	/**
	 * 初期化
	 **/
	private void initAccessFreeWay() {
		// Status 0 means not logged in; login raises it to Defines.STATUS_LOGIN and openDomain to
		// Defines.STATUS_FDOPN. Commands treat a non-zero value below STATUS_FDOPN as logged in
		// without an open domain.
		status = 0;
		openDomainName = "";
		errorLevel = ERROR_LEVEL_0;
		consumeLicense = 0;
		initArray();
	}

	/**
	 * カーソル配列初期化.
	 **/
	private void initArray() {
		// Eight slots match cursor numbers 1 to 8, which callers turn into indexes 0 to 7 by
		// subtracting one from getCursorNumber; closeDomain calls initArray alone so cursors are
		// forgotten while the login stays.
		for (int i = 0; i < 8; i++) {
			openCursorArray[i] = false;
			fetchTotalDataCount[i] = 0;
		}
	}

	/**
	 * ユーザ情報にアクセスし ユーザ情報とLDAP、ロール情報を取得する.
	 * 
	 * @param _login
	 *            ユーザ情報、ログイン情報等を設定する.
	 * @return ユーザ情報とロール情報を含むインスタンス.FreeWayのバージョンが81未満のときはnull.
	 */
	@Override
	public LoginUserInformation login(LoginParameter _login)
			throws FreeWayException, FreeWayConnectivityException {
		// Status drops to 0 before anything is sent, so a login that fails at any step leaves the
		// instance marked as not logged in, even if it was logged in before.
		status = 0;
		try {

			// Host, port, user name and password are checked before any connection is opened, then
			// the timers, code, information type and client ID.
			CheckError.checkConnectInformation(_login.getHost(),
					_login.getPort(), _login.getUserName(),
					_login.getPassWord());

			CheckError.checkLoginInformation(_login.getKillTimer(),
					_login.getDBTimer(), _login.getCode(),
					_login.getUserInformationType(), _login.getClientID());

			// The encode flag from the parameter is used twice: for getConnect and for the encode
			// flag of the FLLGI send header.
			boolean encode = false;
			if (_login.isEncode()) {
				encode = true;
			}

			// 接続処理
			getConnect(_login.getHost(), _login.getPort(), encode);

			// ディフォルトヘッダーの領域を64byteに初期化
			this.initUnitedData(SIZE_64);

			// FCONN送信

			String code = String.valueOf(1);
			// The code sent in FCONN is "0" only when getCode() is 0; any other value, for example
			// 2, is sent as "1".
			if (_login.getCode() == 0) {
				code = String.valueOf(0);
			}
			// FCONN must come before FLLGI: after it, setFwVersionFromFwHeader sets version, which
			// both the version check and the FLLGI field layout depend on, and toStringFormatFLLGI
			// reads the client-info flag from fwRecvHeader.
			sendRecvFCONN(_login.getClientID(), code, _login.getDBTimer());

			setFwVersionFromFwHeader();

			// FreeWayのバージョンチェックをする
			CheckError.checkFreeWayVersion(version);

			// FLLGI送信
			sendRecvFLLGI("FLLGI", _login.getUserName(), _login.getPassWord(),
					_login.getKillTimer(), encode, _login);

			// A server error on FLLGI closes the connection before the exception is thrown, with
			// status still 0; unlike the IOException path, initAccessFreeWay is not called here.
			if (!isNoError()) {
				disconnect();
				fwe = getFreeWayError();
				throw fwe;
			}

		} catch (IOException e) {
			// An IOException anywhere during connect, FCONN or FLLGI resets all session fields,
			// including the error level, and is rethrown wrapped in FreeWayConnectivityException.
			initAccessFreeWay();
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}
		// ログイン時に入力されたログイン情報を保存する
		loginParam = _login;
		// The session is marked logged in before the user information is built, so an exception
		// thrown while reading the reply rows still leaves status at STATUS_LOGIN.
		status = Defines.STATUS_LOGIN;
		// ユーザ情報取得
		return getLoginUserInformation(_login.getUserInformationType());
	}

	/**
	 * Returns the parameters of the last successful login, or null if no login has succeeded on
	 * this instance.
	 */
	public LoginParameter getLoginParameter() {
		return loginParam;
	}

	/**
	 * FCONNの送信をする.
	 * 
	 * @param clientID
	 *            クライアントID.
	 * @param code
	 *            漢字コード.
	 * @param dbTimer
	 *            コネクト時間設定.
	 * @throws IOException
	 *             ストリーム書き込み/読み込みエラー.
	 */
	private void sendRecvFCONN(String clientID, String code, int dbTimer)
			throws IOException, FreeWayException {
		// Client ID, kanji code and DB timer go into the send header; the command itself carries
		// only the "FCONN:" prefix.
		seFwHeaderFCONN(clientID, code, dbTimer);
		// After FCONN, message type 1 of the send header is switched to "M", so every later packet
		// on this connection goes out with that type.
		super.sendRecivePacket("FCONN:");
		// 以降の送信のメッセージタイプを設定する
		fwSendHeader.setFwHeaderMType1("M");
	}

	/**
	 * FCONNのFreeWay Headerを設定する.
	 * 
	 * @param clientID
	 *            クライアントID
	 * @param code
	 *            漢字コード
	 * @param dbTimer
	 *            コネクト時間設定
	 */
	private void seFwHeaderFCONN(String clientID, String code, int dbTimer) {
		// クライアント
		fwSendHeader.setFwHeaderClient(clientID);
		// 漢字コード
		fwSendHeader.setFwHeaderKanji(code);
		// コネクト時間設定
		fwSendHeader.setFwHeaderDBAccess(dbTimer);
	}

	/**
	 * FLLGIの送信をする.
	 * 
	 * @param comand
	 *            FreeWay側のコマンド(FLLGI).
	 * @param userName
	 *            ユーザ名.
	 * @param password
	 *            パスワード.
	 * @param killTimer
	 *            自動ログアウト時間.
	 * @param encode
	 *            暗号化有無,true:暗号化 false:暗号化無し.
	 * @throws IOException
	 *             ストリーム書き込み/読み込みエラー.
	 * @throws FreeWayException
	 *             FreeWay側のエラー(EFFW...xxxxx).
	 */
	private void sendRecvFLLGI(String comand, String userName, String password,
			int killTimer, boolean encode, LoginParameter loginParam)
			throws IOException, FreeWayException {
		// 暗号化
		fwSendHeader.setFwHeaderEncode(encode);

		String fwData = toStringFormatFLLGI(comand, userName, password,
				killTimer, loginParam);

		// After the FLLGI reply, sendRecivePacketForSize supplies the string that
		// getLoginUserInformation later turns into packetLength through
		// CommunicateServer.sendPacketSize.
		sendRecivePacket(fwData);
		// FreeWay内の送信データの長さを取得
		recievePacketString = sendRecivePacketForSize();
	}

	private String toStringFormatFLLGI(String comand, String userName,
			String password, int killTimer, LoginParameter _login) {

		// The kill timer is sent as its own field in the form "OFFTM:" plus the number, e.g. 30
		// becomes "OFFTM:30".
		StringBuffer kTimer = new StringBuffer("OFFTM:");
		StringBuffer macAdd = new StringBuffer();
		String macAddress = new String();

		// ログインパラメタ.
		kTimer.append(String.valueOf(killTimer));

		// The user information type is sent as decimal text, e.g. 1 becomes "1"; the same value
		// later decides in getLoginUserInformation whether role rows are read.
		String userInfo = String.valueOf(_login.getUserInformationType());

		// The client-info flag comes from the FCONN reply header; 0 drops the terminal IP,
		// computer name, user ID and work domain from the trailer.
		int clientInfo = fwRecvHeader.getFwHeaderClientInfo();

		String tmp;

		// --------------------------------------
		// FreeWayのバージョンごとにログインのデータ数が可変する
		// 例) FreeWayのバージョンが90未満であるとき、
		// ターミナルIP/コンピューター名/ユーザID/ドメイン/
		// MACアドレスの5個必要。
		//
		// FreeWayのバージョンが90以上であるとき、
		// ターミナルIP/コンピューター名/ユーザID/ドメイン/
		// MACアドレス/遠隔デスクトップ接続プロダクトの6個必要
		// --------------------------------------
		String cmd;

		// MAC addresses are joined with Defines.fwTab(). A tab follows an address whenever the
		// next address is non-null, even if that one is empty: "A", "", null gives "A" plus one
		// tab, while "A", null, "C" gives "AC".
		if (_login.getMacAdd1() != null
				&& _login.getMacAdd1().length() != 0) {
			macAdd.append(_login.getMacAdd1());
			if (_login.getMacAdd2() != null)
				macAdd.append(Defines.fwTab());

		}
		if (_login.getMacAdd2() != null
				&& _login.getMacAdd2().length() != 0) {
			macAdd.append(_login.getMacAdd2());
			if (_login.getMacAdd3() != null)
				macAdd.append(Defines.fwTab());
		}
		if (_login.getMacAdd3() != null
				&& _login.getMacAdd3().length() != 0) {
			macAdd.append(_login.getMacAdd3());
		}
		// With no non-empty address, macAddress stays the empty string made by new String().
		if (macAdd.length() > 0)
			macAddress = macAdd.toString();

		// Below version 90 the trailer has five fields, or is null when clientInfo is 0; from 90
		// on it has six, the product ID added, and with clientInfo 0 only the MAC address and
		// product ID are filled.
		if (version < 90) {
			if (clientInfo == 0) {
				tmp = null;

			} else {
				tmp = toFreeWayData(_login.getTerminalIP(),
						_login.getComputerName(), _login.getUserID(),
						_login.getWorkDomain(), macAddress);
			}
		} else {
			if (clientInfo == 0) {
				tmp = toFreeWayData(null, null, null, null, macAddress,
						_login.getProductID());
			} else {
				tmp = toFreeWayData(_login.getTerminalIP(),
						_login.getComputerName(), _login.getUserID(),
						_login.getWorkDomain(), macAddress,
						_login.getProductID());
			}
		}
		// Commons.toStringString joins the "FLLGI:" prefix with the user name, and the result is
		// the first of five fields, followed by password, kill-timer field, information type and
		// the trailer built above.
		cmd = Commons.toStringString("FLLGI:", userName);
		String toFLLGI = toFreeWayData(cmd, password, kTimer.toString(),
				userInfo, tmp);

		return toFLLGI;
	}

	/**
	 * ログイン結果からユーザ情報を作成する.
	 * 
	 * @param infoType
	 *            ユーザ情報取得タイプ.
	 * @return ユーザ情報.FreeWayのバージョンが81未満のときはnull.
	 */
	private LoginUserInformation getLoginUserInformation(int infoType) {

		// Below version 81 the reply rows are not read at all, and packetLength keeps whatever
		// value it had before this login.
		if (version < 81) {
			return null;
		}

		// Row 0 is read unconditionally as the basic user fields; later rows are read only for
		// information types 1 and 3.
		List<List<Object>> dataList = fwResult.getDataList();

		LoginUserInformation userInfo = setUserBasicInfo(dataList);

		// With infoType 1 or 3 and more than one row, row 1 may carry an "SN" marker whose fourth
		// field is the last login date; roles then start at row 2, otherwise at row 1. E.g. rows
		// [basic, SN, R1, R2] give a date and two roles.
		if (1 < dataList.size()
				&& (infoType == 1 || infoType == 3)) {
			int i = 1;
			boolean checkSN = false;

			List<Object> info = dataList.get(1);
			String data = (String) info.get(0);

			// LDAP
			if (data.equals("SN")) {
				data = (String) info.get(3);
				userInfo.setLastLoginDate(data);
				checkSN = true;
			}

			if (checkSN)
				i = 2;

			// Roleリスト取得
			List<RoleAndLdapInformation> roleList = new ArrayList<RoleAndLdapInformation>();
			// Every remaining row must have at least four fields, read as type, alias, code and
			// value in that order.
			for (; i < dataList.size(); i++) {
				List<Object> roleBuff = dataList.get(i);

				// Role インスタンス
				RoleAndLdapInformation role = new RoleAndLdapInformation();

				role.setType((String) roleBuff.get(0));
				role.setAlias((String) roleBuff.get(1));
				role.setCode((String) roleBuff.get(2));
				role.setValue((String) roleBuff.get(3));
				// Role リストへ入れる
				roleList.add(role);
			}
			userInfo.setRoleInformationList(roleList);
		}

		// 受信データからパケット長を取得する
		CommunicateServer communicateServer= new CommunicateServer();
		// packetLength is only updated when FLLGI produced a size string; executeSql and
		// prepareCursor later check SQL length against packetLength minus 100.
		if(recievePacketString != null){
			packetLength = communicateServer.sendPacketSize(recievePacketString);
		}		
		userInfo.setFwPacketLength(packetLength);
		

		return userInfo;
	}

	private LoginUserInformation setUserBasicInfo(List<List<Object>> dataList) {
		LoginUserInformation userInfo = new LoginUserInformation();
		// Fields are matched by position in row 0; missing positions leave their setters uncalled,
		// and positions past 3 are ignored.
		List<Object> info = dataList.get(0);
		for (int i = 0; i < info.size(); i++) {
			String data = (String) info.get(i);

			// Only the exact text "X" turns password change off; null or any other text leaves it
			// on.
			if (i == 0) {
				// changePassword
				boolean changePass = true;
				if (data != null) {
					if (data.equals("X"))
						changePass = false;
				}
				userInfo.setChangePassword(changePass);
			} else if (i == 1) {
				// passTime
				if (data != null) {
					// Position 1 must be decimal text or Integer.valueOf throws
					// NumberFormatException; null is reported as -1 remaining days.
					userInfo.setPasswordRemainderDay(Integer.valueOf(data));
				} else {
					userInfo.setPasswordRemainderDay(Integer.valueOf("-1"));
				}
			} else if (i == 2) {
				// sqlAuthment
				int auth = 3;
				// "ADMIN" maps to 1, "USER" to 2, and null or any other text to 3.
				if (data != null) {
					if (data.equals("ADMIN")) {
						auth = 1;
					} else if (data.equals("USER")) {
						auth = 2;
					}
				}

				userInfo.setSqlAuthority(auth);
			} else if (i == 3) {
				// userMemo
				userInfo.setUserMemo(data);
			}
		}
		return userInfo;
	}

	/**
	 * FLOGOの送信をする(ログアウト).
	 * 
	 * @throws FreeWayException
	 *             FreeWay側のエラー(EFFW...xxxxx).
	 */
	@Override
	public void logout() throws FreeWayException,
			FreeWayConnectivityException {

		// Under ERROR_LEVEL_0 a logout without a login goes to CheckError.checkStatus(0); under
		// any other level the check is skipped and the method falls through to the reset at the
		// end.
		if (errorLevel == ERROR_LEVEL_0 && status == 0) {
			CheckError.checkStatus(0);
		}

		// 接続状態のときだけ ログアウトする
		if (status != 0) {
			try {
				sendRecivePacket("FLOGO:");

				// A FLOGO error sets status 0, closes the socket and throws before FDISC is sent.
				if (!isNoError()) {
					status = 0;
					disconnect();
					fwe = getFreeWayError();
					throw fwe;
				}

				// FDISC is reached only after a successful FLOGO.
				sendRecivePacket("FDISC:");

				// ディスコネクト
				// The socket is closed whatever FDISC reports. In either case the fields are
				// reset below.
				if (isNoError()) {
					status = 0;
				}
				disconnect();
			} catch (IOException e) {
				// On an IOException disconnect is not called on this path; only the session fields
				// are reset before the wrapped exception is thrown.
				initAccessFreeWay();
				fwce = new FreeWayConnectivityException(e);
				throw fwce;
			}
		}
		// Also reached when status was already 0 under ERROR_LEVEL_1, so a logout on an idle
		// instance still clears cursors, the license count and the error level.
		initAccessFreeWay();
	}

	// ---------------------------------------------------------------------------------------------------------------
	// FreeWay Command List
	// ---------------------------------------------------------------------------------------------------------------

	/**
	 * FDLSTの送信をする（カレントユーザのドメインリスト取得）.
	 * 
	 * @return ドメイン情報のリスト. List => DomainInformation.
	 * @throws FreeWayException
	 *             FreeWay側のエラー(EFFW...xxxxx).
	 */
	@Override
	public List<DomainInformation> getDomainList() throws FreeWayException,
			FreeWayConnectivityException {

		// Needs only a login; no domain has to be open.
		if (status == 0) {
			CheckError.checkStatus(0);
		}

		try {
			// Without an argument the command is just "FDLST:"; the overload below appends the
			// list type.
			sendRecivePacket("FDLST:");

			if (!isNoError()) {
				fwe = getFreeWayError();
				throw fwe;
			}
		} catch (IOException e) {
			initAccessFreeWay();
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}

		// Each reply row becomes one DomainInformation in reply order; an empty reply gives an
		// empty list.
		return getDomainInformationList();
	}

	private List<DomainInformation> getDomainInformationList() {
		List<DomainInformation> domainList = new ArrayList<DomainInformation>();
		List<List<Object>> dataList = fwResult.getDataList();

		for (int i = 0; i < dataList.size(); i++) {
			List<Object> domainData = dataList.get(i);
			domainList.add(toDomainInformation(domainData));
		}

		return domainList;
	}

	private DomainInformation toDomainInformation(List<Object> domainData) {
		DomainInformation domain = new DomainInformation();

		// Positions 2 and 3 are parsed with Integer.valueOf, so they must be decimal text; a row
		// shorter than four fields leaves the remaining properties unset.
		for (int i = 0; i < domainData.size(); i++) {
			String data = (String) domainData.get(i);
			if (i == 0) {
				// domain name
				domain.setDomainName(data);
			} else if (i == 1) {
				// domain memo
				domain.setDomainMemo(data);
			} else if (i == 2) {
				// switchFlag
				domain.setSwitchFlag(Integer.valueOf(data));
			} else if (i == 3) {
				// applicationFlag
				domain.setApplicationFlag(Integer.valueOf(data));
			}
		}
		return domain;
	}

	/**
	 * FDLSTの送信をする（ユーザドメインリスト取得）.
	 * 
	 * @param listType
	 *            取得ドメイン種類.
	 * @return ドメイン情報のリスト. List => DomainInformation
	 * @throws FreeWayException
	 *             FreeWay側のエラー(EFFW...xxxxx).
	 */
	@Override
	public List<DomainInformation> getDomainList(int listType)
			throws FreeWayException, FreeWayConnectivityException {
		if (status == 0) {
			CheckError.checkStatus(0);
		}

		// The list type is checked before sending and appended as a number, e.g. NORMAL_DOMAIN
		// gives "FDLST:1".
		CheckError.chekcDomainListType(listType);

		try {
			StringBuffer cmd = new StringBuffer("FDLST:");
			cmd.append(listType);

			sendRecivePacket(cmd.toString());

			if (!isNoError()) {
				fwe = getFreeWayError();
				throw fwe;
			}
		} catch (IOException e) {
			initAccessFreeWay();
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}

		return getDomainInformationList();
	}

	/**
	 * FGETRの送信をする(ドメインのユーザロール情報取得).
	 * 
	 * @param domain
	 *            ドメイン名.
	 * @return ロール情報のリスト. List => RoleAndLdapInformation.
	 * @throws FreeWayException
	 *             FreeWay側のエラー(EFFW...xxxxx).
	 */
	@Override
	public List<RoleAndLdapInformation> getDomainRole(String domain)
			throws FreeWayException, FreeWayConnectivityException {
		if (status == 0) {
			CheckError.checkStatus(0);
		}

		// FGETR needs only a login; the domain is named in the command as "FGETR:" plus the name
		// and does not have to be open.
		CheckError.checkDomain(domain);

		try {
			StringBuffer cmd = new StringBuffer("FGETR:");
			cmd.append(domain);

			sendRecivePacket(cmd.toString());

			if (!isNoError()) {
				fwe = getFreeWayError();
				throw fwe;
			}
		} catch (IOException e) {
			initAccessFreeWay();
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}

		// Reply rows are mapped by position like the role rows of getLoginUserInformation, except
		// that rows shorter than four fields are accepted here.
		return getRoleInformationList();
	}

	private List<RoleAndLdapInformation> getRoleInformationList() {
		List<RoleAndLdapInformation> roleList = new ArrayList<RoleAndLdapInformation>();
		List<List<Object>> dataList = fwResult.getDataList();
		for (int i = 0; i < dataList.size(); i++) {
			List<Object> roleData = dataList.get(i);
			roleList.add(toRoleInformation(roleData));
		}

		return roleList;
	}

	private RoleAndLdapInformation toRoleInformation(List<Object> roleData) {
		RoleAndLdapInformation role = new RoleAndLdapInformation();

		for (int i = 0; i < roleData.size(); i++) {
			String data = (String) roleData.get(i);
			if (i == 0) {
				// type
				role.setType(data);
			} else if (i == 1) {
				// alias
				role.setAlias(data);
			} else if (i == 2) {
				// roleCode
				role.setCode(data);
			} else if (i == 3) {
				// roleValue
				role.setValue(data);
			}
		}

		return role;
	}

	/**
	 * FDOPNの送信をする（ドメインにアクセスしドメインに登録されるデータベースに接続する）.
	 * 
	 * @param domain
	 *            ドメイン名.
	 * @param location
	 *            ロケーションするかしないか(LOCATION_XXX).
	 * @param type
	 *            データタイプ(DATA_XXX).
	 * @return ドメイン登録ロケーションのインスタンスのリスト.
	 *         List => LocationInformation.
	 * @throws FreeWayException
	 *             FreeWay側のエラー(EFFW...xxxxx).
	 */
	@Override
	public List<LocationInformation> openDomain(String domain,
			boolean location, int type) throws FreeWayException,
			FreeWayConnectivityException {
		if (status == 0) {
			CheckError.checkStatus(0);
		}

		CheckError.checkDomain(domain);
		// The data type is validated only when location is true; with location false any type is
		// accepted and still mapped below.
		if (location) {
			CheckError.checkDomainType(type);
		}

		// locType is "0" for LOCATION_OFF and "1" otherwise; openType is "1" for DATA_DB, "2" for
		// DATA_USER_APPLICATION and "0" for DATA_BOTH or any other number. E.g. openDomain("D",
		// LOCATION_ON, DATA_DB) sends the fields "FDOPN:D", "1", "1".
		String locType = "1";
		String openType = "0";
		if (!location) {
			locType = "0";
		}
		if (type == 1) {
			openType = "1";
		} else if (type == 2) {
			openType = "2";
		}

		StringBuffer command = new StringBuffer("FDOPN:");
		command.append(domain);

		String send = super.toFreeWayData(command.toString(), locType, openType);

		try {
			sendRecivePacket(send);

			if (!isNoError()) {
				fwe = getFreeWayError();
				throw fwe;
			}
		} catch (IOException e) {
			initAccessFreeWay();
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}

		// ドメイン接続
		status = Defines.STATUS_FDOPN;
		// Status and domain name change only after a reply without error, so a refused FDOPN keeps
		// the session at its earlier status.
		openDomainName = domain;

		return getLocationInformationList();
	}

	private List<LocationInformation> getLocationInformationList() {
		List<LocationInformation> locationList = new ArrayList<LocationInformation>();
		List<List<Object>> dataList = fwResult.getDataList();
		for (int i = 0; i < dataList.size(); i++) {
			List<Object> locationData = dataList.get(i);
			locationList.add(toLocationInformation(locationData));
		}
		return locationList;
	}

	private LocationInformation toLocationInformation(List<Object> locationData) {
		LocationInformation location = new LocationInformation();

		// Eleven positions are mapped; positions 3 and 10 are parsed with Integer.valueOf and
		// position 7 goes through toDBMS, so those must hold valid text when the row reaches them.
		for (int i = 0; i < locationData.size(); i++) {
			String data = (String) locationData.get(i);
			if (i == 0) {
				// domainName
				location.setDomainName(data);
			} else if (i == 1) {
				// domainMemo
				location.setDomainMemo(data);
			} else if (i == 2) {
				// locationName
				location.setLocationName(data);
			} else if (i == 3) {
				// locationNo
				location.setLocationNo(Integer.valueOf(data));
			} else if (i == 4) {
				// host
				location.setHost(data);
			} else if (i == 5) {
				// compName
				location.setComputerName(data);
			} else if (i == 6) {
				// service
				location.setService(data);
			} else if (i == 7) {
				// DBMS
				location.setDbms(toDBMS(data));
			} else if (i == 8) {
				// dbsysId
				location.setDbSysID(data);
			} else if (i == 9) {
				// dbUser
				location.setDbUser(data);
			} else if (i == 10) {
				// osType
				location.setOsType(Integer.valueOf(data));
			}
		}

		return location;
	}	

	/**
	 * DBMSコードを数値に変換する.
	 * 
	 * @param dbms
	 *            DBMSコード.
	 * @return DBMS番号.
	 */
	private int toDBMS(String dbms) {

		// The code must be non-null. Known two-letter codes map to 1 through 8, not in branch
		// order, as the fourth and fifth branches return 5 and 4; any unknown code gives 9.
		if (dbms.equals("OR")) {
			// ORACLE
			return 1;
		} else if (dbms.equals("UD")) {
			// UDB
			return 2;
		} else if (dbms.equals("SS")) {
			// SQL Server
			return 3;
		} else if (dbms.equals("IF")) {
			// Informix
			return 5;
		} else if (dbms.equals("SI")) {
			// Sybase
			return 4;
		} else if (dbms.equals("SP")) {
			// Symfoware
			return 6;
		} else if (dbms.equals("HO")) {
			// HiRDB_OR
			return 7;
		} else if (dbms.equals("HK")) {
			// HiRDB_KM
			return 8;
		} else {
			return 9;
		}
	}

	/**
	 * QTLSTの送信をする（テーブル情報リスト取得）.
	 * 
	 * @return テーブル情報のリスト. List => TableInformation.
	 * @throws FreeWayException
	 *             FreeWay側のエラー(EFFW...xxxxx).
	 */
	@Override
	public List<TableInformation> getTableList() throws FreeWayException,
			FreeWayConnectivityException {

		// Table, column, join, SQL, cursor and transaction commands share this two-step check:
		// status 0 goes to checkStatus(0), and a login without an open domain goes to
		// checkStatus(1).
		if (status == 0) {
			CheckError.checkStatus(0);
		} else if (status < Defines.STATUS_FDOPN) {
			CheckError.checkStatus(1);
		}

		try {
			sendRecivePacket("QTLST:");

			// isContinue is set from the reply header before the error check, so it follows the
			// reply even when an exception is thrown next; continueFetchingTableInformation reads
			// further parts with QCONT.
			isContinue = isSqlContinue();

			if (!isNoError()) {
				fwe = getFreeWayError();
				throw fwe;
			}
		} catch (IOException e) {
			initAccessFreeWay();
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}

		return getTableInformationList();
	}

	private List<TableInformation> getTableInformationList() {
		List<TableInformation> tableList = new ArrayList<TableInformation>();
		List<List<Object>> dataList = fwResult.getDataList();
		for (int i = 0; i < dataList.size(); i++) {
			List<Object> tableData = dataList.get(i);
			tableList.add(toTableInformation(tableData));
		}

		return tableList;
	}

	/**
	 * @param tableData
	 *            取得テーブルデータ.
	 * @return テーブル情報(TableInformation).
	 */
	private TableInformation toTableInformation(List<Object> tableData) {
		TableInformation table = new TableInformation();

		// Positions 1 and 2 are parsed as integers; a row holding only a name leaves type and
		// location number unset.
		for (int i = 0; i < tableData.size(); i++) {
			String data = (String) tableData.get(i);
			if (i == 0) {
				// tableName
				table.setTableName(data);
			} else if (i == 1) {
				// tableType
				table.setTableType(Integer.valueOf(data));
			} else if (i == 2) {
				// locationNo
				table.setLocationNo(Integer.valueOf(data));
			}
		}

		return table;
	}

	/**
	 * QCLSTの送信をする（カラム情報のリスト取得）.
	 * 
	 * @param tableName
	 *            テーブル名.
	 * @return カラム情報のリスト(List => ColumnDetail)
	 * @throws FreeWayException
	 *             FreeWay側のエラー(EFFW...xxxxx)
	 */
	@Override
	public List<ColumnDetail> getColumnList(String tableName)
			throws FreeWayException, FreeWayConnectivityException {
		if (status == 0) {
			CheckError.checkStatus(0);
		} else if (status < Defines.STATUS_FDOPN) {
			CheckError.checkStatus(1);
		}
		CheckError.checkTable(tableName);

		try {
			StringBuffer cmd = new StringBuffer("QCLST:");
			cmd.append(tableName);

			sendRecivePacket(cmd.toString());

			if (!isNoError()) {
				fwe = getFreeWayError();
				throw fwe;
			}
		} catch (IOException e) {
			initAccessFreeWay();
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}

		return getColumnDetailList();
	}

	/**
	 * @return カラム情報リスト.
	 */
	private List<ColumnDetail> getColumnDetailList() {
		// Columns come from fwResult.getColumnList rather than from the data rows; six properties
		// are copied into one new ColumnDetail per reply column.
		List<ApiColumnDetail> cList = fwResult.getColumnList();
		List<ColumnDetail> columnList = new ArrayList<ColumnDetail>();

		for (int i = 0; i < cList.size(); i++) {
			ColumnDetail column = new ColumnDetail();
			column.setColumnName(cList.get(i).getColumnName());
			column.setDataType(cList.get(i).getDataType());
			column.setScale(cList.get(i).getScale());
			column.setPrecision(cList.get(i).getPrecison());
			column.setByteLength(cList.get(i).getByteLength());
			column.setIsNullable(cList.get(i).isNillable());
			columnList.add(column);
		}
		return columnList;
	}

	/**
	 * QJLSTの送信をする（ジョイン情報のリスト取得）.
	 * 
	 * @param tableList
	 *            テーブル名リスト(String List).
	 * @param option
	 *            joinオプション.
	 * @return ジョイン情報のリスト(List => JoinInformation)
	 * @throws FreeWayException
	 *             FreeWay側のエラー(EFFW...xxxxx)
	 */
	@Override
	public List<JoinInformation> getJoinList(List<String> tableList,
			int option) throws FreeWayException,
			FreeWayConnectivityException {
		if (status == 0) {
			CheckError.checkStatus(0);
		} else if (status < Defines.STATUS_FDOPN) {
			CheckError.checkStatus(1);
		}
		CheckError.checkJoinTable(tableList);
		try {
			// Layout is "QJLST:", the option, then each table name, with Defines.fwNull() after
			// the option and after every name; option 0 with tables A and B gives "QJLST:0", "A",
			// "B" and a trailing separator.
			StringBuffer cmd = new StringBuffer("QJLST:");
			cmd.append(option);
			cmd.append(Defines.fwNull());

			for (int i = 0; i < tableList.size(); i++) {
				cmd.append(tableList.get(i));
				cmd.append(Defines.fwNull());
			}
			sendRecivePacket(cmd.toString());

			if (!isNoError()) {
				fwe = getFreeWayError();
				throw fwe;
			}
		} catch (IOException e) {
			initAccessFreeWay();
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}

		return getJoinInformationList();
	}

	private List<JoinInformation> getJoinInformationList() {
		List<JoinInformation> joinList = new ArrayList<JoinInformation>();
		List<List<Object>> dataList = fwResult.getDataList();

		for (int i = 0; i < dataList.size(); i++) {
			List<Object> joinData = dataList.get(i);
			joinList.add(toJoinInformation(joinData));
		}

		return joinList;
	}

	private JoinInformation toJoinInformation(List<Object> joinData) {
		JoinInformation join = new JoinInformation();

		// Position 0 must be decimal text; positions 1 to 4 are table and field names, left pair
		// first, then right pair.
		for (int i = 0; i < joinData.size(); i++) {
			String data = (String) joinData.get(i);
			if (i == 0) {
				// logical
				join.setLogicalInfomation(Integer.valueOf(data));
			} else if (i == 1) {
				// tableLeft
				join.setTableLeft(data);
			} else if (i == 2) {
				// fieldLeft
				join.setFieldLeft(data);
			} else if (i == 3) {
				// tableRight
				join.setTableRight(data);
			} else if (i == 4) {
				// fieldRight
				join.setFieldRight(data);
			}
		}

		return join;
	}

	/**
	 * FDCLSの送信をする（FDOPNをしたドメインを閉めデータベースから切断する）.
	 * 
	 * @throws FreeWayException
	 *             FreeWay側のエラー(EFFW...xxxxx)
	 */
	@Override
	public void closeDomain() throws FreeWayException,
			FreeWayConnectivityException {
		// Under ERROR_LEVEL_0 the status is checked as elsewhere; under any other level a
		// closeDomain without an open domain skips both checks.
		if (status == 0 && errorLevel == ERROR_LEVEL_0) {
			CheckError.checkStatus(0);
		} else if (status < Defines.STATUS_FDOPN && errorLevel == ERROR_LEVEL_0) {
			CheckError.checkStatus(1);
		}
		// statusが2の時だけ切断
		if (status == Defines.STATUS_FDOPN) {

			try {
				sendRecivePacket("FDCLS:");
				// A server error on FDCLS drops status to STATUS_LOGIN before throwing, and
				// initArray is skipped on that path.
				if (!isNoError()) {
					fwe = getFreeWayError();
					status = Defines.STATUS_LOGIN;
					throw fwe;
				}
			} catch (IOException e) {
				initAccessFreeWay();
				fwce = new FreeWayConnectivityException(e);
				throw fwce;
			}
		}

		// Every normal return, including one where no FDCLS was sent, ends with status
		// STATUS_LOGIN and all cursor slots cleared.
		status = Defines.STATUS_LOGIN;
		initArray();
	}

	/**
	 * QSQLGの送信をする（SQL文の実施）. FreeWay headerのEncord設定はしない.
	 * 
	 * @param sqlLine
	 *            ＳＱＬ文．
	 * @param record
	 *            SQL文実行時の取得データ件数.
	 * @param location_No
	 *            ＳＱＬ文で実行するデータが格納されているロケーション.
	 * @param tableName
	 *            ＳＱＬ文で使用するテーブル名.
	 * @param divideCharacter
	 *            認識させない文字列.
	 * @return 結果情報.
	 * @throws FreeWayException
	 *             FreeWay側のエラー.
	 */
	public FreeWayResult executeSql(String sqlLine, int record,
			int location_No, String tableName, String divideCharacter)
			throws FreeWayException, FreeWayConnectivityException {

		if (status == 0) {
			CheckError.checkStatus(0);
		} else if (status < Defines.STATUS_FDOPN) {
			CheckError.checkStatus(1);
		}
		// The SQL length is checked against packetLength minus 100; e.g. a packetLength of 8192
		// passes a limit of 8092.
		CheckError.checkSqlLength(sqlLine, packetLength - 100);

		try {
			// Unlike the six-argument overload, this one leaves the schema flag of the send header
			// as it is before QSQLG.
			sendRecvQSQLG(sqlLine, record, location_No, tableName,
					divideCharacter);
			if (!isNoError()) {
				fwe = getFreeWayError();
				throw fwe;
			}
		} catch (IOException e) {
			initAccessFreeWay();
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}

		// Each successful call returns a new FreeWayResult built from getFwResult.
		return new FreeWayResult(getFwResult());
	}

	/**
	 * QSQLGの送信をする（SQL文の実施）.
	 * 
	 * @param sqlLine
	 *            ＳＱＬ文．
	 * @param record
	 *            SQL文実行時の取得データ件数.
	 * @param locatin_No
	 *            ＳＱＬ文で実行するデータが格納されているロケーション.
	 * @param tableName
	 *            ＳＱＬ文で使用するテーブル名.
	 * @param divideCharacter
	 *            認識させない文字列.
	 * @throws IOException
	 *             ストリーム書き込み/読み込みエラー.
	 */
	private void sendRecvQSQLG(String sqlLine, int record, int locatin_No,
			String tableName, String divideCharacter) throws IOException,
			FreeWayException {
		StringBuffer cmd = new StringBuffer("QSQLG:");
		// Fields are table name, location number, record count and SQL, with Defines.fwNull()
		// between them and none after the SQL; table T, location 1 and 100 records give "QSQLG:T",
		// "1", "100", then the statement.
		cmd.append(tableName);
		cmd.append(Defines.fwNull());
		cmd.append(locatin_No);
		cmd.append(Defines.fwNull());
		cmd.append(record);
		cmd.append(Defines.fwNull());
		cmd.append(sqlLine);
		sendRecivePacket(cmd.toString());

		// isContinue records what isSqlContinue reads from the reply header; continueExecuteSql
		// sends QCONT for further parts while it is true.
		isContinue = isSqlContinue();
	}

	/**
	 * sqlInstructionのContinue文をチェックする
	 * 
	 * @return true:'F'または'M' false:それ以外
	 */
	private boolean isSqlContinue() {

		// Returns true only when message type 2 of the reply equals Defines.MSG_FIRST or
		// Defines.MSG_MIDDLE; any other type gives false.
		if (!fwRecvHeader.getFwHeaderMType2().equals(Defines.MSG_FIRST)
				&& !fwRecvHeader.getFwHeaderMType2().equals(Defines.MSG_MIDDLE)) {
			return false;
		}
		return true;
	}

	/**
	 * QSQLGの送信をする（SQL文の実施）.
	 * 
	 * @param sqlLine
	 *            ＳＱＬ文．
	 * @param record
	 *            SQL文実行時の取得データ件数.
	 * @param location_No
	 *            ＳＱＬ文で実行するデータが格納されているロケーション.
	 * @param tableName
	 *            ＳＱＬ文で使用するテーブル名.
	 * @param divideCharacter
	 *            認識させない文字列.
	 * @param schemaFlag
	 *            スキーマ値ON/OFF(true:ON/false:OFF).
	 * @return 　結果情報.
	 * @throws FreeWayException
	 *             FreeWay側のエラー.
	 */
	@Override
	public FreeWayResult executeSql(String sqlLine, int record,
			int location_No, String tableName, String divideCharacter,
			boolean schemaFlag) throws FreeWayException,
			FreeWayConnectivityException {

		if (status == 0) {
			CheckError.checkStatus(0);
		} else if (status < Defines.STATUS_FDOPN) {
			CheckError.checkStatus(1);
		}
		CheckError.checkSqlLength(sqlLine, packetLength - 100);

		try {
			// The schema flag is written to the send header before sending, so it applies to this
			// QSQLG request.
			fwSendHeader.setFwHeaderSchema(schemaFlag);
			sendRecvQSQLG(sqlLine, record, location_No, tableName,
					divideCharacter);
			if (!isNoError()) {
				fwe = getFreeWayError();
				throw fwe;
			}
		} catch (IOException e) {
			initAccessFreeWay();
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}

		return new FreeWayResult(getFwResult());

	}

	/**
	 * FCOMMの送信をする.
	 * 
	 * @throws FreeWayException
	 *             FreeWay側のエラー.
	 */
	@Override
	public void commit() throws FreeWayException,
			FreeWayConnectivityException {
		if (status == 0) {
			CheckError.checkStatus(0);
		} else if (status < Defines.STATUS_FDOPN) {
			CheckError.checkStatus(1);
		}

		try {
			// Nothing is read from the reply beyond the error check.
			sendRecivePacket("FCOMM:");
			if (!isNoError()) {
				fwe = getFreeWayError();
				throw fwe;
			}
		} catch (IOException e) {
			initAccessFreeWay();
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}

		return;
	}

	/**
	 * FROLLの送信をする　ロールバック.
	 * 
	 * @throws FreeWayException
	 *             FreeWay側のエラー.
	 */
	@Override
	public void rollback() throws FreeWayException, FreeWayConnectivityException {
		if (status == 0) {
			CheckError.checkStatus(0);
		} else if (status < Defines.STATUS_FDOPN) {
			CheckError.checkStatus(1);
		}

		try {
			// Like commit, only the error check is made on the reply.
			sendRecivePacket("FROLL:");
			if (!isNoError()) {
				fwe = getFreeWayError();
				throw fwe;
			}
		} catch (IOException e) {
			initAccessFreeWay();
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}

		return;
	}

	/**
	 * QCONTの送信をする. SQL文で待機している残データの取得
	 * 
	 * @return 　結果情報.
	 * @throws FreeWayException
	 *             FreeWay側のエラー.
	 */
	@Override
	public FreeWayResult continueExecuteSql() throws FreeWayException,
			FreeWayConnectivityException {
		if (status == 0) {
			CheckError.checkStatus(0);
		} else if (status < Defines.STATUS_FDOPN) {
			CheckError.checkStatus(1);
		}
		try {
			// QCONT without a cursor name continues the last SQL or table list;
			// continueFetchCursor sends QCONT with a cursor name instead.
			sendRecivePacket("QCONT:");

			isContinue = isSqlContinue();

			if (!isNoError()) {
				fwe = getFreeWayError();
				throw fwe;
			}
		} catch (IOException e) {
			initAccessFreeWay();
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}

		return new FreeWayResult(getFwResult());
	}

	/**
	 * QCANCの送信をする.
	 * 
	 * @throws FreeWayException
	 *             FreeWay側のエラー.
	 */
	@Override
	public void cancelExecuteSql() throws FreeWayException,
			FreeWayConnectivityException {
		if (status == 0) {
			CheckError.checkStatus(0);
		} else if (status < Defines.STATUS_FDOPN) {
			CheckError.checkStatus(1);
		}
		try {
			sendRecivePacket("QCANC:");

			// SQLの継続をfalseにする
			isContinue = false;
			// isContinue is cleared before the error check, so it is false after a refused QCANC
			// as well.
			if (!isNoError()) {
				fwe = getFreeWayError();
				throw fwe;
			}
			return;
		} catch (IOException e) {
			initAccessFreeWay();
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}
	}

	/**
	 * SPREPの送信をする（カーソルの作成）.
	 * 
	 * @param sqlLine
	 *            ＳＱＬ文．
	 * @param record
	 *            SQL文実行時の取得データ件数.
	 * @param locationNO
	 *            ＳＱＬ文で実行するデータが格納されているロケーション.
	 * @param tableName
	 *            ＳＱＬ文で使用するテーブル名.
	 * @param schemaFlag
	 *            スキーマ値ON/OFF(true:ON/false:OFF).
	 * @return カーソル名
	 * @throws FreeWayException
	 *             FreeWay側のエラー.
	 */
	@Override
	public String prepareCursor(String sqlLine, int record, int locationNO,
			String tableName, boolean schemaFlag) throws FreeWayException,
			FreeWayConnectivityException {
		if (status == 0) {
			CheckError.checkStatus(0);
		} else if (status < Defines.STATUS_FDOPN) {
			CheckError.checkStatus(1);
		}

		CheckError.checkSqlLength(sqlLine, packetLength - 100);
		try {
			fwSendHeader.setFwHeaderSchema(schemaFlag);
			// The schema flag is set on the send header first, so it applies to this SPREP
			// request.
			sendRecvSPREP(sqlLine, record, locationNO, tableName);

			if (!isNoError()) {
				fwe = getFreeWayError();
				throw fwe;
			}
		} catch (IOException e) {
			initAccessFreeWay();
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}

		// The cursor name is read from row 0, field 0 of the reply; its digits after the first
		// character give the slot, e.g. "C3" marks index 2. The number is expected to be 1 to 8.
		int i = getCursorNumber(getCursorName());
		i--;
		openCursorArray[i] = true;

		// The name is read a second time through getCursorName, which calls setResult again before
		// taking row 0.
		return getCursorName();
	}

	/**
	 * SPREPの送信をする（バインドカーソルの作成）.
	 * 
	 * @param sqlLine
	 *            ＳＱＬ文．
	 * @param record
	 *            SQL文実行時の取得データ件数.
	 * @param locationNO
	 *            ＳＱＬ文で実行するデータが格納されているロケーション.
	 * @param tableName
	 *            ＳＱＬ文で使用するテーブル名.
	 * @throws IOException
	 *             ストリーム書き込み/読み込みエラー.
	 * @throws FreeWayException
	 */
	private void sendRecvSPREP(String sqlLine, int record, int locationNO,
			String tableName) throws IOException, FreeWayException {
		StringBuffer cmd = new StringBuffer("SPREP:");
		// Same field layout as QSQLG: table name, location number, record count and SQL separated
		// by Defines.fwNull().
		cmd.append(tableName);
		cmd.append(Defines.fwNull());
		cmd.append(locationNO);
		cmd.append(Defines.fwNull());
		cmd.append(record);
		cmd.append(Defines.fwNull());
		cmd.append(sqlLine);
		sendRecivePacket(cmd.toString());
	}

	/**
	 * カーソル名を取得する.
	 * 
	 * @return カーソル名.
	 */
	private String getCursorName() {
		setResult();
		List<List<Object>> dataList = fwResult.getDataList();
		List<Object> data = dataList.get(0);
		return (String) data.get(0);
	}

	/**
	 * バインドカーソルの指定をする　パラメータを設定する.
	 * 
	 * @param cursorName
	 *            カーソル名.
	 * @param parameter
	 *            カーソルパラメータのリスト(List => BindCursorParameter).
	 */
	@Override
	public void bindCursor(String cursorName, List<BindCursorParameter> parameter)
			throws FreeWayException, FreeWayConnectivityException {
		if (status == 0) {
			CheckError.checkStatus(0);
		} else if (status < Defines.STATUS_FDOPN) {
			CheckError.checkStatus(1);
		}
		// Only the cursor name is validated; the parameter list is passed on unchecked.
		CheckError.checkCursorName(cursorName);
		try {
			sendRecvSBIND(cursorName, parameter);

			if (!isNoError()) {
				fwe = getFreeWayError();
				throw fwe;
			}
		} catch (IOException e) {
			initAccessFreeWay();
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}
		return;
	}

	/**
	 * SBINDの送信をする（バインドカーソルのパラメータ設定）.
	 * 
	 * @param cursorName
	 *            カーソル名.
	 * @param parameter
	 *            カーソルパラメータのリスト(List => BindCursorParameter)
	 * @throws IOException
	 *             ストリーム書き込み/読み込みエラー.
	 * @throws FreeWayException
	 */
	private void sendRecvSBIND(String cursorName,
			List<BindCursorParameter> parameter) throws IOException,
			FreeWayException {
		StringBuffer cmd = new StringBuffer("SBIND:");
		cmd.append(cursorName);
		cmd.append(Defines.fwNull());
		// パラメータの数-1を入れる
		int count = parameter.size();

		// The count field carries the number of parameters minus one, e.g. 3 parameters send 2.
		int paramCount = parameter.size() - 1;
		cmd.append(paramCount);

		// Each parameter adds a separator, type, separator, length, separator and data; parameters
		// are divided by Defines.fwDataCount(), and the last one is followed by Defines.fwNull()
		// instead.
		for (int i = 0; i < parameter.size(); i++) {
			BindCursorParameter bind = parameter.get(i);
			cmd.append(Defines.fwNull());
			cmd.append(bind.getDataType());
			cmd.append(Defines.fwNull());
			cmd.append(bind.getDataLength());
			cmd.append(Defines.fwNull());
			cmd.append(bind.getData());
			if ((count - i) == 1) {
				cmd.append(Defines.fwNull());
			} else {
				cmd.append(Defines.fwDataCount());
			}
		}
		sendRecivePacket(cmd.toString());
	}

	/**
	 * SEXECの送信をする（バインドカーソルの実行）.
	 * 
	 * @param cursorName
	 *            カーソル名.
	 * @return 総フェッチ件数.
	 * @throws FreeWayException
	 *             FreeWay側からのエラー.
	 */
	@Override
	public int executeCursor(String cursorName) throws FreeWayException, FreeWayConnectivityException {
		if (status == 0) {
			CheckError.checkStatus(0);
		} else if (status < Defines.STATUS_FDOPN) {
			CheckError.checkStatus(1);
		}
		CheckError.checkCursorName(cursorName);
		try {
			StringBuffer cmd = new StringBuffer("SEXEC:");
			// The cursor name follows "SEXEC:" with no separator.
			cmd.append(cursorName);
			sendRecivePacket(cmd.toString());
			if (!isNoError()) {
				fwe = getFreeWayError();
				throw fwe;
			}
		} catch (IOException e) {
			initAccessFreeWay();
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}
		// The returned count is the total row count held by fwResult after SEXEC.
		return fwResult.getTotalDataCount();
	}

	/**
	 * SFETCの送信をする（バインドカーソルのフェッチ）.
	 * 
	 * @param cursorName
	 *            カーソル名.
	 * @param fetchCode
	 *            フェッチコード.
	 * @param moveValue
	 *            移動指示位置.
	 * @param record
	 *            フェッチ件数.
	 * @return フェッチ結果.
	 * @throws FreeWayException
	 *             FreeWay側からのエラー.
	 */
	@Override
	public FreeWayResult fetchCursor(String cursorName, int fetchCode,
			int moveValue, int record) throws FreeWayException,
			FreeWayConnectivityException, FreeWayException {
		if (status == 0) {
			CheckError.checkStatus(0);
		} else if (status < Defines.STATUS_FDOPN) {
			CheckError.checkStatus(1);
		}
		CheckError.checkCursorName(cursorName);
		// The fetch code is checked before changeFetchCode turns it into its one-letter form.
		CheckError.checkFetchCode(fetchCode);

		try {
			sendRecvSFETC(cursorName, changeFetchCode(fetchCode), moveValue,
					record);

			if (!isNoError()) {
				fwe = getFreeWayError();
				throw fwe;
			}
		} catch (IOException e) {
			initAccessFreeWay();
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}

		FreeWayResult result = new FreeWayResult(getFwResult());
		// The range starts at moveValue, or at 1 when moveValue is below 2, and ends at start - 1
		// plus the rows returned: moveValue 11 with 10 rows gives 11 to 20, moveValue 0 with 5
		// rows gives 1 to 5. It is derived from moveValue for every fetch code, FETCH_NEXT
		// included.
		int start = moveValue;
		if (moveValue < 2) {
			start = 1;
		}

		result.setFetchCursorStartPoint(start);
		start--;
		result.setFetchCursorEndPoint(start + result.getDataCount());
		return result;
	}

	/**
	 * SFETCの送信 (バインドカーソルのフェッチ).
	 * 
	 * @param cursorName
	 *            カーソル名.
	 * @param fetchCode
	 *            フェッチコード.
	 * @param movePoint
	 *            移動指示位置.
	 * @param record
	 *            フェッチ件数.
	 * @throws IOException
	 *             ストリーム書き込み/読み込みエラー.
	 * @throws FreeWayException
	 */
	private void sendRecvSFETC(String cursorName, String fetchCode,
			int movePoint, int record) throws IOException, FreeWayException {
		StringBuffer cmd = new StringBuffer("SFETC:");
		// Fields are cursor name, letter code, move position and record count, separated by
		// Defines.fwNull(); cursor C1, FETCH_ABS, 11 and 10 give "SFETC:C1", "A", "11", "10".
		cmd.append(cursorName);
		cmd.append(Defines.fwNull());
		cmd.append(fetchCode);
		cmd.append(Defines.fwNull());
		cmd.append(movePoint);
		cmd.append(Defines.fwNull());
		cmd.append(record);
		sendRecivePacket(cmd.toString());

		isContinue = isSqlContinue();
	}

	/**
	 * フェッチコードをString型に変換.
	 * 
	 * @param code
	 *            フェッチコード.
	 * @return 文字型フェッチコード.
	 */
	private String changeFetchCode(int code) {
		// Codes 1 to 6 map to F, N, A, R, P and L; any other number falls back to "A", though
		// fetchCursor has already passed it through CheckError.checkFetchCode.
		if (code == FETCH_FIRST) {
			return "F";
		} else if (code == FETCH_NEXT) {
			return "N";
		} else if (code == FETCH_ABS) {
			return "A";
		} else if (code == FETCH_RELAT) {
			return "R";
		} else if (code == FETCH_PREV) {
			return "P";
		} else if (code == FETCH_LAST) {
			return "L";
		} else {
			return "A";
		}
	}

	/**
	 * カーソル名の2文字目以降をカーソル番号として取得する.
	 * 
	 * @param cursorName
	 *            カーソル名.
	 * @return カーソル番号.
	 */
	private int getCursorNumber(String cursorName) {
		// Everything after the first character must be decimal text, e.g. "C12" gives 12;
		// otherwise Integer.valueOf throws NumberFormatException, and an empty name fails in
		// substring.
		String num = cursorName.substring(1);
		return Integer.valueOf(num);
	}

	/**
	 * フェッチカウンタのクリア.
	 * 
	 * @param cursorName
	 *            カーソル名(Maxが8)
	 */
	public void clearFetchTotalDataCount(String cursorName) {
		// The name's number is expected to be 1 to 8, giving index 0 to 7.
		int i = getCursorNumber(cursorName);
		i--;
		fetchTotalDataCount[i] = 0;
	}

	/**
	 * QCONTの送信をする.
	 * 
	 * @param cursorName
	 *            カーソル名.
	 * @return フェッチ結果.
	 * @throws FreeWayException
	 *             FreeWay側からのエラー.
	 */
	@Override
	public FreeWayResult continueFetchCursor(String cursorName)
			throws FreeWayException, FreeWayConnectivityException {
		if (status == 0) {
			CheckError.checkStatus(0);
		} else if (status < Defines.STATUS_FDOPN) {
			CheckError.checkStatus(1);
		}
		CheckError.checkCursorName(cursorName);
		try {
			// QCONT is sent with the cursor name appended; no fetch start or end point is set on
			// this result, unlike fetchCursor.
			sendRecvQCONT(cursorName);
			if (!isNoError()) {
				fwe = getFreeWayError();
				throw fwe;
			}
		} catch (IOException e) {
			initAccessFreeWay();
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}
		FreeWayResult result = new FreeWayResult(getFwResult());

		return result;
	}

	/**
	 * set for packet(fetchCursorContinut)
	 * 
	 * @param cursorName
	 * @throws IOException
	 * @throws FreeWayException
	 */
	private void sendRecvQCONT(String cursorName) throws IOException,
			FreeWayException {
		StringBuffer cmd = new StringBuffer("QCONT:");
		cmd.append(cursorName);
		sendRecivePacket(cmd.toString());
	}

	/**
	 * SCLOSの送信をする（バインドカーソルを閉じる）.
	 * 
	 * @param cursorName
	 *            カーソル名.
	 * @throws FreeWayException
	 *             FreeWay側からのエラー.
	 */
	@Override
	public void closeCursor(String cursorName) throws FreeWayException, FreeWayConnectivityException {
		if (status == 0) {
			CheckError.checkStatus(0);
		} else if (status < Defines.STATUS_FDOPN) {
			CheckError.checkStatus(1);
		}
		CheckError.checkCursorName(cursorName);
		try {
			StringBuffer cmd = new StringBuffer("SCLOS:");
			cmd.append(cursorName);
			sendRecivePacket(cmd.toString());
			if (!isNoError()) {
				fwe = getFreeWayError();
				throw fwe;
			}
		} catch (IOException e) {
			initAccessFreeWay();
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}

		// After a successful SCLOS, a cursor number from 1 to 8 clears its slot and fetch count;
		// other numbers leave both arrays untouched.
		int i = getCursorNumber(cursorName);
		i--;
		if (0 <= i && 7 >= i) {
			fetchTotalDataCount[i] = 0;
			openCursorArray[i] = false;
			return;
		}
	}

	/**
	 * ログインせずにパスワードを更新する.
	 * 
	 * @param userName
	 * @param passOld
	 * @param passNew
	 * @param host
	 * @param port
	 * @throws FreeWayException
	 * @throws FreeWayConnectivityException
	 */
	public void updateUserPassword(String userName, String passOld,
			String passNew, String host, int port) throws FreeWayException,
			FreeWayConnectivityException {

		// This path needs no login and ignores status: it opens its own connection, sends FCONN
		// then FUDPW, and closes again with FDISC.
		CheckError.checkUpdatePasswordInformation(host, port, userName,
				passOld, passNew);

		try {
			// The header area is reset to 64 bytes first, the same as in login.
			initUnitedData(SIZE_64);
			// Fixed values are used here, client ID "FS" and code "SJIS"; the other overload takes
			// both from its arguments.
			commonFUDPW(host, port, "FS", "SJIS");
			sendRecvFUDPW(userName, passOld, passNew);

			if (!isNoError()) {
				disconnect();
				fwe = getFreeWayError();
				throw fwe;
			}

			// FDISC is sent only after FUDPW succeeded; its own reply is not checked before
			// disconnecting.
			sendRecivePacket("FDISC:");
			disconnect();
		} catch (IOException e) {
			// An IOException here is wrapped without calling initAccessFreeWay, so status, cursors
			// and license count are left as they were.
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}
	}

	/**
	 * sendupdateUserPassword共通処理
	 * 
	 * @param host
	 * @param port
	 * @param clientID
	 * @param code
	 * @throws FreeWayException
	 * @throws IOException
	 */
	private void commonFUDPW(String host, int port, String clientID, String code)
			throws FreeWayException, IOException {
		// The connection is always opened with encode true, FCONN uses a DB timer of 0, and the
		// send header's encode flag is then set for the FUDPW that follows.
		getConnect(host, port, true);
		sendRecvFCONN(clientID, code, 0);
		// 暗号化
		fwSendHeader.setFwHeaderEncode(true);
	}

	/**
	 * @param userName
	 * @param passOld
	 * @param passNew
	 * @throws IOException
	 * @throws FreeWayException
	 */
	private void sendRecvFUDPW(String userName, String passOld, String passNew)
			throws IOException, FreeWayException {
		StringBuffer cmd = new StringBuffer("FUDPW:");
		// Fields are user name, old password and new password, separated by Defines.fwNull().
		cmd.append(userName);
		cmd.append(Defines.fwNull());
		cmd.append(passOld);
		cmd.append(Defines.fwNull());
		cmd.append(passNew);
		sendRecivePacket(cmd.toString());
	}

	/**
	 * @param userName
	 * @param passOld
	 * @param passNew
	 * @param host
	 * @param port
	 * @param clientID
	 * @param productID
	 * @param code
	 * @throws FreeWayException
	 * @throws FreeWayConnectivityException
	 */
	@Override
	public void updateUserPassword(String userName, String passOld,
			String passNew, String host, int port, String clientID,
			String productID, int code) throws FreeWayException,
			FreeWayConnectivityException {

		CheckError.checkUpdatePasswordInformation(host, port, userName,
				passOld, passNew, clientID, productID, code);

		try {
			initUnitedData(SIZE_64);
			// The numeric code is sent as decimal text, e.g. 1 becomes "1", and the product ID is
			// added to FUDPW.
			commonFUDPW(host, port, clientID, String.valueOf(code));
			sendRecv_FUDPW(userName, passOld, passNew, productID);

			if (!isNoError()) {
				disconnect();
				fwe = getFreeWayError();
				throw fwe;
			}

			sendRecivePacket("FDISC:");
			disconnect();
		} catch (IOException e) {
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}
	}

	/**
	 * @param userName
	 * @param passOld
	 * @param passNew
	 * @param productID
	 * @throws IOException
	 * @throws FreeWayException
	 */
	private void sendRecv_FUDPW(String userName, String passOld,
			String passNew, String productID) throws IOException,
			FreeWayException {
		// Same layout as sendRecvFUDPW with the product ID as a fourth field.
		StringBuffer cmd = new StringBuffer("FUDPW:");
		cmd.append(userName);
		cmd.append(Defines.fwNull());
		cmd.append(passOld);
		cmd.append(Defines.fwNull());
		cmd.append(passNew);
		cmd.append(Defines.fwNull());
		cmd.append(productID);
		sendRecivePacket(cmd.toString());
	}

	/**
	 * FLCINの送信をする（ライセンス消費）.
	 * <P>
	 * このメソッドを使用するとき、FLCOUを利用しなければならない.
	 * 
	 * @throws FreeWayException
	 *             FreeWay側からのエラー.
	 */
	@Override
	public void consumptionLicense() throws FreeWayException,
			FreeWayConnectivityException {
		// License commands need a login only, not an open domain.
		if (status == 0) {
			CheckError.checkStatus(0);
		}

		try {
			sendRecivePacket("FLCIN:");
			if (!isNoError()) {
				fwe = getFreeWayError();
				throw fwe;
			}
		} catch (IOException e) {
			initAccessFreeWay();
			consumeLicense = 0;
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}

		// consumeLicense counts successful FLCIN calls; returnLicense decrements it and
		// initAccessFreeWay zeroes it, so a logout or any IOException forgets all consumed
		// licenses.
		consumeLicense++;
		return;
	}

	/**
	 * FLCOUの送信をする（ライセンス返却）.
	 * <P>
	 * このメソッドを使用するときは、事前にFLCINを利用しなければならない.
	 * 
	 * @throws FreeWayException
	 *             FreeWay側からのエラー.
	 */
	@Override
	public void returnLicense() throws FreeWayException, FreeWayConnectivityException {
		if (status == 0) {
			CheckError.checkStatus(0);
		}
		// With no license consumed on this instance, CheckError.checkConsumptionLicense is called
		// before anything is sent.
		if (consumeLicense == 0) {
			CheckError.checkConsumptionLicense();
		}
		try {
			sendRecivePacket("FLCOU:");
			if (!isNoError()) {
				fwe = getFreeWayError();
				throw fwe;
			}
		} catch (IOException e) {
			initAccessFreeWay();
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}
		// The counter drops only after a successful FLCOU.
		consumeLicense--;
		return;
	}

	/**
	 * ZSETCの送信をする.
	 * 
	 * @param key
	 *            キー値.
	 * @param clientID
	 *            クライアントID.
	 * @throws FreeWayException
	 *             FreeWay側からのエラー.
	 */
	@Override
	public void setClientKey(String key, String clientID)
			throws FreeWayException, FreeWayConnectivityException {
		if (status == 0) {
			CheckError.checkStatus(0);
		} else if (status < Defines.STATUS_FDOPN) {
			CheckError.checkStatus(1);
		}

		CheckError.checkClientKey(key);

		try {
			// Fields are client ID then key, each followed by Defines.fwNull().
			StringBuffer command = new StringBuffer("ZSETC:");
			command.append(clientID);
			command.append(Defines.fwNull());
			command.append(key);
			command.append(Defines.fwNull());

			sendRecivePacket(command.toString());

			if (!isNoError()) {
				fwe = getFreeWayError();
				throw fwe;
			}

		} catch (IOException e) {
			initAccessFreeWay();
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}
	}

	/**
	 * ZSETCの送信をする.
	 * 
	 * @param key
	 *            キー値
	 * @throws FreeWayException
	 *             FreeWay側からのエラー.
	 */
	@Override
	public void cancleDBsession(String key) throws FreeWayException,
			FreeWayConnectivityException {
		// Only status 0 is checked here, so no open domain is needed, unlike setClientKey.
		if (status == 0) {
			CheckError.checkStatus(0);
		}

		CheckError.checkClientKey(key);

		try {

			// The same ZSETC command is sent with the key as its only field, followed by
			// Defines.fwNull().
			StringBuffer command = new StringBuffer("ZSETC:");
			command.append(key);
			command.append(Defines.fwNull());

			sendRecivePacket(command.toString());

			if (!isNoError()) {
				fwe = getFreeWayError();
				throw fwe;
			}
			return;
		} catch (IOException e) {
			initAccessFreeWay();
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}
	}

	/**
	 * セッションのステータスを取得.
	 * 
	 * @return 　セータス.(0:未接続,1:ログイン中,2:ドメインオープン中).
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * 開いているドメイン名を取得.
	 * 
	 * @return ドメイン名.
	 */
	public String getOpenDomainName() {
		return openDomainName;
	}

	/**
	 * ライセンス消費回数を取得.
	 * 
	 * @return　使用回数.
	 */
	public int getConsumeLicense() {
		return consumeLicense;
	}

	/**
	 * カーソル情報を取得.
	 * 
	 * @param cursor
	 *            カーソル名.
	 * @return true:接続中 false:未接続.
	 */
	public boolean isOpenCursor(String cursor) {
		// Names whose number falls outside 1 to 8 report false instead of indexing the array.
		int i = getCursorNumber(cursor);
		i--;
		if (0 <= i && 7 >= i) {
			return openCursorArray[i];
		}
		return false;

	}

	/**
	 * カーソル管理配列をお取得.
	 * 
	 * @return カーソル情報配列のコピー
	 */
	public boolean[] getOpenCursorArray() {
		// The array is passed through Commons.getCopyBooleanArray before it is handed out.
		return Commons.getCopyBooleanArray(openCursorArray);
	}

	/**
	 * Execute SQL,fetchの情報を取得するメソッド
	 * 
	 * @see jp.co.melsatix.spnet.freeway.api.jfwc.FreeWayResult
	 */
	public FreeWayResult getFreeWayResult() {
		// Each call wraps the current getFwResult in a new FreeWayResult.
		return new FreeWayResult(getFwResult());
	}

	/**
	 * @return true:ライセンス取得済、false:ライセンス取得前.
	 */
	public boolean isConsumeLicense() {
		// True once at least one FLCIN has succeeded without a matching FLCOU.
		if (consumeLicense < 1) {
			return false;
		}
		return true;
	}

	/**
	 * ドメイン接続状態を取得.
	 * 
	 * @return ture:ドメイン接続 false:ドメイン非接続
	 */
	public boolean isDomainOpen() {
		// Compares with STATUS_FDOPN exactly, so it is false after closeDomain, logout or any
		// IOException.
		if (status == Defines.STATUS_FDOPN) {
			return true;
		}
		return false;
	}

	/**
	 * QTLSTのContinue処理
	 * 
	 * @return TableInformationリスト
	 */
	public List<TableInformation> continueFetchingTableInformation()
			throws FreeWayException, FreeWayConnectivityException {

		if (status == 0) {
			CheckError.checkStatus(0);
		} else if (status < Defines.STATUS_FDOPN) {
			CheckError.checkStatus(1);
		}

		try {
			// Continues a QTLST whose reply left isContinue true; the next part is parsed into
			// table rows exactly as in getTableList.
			sendRecivePacket("QCONT:");

			isContinue = isSqlContinue();
			if (!isNoError()) {
				fwe = getFreeWayError();
				throw fwe;
			}
		} catch (IOException e) {
			initAccessFreeWay();
			fwce = new FreeWayConnectivityException(e);
			throw fwce;
		}

		return getTableInformationList();
	}
}
