/*
 * Lists, adds, updates and deletes users, and lists the domains related to a user, over the
 * access-control exchange inherited from AbstractAccessControl. Each public operation first checks
 * status, which only setStatus changes, and throws a login error while it is 0. Requests are built
 * with toFreeWayData and sent with sendRecvACTRL. The list operations keep sending continuation
 * requests until the reply header marks the last message, and convert each row by column position.
 * Add and update first validate the user through CheckError, then encode the password with the
 * upper-cased user name as key.
 */
package jp.co.melsatix.spnet.freeway.api.jfmc;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.melsatix.spnet.freeway.common.Commons;
import jp.co.melsatix.spnet.freeway.common.Defines;
import jp.co.melsatix.spnet.freeway.common.DateKit;
import jp.co.melsatix.spnet.freeway.common.Encryption;
import jp.co.melsatix.spnet.freeway.exception.FreeWayException;

/**
  * ユーザー情報制御を操作するスーパークラス。<br>
  *
  * 本クラスは、ユーザー情報をコントロールします。<br>
  * 管理サーバーへアクセスするためには、ログインが必須です。<br>
  */
public class ControlUserInformation extends AbstractAccessControl implements UserInformationConnectivity {
	
	/**
	 * Holds the most recent ManagerConnectivityException built here just before it is thrown; each
	 * failure overwrites it.
	 */
	ManagerConnectivityException mge;
	/**
	 * A new CheckError is made on each add or update; updateUser later reads its history count, so
	 * the password check must run first.
	 */
	CheckError apiError;
	
	/**
	 * Zero means no login has been recorded; any non-zero value from setStatus lets the public
	 * operations run.
	 */
	private int status = 0;
	
