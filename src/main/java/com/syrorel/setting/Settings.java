package com.syrorel.setting;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The settings of the game server and the relay server, read from a properties file.
 */
public class Settings {

	/**
	 * The default settings file.
	 */
	public static final String DEFAULT_FILE = "data/settings.properties";

	/**
	 * The folder of the forum's files.
	 */
	public static String FORUM_DIR = "data/forum/";

	private final Properties properties;

	public Settings(Properties properties) {
		this.properties = properties;
	}

	public static Settings load(String file) throws IOException {
		final Properties properties = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			properties.load(in);
		}
		return new Settings(properties);
	}

	/**
	 * Gets a setting; a missing key throws, naming the key.
	 */
	public String getString(String key) {
		final String value = properties.getProperty(key);
		if (value == null) {
			throw new IllegalArgumentException("missing setting: " + key);
		}
		// The value is trimmed, so spaces around it in the file do not break the number parse.
		return value.trim();
	}

	public int getInt(String key) {
		// A value that is not a whole number throws NumberFormatException, as does an empty value.
		return Integer.parseInt(getString(key));
	}

	/**
	 * Gets a whole number setting, or the given value when the key is missing.
	 */
	public int getInt(String key, int defaultValue) {
		// The default applies only when the key is missing. A key that is present with a bad value
		// still throws.
		return properties.containsKey(key) ? getInt(key) : defaultValue;
	}

	public boolean getBoolean(String key) {
		// Any value other than "true", in any case, gives false. A missing key throws.
		return Boolean.parseBoolean(getString(key));
	}

	public Properties getProperties() {
		return properties;
	}
}
