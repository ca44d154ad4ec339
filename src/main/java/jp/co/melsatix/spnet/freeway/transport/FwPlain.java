package jp.co.melsatix.spnet.freeway.transport;

public class FwPlain extends FwSocket{
	
	/**
	 * 平文でFreeWay電文を送信する
	 * @param sendData 送信データ
	 * @throws Exception
	 */
	public void sendToFreeWay(byte[] sendData) throws Exception {
		super.sendSocket( sendData );
	}

	/**
	 * 平文でFreeWayから返ってきたデータを取得する
	 * @return FreeWayから返ってきた電文
	 * @throws Exception
	 */
	public byte[] recvFromFreeWay() throws Exception {
		if (!super.recvSocket()) return null;
		return super.getRecvData();
	}

}
