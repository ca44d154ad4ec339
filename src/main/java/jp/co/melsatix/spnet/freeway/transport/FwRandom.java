/*
 * Sends and receives FreeWay packets whose body after the 64-byte header is scrambled with a
 * pattern-and-key scheme. sendToFreeWay passes login packets (command "FCONN:" at offset 64)
 * through unchanged and otherwise runs the body through snEncRandomaizer, which leaves its output
 * in fwEncodeByte for splicing back behind the header. recvFromFreeWay reads a full packet through
 * FwSocket and, when header byte 45 is 49, decodes the body with snDecRandomaizer, which leaves
 * its output in fwDecodeByte. Both directions must use the same 16-byte key string and pattern
 * tables.
 */
package jp.co.melsatix.spnet.freeway.transport;

import java.util.Calendar;
import java.util.Random;

import jp.co.melsatix.spnet.freeway.common.Commons;
import jp.co.melsatix.spnet.freeway.common.Defines;

public class FwRandom extends FwSocket {
	/**
	 * Pattern tables: encoder and decoder select the same string by pattern number and read pairs
	 * of adjacent bytes at offsets p and p+1, so editing a table breaks decoding of anything
	 * encoded with the old one.
	 */
	private static final String PT_1 ="{Zi9|/e#bpBo&qiS7,A'NoT1GE`am=h*WBA}UJmxSxwrl14D~E:e3'),x?+`";
	private static final String PT_2 ="Q~GZ.y5+%<:d78[|1^;~?SU/zPT<]cT!al_8@f]FKysGJpPOg$zn?|x>~9P>";
	private static final String PT_3 ="(3#N3wH%J~w,Y%+7?#ZowHyjN!}VQI8h7[ic@]`VS.45[Hl7W&SXn8g8m_+:";
	private static final String PT_4 ="WI0E*1b)=.cIa&=<vg#6t-1Tc&86xWsAqC'cUCYgLeX(kHv]0D`zbjJ!,wOe";
	private static final String PT_5 ="L+L?wvnopo,<O%>j^OKz(?pdanjC8hA81Sf=?Sy%d5xL<3QdkR]p@A8BvA8?";
	private static final String PT_6 ="wy}whSkxMl!{5HtXqt|N7oe~{=&,~)3Cl|ZRRLPMZ_(BEb@t7#}:P0/!;.8j";
	private static final String PT_7 ="X2/<wW@{K`%W<p+oui0|ZSWZ#{i:1wwyzA<0TV6y4s:jBj;pfZ%z1O%#]):v";
	private static final String PT_8 ="ie;'fQ/P}_<3b,6FS3cy>PGzZu_Y#IA@:px!J#Ww_OcLNGFH0R}UJ]@b=Fp9";
	
	/**
	 * Output buffers filled as a side effect by snEncRandomaizer and snDecRandomaizer; callers
	 * read them right after the call, so each holds only the most recent result.
	 */
	private byte[] fwEncodeByte;
	private byte[] fwDecodeByte;
	private Commons fwComm;
	private Defines df;
	
	/**
	 * Ramdmで暗号化したFreeWay電文を送信する
	 * @param sendData 送信データ
	 * @throws Exception
	 */
	public void sendToFreeWay(byte[] sendData) throws Exception {
        // Only non-login packets are encoded; the 64-byte header always stays readable.
        if (isUsedByExceptLoginMethod(sendData)) {
            // Body is bytes 64 to the end; maxSize is 5 bytes per started group of 4 plus 19, e.g.
            // a 10-byte body gives (10+3)/4*5+19 = 34.
            byte[] buff = Commons.pickUpByteData(sendData, 64, sendData.length - 1);
            int len = snEncRandomaizer(buff, buff.length, (buff.length + 3) / 4 * 5 + 19, "KEY_PLACEHOLDER_");
            // len becomes the full packet size: encoded body length plus the 64-byte header.
            len += 64;

            // The array is resized to the new length before the encoded body is copied in at
            // offset 64, and the header length is set last so it reflects the final size.
            sendData = Commons.expandByteArray(sendData, len);
            sendData = Commons.replaceByteData(sendData, fwEncodeByte, 64, len - 1);
            sendData = Commons.setMyLengthSendHeader(sendData);
        }
        super.sendSocket(sendData);
    }

    /**
     * Reads the 6-byte command at offsets 64 to 69; returns false only for "FCONN:".
     */
    private boolean isUsedByExceptLoginMethod(byte[] sendData) {
        byte[] cmd = Commons.pickUpByteData(sendData, 64, 69);
        if (new String(cmd).equals("FCONN:")) {
            return false;
        }
        return true;
    }

