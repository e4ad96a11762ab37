package com.syrorel.osrs.net;

import com.syrorel.io.Stream;
import com.syrorel.osrs.Main;
import com.syrorel.osrs.model.player.Player;
import com.syrorel.osrs.util.RequestManager;
import com.syrorel.osrs.world.World;
import com.syrorel.relay.request.PlayerLoginRequest;
import com.syrorel.relay.request.Request;
import com.syrorel.setting.SqlField;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Handles clients that are attempting to log in, including login requests and
 * reconnection attempts.
 */
public class LoginServer implements Runnable {

	/**
	 * The first byte of a decrypted RSA block.
	 */
	public static final int RSA_MAGIC = 10;

	private static LoginServer instance;

	private final Queue<LoginSession> newSessions = new ConcurrentLinkedQueue<>();
	private final List<LoginSession> sessions = new ArrayList<>();
	/**
	 * The players, by lower-case username, whose success is sent and who are not in the world yet.
	 */
	private final Set<String> completing = ConcurrentHashMap.newKeySet();
	private final int[] statusCounts = new int[LoginSession.STATUS_ACCOUNT_INACCESSIBLE + 1];
	private volatile boolean running = true;

	/**
	 * Constructs this login server.
	 */
	public LoginServer() {
		// The sessions are added by addSession.
	}

