/*
 * Logs in to the management server and hands its connection on to control objects. login checks
 * the parameters, opens the socket, prepares the manager header and sends SCONN and then SLOGI.
 * Only a successful login sets status to Defines.STATUS_LOGIN. The three getters require that
 * status and give a new control the same packet, header, data and socket objects, so every control
 * shares one session. logout sends SLOGO and SDISC and closes the socket.
 */
package jp.co.melsatix.spnet.freeway.api.jfmc;

import java.io.IOException;

import jp.co.melsatix.spnet.freeway.api.AbstractApi;
import jp.co.melsatix.spnet.freeway.common.Commons;
import jp.co.melsatix.spnet.freeway.common.Defines;
import jp.co.melsatix.spnet.freeway.exception.FreeWayException;

/**
 * :FreeWayManagerへ接続する為のクラスです。<br>
 * FreeWayManagerから、ユーザー管理機能・ドメイン管理機能<br>
 * を受け取ることができます。<br>
 * それぞれの機能を受け取った後に、ドメインと<br>
 * ユーザーを管理する必要があります。<br>
 * 　<br>
 */
public class AccessFreeWayManager extends AbstractApi {

	private int status = 0;
	
	private ManagerConnectivityException mge;
	
	
	/**
	 * FreeWayManagerにログインします。<br>
	 * <br>
	 * @param _login ログインユーザー情報
	 * @throws ManagerConnectivityException
	 * @throws FreeWayException
	 */
	public void login(LoginManagerParameter _login)
	throws ManagerConnectivityException, FreeWayException {
		
		// These checks run before any socket is opened, so a bad host, port, user name or password
		// fails without network traffic.
		CheckError.checkConnectInformation(
				_login.getHost(),
				_login.getPort(),
				_login.getUserName(),
				_login.getPassWord());
		
		try {
			getConnect(	_login.getHost(), _login.getPort(), true);
		
			// ログインの切り分け処理を行います。
			initUnitedData(SIZE_64);
			// The manager header is copied after initUnitedData(SIZE_64) and before the first packet,
			// so "SCONN:" already carries it.
			fwSendHeader.copyFwHeader(CommonJfmc.MGR_HEADER);

		
			sendRecivePacket("SCONN:");

			// Message type M and encoding are set only after SCONN, so they apply to the login
			// packet and later requests but not to the connect packet.
			fwSendHeader.setFwHeaderMType1("M");
			fwSendHeader.setFwHeaderEncode(true);

			// FreeWayManagerへ初回ログインを行います。
			String data = toFreeWayData(
				_login.getUserName(),
				_login.getPassWord(),
				_login.getHost(), "JPN");
			String commandData = Commons.toStringString("SLOGI:", data);
			sendRecivePacket(commandData);
			
			// A login error reported by the server closes the socket before the error is thrown,
			// and status keeps its previous value.
			if (!isNoError()) {
				disconnect();
				throw getFreeWayError();
			}
		} catch(IOException ioe) {
			// An I/O failure is rethrown as a ManagerConnectivityException that carries only the
			// I/O message.
			mge =
				new ManagerConnectivityException(ioe.getMessage());
			throw mge;
		}
		status = Defines.STATUS_LOGIN;
	}
	
