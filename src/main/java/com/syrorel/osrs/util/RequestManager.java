package com.syrorel.osrs.util;

import com.syrorel.io.Stream;
import com.syrorel.osrs.Main;
import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.player.Messaging;
import com.syrorel.osrs.model.player.Player;
import com.syrorel.relay.ResponseServer;
import com.syrorel.relay.request.ClanRequest;
import com.syrorel.relay.request.LogRequest;
import com.syrorel.relay.request.PlayerLoginRequest;
import com.syrorel.relay.request.PrivateMessageRequest;
import com.syrorel.relay.request.Request;
import com.syrorel.relay.request.SocialRequest;
import com.syrorel.rs.ClanActiveUser;
import com.syrorel.rs.Friend;
import com.syrorel.setting.Settings;

import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

/**
 * Handles sending requests related to a player to the relay server.
 */
public class RequestManager implements Runnable {

	/**
	 * How long a request waits for its answer, and how long to wait before linking again.
	 */
	private static final int ANSWER_TIMEOUT = 5000, RECONNECT_DELAY = 2000;

	private static final Object LOCK = new Object();
	private static RequestManager instance;

	private final String host;
	private final int port;
	private final int worldId;
	private final String password;
	private final Queue<RMRequest> queue = new ConcurrentLinkedQueue<>();
	private final Map<Integer, RMRequest> sent = new HashMap<>();
	private final Stream input = new Stream();
	private final byte[] buffer = new byte[4096];
	private volatile boolean running = true;
	private volatile Socket socket;
	private boolean linked;
	private boolean reported;
	private int nextId;
	private int answered;
	private int noReply;
	
	/**
	 * Constructs the RequestManager.
	 */
	public RequestManager() {
		final Settings settings = Main.getSettings();
		host = settings.getString("relay_host");
		port = settings.getInt("relay_port");
		worldId = settings.getInt("world_id");
		password = settings.getString("relay_password");
	}
	
	/**
	 * The main loop of this server.
	 */
	@Override
	public void run() {
		while (running) {
			try {
				if (socket == null) {
					link();
				}
				send();
				receive();
				expire();
			} catch (IOException e) {
				if (running && (linked || !reported)) {
					System.out.println("No link to the relay server at " + host + ":" + port + ": " + e.getMessage());
					reported = true;
				}
				unlink();
				try {
					Thread.sleep(running ? RECONNECT_DELAY : 0);
				} catch (InterruptedException ie) {
					break;
				}
			}
		}
		unlink();
	}
	
	/**
	 * Asks the relay server to check a player's login.
	 */
	public void addPlayerLogin(PlayerLoginRequest request) {
		final RMRequest rmRequest = new RMRequest();
		rmRequest.request = request;
		queue.add(rmRequest);
	}

	/**
	 * Connects to the relay server and sends the world id and password.
	 */
	private void link() throws IOException {
		socket = new Socket();
		socket.connect(new InetSocketAddress(host, port), RECONNECT_DELAY);
		socket.setSoTimeout(50);
		final Stream out = new Stream();
		final int start = out.startFrame();
		out.writeByte(ResponseServer.LINK).writeShort(worldId).writeString(password);
		out.endFrame(start);
		socket.getOutputStream().write(out.toByteArray());
		final long deadline = System.currentTimeMillis() + ANSWER_TIMEOUT;
		Stream frame;
		while ((frame = input.readFrame()) == null) {
			if (System.currentTimeMillis() > deadline) {
				throw new IOException("the relay server did not answer");
			}
			read();
		}
		frame.readUnsignedByte();
		if (frame.readUnsignedByte() != ResponseServer.LINK_ACCEPTED) {
			throw new IOException("the relay server refused the world password");
		}
		linked = true;
		reported = false;
		System.out.println("Linked to the relay server at " + host + ":" + port + " as world " + worldId);
	}