	/**
	 * Collects users across as many reply messages as the server sends. After the first request,
	 * each pass adds the rows of the current fwResult. If the received header's MType2 is not
	 * Defines.MSG_LAST, it sends "QCONT:" and reads the next page into the same list. Only
	 * IOException is wrapped; a FreeWayException from the exchange passes through unchanged.
	 */
	@Override
	public List<UserParameter> getUserList() throws ManagerConnectivityException, FreeWayException {
		
		if(status == 0){
			throw new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_LOGIN, ManagerConnectivityException.ERROR_MSG_LOGIN);
		}
		List<UserParameter> userParamList = new ArrayList<UserParameter>();
		try{
			this.sendRecvACTRL("USRLST");
			int out = 0;
			while(out == 0){
				List<List<Object>> dataList = fwResult.getDataList();
				int dataCount = fwResult.getDataCount();
				for(int i = 0; i < dataCount; i++){
					List<Object> data = dataList.get(i);
					userParamList.add(getUserParameter(data));
				}
				if(fwRecvHeader.getFwHeaderMType2().equals(Defines.MSG_LAST)){
					out = 1;
				}else{
					this.sendRecvACTRL("QCONT:");				
				}
			}
		}catch(IOException e){
			mge = new ManagerConnectivityException(e.getMessage());
			throw mge;
		}
		return userParamList;
	}

	/**
	 * Builds a new UserParameter from a row by index 0 to 16. Columns past 16 are ignored, and a
	 * shorter row leaves the later fields at their defaults. Columns 2 and 5 are parsed with no
	 * null check, while columns 7 and 9 fall back to 0 when null.
	 */
	private UserParameter getUserParameter(List<Object> userData){

		int columnCount = userData.size();
		UserParameter userParam = new UserParameter();
		for(int i = 0; i < columnCount; i++){
			String data= (String)userData.get(i);
			if(i == 0){
				userParam.setUserName(data);
			}
			else if(i==1){
				// Decoding uses the user name as its key, so column 0 must be handled before
				// column 1. A password made only of '0' characters is left unset.
				if(this.isEncodePassword(data)){
					userParam.setEncodePassWord(data);
					//パスワードを復号化して取得する。その際にはユーザー名をキーとする。
					byte[] pass = Encryption.getDecodeData(data.getBytes(), data.length(),data.length(), userParam.getUserName());
					userParam.setPassword(new String(pass));
				}		
			}
			else if(i==2){
				userParam.setSqlAuthority(Integer.valueOf(data));
			}
			else if(i==3){
				userParam.setUserLimit(data);
			}
			else if(i==4){
				userParam.setPasswordLimit(data);
			}
			else if(i==5){
				userParam.setLockCount(Integer.valueOf(data));
			}
			else if(i==6){
				userParam.setPasswordHistory(data);
			}
			else if(i==7){
				if(data == null)
					userParam.setLockCancel(0);
				else
					userParam.setLockCancel(Integer.valueOf(data));
			}
			else if(i==8){
				userParam.setUpdateDate(data);
			}
			else if(i==9){
				if(data == null)
					userParam.setPasswordUpdateProhibitionPeriod(0);
				else
					userParam.setPasswordUpdateProhibitionPeriod(Integer.valueOf(data));
			}
			else if(i==10){
				userParam.setUserMemo(data);
			}
			else if(i==11){
				// Only the text "1" turns the flag on; null or any other value leaves it false.
				// Column 13 follows the same rule.
				boolean change = false;
				if(data != null && data.equals("1"))
					change = true;
				userParam.setChangePassword(change);
			}
			else if(i==12){
				userParam.setLastLoginDate(data);
			}
			else if(i==13){
				boolean nextChange = false;
				if(data != null &&data.equals("1"))
					nextChange = true;
				userParam.setNextLoginChangePassword(nextChange);
			}
			else if(i==14){
				// A null value or "0" gives 0; any other value is parsed as a number, so
				// non-numeric text throws NumberFormatException.
				int locked = 0;
				if(data != null &&!data.equals("0")){
					locked = Integer.valueOf(data);
				}
				userParam.setUserLocked(locked);
			}
			else if(i==15){
				// Any non-null value other than "0" grants manager authority.
				boolean mgr = false;
				if(data != null &&!data.equals("0")){
					mgr = true;
				}
				userParam.setAccessManagerAuthority(mgr);
			}
			else if(i==16){
				userParam.setProductCheck(data);
			}
		}
		return userParam;
	}
	
	/**
	 * Returns true when the string is non-empty and at least one byte differs from 0x30, the
	 * character '0'. For example, "" and "000" give false, and "0A0" gives true.
	 */
	private boolean isEncodePassword(String encodePass){
		if(encodePass.length() == 0)
			return false;
		byte[] tmp = encodePass.getBytes();
		boolean flag = false;
		for(int i = 0; i < tmp.length; i++){
			if(tmp[i] != 0x30){
				flag = true;
			}
		}
		if(flag == false)
			return false;
		return true;
	}
	
	/**
	 * The CheckError password check and date check both run before any request is built or sent.
	 */
	@Override
	public void addUser(UserParameter user) throws ManagerConnectivityException, FreeWayException {
		if(status == 0){
			throw new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_LOGIN, ManagerConnectivityException.ERROR_MSG_LOGIN);
		}
		//パスワードチェック		
		apiError = new CheckError();
		apiError.setFwSocket(fwSocket);
		apiError.setSendHeader(fwSendHeader.getFwHeader());
		apiError.checkBasicPasswordSecurity(user);

		//日付制限チェック
		CheckError.checkLimitDate(user);
		
		String mgrAuth = "";
		String sqlAuth = "";
		String nextChange = "";
		String change = "";
		// Only SQL authority 0 to 3 is accepted; anything else ends in the SQL-authority error.
		// Within that range, 1 sends "01", 2 sends "02", and both 0 and 3 send "03".
		if(user.getSqlAuthority() >= 0 && 3 >= user.getSqlAuthority()){
			
			//管理者権限を設定する。
			if(user.canAccessManagerAuthority()){
				mgrAuth = "1";
			}else{
				mgrAuth = "0";
			}
			
			//SQL権限を設定する。			
			if(user.getSqlAuthority() == 1)
				sqlAuth = "01";
			else if(user.getSqlAuthority() == 2)
				sqlAuth = "02";
			else
				sqlAuth = "03";

			//次回ログイン時にパスワード変更フラグを設定する
			if(user.canNextLoginChangePassword())
				nextChange = "1";
			else
				nextChange = "0";

			//パスワード変更可能かを設定する。	
			if(user.canChangePassword())
				change = "1";
			else
				change = "0";
	
			//パスワードを暗号化する。大文字化したユーザー名をキーとする。
			byte[] encPass = null;
			// An empty password sends null in the password field. Otherwise the output buffer is
			// twice the password byte length plus 18; an 8-byte password gives 34.
			if(user.getPassword().length() > 0){
				byte[] upperUser = Commons.toUpperByteArray(user.getUserName().getBytes());
				encPass = Encryption.getEncodeData(user.getPassword().getBytes(), user.getPassword().getBytes().length, (user.getPassword().getBytes().length * 2) + 18, new String(upperUser));
			}

			String encodePass = null;
			if(encPass != null)
				encodePass = new String(encPass);
			int period = user.getPasswordUpdateProhibitionPeriod();
			
			// The argument order sets the field order of the USRADD request. The registration date
			// is the current date from DateKit.
			String send = this.toFreeWayData("USRADD", 
							user.getUserName(), 
							user.getUserMemo(), 
							encodePass, 
							user.getPasswordLimit(), 
							user.getUserLimit(), 
							sqlAuth, 
							DateKit.getNowDate(), 
							String.valueOf(period), 
							change, 
							String.valueOf(user.getLockCount()), 
							user.getPassWordHistory(), 
							nextChange,
							mgrAuth,
							user.getProductCheck());
			try{
				this.sendRecvACTRL(send);
			}catch(IOException e){
				mge = new ManagerConnectivityException(e.getMessage());
				throw mge;
			}			
			this.checkAndThrowControlUserInformationError();
		}else{
			throw new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_SQL_AUTHORITY, ManagerConnectivityException.ERROR_MSG_SQL_AUTHORITY);
		}
	}
	
	/**
	 * A server error in the reply is raised as a FreeWayException and then rewrapped as a
	 * ManagerConnectivityException with the same code and message.
	 */
	@Override
	public void deleteUser(String userName) throws ManagerConnectivityException,
			FreeWayException {
		if(status == 0){
			throw new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_LOGIN, ManagerConnectivityException.ERROR_MSG_LOGIN);
		}				
		String send = toFreeWayData("USRDEL", userName);
		try{
			this.sendRecvACTRL(send);
			if(!this.isNoError()){
				throw this.getFreeWayError();
			}
		}catch(FreeWayException fwe){
			mge = new ManagerConnectivityException(fwe.getErrorCode(), fwe.getErrorMessage());
			throw mge;			
		}catch(IOException e){
			mge = new ManagerConnectivityException(e.getMessage());
			throw mge;
		}
		this.checkAndThrowControlUserInformationError();
	}

	/**
	 * Prepares the same fields as addUser, with two differences. There is no 0 to 3 check on SQL
	 * authority, and the password is encoded even when empty, which gives an 18-byte buffer. The
	 * request also carries the rebuilt password history, a fixed "1" field and the last login
	 * date.
	 */
	@Override
	public void updateUser(UserParameter user)
			throws ManagerConnectivityException, FreeWayException {
		if(status == 0){
			throw new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_LOGIN, ManagerConnectivityException.ERROR_MSG_LOGIN);
		}
		//パスワードチェック		
		apiError = new CheckError();
		apiError.setFwSocket(fwSocket);		
		apiError.setSendHeader(fwSendHeader.getFwHeader());
		apiError.checkBasicPasswordSecurity(user);

		//日付制限チェック
		CheckError.checkLimitDate(user);

		String mgrAuth = "";
		String sqlAuth = "";
		String nextChange = "";
		String change = "";
		//管理者権限を設定する。
		if(user.canAccessManagerAuthority()){
			mgrAuth = "1";
		}else{
			mgrAuth = "0";
		}
		//SQL権限を設定する。			
		if(user.getSqlAuthority() == 1)
			sqlAuth = "01";
		else if(user.getSqlAuthority() == 2)
			sqlAuth = "02";
		else
			sqlAuth = "03";

		//次回ログイン時にパスワード変更フラグを設定する
		if(user.canNextLoginChangePassword())
			nextChange = "1";
		else
			nextChange = "0";

		//パスワード変更可能かを設定する。	
		if(user.canChangePassword())
			change = "1";
		else
			change = "0";

		//パスワードを暗号化する。大文字化したユーザー名をキーとする。
		byte[] upperUser = Commons.toUpperByteArray(user.getUserName().getBytes());
		// This one encoded value is used both as the password field and as the new entry in the
		// history.
		byte[] encPass = Encryption.getEncodeData(user.getPassword().getBytes(), user.getPassword().getBytes().length, (user.getPassword().getBytes().length * 2) + 18, new String(upperUser));

		//暗号化したパスワードをもとにパスワードの履歴を作成し、送信に渡す。
		String history = this.getPasswordHistory(user, new String(encPass), apiError.getHistoryCount());
		int period = user.getPasswordUpdateProhibitionPeriod();
		String lockCount = String.valueOf(user.getLockCount());
		
		String send = this.toFreeWayData("USRUPD", 
				user.getUserName(), 
				user.getUserMemo(), 
				new String(encPass), 
				user.getPasswordLimit(), 
				user.getUserLimit(), 
				sqlAuth, 
				DateKit.getNowDate(), 
				String.valueOf(period), 
				change, 
				lockCount, 
				history,
				"1",
				user.getLastLoginDate(),
				nextChange,
				mgrAuth,
				user.getProductCheck());
		try{
			this.sendRecvACTRL(send);
		}catch(FreeWayException fwe){
			mge = new ManagerConnectivityException(fwe.getErrorCode(), fwe.getErrorMessage());
			throw mge;			
		}catch(IOException e){
			mge = new ManagerConnectivityException(e.getMessage());
			throw mge;
		}
		this.checkAndThrowControlUserInformationError();
	}
	
	/**
	 * Returns "" when historyCount is 0. Otherwise it joins the new encoded password to the stored
	 * history with '/', using the server kind from the last received header. For example, with
	 * stored "A" and new "B", a non-"UU" server gets "A/B" and a "UU" server gets "B/A". An empty
	 * stored history gives "B/" in both cases.
	 */
	private String getPasswordHistory(UserParameter user, String encodePassword, int historyCount){
		String history = "";
		if(historyCount != 0){
			//サーバーがUU以外の場合
			if(!this.fwRecvHeader.getFwHeaderServerKind().equals("UU"))
			{
				if(user.getPassWordHistory().length() == 0){
					StringBuffer buff = new StringBuffer(encodePassword);
					buff.append("/");
					history = buff.toString();
				}else{
					StringBuffer buff = new StringBuffer(user.getPassWordHistory());
					buff.append("/");
					buff.append(encodePassword);
					history = buff.toString();
				}
			}else{
				StringBuffer buff = new StringBuffer(encodePassword);
				buff.append("/");
				buff.append(user.getPassWordHistory());
				history = buff.toString();
			}
		}
		return history;
	}

	/**
	 * ユーザーと関連づいたドメイン一覧を取得する。
	 *
 	 * @param userName ユーザーID
 	 */ 
	
	public List<DomainParameter> getRelatedDomainList(String userName) throws ManagerConnectivityException,
	FreeWayException{
		// Uses the same login check and paging loop as getUserList. Here a FreeWayException from
		// the exchange is rewrapped as ManagerConnectivityException with its code and message.
		if(status == 0){
			throw new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_LOGIN, ManagerConnectivityException.ERROR_MSG_LOGIN);
		}
		
		String send = this.toFreeWayData("URDLST", userName);
		List<DomainParameter> domainParamList = new ArrayList<DomainParameter>();
		try{
			this.sendRecvACTRL(send);
			//全部のデータを取得する。
			int out = 0;
			while(out == 0){
				List<List<Object>> dataList = fwResult.getDataList();
				int dataCount = fwResult.getDataCount();
				for(int i = 0; i < dataCount; i++){
					List<Object> data = dataList.get(i);
					domainParamList.add(this.getDomainParameter(data));
				}
				if(fwRecvHeader.getFwHeaderMType2().equals(Defines.MSG_LAST)){
					out = 1;
				}else{
					this.sendRecvACTRL("QCONT:");				
				}
			}
		}catch(FreeWayException fwe){
			mge = new ManagerConnectivityException(fwe.getErrorCode(), fwe.getErrorMessage());
			throw mge;			
		}catch(IOException e){
			mge = new ManagerConnectivityException(e.getMessage());
			throw mge;
		}
		this.checkAndThrowControlUserInformationError();
		return domainParamList;
	}

	/**
	 * Columns 0 to 5 are copied as text. Columns 6 and 7 are parsed only when non-null and
	 * otherwise stay 0. applicationFlag is not read from the row.
	 */
	private DomainParameter getDomainParameter(List<Object> domainData){
		int columnCount = domainData.size();
		DomainParameter domainParam = new DomainParameter();
		for(int i = 0; i < columnCount; i++){
			String data= (String)domainData.get(i);
			if(i == 0){
				domainParam.setDomainName(data);
			}
			else if(i==1){
				domainParam.setDomainMemo(data);
			}
			else if(i==2){
				domainParam.setStartDate(data);
			}
			else if(i==3){
				domainParam.setEndDate(data);
			}
			else if(i==4){
				domainParam.setStartTime(data);
			}
			else if(i==5){
				domainParam.setEndTime(data);
			}
			else if(i==6){
				if(data != null)
					domainParam.setSwitchFlag(Integer.valueOf(data));
			}
			else if(i==7){
				if(data != null)
					domainParam.setDomainStatus(Integer.valueOf(data));
			}
		}
		return domainParam;
	}
	
	/**
	 * Package-private, so only code in this package can mark the object as logged in or out.
	 */
	void setStatus(int _status){
		this.status = _status;
	}
}
