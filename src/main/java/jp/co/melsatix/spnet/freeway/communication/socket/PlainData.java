package jp.co.melsatix.spnet.freeway.communication.socket;

import java.io.IOException;

/**
 * 暗号化・復号化をしないクラス。<br>
 * 一般的な送受信をする場合に使用。
 */
public class PlainData extends AbstractSocket {
	
	/**
	 * コンストラクタ
	 */
	public PlainData() {

	}
	
	/**
	 * データを送信する。
	 * 
	 * @param sendData 送信データ
	 * @throws IOException IOExceptionが発生した場合
	 */
	@Override
	public void sendToFreeWay(byte[] sendData) throws IOException{
		super.sendSocket(sendData);
	}
	
	/**
	 * データを受信する。
	 * 
	 * @return 受信データ
	 * @throws IOException IOExceptionが発生した場合
	 */
	@Override
	public byte[] recvFromFreeWay() throws IOException{
		boolean isRecvOK = super.recvSocket();
		if (isRecvOK == false) return null;
		return super.getRecvData();
	}
}
