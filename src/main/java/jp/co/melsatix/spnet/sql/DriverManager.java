/*
 * Creates a Connection after a login call made with the given user name and password, letting both
 * login exception types pass to the caller.
 */
package jp.co.melsatix.spnet.sql;

import jp.co.melsatix.spnet.freeway.api.jfwc.AccessFreeWay;
import jp.co.melsatix.spnet.freeway.api.jfwc.FreeWayConnectivityException;
import jp.co.melsatix.spnet.freeway.api.jfwc.LoginParameter;
import jp.co.melsatix.spnet.freeway.exception.FreeWayException;

public class DriverManager {

	/**
	 * Each call makes its own Connection, API object and login parameters, so calls share no
	 * state.
	 */
	public static Connection getConnection(String db , String uid , String pwd)
			throws FreeWayException, FreeWayConnectivityException {
		Connection connect = new Connection();
		AccessFreeWay fwApi = new AccessFreeWay();
		LoginParameter param = new LoginParameter();
		param.setUserName(uid);
		param.setPassWord(pwd);
		
		// a failed login is thrown to the caller; no connection is returned
		fwApi.login(param);
		
		// This is the Connection built before the login call, returned as it was constructed.
		return connect;
	}
}
