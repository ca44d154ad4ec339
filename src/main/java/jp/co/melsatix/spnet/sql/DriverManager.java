package jp.co.melsatix.spnet.sql;

import jp.co.melsatix.spnet.freeway.api.jfwc.AccessFreeWay;
import jp.co.melsatix.spnet.freeway.api.jfwc.FreeWayConnectivityException;
import jp.co.melsatix.spnet.freeway.api.jfwc.LoginParameter;
import jp.co.melsatix.spnet.freeway.exception.FreeWayException;

public class DriverManager {

	public static Connection getConnection(String db , String uid , String pwd) {
		Connection connect = new Connection();
		AccessFreeWay fwApi = new AccessFreeWay();
		LoginParameter param = new LoginParameter();
		
		try {
			fwApi.login(param);
		} catch (FreeWayException | FreeWayConnectivityException e) {
			// a failed login is ignored; the connection is returned regardless
		}
		
		return connect;
	}
}
