/*
 * Starts the whole server through Main.main with a settings file that has a free game port, then
 * checks it from the outside. Raw sockets test how the listener treats the first byte of a
 * connection, an event queued on the World checks its tick delay, and a counted shutdown checks
 * that the world thread and the listener both stop. Each test calls start first and the AfterEach
 * hook calls Main.shutdown, so every test gets its own server and port.
 */
package com.syrorel.osrs;

import com.syrorel.osrs.world.World;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MainTest {

	private int start() throws Exception {
		final String file = TestSettings.write();
		Main.main(new String[] { file });
		return Main.getSettings().getInt("game_port");
	}

	@AfterEach
	void stop() {
		Main.shutdown();
	}

	@Test
	void acceptsAConnectionAndClosesAnUnknownType() throws Exception {
		final int port = start();
		try (Socket known = new Socket("127.0.0.1", port); Socket unknown = new Socket("127.0.0.1", port)) {
			known.setSoTimeout(1500);
			unknown.setSoTimeout(1500);
			known.getOutputStream().write(14);
			unknown.getOutputStream().write(99);
			// A byte of 99 must make the server close that socket, which read reports as -1; the
			// socket that sent 14 must stay open, so its read can only end by the 1500 ms timeout.
			assertEquals(-1, unknown.getInputStream().read());
			assertThrowsTimeout(known);
		}
	}

	private static void assertThrowsTimeout(Socket socket) {
		try {
			socket.getInputStream().read();
		} catch (java.net.SocketTimeoutException e) {
			return;
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
		throw new AssertionError("the connection was closed");
	}

	@Test
	void eventRunsAfterItsDelay() throws Exception {
		start();
		final World world = Main.getWorld();
		final CountDownLatch ran = new CountDownLatch(1);
		final int[] tickRun = new int[1];
		final int added = world.getTotalTicks();
		world.addEvent(event -> {
			tickRun[0] = world.getTotalTicks();
			event.stop();
			ran.countDown();
		}, 3);
		assertTrue(ran.await(5, TimeUnit.SECONDS));
		// Passes for any gap of two or more ticks, e.g. added at tick 10 and run at tick 13 gives
		// 3; the latch's await makes the value written on the world thread visible here.
		assertTrue(tickRun[0] - added >= 2, "ran " + (tickRun[0] - added) + " ticks after it was added");
	}

	@Test
	void startShutdownStopsTheWorldAfterItsCount() throws Exception {
		final int port = start();
		final Thread thread = Main.getThread("World");
		Main.getWorld().startShutdown(2);
		assertTrue(Main.getWorld().getShutdownTime() > 1);
		// Joining for one second first proves the count of 2 has not run out at once; the second
		// join gives it up to five more seconds.
		thread.join(1000);
		assertTrue(thread.isAlive(), "stopped before its count");
		thread.join(5000);
		assertFalse(thread.isAlive());
		assertFalse(Main.getWorld().getRunning());
		try (Socket socket = new Socket("127.0.0.1", port)) {
			throw new AssertionError("still listening");
		} catch (java.net.ConnectException e) {
			// The listener is closed too.
		}
	}
}
