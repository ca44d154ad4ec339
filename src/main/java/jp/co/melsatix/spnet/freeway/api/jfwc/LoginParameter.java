/*
 * Mutable holder for everything a login to the server needs: host and port, credentials, packet
 * size, timers, character code, encryption switch, client ID, the kind of user information to
 * fetch, and client identity details such as terminal IP, computer name and MAC addresses. The
 * constructor runs clear(), so each new instance starts from fixed defaults, and callers then
 * overwrite fields through the setters. No setter checks its argument, and every value is stored
 * exactly as given.
 */
package jp.co.melsatix.spnet.freeway.api.jfwc;

/**
 * FreeWayに接続時に必要な情報を保持します。
 * FreeWayのバージョンに依存する情報が格納されています。
 * 
 */
public class LoginParameter {

	/** 暗号化スイッチ（暗号化ON） */
	public static final boolean ENCODE_ON = true;

	/** 暗号化スイッチ（暗号化OFF） */
	public static final boolean ENCODE_OFF = false;

	/** 文字コード（デフォルト（特に指定しない）） */
	public static final int DEFAULT_CODE = 0;
	
	/** 文字コード（シフトJIS） */
	public static final int SJIS_CODE = 1;

	/** パケットサイズ(8K) */
	public static final int PACKET_SIZE_8K = 8192;

	/** ユーザー情報取得種別（ユーザ情報のみ） */
	public static final int USER_INFO = 0;

	/** ユーザー情報取得種別（ユーザ情報＋ロール情報） */
	public static final int ROLE_INFO = 1;

	/** ユーザー情報取得種別（ユーザ情報＋LDAP情報） */
	public static final int LDAP_INFO = 2;

	/** ユーザー情報取得種別（ユーザ情報＋ロール情報＋LDAP情報） */
	public static final int ALL_INFO = 3;

	private String host;			// サーバ名（IPアドレス）
	private int port;				// ポート番号
	private String userName;		// ユーザー名
	private String password;		// パスワード
	/**
	 * Holds PACKET_SIZE_8K (8192) after clear().
	 */
	private int packetSize;		// パケットサイズ
	private int dbTimer;			// データベース問い合わせタイマ
	private int killTimer;		// 接続断問い合わせタイマ
	/**
	 * Expected to hold DEFAULT_CODE (0) or SJIS_CODE (1); clear() sets SJIS_CODE.
	 */
	private int code;				// 文字コード
	private boolean encode;		// 暗号化スイッチ
	private String clientID;		// クライアントID
	/**
	 * Expected to hold USER_INFO (0), ROLE_INFO (1), LDAP_INFO (2) or ALL_INFO (3); clear() sets
	 * USER_INFO.
	 */
	private int userInformationType;	// ユーザー情報取得種別
	private String terminalIP;		// ソースＩＰアドレス
	private String computerName;	// クライアントコンピュータ名
	private String userID;		// クライアントユーザID
	private String workDomain;		// クライアントユーザ所属ドメイン表
	private String macAdd1;		// クライアントマックアドレス１	
	private String macAdd2;		// クライアントマックアドレス２
	private String macAdd3;		// クライアントマックアドレス３
	private String productID;		// プロダクトID
	
	/**
	 * Delegating to clear() keeps the defaults of a new instance identical to those after a reset.
	 */
	public LoginParameter() {
		clear();
	}
	public void setHost(String _host) {
		host = _host;
	}
	
	public void setPort(int _port) {
		port = _port;
	}
	
	public void setUserName(String uName) {
		userName = uName;
	}
	
	public void setPassWord(String pass) {
		password = pass;
	}
	
	public void setPacketSize(int size) {
		packetSize = size;
	}
	
	public void setDBTimer(int _dbTimer) {
		dbTimer = _dbTimer;
	}
	
	public void setKillTimer(int kTimer) {
		killTimer = kTimer;
	}
	
	public void setCode(int _code) {
		code = _code;
	}
	
	public void setEncode(boolean isEncode) {
		encode = isEncode;
	}
	
	public void setClientID(String cID) {
		clientID = cID;
	}
	
	public void setUserInformationType(int uInfo) {
		userInformationType = uInfo;
	}
	
	public void setTerminalIP(String _ip) {
		terminalIP = _ip;
	}
	
	public void setComputerName(String cName) {
		computerName = cName;
	}
	
	public void setUserID(String uID) {
		userID = uID;
	}
	
	public void setWorkDomain(String _workDomain) {
		workDomain = _workDomain;
	}
	
	public void setMacAdd1(String mac1) {
		macAdd1 = mac1;
	}
	
	public void setMacAdd2(String mac2) {
		macAdd2 = mac2;
	}
	
	public void setMacAdd3(String mac3) {
		macAdd3 = mac3;
	}
	
	public void setProductID(String pID) {
		productID = pID;
	}
	
	public String getHost() {
		return host;
	}
	
	public int getPort() {
		return port;
	}
	
	public String getUserName() {
		return userName;
	}
	
	public String getPassWord() {
		return password;
	}
	
	public int getPacketSize() {
		return packetSize;
	}
	
	public int getDBTimer() {
		return dbTimer;
	}
	
	public int getKillTimer() {
		return killTimer;
	}
	
	public int getCode() {
		return code;
	}
	
	public boolean isEncode() {
		return encode;
	}
	
	public String getClientID() {
		return clientID;
	}
	
	public int getUserInformationType() {
		return userInformationType;
	}
	
	public String getTerminalIP() {
		return terminalIP;
	}
	
	public String getComputerName() {
		return computerName;
	}
	
	public String getUserID() {
		return userID;
	}
	
	public String getWorkDomain() {
		return workDomain;
	}
	
	public String getMacAdd1() {
		return macAdd1;
	}
	
	public String getMacAdd2() {
		return macAdd2;
	}
	
	public String getMacAdd3() {
		return macAdd3;
	}
	
	public String getProductID() {
		return productID;
	}
	
	/**
	 * 初期値を設定します（サーバはクリア）。
	 */
	public void clear() {
				
		// Resets all nineteen fields, including the server host and port, so a reused instance
		// needs setHost and setPort again. String fields become empty rather than null, so the
		// getters return non-null text unless a setter has stored null.
		host = "";
		port = 0;
		userName = "";
		password = "";
		userInformationType = USER_INFO;
		terminalIP = "";
		computerName = "";
		userID = "";
		workDomain = "";
		macAdd1 = "";
		macAdd2 = "";
		macAdd3 = "";
		productID = "";
		packetSize = PACKET_SIZE_8K;
		dbTimer = 0;
		killTimer = 0;
		code = SJIS_CODE;
		encode = ENCODE_OFF;
		// The client ID is the only string field with a non-empty default, "FS".
		clientID = "FS";
		
	}
	
}
