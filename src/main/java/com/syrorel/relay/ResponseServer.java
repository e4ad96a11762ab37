package com.syrorel.relay;

import com.syrorel.io.Stream;
import com.syrorel.nio.NIOServer;
import com.syrorel.nio.Session;
import com.syrorel.nio.SessionHandler;
import com.syrorel.nio.WriteEventHandler;
import com.syrorel.relay.request.ClanRequest;
import com.syrorel.relay.request.LogRequest;
import com.syrorel.relay.request.PlayerLoginRequest;
import com.syrorel.relay.request.PrivateMessageRequest;
import com.syrorel.relay.request.Request;
import com.syrorel.relay.request.SocialRequest;
import com.syrorel.rs.Clan;
import com.syrorel.rs.ClanActiveUser;
import com.syrorel.rs.Friend;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public class ResponseServer implements Runnable, SessionHandler {
	
	public static final boolean DEBUG = false;
	
	/**
	 * 4 * 60 * 60000 ms = 14,400,000 ms, four hours.
	 */
	public static final int PRINT_STATS = 4 * 60 * 60000;

	public static final boolean COUNT_VOTED_BY_REGISTRATION_IP = true;
	
	public Map<Integer, GrandExchangeUser> grandExchange;

	/**
	 * The frame type of a world's link, and the relay's answers to it.
	 */
	public static final int LINK = 0, LINK_ACCEPTED = 0, LINK_REFUSED = 1;

	/**
	 * What a clan chat frame the relay sends a world carries: the clan, a message, or that the
	 * player left it.
	 */
	public static final int CLAN_UPDATE = 0, CLAN_MESSAGE = 1, CLAN_LEFT = 2;

	static Settings settings;
	private static ResponseServer instance;
	private static Connection database;

	private final String host;
	private final int port;
	private final NIOServer server = new NIOServer();
	private final Set<ServerSession> worlds = ConcurrentHashMap.newKeySet();
	private final int[] logins = new int[3];
	/**
	 * The players online by their name in lower case: the world and the private chat status.
	 */
	private final Map<String, int[]> online = new ConcurrentHashMap<>();
	/**
	 * The clan chats known, by their owner's name in lower case.
	 */
	private final Map<String, Clan> clans = new ConcurrentHashMap<>();
	private int requests;

	public ResponseServer(String host, int port) {
		this.host = host;
		this.port = port;
	}

	@Override
	public void run() {
		try {
			server.setSessionHandler(this);
			server.start(host, port);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		System.out.println("Relay server listening on " + host + ":" + port);
		Runtime.getRuntime().addShutdownHook(new Thread(this::close, "RelayShutdown"));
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
		// A daemon thread, so it doesn't keep the JVM alive.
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

	/**
	 * The relay stops: its worlds are forgotten before their links close, so that their players
	 * go offline with no database, which the database's own shutdown may have closed.
	 */
	private synchronized void close() {
		worlds.clear();
		server.close();
	}

	@Override
	public void accept(Session session) {
		// The session keeps the new ServerSession as its attachment; nothing here holds it.
		new ServerSession(session);
	}

	/**
	 * The requests of all worlds are worked out one at a time, since one world's request may send
	 * to another.
	 */
	@Override
	public synchronized void read(Session session, byte[] input) {
		final ServerSession world = (ServerSession) session.getAttachment();
		world.getInput().writeBytes(input);
		Stream frame;
		// Whole frames are taken while readFrame gives one. A partial frame stays in the input for
		// the next read, and compact then drops what was consumed. The open check stops reading
		// once a frame closed the session.
		while (world.isOpen() && (frame = world.getInput().readFrame()) != null) {
			final int type = frame.readUnsignedByte();
			// World id 0 means not linked, so every frame goes to link until a password matches,
			// and so do the frames of a refused world.
			if (world.getWorldId() == 0) {
				link(world, type, frame);
				continue;
			}
			// An unknown type skips its frame; the frames after it are still read.
			final Request request = Request.forType(type);
			if (request == null) {
				System.out.println("World " + world.getWorldId() + " sent an unknown request type " + type);
				continue;
			}
			// The request id goes back in the answer so the world can match it to its request.
			request.setId(frame.readInt());
			request.decode(frame);
			if (DEBUG) {
				System.out.println("World " + world.getWorldId() + " asks " + request.getClass().getSimpleName());
			}
			requests++;
			// No answer is sent when processing reports a database fault.
			if (process(world, request)) {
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

	/**
	 * The players of a world that unlinks go offline.
	 */
	@Override
	public synchronized void closed(Session session) {
		final ServerSession world = (ServerSession) session.getAttachment();
		// Only a linked world is in worlds, so closing a refused or unlinked session does nothing.
		// The entries are copied because goOffline removes from online.
		if (world != null && worlds.remove(world)) {
			System.out.println("World " + world.getWorldId() + " unlinked");
			for (Map.Entry<String, int[]> player : new ArrayList<>(online.entrySet())) {
				if (player.getValue()[0] == world.getWorldId()) {
					goOffline(player.getKey());
				}
			}
		}
	}
	
	/**
	 * The first frame of a world: its id and the world password. A world with the wrong password is
	 * refused and closed.
	 */
	private void link(ServerSession world, int type, Stream frame) {
		// Anything but LINK as the first frame closes the session with no answer.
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
			// Back to 0, so frames still arriving go to link and not to requests.
			world.setWorldId(0);
			// The refusal is written first; CloseWhenWritten closes the session after.
			world.write(new CloseWhenWritten());
		}
	}

	/**
	 * Works out the answer to a request.
	 * @return If there is an answer to send.
	 */
	private boolean process(ServerSession world, Request request) {
		// checkLogin handles its own database faults.
		if (request instanceof PlayerLoginRequest) {
			return checkLogin((PlayerLoginRequest) request);
		}
		try {
			if (request instanceof SocialRequest) {
				social(world, (SocialRequest) request);
			} else if (request instanceof PrivateMessageRequest) {
				privateMessage((PrivateMessageRequest) request);
			} else if (request instanceof ClanRequest) {
				clan((ClanRequest) request);
			} else if (request instanceof LogRequest) {
				final LogRequest log = (LogRequest) request;
				update("INSERT INTO logs (username, type, message) VALUES (?, ?, ?)", log.getUsername(), log.getLogType(), log.getMessage());
			}
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Friends, ignores and the player's status, kept in the friends and ignores tables and the
	 * players online.
	 */
	private void social(ServerSession world, SocialRequest request) throws SQLException {
		final String username = request.getUsername();
		final String name = request.getName();
		switch (request.getOp()) {
		case SocialRequest.LOAD:
			// LOAD puts the player online with its world and private chat status, then lists each
			// friend with the world the player sees it on. The break leads to pushStatus.
			online.put(key(username), new int[] { world.getWorldId(), request.getValue() });
			for (String[] friend : query("SELECT friend, clan_rank FROM friends WHERE LOWER(username) = LOWER(?)", username)) {
				request.getFriends().add(new Friend(friend[0], seenWorld(friend[0], username), Integer.parseInt(friend[1])));
			}
			for (String[] ignore : query("SELECT ignored FROM ignores WHERE LOWER(username) = LOWER(?)", username)) {
				request.getIgnores().add(ignore[0]);
			}
			break;
		case SocialRequest.STATUS:
			// Logging out goes through goOffline, which pushes the status itself, so the return
			// skips pushStatus.
			if (request.getValue() == SocialRequest.LOGGED_OUT) {
				goOffline(key(username));
				return;
			}
			// A status from a player not online is ignored. The array is replaced, not changed in
			// place.
			online.computeIfPresent(key(username), (key, status) -> new int[] { status[0], request.getValue() });
			break;
		case SocialRequest.ADD_FRIEND:
		case SocialRequest.REMOVE_FRIEND:
			// Deleting first keeps one row per pair. An added friend gets a new row, so an earlier
			// clan_rank is lost.
			update("DELETE FROM friends WHERE LOWER(username) = LOWER(?) AND LOWER(friend) = LOWER(?)", username, name);
			if (request.getOp() == SocialRequest.ADD_FRIEND) {
				update("INSERT INTO friends (username, friend) VALUES (?, ?)", username, name);
				// The break leads to pushStatus. In friends-only mode, adding or removing a friend
				// changes whether that friend sees this player online.
				request.setWorld(seenWorld(name, username));
			}
			break;
		case SocialRequest.ADD_IGNORE:
		case SocialRequest.REMOVE_IGNORE:
			update("DELETE FROM ignores WHERE LOWER(username) = LOWER(?) AND LOWER(ignored) = LOWER(?)", username, name);
			if (request.getOp() == SocialRequest.ADD_IGNORE) {
				update("INSERT INTO ignores (username, ignored) VALUES (?, ?)", username, name);
			}
			// Ignores don't change what seenWorld gives, so no status is pushed.
			return;
		case SocialRequest.RANK:
			update("UPDATE friends SET clan_rank = ? WHERE LOWER(username) = LOWER(?) AND LOWER(friend) = LOWER(?)",
					request.getValue(), username, name);
			return;
		case SocialRequest.FRIEND_STATUS:
			request.setWorld(seenWorld(name, username));
			return;
		default:
			return;
		}
		pushStatus(username);
	}

	/**
	 * The world a viewer sees a player on: 0 while the player is offline, has private chat off, or
	 * has it on friends only and hasn't the viewer as a friend.
	 */
	private int seenWorld(String username, String viewer) throws SQLException {
		final int[] status = online.get(key(username));
		// && binds tighter than ||, so the friends query runs only for friends-only.
		if (status == null || status[1] == SocialRequest.PRIVATE_OFF || status[1] == SocialRequest.PRIVATE_FRIENDS
				&& query("SELECT 1 FROM friends WHERE LOWER(username) = LOWER(?) AND LOWER(friend) = LOWER(?)", username, viewer).isEmpty()) {
			return 0;
		}
		return status[0];
	}

	/**
	 * Sends the players online who have this player as a friend the world they see it on.
	 */
	private void pushStatus(String username) throws SQLException {
		for (String[] watcher : query("SELECT username FROM friends WHERE LOWER(friend) = LOWER(?)", username)) {
			final int world = seenWorld(username, watcher[0]);
			// A world of 0 shows the player offline to that watcher.
			push(watcher[0], SocialRequest.TYPE, out -> out.writeString(username).writeShort(world));
		}
	}

	/**
	 * A player goes offline: it leaves its clan chat, and its friends see it offline.
	 */
	private void goOffline(String key) {
		// The player is removed from online first, so seenWorld gives 0 to every watcher. push
		// then finds no world for this player, so it is sent no clan-left frame.
		online.remove(key);
		leaveClan(key, "");
		try {
			pushStatus(key);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Delivers a private message to a recipient who is seen online by the sender and doesn't ignore
	 * the sender.
	 */
	private void privateMessage(PrivateMessageRequest request) throws SQLException {
		// An undelivered message sends nothing and leaves delivered as it was.
		if (seenWorld(request.getTo(), request.getFrom()) == 0 || !query("SELECT 1 FROM ignores WHERE LOWER(username) = LOWER(?) AND LOWER(ignored) = LOWER(?)",
				request.getTo(), request.getFrom()).isEmpty()) {
			return;
		}
		request.setDelivered(true);
		push(request.getTo(), PrivateMessageRequest.TYPE, out -> out.writeString(request.getFrom()).writeByte(request.getIcon())
				.writeString(request.getMessage()));
	}

	/**
	 * Clan chats: a player is in one at most; the owner's settings are kept in the clans table, the
	 * ranks the owner gives in the owner's friends.
	 */
	private void clan(ClanRequest request) throws SQLException {
		final String username = request.getUsername();
		final Clan clan = clanOf(username);
		// The sender's rank in the clan it is in, RANK_ANYONE when it is in none.
		final int rank = clan == null ? Clan.RANK_ANYONE : clan.getUser(username).getRank();
		switch (request.getOp()) {
		case ClanRequest.JOIN:
			final Clan joined = getClan(request.getText());
			if (joined == null) {
				request.setAnswer("The channel you tried to join does not exist.");
			} else if (rankIn(joined, username) < joined.getEnterRank()) {
				request.setAnswer("You do not have a high enough rank to join this clan channel.");
			} else {
				// Leaving first keeps a player in one clan at most, even when rejoining the same
				// one.
				leaveClan(key(username), "");
				// The player's world, or 0 when not online, since new int[1] holds 0.
				joined.getUsers().add(new ClanActiveUser(username, online.getOrDefault(key(username), new int[1])[0], rankIn(joined, username)));
				encodeClanUpdate(joined);
			}
			break;
		case ClanRequest.LEAVE:
			leaveClan(key(username), "");
			break;
		case ClanRequest.KICK:
			final ClanActiveUser kicked = clan == null ? null : clan.getUser(request.getText());
			// Kicking needs at least the kick rank and a rank above the target's, so equals can't
			// kick each other.
			if (kicked == null || rank < clan.getKickRank() || kicked.getRank() >= rank) {
				request.setAnswer("You are not allowed to kick in this clan channel.");
			} else {
				leaveClan(key(kicked.getUsername()), "You have been kicked from the channel.");
			}
			break;
		case ClanRequest.MESSAGE:
			if (clan == null || rank < clan.getTalkRank()) {
				request.setAnswer(clan == null ? "You are not in a channel." : "You are not allowed to talk in this channel.");
				break;
			}
			for (ClanActiveUser user : clan.getUsers()) {
				push(user.getUsername(), ClanRequest.TYPE, out -> out.writeByte(CLAN_MESSAGE).writeString(clan.getName())
						.writeString(username).writeByte(request.getValue()).writeString(request.getText()));
			}
			break;
		case ClanRequest.SETTING:
			final Clan own = getClan(username);
			// 0 sets the name, 1 the enter rank, 2 the talk rank, and any other value the kick
			// rank. Ranks come as text and are parsed.
			if (request.getValue() == 0) {
				own.setName(request.getText());
			} else if (request.getValue() == 1) {
				own.setEnterRank(Integer.parseInt(request.getText()));
			} else if (request.getValue() == 2) {
				own.setTalkRank(Integer.parseInt(request.getText()));
			} else {
				own.setKickRank(Integer.parseInt(request.getText()));
			}
			// Delete then insert keeps one row per owner.
			update("DELETE FROM clans WHERE LOWER(owner) = LOWER(?)", username);
			update("INSERT INTO clans (owner, name, enter_rank, talk_rank, kick_rank) VALUES (?, ?, ?, ?, ?)", username, own.getName(),
					own.getEnterRank(), own.getTalkRank(), own.getKickRank());
			encodeClanUpdate(own);
			break;
		default:
			break;
		}
	}

	/**
	 * The clan chat of an owner: its settings from the clans table, or the defaults named after the
	 * owner; null when there is no such account.
	 */
	private Clan getClan(String owner) throws SQLException {
		Clan clan = clans.get(key(owner));
		if (clan == null) {
			final List<String[]> account = query("SELECT username FROM accounts WHERE LOWER(username) = LOWER(?)", owner);
			if (account.isEmpty()) {
				return null;
			}
			// A clan with no row in clans is named after its owner, as the accounts table spells
			// it. It is then cached, so later changes made to the clans table elsewhere aren't
			// seen.
			clan = new Clan(account.get(0)[0], account.get(0)[0]);
			for (String[] row : query("SELECT name, enter_rank, talk_rank, kick_rank FROM clans WHERE LOWER(owner) = LOWER(?)", owner)) {
				clan.setName(row[0]);
				clan.setEnterRank(Integer.parseInt(row[1]));
				clan.setTalkRank(Integer.parseInt(row[2]));
				clan.setKickRank(Integer.parseInt(row[3]));
			}
			clans.put(key(owner), clan);
		}
		return clan;
	}

	private Clan clanOf(String username) {
		// The first clan holding the user; a player is in one at most.
		return clans.values().stream().filter(clan -> clan.getUser(username) != null).findFirst().orElse(null);
	}

	/**
	 * A player's rank in a clan chat: the owner's, the rank the owner gave a friend, or anyone's.
	 */
	private int rankIn(Clan clan, String username) throws SQLException {
		if (clan.getOwner().equalsIgnoreCase(username)) {
			return Clan.RANK_OWNER;
		}
		final List<String[]> friend = query("SELECT clan_rank FROM friends WHERE LOWER(username) = LOWER(?) AND LOWER(friend) = LOWER(?)",
				clan.getOwner(), username);
		return friend.isEmpty() ? Clan.RANK_ANYONE : Integer.parseInt(friend.get(0)[0]);
	}

	/**
	 * Takes a player out of its clan chat, if it is in one: the player is sent no clan and the
	 * message, the others the clan as it is now.
	 */
	private void leaveClan(String key, String message) {
		final Clan clan = clanOf(key);
		if (clan == null) {
			return;
		}
		final ClanActiveUser user = clan.getUser(key);
		clan.getUsers().remove(user);
		// The user is removed before the update, so the leaver gets only the clan-left frame and
		// the others a list without it.
		push(user.getUsername(), ClanRequest.TYPE, out -> out.writeByte(CLAN_LEFT).writeString(message));
		encodeClanUpdate(clan);
	}

	/**
	 * Sends a frame to the world a player is on, if the player is online: the type, request id 0,
	 * the player's name, then the body.
	 */
	private void push(String username, int type, Consumer<Stream> body) {
		// The status is looked up once; nothing is sent when the player isn't online.
		final int[] status = online.get(key(username));
		for (ServerSession world : worlds) {
			if (status != null && world.getWorldId() == status[0]) {
				final Stream out = world.getOutput();
				final int start = out.startFrame();
				// Request id 0 here, where answers carry the id the world sent.
				out.writeByte(type).writeInt(0).writeString(username);
				body.accept(out);
				out.endFrame(start);
				world.write();
			}
		}
	}

	private static String key(String username) {
		return username.toLowerCase();
	}

	/**
	 * Runs a query whose values are parameters.
	 * @return Each row's columns as text.
	 */
	private static List<String[]> query(String sql, Object... values) throws SQLException {
		// One connection serves every thread, so each statement runs under its lock.
		synchronized (database) {
			try (PreparedStatement statement = prepare(sql, values); ResultSet result = statement.executeQuery()) {
				final List<String[]> rows = new ArrayList<>();
				while (result.next()) {
					// Every column is read as text; an SQL NULL becomes null.
					final String[] row = new String[result.getMetaData().getColumnCount()];
					for (int column = 0; column < row.length; column++) {
						row[column] = result.getString(column + 1);
					}
					rows.add(row);
				}
				return rows;
			}
		}
	}

	private static void update(String sql, Object... values) throws SQLException {
		synchronized (database) {
			try (PreparedStatement statement = prepare(sql, values)) {
				statement.executeUpdate();
			}
		}
	}

	private static PreparedStatement prepare(String sql, Object... values) throws SQLException {
		final PreparedStatement statement = database.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) {
			// JDBC parameters count from 1.
			statement.setObject(i + 1, values[i]);
		}
		return statement;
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
					// No row and a wrong password give the same status. The hex is compared
					// ignoring case.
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
		// Counted by status, only when an answer goes out. The array holds three statuses, so a
		// status of 3 or more would throw.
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
				// Two lower-case hex digits per byte, 64 characters in all.
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Sends each user of a clan chat its name, owner and users, each with its world and rank.
	 */
	public void encodeClanUpdate(Clan clan) {
		for (ClanActiveUser user : clan.getUsers()) {
			push(user.getUsername(), ClanRequest.TYPE, out -> {
				// Each frame holds CLAN_UPDATE, the owner, the name and the user count, then each
				// user's name, world and rank.
				out.writeByte(CLAN_UPDATE).writeString(clan.getOwner()).writeString(clan.getName()).writeShort(clan.getUsers().size());
				for (ClanActiveUser other : clan.getUsers()) {
					out.writeString(other.getUsername()).writeShort(other.getWorld()).writeByte(other.getRank());
				}
			});
		}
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
			// The settings file is the first argument, or Settings.DEFAULT_FILE.
			init(Settings.load(args.length > 0 ? args[0] : Settings.DEFAULT_FILE));
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		getInstance().run();
	}

	/**
	 * Closes a refused world's session once the refusal is written.
	 */
	private static final class CloseWhenWritten extends WriteEventHandler {

		@Override
		public void complete(Session session, boolean buffered) {
			session.close();
		}

	}

	private static final class ThrowingWriteHandler extends WriteEventHandler {

		@Override
		public void complete(Session session, boolean buffered) {
			throw new RuntimeException();
		}

	}
	
}
