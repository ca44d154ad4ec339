/*
 * Connects to the management server with a user name and password of at most 20 characters each,
 * and shares the resulting session with control objects. login sends SCONN with the manager
 * header, then the encoded SLOGI request, and sets status to Defines.STATUS_LOGIN on success. The
 * getters make no login check and pass on the current state.
 */
package jp.co.melsatix.spnet.freeway.api.jfmc;

import java.io.IOException;

import jp.co.melsatix.spnet.freeway.api.AbstractApi;
import jp.co.melsatix.spnet.freeway.common.Commons;
import jp.co.melsatix.spnet.freeway.common.Defines;
import jp.co.melsatix.spnet.freeway.exception.FreeWayException;

/**
 * 管理サーバー接続用のクラスです。<br>
 * コントロールユーザー情報を取得したい場合に利用します。<br>
 */


public class AccessManager extends AbstractApi implements ManagerConectivity {
	
	/**
	 * ログイン時の情報を格納します。<br>
	 * 未ログインを0、ログイン成功を1とします。
	 */
	private int status = 0;

	
	/**
	 * 管理サーバーへ送信する際のヘッダです。<br>
	 */
	private static final byte[] MGR_HEADER = "FM11090000000064------1000000N-----000000000000                 ".getBytes();
	
	
	/**
	 * 管理サーバーへコネクションを行います。<br>
	 * コネクションを行う際には管理サーバーのIPもしくはホストを、<br>
	 * 管理サーバーのポートを、ログインユーザーを、ログインユーザのパスワードを設定する必要があります。<br>
	 * 　<br>
	 * @param _login コネクション用ユーザー情報
	 * @throws ManagerConnectivityException 管理サーバーへの接続エラー
	 */
	@Override
	public void login(LoginManagerParameter _login)
	throws ManagerConnectivityException, FreeWayException {
		
		// A user name longer than 20 characters fails with the user-name error before the password
		// is looked at. The password then faces the same 20-character limit.
		if (0 <= _login.getUserName().length() && 20 >= _login.getUserName().length()) {
			if (0 <= _login.getPassWord().length() && 20 >= _login.getPassWord().length()) {
				
				try {
					// 管理サーバーへ接続します。
					getConnect(	_login.getHost(), _login.getPort(), true);
				
					// ヘッダを設定します。
					initUnitedData(SIZE_64);
					// The header must be copied after initUnitedData(SIZE_64) prepares the buffers
					// and before SCONN, so that the connect packet already carries it.
					fwSendHeader.copyFwHeader(MGR_HEADER);
			
					super.sendRecivePacket("SCONN:");

					String data =
						toFreeWayData(_login.getUserName(), _login.getPassWord(), _login.getHost(), "JPN");
					String commandData = Commons.toStringString("SLOGI:", data);
					// Encoding is switched on after SCONN, so only the login packet and later
					// packets are encoded.
					fwSendHeader.setFwHeaderEncode(true);
					super.sendRecivePacket(commandData);
				
					if (!isNoError()) {
						disconnect();
						throw getFreeWayError();
					} 
				
				} catch (IOException e) {
					// Any I/O failure during connect or login is reported as the fixed
					// connect-manager error, and the original message is dropped.
					throw new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_CONNECT_MANAGER, ManagerConnectivityException.ERROR_MSG_CONNECT_MANAGER);
				}
				// This line is reached only when nothing was thrown, so a failed login leaves
				// status at its previous value.
				status = Defines.STATUS_LOGIN;
			} else {
				throw new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_PASSWORD, ManagerConnectivityException.ERROR_MSG_PASSWORD);
			}
		} else {
			throw new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_USER_NAME, ManagerConnectivityException.ERROR_MSG_USER_NAME);
		}
	}
	
	
	
	/**
	 * 管理サーバーからログアウトします。<br>
	 * 処理中のエラーは無視されます。<br>
	 * Socket自体も閉じられます。<br>
	 */
	@Override
	public void logout() {
		// All errors are ignored. status is reset first, so getControlUserInformation afterwards
		// hands out status 0.
		status = 0;
		try {
			super.sendRecivePacket("SLOGO:");
			super.sendRecivePacket("SDISC:");
			disconnect();
		} catch ( Exception e ) {
		}
	}
	
	
	
	/**
	 * コントロールユーザー情報を取得します。<br>
	 * 管理サーバーにログイン後に使用することが可能です。<br>
	 * @return コントロールユーザー情報
	 */
	public ControlUserInformation getControlUserInformation() {
		
		// No login check is made here. Before login or after logout, the control receives status 0
		// along with whatever socket this object holds.
		ControlUserInformation user = new ControlUserInformation();
		
		// ログイン時に準備した情報をコントロールに受け渡します。
		user.fwPacket = fwPacket;
		user.fwSendHeader = fwSendHeader;
		user.fwRecvHeader = fwRecvHeader;
		user.fwData = fwData;
		user.setFwSocket(fwSocket);
		user.setStatus(status);
		
		return user;
	}
	
	
	
	/**
	 * 環境設定とライセンスの制御を行うサブクラスにアクセスします。<br>
	 *
	 * @return 環境設定を行うサブクラス
	 */
	public ControlProductLicense getSetupFreeWayEnvironment() {
		// The environment control gets the same shared packet, headers, data and socket, but no
		// status.
		ControlProductLicense env = new ControlProductLicense();
		
		// ログイン時に準備した情報をコントロールに受け渡します。
		env.fwPacket = fwPacket;
		env.fwSendHeader = fwSendHeader;
		env.fwRecvHeader = fwRecvHeader;
		env.fwData = fwData;
		env.setFwSocket(fwSocket);
		return env;
	}
	
	
}
