/*
 * Reads the domains registered on the management server. getDomainList sends a DOMLST control
 * request and turns each returned row into a DomainParameter by column position. It keeps
 * requesting continuation batches until the reply is marked as the last one.
 */
package jp.co.melsatix.spnet.freeway.api.jfmc;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.melsatix.spnet.freeway.common.Defines;
import jp.co.melsatix.spnet.freeway.exception.FreeWayException;

/**
 * フリーウェイドメインを制御するクラスです。<br>
 * サーバー上に既に存在するドメインの情報を取得します。<br>
 */
public class ControlDomainInformation extends AbstractAccessControl {
	
	ManagerConnectivityException mge;
	
	CheckError apiError;
	
	private int status = 0;
	
	
	/**
	 * 登録されたドメインのリストを取得します。<br>
	 * @return List ドメイン詳細情報一覧
	 * @throws ManagerConnectivityException
	 * @throws FreeWayException
	 */
	public List<DomainParameter> getDomainList()
	throws ManagerConnectivityException, FreeWayException{
		// status is 0 until setStatus passes in a login status, so a domain control created
		// without one refuses to run.
		if(status == 0) {
			throw new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_LOGIN, ManagerConnectivityException.ERROR_MSG_LOGIN);
		}
		List<DomainParameter> domainParamList = new ArrayList<DomainParameter>();
		
		try {
			// まずは対象全てのドメインを選択します。
			sendRecvACTRL("DOMLST");
			int out = 0;
			int i;
			// Each reply batch is appended in order. While the header's second message type is not
			// Defines.MSG_LAST, a QCONT request fetches the next batch.
			while (out == 0) {
				List<List<Object>> dataList = fwResult.getDataList();
				int dataCount = fwResult.getDataCount();
				for (i = 0; i < dataCount; i++) {
					List<Object> data = dataList.get(i);
					domainParamList.add(getDomainParameter(data));
				}
				if (fwRecvHeader.getFwHeaderMType2().equals(Defines.MSG_LAST)) {
					out = 1;
				} else {
					sendRecvACTRL("QCONT:");
				}
			}
		} catch(IOException e) {
			mge =
				new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_CONNECT_MANAGER, ManagerConnectivityException.ERROR_MSG_CONNECT_MANAGER);
			throw mge;
		}
		return domainParamList;
	}
	
	// DomainParameterを生成します。
	private DomainParameter getDomainParameter(List<Object> domainData) {
		// Columns map by position: 0 is the name, 1 the memo, 2 to 5 the start and end dates and
		// times, 6 the flag and 7 the status. Extra columns are ignored, and missing ones leave
		// their fields unset. Every value is cast to String, and a null flag or status is not
		// parsed.
		int columnCount = domainData.size();
		// ドメイン詳細情報に割り当てます。
		DomainParameter domainParam = new DomainParameter();
		int i;
		for (i = 0; i < columnCount; i++) {
			String data = (String)domainData.get(i);
			if (i == 0) {
				// ドメイン名です。
				domainParam.setDomainName(data);
			} else if (i == 1) {
				// ドメインのメモです
				domainParam.setDomainMemo(data);
			} else if (i == 2) {
				domainParam.setStartDate(data);
			} else if (i == 3) {
				domainParam.setEndDate(data);
			} else if (i == 4) {
				domainParam.setStartTime(data);
			} else if (i == 5) {
				domainParam.setEndTime(data);
			} else if (i == 6) {
				// ドメインごとのフラグ
				if (data != null) {
					domainParam.setSwitchFlag(Integer.valueOf(data));
				}
			} else if (i == 7){
				// ドメインのステータス
				if (data != null) {
					domainParam.setDomainStatus(Integer.valueOf(data));
				}
			} 
		}
		return domainParam;
	}
	
	
	/**
	 * AccessFreeWayManager calls this with its current login status.
	 */
	void setStatus(int _status) {
		status = _status;
	}
}
