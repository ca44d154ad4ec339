package jp.co.melsatix.spnet.freeway.api.jfmc;

import jp.co.melsatix.spnet.freeway.api.AbstractApi;
import jp.co.melsatix.spnet.freeway.exception.FreeWayException;

/**
 * ライセンス取得を操作するスーパークラス。<br>
 *
 * 本クラスは、ライセンス取得をコントロールします。<br>
 * 管理サーバーへアクセスするためには、{@link LoginManagerPasswordLogin#LoginManagerPasswordLogin(String,String,String)}へのログインがが必須です。
 */
public class ControlProductLicense extends AbstractApi {

	// ****************************************
	// * メンバ変数
	// ****************************************

	/**
	  * マシン番号を設定/取得する変数。<br>
	  */
	String machineNO;

	/**
	  * 申請番号を設定/取得する変数。<br>
	  */
	String contractNO;
	
	/**
	  * 証明書番号を設定/取得する変数。<br>
	  */
	String AttenstationNO;

	/**
	  * プロダクトコードを設定/取得する変数。<br>
	  */
	String productCode;

	/**
	  * ライセンスのサポート数を設定/取得する変数。<br>
	  */
	int contract;

	/**
	  * 接続方式を設定/取得する変数。<br>
	  */
	int connectType;

	/**
	  * ライセンス取得対象のDBMSの種類を設定/取得する変数。<br>
	  */
	String dbms;

	/**
	  * 試用期限（経過年月日）を設定/取得する変数。<br>
	  */
	int trialDate;

	/**
	  * OSの種別を設定/取得する変数。<br>
	  */
	int osType;
	
	/**
	  * インストール日付を設定/取得する変数。<br>
	  */
	int installDate;

	// ****************************************
	// * メソッド
	// ****************************************

	/**
	 * 証明書番号を取得する。<br>
	 *
	 * @return 証明書番号
	 */
	public String getAttenstationNO()
	{
		return AttenstationNO;
	}

	/**
	 * 証明書番号を設定する。<br>
	 *
	 * @param attenstationNO 証明書番号
	 */
	public void setAttenstationNO(String attenstationNO)
	{
		this.AttenstationNO = attenstationNO;
	}

	/**
	 * 接続方式を取得する。<br>
	 *
	 * @return 接続方式
	 */
	public int getConnectType()
	{
		return(this.connectType);
	}
	
	/**
	 * 接続方式を設定する。<br>
	 *
	 * @param connectType 接続方式
	 */
	public void setConnectType(int connectType)
	{
		this.connectType = connectType;
	}

	/**
	 * ライセンスのサポート数を取得する。<br>
	 *
	 * @return ライセンスのサポート数
	 */
	public int getContract()
	{
		return(this.contract);
	}

	 /**
	  * ライセンスのサポート数を設定する。<br>
	  *
	  * @param contract ライセンスのサポート数
	  */
	public void setContract(int contract)
	{
		this.contract = contract;
	}

	 /**
	  * 申請番号を取得する。<br>
	  *
	  * @return 申請番号
	  */
	public String getContractNO()
	{
		return(contractNO);
	}

	 /**
	  * 申請番号を設定する。<br>
	  *
	  * @param contractNO 申請番号
	  */
	public void setContractNO(String contractNO)
	{
		this.contractNO = contractNO;
	}

	 /**
	  * ライセンス取得対象のDBMSの種類を取得する。<br>
	  *
	  * @return ライセンス取得対象のDBMSの種類
	  */
	public String getDbms()
	{
		return(this.dbms);
	}
	
	 /**
	  * ライセンス取得対象のDBMSの種類を設定する。<br>
	  *
	  * @param dbms ライセンス取得対象のDBMSの種類
	  */
	public void setDbms(String dbms)
	{
		this.dbms = dbms;
	}

	 /**
	  * インストール日付を取得する。<br>
	  *
	  * @return インストール日付
	  */
	public int getInstallDate()
	{
		return(this.installDate);
	}
	
	 /**
	  * インストール日付を設定する。<br>
	  *
	  * @param installDate インストール日付
	  */
	public void setInstallDate(int installDate)
	{
		this.installDate = installDate;
	}

	 /**
	  * マシン番号を取得する。<br>
	  *
	  * @return マシン番号
	  */
	public String getMachineNO()
	{
		return(machineNO);
	}

	 /**
	  * マシン番号を設定する。<br>
	  *
	  * @param machineNO マシン番号
	  */
	public void setMachineNO(String machineNO)
	{
		this.machineNO = machineNO;
	}

	 /**
	  * OSの種別を取得する。<br>
	  *
	  * @return OSの種別
	  */
	public int getOsType()
	{
		return(this.osType);
	}
	
	 /**
	  * OSの種別を設定する。<br>
	  *
	  * @param osType OSの種別
	  */
	public void setOsType(int osType)
	{
		this.osType = osType;
	}

	 /**
	  * プロダクトコードを取得する。<br>
	  *
	  * @return プロダクトコード
	  */
	public String getProductCode()
	{
		return(productCode);
	}

	 /**
	  * プロダクトコードを設定する。<br>
	  *
	  * @param productCode プロダクトコード
	  */
	public void setProductCode(String productCode)
	{
		this.productCode = productCode;
	}

	 /**
	  * 試用期限（経過年月日）を取得する。<br>
	  *
	  * @return 試用期限（経過年月日）
	  */
	public int getTrialDate()
	{
		return(this.trialDate);
	}
	
	 /**
	  * 試用期限（経過年月日）を設定する。<br>
	  *
	  * @param trialDate 試用期限（経過年月日）
	  */
	public void setTrialDate(int trialDate)
	{
			this.trialDate = trialDate;
	}

	/**
	  * ライセンスを取得する。<br>
	  */
	public void execToGetProductLicense()
	{
		try{
		super.sendRecivePacket("SGCON:");
		if(!isNoError()){
			FreeWayException fwe = getFreeWayError();
			throw fwe;
		}

		}catch(Exception e){
		}
	}

}