	/**
	 * Ramdmで暗号化されたFreeWayから返ってきたデータを取得し、復号してを取得する
	 * @return FreeWayから返ってきて復号した電文
	 * @throws Exception
	 */
	public byte[] recvFromFreeWay() throws Exception {

		if (!super.recvSocket()) return null;
		byte[] fwPacket = super.getRecvData();
		// Header byte 45 marks whether the body was encoded; value 49 triggers decoding, any other
		// value returns the packet as received.
		byte[] enCode = Commons.pickUpByteData(fwPacket, 45, 45);
		//この処理自体で暗号化している場合は、暗号化モジュールを利用し復号する
		if (enCode[0] == 49 ) {
		    byte[] encData = Commons.pickUpByteData(fwPacket, 64, fwPacket.length - 1);
		    // A negative len means a header, key or checksum check failed in the decoder, and the
		    // packet is dropped as null.
		    int len = snDecRandomaizer(encData, encData.length, encData.length * 2, "KEY_PLACEHOLDER_");
		    if (len < 0) return null;
			len += 64;
			// The decoded body is copied over offset 64 and the array is cut to len bytes.
			fwPacket = Commons.replaceByteData(fwPacket, fwDecodeByte, 64, len);
            fwPacket = Commons.trimByteArray(fwPacket, len);
		}
		return fwPacket;
	}

