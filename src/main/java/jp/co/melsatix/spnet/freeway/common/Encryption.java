/*
 * Turns a byte array into a string of table characters keyed by a caller string, and turns such a
 * string back into bytes. getEncodeData writes a three-byte marker, header characters (mode, table
 * pair, flags, a key-and-size checksum), then three characters per pair of input bytes drawn
 * alternately from two of the tables dPT0..dPT7, and a trailer with a data checksum and, for long
 * inputs, size characters. getDecodeData reads the same layout in the same order, maps each
 * character back to its table position with getChangePattern, and returns null when either
 * checksum disagrees. Both sides must use the same key, tables and thresholds.
 */
package jp.co.melsatix.spnet.freeway.common;

import java.util.Calendar;
import java.util.Random;

/**
* Encryption
*
*/
public class Encryption {

	/** 変換テーブル */
	private static final String dPT0 = "DQpzIoXSRm4TCEY29bnlxBk.h_gqdJ5KuMH3Lay07vr"
			+"wiOfZG8VUtAPNcW1Fsj6e";
	private static final String dPT1 = "7WckZrgYh6yb5JQE402f_BU3D1mAtwRoMSV"
			+"LzFa8IuHlGPvjXxOKpeNdCnT.is9q";
	private static final String dPT2 = "Y9tHIBrwbSphEDXkuJTq4lN2gv.7MdWLai1"
			+"ZQVKOP0s8zGfeFjc_CAoxmn36Uy5R";
	private static final String dPT3 = "tUFQgu2bHs3cvPR.zxJSZ59CkO4qmW6nyfr"
			+"IDeYN7Bl0_1ThXGMpLVAwoEda8Kij";
	private static final String dPT4 = "5RB9THWrwkqyNJMZKb6Ipu4nl2hjV7E3OiG"
			+"UCDxae1Pmsf_LYQtvScoF.X8zdg0A";
	private static final String dPT5 = "seCa3iH5Z6TPMjhSnEk._tgJm1KV8wNy7dW"
			+"Ixf90OAXqp2RUzuBDLlF4cYrvbGoQ";
	private static final String dPT6 = "rW356cUDQJETgOtysiN.ZRwYdLPfKup1zhxAb"
			+"4kFm0S2HBIoG8CVv7jaMnqX9_el";
	private static final String dPT7 = "0jOqmHeIFrQnhZfvaodYt5D8V7AS96GXyKU_u2"
			+"bBcz4LP3iWMkJpgw1Cl.RsxENT";

	/** 閾値定義 */
	private static int dfSIZE1 = 1200;
	/**
	 * Inputs of at least dfSIZE1 or dfSIZE2 bytes set cLong1 or cLong2, and each adds three size
	 * characters to the trailer; the decoder uses the same values to find where the trailer
	 * starts.
	 */
	private static int dfSIZE2 = 4900000;


