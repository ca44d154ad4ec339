/*
 * compareDate orders yyyyMMdd strings: LEFT_DATE when the left is later, RIGHT_DATE when the right
 * is later, EQUAL when they match, and COMPARE_ERROR for a ten-character input.
 */
package jp.co.melsatix.spnet.freeway.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DateKitTest {

	@Test
	void compareDateOrdersYearMonthDay() {
		assertEquals(DateKit.EQUAL, DateKit.compareDate("20260101", "20260101"));
		assertEquals(DateKit.LEFT_DATE, DateKit.compareDate("20270101", "20261231"));
		assertEquals(DateKit.RIGHT_DATE, DateKit.compareDate("20260131", "20260201"));
		assertEquals(DateKit.LEFT_DATE, DateKit.compareDate("20260102", "20260101"));
		assertEquals(DateKit.COMPARE_ERROR, DateKit.compareDate("20260101", "2026010112"));
	}
}
