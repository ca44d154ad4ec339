/*
 * Constants shared across the client: product and module identifiers, message-position flags,
 * raw-byte separators, cursor open modes, packet and header sizes, and status values.
 * Commons.setMyLengthSendHeader uses HEADER_LENGTHPART as both the width and the offset of the
 * length field, so header bytes 8 to 15 hold the zero-padded total length.
 */
package jp.co.melsatix.spnet.freeway.common;

public final class Defines {
	public static final byte[] version = "090".getBytes();
	public static final String FW_MODULE_ID = "FS310910";
	public static final String PCserver_ID = "FW11";
	public static final String FreeWay_ID = "FW";
	public static final String WebQuery_ID = "WQ";
	public static final String Excellent_ID = "EX";
	public static final String SnNexus_ID = "NX";
	public static final String SnAxtis_ID = "AX";
	public static final int FW_VER90 = 90;
	

	public static final String MSG_FIRST = "F";
	public static final String MSG_MIDDLE = "M";
	public static final String MSG_LAST = "L";
	public static final String MSG_EXIT = "E";
	public static final String MSG_OTHER = "O";
	
	/**
	 * Each call builds a new one-character String from one raw byte, decoded with the platform
	 * default charset.
	 */
	public static final String fwNull(){
		byte[] fw_Null = new byte[1];
		fw_Null[0] = 0x00;
		return new String(fw_Null);
	}
	public static final String fwTab() {
		byte[] fw_tab = new byte[1];
		fw_tab[0] = 0x09;
		return new String(fw_tab);
	}
	/**
	 * Returns a new three-character String built from these three bytes on each call.
	 */
	public static final String fwDataCount() {
		byte[] fwDataCnt = new byte[3];
		fwDataCnt[0] = 0x00;
		fwDataCnt[1] = 0x0A;
		fwDataCnt[2] = 0x00;
		return new String(fwDataCnt);
	}
	
	//*** カーソルオープンモード
	public static final int SQL_DA			= 4;		// DA：静的カーソル
	/**
	 * The leading zero makes this an octal literal, but its value is still 2.
	 */
	public static final int SQL_DT			= 02;		// DT：フォワードオンリー
	public static final int SQL_CA			= 1;		// CA：動的カーソル
	
	
	public static final int OFF						= 0;
	public static final int ON						= 1;
	public static final String ENCODE_OFF	= "0";
	public static final String ENCODE_ON	= "1";
	public static final int FWY						= 1;
	public static final int MGR						= 2;
	
	public static final int PACKET_SIZE				= 8192;
	public static final int HEADER_SIZE				= 64;
	/**
	 * Width of the length field; for a 64-byte header, toByteArrayWithZeroPadding writes
	 * "00000064".
	 */
	public static final int HEADER_LENGTHPART		= 8;
	public static final int IDENTIFIER_SIZE			= 8;
	/**
	 * Equals the six-character length of each command code in CodeTypes.
	 */
	public static final int CMD_LEN					= 6;
	public static final int COLUMN_INFO				= 6;
	
	public static final int HEADER_MODE_1			= 64;
	
	public static final int RECODE					= 0;
	public static final int FIELD					= 1;
	public static final int FIELD2					= 2;
	
	public static final int INFO_MODE_0				= 0;
	public static final int INFO_MODE_1				= 1;
	public static final int INFO_MODE_2				= 2;
	
	public static final int STATUS_LOGIN			= 1;
	public static final int STATUS_FDOPN			= 2;

	public static final String SJIS = "SJIS";

	public static final int DATA_NOT_FOUND = 201403;
}
