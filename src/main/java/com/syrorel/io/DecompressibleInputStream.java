/*
 * An ObjectInputStream whose defaultReadObject override just delegates to the superclass.
 */
package com.syrorel.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class DecompressibleInputStream extends ObjectInputStream {

	/**
	 * The superclass constructor reads the stream header, so an empty or malformed stream throws
	 * here.
	 */
	public DecompressibleInputStream(InputStream in) throws IOException {
		super(in);
	}

	@Override
	public void defaultReadObject() throws IOException, ClassNotFoundException {
		super.defaultReadObject();
	}
}