	//---------------------------------------------------------------------
	/**
	 * 暗号化処理
	 * @param plain     暗号化するバイト配列
	 * @param size      暗号化するバイトサイズ
	 * @param maxSize   暗号化時の領域サイズ(プラスX確保)
	 * @param _key      暗号化に用いる独自鍵
	 */
	//---------------------------------------------------------------------
	public static byte[] getEncodeData(byte[] plain, int size,
									   int maxSize, String _key) {

		int cLong1 = 0;
		int cLong2 = 0;
		if(dfSIZE1 <= size)cLong1 = 1;
		if(dfSIZE2 <= size)cLong2 = 1;

		/** 暗号化できないのでnullを返す */
		if(size < 1) return null;

		/** 定数格納 */
		byte[] key = Commons.toUpperByteArray(_key.getBytes());
		int keyLength = key.length;
		if(keyLength < 0 || 16 < keyLength) return null;

		/** 8bitチェック */
		int check8bit = 0;
		// Stops at the first byte with its top bit set by pushing i past size; check8bit = 1 makes
		// the main loop emit an extra flag character every second pair.
		for(int i=0; i<size; i++) {
			/** 8bit文字が存在する */
			if(128 <= (plain[i] & 0xff)) {
				check8bit = 1;
				i = size + 1;
			}
		}

		Calendar now = Calendar.getInstance();
		long rndSeed = now.get(Calendar.MINUTE)
									 + now.get(Calendar.SECOND);
		// With rndSeed fixed, every Random built from it in this method starts the same sequence.
		// The random parts only fill bits the decoder drops: multiples of 16 removed by % 16, or
		// the lowest bit removed by >> 1.
		rndSeed = 5;
		Random rnd = new Random(rndSeed);

		/** パターン決定 */
		int pattern1 = rnd.nextInt(999) % 8;
		// pattern2 stays 0 whenever pattern1 is not 0; the main loop alternates between these two
		// tables.
		int pattern2 = 0;
		while(pattern2 == pattern1) {
			rnd = new Random(rndSeed);
			pattern2 = rnd.nextInt(999) % 8;
		}

		/** 制御コード */
		int plainPoint = 0;
		int keyPoint = 0;
		int patternFlag = 0;


		/** ここでついでにいろいろチェック */
		int summary1 = 0, summary2 = 0;
		// summary1 starts as the sum of the key bytes and later gains the plain bytes; summary2 is
		// the key sum plus one for each position where a key byte is larger than the one before.
		// For key "KE" (75, 69) both are 144.
		for(int i=0; i<keyLength; i++) {
			if(128 <= key[i]) return null;
			summary1 += key[i];
			summary2 += key[i];
			if(0 < i && key[i-1] < key[i]) summary2++;
		}

		// maxSize must hold the whole output: 9 header bytes, 3 per input pair, one flag byte per
		// two pairs when check8bit is 1, 3 checksum bytes, and 3 more for each cLong flag. For 5
		// plain 7-bit bytes that is 9 + 9 + 3 = 21.
		byte[] encoded = new byte[maxSize];
		int encodedLength = 0;
		String[] dpt0 = {dPT0, dPT1, dPT2, dPT3, dPT4, dPT5, dPT6, dPT7};
		int index = 0;
		byte[] single = new byte[1];
		byte[] table = "SE1".getBytes();
		// The marker fills positions 0-2; the decoder skips these and the mode character without
		// reading them.
		Commons.replaceByteData(encoded, table, 0, 2);
		encodedLength += table.length;

		/** 先頭一文字目 モード取得 */
		table = dpt0[0].getBytes();
		rnd = new Random(rndSeed);
		index = (rnd.nextInt(999) % 8) * 8 + 1;
		single[0] = table[index];
		Commons.replaceByteData(encoded, single,
						encodedLength,encodedLength);
		encodedLength++;

		/** 先頭二文字目 暗号化パターン取得 */
		index = pattern1 * 8 + pattern2;
		// Packs both table numbers into one position: pattern1 = 3, pattern2 = 0 gives index 24,
		// and the decoder recovers 3 from (24 & 0x38) >> 3 and 0 from 24 & 0x07.
		single[0] = table[index];
		Commons.replaceByteData(encoded, single,
						encodedLength,encodedLength);
		encodedLength++;

		/** 三文字目 閾値フラグ、8bit文字存在フラグ、奇数フラグ */
		table = dpt0[pattern1].getBytes();
		rnd = new Random(rndSeed);
		// The low four bits carry the flags. For a 1201-byte 7-bit input, cLong1 = 1 and the size
		// is odd, so the low nibble is 4 + 1 = 5.
		index = (rnd.nextInt(999) % 4) * 16
				+ (cLong2 * 8) + (cLong1 * 4)
				+ (check8bit * 2) + (size % 2);
		single[0] = table[index];
		Commons.replaceByteData(encoded, single,
						encodedLength,encodedLength);
		encodedLength++;

		/** 4-6文字目 チェックサム2 (4bitずつ) */
		summary2 += size % dfSIZE1;
		rnd = new Random(rndSeed);
		// Only the low 12 bits of summary2 are written, one nibble per character, each plus a
		// random multiple of 16. Key "KE" with size 5 gives 149, written as nibbles 5, 9, 0.
		index = (summary2 % 16) + (rnd.nextInt(999) % 4) * 16;
		single[0] = table[index];
		Commons.replaceByteData(encoded, single,
						encodedLength,encodedLength);
		encodedLength++;
		rnd = new Random(rndSeed);
		index = ((summary2 >> 4) % 16) + (rnd.nextInt(999) % 4) * 16;
		single[0] = table[index];
		Commons.replaceByteData(encoded, single,
						encodedLength,encodedLength);
		encodedLength++;
		rnd = new Random(rndSeed);
		index = ((summary2 >> 8) % 16) + (rnd.nextInt(999) % 4) * 16;
		single[0] = table[index];
		Commons.replaceByteData(encoded, single,
						encodedLength,encodedLength);
		encodedLength++;

		int check8bitHeaderFlag = 0;
		int done = 0;
		int mix1 = 0;
		int mix2 = 0;
		int mix8 = 0;
		int high1 = 0;
		int high2 = 0;
		int highSum = 0;
		int randomBit = 0;

		/** メインループ */
		while(done == 0) {
			if(check8bit == 1) {
				// 8bit文字信号を入れる 4bit
				table = dpt0[pattern1].getBytes();
				// One flag character covers the next four plain bytes, which are the two pairs
				// handled by this iteration and the next one. The decoder reads it at the same
				// point.
				if(check8bitHeaderFlag == 0) {
					mix8 = 0;
					for(int i=plainPoint;i<plainPoint+4;i++) {
						if(size <= i) break;
						/** 次の文字が8bit文字だったら1を格納 */
						if(128 <= (plain[i] & 0xff)) {
							// The first of the four bytes sets bit 3 and the fourth sets bit 0. If
							// only the first two have the top bit set, mix8 is 8 + 4 = 12 before
							// the random multiple of 16 is added.
							mix8 += 1 << (3 - (i - plainPoint));
						}
					}
					rnd = new Random(rndSeed);
					mix8 += (rnd.nextInt(999) % 4) * 16;
					single[0] = table[mix8];
					Commons.replaceByteData(encoded, single,
									encodedLength,encodedLength);
					encodedLength++;
					check8bitHeaderFlag = 1;
				} else check8bitHeaderFlag = 0;
			}
			/** 使用するテーブルを変更 */
			if(patternFlag == 0) {
				// Pairs switch tables in turn, starting with pattern1; the decoder keeps its own
				// patternFlag in the same order.
				table = dpt0[pattern1].getBytes();
				patternFlag = 1;
			} else {
				table = dpt0[pattern2].getBytes();
				patternFlag = 0;
			}

			/** 次の文字が存在しない場合適当な値を入れる */
			byte stringAfter = 0;
			if(plainPoint == size-1){
					rnd = new Random(rndSeed);
					// For an odd size the last pair is padded with a byte from 97 to 116. It is
					// left out of summary1, and the decoder drops it using the odd flag.
					stringAfter = (byte)((rnd.nextInt(999) % 20) + 97);
			} else {
				stringAfter = plain[plainPoint+1];
			}

			// The top bits are removed here and travel in the 8-bit flag character. Example: 'A'
			// (65) and 'B' (66) with key bytes 75 and 69 give mix1 = 206 and mix2 = 135.
			mix1 = plain[plainPoint] & 0x007F;
			mix1 += stringAfter & 0x007F;
			mix1 += key[keyPoint];
			keyPoint++;
			// The key is reused cyclically, two bytes per pair; the decoder advances keyPoint in
			// the same order.
			if(keyLength <= keyPoint) keyPoint = 0;

			mix2 = stringAfter & 0x007F;
			mix2 += key[keyPoint];
			keyPoint++;
			if(keyLength <= keyPoint) keyPoint = 0;

			/** 計算用に加算 */
			if(plainPoint == size-1) {
				// summary1 adds the signed plain bytes, which the decoder matches by summing the
				// bytes it rebuilds after restoring their top bits.
				summary1 += plain[plainPoint];
			} else {
				summary1 += plain[plainPoint];
				summary1 += stringAfter;
			}

			plainPoint += 2;

			/** 出力三文字に変換したものを入れる */
			high1 = mix1 / 64;
			high2 = mix2 / 64;
			// The bits above 6 of both sums go into one character. In the example, high1 = 3 and
			// high2 = 2 give highSum 14 and index 28 or 29; the next two characters carry 206 % 64
			// = 14 and 135 % 64 = 7.
			highSum = (high1 * 4) + high2;
			/** 乱数を最下位bitへ */
			rnd = new Random(rndSeed);
			randomBit = (rnd.nextInt(999) % 2);
			index = (highSum << 1) + randomBit;
			/** ここに暗号化データを入れる */
			single[0] = table[index];
			Commons.replaceByteData(encoded, single,
							encodedLength,encodedLength);
			encodedLength++;

			/** fedcba format */
			index = mix1 % 64;
			/** ここに暗号化データを入れる */
			single[0] = table[index];
			Commons.replaceByteData(encoded, single,
							encodedLength,encodedLength);
			encodedLength++;

			/** fedcba format */
			index = mix2 % 64;
			/** ここに暗号化データを入れる */
			single[0] = table[index];
			Commons.replaceByteData(encoded, single,
							encodedLength,encodedLength);
			encodedLength++;

			if(size <= plainPoint) done = 1;
		}
		/** チェックサム1を付加 */
		table = dpt0[pattern1].getBytes();
		// The low 18 bits of summary1 are written as three 6-bit digits: 5000 becomes 8, 14, 1,
		// and the decoder adds 8 + 14*64 + 1*4096.
		single[0] = table[summary1 & 0x3f];
		Commons.replaceByteData(encoded, single,
						encodedLength,encodedLength);
		encodedLength++;
		single[0] = table[(summary1 >> 6) & 0x3f];
		Commons.replaceByteData(encoded, single,
						encodedLength,encodedLength);
		encodedLength++;
		single[0] = table[(summary1 >> 12) & 0x3f];
		Commons.replaceByteData(encoded, single,
						encodedLength,encodedLength);
		encodedLength++;

		/** 整数オーダーを付加 */
		int intLength = 0;
		if(cLong1 == 1) {
			// This is the number of whole dfSIZE1 blocks below dfSIZE2; size 3000 gives 2. The
			// decoder multiplies it back by dfSIZE1 into summary2.
			intLength = ((size % dfSIZE2) / dfSIZE1);
			rnd = new Random(rndSeed);
			index = (intLength % 16) + (rnd.nextInt(999) % 4) * 16;
			single[0] = table[index];
			Commons.replaceByteData(encoded, single,
							encodedLength,encodedLength);
			encodedLength++;
			rnd = new Random(rndSeed);
			index = ((intLength >> 4) % 16) + (rnd.nextInt(999) % 4) * 16;
			single[0] = table[index];
			Commons.replaceByteData(encoded, single,
							encodedLength,encodedLength);
			encodedLength++;
			rnd = new Random(rndSeed);
			index = ((intLength >> 8) % 16) + (rnd.nextInt(999) % 4) * 16;
			single[0] = table[index];
			Commons.replaceByteData(encoded, single,
							encodedLength,encodedLength);
			encodedLength++;
		}
		if(cLong2 == 1) {
			intLength = size / dfSIZE2;
			rnd = new Random(rndSeed);
			index = (intLength % 16) + (rnd.nextInt(999) % 4) * 16;
			single[0] = table[index];
			Commons.replaceByteData(encoded, single,
							encodedLength,encodedLength);
			encodedLength++;
			rnd = new Random(rndSeed);
			index = ((intLength >> 4) % 16) + (rnd.nextInt(999) % 4) * 16;
			single[0] = table[index];
			Commons.replaceByteData(encoded, single,
							encodedLength,encodedLength);
			encodedLength++;
			rnd = new Random(rndSeed);
			index = ((intLength >> 8) % 16) + (rnd.nextInt(999) % 4) * 16;
			single[0] = table[index];
			Commons.replaceByteData(encoded, single,
							encodedLength,encodedLength);
			encodedLength++;
		}
		// encodedLength counts every byte written, so it is the length of the returned array.
		return Commons.trimByteArray(encoded, encodedLength);
	}


