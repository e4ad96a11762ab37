package com.syrorel.osrs.io.cache;

/**
 * A request for a file of the cache: its priority (0 to UpdateSession.MAX_PRIORITY, higher first),
 * its index and its file number.
 */
public class CacheRequest {

	private final int priority;
	private final int index;
	private final int file;

	/**
	 * The priority is kept as given; nothing here checks its range.
	 */
	public CacheRequest(int priority, int index, int file) {
		this.priority = priority;
		this.index = index;
		this.file = file;
	}

	public int getPriority() {
		return priority;
	}

	public int getIndex() {
		return index;
	}

	public int getFile() {
		return file;
	}
}
