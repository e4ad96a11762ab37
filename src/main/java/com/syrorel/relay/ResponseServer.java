package com.syrorel.relay;

import com.syrorel.io.Stream;
import com.syrorel.nio.NIOServer;
import com.syrorel.nio.Session;
import com.syrorel.nio.SessionHandler;
import com.syrorel.relay.request.PlayerLoginRequest;
import com.syrorel.relay.request.Request;
import com.syrorel.rs.Clan;
import com.syrorel.rs.GrandExchangeUser;
import com.syrorel.setting.Settings;
import com.syrorel.setting.SqlField;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ResponseServer implements Runnable, SessionHandler {
	
	public static final boolean DEBUG = false;
	
	public static final int PRINT_STATS = 4 * 60 * 60000;

	public static final boolean COUNT_VOTED_BY_REGISTRATION_IP = true;
	
	public Map<Integer, GrandExchangeUser> grandExchange;

	/**
	 * The frame type of a world's link, and the relay's answers to it.
	 */
	public static final int LINK = 0, LINK_ACCEPTED = 0, LINK_REFUSED = 1;

	static Settings settings;
	private static ResponseServer instance;
	private static Connection database;

	private final String remoteAddress;
	private final int port;
	private final NIOServer server = new NIOServer();
	private final Set<ServerSession> worlds = ConcurrentHashMap.newKeySet();
	private final int[] logins = new int[3];
	private int requests;

	public ResponseServer(String remoteAddress, int port) {
		this.remoteAddress = remoteAddress;
		this.port = port;
	}

	@Override
	public void run() {
		try {
			server.setSessionHandler(this);
			server.start(remoteAddress, port);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		System.out.println("Relay server listening on " + remoteAddress + ":" + port);
		final Thread stats = new Thread(() -> {
			while (true) {
				try {
					Thread.sleep(PRINT_STATS);
				} catch (InterruptedException e) {
					return;
				}
				printStats();
			}
		}, "PrintStats");
		stats.setDaemon(true);
		stats.start();
		// Typing "stats" prints the figures now.
		try (BufferedReader console = new BufferedReader(new InputStreamReader(System.in))) {
			String line;
			while ((line = console.readLine()) != null) {
				if (line.trim().equals("stats")) {
					printStats();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void accept(Session session) {
		new ServerSession(session);
	}

	@Override
	public void read(Session session, byte[] input) {
		final ServerSession world = (ServerSession) session.getAttachment();
		world.getInput().writeBytes(input);
		Stream frame;
		while (world.isOpen() && (frame = world.getInput().readFrame()) != null) {
			final int type = frame.readUnsignedByte();
			if (world.getWorldId() == 0) {
				link(world, type, frame);
				continue;
			}
			final Request request = Request.forType(type);
			if (request == null) {
				System.out.println("World " + world.getWorldId() + " sent an unknown request type " + type);
				continue;
			}
			request.setId(frame.readInt());
			request.decode(frame);
			if (DEBUG) {
				System.out.println("World " + world.getWorldId() + " asks " + request.getClass().getSimpleName());
			}
			requests++;
			if (process(request)) {
				final Stream out = world.getOutput();
				final int start = out.startFrame();
				out.writeByte(type).writeInt(request.getId());
				request.encodeAnswer(out);
				out.endFrame(start);
				world.write();
			}
		}
		world.getInput().compact();
	}

	@Override
	public void exception(Session session, Exception exception) {
		System.out.println("Relay session " + session.getRemoteAddress() + ": " + exception);
	}

	@Override
	public void closed(Session session) {
		final ServerSession world = (ServerSession) session.getAttachment();
		if (world != null && worlds.remove(world)) {
			System.out.println("World " + world.getWorldId() + " unlinked");
		}
	}
	
	/**
	 * The first frame of a world: its id and the world password. A world with the wrong password is
	 * refused and closed.
	 */
	private void link(ServerSession world, int type, Stream frame) {
		if (type != LINK) {
			world.close();
			return;
		}
		world.setWorldId(frame.readUnsignedShort());
		world.setPassword(frame.readString());
		final boolean matches = world.passwordMatches();
		final Stream out = world.getOutput();
		final int start = out.startFrame();
		out.writeByte(LINK).writeByte(matches ? LINK_ACCEPTED : LINK_REFUSED);
		out.endFrame(start);
		if (matches) {
			worlds.add(world);
			System.out.println("World " + world.getWorldId() + " linked from " + world.getRemoteAddress());
			world.write();
		} else {
			System.out.println("World " + world.getWorldId() + " refused: wrong password");
			world.setWorldId(0);
			world.write(new ResponseServer$1());
		}
	}

	/**
	 * Works out the answer to a request.
	 * @return If there is an answer to send.
	 */
	private boolean process(Request request) {
		if (request instanceof PlayerLoginRequest) {
			return checkLogin((PlayerLoginRequest) request);
		}
		return false;
	}

	/**
	 * Checks a login against the accounts table. A database fault sends no answer, so the world
	 * reports that the login server did not reply.
	 */
	private boolean checkLogin(PlayerLoginRequest request) {
		final StringBuilder columns = new StringBuilder();
		for (SqlField field : SqlField.values()) {
			columns.append(columns.length() == 0 ? "" : ", ").append(field.getColumn());
		}
		final String sql = "SELECT " + columns + " FROM accounts WHERE LOWER(username) = LOWER(?)";
		synchronized (database) {
			try (PreparedStatement statement = database.prepareStatement(sql)) {
				statement.setString(1, request.getUsername());
				try (ResultSet result = statement.executeQuery()) {
					if (!result.next() || !result.getString(SqlField.PASSWORD.getColumn()).equalsIgnoreCase(hash(request.getPassword()))) {
						request.setStatus(PlayerLoginRequest.STATUS_INVALID_CREDENTIALS);
					} else if (result.getBoolean(SqlField.DISABLED.getColumn())) {
						request.setStatus(PlayerLoginRequest.STATUS_DISABLED);
					} else {
						request.setStatus(PlayerLoginRequest.STATUS_ACCEPTED);
						for (SqlField field : SqlField.values()) {
							request.getFields().put(field, result.getString(field.getColumn()));
						}
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
				return false;
			}
		}
		logins[request.getStatus()]++;
		return true;
	}

	/**
	 * The hex of a password's SHA-256 hash, as the accounts table stores it.
	 */
	static String hash(String password) {
		try {
			final byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
			final StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public void encodeClanUpdate(Clan clan) {
		throw new RuntimeException();
	}
	
	public void saveGrandExchangeUser(GrandExchangeUser user) {
		throw new RuntimeException();
	}
	
	public void replaceGrandExchangeItems(int itemFromId, int itemToId) {
		throw new RuntimeException();
	}
	
	public void reduceGrandExchangeCoins(double gePercentageFee) {
		throw new RuntimeException();
	}
	
	public void printStats() {
		server.printStats();
		System.out.println("Relay server: " + worlds.size() + " worlds linked, " + requests + " requests, logins "
				+ logins[PlayerLoginRequest.STATUS_ACCEPTED] + " accepted, " + logins[PlayerLoginRequest.STATUS_INVALID_CREDENTIALS]
				+ " invalid, " + logins[PlayerLoginRequest.STATUS_DISABLED] + " disabled");
	}
	
	public static ResponseServer getInstance() {
		return instance;
	}
	
	public static void init(Settings settings) {
		ResponseServer.settings = settings;
		try {
			database = DriverManager.getConnection(settings.getString("database_url"),
					settings.getString("database_user"), settings.getString("database_password"));
		} catch (SQLException e) {
			throw new IllegalStateException("the accounts database can't be opened", e);
		}
		instance = new ResponseServer(settings.getString("relay_host"), settings.getInt("relay_port"));
	}

	public static void main(String[] args) {
		try {
			init(Settings.load(args.length > 0 ? args[0] : Settings.DEFAULT_FILE));
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		getInstance().run();
	}
	
}
