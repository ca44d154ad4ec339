package jp.co.melsatix.spnet.freeway.communication.socket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import jp.co.melsatix.spnet.freeway.common.Commons;
import jp.co.melsatix.spnet.freeway.controldatas.ControlHeader;
import jp.co.melsatix.spnet.freeway.controldatas.ControlPacket;
import org.junit.jupiter.api.Test;

class RandomDataTest {

	private static final String KEY = "1234567890123456";

	@Test
	void encodedPacketsDecodeToTheSameBytesAndADamagedOneIsRefused() throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			RandomData sender = new RandomData();
			sender.createSocket("127.0.0.1", server.getLocalPort());
			Socket accepted = server.accept();
			RandomData receiver = new RandomData();
			receiver.setSocket(accepted);
			receiver.setInputStream(accepted.getInputStream());
			receiver.setOutputStream(accepted.getOutputStream());

			ControlHeader header = new ControlHeader(64);
			header.setFwHeaderEncode(true);
			ControlPacket packet = new ControlPacket();
			for (String text : new String[] { "FLOGO:", "FLLGI:user\u0000pass\u0000", "QSQLG:T\u00001\u00000\u0000SELECT 1" }) {
				byte[] data = packet.toFwPacketData(header.getFwHeader(), text.getBytes());
				sender.sendToFreeWay(data);
				byte[] got = receiver.recvFromFreeWay();
				assertEquals(text, new String(packet.pickUpFwData_PacketData(got)));
			}

			byte[] plain = "SQLCA:0\u0000\u00000\u0000".getBytes();
			int len = sender.snEncRandomaizer(plain, plain.length, 100, KEY);
			byte[] damaged = sender.getFwEncodeByte();
			damaged[len - 1] ^= 1;
			sender.sendSocket(Commons.setMyLengthSendHeader(packet.toFwPacketData(header.getFwHeader(), damaged)));
			assertNull(receiver.recvFromFreeWay());
			sender.closeSocket();
			accepted.close();
		}
	}

	@Test
	void aWrongKeyIsRefused() {
		RandomData random = new RandomData();
		byte[] plain = "FLOGO:".getBytes();
		int len = random.snEncRandomaizer(plain, plain.length, 100, KEY);
		byte[] enc = random.getFwEncodeByte();
		assertNotEquals("FLOGO:", new String(enc));
		assertEquals(plain.length, random.snDecRandomaizer(enc, len, len * 2, KEY));
		assertTrue(random.snDecRandomaizer(enc, len, len * 2, "6543210987654321") < 0);
		assertEquals(0, random.snEncRandomaizer(plain, plain.length, 100, "short"));
	}

	@Test
	void aPacketCutShortIsNotReceived() throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Socket client = new Socket("127.0.0.1", server.getLocalPort());
			Socket accepted = server.accept();
			AbstractSocketBK receiver = new AbstractSocketBK() {
				public void sendToFreeWay(byte[] sendData) { }
				public byte[] recvFromFreeWay() { return null; }
			};
			receiver.setSocket(accepted);
			receiver.setInputStream(accepted.getInputStream());

			byte[] packet = Commons.setMyLengthSendHeader(new ControlPacket().toFwPacketData(new ControlHeader(64).getFwHeader(), "SQLDT:1\u0000\n\u0000".getBytes()));
			client.getOutputStream().write(packet, 0, packet.length - 3);
			client.close();
			assertFalse(receiver.recvSocket());
			accepted.close();
		}
	}
}