	/**
	 * Encodes plain into fwEncodeByte and returns its length, or 0 when the key is not 16 bytes or
	 * the result would exceed maxSize. Layout: pattern number, p1 to p4, their byte sum, five sums
	 * of overlapping key slices, then 5 bytes per group of 4 input bytes, then the 4-byte sum of
	 * the input bytes. For size 10 that is 11 + 15 + 4 = 30 bytes.
	 */
	private int snEncRandomaizer(byte[] plain, int size, int maxSize, String _key)
	{
		if (_key.getBytes().length != 16) {
			return 0;
		}
		//暗号化後のサイズが上限を超えないかチェック
		int sizeChk = size / 4 * 5;
		if (size % 4 != 0) {
			sizeChk += 5;
		}
		sizeChk += 19;
		if (sizeChk > maxSize) {
			return 0;
		}
		byte[] encodeByte = new byte[size * 10];
		int i = 0, o = 0, rtn = 0;
		int ilSum = 0;
		int[] iL = new int[4];
		int ishData1 = 0, ishData2=0, ishData3=0, ishData4=0;
		byte[] key = _key.getBytes();

		//パターンと引数設定
		Calendar now = Calendar.getInstance(); 
		// Seed is minute plus second, so it ranges 0 to 118, and two calls with the same sum pick
		// the same pattern and offsets.
		long rndSeed = now.get(Calendar.MINUTE)  + now.get(Calendar.SECOND);
		Random rnd = new Random(rndSeed);
		// pattern ends up 1 to 4; p1 to p4 are 0 to 58, so index p+1 is at most 59.
		int pattern = rnd.nextInt(999) % 4;
		pattern += 1;
		int p1 = rnd.nextInt(999) % 59;
		int p2 = rnd.nextInt(999) % 59;
		int p3 = rnd.nextInt(999) % 59;
		int p4 = rnd.nextInt(999) % 59;

		byte[] ptn;
		switch(pattern)
		{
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
				break;
		}
		
		//複合化の為のｉＬ値算出
		iL[0] = (ptn[p1] & 0x0ff) + (ptn[p1+1] & 0x0ff);
		iL[1] = (ptn[p2] & 0x0ff) + (ptn[p2+1] & 0x0ff);
		iL[2] = (ptn[p3] & 0x0ff) + (ptn[p3+1] & 0x0ff);
		iL[3] = (ptn[p4] & 0x0ff) + (ptn[p4+1] & 0x0ff);
		//送信バッファに引数とkeyをセット
		o = 0;
		encodeByte[o] = (byte)pattern; o++;
		encodeByte[o] = (byte)p1; o++;
		encodeByte[o] = (byte)p2; o++;
		encodeByte[o] = (byte)p3; o++;
		encodeByte[o] = (byte)p4; o++;	
		// Header checksum keeps only the low 8 bits; the decoder recomputes it and rejects a
		// mismatch with -1.
		encodeByte[o] = (byte) (pattern + p1 + p2 + p3 + p4);	o++;	//checksum
		// Five sums over key bytes 0-3, 3-6, 6-9, 9-12 and 12-15 let the decoder confirm it holds
		// the same key (its return codes -2 to -6).
		encodeByte[o] = (byte) ((key[0]+key[1]+key[2]+key[3]) & 0xff);o++;
		encodeByte[o] = (byte) ((key[3]+key[4]+key[5]+key[6]) & 0xff);o++;
		encodeByte[o] = (byte) ((key[6]+key[7]+key[8]+key[9]) & 0xff);o++;
		encodeByte[o] = (byte) ((key[9]+key[10]+key[11]+key[12]) & 0xff);o++;
		encodeByte[o] = (byte) ((key[12]+key[13]+key[14]+key[15]) & 0xff);o++;

		ilSum = 0;
		// The body advances i itself, consuming four input bytes per pass; each becomes plain +
		// iL[i%4] + key[i%16], and a missing position in the final group gets the marker 1023 (ten
		// low bits set), which the decoder treats as end of data.
		for(i=0;i<size;i++){
			
			ishData1 = (int) plain[i] + iL[ i % 4 ] + key[ i % 16];
			ilSum += plain[i];
			if( ++i >=size ){
				ishData2 = 0b01111111111;
			}else{
				ishData2 = (int) plain[i] + iL[ i % 4 ] + key[ i % 16];
				ilSum += plain[i];
			}
			if( ++i >=size ){
				ishData3 = 0b01111111111;
			}else{
				ishData3 = (int) plain[i] + iL[ i % 4 ] + key[ i % 16];
				ilSum += plain[i];
			}
			if( ++i >=size ){
				ishData4 = 0b01111111111;
			}else{
				ishData4 = (int) plain[i] + iL[ i % 4 ] + key[ i % 16];
				ilSum += plain[i];
			}
			
			//４桁の暗数をALL5ByteからGETする１
			encodeByte[o] = (byte) ( ((ishData1 & 0b01111100000)>>2) + ((ishData2 & 0b01110000000)>>7) );o++;
	
			encodeByte[o] = (byte) (  ((ishData2 & 0b01100000)<<1) + ((ishData1 & 0b011111) <<1) + ((ishData2 & 0b010000)>>4) );o++;
	
			encodeByte[o] = (byte) ( ((ishData2 &  0b01111)<<4) + ((ishData3 & 0b01111000000)>>6) );o++;
			
			encodeByte[o] = (byte) ( ((ishData3 & 0b0100000)<<2) + (( ishData4 & 0b01111100000)>>3) + ((ishData3 & 0b011000)>>3) );o++;	
			
			encodeByte[o] = (byte) ( ((ishData3 & 0b0111)<<5) + (ishData4 & 0b011111) );o++;	
		}
		//checksum byte下位桁→上位桁（int値そのまま）の3変換
		byte bSum[] = new byte[4];
		bSum[0]  = (byte)( ilSum >> 24 & 0xFF);
		bSum[1]  = (byte)( ilSum >> 16 & 0xFF);		
		bSum[2]  = (byte)( ilSum >> 8 & 0xFF);		
		bSum[3]  = (byte)( ilSum >> 0 & 0xFF);
		
		for(i=3; i>=0 ;i--){
			encodeByte[o] = bSum[i];
			o++;
		}
		
		fwEncodeByte = Commons.trimByteArray(encodeByte, o);
		
		rtn = o;
		return rtn;
	}
	
	public byte[] getFwEncodeByte(){
		return fwEncodeByte ;
	}
	
