/*
 * Reads the server's basic password-security settings into one PasswordSecurityParameter kept by
 * the instance. getBasicPassworSecutiry sends the request through AbstractApi and throws the
 * server's FreeWayException if the reply reports an error. Otherwise it loads the result and reads
 * the first row by column position. An IOException during the exchange becomes a
 * ManagerConnectivityException.
 */
package jp.co.melsatix.spnet.freeway.api.jfmc;

import java.io.IOException;
import java.util.List;

import jp.co.melsatix.spnet.freeway.api.AbstractApi;
import jp.co.melsatix.spnet.freeway.api.ApiResult;
import jp.co.melsatix.spnet.freeway.exception.FreeWayException;

/**
  * パスワードセキュリティ設定制御を操作するスーパークラス。<br>
  *
  * 本クラスは、パスワードセキュリティ設定をコントロールします。<br>
  * 管理サーバーへアクセスするためには、{@link LoginManagerPasswordLogin#LoginManagerPasswordLogin(String,String,String)}へのログインがが必須です。
  */
public class ControlPasswordSecutiry extends AbstractApi {

	ManagerConnectivityException mge;
	
	/**
	  * パスワードセキュリティ情報を保持するEntity。<br>
	  */
	PasswordSecurityParameter pwSecParam = new PasswordSecurityParameter();

	/**
	  * ControlPasswordSecutiryを初期化する。<br>
	  */
	void initControlPasswordSecutiry()
	{
		// Sizes the inherited buffer to SIZE_64.
		initUnitedData(SIZE_64);
	}

	/**
	  * 基本パスワードセキュリティ情報を取得する。<br>
	  */
	public PasswordSecurityParameter getBasicPassworSecutiry()
	throws ManagerConnectivityException, FreeWayException{
		try{
			super.sendRecivePacket("SPWSC:");
			fwSendHeader.setFwHeaderMType1("M");
			fwSendHeader.setFwHeaderEncode(true);
			if(!isNoError()){
				throw getFreeWayError();
			}
			
			super.setResult();
			ApiResult result = super.getFwResult();
			List<List<Object>> datas = result.getDataList();
			int count = result.getColumnCount();
			// Only row 0 is read. Columns 0 to 6 fill the seven fields in order: "ON" gives true,
			// any other text gives false, and the rest are parsed by Integer.valueOf. Columns past
			// 6 are ignored.
			for(int i = 0; i < count; i++){
				String tmp = (String)datas.get(0).get(i);
				if(i == 0){
					pwSecParam.isPasswordSecurity = tmp.equals("ON");
				}
				if(i == 1){
					pwSecParam.lockCount = Integer.valueOf(tmp);
				}
				if(i == 2){
					pwSecParam.passwordLength = Integer.valueOf(tmp);
				}
				if(i == 3){
					pwSecParam.isPasswordComplexity = tmp.equals("ON");
				}
				if(i == 4){
					pwSecParam.passwordUpdateProhibitionPeriod = Integer.valueOf(tmp);
				}
				if(i == 5){
					pwSecParam.passwordHistoryCount = Integer.valueOf(tmp);
				}
				if(i == 6){
					pwSecParam.canPasswordSameUser = tmp.equals("ON");
				}
			}
		}catch(IOException e){
			mge = new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_CONNECT_MANAGER, ManagerConnectivityException.ERROR_MSG_CONNECT_MANAGER);
			throw mge;
		}
		// The same pwSecParam object is returned on every call, so a later call overwrites values
		// an earlier caller still holds.
		return pwSecParam;
	}

}
