/*
 * Round-trips Encryption.getEncodeData and getDecodeData keyed by a user name. The key's case does
 * not matter, since encoding with "ALICE" decodes with "alice" and the reverse; a different name
 * does not restore the text.
 */
package jp.co.melsatix.spnet.freeway.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class EncryptionTest {

	/**
	 * Passes the encoded length as both length arguments, and maps a null result to null rather
	 * than building a String from it.
	 */
	private static String decode(byte[] enc, String key) {
		byte[] dec = Encryption.getDecodeData(enc, enc.length, enc.length, key);
		return dec == null ? null : new String(dec);
	}

	@Test
	void encodedPasswordDecodesWithTheUpperCasedUserName() {
		String pass = "secret12";
		// Gives the encoder an output size of twice the input plus 18.
		byte[] enc = Encryption.getEncodeData(pass.getBytes(), pass.length(), pass.length() * 2 + 18, "ALICE");
		assertNotEquals(pass, new String(enc));
		assertEquals(pass, decode(enc, "ALICE"));
		assertEquals(pass, decode(enc, "alice"));
		assertNotEquals(pass, decode(enc, "BOB"));
		enc = Encryption.getEncodeData(pass.getBytes(), pass.length(), pass.length() * 2 + 18, "alice");
		assertEquals(pass, decode(enc, "ALICE"));
	}

	@Test
	void longAndEightBitDataDecodeToTheSameBytes() throws Exception {
		byte[] large = new byte[1300];
		Arrays.fill(large, (byte) 'x');
		// Covers a 45-byte ASCII string, multibyte UTF-8 text and 1300 bytes, each of which must
		// come back byte for byte.
		for (byte[] plain : new byte[][] { "abcdefghijklmnopqrstuvwxyz0123456789abcdefghi".getBytes(), "パスワードです1".getBytes("UTF-8"), large }) {
			byte[] enc = Encryption.getEncodeData(plain, plain.length, plain.length * 2 + 18, "CAROL");
			assertArrayEquals(plain, Encryption.getDecodeData(enc, enc.length, enc.length, "CAROL"));
		}
	}
}
