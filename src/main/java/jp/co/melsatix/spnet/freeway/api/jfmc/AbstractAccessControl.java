/*
 * Sends manager control commands and turns the reply into exceptions. sendRecvACTRL posts either a
 * two-step ACTRL command or a lone QCONT continuation, then loads the result. After that,
 * checkAndThrowControlUserInformationError reads the received header flags and the SQLCA total
 * count to look for a manager error code.
 */
package jp.co.melsatix.spnet.freeway.api.jfmc;

import java.io.IOException;

import jp.co.melsatix.spnet.freeway.api.AbstractApi;
import jp.co.melsatix.spnet.freeway.exception.FreeWayException;

public class AbstractAccessControl extends AbstractApi {
	
	
	void sendRecvACTRL(String data)
	throws IOException, FreeWayException, ManagerConnectivityException {
		// A QCONT request is sent on its own; any other data goes through the two-packet ACTRL
		// exchange.
		if (!data.equals("QCONT:")) {
			StringBuffer actrl = new StringBuffer("ACTRL:");
			// 1回目はコマンドのみ、2回目はデータを付けて送信します。
			int i = 0;
			while (i < 2) {
				sendRecivePacket(actrl.toString());
				actrl.append(data);
				i++;
			}
		} else {
			sendRecivePacket("QCONT:");
		}
		
		// 結果を取得します。
		setResult();
		
		// 制御情報に割り当てられたエラーチェックを行います。
		if (!isNoError()) {
			throw getFreeWayError();
		}
		checkAndThrowControlUserInformationError();
	}

	
	//　管理ユーザー制御情報に割り当てられたエラーが存在した場合のエラーをスローします。
	void checkAndThrowControlUserInformationError()
	throws ManagerConnectivityException {
		int sqlXX = fwRecvHeader.getFwHeaderSQLXX();
		ManagerConnectivityException mge = null;
		
		// The SQLCA total count holds a manager error code only when flag bit 1 is set and bits 2
		// and 4 are clear. For example, a flag value of 1 qualifies, but 3 or 5 does not.
		if ((sqlXX & 1) == 1 && (sqlXX & 4) != 4 && (sqlXX & 2) != 2) {
			
			// エラーが返ってきている場合処理します。
			int error = getFwResult().getSQLCA().getTotalDataCount();
			
			switch (error) {
			case ManagerConnectivityException.ERROR_CODE_EXIST_USER_UNIX :
			case ManagerConnectivityException.ERROR_CODE_EXIST_USER_WIN :
				mge = 
					new ManagerConnectivityException(error, ManagerConnectivityException.ERROR_MSG_EXIST_USER_UNIX);
				break;
			case ManagerConnectivityException.ERROR_CODE_NO_USER_UNIX :
			case ManagerConnectivityException.ERROR_CODE_NO_USER_WIN :
				mge = 
					new ManagerConnectivityException(error, ManagerConnectivityException.ERROR_MSG_NO_USER_UNIX);
				break;
			default :
				mge =
					new ManagerConnectivityException(error, "管理サーバーでエラーが発生しました。");
				break;
			}
			
			// エラーはありません。
			if (error == 0) {
				return;
			} else {
				throw mge;
			}
		}
	}
	
}