	/**
	 * Reverses snEncRandomaizer into fwDecodeByte and returns the decoded length; returns 0 if the
	 * key is not 16 bytes, -1 on header checksum mismatch, -2 to -6 when a key slice sum differs,
	 * and -7 when the data sum differs.
	 */
	int snDecRandomaizer(byte[] encData,int size, int maxSize, String _key)
	{
		if (_key.getBytes().length != 16) {
			return 0;
		}
		int i = 0, rtn = 0, icSum = 0, ilSum = 0;
		int[] iL = new int[4];
		byte[] key = _key.getBytes();
		fwDecodeByte = new byte[size];
		
		//最終送信データ構成のチェック
		i=0;
		// Pattern number and offsets are read as unsigned bytes; an unknown pattern number falls
		// back to table 1.
		int iPattern = encData[i] & 0xff;
		byte[] bPT;
		i++;
		switch(iPattern)
		{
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
			break;
		}
			
	
		int iP1 = encData[i] & 0xff;
		i++;
		int iP2 = encData[i] & 0xff;
		i++;
		int iP3 = encData[i] & 0xff;
		i++;
		int iP4 = encData[i] & 0xff;
		i++;
		
		//複合化の為のｉＬ値算出
		iL[0] = (bPT[iP1] & 0xff) + (bPT[iP1+1] & 0xff);
		iL[1] = (bPT[iP2] & 0xff) + (bPT[iP2+1] & 0xff);
		iL[2] = (bPT[iP3] & 0xff) + (bPT[iP3+1] & 0xff);
		iL[3] = (bPT[iP4] & 0xff) + (bPT[iP4+1] & 0xff);
		
		// Comparison is done on bytes, so both sides wrap modulo 256 the same way the encoder
		// wrote them.
		byte bSum = (byte)(iPattern + iP1 + iP2 + iP3 + iP4);
		if( bSum != encData[i] ){
			//XXX: エラー処理を考える
	        return -1;
		}
		i++;
		bSum = (byte) (((key[0]&0xff)+(key[1]&0xff)+(key[2]&0xff)+(key[3]&0xff)) & 0xff);
		if( bSum != encData[i] ){
		    return -2;
		}
		i++;
		bSum = (byte) (((key[3]&0xff)+(key[4]&0xff)+(key[5]&0xff)+(key[6]&0xff)) & 0xff);
		if( bSum != encData[i] ){
		    return -3;
		}
		i++;
		bSum = (byte) (((key[6]&0xff)+(key[7]&0xff)+(key[8]&0xff)+(key[9]&0xff)) & 0xff);
		if( bSum != encData[i] ){
		    return -4;
		}
		i++;
		bSum = (byte) (((key[9]&0xff)+(key[10]&0xff)+(key[11]&0xff)+(key[12]&0xff)) & 0xff);
		if( bSum != encData[i] ){
		    return -5;
		}
		i++;
		bSum = (byte) (((key[12]&0xff)+(key[13]&0xff)+(key[14]&0xff)+(key[15]&0xff)) & 0xff);
		if( bSum != encData[i] ){
		    return -6;
		}
		i++;
		
		ilSum = 0;
		int o = 0;
		
		// Each pass reads one 5-byte group and restores up to four values; stopping at size-4
		// keeps the four trailing checksum bytes out of the data.
		for (; i < size-4; i += 5 ) {
			int ishData1 = ((encData[i] & 0xf8) << 2) + ((encData[i + 1] & 0x3e) >> 1);
			int ishData2 = ((encData[i] & 7) << 7) + 
					((encData[i + 1] & 0xc0) >> 1) +
					((encData[i + 1] & 1) << 4) +
					((encData[i + 2] & 0xf0) >> 4);
			int ishData3 = ((encData[i + 2] & 0xf) << 6) +
					((encData[i + 3] & 0x80) >> 2) +
					((encData[i + 3] & 3) << 3) +
					((encData[i + 4] & 0xe0) >> 5);
			int ishData4 = ((encData[i + 3] & 0x7c) << 3) + (encData[i + 4] & 0x1f);

			//1
			ishData1 = ishData1 - iL[ o % 4 ] - key[ o % 16];
			fwDecodeByte[o] =(byte)ishData1;
			ilSum += fwDecodeByte[o];
			o++;

			//2
			if (ishData2 == 0b01111111111) { i += 5; break; }
			ishData2 =  ishData2 - iL[ o % 4 ] - key[ o % 16];
			fwDecodeByte[o] = (byte)ishData2;
			ilSum += ishData2;
			o++;

			//3
			if (ishData3 == 0b01111111111) { i += 5; break; }
			ishData3 =  ishData3 - iL[ o % 4 ] - key[ o % 16];
			fwDecodeByte[o] = (byte)ishData3;
			ilSum += ishData3;
			o++;

			//4
			if (ishData4 == 0b01111111111) { i += 5; break; }
			ishData4 =  ishData4 - iL[ o % 4 ] - key[ o % 16];
			fwDecodeByte[o] = (byte)ishData4;
			ilSum += ishData4;
			o++;	

		}
		
		//チェックサムのgetと確認
		for (int j=0, k=3; j<4; j++, k--) {
			int shift_data = (int)encData[i + j] & 0xff;
			shift_data <<= (24 - 8 * k);
			icSum += shift_data;
		}

        // rtn is the decoded length o only when the recomputed sum matches the transmitted one.
        if (ilSum != icSum){
			rtn = -7;
		}else{
			rtn = o;
		}
		
		return rtn;
	}
}
