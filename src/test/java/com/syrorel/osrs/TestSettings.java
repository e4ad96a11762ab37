package com.syrorel.osrs;

import com.syrorel.setting.Settings;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * The shipped settings, with free ports and the given changes, written to a temporary file.
 */
public class TestSettings {

	public static int freePort() throws IOException {
		// Port 0 lets the system choose a free port. The socket is closed before returning, so the
		// port is only known to be free at that moment.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/**
	 * @param changes Pairs of key and value.
	 * @return The file's path.
	 */
	public static String write(String... changes) throws IOException {
		// Starts from the shipped file, a relative path, so tests must run from the project
		// folder.
		final Properties properties = Settings.load(Settings.DEFAULT_FILE).getProperties();
		// game_port is set before the changes are applied, so a change can override it.
		properties.setProperty("game_port", Integer.toString(freePort()));
		// The changes are read in pairs. An odd count throws on the last key.
		for (int i = 0; i < changes.length; i += 2) {
			properties.setProperty(changes[i], changes[i + 1]);
		}
		final Path file = Files.createTempFile("settings", ".properties");
		// The file is removed when the JVM exits.
		file.toFile().deleteOnExit();
		try (OutputStream out = new FileOutputStream(file.toFile())) {
			properties.store(out, null);
		}
		return file.toString();
	}
}