	//---------------------------------------------------------------------
	/**
	 * 復号処理
	 * @param encode    復号するバイト配列
	 * @param size      復号するバイト配列のサイズ
	 * @param maxSize   復号処理後バイト配列のサイズ
	 * @param _key      復号処理に使う独自鍵
	 */
	//---------------------------------------------------------------------
	public static byte[] getDecodeData(byte[] encode, int size,
									   int maxSize, String _key) {

		/** エンコードバイト配列定数格納 */
		byte[] key = Commons.toUpperByteArray(_key.getBytes());
		// The key gets the same Commons.toUpperByteArray conversion as in getEncodeData, so the
		// key bytes subtracted here equal the ones added there.
		int keyLength = key.length;

		/** ここでついでにいろいろチェック */
		int checkSummary1 = 0;
		int checkSummary2 = 0;
		for(int i=0; i<keyLength;i++) {
			checkSummary1 += key[i];
			checkSummary2 += key[i];
			if(0 < i && key[i-1] < key[i]) checkSummary2++;
		}

		/** 制御コード */
		int pattern1 = 0; // 暗号化パターン
		int pattern2 = 0; // 暗号化パターン
		int encodePoint = 0;
		int plainPoint = 0;
		int keyPoint = 0;
		int patternFlag = 0;

		/** 先頭三文字は飛ばす */
		encodePoint += 3;
		/** 先頭 four 文字目 モード判定 & パターン取得 */
		encodePoint++;
		String[] dpt0 = {dPT0, dPT1, dPT2, dPT3, dPT4, dPT5, dPT6, dPT7};
		// Reads position 4, the table-pair character, from dPT0 like the encoder did.
		int change = getChangePattern(dpt0[0].getBytes(),
									encode[encodePoint]);
		pattern1 += (change & 0x38) >> 3;
		pattern2 += (change & 0x07);
		encodePoint++;

		/** 五文字目 奇数フラグ 8bit文字有りフラグ */
		int oddFlag = getChangePattern(dpt0[pattern1].getBytes(),
									encode[encodePoint]);
		// Splits the flag nibble again: bit 2 is cLong1, bit 3 cLong2, bit 1 check8bit, bit 0 the
		// odd-size flag; % 16 discards the random multiple of 16.
		int cLong1 = (oddFlag % 8) >> 1 >> 1;
		int cLong2 = (oddFlag % 16) >> 3;
		int check8bit = (oddFlag % 4) >> 1;
		oddFlag = oddFlag % 2;
		encodePoint++;


		/** チェックサム2 (4bitずつ) */
		int summary1 = 0, summary2 = 0;
		summary2 += getChangePattern(dpt0[pattern1].getBytes(),
									encode[encodePoint]) % 16;
		encodePoint++;
		summary2 += getChangePattern(dpt0[pattern1].getBytes(),
									encode[encodePoint]) % 16 << 4;
		encodePoint++;
		summary2 += getChangePattern(dpt0[pattern1].getBytes(),
									encode[encodePoint]) % 16 << 8;
		encodePoint++;

		int code = 0;
		int data1 = 0;
		int data2 = 0;
		int mix1 = 0;
		int mix2 = 0;
		int mix8 = 0;
		int highSum = 0;
		int high1 = 0;
		int high2 = 0;

		/** デコードメインループ */
		int check8bitHeaderFlag = 0;
		// size is the encoded length, and every pair uses at least three encoded bytes, so this
		// buffer can hold all decoded bytes.
		byte[] plainData = new byte[size];
		int done = 0;
		while(done == 0) {
			if(check8bit == 1) {
				if(check8bitHeaderFlag == 0) {
					mix8 = getChangePattern(dpt0[pattern1].getBytes(),
										encode[encodePoint]);
					encodePoint++;
					check8bitHeaderFlag = 1;
				} else check8bitHeaderFlag = 0;
			}
			/** 使用するテーブルを決定 */
			byte[] work;
			if(patternFlag == 0) {
				work = dpt0[pattern1].getBytes();
				patternFlag = 1;
			} else {
				work = dpt0[pattern2].getBytes();
				patternFlag = 0;
			}

			code = getChangePattern(work, encode[encodePoint]);
			encodePoint++;
			data1 = getChangePattern(work, encode[encodePoint]);
			encodePoint++;
			data2 = getChangePattern(work, encode[encodePoint]);
			encodePoint++;

			// Reverses the encoder's packing. Code 28 or 29 gives highSum 14, so high1 = 3 and
			// high2 = 2, and mix1 = 14 + 192 = 206, mix2 = 7 + 128 = 135.
			highSum = code >> 1;
			high1 = highSum / 4;
			high2 = highSum % 4;
			mix1 = data1 + (high1) * 64;
			mix2 = data2 + (high2) * 64;

			/** 鍵によって混同させたものを戻す */
			mix1 -= key[keyPoint];
			keyPoint++;
			if(keyLength <= keyPoint) keyPoint = 0;
			mix2 -= key[keyPoint];
			keyPoint++;
			if(keyLength <= keyPoint) keyPoint = 0;
			// mix1 still contains the second byte, so removing mix2 leaves the first. In the
			// example, 206 - 75 = 131, 135 - 69 = 66, and 131 - 66 = 65.
			mix1 -= mix2;
			plainData[plainPoint] = (byte)mix1;

			/** 8bit文字フラグを入れる */
			if(check8bit == 1) {
				// Right after a flag character is read, the pair uses flag bits 3 and 2; in the
				// next pair the flag is reused and bits 1 and 0 apply.
				if(check8bitHeaderFlag == 1)plainData[plainPoint] += 
					(byte)((mix8 % 16 >> 3) << 7);
				else plainData[plainPoint] += (byte)((mix8 % 4 >> 1) << 7);
			}
			checkSummary1 += plainData[plainPoint];
			plainPoint++;

			plainData[plainPoint] = (byte)mix2;
			/** 8bit文字フラグを入れる */
			if(check8bit == 1) {
				if(check8bitHeaderFlag == 1) plainData[plainPoint] +=
					(byte)((mix8 % 8 >> 2) << 7);
				else plainData[plainPoint] += (byte)((mix8 % 2) << 7);
			}
			/** 奇数長の最後の組では2文字目は詰め物なのでcheckSummaryに加えない */
			if(oddFlag == 1 && (size - (3 + cLong1 * 3
								+ cLong2 *3)) <= encodePoint) {
			} else {
				/** checkSummaryをあげる */
				checkSummary1 += plainData[plainPoint];
			}
			plainPoint++;

			// The loop ends where the trailer begins: 3 checksum characters plus 3 for each cLong
			// flag before the end.
			if(size - (3 + cLong1 * 3 + cLong2 *3) <= encodePoint) break;
		}

		/** チェックサム1を読み込む */
		byte[] work = dpt0[pattern1].getBytes();
		summary1 += getChangePattern(work, encode[encodePoint]);
		encodePoint++;
		summary1 += getChangePattern(work, encode[encodePoint]) << 6;
		encodePoint++;
		summary1 += getChangePattern(work, encode[encodePoint]) << 12;
		encodePoint++;

		/** 閾値を超えた場合の整数部分 */
		int kTmp = 0;
		// Rebuilds the size part of summary2 that lies above the 12 bits stored in the header.
		if(cLong1 == 1) {
			kTmp += getChangePattern(work, encode[encodePoint]) % 16;
			encodePoint++;
			kTmp += getChangePattern(work, encode[encodePoint]) % 16 << 4;
			encodePoint++;
			kTmp += getChangePattern(work, encode[encodePoint]) % 16 << 8;
			encodePoint++;
			summary2 += kTmp * dfSIZE1;
		}
		if(cLong2 == 1) {
			kTmp += getChangePattern(work, encode[encodePoint]) % 16;
			encodePoint++;
			kTmp += getChangePattern(work, encode[encodePoint]) % 16 << 4;
			encodePoint++;
			kTmp += getChangePattern(work, encode[encodePoint]) % 16 << 8;
			encodePoint++;
			summary2 += kTmp * dfSIZE2;
		}

		/** ここで認証 */
		if((checkSummary1 & 0x3ffff) != summary1) {
			// Fails when the low 18 bits of the rebuilt byte sum differ from the stored checksum.
			return null;
		}

		/** 奇数長の場合、末尾の詰め文字を取り除く */
		if(oddFlag == 1) {
			// Removes the pad byte of an odd-length input so that plainPoint becomes the true
			// length.
			plainData[plainPoint-1] = 0;
			plainPoint--;
		}
		// Key sum plus decoded length must equal the rebuilt summary2; for key "KE" and 5 bytes,
		// 144 + 5 = 149.
		checkSummary2 += plainPoint;
		if(checkSummary2 != summary2) return null;
		return Commons.trimByteArray(plainData, plainPoint);
	}


	//---------------------------------------------------------------------
	/**
	 * パターン内で指定バイトの位置を取得します
	 * @param pattern0 変換テーブル
	 * @param type     検索するバイト
	 */
	//---------------------------------------------------------------------
	private static int getChangePattern(byte[] pattern0, byte type) {
		// Returns the first position where the byte appears, or the table length when it does not
		// appear.
		int length = pattern0.length;
		int i = 0;
		for(i=0; i<length; i++) {
			if(pattern0[i] == type) {
				break;
			}
		}
		return i;
	}
}
