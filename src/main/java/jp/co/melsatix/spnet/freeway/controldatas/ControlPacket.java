/*
 * Joins a header and a data block into one packet, and splits a packet back into its parts. The
 * header always occupies bytes 0 to 63 and the data the rest. packetSize is only stored and
 * returned, and the byte methods here do not use it.
 */
package jp.co.melsatix.spnet.freeway.controldatas;

import jp.co.melsatix.spnet.freeway.common.Commons;

public class ControlPacket {

	public int packetSize;

	public ControlPacket(){}

	/**
	 * The code argument is ignored.
	 */
	public ControlPacket(String code){}

	/**
	 * ヘッダーとデータを連結してパケットのバイトデーターとしてバイト配列を返します。
	 * @param fwHeader ヘッダーのバイトデータ。
	 * @param fwData データのバイトデータ。
	 * @return  パケットのバイトデータ。
	 */
	public byte[] toFwPacketData(byte[] fwHeader, byte[] fwData)
	{
		// For example, with a 64-byte header and 10 data bytes, the array grows to 74 bytes and
		// the data goes into 64 to 73.
		int start = fwHeader.length;
		int end = fwHeader.length+fwData.length-1;
		fwHeader = Commons.expandByteArray(fwHeader, fwHeader.length+fwData.length);
		fwHeader = Commons.replaceByteData(fwHeader, fwData, start, end);
		return fwHeader;
	}

	/**
	 * パケットデータからヘッダーのバイト配列を返します。
	 * @param fwPacket パケットのバイトデータ。
	 * @return ヘッダーのバイトデータ。
	 */
	public byte[] pickUpFwHeader_PacketData(byte[] fwPacket)
	{
		return Commons.pickUpByteData(fwPacket, 0, 63);
	}

	/**
	 * パケットデータからデータ領域のデータのバイト配列を返します。
	 * @param fwPacket パケットのバイトデータ。
	 * @return データ領域のデータのバイトデータ。
	 */
	public byte[] pickUpFwData_PacketData(byte[] fwPacket)
	{
		return Commons.pickUpByteData(fwPacket, 64, (fwPacket.length-1));
	}

	public int getPacketSize()
	{
		return packetSize;
	}

	public void setPacketSize(int packetSize)
	{
		this.packetSize = packetSize;
	}

}
