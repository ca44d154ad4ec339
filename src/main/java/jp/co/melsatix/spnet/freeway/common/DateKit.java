/*
 * Helpers for compact digit strings: getNowDate and getNowTime format the current local calendar
 * as yyyyMMdd and HHmmss. compareDate and the package-private get*Part accessors cut fixed byte
 * ranges out of such strings through Commons.pickUpByteData. The date takes bytes 0-3, 4-5 and
 * 6-7, and the time bytes 8-13, so a date string followed by a time string is the expected input.
 * All members are static and share no state.
 */
package jp.co.melsatix.spnet.freeway.common;

import java.util.Calendar;

/**
 * 
 * クラス名称：日付比較用クラス
 */
public class DateKit {
	public static final int ON	= 1;
	public static final int OFF	= 0;
	
	/**
	 * Return codes of compareDate; LEFT_DATE means the first argument is later, RIGHT_DATE the
	 * second.
	 */
	public static final int	EQUAL = 		 0;
	public static final int LEFT_DATE = 	 1;
	public static final int RIGHT_DATE = 	 2;
	public static final int COMPARE_ERROR = -1;
	
	/**
	 * 今日の日付を yyyyMMdd 形式で返す
	 */
	public static String getNowDate(){
		// Uses the default time zone and locale, so the result follows the machine's local clock.
		Calendar now = Calendar.getInstance();
		
		int year = now.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, so the +1 is needed; the third month reads 2 and
		// becomes 3, which is then padded to "03".
		int month = now.get(Calendar.MONTH) + 1;
		int day = now.get(Calendar.DAY_OF_MONTH);
		
		StringBuffer date = new StringBuffer();
		date.append(String.valueOf(year));
		if(month < 10) date.append("0");
		date.append(String.valueOf(month));
		
		if(day < 10) date.append("0");
		date.append(String.valueOf(day));
		
		return date.toString();
	}
	
	/**
	 * 現在の時間を返す
	 */
	public static String getNowTime(){
		Calendar now = Calendar.getInstance();
		
		int hour = now.get(Calendar.HOUR_OF_DAY);
		int min = now.get(Calendar.MINUTE);
		int sec = now.get(Calendar.SECOND);

		StringBuffer time = new StringBuffer();
		// Like getNowDate, each field is padded to two digits, so 09:05:07 gives "090507".
		if(hour < 10) time.append("0");
		time.append(hour);
		if(min < 10) time.append("0");
		time.append(min);
		if(sec < 10) time.append("0");
		time.append(sec);
		
		return time.toString();
		
	}
	
	/**
	 * <b>日付比較用メソッド</b></br>
	 * Description  : 日付を比較するメソッド</br>
	 * arg1         : 比較対象日付１</br>
	 * arg2         : 比較対象日付２</br>
	 * </br>
	 * return       : 0 -> 同じ   1 -> date1>date2   2 -> date2>date1  -1 -> 年月日は同じだが文字列が異なる<br/>
	 */
	public static int compareDate(String date1, String date2){
		//同じ日付なら
		if(date1.equals(date2)) return EQUAL; 
		
		// Each date is split into year, month and day byte slices so they can be compared as
		// numbers rather than as text.
		byte[][] date01 = new byte[3][];
		byte[][] date02 = new byte[3][];
		
		// Both strings need at least 8 bytes here, or pickUpByteData indexes past the end and
		// throws ArrayIndexOutOfBoundsException; equal short strings never reach this point
		// because of the equals check.
		date01[0] = Commons.pickUpByteData(date1.getBytes(), 0, 3);
		date01[1] = Commons.pickUpByteData(date1.getBytes(), 4, 5);
		date01[2] = Commons.pickUpByteData(date1.getBytes(), 6, 7);
		
		date02[0] = Commons.pickUpByteData(date2.getBytes(), 0, 3);
		date02[1] = Commons.pickUpByteData(date2.getBytes(), 4, 5);
		date02[2] = Commons.pickUpByteData(date2.getBytes(), 6, 7);
		
	    // Fields are compared from the most significant down and the first difference decides;
	    // month 03 against month 11 gives 3 < 11, so RIGHT_DATE. A non-digit slice makes
	    // Integer.valueOf throw NumberFormatException.
	    for(int i = 0; i < 3; i++){
	    	int comp1 = Integer.valueOf(new String(date01[i]));
	    	int comp2 = Integer.valueOf(new String(date02[i]));

	    	if(comp1 != comp2){
		    	if(comp1 < comp2){
		    		return RIGHT_DATE;  //日付２のほうが後の日付
		    	} else {
		    		return LEFT_DATE;
		    	}
	    	}
	    }
		// Reached only when year, month and day match numerically yet the strings differ, such as
		// when one has extra characters after byte 7.
		return COMPARE_ERROR;
	}
	
	/**
	 * Description  : 日付のフォーマットが正しいかチェック（8文字以上の数字のみ）</br>
	 */
	public static boolean isCorrectDateFormat(String date, int flag){
		// Any all-digit string of eight or more characters passes, so month and day ranges are not
		// checked; "99999999" returns true.
		if(date.length() < 8) return false;
		
		char[] chars = date.toCharArray();
		
		for(int i =0; i < chars.length; i++){
			if(!Character.isDigit(chars[i])) return false;
		}
		
		return true;
	}
	
	/**
	 * 
	 * Description  :日付から年の部分のみを取り出して返す<br/>
	 */
	static String getYearPart(String date){
		// A string shorter than 4 bytes makes pickUpByteData throw; the other accessors likewise
		// need their full slice present.
		byte[] year = Commons.pickUpByteData(date.getBytes(), 0, 3);
		return new String(year);
	}
	
	/**
	 * 
	 * Description  :日付から月の部分のみを取り出して返す<br/>
	 */
	static String getMonthPart(String date){
		byte[] month = Commons.pickUpByteData(date.getBytes(), 4, 5);
		return new String(month);
	}
	
	/**
	 * 
	 * Description  :日付から日の部分のみを取り出して返す<br/>
	 */
	static String getDayPart(String date){
		byte[] day = Commons.pickUpByteData(date.getBytes(), 6, 7);
		return new String(day);
	}
	
	/**
	 * 
	 * Description  :時間から時の部分のみを取り出して返す<br/>
	 */
	static String getHourPart(String date){
		// The time parts start at byte 8, right after the eight date digits.
		byte[] hour = Commons.pickUpByteData(date.getBytes(), 8, 9);
		return new String(hour);
	}
	
	/**
	 * 
	 * Description  :時間から分の部分のみを取り出して返す<br/>
	 */
	static String getMinutePart(String date){
		byte[] minute = Commons.pickUpByteData(date.getBytes(), 10, 11);
		return new String(minute);
	}
	
	/**
	 * 
	 * Description  :時間から秒の部分のみを取り出して返す<br/>
	 */
	static String getSecondPart(String date){
		byte[] second = Commons.pickUpByteData(date.getBytes(), 12, 13);
		return new String(second);
	}

}
