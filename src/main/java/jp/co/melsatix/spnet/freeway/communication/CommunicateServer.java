/*
 * Wraps one FreeWay connection for a subclass: getConnect picks an encrypting RandomData or a
 * PlainData socket by flag and opens it, sendRecivePacket does one request/reply exchange, and
 * disconnect closes the socket. Each exchange builds a packet from fwSendHeader and fwPacket,
 * sends it and reads the reply. It then keeps the reply as bytes in recvPacket and as text in
 * recvPacketString, and copies its header into fwRecvHeader. sendPacketSize can then read a size
 * code from that reply text. getConnect must run before any exchange, and disconnect after the
 * last one.
 */
package jp.co.melsatix.spnet.freeway.communication;

import java.io.IOException;

import jp.co.melsatix.spnet.freeway.common.Commons;
import jp.co.melsatix.spnet.freeway.communication.socket.AbstractSocket;
import jp.co.melsatix.spnet.freeway.communication.socket.PlainData;
import jp.co.melsatix.spnet.freeway.communication.socket.RandomData;
import jp.co.melsatix.spnet.freeway.controldatas.ControlUnitedData;
import jp.co.melsatix.spnet.freeway.exception.FreeWayException;
import jp.co.melsatix.spnet.freeway.sync.Sync;

/**
 * サーバと通信するクラス。<br>
 * 継承して利用する。
 */
public class CommunicateServer extends ControlUnitedData {
	/** 暗号化ON */
	public static final boolean ENCODE_ON = true;
	/** 暗号化OFF */
	public static final boolean ENCODE_OFF = false;

	/** 内部データ・ソケット */
	protected AbstractSocket fwSocket;
	/** 内部データ・サーバーからの電文 */
	protected byte[] recvPacket;
	/** 内部データ・直前のコマンド */
	protected String beforeCommand;
	/** サーバーからの電文サイズ */
	protected int packetSize;

	/**
	 * Reply text from the most recent successful exchange, decoded with the platform default
	 * charset; stays null until the first one.
	 */
	String recvPacketString = null;
	Sync sy = new Sync();

	/** FreeWay電文パケットサイズ */
	private static final int fwPacketSize = (1024 * 8);

	/**
	 * 文字コードをセットする。<br>
	 * 現在は何も処理しない。
	 * 
	 * @param code 文字コード
	 */
	public void setCharacterCode(String code) {
	}

	/**
	 * ホストに接続する。
	 * 
	 * @param _host  データ送信先ホスト
	 * @param _port  データ送信先ポート
	 * @param encode 暗号有無フラグ
	 * @throws IOException IOExceptionが発生した場合
	 */
	protected void getConnect(String _host, int _port, boolean encode) throws IOException {
		// The flag alone decides whether traffic goes through RandomData or PlainData; both share
		// AbstractSocket's framing.
		if (encode) {
			fwSocket = new RandomData(); // 暗号化＆復号化On
		} else {
			fwSocket = new PlainData(); // 暗号化＆復号化Off
		}
		// fwSocket is already replaced before connecting, so if this throws, the field holds an
		// unconnected object.
		fwSocket.createSocket(_host, _port);
	}

	/**
	 * ホストとのコネクションを切断する。
	 * 
	 * @throws IOException IOExceptionが発生した場合
	 */
	protected void disconnect() throws IOException {
		// Needs a prior getConnect; with fwSocket still null this throws NullPointerException.
		fwSocket.closeSocket();
	}

	/**
	 * サーバーからの電文の51文字目からパケットサイズを判定して設定する。<br>
	 * 該当しない値の場合は、既に設定されているパケットサイズを維持する。
	 * @param recvPacketString サーバーからの電文
	 * @return Serverからの受信パケットのパケットサイズ
	 */
	public int sendPacketSize(String recvPacketString) {
		// Index 50 is the 51st character, and a shorter string throws
		// StringIndexOutOfBoundsException. Codes '1', '2', '4' and '8' are multiples of 8 KB, for
		// example '4' gives 4 × 8192 = 32768. Any other character leaves packetSize unchanged,
		// which is 0 if it was never set.
		if (recvPacketString.charAt(50) == '1') {
			// 8KBのとき
			packetSize = 8192; // 8192

		} else if (recvPacketString.charAt(50) == '2') {
			// 16KBのとき
			packetSize = 16384; // 16384

		} else if (recvPacketString.charAt(50) == '4') {
			// 32KBのとき
			packetSize = 32768; // 32768

		} else if (recvPacketString.charAt(50) == '8') {
			// 64KBのとき
			packetSize = 65536; // 65536

		}

		return packetSize;
	}

	/**
	 * 直前に受信したサーバーからの電文を文字列で返す。
	 * @return サーバーからの受信電文の文字列
	 */
	public String sendRecivePacketForSize() {
		return 	recvPacketString;

	}

	/**
	 * FreeWay側に接続してデータを送受信する。
	 * 
	 * @param fwData 送信するデータ部分
	 * @throws IOException    IOExceptionが発生した場合
	 * @throws FreeWayException FreeWay定義のExceptionが発生した場合
	 */
	protected void sendRecivePacket(String fwData) throws IOException, FreeWayException {
		// Locking on this keeps a send and its matching receive paired on the single socket, and
		// keeps the shared reply fields consistent across threads.
		synchronized (this) {
			byte[] header = fwSendHeader.getFwHeader(); // ヘッダバイト配列を取得
			// getBytes uses the platform default charset.
			byte[] data = fwData.getBytes(); // データ（共通部以外）の部分を取得

			byte[] packet = fwPacket.toFwPacketData(header, data); // FreeWay用のパケットに変換

			// The first five bytes of the data part are kept as beforeCommand.
			byte[] buff = Commons.pickUpByteData(data, 0, 5);
			beforeCommand = new String(buff);

			// This runs on the fully assembled packet, and its result is what goes onto the
			// socket.
			packet = Commons.setMyLengthSendHeader(packet);

				fwSocket.sendToFreeWay(packet); // ソケットにデータを書き込む
				// With PlainData, null means the header was short, the stated length was under 64,
				// or the stream ended early.
				recvPacket = fwSocket.recvFromFreeWay(); // ソケットからデータを読み出す
				if(recvPacket == null){
					// recvPacket is left null here, while recvPacketString keeps the previous
					// reply.
					throw new FreeWayException(FreeWayException.ERROR_CODE_RECIVE, FreeWayException.ERROR_MSG_RECIVE, 0);
				}

			recvPacketString = new String(recvPacket);

			this.fwRecvHeader.copyFwHeader(fwPacket.pickUpFwHeader_PacketData(recvPacket)); // 分析後のヘッダバイト配列からヘッダー情報をコピー
		}
	}

	/**
	 * FreeWay経由でサーバより取得したパケットデータを取得する。
	 * 
	 * @return FreeWay経由でサーバより取得したパケットデータのバイト配列
	 */
	protected byte[] getRecivePacket() {
		return recvPacket;
	}
	
	/**
	 * サーバーからの電文サイズを返す。
	 *
	 * @return サーバーからの電文サイズ
	*/
	 public int getPacketSize() {
		return packetSize;
	}
}
