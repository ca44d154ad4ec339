/*
 * Declares the manager-side operations: login, logout, and listing, adding, updating and deleting
 * users. Each of them can fail only with the checked ManagerConnectivityException.
 */
package jp.co.melsatix.spnet.freeway.api.jfmc;

import java.util.List;

/**
  * 管理者情報を取得、設定するInterface。<br>
  */
public interface FreeWayManagerConectivity {

	void login(LoginManagerParameter loginParam) throws ManagerConnectivityException;
	void logout() throws ManagerConnectivityException;
	/**
	 * Returns one UserParameter per user.
	 */
	List<UserParameter> getUserList()throws ManagerConnectivityException;
	void addUser(UserParameter userParam) throws ManagerConnectivityException;
	void updateUser(UserParameter userParam) throws ManagerConnectivityException;
	void deleteUser(String userName) throws ManagerConnectivityException;
}
