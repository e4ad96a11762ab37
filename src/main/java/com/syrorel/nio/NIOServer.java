/*
 * Runs a non-blocking TCP server over one or more selector threads, each owning one selector and
 * one queue of sessions waiting to be registered. The thread that owns selector 0 also accepts
 * connections. It caps connections per remote address and hands each new session, round robin, to
 * one of the selectors through that selector's queue. Each thread registers its new sessions,
 * passes the bytes it reads to the session handler as copies, and flushes the writes that sessions
 * queue. About once a second it resets the data counts of its sessions and closes those that have
 * been idle too long.
 */
package com.syrorel.nio;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.Arrays;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class NIOServer implements Runnable {

	private SessionHandler sessionHandler;
	private ServerSocketChannel serverChannel;
	private Selector[] selectors;
	/**
	 * Sessions accepted but not yet registered, one queue per selector; only the thread that owns
	 * the selector drains its queue.
	 */
	private Queue<Session>[] pending;
	/**
	 * Gives each thread that enters run the next index, so which thread gets which selector
	 * depends on the order in which the threads start running.
	 */
	private final AtomicInteger nextThread = new AtomicInteger();
	private final AtomicInteger nextSelector = new AtomicInteger();
	private final Set<Session> sessions = ConcurrentHashMap.newKeySet();
	private final Map<String, Integer> connectionsPerIP = new ConcurrentHashMap<>();
	private volatile boolean running;
	private int incomingDataLimit = 1024 * 1024;
	private int sessionIdleTimeout;
	private int maxConnectionsPerIPAddress;
	private long accepted, refused, bytesRead;
	volatile long bytesWritten;

	public NIOServer() {
	}

	public void start(String ip, int port) throws IOException {
		start(ip, port, 1);
	}

	/**
	 * Overload of start with an extra thread count; both declare IOException, which callers must
	 * catch or propagate. The sessions are spread over that many threads, each with a selector of
	 * its own; the first also accepts the connections.
	 */
	@SuppressWarnings("unchecked")
	public void start(String ip, int port, int threads) throws IOException {
		selectors = new Selector[threads];
		pending = new Queue[threads];
		for (int i = 0; i < threads; i++) {
			selectors[i] = Selector.open();
			pending[i] = new ConcurrentLinkedQueue<>();
		}
		serverChannel = ServerSocketChannel.open();
		serverChannel.bind(new InetSocketAddress(ip, port));
		serverChannel.configureBlocking(false);
		// Only selector 0 watches the listening channel, so only its thread ever calls accept.
		serverChannel.register(selectors[0], SelectionKey.OP_ACCEPT);
		running = true;
		for (int i = 0; i < threads; i++) {
			new Thread(this, "NIOServer-" + port + "-" + i).start();
		}
	}

	/**
	 * Stops accepting connections and closes every session.
	 */
	public void close() {
		// Cleared first, so that the errors raised by closing the channel are not printed, and
		// each loop exits once the wakeup below ends its select.
		running = false;
		try {
			serverChannel.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		for (Session session : sessions) {
			session.close();
		}
		for (Selector selector : selectors) {
			selector.wakeup();
		}
	}

	public void setSessionHandler(SessionHandler sessionHandler) {
		this.sessionHandler = sessionHandler;
	}

	/**
	 * Three limit setters take bytes, kilobytes and megabytes, as their parameter names say. A
	 * session that sends more than the limit within a second is closed.
	 */
	public void setIncomingDataLimit(int bytes) {
		this.incomingDataLimit = bytes;
	}

	public void setIncomingDataLimitKB(int kilobytes) {
		setIncomingDataLimit(kilobytes * 1024);
	}

	public void setIncomingDataLimitMB(int megabytes) {
		setIncomingDataLimitKB(megabytes * 1024);
	}

	/**
	 * A session that sends nothing for this long is closed; 0 keeps idle sessions open.
	 */
	public void setSessionIdleTimeout(int milliseconds) {
		this.sessionIdleTimeout = milliseconds;
	}

	/**
	 * Connections from one address past this count are refused; 0 allows any number.
	 */
	public void setMaxConnectionsPerIPAddress(int connections) {
		this.maxConnectionsPerIPAddress = connections;
	}

	/**
	 * The loop of one selector thread.
	 */
	@Override
	public void run() {
		// Thread i of start need not get index i; the index goes to whichever thread calls
		// getAndIncrement first.
		final int index = nextThread.getAndIncrement();
		final Selector selector = selectors[index];
		// One 16 KiB buffer per thread, shared by all sessions on this selector; read copies the
		// bytes out before the next read clears it.
		final ByteBuffer buffer = ByteBuffer.allocate(16 * 1024);
		long lastSweep = System.currentTimeMillis();
		while (running) {
			try {
				selector.select(1000);
				Session added;
				// Registration happens here, on the selecting thread, after select returns,
				// because registering with a selector can block while another thread is inside its
				// select; the key is set before the handler sees the session.
				while ((added = pending[index].poll()) != null) {
					added.setKey(added.getSocketChannel().register(selector, SelectionKey.OP_READ, added));
					sessionHandler.accept(added);
				}
				for (SelectionKey key : selector.selectedKeys()) {
					if (!key.isValid()) {
						continue;
					}
					if (key.isAcceptable()) {
						accept();
					} else {
						final Session session = (Session) key.attachment();
						if (key.isReadable()) {
							read(session, buffer);
						}
						// Checked again because read may have closed the session and cancelled its
						// key.
						if (key.isValid() && key.isWritable()) {
							session.flush();
						}
					}
				}
				// The selector does not remove handled keys itself; any key left in the set would
				// be handled again on the next pass.
				selector.selectedKeys().clear();
				final long now = System.currentTimeMillis();
				if (now - lastSweep >= 1000) {
					lastSweep = now;
					sweep(selector, now);
				}
			} catch (IOException | CancelledKeyException e) {
				if (running) {
					e.printStackTrace();
				}
			}
		}
		try {
			selector.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void accept() throws IOException {
		final SocketChannel channel = serverChannel.accept();
		if (channel == null) {
			return;
		}
		channel.configureBlocking(false);
		final Session session = new Session(this, channel);
		final String ip = session.getRemoteAddress();
		// With a limit of 2 and two sessions open from an address, the third connection finds a
		// count of 2 and is closed before it is counted.
		if (maxConnectionsPerIPAddress > 0 && connectionsPerIP.getOrDefault(ip, 0) >= maxConnectionsPerIPAddress) {
			refused++;
			channel.close();
			return;
		}
		connectionsPerIP.merge(ip, 1, Integer::sum);
		sessions.add(session);
		accepted++;
		// The wakeup makes the chosen thread drain its queue now, rather than after its one-second
		// select times out.
		final int index = nextSelector.getAndIncrement() % selectors.length;
		pending[index].add(session);
		selectors[index].wakeup();
	}

	private void read(Session session, ByteBuffer buffer) {
		try {
			buffer.clear();
			final int read = session.getSocketChannel().read(buffer);
			if (read == -1) {
				session.close();
				return;
			}
			bytesRead += read;
			session.lastReadTime = System.currentTimeMillis();
			session.incomingBytes += read;
			// incomingBytes is reset only by sweep, so the limit applies per second: with the
			// default of 1,048,576, a session that reaches 1,048,577 bytes is closed before the
			// handler gets that chunk.
			if (session.incomingBytes > incomingDataLimit) {
				session.close();
				return;
			}
			sessionHandler.read(session, Arrays.copyOf(buffer.array(), read));
		} catch (Exception e) {
			sessionHandler.exception(session, e);
			session.close();
		}
	}

	/**
	 * Closes the idle sessions of one selector and restarts their data counts.
	 */
	private void sweep(Selector selector, long now) {
		// The key set includes the listening channel's key, whose attachment is not a Session,
		// which is why the type check is needed.
		for (SelectionKey key : selector.keys()) {
			if (key.attachment() instanceof Session) {
				final Session session = (Session) key.attachment();
				session.incomingBytes = 0;
				// With a timeout of 30000 and a last read 31000 ms ago, the session is closed;
				// sweeps run about once a second, so a session can outlive the timeout by about
				// that much.
				if (sessionIdleTimeout > 0 && now - session.lastReadTime > sessionIdleTimeout) {
					session.close();
				}
			}
		}
	}

	/**
	 * Session.write calls this from any thread; adding OP_WRITE and waking the selector leads its
	 * thread to call flush.
	 */
	void requestWrite(Session session, SelectionKey key) {
		try {
			key.interestOps(SelectionKey.OP_READ | SelectionKey.OP_WRITE);
			key.selector().wakeup();
		} catch (CancelledKeyException e) {
			session.close();
		}
	}

	void closed(Session session) {
		// remove is true only the first time, so the decrement and the handler's closed run once
		// per session; a count of 2 becomes 1, and a count of 1 removes the entry.
		if (sessions.remove(session)) {
			connectionsPerIP.computeIfPresent(session.getRemoteAddress(), (ip, count) -> count > 1 ? count - 1 : null);
			sessionHandler.closed(session);
		}
	}

	public void printStats() {
		System.out.println("NIOServer: " + sessions.size() + " sessions, " + accepted + " accepted, "
				+ refused + " refused, " + bytesRead + " bytes read, " + bytesWritten + " bytes written");
	}

}
