package com.syrorel.osrs.net;

import com.syrorel.io.Stream;
import com.syrorel.nio.Session;
import com.syrorel.nio.WriteEventHandler;
import com.syrorel.osrs.Main;
import com.syrorel.osrs.io.cache.CacheRequest;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.Queue;

/**
 * UpdateSession represents clients that are requesting files to update our
 * game client.
 */
public class UpdateSession extends ServerSession {

	/**
	 * The maximum number of file requests that we allow to be queued.
	 */
	public static final int MAX_CONCURRENT_FILE_REQUESTS = 1024;
	
	/**
	 * The maximum request priority.
	 */
	public static final int MAX_PRIORITY = 1;
	
	/**
	 * The input state enumerator.
	 */
	private enum InputState {
		REVISION, REQUESTS
	}

	private final File cache = new File(Main.getSettings().getString("cache_dir"));
	private final Queue<CacheRequest> requests = new PriorityQueue<>(
			Comparator.comparingInt(CacheRequest::getPriority).reversed());
	private InputState state = InputState.REVISION;
	
	/**
	 * Constructs the UpdateSession.
	 * @param session The session for an update request.
	 */
	public UpdateSession(ServerSession session) {
		super(session);
	}
	
	/**
	 * Decodes input from the input buffer.
	 */
	public void decode(Stream input) {
		// Takes its input as a parameter, so it overloads ServerSession.decode() instead of
		// overriding it.
		if (state == InputState.REVISION) {
			if (input.remaining() < 4) {
				return;
			}
			if (input.readInt() != Main.getRevision()) {
				write(new byte[] { ServerSessionHandler.OUT_OF_DATE }, new WriteEventHandler() {
					@Override
					public void complete(Session session, boolean buffered) {
						session.close();
					}
				});
				return;
			}
			write(new byte[] { ServerSessionHandler.COMPLETED_REQUEST });
			state = InputState.REQUESTS;
		}
		while (input.remaining() >= 4) {
			final CacheRequest request = new CacheRequest(input.readUnsignedByte(), input.readUnsignedByte(), input.readUnsignedShort());
			if (request.getPriority() > MAX_PRIORITY) {
				close();
				return;
			}
			if (requests.size() < MAX_CONCURRENT_FILE_REQUESTS) {
				requests.add(request);
			}
		}
		input.compact();
		CacheRequest request;
		while ((request = requests.poll()) != null) {
			encode(request);
		}
	}
	
	/**
	 * Encodes a file that was requested by the client.
	 */
	public void encode(CacheRequest cr) {
		final File file = new File(cache, cr.getIndex() + "/" + cr.getFile());
		byte[] bytes = new byte[0];
		if (file.isFile()) {
			try {
				bytes = Files.readAllBytes(file.toPath());
			} catch (IOException e) {
				System.out.println("Could not read " + file + ": " + e);
			}
		}
		getOutput().writeByte(cr.getIndex()).writeShort(cr.getFile()).writeInt(bytes.length).writeBytes(bytes);
		write();
	}
	
}
