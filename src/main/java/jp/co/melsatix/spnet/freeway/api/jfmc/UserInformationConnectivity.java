package jp.co.melsatix.spnet.freeway.api.jfmc;

import java.util.List;

import jp.co.melsatix.spnet.freeway.exception.FreeWayException;

/**
 * <PRE>
 * ユーザー情報を管理するI/Fとなります。
 * </PRE>
 */
public interface UserInformationConnectivity {


	/**
	 * ユーザーリストを生成します。
	 * @throws FreeWayException
	 * @throws ManagerConnectivityException
	 * @return ユーザーリスト
	 */
	public List<UserParameter> getUserList()
			throws ManagerConnectivityException,FreeWayException;


	/**
	 * ユーザーの追加を行います。
	 * @param parameter ユーザーパラメータ
	 * @throws FreeWayException
	 * @throws ManagerConnectivityException
	 */
	public void addUser(UserParameter parameter)
			throws ManagerConnectivityException,FreeWayException;


	/**
	 * ユーザーのパラメータ更新を行います。
	 * @param parameter ユーザーパラメータ
	 * @throws FreeWayException
	 * @throws ManagerConnectivityException
	 */
	public void updateUser(UserParameter parameter)
			throws ManagerConnectivityException,FreeWayException;

	/**
	 * ユーザーの削除を行います。
	 * @param userName ユーザー名
	 * @throws FreeWayException
	 * @throws ManagerConnectivityException
	 */
	public void deleteUser(String userName)
			throws ManagerConnectivityException,FreeWayException;

}
