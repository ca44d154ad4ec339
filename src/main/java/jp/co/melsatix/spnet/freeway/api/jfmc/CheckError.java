/*
 * Checks values for the management server and reports each failure as a
 * ManagerConnectivityException with a fixed code. Connection values are checked in the order host,
 * port, user name, password. New-user passwords are also checked against rules fetched from the
 * server through a ControlPasswordSecutiry instance. Expiry dates must be eight digits, form a
 * real calendar day and not lie in the past.
 */
package jp.co.melsatix.spnet.freeway.api.jfmc;

import java.util.Calendar;
import java.util.GregorianCalendar;

import jp.co.melsatix.spnet.freeway.api.ApiError;
import jp.co.melsatix.spnet.freeway.communication.socket.AbstractSocket;
import jp.co.melsatix.spnet.freeway.exception.FreeWayException;

public class CheckError extends ApiError{
	/**
	 * Holds the last exception created by any instance or static check, and it is shared by all
	 * callers.
	 */
	static ManagerConnectivityException mge;

	/**
	 * This socket is passed to pwSec, so it must be set before checkBasicPasswordSecurity runs.
	 */
	AbstractSocket fwSocket;
	
	ControlPasswordSecutiry pwSec;
	
	/**
	 * Holds the password history count from the last server fetch. It stays 0 until
	 * checkBasicPasswordSecurity gets the settings.
	 */
	private int historyCount;
	
	// fwSocketをセットします。
	void setFwSocket(AbstractSocket _fwSocket) {
		this.fwSocket = _fwSocket;
	}
	
	// パスワードの履歴数をゲットします。
	int getHistoryCount() {
		return historyCount;
	}
	
	
	/**
	 * This must run before checkBasicPasswordSecurity, which fetches the password security
	 * settings, including the password history count, through pwSec.
	 */
	void setSendHeader(byte[] header) {
		pwSec = new ControlPasswordSecutiry();
		pwSec.initControlPasswordSecutiry();
		pwSec.fwSendHeader.copyFwHeader(header);
	}
	
