/*
 * Runs method 3 of TestJFMC with console output captured and expects a printed refusal numbered
 * 120101.
 */
package jp.co.melsatix.spnet.freeway.testapi.jfmc;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class TestJFMCTest {

	@Test
	void aRefusedCallIsPrinted() {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			TestJFMC test = new TestJFMC();
			test.initJFMC();
			test.execMethods(3);
		} finally {
			// Restoring System.out here keeps later output on the console even if the call throws.
			System.setOut(console);
		}
		assertTrue(out.toString().contains("Error [120101/"));
	}
}
