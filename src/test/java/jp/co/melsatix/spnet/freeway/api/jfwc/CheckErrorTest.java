/*
 * Checks the client-side argument validators in CheckError. Each throws
 * FreeWayConnectivityException with a fixed code, which assertCode extracts, and most cases sit
 * right on the edge of a range.
 */
package jp.co.melsatix.spnet.freeway.api.jfwc;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class CheckErrorTest {

	private static void assertCode(int code, Executable call) {
		assertEquals(code, assertThrows(FreeWayConnectivityException.class, call).getErrorCode());
	}

	@Test
	void connectArgumentsAreCheckedInOrder() {
		// Checks run in order host, port, user, password, so the first bad argument decides the
		// code. Port 65535 passes and 65536 fails, user and password fail at 21 characters, and a
		// null password passes.
		assertCode(100001, () -> CheckError.checkConnectInformation("", 0, "", null));
		assertCode(100002, () -> CheckError.checkConnectInformation("h", 65536, "u", null));
		assertCode(100003, () -> CheckError.checkConnectInformation("h", 1, "123456789012345678901", null));
		assertCode(100004, () -> CheckError.checkConnectInformation("h", 1, "u", "123456789012345678901"));
		assertDoesNotThrow(() -> CheckError.checkConnectInformation("h", 65535, "u", null));
	}

	@Test
	void loginArgumentsAreChecked() {
		// The first two arguments must lie in 0 to 65535. A third above 1 gives 110002 before the
		// fourth is examined, a fourth of 4 gives 110003, and a one-character client ID gives
		// 110004.
		assertCode(110001, () -> CheckError.checkLoginInformation(-1, 0, 0, 0, "FS"));
		assertCode(110001, () -> CheckError.checkLoginInformation(0, 65536, 0, 0, "FS"));
		assertCode(110002, () -> CheckError.checkLoginInformation(0, 0, 2, 4, "FS"));
		assertCode(110003, () -> CheckError.checkLoginInformation(0, 0, 1, 4, "FS"));
		assertCode(110004, () -> CheckError.checkLoginInformation(0, 0, 1, 3, "F"));
		assertDoesNotThrow(() -> CheckError.checkLoginInformation(65535, 0, 1, 3, "FS"));
		// A version of 79 is refused with 120004.
		assertCode(120004, () -> CheckError.checkFreeWayVersion(79));
	}

	@Test
	void cursorNamesAreC1ToC8() {
		// A name passes as C or c followed by one digit from 1 to 8. Null, a missing digit, 0, 9,
		// another letter, a non-digit and two digits all give 110012.
		assertDoesNotThrow(() -> CheckError.checkCursorName("C1"));
		assertDoesNotThrow(() -> CheckError.checkCursorName("c8"));
		for (String bad : new String[] { null, "C", "C0", "C9", "X1", "CA", "C12" }) {
			assertCode(110012, () -> CheckError.checkCursorName(bad));
		}
	}

	@Test
	void fetchCodesAreOneToSix() {
		// Fetch codes 1 to 6 pass, while 0 and 7 give 110013.
		assertDoesNotThrow(() -> CheckError.checkFetchCode(1));
		assertDoesNotThrow(() -> CheckError.checkFetchCode(6));
		assertCode(110013, () -> CheckError.checkFetchCode(0));
		assertCode(110013, () -> CheckError.checkFetchCode(7));
	}

	@Test
	void sqlLengthIsCheckedAgainstTheLimit() {
		// Empty SQL gives 110010; a length equal to the limit of 10 passes, and 11 gives 110011.
		assertCode(110010, () -> CheckError.checkSqlLength("", 10));
		assertDoesNotThrow(() -> CheckError.checkSqlLength("1234567890", 10));
		assertCode(110011, () -> CheckError.checkSqlLength("12345678901", 10));
	}
}
