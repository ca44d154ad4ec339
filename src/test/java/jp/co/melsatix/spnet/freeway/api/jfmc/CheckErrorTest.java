/*
 * Checks the manager-side CheckError rules. limitError puts the two limit dates on a
 * UserParameter, runs checkLimitDate and turns a thrown ManagerConnectivityException into its
 * error code, or 0 when nothing is thrown. This lets success and each failure be asserted as plain
 * numbers; host and port checks are tested separately.
 */
package jp.co.melsatix.spnet.freeway.api.jfmc;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.jupiter.api.Test;

class CheckErrorTest {

	private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");

	/**
	 * Only ManagerConnectivityException is caught, so any other exception still fails the calling
	 * test.
	 */
	private static int limitError(String passwordLimit, String userLimit) {
		UserParameter user = new UserParameter();
		user.setPasswordLimit(passwordLimit);
		user.setUserLimit(userLimit);
		try {
			CheckError.checkLimitDate(user);
			return 0;
		} catch (ManagerConnectivityException e) {
			return e.getErrorCode();
		}
	}

	@Test
	void limitDatesMustBeFutureDatesInYyyyMmDd() {
		// Dates come from the current clock so the cases stay valid in any year: today is
		// accepted, yesterday gives 110105, and empty strings for both limits pass unchecked.
		String today = LocalDate.now().format(YMD);
		String nextYear = LocalDate.now().plusYears(1).format(YMD);
		assertEquals(0, limitError("", ""));
		assertEquals(0, limitError(today, nextYear));
		// A bad password limit yields 110105 (wrong format here, a past day below), while a bad
		// user limit yields 110104.
		assertEquals(110105, limitError("2024/1/1", ""));
		assertEquals(110105, limitError(LocalDate.now().minusDays(1).format(YMD), ""));
		// Next year's digits with month 13, then 31 April, so only the calendar check can fail.
		assertEquals(110104, limitError("", nextYear.substring(0, 4) + "1301"));
		assertEquals(110104, limitError("", nextYear.substring(0, 4) + "0431"));
	}

	@Test
	void twentyNinthOfFebruaryOnlyInLeapYears() {
		// Walks forward from next year to the first leap year, so its 29 February is both real and
		// in the future; the year after a leap year is never one, so its 0229 is refused.
		int year = LocalDate.now().getYear() + 1;
		while (!LocalDate.ofYearDay(year, 1).isLeapYear()) {
			year++;
		}
		assertEquals(0, limitError(year + "0229", ""));
		assertEquals(110105, limitError((year + 1) + "0229", ""));
	}

	@Test
	void connectArgumentsAreChecked() {
		// A null host gives 100001 and port 0 gives 100002, while host "h" with port 1 passes.
		assertEquals(100001, assertThrows(ManagerConnectivityException.class,
				() -> CheckError.checkConnectInformation(null, 1, "u", "p")).getErrorCode());
		assertEquals(100002, assertThrows(ManagerConnectivityException.class,
				() -> CheckError.checkConnectInformation("h", 0, "u", "p")).getErrorCode());
		assertDoesNotThrow(() -> CheckError.checkConnectInformation("h", 1, "u", "p"));
	}
}