	/**
	 * FreeWayManagerからログアウトします。<br>
	 * Socketの接続も解除されます。<br>
	 * <br>
	 * @throws ManagerConnectivityException
	 */
	public void logout()
	throws ManagerConnectivityException {
		// Calling logout before a successful login throws the login error without sending
		// anything.
		if (status < Defines.STATUS_LOGIN) {
			mge = 
				new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_LOGIN, ManagerConnectivityException.ERROR_MSG_LOGIN);
			throw mge;
		}
		// Status is cleared before sending, so the object counts as logged out afterwards even if
		// SLOGO, SDISC or disconnect fails.
		status = 0;
		try {
			super.sendRecivePacket("SLOGO:");
			super.sendRecivePacket("SDISC:");
			disconnect();
		} catch (FreeWayException fwe) {
			mge =
				new ManagerConnectivityException(
						fwe.getErrorCode(), fwe.getErrorMessage());
			throw mge;
		} catch (IOException ioe) {
			mge =
				new ManagerConnectivityException(ioe.getMessage());
			throw mge;
		}
	}
	
	
	
	/**
	 * FreeWayのコントロールユーザー情報にアクセスします。<br>
	 * FreeWayManagerから情報を取得する為のオブジェクトが返されます。<br>
	 * <br>
	 * @return FreeWayコントロールユーザ情報
	 */
	public ControlUserInformation getControlFreeWayUser()
	throws ManagerConnectivityException {
		if (status < Defines.STATUS_LOGIN) {
			mge = 
				new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_LOGIN, ManagerConnectivityException.ERROR_MSG_LOGIN);
			throw mge;
		}
		// The new control gets the same packet, header and data objects this manager holds, plus
		// its status and socket, so its requests run over this login's session.
		ControlUserInformation user = new ControlUserInformation();
		
		//　ログイン時に準備した情報をコントロールに受け渡します。
		user.fwPacket = fwPacket;
		user.fwSendHeader = fwSendHeader;
		user.fwRecvHeader = fwRecvHeader;
		user.fwData = fwData;
		user.setStatus(status);
		user.setFwSocket(fwSocket);
		
		// A missing socket only prints a message to standard output, and the control is still
		// returned.
		if (user.getFwSocket() == null) {
			System.out.println("Socket is Null!!");
		} else if (user.getFwSocket().getSocket() == null) {
			System.out.println("Socket is Null Really!!!");
		}
		return user;
	}
	
	
	
	/**
	 * フリーウェイドメインにアクセスします。<br>
	 * ドメイン情報を扱うオブジェクトが返されます。<br>
	 * 
	 * @return ドメイン情報及び制御情報を扱うインスタンス
	 */
	public ControlDomainInformation getControlFreeWayDomain()
	throws ManagerConnectivityException {
		if(status < Defines.STATUS_LOGIN) {
			mge = 
				new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_LOGIN, ManagerConnectivityException.ERROR_MSG_LOGIN);
			throw mge;
		}
		
		// The hand-over is the same as for the user control. It passes the login status that
		// getDomainList checks.
		ControlDomainInformation domain = new ControlDomainInformation();
		
		// ログイン時に準備した情報をコントロールに受け渡します。
		domain.fwPacket = fwPacket;
		domain.fwSendHeader = fwSendHeader;
		domain.fwRecvHeader = fwRecvHeader;
		domain.fwData = fwData;
		domain.setStatus(status);
		domain.setFwSocket(fwSocket);
		
		if (domain.getFwSocket() == null) {
			System.out.println("Socket is Null!!");
		} else if (domain.getFwSocket().getSocket() == null) {
			System.out.println("Socket is Null Really!!!");
		}
		return domain;
	}
	
	
	
	/**
	 * FreeWay環境設定を行うクラスにアクセスします。<br>
	 * <br>
	 * 
	 * @return 環境設定を行うサブクラス
	 */
	public ControlProductLicense getSetupFreeWayEnvironment()
	throws ManagerConnectivityException {
		if (status < Defines.STATUS_LOGIN) {
			mge =
				new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_LOGIN, ManagerConnectivityException.ERROR_MSG_LOGIN);
			throw mge;
		}
		
		// Unlike the user and domain controls, this control receives no status value.
		ControlProductLicense env = new ControlProductLicense();
		
		//　ログイン時に準備した情報をコントロールに受け渡します。
		env.fwPacket = fwPacket;
		env.fwSendHeader = fwSendHeader;
		env.fwRecvHeader = fwRecvHeader;
		env.fwData = fwData;
		env.setFwSocket(fwSocket);
		return env;
	}
	
}
