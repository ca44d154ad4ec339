package jp.co.melsatix.spnet.freeway.api.jfmc;

import java.io.IOException;

import jp.co.melsatix.spnet.freeway.exception.FreeWayException;

/**
  * 管理サーバーへログイン、ログアウトするInterface。<br>
  */
public interface ManagerConectivity {
	
	/**
	  * 管理サーバーへログインする
	  *
	  * @param loginParam 管理サーバーにログインするためのパラメータ（Entity）
	  */
	void login(LoginManagerParameter loginParam) throws ManagerConnectivityException, FreeWayException, IOException;
	
	/**
	  * 管理サーバーにログアウトする。
	  */
	void logout() throws FreeWayException, IOException;
}
