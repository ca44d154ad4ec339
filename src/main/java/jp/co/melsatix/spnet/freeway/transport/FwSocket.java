/*
 * Holds one TCP connection to FreeWay and frames its packets. createSocket must run first, since
 * sendSocket, recvSocket and closeSocket use the streams it opens. recvSocket reads a 64-byte
 * header, takes the total packet length from header bytes 8 to 15, then reads the rest, leaving
 * the whole packet in recvData for getRecvData; subclasses build sendToFreeWay and recvFromFreeWay
 * on these calls.
 */
package jp.co.melsatix.spnet.freeway.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

import jp.co.melsatix.spnet.freeway.common.Commons;
import jp.co.melsatix.spnet.freeway.common.Defines;

/**
 * FreeWayへのソケット接続をおこなうクラス
 */
public abstract class FwSocket {
    Defines df;
    Commons fwComm;

    private Socket fwSocket = null;
    private InputStream fwRecv = null;
    private OutputStream fwSend = null;
    private byte[] recvData;

    /**
     * FreeWayとの通信のためにSocket接続をおこなう
     * @param _host FreeWayと接続するためのホスト名
     * @param port 接続ポート
     * @return Socketが開放されたらtrue
     * @throws IOException
     */
    public boolean createSocket(String _host, int port) throws IOException {
        // The host name is resolved to an address string before connecting; failures raise an
        // exception rather than returning false, so true is the only return value.
        InetAddress iNet = InetAddress.getByName(_host);
        String host = iNet.getHostAddress();
        fwSocket = new Socket(host, port);
        fwSend = fwSocket.getOutputStream();
        fwRecv = fwSocket.getInputStream();
        return true;
    }

    /**
     * 確立したSocketを切断する
     * @throws IOException
     */
    public void closeSocket() throws IOException {
        // Streams are closed before the socket; calling this before createSocket fails because the
        // fields are still null.
        fwRecv.close();
        fwSend.close();
        fwSocket.close();
    }

    /**
     * Socket経由で電文を送信する
     * @param sendData 送信データ
     * @throws Exception
     */
    public void sendSocket(byte[] sendData) throws Exception {
        fwSend.write(sendData);
    }

    /**
     * Socketを経由して電文を受信する
     * @return データ受信でtrue
     * @throws Exception
     */
    public boolean recvSocket() throws Exception {
        int lenCnt = 0;
        byte[] lenPart = new byte[8];
        byte[] buff = new byte[64];
        int i, j;
        int iC;
        // Reads the header one byte at a time; bytes 8 to 15 are also copied into lenPart.
        for (i = j = 0; i < 64; i++) {
            if ((iC = fwRecv.read()) == -1) break;
            buff[i] = (byte) (iC & 0xff);
            if (i > 7 && i < 16) {
                lenPart[j] = (byte) (iC & 0xff);
                j++;
            }
            lenCnt++;
        }
        // The stream ended before a full 64-byte header arrived.
        if (lenCnt < 64) {
            return false;
        }

        // The length field is parsed as a decimal number from eight characters, and a non-numeric
        // field throws NumberFormatException; it counts the whole packet including the header, so
        // values under 64 are rejected.
        int packetLength = Integer.valueOf(new String(lenPart));
        if (packetLength < 64) {
            return false;
        }
        // レスポンスデータ格納変数宣言
        recvData = new byte[packetLength];

        // The header already read is placed at the start of recvData, and reading continues from
        // offset 64 until packetLength bytes are in.
        recvData = Commons.replaceByteData(recvData, buff, 0, buff.length-1);
        for (i = buff.length; i < packetLength; i++) {
            // A stream ending mid-packet returns false, leaving recvData partly filled.
            if ((iC = fwRecv.read()) == -1) return false;
            recvData[i] = (byte) (iC & 0xff);
        }
        return true;
    }

    public byte[] getRecvData() {
        return recvData;
    }

    /**
     * FreeWay電文を送信する
     * @param sendData 送信データ
     * @throws Exception
     */
    abstract public void sendToFreeWay(byte[] sendData) throws Exception;

    /**
     * FreeWayから返ってきたデータを取得する
     * @return 返ってきた電文
     * @throws Exception
     */
    abstract public byte[] recvFromFreeWay() throws Exception;
}
