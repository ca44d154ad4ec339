/*
 * Checks that one unSync on a held Sync releases only one of two blocked waiters, and that a new
 * Sync lets its first caller through.
 */
package jp.co.melsatix.spnet.freeway.sync;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class SyncTest {

	@Test
	void oneUnSyncLetsOneWaiterThrough() throws Exception {
		Sync sync = new Sync();
		sync.sync();
		AtomicInteger through = new AtomicInteger();
		Thread[] waiters = new Thread[2];
		for (int i = 0; i < waiters.length; i++) {
			waiters[i] = new Thread(() -> { sync.sync(); through.incrementAndGet(); });
			waiters[i].setDaemon(true);
			waiters[i].start();
		}
		// Waiting for WAITING makes sure both threads are blocked in sync before unSync is called.
		for (Thread t : waiters) {
			while (t.getState() != Thread.State.WAITING) Thread.sleep(5);
		}
		sync.unSync();
		Thread.sleep(300);
		assertEquals(1, through.get());

		Sync other = new Sync();
		Thread single = new Thread(other::sync);
		single.setDaemon(true);
		single.start();
		single.join(1000);
		assertFalse(single.isAlive());
	}
}