	/**
	 * FreeWay Managerにコネクションする為のパラメーターをチェックします。<br>
	 * @param host　接続先のホストもしくはIP
	 * @param port　接続先のポート番号
	 * @param userName　ユーザー名
	 * @param password　パスワード
	 * @throws ManagerConnectivityException
	 */
	static void checkConnectInformation(String host, int port, String userName, String password)
	throws ManagerConnectivityException {
		// Only the first failing check is reported. For example, a bad host and a bad port
		// together yield only the host error.
		if(!checkHost(host)) {
			mge =
				new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_NO_HOST, ManagerConnectivityException.ERROR_MSG_NO_HOST);
			throw mge;
		} else if (!checkPort(port)) {
			mge = 
				new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_NO_PORT, ManagerConnectivityException.ERROR_MSG_NO_PORT);
			throw mge;
		} else if (!checkUserName(userName)) {
			mge = 
				new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_USER_NAME, ManagerConnectivityException.ERROR_MSG_USER_NAME);
			throw mge;
		} else if (!checkPassword(password)) {
			mge =
				new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_PASSWORD, ManagerConnectivityException.ERROR_MSG_PASSWORD);
			throw mge;
		}
	}
	
	/**
	 * パスワードの複雑性、桁数等のチェックを行います。
	 * @param user　ログインユーザー情報
	 * @throws ManagerConnectivityException
	 */
	void checkBasicPasswordSecurity(UserParameter user)
	throws ManagerConnectivityException, FreeWayException {
		if (!checkUserName(user.getUserName())) {
			mge =
				new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_USER_NAME, ManagerConnectivityException.ERROR_MSG_USER_NAME);
			throw mge;
		} else if (!checkPassword(user.getPassword())) {
			mge =
				new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_PASSWORD, ManagerConnectivityException.ERROR_MSG_PASSWORD);
			throw mge;
		}
		// The settings request runs over this object's socket. The history count is stored even
		// when the server reports that password security is off.
		pwSec.setFwSocket(this.fwSocket);
		// まずはサーバーからセキュリティ情報を取得します。
		PasswordSecurityParameter secParam = pwSec.getBasicPassworSecutiry();
		// パスワード履歴数を設定します。
		historyCount = secParam.getPasswordHistoryCount();
		
		// 基本セキュリティ機能がかけられていればパスワード規約をチェックします。
		if (secParam.isPasswordSecurity()) {
			// パスワードの文字種類をチェックします。
			if (secParam.isPasswordComplexity()) {
				if (!isPasswordComplexity(user.getPassword())) {
					mge =
						new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_COMPLEXITY, ManagerConnectivityException.ERROR_MSG_COMPLEXITY);
					throw mge;
				}
			}
			
			// パスワードの長さをチェックします。
			if (secParam.getPasswordLength() > 0) {
				// Length is counted in bytes of the platform default encoding, so one multibyte
				// character counts more than once toward the minimum.
				if (user.getPassword().getBytes().length < secParam.getPasswordLength()) {
					mge =
						new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_LEGTH, ManagerConnectivityException.ERROR_MSG_LENGTH);
					throw mge;
				}
			}
			
			// パスワードとユーザー名が一緒ではないか再度チェックします。
			if (!secParam.canPasswordSameUser) {
				// The comparison is case-sensitive, so a password that differs from the user name
				// only in letter case passes this check.
				if(user.getUserName().equals(user.getPassword())) {
					mge =
						new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_SAME_USER, ManagerConnectivityException.ERROR_MSG_SAME_USER);
					throw mge;
				}
			}
			
		}
	}

	// パスワードの複雑性をチェックします。
	private static boolean isPasswordComplexity(String _pass) {
		// Upper-casing first lets lowercase letters count as letters. Bytes 0x30 to 0x39 count as
		// digits and 0x41 to 0x5A as letters; all other bytes are ignored. For example, abc1
		// passes, while abcd and 1234 both fail.
		byte[] pass = _pass.toUpperCase().getBytes();
		
		boolean alpha = false;
		boolean digit = false;
		
		for (int i = 0; i < pass.length; i++) {
			int tmp = pass[i] & 0xff;
			if(tmp < 0x3a && 0x30 <= tmp) {
				digit = true;
			} else if (tmp < 0x5b && 0x41 <= tmp) {
				alpha = true;
			}
		}
		
		if (digit && alpha) {
			return true;
		} else {
			return false;
		}
	}
	
	
	
	/**
	 * 有効期限を設定する場合の日付けチェックを行います。
	 * @param user　ログインユーザー情報
	 * @throws ManagerConnectivityException
	 */
	static void checkLimitDate(UserParameter user)
	throws ManagerConnectivityException {
		// An empty limit means no expiry and is not checked. The password limit is checked before
		// the user limit.
		if (user.getPasswordLimit().length() > 0) {
			if(!checkDateFormat(user.getPasswordLimit())) {
				mge = 
					new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_PASSWORD_LIMIT, ManagerConnectivityException.ERROR_MSG_PASSWORD_LIMIT);
				throw mge;
			}
		}
		if (user.getUserLimit().length() > 0) {
			if(!checkDateFormat(user.getUserLimit())) {
				mge = 
					new ManagerConnectivityException(ManagerConnectivityException.ERROR_CODE_USER_LIMIT, ManagerConnectivityException.ERROR_MSG_USER_LIMIT);
				throw mge;
			}
		}
	}
	
	private static boolean checkDateFormat(String _date) {
		// The value must be exactly 8 bytes, which are read as YYYYMMDD.
		if (_date.getBytes().length != 8) {
			return false;
		}
		boolean noDigit = false;
		for (int i = 0; i < _date.length(); i++) {
			char date = _date.charAt(i);
			if (!Character.isDigit(date)) {
				noDigit = true;
				// Setting i to the length ends the loop at the first non-digit.
				i = _date.length();
			}
		}
		if (noDigit) {
			return false;
		} else {
			return checkDate(_date);
		}
	}
	
	// 日付けが正しいかチェックします。
	private static boolean checkDate(String _date) {
		byte[] date = _date.getBytes();
		byte[] year = new byte[4];
		byte[] month = new byte[2];
		byte[] day = new byte[2];
		// Copies bytes 0 to 3 into year, 4 and 5 into month, and 6 and 7 into day.
		for (int i = 0; i < 8 ; i++) {
			if(i < 4){
				year[i] = (byte)(date[i] & 0xff);
			} else if( i == 4 || i == 5) {
				if (i == 4) {
					month[0] = (byte)(date[i] & 0xff);
				} else {
					month[1] = (byte)(date[i] & 0xff);
				}
			} else if(i == 6 || i == 7) {
				if (i == 6) {
					day[0] = (byte)(date[i] & 0xff);
				} else {
					day[1] = (byte)(date[i] & 0xff);
				}
			}
		}
		
		int checkYear = Integer.valueOf(new String(year));
		int checkMonth = Integer.valueOf(new String(month));
		int checkDay = Integer.valueOf(new String(day));
		
		if ( checkMonth < 1 || 12 < checkMonth) {
			return false;
		} else if (checkDay < 1 || 31 < checkDay) {
			return false;
		} else {
			Calendar now = Calendar.getInstance();
			int nowYear = now.get(Calendar.YEAR);
			int nowMonth = now.get(Calendar.MONTH);
			int nowDay = now.get(Calendar.DATE);
			// Calendar.MONTH counts from zero, so the month is shifted down by one both to compare
			// with it and to index monthEnd.
			checkMonth -= 1;
			// 過去の日付けはfalseです。
			if (checkYear < nowYear) {
				return false;
			} else if (checkYear == nowYear && checkMonth < nowMonth) {
				return false;
			} else if (checkYear == nowYear && checkMonth == nowMonth && checkDay < nowDay) {
				return false;
			} else {
			
				// February is allowed 29 days here, and leap years are handled below. For example,
				// day 30 in month 02 fails, while day 29 in month 02 fails only in a non-leap
				// year. Today's own date passes.
				int[] monthEnd = { 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
				//　月ごとに日のチェック
				if (monthEnd[checkMonth] < checkDay) {
					return false;
				} else if(checkMonth == 1 && checkDay == 29) {
					//　閏年の確認
					GregorianCalendar cal = new GregorianCalendar();
					if (!cal.isLeapYear(checkYear)) {
						return false;
					}
				}
			}
		}
		return true;
	}
	

}
