/*
 * Checks that ControlHeader keeps what its setters write into its 64-byte header. Plain fields
 * read back through their getters, and the SQLXX value reads back for each of 0 to 7. When a
 * packet is built, the length field counts the header together with the data.
 */
package jp.co.melsatix.spnet.freeway.controldatas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import jp.co.melsatix.spnet.freeway.common.Commons;
import org.junit.jupiter.api.Test;

class ControlHeaderTest {

	@Test
	void fieldsWrittenAreReadBack() {
		ControlHeader header = new ControlHeader(64);
		header.initFwHeader();
		assertEquals("FS310910", header.getFwHeaderIdentifier());
		assertEquals("091", header.getFwHeaderVersion());
		assertEquals(0, header.getFwHeaderReturn());
		header.setFwHeaderReturn(201403);
		header.setFwHeaderLength(1234);
		header.setFwHeaderMType2("F");
		assertEquals(201403, header.getFwHeaderReturn());
		assertEquals(1234, header.getFwHeaderLength());
		assertEquals("F", header.getFwHeaderMType2());
		header.setFwHeaderClientInfo(1);
		assertEquals(1, header.getFwHeaderClientInfo());
	}

	@Test
	void sqlxxBitsAreWrittenAndRead() {
		ControlHeader header = new ControlHeader(64);
		assertEquals(0, header.getFwHeaderSQLXX());
		for (int bits = 0; bits < 8; bits++) {
			header.setFwHeaderSQLXX(bits);
			assertEquals(bits, header.getFwHeaderSQLXX());
		}
		header.setFwHeaderSQLXX(5);
		// 5 is 101 in binary, so the three bits sit as ASCII digits at header offsets 36 to 38,
		// highest bit first.
		assertEquals("101", new String(header.getFwHeader(), 36, 3));
	}

	@Test
	void packetLengthIsTheWholePacket() {
		ControlPacket packet = new ControlPacket();
		byte[] data = packet.toFwPacketData(new ControlHeader(64).getFwHeader(), "QTLST:".getBytes());
		data = Commons.setMyLengthSendHeader(data);
		ControlHeader read = new ControlHeader(64);
		read.copyFwHeader(packet.pickUpFwHeader_PacketData(data));
		// 64 header bytes plus the 6 bytes of "QTLST:" make 70, so the length covers the whole
		// packet.
		assertEquals(70, read.getFwHeaderLength());
		assertEquals("QTLST:", new String(packet.pickUpFwData_PacketData(data)));
	}
}
