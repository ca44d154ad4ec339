package jp.co.melsatix.spnet.freeway.communication.socket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.util.Arrays;

import jp.co.melsatix.spnet.freeway.common.Commons;

/**
 * FreeWayへのソケット送受信をする抽象クラス。<br>
 * 暗号化対応クラスと復号化対応クラスを作成する。
 */
public abstract class AbstractSocketBK {
	/** ソケット */
	private Socket fwSocket = null;
	/** データ受信ストリーム */
	private InputStream	fwRecv = null;
	/** データ送信ストリーム */
	private OutputStream fwSend = null;
	/** 受信データバイト配列 */
	private byte[] recvData;

	/**
	 * ソケットを設定する。
	 * 
	 * @param socket ソケット
	 */
	public void setSocket(Socket socket)
	{
		fwSocket = socket;
	}

	/**
	 * ソケットを取得する。
	 * 
	 * @return ソケット
	 */
	public Socket getSocket()
	{
		return fwSocket;
	}

	/**
	 * データ受信ストリームを設定する。
	 * 
	 * @param input データ受信ストリーム
	 */
	public void setInputStream(InputStream input)
	{
		fwRecv = input;
	}

	/**
	 * データ受信ストリームを取得する。
	 * 
	 * @return データ受信ストリーム
	 */
	public InputStream getInputStream()
	{
		return fwRecv;
	}

	/**
	 * データ送信ストリームを設定する。
	 * 
	 * @param output データ送信ストリーム
	 */
	public void setOutputStream(OutputStream output)
	{
		fwSend = output;
	}

	/**
	 * データ送信ストリームを取得する。
	 * 
	 * @return データ送信ストリーム
	 */
	public OutputStream getOutputStream()
	{
		return fwSend;
	}

	/**
	 * データ送受信用のソケットを生成する。
	 * 
	 * @param _host  データ送信先ホスト
	 * @param port   ポート番号
	 * @return boolean true of 正常 / false of 異常
	 * @throws IOException IOExceptionが発生した場合
	 */
	public boolean createSocket(String _host, int port)throws IOException
	{
		InetAddress iNet = InetAddress.getByName(_host);
		String host = iNet.getHostAddress();

		fwSocket = new Socket(host, port);
		fwSend = fwSocket.getOutputStream();
		fwRecv = fwSocket.getInputStream();

		return true;
	}

	/**
	 * ソケットを解放する。
	 * 
	 * @throws IOException IOExceptionが発生した場合
	 */
	public void closeSocket() throws IOException
	{

		fwRecv.close();

		fwSend.close();

		fwSocket.close();
	}

	/**
	 * データを送信する。<br>
	 * 送信時のIOExceptionは無視する。
	 * 
	 * @param sendData 送信データ
	 * @throws IOException IOExceptionが発生した場合
	 */
	public void sendSocket(byte[] sendData) throws IOException
	{
		try{
			fwSend.write(sendData);
		}catch(IOException e){
		}

	}

	/**
	 * データを受信する。
	 * 
	 * @return true of 受信 / false of 未受信
	 * @throws IOException IOExceptionが発生した場合
	 */
	public boolean recvSocket() throws IOException {
		int iC;
		int lenCnt = 0;
		byte[] lenPart = new byte[8];
		byte[] buff = new byte[64];

		if (fwSocket.isConnected() == false) {
			throw new IOException();
		}

		// FreeWayヘッダーを受信
		int j = 0;
		for (int i = 0; i < 64 && (iC = fwRecv.read()) != -1; i++) {
			buff[i] = (byte) (iC & 0xFF);
			// 8~15バイト目にLengthが入っているので、Integer型に変換できるようにそれを取得している。
			if (i > 7 && i < 16) {
				lenPart[j] = (byte) (iC & 0xFF);
				j++;
			}
			lenCnt++;
		}

		if (lenCnt < 64) {
			return false;
		}

		int packetLength = (Integer.valueOf(new String(lenPart))).intValue();

		// 渡されるパケットがヘッダーのサイズよりも小さかったら取得できない
		if (packetLength < 64) {
			return false;
		}

		recvData = new byte[buff.length];
		recvData = Commons.replaceByteData(recvData, buff, 0, (buff.length - 1));

		// ヘッダーデータを取得したから、残りのパケットを受信
		int received = buff.length;
		for (int i = buff.length; i < packetLength && (iC = fwRecv.read()) != -1; i++) {
			if (i == recvData.length) {
				recvData = Arrays.copyOf(recvData, (int) Math.min(packetLength, (long) recvData.length * 2));
			}
			recvData[i] = (byte) (iC & 0xFF);
			received = i + 1;
		}
		// ストリーム終端に達したら受信失敗
		if (received < packetLength) {
			return false;
		}
		if (recvData.length < packetLength) {
			recvData = Arrays.copyOf(recvData, packetLength);
		}

		return true;
	}

	/**
	 * 受信データを取得する。
	 * 
	 * @return 受信データ
	 */
	public byte[] getRecvData() {
		return Commons.getCopyByteArray(recvData);
	}

	/**
	 * FreeWay側にデータを送信する。
	 * 
	 * @param sendData 送信データ
	 * @throws IOException IOExceptionが発生した場合
	 */
	public abstract void sendToFreeWay(byte[] sendData) throws IOException;

	/**
	 * FreeWay側からデータを受信する。
	 * 
	 * @return 受信データ
	 * @throws IOException IOExceptionが発生した場合
	 */
	public abstract byte[] recvFromFreeWay() throws IOException;
	
	/**
	 * ソケットの状態を標準出力する。
	 */
	public void printSocketInformation() {

		try {
			System.out.println();
			System.out.println(">>> Socket Status <<<");
			if (fwSocket == null) System.out.println("Socket is NULL!!");

			System.out.println("Connect? [" + fwSocket.isConnected() + "] Closed? [" + fwSocket.isClosed() + "]");
			System.out.println("KeepAlive? [" + fwSocket.getKeepAlive() + "]");
			System.out.println("Shutdown Input? [" + fwSocket.isInputShutdown()+ "] Output? [" + fwSocket.isOutputShutdown()+ "]");

			System.out.println();
			System.out.println();
			System.out.println();
			System.out.println();
			System.out.println();
			System.out.println();
		} catch (SocketException | NullPointerException e) { }
	}

}
