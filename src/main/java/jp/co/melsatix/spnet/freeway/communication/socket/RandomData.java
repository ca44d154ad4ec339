/*
 * Scrambles packet bodies after a 64-byte header on the way out and unscrambles them on the way
 * in, using a 16-byte key and one of eight fixed pattern strings. sendToFreeWay passes FCONN and
 * SCONN commands through unchanged, encodes every other body with snEncRandomaizer and rewrites
 * the length header before sending. recvFromFreeWay decodes only packets flagged at byte 45, using
 * snDecRandomaizer, and rejects any that fail its checksums. The encoder leaves its output in
 * fwEncodeByte and the decoder in fwDecodeByte, so callers read those fields right after the call
 * that fills them.
 */
package jp.co.melsatix.spnet.freeway.communication.socket;

import java.io.IOException;
import java.util.Calendar;
import java.util.Random;

import jp.co.melsatix.spnet.freeway.common.Commons;

public class RandomData extends AbstractSocket{
	/**
	 * Sever Side Pattern1
	 */
	private static final String PT_1 = "{Zi9|/e#bpBo&qiS7,A'NoT1GE`am=h*WBA}UJmxSxwrl14D~E:e3'),x?+`";
	/**
	 * Sever Side Pattern2
	 */
	private static final String PT_2 = "Q~GZ.y5+%<:d78[|1^;~?SU/zPT<]cT!al_8@f]FKysGJpPOg$zn?|x>~9P>";
	/**
	 * Sever Side Pattern3
	 */
	private static final String PT_3 = "(3#N3wH%J~w,Y%+7?#ZowHyjN!}VQI8h7[ic@]`VS.45[Hl7W&SXn8g8m_+:";
	/**
	 * Sever Side Pattern4
	 */
	private static final String PT_4 = "WI0E*1b)=.cIa&=<vg#6t-1Tc&86xWsAqC'cUCYgLeX(kHv]0D`zbjJ!,wOe";
	/**
	 * Sever Side Pattern5
	 */
	private static final String PT_5 = "L+L?wvnopo,<O%>j^OKz(?pdanjC8hA81Sf=?Sy%d5xL<3QdkR]p@A8BvA8?";
	/**
	 * Sever Side Pattern6
	 */
	private static final String PT_6 = "wy}whSkxMl!{5HtXqt|N7oe~{=&,~)3Cl|ZRRLPMZ_(BEb@t7#}:P0/!;.8j";
	/**
	 * Sever Side Pattern7
	 */
	private static final String PT_7 = "X2/<wW@{K`%W<p+oui0|ZSWZ#{i:1wwyzA<0TV6y4s:jBj;pfZ%z1O%#]):v";
	/**
	 * Sever Side Pattern8
	 */
	private static final String PT_8 = "ie;'fQ/P}_<3b,6FS3cy>PGzZu_Y#IA@:px!J#Ww_OcLNGFH0R}UJ]@b=Fp9";

	/**
	 * Holds the output of the latest snEncRandomaizer call, including its 11-byte header and
	 * trailing sum; sendToFreeWay copies it into the packet right after encoding.
	 */
	public byte[] fwEncodeByte;
	/**
	 * Filled by snDecRandomaizer; it is sized to the encoded input, so only as many bytes as that
	 * call returns are meaningful.
	 */
	private byte[] fwDecodeByte;

	/**
	  * 暗号化時には同名のメソッドで置き換え
	  */
	@Override
	public void sendToFreeWay(byte[] sendData) throws IOException {

		// For a non-login command, the body from offset 64 is encoded, the array is grown to 64
		// plus the encoded length, the encoded bytes are written from offset 64 and the length
		// header is rewritten. The buffer limit (n+3)/4*5+19 equals the bound snEncRandomaizer
		// checks, so that check passes: a 10-byte body gives 34 either way, while the real output
		// is 11+15+4=30 bytes.
		if (isUsedByExceptLoginMethod(sendData)) {
			//暗号化する為byte[の一部を切り出し
			byte[] buff = Commons.pickUpByteData(sendData, 64,
					sendData.length-1);

			//buffサイズを求める
			int maxlen = (buff.length + 3) / 4 * 5 + 19;

			//バッファ暗号化
			int len = this.snEncRandomaizer(buff, buff.length, maxlen,
					"1234567890123456");

			//ヘッダーサイズ + 本文サイズ
			len += 64;

			//sendDataを拡張
			sendData = Commons.expandByteArray(sendData, len);
			//暗号化した値を格納
			sendData = Commons.replaceByteData(sendData, this.fwEncodeByte,
					64, len - 1);
			//送信データ長を格納
			sendData = Commons.setMyLengthSendHeader(sendData);
		}

		super.sendSocket(sendData);
	}

