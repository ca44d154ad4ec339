package jp.co.melsatix.spnet.freeway.api.jfwc;

/**
 * DomainInformationは、ドメイン情報を示すJavaBeanクラスです。
 * ドメイン情報とは、ドメイン名(データベース名)とドメインメモ、
 * ドメインに設定されている利用制限を表す。
 * 
 */
public class DomainInformation {

	/** 利用制限なし */
	public static final int UNRESTRICTED = 0;

	/** 有効期限設定あり */
	public static final int EXPIRATION_DATE = 1;

	/** 有効時間(毎日)設定あり */
	public static final int TIME_RESTRICTION_EVERYDAY = 2;

	/** 有効時間(DAY単位)設定あり */
	public static final int EXPIRATION_DATE_TIME = 3;
	
	/** 無効なドメイン */
	public static final int INVALID_DOMAIN = 4;

	/** ドメイン名(データベース名) */
	private String domainName;

	/** ドメインメモ */
	private String domainMemo;

	/**
	 * 利用制限設定
	 * <ul>
	 * <li>0:無制限</li>
	 * <li>1:有効期限設定あり</li>
	 * <li>2:有効時間設定あり(毎日同じ設定) </li>
	 * <li>3:有効時間設定あり(DAY単位で設定) </li>
	 * </ul>
	 */
	private int switchFlag;

	/**
	 * アプリケーション制限設定
	 * <ul>
	 * <li>0:アプリ制限なし</li>
	 * <li>1:アプリ制限設定</li>
	 * </ul>
	 */
	private int applicationFlag;

	
	/**
	 * Getter:ドメインメモ
	 * @return ドメインメモ
	 */
	public String getDomainMemo() {
		return this.domainMemo;
	}

	/**
	 * Getter:ドメイン名(データベース名)
	 * @return ドメイン名(データベース名)
	 */
	public String getDomainName() {
		return this.domainName;
	}

	/**
	 * Getter:ドメインに設定されている利用制限
	 * @return ドメインに設定されている利用制限
	 */
	public int getSwitchFlag() {
		return this.switchFlag;
	}
	
	/**
	 * Getter:アプリケーション制限設定
	 * @return アプリケーション制限設定
	 */
	public int getApplicationFlag() {
		return this.applicationFlag;
	}

	/**
	 * Setter:ドメイン名(データベース名)
	 * @param domain ドメイン名(データベース名)
	 */
	void setDomainName(String domain) {
		// The setters are package-private, so only this package fills the bean and outside callers
		// can only read it.
		this.domainName = domain;
	}

	/**
	 * Setter:ドメインメモ
	 * @param memo ドメインメモ
	 */
	void setDomainMemo(String memo) {
		this.domainMemo = memo;
	}

	/**
	 * Setter:利用制限設定
	 * @param flag 利用制限設定
	 */
	void setSwitchFlag(int flag) {
		// The flag is stored without a range check, so getSwitchFlag returns whatever int was
		// given here.
		this.switchFlag = flag;
	}

	/**
	 * Setter:アプリケーション制限設定
	 * @param flag アプリケーション制限設定
	 */
	void setApplicationFlag(int flag) {
		// 0 and 1 are the documented values, but nothing enforces them.
		this.applicationFlag = flag;
	}
	
}
