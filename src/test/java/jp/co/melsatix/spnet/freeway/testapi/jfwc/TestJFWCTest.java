/*
 * Runs method 7 of TestJFWC with console output captured and expects a printed refusal numbered
 * 120001.
 */
package jp.co.melsatix.spnet.freeway.testapi.jfwc;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class TestJFWCTest {

	@Test
	void aRefusedCallIsPrinted() {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			TestJFWC test = new TestJFWC();
			test.initJFWC();
			test.execMethods(7);
		} finally {
			// Restoring System.out here keeps later output on the console even if the call throws.
			System.setOut(console);
		}
		assertTrue(out.toString().contains("Error [120001/"));
	}
}