	private boolean isUsedByExceptLoginMethod(byte[] sendData) {
		//コマンド部を切り出す
		byte[] cmd = Commons.pickUpByteData(sendData, 64, 69);
		// The command is the six bytes at offsets 64 to 69, decoded with the default charset and
		// compared with "FCONN:" and "SCONN:".
		String command = new String(cmd);

		//コマンドがFCONNかSCONNの場合以外
		if (!command.equals("FCONN:") && !command.equals("SCONN:")) {
			return true;
		}

		return false;

	}

	/**
	 * 復号化時には同名のメソッドで置き換え
	 */
	@Override
	public byte[] recvFromFreeWay() throws IOException {
		// A failed receive yields null, as does a decode failure below.
		if (!super.recvSocket()) {
			return null;
		}

		byte[] fwPacket = super.getRecvData();
		// The flag is header byte 45; the value 49 is the character '1' and marks an encoded body.
		byte[] enCode = Commons.pickUpByteData(fwPacket, 45,
				45);
		// '1' の場合は暗号化データ
		if (enCode[0] == 49) {
			// 復号化するデータを切り出し
			byte[] encData = Commons.pickUpByteData(fwPacket, 64,
					fwPacket.length - 1);

			// 復号化
			int len = this.snDecRandomaizer(encData, encData.length,
					encData.length * 2, "1234567890123456");
			// チェックサム不正の場合は受信エラー
			if (len < 0) {
				// Any negative code from snDecRandomaizer (a header, key or total sum mismatch)
				// becomes a receive error.
				return null;
			}

			// 復号化したデータを置き換え
			len += 64;
			// The decoded bytes overwrite the body from offset 64, and the packet is then cut to
			// 64 plus the decoded length, dropping the leftover encoded tail.
			fwPacket = Commons.replaceByteData(fwPacket, fwDecodeByte,
					64, len);

			// 有効版のデータのみ取り出し
			fwPacket = Commons.trimByteArray(fwPacket, len);
		}
		// Unflagged packets are returned exactly as received.
		return fwPacket;
	}

