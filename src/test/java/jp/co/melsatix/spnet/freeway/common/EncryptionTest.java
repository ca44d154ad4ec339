package jp.co.melsatix.spnet.freeway.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class EncryptionTest {

	private static String decode(byte[] enc, String key) {
		byte[] dec = Encryption.getDecodeData(enc, enc.length, enc.length, key);
		return dec == null ? null : new String(dec);
	}

	@Test
	void encodedPasswordDecodesWithTheUpperCasedUserName() {
		String pass = "secret12";
		byte[] enc = Encryption.getEncodeData(pass.getBytes(), pass.length(), pass.length() * 2 + 18, "ALICE");
		assertNotEquals(pass, new String(enc));
		assertEquals(pass, decode(enc, "ALICE"));
		assertEquals(pass, decode(enc, "alice"));
		assertNotEquals(pass, decode(enc, "BOB"));
	}
}