	private void unlink() {
		linked = false;
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				// Closed already.
			}
			socket = null;
		}
		input.clear();
		RMRequest rmRequest;
		while ((rmRequest = queue.poll()) != null) {
			complete(rmRequest, Request.State.NO_REPLY);
		}
		for (RMRequest sentRequest : sent.values()) {
			complete(sentRequest, Request.State.NO_REPLY);
		}
		sent.clear();
	}

	private void send() throws IOException {
		RMRequest rmRequest;
		while ((rmRequest = queue.poll()) != null) {
			final Request request = rmRequest.request;
			request.setId(++nextId);
			final Stream out = new Stream();
			final int start = out.startFrame();
			out.writeByte(request.getType()).writeInt(request.getId());
			request.encode(out);
			out.endFrame(start);
			rmRequest.sentTime = System.currentTimeMillis();
			sent.put(request.getId(), rmRequest);
			socket.getOutputStream().write(out.toByteArray());
		}
	}

	/**
	 * Reads the answers that arrived, and hands each to its request.
	 */
	private void receive() throws IOException {
		read();
		Stream frame;
		while ((frame = input.readFrame()) != null) {
			final int type = frame.readUnsignedByte();
			final int id = frame.readInt();
			if (id == 0) {
				push(type, frame);
				continue;
			}
			final RMRequest rmRequest = sent.remove(id);
			if (rmRequest != null) {
				rmRequest.request.decodeAnswer(frame);
				complete(rmRequest, Request.State.ANSWERED);
			}
		}
		input.compact();
	}

	private void read() throws IOException {
		try {
			final int read = socket.getInputStream().read(buffer);
			if (read == -1) {
				throw new EOFException("the relay server closed the link");
			}
			input.writeBytes(buffer, 0, read);
		} catch (SocketTimeoutException e) {
			// Nothing arrived.
		}
	}

	/**
	 * Ends the requests the relay did not answer in time.
	 */
	private void expire() {
		final long now = System.currentTimeMillis();
		sent.values().removeIf(rmRequest -> {
			if (now - rmRequest.sentTime < ANSWER_TIMEOUT) {
				return false;
			}
			complete(rmRequest, Request.State.NO_REPLY);
			return true;
		});
	}

	/**
	 * A request's answer is handed to its RMRequest on the world's thread.
	 */
	private void complete(RMRequest rmRequest, Request.State state) {
		if (state == Request.State.ANSWERED) {
			answered++;
			if (rmRequest.player != null) {
				onWorld(rmRequest.player.getUsername(), player -> rmRequest.answered());
			}
		} else {
			noReply++;
		}
		rmRequest.request.setState(state);
		synchronized (LOCK) {
			LOCK.notifyAll();
		}
	}

	/**
	 * What the relay server sends a player of this world unasked, read on the world's thread: a
	 * friend's world, a private message, the player's clan chat, a clan chat message, or that the
	 * player left the clan chat, with the reason.
	 */
	private void push(int type, Stream frame) {
		final String username = frame.readString();
		if (type == SocialRequest.TYPE) {
			final String name = frame.readString();
			final int world = frame.readUnsignedShort();
			onWorld(username, player -> {
				final Friend friend = player.getWidgetManager().getMessaging().getFriend(name);
				if (friend != null) {
					friend.setWorld(world);
					player.getActionSender().sendFriend(friend, true);
				}
			});
		} else if (type == PrivateMessageRequest.TYPE) {
			final String from = frame.readString();
			final int icon = frame.readUnsignedByte();
			final String message = frame.readString();
			onWorld(username, player -> player.getActionSender().sendPrivateMessage(from, icon, message));
		} else if (type == ClanRequest.TYPE) {
			final int kind = frame.readUnsignedByte();
			if (kind == ResponseServer.CLAN_UPDATE) {
				final String owner = frame.readString();
				final String name = frame.readString();
				final List<ClanActiveUser> users = new ArrayList<>();
				for (int count = frame.readUnsignedShort(); count > 0; count--) {
					users.add(new ClanActiveUser(frame.readString(), frame.readUnsignedShort(), (byte) frame.readUnsignedByte()));
				}
				onWorld(username, player -> player.getActionSender().sendClan(owner, name, users));
			} else if (kind == ResponseServer.CLAN_MESSAGE) {
				final String clanName = frame.readString();
				final String from = frame.readString();
				final int icon = frame.readUnsignedByte();
				final String message = frame.readString();
				onWorld(username, player -> player.getActionSender().sendClanMessage(clanName, from, icon, message));
			} else {
				final String message = frame.readString();
				onWorld(username, player -> {
					player.getActionSender().sendClan("", "", List.of());
					if (!message.isEmpty()) {
						player.getActionSender().sendMessage(message);
					}
				});
			}
		}
	}

	/**
	 * Runs an action with a player of this world on the world's thread, if the player is still on.
	 */
	private static void onWorld(String username, Consumer<Player> action) {
		Main.getWorld().addEvent(event -> {
			final Player player = Main.getWorld().getPlayerByUsername(username);
			if (player != null) {
				action.accept(player);
			}
			event.stop();
		}, 1);
	}

	/**
	 * Queues a request of a player's.
	 */
	private void add(Player player, Request request, RMRequest rmRequest) {
		rmRequest.player = player;
		rmRequest.request = request;
		queue.add(rmRequest);
	}

	/**
	 * A player's friends or ignores change, or the status the friends see.
	 */
	private void addSocial(Player player, int op, String name, int value, RMRequest rmRequest) {
		add(player, new SocialRequest(player.getUsername(), op, name, value), rmRequest);
	}

	/**
	 * A player took a friend off the friends list.
	 */
	public void addRemoveFriend(Player player, String username) {
		addSocial(player, SocialRequest.REMOVE_FRIEND, username, 0, new RMRequest());
	}

	/**
	 * A player took a name off the ignore list.
	 */
	public void addRemoveIgnore(Player player, String username) {
		addSocial(player, SocialRequest.REMOVE_IGNORE, username, 0, new RMRequest());
	}

	/**
	 * A player's action in a clan chat; the relay's answer, when not empty, is shown to the player.
	 */
	private static void addClan(Player player, int op, String text, int value) {
		getInstance().add(player, new ClanRequest(player.getUsername(), op, text, value), new JoinClan());
	}

	private static void addLog(String username, String type, String message) {
		getInstance().queue.add(new RMRequest(new LogRequest(username, type, message)));
	}

	/**
	 * Defines what happens when a player requests their social list to be seen.
	 */
	public void addLoadFriends(Player player) {
		addSocial(player, SocialRequest.LOAD, "", player.getWidgetManager().getMessaging().getPrivateChatStatus(), new LoadFriends());
	}
	
	/**
	 * Defines what happens to a LoadFriends request once it's complete.
	 */
	private static class LoadFriends extends RMRequest {
		/**
		 * The player's client gets each friend with its world, and the ignores.
		 */
		@Override
		void answered() {
			final Messaging messaging = player.getWidgetManager().getMessaging();
			for (Friend friend : ((SocialRequest) request).getFriends()) {
				messaging.getFriends().add(friend);
				player.getActionSender().sendFriend(friend, true);
			}
			for (String ignore : ((SocialRequest) request).getIgnores()) {
				messaging.getIgnores().add(ignore);
				player.getActionSender().sendIgnore(ignore, true);
			}
		}
	}
	
	/**
	 * Defines what happens when a player adds a friend to their social list.
	 */
	public void addLoadFriend(Player player, Friend friend) {
		addSocial(player, SocialRequest.ADD_FRIEND, friend.getUsername(), 0, new LoadFriend());
	}
	
	/**
	 * Defines what happens to a LoadFriend request once it's complete.
	 */
	private static class LoadFriend extends RMRequest {
		/**
		 * The player's client gets the world it sees the friend on.
		 */
		@Override
		void answered() {
			final Friend friend = player.getWidgetManager().getMessaging().getFriend(((SocialRequest) request).getName());
			if (friend != null) {
				friend.setWorld(((SocialRequest) request).getWorld());
				player.getActionSender().sendFriend(friend, true);
			}
		}
	}
	
	/**
	 * Defines what happens when a player requests their clan chat to be seen.
	 */
	public void addLoadClan(Player player) {
		throw new RuntimeException();
	}
	
	/**
	 * Defines what happens when a player tries to join a clan.
	 */
	public void addJoinClan(Player player, String clanOwner) {
		addClan(player, ClanRequest.JOIN, clanOwner, 0);
	}
	
	/**
	 * Defines what happens to a JoinClan request once it's complete.
	 */
	private static class JoinClan extends RMRequest {
		/**
		 * Why the relay server refused, if it did.
		 */
		@Override
		void answered() {
			if (!((ClanRequest) request).getAnswer().isEmpty()) {
				player.getActionSender().sendMessage(((ClanRequest) request).getAnswer());
			}
		}
	}
	
	/**
	 * Defines what happens to a LoadClan request once it's complete.
	 */
	private static class LoadClan extends RMRequest { }
	
	/**
	 * Defines what happens to promote a player to a specific rank.
	 */
	public void addClanRank(Player player, Friend friend) {
		addSocial(player, SocialRequest.RANK, friend.getUsername(), friend.getRank(), new RMRequest());
	}
	
	/**
	 * Defines what happens to a ClanRank request once it's complete.
	 */
	private static class ClanRank extends RMRequest { }
	
	/**
	 * When the player wants to refresh their Grand Exchange.
	 */
	public void addGERefresh(Player player) {
		throw new RuntimeException();
	}
	
	/**
	 * Defines what happens to a GERefresh request once it's complete.
	 */
	private static class GERefresh extends RMRequest { }
	
	/**
	 * When the player wants to get the price average of an item.
	 */
	public void addGEPriceAverage(Player player) {
		throw new RuntimeException();
	}
	
	/**
	 * Defines what happens to a GEPriceAverage request once it's complete.
	 */
	private static class GEPriceAverage extends RMRequest { }
	
	/**
	 * When the player wants to retrieve their Grand Exchange history.
	 */
	public void addGEHistory(Player player) {
		throw new RuntimeException();
	}
	
	/**
	 * Defines what happens to a GEHistory request once it's complete.
	 */
	private static class GEHistory extends RMRequest { }
	
	/**
	 * When the player wants to load an ignored person.
	 */
	public void addLoadIgnore(Player player, String recipient) {
		addSocial(player, SocialRequest.ADD_IGNORE, recipient, 0, new RMRequest());
	}
	
	/**
	 * When the player wants a status update of their social list.
	 */
	public void addFriendStatus(Player player) {
		// The status the friends see, or that the player logged out once the connection is closed.
		addSocial(player, SocialRequest.STATUS, "", player.getSession().isOpen()
				? player.getWidgetManager().getMessaging().getPrivateChatStatus() : SocialRequest.LOGGED_OUT, new RMRequest());
	}
	
	/**
	 * When the player wants a status update of a certain player.
	 */
	public void addFriendStatusSingle(Player player, String username) {
		throw new RuntimeException();
	}
	
	/**
	 * When the player wants to set a text clan setting.
	 */
	public void addClanSetting(Player player, int slot, String text) {
		// Overloaded with addClanSetting(Player, int, int). The third argument's type picks the
		// overload at compile time, and a null literal can only match this String version.
		throw new RuntimeException();
	}
	
	/**
	 * When the player wants to change a numeric clan setting.
	 */
	public void addClanSetting(Player player, int slot, int value) {
		addClan(player, ClanRequest.SETTING, Integer.toString(value), slot);
	}
	
	/**
	 * When the player wants to kick a user from their clan chat.
	 */
	public void addKickClanUser(Player player, String username) {
		addClan(player, ClanRequest.KICK, username, 0);
	}
	
	/**
	 * Handles a leaving request from this player.
	 */
	public void addLeaveClan(Player player) {
		addClan(player, ClanRequest.LEAVE, "", 0);
	}
	
	/**
	 * When the player only refreshes their shop listing.
	 */
	public void addGEShop(Player player, String address) {
		throw new RuntimeException();
	}
	
	/**
	 * Defines what happens to a GEShop request once it's complete.
	 */
	private static class GEShop extends RMRequest { }
	
	/**
	 * When the player only refreshes a shop listing.
	 */
	public void addGEShopOffer(Player player, int shopId, int itemId, int price, 
			int quantity, int offers) {
		// Five int parameters run in a row, so swapped arguments still compile. Here price comes
		// before quantity, but in addGEBuyOffer and addGESellOffer it comes after.
		throw new RuntimeException();
	}
	
	/**
	 * Defines what happens to a GEShopOffer request once it's complete.
	 */
	private static class GEShopOffer extends RMRequest { }
	
	/**
	 * When the player lists a shop.
	 */
	public void addGEList(Player player, int price, int quantity, String address) {
		// Price comes before quantity, as in addGEShopOffer.
		throw new RuntimeException();
	}
	
	/**
	 * Sets the running status.
	 */
	public void setRunning(boolean running) {
		this.running = running;
		final Socket linkSocket = socket;
		if (!running && linkSocket != null) {
			try {
				linkSocket.close();
			} catch (IOException e) {
				// Closed already.
			}
		}
	}
	
	/**
	 * Defines what happens when the user requests server stats to be displayed.
	 */
	public void printStats() {
		System.out.println("RequestManager: " + (linked ? "linked" : "not linked") + ", " + nextId + " requests sent, "
				+ answered + " answered, " + noReply + " without reply, " + queue.size() + " queued");
	}
	
	/**
	 * Adds a message requested to be sent from one player to another.
	 * @param player The player this request belongs to.
	 * @param recipient The player recipient.
	 * @param message The message to be delivered.
	 */
	public static void addPrivateMessage(Player player, String recipient, String message) {
		// Static, like the methods below it, so it needs no instance. The add methods above are
		// instance methods and need an instance, such as the one getInstance() returns.
		getInstance().add(player, new PrivateMessageRequest(player.getUsername(), recipient,
				player.getWidgetManager().getMessaging().getIcon(false), message), new PrivateMessage());
	}
	public static void addClanMessage(Player player) {
		final Messaging messaging = player.getWidgetManager().getMessaging();
		addClan(player, ClanRequest.MESSAGE, messaging.getMessage(), messaging.getIcon(false));
	}
	public static void addPlayerLog(String type, String message) {
		addLog("", type, message);
	}
	public static void addPlayerLog(Player player, String type, String message) {
		addLog(player.getUsername(), type, message);
	}
	/**
	 * rewards is varargs, so a call that lists no rewards passes an empty array.
	 */
	public static void addLootBoxLog(Player player, Item loot, Item...rewards) {
		addLootBoxLog(player, loot.getId(), rewards);
	}
	
	/**
	 * Differs from the overload above only in the second parameter: an int id here, an Item there.
	 */
	public static void addLootBoxLog(Player player, int lootBoxId, Item...rewards) {
		final StringBuilder message = new StringBuilder("opened " + lootBoxId + ":");
		for (Item reward : rewards) {
			message.append(' ').append(reward.getAmount()).append(" x ").append(reward.getId());
		}
		addLog(player.getUsername(), "loot box", message.toString());
	}
	
	public static void addGEBuyOffer(Player player, int itemId, int quantity, 
			String offerType, int price, int offerSlot) {
		// quantity and price are both int, with offerType between them, so swapping them compiles
		// without error.
		throw new RuntimeException();
	}
	
	public static void addGESellOffer(Player player, int itemId, int quantity,
			String offerType, int price, int offerSlot) {
		// Same parameter order as addGEBuyOffer.
		throw new RuntimeException();
	}
	
	public static void addGEAbortOffer(Player player, int offerSlot) {
		throw new RuntimeException();
	}
	
	public static void addGECollectOffer(Player player, int offerSlot, int itemId, 
			int quantity) {
		// offerSlot comes first here, but last in the buy and sell methods.
		throw new RuntimeException();
	}
	
	public static Object getLock() {
		return LOCK;
	}
	
	/**
	 * An empty template of a request sent to the relay server.
	 */
	private static class RMRequest {
		
		/**
		 * RMRequest is private, so these public fields can only be reached from inside
		 * RequestManager. Its subclasses add only what happens once the request is answered.
		 */
		public Player player;
		public Request request;
		public long sentTime;

		RMRequest() {
		}

		RMRequest(Request request) {
			this.request = request;
		}

		/**
		 * What happens once the relay answered a player's request, on the world's thread.
		 */
		void answered() {
		}
		
	}

	/**
	 * A private message the relay server did not deliver.
	 */
	private static class PrivateMessage extends RMRequest {
		@Override
		void answered() {
			if (!((PrivateMessageRequest) request).isDelivered()) {
				player.getActionSender().sendMessage("That player is currently offline.");
			}
		}
	}
	
	/**
	 * Gets this request manager singleton instance.
	 */
	public static RequestManager getInstance() {
		return instance;
	}
	
	public static void init() {
		instance = new RequestManager();
	}
	
}