	/**
	 * ランダムパターンで暗号化
	 *
	 * @param plain
	 *            :暗号化対象1バイト単位の配列
	 * @param size
	 *            :暗号化対象の配列サイズ
	 * @param maxSize
	 *            :暗号化後配列の最大サイズ
	 * @param _key
	 *            :暗号化キーを入れた文字列
	 * @return 暗号化以降の配列サイズを返す 暗号化データは参照(戻り値ではない)に格納される
	 *         不正データの場合/文字列数が16以外の場合/MAXLENを超えた場合0を戻す
	 */
	public int snEncRandomaizer(byte[] plain, int size, int maxSize,
			String _key) {
		// The key must be 16 bytes in the default charset; otherwise 0 is returned and
		// fwEncodeByte keeps its old value.
		if (_key.getBytes().length != 16) {
			return 0;
		}

		// The bound is five bytes per started group of four input bytes plus 19; size 7 gives
		// 5+5+19=29. A smaller maxSize returns 0.
		int sizeChk = (size / 4) * 5;
		if (size % 4 != 0) {
			sizeChk += 5;
		}
		sizeChk += 19;

		if (sizeChk > maxSize) {
			return 0;
		} // 切り捨てた場合等不正値

		byte[] encodeByte = new byte[size * 10];
		int o = 0;
		int rtn = 0;
		int ilSum = 0;

		int[] iL = new int[4];
		int ishData1 = 0;
		int ishData2 = 0;
		int ishData3 = 0;
		int ishData4 = 0;

		byte[] key = _key.getBytes();
		Calendar now = Calendar.getInstance();
		// The seed is minute plus second of the current time, so it lies between 0 and 118, and
		// equal seeds give the same pattern and offsets.
		long rndSeed = now.get(Calendar.MINUTE) + now.get(Calendar.SECOND);
		Random rnd = new Random(rndSeed);
		byte[] ptn;

		// pattern comes out between 1 and 4 and each offset between 0 and 58, so offset+1 indexes
		// at most byte 59 of the pattern.
		int pattern = (rnd.nextInt(999) % 4) + 1;
		int pt1 = rnd.nextInt(999) % 59;
		int pt2 = rnd.nextInt(999) % 59;
		int pt3 = rnd.nextInt(999) % 59;
		int pt4 = rnd.nextInt(999) % 59;

		switch (pattern) {
		case 1:
			ptn = PT_1.getBytes();
			break;
		case 2:
			ptn = PT_2.getBytes();
			break;
		case 3:
			ptn = PT_3.getBytes();
			break;
		case 4:
			ptn = PT_4.getBytes();
			break;
		case 5:
			ptn = PT_5.getBytes();
			break;
		case 6:
			ptn = PT_6.getBytes();
			break;
		case 7:
			ptn = PT_7.getBytes();
			break;
		case 8:
			ptn = PT_8.getBytes();
			break;
		default:
			ptn = PT_1.getBytes();
		}

		// Each shift value is the sum of the pattern bytes at an offset and the next one; shift
		// i%4 is later added to input byte i.
		iL[0] = (ptn[pt1] & 0xff) + (ptn[pt1 + 1] & 0xff);
		iL[1] = ptn[pt2] + ptn[pt2 + 1];
		iL[2] = ptn[pt3] + ptn[pt3 + 1];
		iL[3] = ptn[pt4] + ptn[pt4 + 1];

		o = 0;
		// The header holds the pattern number, the four offsets, their sum cut to a byte (pattern
		// 2 with offsets 10, 20, 30, 40 gives 102) and five sums over overlapping runs of four key
		// bytes, which the decoder checks against its own key.
		encodeByte[o] = (byte) pattern;
		o++;
		encodeByte[o] = (byte) pt1;
		o++;
		encodeByte[o] = (byte) pt2;
		o++;
		encodeByte[o] = (byte) pt3;
		o++;
		encodeByte[o] = (byte) pt4;
		o++;
		encodeByte[o] = (byte) (pattern + pt1 + pt2 + pt3 + pt4);
		o++;
		encodeByte[o] = (byte) (((key[0] + key[1] + key[2] + key[3]) & 0x00ff));
		o++;
		encodeByte[o] = (byte) (((key[3] + key[4] + key[5] + key[6]) & 0x00ff));
		o++;
		encodeByte[o] = (byte) (((key[6] + key[7] + key[8] + key[9]) & 0x00ff));
		o++;
		encodeByte[o] = (byte) (((key[9] + key[10] + key[11] + key[12]) & 0x00ff));
		o++;
		encodeByte[o] = (byte) (((key[12] + key[13] + key[14] + key[15]) & 0x00ff));
		o++;

		ilSum = 0;

		// Each pass takes four input bytes, each turned into a 10-bit value of byte plus shift
		// plus key byte; positions past the end get 1023, which the decoder reads as the end
		// marker. The loop's own i++ moves on to the next group.
		for (int i = 0; i < size; i++) {
			ishData1 = (plain[i] & 0xff) + iL[i % 4] + key[i % (16)];
			ilSum += plain[i] & 0xff;
			i++;
			if (i >= size) {
				ishData2 = 1023;
			} else {
				ishData2 = (plain[i] & 0xff) + iL[i % 4] + key[i % (16)];
				ilSum += plain[i] & 0xff;
			}
			i++;
			if (i >= size) {
				ishData3 = 1023;
			} else {
				ishData3 = (plain[i] & 0xff) + iL[i % 4] + key[i % (16)];
				ilSum += plain[i] & 0xff;
			}
			i++;
			if (i >= size) {
				ishData4 = 1023;
			} else {
				ishData4 = (plain[i] & 0xff) + iL[i % 4] + key[i % (16)];
				ilSum += plain[i] & 0xff;
			}

			// The four 10-bit values, 40 bits in all, are spread over five bytes in a fixed
			// interleaved order; here bits 9 to 5 of the first value land in bits 7 to 3, and the
			// decoder reverses the same layout.
			encodeByte[o] = (byte) (((ishData1 & 0x03e0) >> 2) + ((ishData2 & 0x0380) >> 7));
			o++;
			encodeByte[o] = (byte) (((ishData2 & 0x0060) << 1)
					+ ((ishData1 & 0x001f) << 1) + ((ishData2 & 0x0010) >> 4));
			o++;
			encodeByte[o] = (byte) (((ishData2 & 0x000f) << 4) + ((ishData3 & 0x03c0) >> 6));
			o++;
			encodeByte[o] = (byte) (((ishData3 & 0x0020) << 2)
					+ ((ishData4 & 0x03e0) >> 3) + ((ishData3 & 0x0018) >> 3));
			o++;
			encodeByte[o] = (byte) (((ishData3 & 0x0007) << 5) + (ishData4 & 0x001f));
			o++;
		}

		// The sum of all input bytes is appended least significant byte first, since the loop
		// walks bSum backwards; a sum of 300 is written as 44, 1, 0, 0.
		byte[] bSum = new byte[4];
		bSum[0] = (byte) ((ilSum >> 24) & 0x00ff);
		bSum[1] = (byte) ((ilSum >> 16) & 0x00ff);
		bSum[2] = (byte) ((ilSum >> 8) & 0x00ff);
		bSum[3] = (byte) ((ilSum >> 0) & 0x00ff);
		for (int i = bSum.length - 1; i >= 0; i--) {
			encodeByte[o] = bSum[i];
			o++;
		}

		this.fwEncodeByte = Commons.trimByteArray(encodeByte, o);

		rtn = o;

		return rtn;
	}