	/**
	 * The main loop of this login server.
	 */
	@Override
	public void run() {
		while (running) {
			LoginSession added;
			while ((added = newSessions.poll()) != null) {
				sessions.add(added);
			}
			sessions.removeIf(session -> {
				try {
					return !session.isOpen() || process(session);
				} catch (RuntimeException e) {
					System.out.println("Login from " + session.getRemoteAddress() + " failed: " + e);
					session.close();
					return true;
				}
			});
			try {
				synchronized (RequestManager.getLock()) {
					RequestManager.getLock().wait(50);
				}
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/**
	 * Completes the exchange between LoginServer and this client, either
	 * approved to login or requested to cancel.
	 */
	public void complete(LoginSession session, boolean completed) {
		// Takes a LoginSession, not the raw Session that LoginWriteEventHandler.complete receives.
		if (session.getSentErrorCode() || !completed) {
			session.close();
			if (!session.getSentErrorCode()) {
				completing.remove(session.getUsername().toLowerCase());
			}
			return;
		}
		final World world = getWorld();
		final Player existing = world.getPlayerByUsername(session.getUsername());
		if (existing != null) {
			// A reconnection takes over the player's session at the next tick; its new client starts
			// over.
			world.addEvent(event -> {
				final ServerSession old = existing.getSession();
				existing.setSession(new ServerSession(session));
				old.close();
				existing.getEncoder().discard();
				existing.getActionSender().sendMapRegion();
				event.stop();
			}, 1);
		} else {
			final Player player = new Player(new ServerSession(session), session.getUsername(), session.getUserId(),
					Integer.parseInt(session.getSql().get(SqlField.RANK)));
			player.load(session.getFile());
			world.addPlayer(player);
		}
		completing.remove(session.getUsername().toLowerCase());
	}

	/**
	 * Reads what arrived of a session's login and answers it once it can.
	 * @return If the session is done with: answered or closed.
	 */
	private boolean process(LoginSession session) {
		final Stream input = session.getInput();
		synchronized (input) {
			if (session.getState() == LoginSession.State.HEADER) {
				if (input.remaining() < 3) {
					return false;
				}
				session.setLoginType(input.readUnsignedByte());
				session.setLoginLength(input.readUnsignedShort());
				if (session.getLoginType() != LoginSession.TYPE_STANDARD && session.getLoginType() != LoginSession.TYPE_RECONNECTION) {
					session.close();
					return true;
				}
				session.setState(LoginSession.State.BLOCK);
			}
			if (session.getState() == LoginSession.State.BLOCK) {
				if (input.remaining() < session.getLoginLength()) {
					return false;
				}
				final Stream block = new Stream(input.readBytes(session.getLoginLength()));
				input.compact();
				return readBlock(session, block);
			}
		}
		return answer(session);
	}

	/**
	 * Reads the revision and the RSA block, and asks the relay server about the login.
	 */
	private boolean readBlock(LoginSession session, Stream block) {
		final int revision = block.readInt();
		final byte[] encrypted = block.readBytes(block.readUnsignedShort());
		if (revision != Main.getRevision()) {
			return sendStatus(session, LoginSession.STATUS_GAME_UPDATED);
		}
		final Stream rsa = new Stream(new BigInteger(encrypted).modPow(RSA_EXPONENT, RSA_MODULUS).toByteArray());
		if (rsa.readUnsignedByte() != RSA_MAGIC) {
			session.close();
			return true;
		}
		session.setUsername(rsa.readString());
		session.setPassword(rsa.readString());
		final World world = getWorld();
		if (world.getShutdownTime() > 0 || !world.getRunning()) {
			return sendStatus(session, LoginSession.STATUS_SERVER_UPDATING);
		}
		if (world.getPlayerCount() + completing.size() >= World.PLAYER_CAPACITY) {
			return sendStatus(session, LoginSession.STATUS_WORLD_FULL);
		}
		session.setRequest(new PlayerLoginRequest(session.getUsername(), session.getPassword()));
		RequestManager.getInstance().addPlayerLogin(session.getRequest());
		session.setState(LoginSession.State.RELAY);
		return false;
	}

	/**
	 * Answers a login once the relay server answered, or ended without reply.
	 */
	private boolean answer(LoginSession session) {
		final PlayerLoginRequest request = session.getRequest();
		if (request.getState() == Request.State.PENDING) {
			return false;
		}
		if (request.getState() == Request.State.NO_REPLY) {
			return sendStatus(session, LoginSession.STATUS_NO_LOGINSERVER_REPLY);
		}
		if (request.getStatus() == PlayerLoginRequest.STATUS_INVALID_CREDENTIALS) {
			return sendStatus(session, LoginSession.STATUS_INVALID_CREDENTIALS);
		}
		if (request.getStatus() == PlayerLoginRequest.STATUS_DISABLED) {
			return sendStatus(session, LoginSession.STATUS_ACCOUNT_DISABLED);
		}
		session.setSql(request.getFields());
		final int rank = Integer.parseInt(session.getSql().get(SqlField.RANK));
		if (Main.isBeta() && rank < Player.RANK_MODERATOR) {
			return sendStatus(session, LoginSession.STATUS_CLOSED_BETA);
		}
		final Player existing = getWorld().getPlayerByUsername(session.getUsername());
		if (completing.contains(session.getUsername().toLowerCase())
				|| existing != null && session.getLoginType() != LoginSession.TYPE_RECONNECTION) {
			return sendStatus(session, LoginSession.STATUS_LOGGED_IN);
		}
		if (existing == null) {
			try {
				session.setFile(Player.loadFile(session.getUsername()));
			} catch (Exception e) {
				System.out.println("Could not read the file of " + session.getUsername() + ": " + e);
				return sendStatus(session, LoginSession.STATUS_PROFILE_LOAD_ERROR);
			}
		}
		completing.add(session.getUsername().toLowerCase());
		count(session, LoginSession.STATUS_SUCCESS);
		session.write(new byte[] { LoginSession.STATUS_SUCCESS, (byte) rank }, new LoginWriteEventHandler());
		return true;
	}

	/**
	 * Sends the one status that refuses a login; the session closes once it is written.
	 */
	private boolean sendStatus(LoginSession session, int status) {
		session.setSentErrorCode(true);
		count(session, status);
		session.write(new byte[] { (byte) status }, new LoginWriteEventHandler());
		return true;
	}

	private void count(LoginSession session, int status) {
		statusCounts[status]++;
		// The username is not read yet when the revision is refused.
		System.out.println("Login of " + (session.getUsername() == null ? "a client" : session.getUsername()) + " from "
				+ session.getRemoteAddress() + ": "
				+ LoginSession.STATUS_NAMES[status]);
	}

	/**
	 * Gets the game world that players in this login session will be assigned
	 * if approved to login.
	 */
	public World getWorld() {
		return Main.getWorld();
	}

	/**
	 * Adds a new session to have its exchange processed.
	 */
	public void addSession(LoginSession session) {
		newSessions.add(session);
	}

	/**
	 * Sets the running status, allowing logins if true and denying them if 
	 * false.
	 */
	public void setRunning(boolean running) {
		this.running = running;
	}

	/**
	 * Defines what happens when the user requests server stats to be displayed.
	 */
	public void printStats() {
		final StringBuilder counts = new StringBuilder();
		for (int status = 0; status < statusCounts.length; status++) {
			if (statusCounts[status] > 0) {
				counts.append(", ").append(statusCounts[status]).append(' ').append(LoginSession.STATUS_NAMES[status]);
			}
		}
		System.out.println("LoginServer: " + sessions.size() + " logins in progress" + counts);
	}

	/**
	 * The RSA key used to decode LoginSession requests.
	 */
	public static BigInteger RSA_MODULUS, RSA_EXPONENT;
	/**
	 * Initializes a LoginServer.
	 */
	public static void init() {
		// RSA_MODULUS and RSA_EXPONENT are public, static and not final, so every LoginServer
		// shares one key pair and any class can replace it.
		RSA_MODULUS = new BigInteger(Main.getSettings().getString("rsa_modulus"));
		RSA_EXPONENT = new BigInteger(Main.getSettings().getString("rsa_exponent"));
		final String[] names = new String[LoginSession.STATUS_ACCOUNT_INACCESSIBLE + 1];
		names[LoginSession.STATUS_SUCCESS] = "success";
		names[LoginSession.STATUS_INVALID_CREDENTIALS] = "invalid credentials";
		names[LoginSession.STATUS_ACCOUNT_DISABLED] = "account disabled";
		names[LoginSession.STATUS_LOGGED_IN] = "already logged in";
		names[LoginSession.STATUS_GAME_UPDATED] = "game updated";
		names[LoginSession.STATUS_WORLD_FULL] = "world full";
		names[LoginSession.STATUS_LOGIN_LIMIT] = "login limit";
		names[LoginSession.STATUS_BAD_SESSION_ID] = "bad session id";
		names[LoginSession.STATUS_SERVER_UPDATING] = "server updating";
		names[LoginSession.STATUS_CLOSED_BETA] = "closed beta";
		names[LoginSession.STATUS_NO_LOGINSERVER_REPLY] = "no login server reply";
		names[LoginSession.STATUS_PROFILE_LOAD_ERROR] = "profile load error";
		names[LoginSession.STATUS_SERVICE_UNAVAILABLE] = "service unavailable";
		names[LoginSession.STATUS_ACCOUNT_INACCESSIBLE] = "account inaccessible";
		LoginSession.STATUS_NAMES = names;
		instance = new LoginServer();
	}

	/**
	 * Gets this login server singleton instance.
	 */
	public static LoginServer getInstance() {
		return instance;
	}

}
