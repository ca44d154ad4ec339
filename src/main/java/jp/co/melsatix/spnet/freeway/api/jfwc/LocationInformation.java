package jp.co.melsatix.spnet.freeway.api.jfwc;

/**
 * ドメインの詳細情報を保持します。
 * 
 */
public class LocationInformation {

	/** dbmsの指定（Oracle） */
	public static final int ORACLE = 1;

	/** dbmsの指定（DB2UDB） */
	public static final int DB2UDB = 2;

	/** dbmsの指定（SQL Server） */
	public static final int SQLSERVER = 3;

	/** dbmsの指定（Sybase） */
	public static final int SYBASE = 4;

	/** dbmsの指定（Informix） */
	public static final int INFOMIX = 5;

	/** dbmsの指定（SYPORT） */
	public static final int SYPORT = 6;

	/** dbmsの指定（DB2 for z/OS） */
	public static final int DB2_390 = 7;

	/** dbmsの指定（DB2 for z/OS ラベル形式） */
	public static final int DB2_390_LABEL = 8;

	/** dbmsの指定（DB2 for AS/400） */
	public static final int DB2_400 = 9;

	/** ターゲットマシンの種類（Windows） */
	public static final int WINDOWS = 1;

	/** ターゲットマシンの種類（UNIX） */
	public static final int UNIX = 2;

	/**
	 * dbms holds one of ORACLE to DB2_400 (1 to 9), and osType holds WINDOWS (1) or UNIX (2). The
	 * two sets overlap, so 1 means Oracle in dbms but Windows in osType.
	 */
	private String domainName;	// ドメイン名
	private String domainMemo;	// ドメインメモ
	private String locationName;	// データベース名
	/**
	 * All fields are filled only through package-private setters. Strings stay null and ints stay
	 * 0 until set.
	 */
	private int locationNo;		// データベース番号
	private String host;		// ホスト名
	private String computerName;	// コンピュータ名
	private String service;		// サービス名（インスタンス名）
	/**
	 * 0 is the value until setDbms is called, and it matches none of the dbms constants. The
	 * setter accepts any int without a range check.
	 */
	private int dbms;		// ＤＢ種別
	private String dbSysID;		// セッションID
	private String dbUser;	// 業務ユーザー名
	/**
	 * 0 is the value until set, and it matches neither WINDOWS nor UNIX.
	 */
	private int osType;		// OS種別

	/**
	 * コンストラクタ
	 */
	public LocationInformation() {

	}

	/**
	 * コンピュータ名を取得します。
	 * 
	 * @return		コンピュータ名
	 */
	public String getComputerName() {
		return computerName;
	}

	/**
	 * ＤＢ種別を取得します。
	 * 
	 * @return		ＤＢ種別
	 */
	public int getDbms() {
		return dbms;
	}

	/**
	 * セッションIDを取得します。
	 * 
	 * @return		セッションID
	 */
	public String getDbSysID() {
		return dbSysID;
	}

	/**
	 * 業務ユーザー名を取得します。
	 * 
	 * @return		業務ユーザー名
	 */
	public String getDbUser() {
		return dbUser;
	}

	/**
	 * ドメインメモを取得します。
	 * 
	 * @return		ドメインメモ
	 */
	public String getDomainMemo() {
		return domainMemo;
	}

	/**
	 * ドメイン名を取得します。
	 * 
	 * @return		ドメイン名
	 */
	public String getDomainName() {
		return domainName;
	}

	/**
	 * ホスト名を取得します。
	 * 
	 * @return		ホスト名
	 */
	public String getHost() {
		return host;
	}

	/**
	 * データベース名を取得します。
	 * 
	 * @return		データベース名
	 */
	public String getLocationName() {
		return locationName;
	}

	/**
	 * データベース番号を取得します。
	 * 
	 * @return		データベース番号
	 */
	public int getLocationNo() {
		return locationNo;
	}

	/**
	 * OS種別を取得します。
	 * 
	 * @return		OS種別
	 */
	public int getOsType() {
		return osType;
	}

	/**
	 * サービス名（インスタンス名）を取得します。
	 * 
	 * @return		サービス名
	 */
	public String getService() {
		return service;
	}

	/**
	 * コンピュータ名を設定します。
	 * 
	 * @param _computerName	コンピュータ名
	 */
	void setComputerName(String _computerName) {
		this.computerName = _computerName;
	}

	/**
	 * ＤＢ種別を設定します。
	 * 
	 * @param _dbms	ＤＢ種別
	 */
	void setDbms(int _dbms) {
		this.dbms =  _dbms;
	}

	/**
	 * セッションIDを設定します。
	 * 
	 * @param _dbSysID	セッションID
	 */
	void setDbSysID(String _dbSysID) {
		this.dbSysID = _dbSysID;
	}

	/**
	 * 業務ユーザー名を設定します。
	 * 
	 * @param _dbUser	業務ユーザー名
	 */
	void setDbUser(String _dbUser) {
		this.dbUser = _dbUser;
	}

	/**
	 * ドメインメモを設定します。
	 * 
	 * @param _domainMemo	ドメインメモ
	 */
	void setDomainMemo(String _domainMemo) {
		this.domainMemo = _domainMemo;
	}

	/**
	 * ドメイン名を設定します。
	 * 
	 * @param _domainName	ドメイン名
	 */
	void setDomainName(String _domainName) {
		this.domainName = _domainName;
	}

	/**
	 * ホスト名を設定します。
	 * 
	 * @param _host	ホスト名
	 */
	void setHost(String _host) {
		this.host = _host;
	}

	/**
	 * データベース名を設定します。
	 * 
	 * @param _locationName	データベース名
	 */
	void setLocationName(String _locationName) {
		this.locationName = _locationName;
	}

	/**
	 * データベース番号を設定します。
	 * 
	 * @param _locationNo	データベース番号
	 */
	void setLocationNo(int _locationNo) {
		this.locationNo = _locationNo;
	}

	/**
	 * OS種別を設定します。
	 * 
	 * @param _osType	OS種別
	 */
	void setOsType(int _osType) {
		this.osType = _osType;
	}

	/**
	 * サービス名（インスタンス名）を設定します。
	 * 
	 * @param _service	サービス名（インスタンス名）
	 */
	void setService(String _service) {
		this.service = _service;
	}

}