	/**
	 * Returns the result of Commons.getCopyByteArray on the last encoded buffer, not the field
	 * itself.
	 */
	public byte[] getFwEncodeByte() {
		return Commons.getCopyByteArray(fwEncodeByte);
	}

	/**
	 * ランダムパターンで復号化
	 *
	 * @param encData
	 *            復号化対象1バイト単位の配列
	 * @param size
	 *            復号化対象の配列サイズ
	 * @param maxSize
	 *            復号化後配列の最大サイズ
	 * @param _key
	 *            暗号化キーを入れた文字列
	 * @return 戻り値は復号化以降の配列サイズ
	 *         文字列数が16以外の場合:0
	 *         -1 パターンチェックサム不正 -2 チェックサム１不正 -3 チェックサム２不正 -4 チェックサム３不正
	 *         -5 チェックサム４不正 -6 チェックサム５不正 -7 総計チェックサム不正 戻り値が正の場合、復号化値は
	 *         参照(戻り値ではない)にのってくる
	 */
	int snDecRandomaizer(byte[] encData, int size, int maxSize, String _key) {
		// Same 16-byte key rule as the encoder; 0 is returned before fwDecodeByte is touched.
		if (_key.getBytes().length != 16) {
			return 0;
		} // 文字列数が16以外は不正

		int i = 0;
		int rtn = 0;
		int ilSum = 0;
		int icSum = 0;
		byte[] bPT;

		int[] iL = new int[4];

		byte[] key = _key.getBytes();

		fwDecodeByte = new byte[size];

		i = 0;
		// The header is read in the order the encoder wrote it: pattern number, four offsets,
		// offset sum, then five key sums; the first mismatch returns a code from -1 to -6.
		int iPattern = encData[i] & 0xff;
		i++;

		switch (iPattern) {
		case 1:
			bPT = PT_1.getBytes();
			break;
		case 2:
			bPT = PT_2.getBytes();
			break;
		case 3:
			bPT = PT_3.getBytes();
			break;
		case 4:
			bPT = PT_4.getBytes();
			break;
		case 5:
			bPT = PT_5.getBytes();
			break;
		case 6:
			bPT = PT_6.getBytes();
			break;
		case 7:
			bPT = PT_7.getBytes();
			break;
		case 8:
			bPT = PT_8.getBytes();
			break;
		default:
			bPT = PT_1.getBytes();
		}

		int iP1 = encData[i] & 0xff;
		i++;
		int iP2 = encData[i] & 0xff;
		i++;
		int iP3 = encData[i] & 0xff;
		i++;
		int iP4 = encData[i] & 0xff;
		i++;

		// The four shift values are rebuilt from the same pattern bytes and offsets the encoder
		// used.
		iL[0] = (bPT[iP1] & 0xff) + (bPT[iP1 + 1] & 0xff);
		iL[1] = (bPT[iP2] & 0xff) + (bPT[iP2 + 1] & 0xff);
		iL[2] = (bPT[iP3] & 0xff) + (bPT[iP3 + 1] & 0xff);
		iL[3] = (bPT[iP4] & 0xff) + (bPT[iP4 + 1] & 0xff);

		byte bSum = (byte) (iPattern + iP1 + iP2 + iP3 + iP4);
		if (bSum != encData[i]) {
			return -1;
		}
		i++;

		bSum = (byte) ((((key[0] & 0xff) + (key[1] & 0xff) + (key[2] & 0xff) + (key[3] & 0xff)) & 0x00ff));
		if (bSum != encData[i]) {
			return -2;
		}
		i++;
		bSum = (byte) ((((key[3] & 0xff) + (key[4] & 0xff) + (key[5] & 0xff) + (key[6] & 0xff)) & 0x00ff));
		if (bSum != encData[i]) {
			return -3;
		}
		i++;
		bSum = (byte) ((((key[6] & 0xff) + (key[7] & 0xff) + (key[8] & 0xff) + (key[9] & 0xff)) & 0x00ff));
		if (bSum != encData[i]) {
			return -4;
		}
		i++;
		bSum = (byte) ((((key[9] & 0xff) + (key[10] & 0xff) + (key[11] & 0xff) + (key[12] & 0xff)) & 0x00ff));
		if (bSum != encData[i]) {
			return -5;
		}
		i++;
		bSum = (byte) ((((key[12] & 0xff) + (key[13] & 0xff) + (key[14] & 0xff) + (key[15] & 0xff)) & 0x00ff));
		if (bSum != encData[i]) {
			return -6;
		}
		i++;

		ilSum = 0;
		int ishData1, ishData2, ishData3, ishData4;
		int o = 0;

		// Each five-byte group unpacks into four 10-bit values by undoing the encoder's bit
		// layout, and the shift and key byte for output position o are subtracted to restore each
		// byte. The loop stops before the last four bytes, which hold the total sum.
		for (; i < (size - 4); i += 5) {
			ishData1 = (((encData[i] & 0xf8) << 2) + ((encData[i + 1] & 0x3e) >> 1));
			ishData2 = (((encData[i] & 0x07) << 7) + ((encData[i + 1] & 0xc0) >> 1)
					+ ((encData[i + 1] & 0x01) << 4) + ((encData[i + 2] & 0xf0) >> 4));
			ishData3 = (((encData[i + 2] & 0x0f) << 6) + ((encData[i + 3] & 0x80) >> 2)
					+ ((encData[i + 3] & 0x03) << 3) + ((encData[i + 4] & 0xe0) >> 5));
			ishData4 = (((encData[i + 3] & 0x7c) << 3) + (encData[i + 4] & 0x1f));
			ishData1 = ishData1 - iL[o % 4] - key[o % (16)];
			fwDecodeByte[o] = (byte) ishData1;
			ilSum += ishData1;
			o++;
			// 1023 marks padding past the end of the input; i += 5 is needed because break skips
			// the loop step, and it leaves i on the first sum byte.
			if (ishData2 == 1023) {
				i += 5;
				break;
			}
			ishData2 = ishData2 - iL[o % 4] - key[o % (16)];
			fwDecodeByte[o] = (byte) ishData2;
			ilSum += ishData2;
			o++;
			if (ishData3 == 1023) {
				i += 5;
				break;
			}
			ishData3 = ishData3 - iL[o % 4] - key[o % (16)];
			fwDecodeByte[o] = (byte) ishData3;
			ilSum += ishData3;
			o++;
			if (ishData4 == 1023) {
				i += 5;
				break;
			}
			ishData4 = ishData4 - iL[o % 4] - key[o % (16)];
			fwDecodeByte[o] = (byte) ishData4;
			ilSum += ishData4;
			o++;
		}

		// 総計チェックサムは下位バイトから格納されている
		int k = 3;
		// The sum bytes are read least significant first: k runs from 3 to 0, so the shifts are 0,
		// 8, 16 and 24, and bytes 44, 1, 0, 0 give 300.
		for (int j = 0; j < 4; j++) {
			int shift_data = (encData[i + j] & 0xff);
			shift_data <<= (24 - 8 * k);
			icSum += shift_data;
			k--;
		}
		// The sum of the restored values must match the stored sum; on a match the count of
		// decoded bytes is returned, otherwise -7.
		if (ilSum != icSum) { // 総計チェック
			rtn = -7;
		} else {
			rtn = o;
		}

		return rtn;
	}

}
