package jp.co.melsatix.spnet.freeway.transport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import jp.co.melsatix.spnet.freeway.common.Commons;
import jp.co.melsatix.spnet.freeway.controldatas.ControlHeader;
import jp.co.melsatix.spnet.freeway.controldatas.ControlPacket;
import org.junit.jupiter.api.Test;

class FwSocketTest {

	@Test
	void aShortEncodedCommandComesBackDecoded() throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			FwRandom random = new FwRandom();
			random.createSocket("127.0.0.1", server.getLocalPort());
			Socket accepted = server.accept();

			ControlHeader header = new ControlHeader(64);
			header.setFwHeaderEncode(true);
			ControlPacket packet = new ControlPacket();
			random.sendToFreeWay(Commons.setMyLengthSendHeader(packet.toFwPacketData(header.getFwHeader(), "FLOGO:".getBytes())));
			InputStream in = accepted.getInputStream();
			byte[] head = in.readNBytes(64);
			accepted.getOutputStream().write(head);
			accepted.getOutputStream().write(in.readNBytes(Integer.parseInt(new String(head, 8, 8)) - 64));
			assertEquals("FLOGO:", new String(packet.pickUpFwData_PacketData(random.recvFromFreeWay())));
			random.closeSocket();
			accepted.close();
		}
	}

	@Test
	void aPacketCutShortIsNotReceived() throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			FwPlain plain = new FwPlain();
			plain.createSocket("127.0.0.1", server.getLocalPort());
			Socket accepted = server.accept();

			byte[] packet = Commons.setMyLengthSendHeader(new ControlPacket().toFwPacketData(new ControlHeader(64).getFwHeader(), "SQLDT:1\u0000\n\u0000".getBytes()));
			accepted.getOutputStream().write(packet, 0, packet.length - 3);
			accepted.close();
			assertNull(plain.recvFromFreeWay());
			plain.closeSocket();
		}
	}
}
