/*
 * Checks that a refused login makes DriverManager.getConnection throw FreeWayConnectivityException
 * with error code 100001.
 */
package jp.co.melsatix.spnet.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import jp.co.melsatix.spnet.freeway.api.jfwc.FreeWayConnectivityException;
import org.junit.jupiter.api.Test;

class DriverManagerTest {

	@Test
	void aFailedLoginIsThrown() {
		assertEquals(100001, assertThrows(FreeWayConnectivityException.class,
				() -> DriverManager.getConnection("SALES", "alice", "alice123")).getErrorCode());
	}
}
