/*
 * Holds one accepted connection: its channel, remote address, caller attachment and a queue of
 * pending writes. Any thread may call write, which queues the bytes under the queue's lock and
 * asks the server to watch for writability. The selector thread then runs flush, which drains the
 * queue in order and tells each handler its write finished. close acts only once: it takes the
 * unwritten events, cancels the key, closes the channel and informs the server, then reports each
 * unwritten event as failed.
 */
package com.syrorel.nio;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

public class Session {

	private final NIOServer server;
	private final SocketChannel channel;
	private final String remoteAddress;
	/**
	 * Guarded by its own lock, which also guards open, so no write is queued after close has taken
	 * the queue.
	 */
	private final Deque<WriteEvent> writes = new ArrayDeque<>();
	private SelectionKey key;
	private Object attachment;
	private volatile boolean open = true;
	long lastReadTime = System.currentTimeMillis();
	int incomingBytes;

	Session(NIOServer server, SocketChannel channel) {
		this.server = server;
		this.channel = channel;
		this.remoteAddress = channel.socket().getInetAddress().getHostAddress();
	}

	void setKey(SelectionKey key) {
		this.key = key;
	}

	public void write(byte[] bytes) {
		write(bytes, null);
	}

	public void write(byte[] bytes, int offset, int length) {
		write(bytes, offset, length, null);
	}

	public void write(ByteBuffer buffer) {
		write(buffer, null);
	}

	public void write(byte[] bytes, WriteEventHandler callback) {
		write(bytes, 0, bytes.length, callback);
	}

	public void write(byte[] bytes, int offset, int length, WriteEventHandler callback) {
		// The range is copied, so the caller may reuse its array; the ByteBuffer overloads queue
		// the given buffer itself.
		write(ByteBuffer.wrap(Arrays.copyOfRange(bytes, offset, offset + length)), callback);
	}

	/**
	 * Queues the bytes; the server's thread writes them out.
	 */
	public void write(ByteBuffer buffer, WriteEventHandler callback) {
		synchronized (writes) {
			if (!open) {
				if (callback != null) {
					callback.complete(this, false);
				}
				return;
			}
			writes.add(new WriteEvent(buffer, callback));
		}
		server.requestWrite(this, key);
	}

	/**
	 * Writes what the socket takes now, and calls the handlers of the writes that finished.
	 */
	void flush() throws IOException {
		while (true) {
			final WriteEvent event;
			synchronized (writes) {
				event = writes.peek();
				if (event == null) {
					// Dropping write interest when the queue empties stops the selector from
					// reporting a socket that is still writable.
					if (key.isValid()) {
						key.interestOps(SelectionKey.OP_READ);
					}
					return;
				}
			}
			server.bytesWritten += channel.write(event.buffer);
			// A partly written buffer stays at the head of the queue, and the next flush resumes
			// from its position.
			if (event.buffer.hasRemaining()) {
				return;
			}
			synchronized (writes) {
				writes.poll();
			}
			if (event.handler != null) {
				event.handler.complete(this, true);
			}
		}
	}

	public void close() {
		final List<WriteEvent> unwritten;
		synchronized (writes) {
			if (!open) {
				return;
			}
			open = false;
			unwritten = new ArrayList<>(writes);
			writes.clear();
		}
		// The key is null if the session closes before its selector thread has registered it.
		if (key != null) {
			key.cancel();
		}
		try {
			channel.close();
		} catch (IOException e) {
			// Already closed by the peer.
		}
		server.closed(this);
		for (WriteEvent event : unwritten) {
			if (event.handler != null) {
				event.handler.complete(this, false);
			}
		}
	}

	public boolean isOpen() {
		return open;
	}

	public SocketChannel getSocketChannel() {
		return channel;
	}

	public String getRemoteAddress() {
		return remoteAddress;
	}

	public void setAttachment(Object attachment) {
		this.attachment = attachment;
	}

	public Object getAttachment() {
		return attachment;
	}

}
