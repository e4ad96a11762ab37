package com.syrorel.osrs.model.player;

import com.syrorel.io.DecompressibleInputStream;
import com.syrorel.osrs.Main;
import com.syrorel.osrs.io.ActionSender;
import com.syrorel.osrs.io.EntityEncoder;
import com.syrorel.osrs.io.ValueEnteredEvent;
import com.syrorel.osrs.io.cache.Widgets;
import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.dialogue.DialogueEntry;
import com.syrorel.osrs.model.dialogue.DialogueScript;
import com.syrorel.osrs.model.player.controller.BasicPC;
import com.syrorel.osrs.model.player.controller.PController;
import com.syrorel.osrs.net.ServerSession;
import com.syrorel.osrs.world.World;
import com.syrorel.util.event.Event;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * A player in the game world. What it keeps between logins, its scripts save into one map, which
 * is written gzipped and serialized to its file in the users folder.
 */
public class Player extends Entity {

	/**
	 * The ranks of the accounts table.
	 */
	public static final int RANK_PLAYER = 0, RANK_MODERATOR = 1, RANK_ADMINISTRATOR = 2, RANK_OWNER = 3;

	private ServerSession session;
	private final String username;
	private final int rank;
	/**
	 * The list order is the order in which scripts tick, load, log in, save, log out and discard.
	 */
	private final List<PScript> scripts = new ArrayList<>();
	private final ActionSender actionSender = new ActionSender(this);
	private final Widgets widgets = new Widgets();
	private final VarManager varManager = new VarManager(this);
	private final Skills skills = new Skills(this);
	private final Minigames minigames = new Minigames();
	private final WidgetManager widgetManager;
	private final PMovement movement;
	private final EntityEncoder encoder = new EntityEncoder(this);
	private final PCombat combat = new PCombat(this);
	private final Duel duel = new Duel(this);
	private Area area;
	private boolean fixedScreen = true;
	/**
	 * What runs with the amount the client was asked for, null when none was asked.
	 */
	private ValueEnteredEvent.IntegerEvent amountEvent;
	/**
	 * The skill action running (mining, smithing, smelting or cooking), null when none was started.
	 */
	private Event skillAction;
	/**
	 * The dialogue entry the chatbox shows, and the script its options run instead of the entry's
	 * actions; null when none.
	 */
	private DialogueEntry dialogue;
	private DialogueScript dialogueScript;

	/**
	 * A new player, at World.DEFAULT_TILE until its saved data is loaded.
	 */
	public Player(ServerSession session, String username, int userId, int rank) {
		this.session = session;
		this.username = username;
		this.rank = rank;
		setId(userId);
		setTile(World.DEFAULT_TILE);
		setController(new BasicPC());
		widgetManager = new WidgetManager(this);
		movement = new PMovement(this);
		// Combat is added first, so it ticks, loads and saves before the rest.
		scripts.add(combat);
		scripts.add(widgetManager);
		// The widget manager's own scripts follow it directly in the list.
		widgetManager.addScripts(scripts);
		scripts.add(movement);
		scripts.add(encoder);
		scripts.add(encoder.getAppearance());
		scripts.add(skills);
		// Combat's further scripts come after skills and before the duel.
		combat.addScripts(scripts);
		scripts.add(duel);
	}

	/**
	 * One tick: the entity's, the hits', then each script's, its combat first.
	 */
	@Override
	public void tick() {
		// Entity state ticks before hits, and hits tick before any script.
		super.tick();
		hitEventsTick();
		for (PScript script : scripts) {
			script.tick();
		}
	}

	@Override
	public void clearUpdates() {
		super.clearUpdates();
		// These flags live outside the entity, so they are cleared here along with its own.
		movement.setMovementTypeUpdate(false);
		movement.setTemporaryMovementType(0);
		encoder.getAppearance().setUpdate(false);
		widgetManager.getMessaging().setUpdate(false);
	}

	/**
	 * Loads the saved data into each script, then runs each script's login.
	 */
	public void load(Map<String, Object> data) {
		// Every script loads before any logs in, so a login can read state other scripts loaded.
		for (PScript script : scripts) {
			script.load(data);
		}
		for (PScript script : scripts) {
			script.login();
		}
	}

	/**
	 * Each script saves into the map, and the map is written to the player's file.
	 */
	public void save() {
		// All scripts share one map, so if two put the same key, only the later script's value
		// stays.
		final Map<String, Object> data = new HashMap<>();
		for (PScript script : scripts) {
			script.save(data);
		}
		final File file = getFile(username);
		// This creates the users folder on the first save.
		file.getParentFile().mkdirs();
		try (ObjectOutputStream out = new ObjectOutputStream(new GZIPOutputStream(new FileOutputStream(file)))) {
			out.writeObject(data);
		} catch (IOException e) {
			// A failed save is only printed, and logout goes on regardless.
			System.out.println("Could not save " + username + ": " + e);
		}
	}

	/**
	 * Runs each script's logout and the controller's, saves the player where a teleport they started
	 * leads, runs each script's discard, and frees its index in the world.
	 */
	public void logout() {
		// Scripts log out before the controller does.
		for (PScript script : scripts) {
			script.logout();
		}
		getController().logout();
		// A player logging out mid-teleport is saved at the teleport's destination.
		if (movement.getTeleport() != null) {
			setTile(movement.getTeleport());
		}
		// The save comes after every logout, so their changes are kept, and before discard.
		save();
		for (PScript script : scripts) {
			script.discard();
		}
		// The player is removed from the world only after the save, and the session closes last.
		Main.getWorld().removePlayer(this);
		session.close();
	}

	/**
	 * The file a player's data is saved in.
	 */
	public static File getFile(String username) {
		// The name is lower-cased, so names differing only in case share one file.
		return new File(Main.getSettings().getString("users_dir"), username.toLowerCase() + ".dat");
	}

	/**
	 * Reads a player's saved data; a player with no file yet gets an empty map.
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, Object> loadFile(String username) throws IOException, ClassNotFoundException {
		final File file = getFile(username);
		// A missing file means a new player, not an error.
		if (!file.exists()) {
			return new HashMap<>();
		}
		try (DecompressibleInputStream in = new DecompressibleInputStream(new GZIPInputStream(new FileInputStream(file)))) {
			// This cast is unchecked: the file holds whatever map save wrote.
			return (Map<String, Object>) in.readObject();
		}
	}

	public ServerSession getSession() {
		return session;
	}

	public void setSession(ServerSession session) {
		this.session = session;
	}

	public String getUsername() {
		return username;
	}

	public int getRank() {
		return rank;
	}

	public ActionSender getActionSender() {
		return actionSender;
	}

	public boolean isFixedScreen() {
		return fixedScreen;
	}

	public WidgetManager getWidgetManager() {
		return widgetManager;
	}

	public Widgets getWidgets() {
		return widgets;
	}

	/**
	 * Queues a client script to run on the player's client.
	 */
	public void queueClientScript(int id, Object[] args) {
		actionSender.sendClientScript(id, args);
	}

	/**
	 * Asks the client for an amount, which the event gets.
	 */
	public void requestAmount(String prompt, ValueEnteredEvent.IntegerEvent event) {
		// A new request replaces any pending one, so only the last one asked gets the amount.
		amountEvent = event;
		actionSender.sendEnterAmount(prompt);
	}

	/**
	 * The amount the client typed runs the event that asked for it, once.
	 */
	public void enterAmount(int amount) {
		final ValueEnteredEvent.IntegerEvent event = amountEvent;
		// The event is cleared before it runs. An event that asks again keeps its new request, and
		// a second amount with none pending runs nothing.
		amountEvent = null;
		if (event != null) {
			event.execute(amount);
		}
	}

	/**
	 * Starts a skill action, which stops the one running: a player runs one at a time.
	 */
	public void startSkillAction(Event action) {
		// Stopping the old action keeps one skill action per player.
		if (skillAction != null) {
			skillAction.stop();
		}
		skillAction = action;
		Main.getWorld().addEvent(action);
	}

	public DialogueEntry getDialogue() {
		return dialogue;
	}

	public void setDialogue(DialogueEntry dialogue) {
		this.dialogue = dialogue;
	}

	public DialogueScript getDialogueScript() {
		return dialogueScript;
	}

	public void setDialogueScript(DialogueScript dialogueScript) {
		this.dialogueScript = dialogueScript;
	}

	public Area getArea() {
		return area;
	}

	public VarManager getVarManager() {
		return varManager;
	}

	public Skills getSkills() {
		return skills;
	}

	public PCombat getCombat() {
		return combat;
	}

	public Duel getDuel() {
		return duel;
	}

	/**
	 * A player is always under a player controller.
	 */
	@Override
	public PController getController() {
		// This throws ClassCastException if a controller that is not a PController was set.
		return (PController) super.getController();
	}

	/**
	 * A player's hitpoints are its Hitpoints level, at most the level its experience reaches.
	 */
	@Override
	public int getHitpoints() {
		return skills.getLevel(Skills.HITPOINTS);
	}

	@Override
	public void setHitpoints(int hitpoints) {
		skills.setLevel(Skills.HITPOINTS, hitpoints);
	}

	@Override
	public int getMaxHitpoints() {
		// Maximum hitpoints come from experience, so drained or boosted levels do not change them.
		return skills.getLevelForXP(skills.getXP(Skills.HITPOINTS));
	}

	/**
	 * The player fights back the attacker while alive.
	 */
	@Override
	public void applyHit(Hit hit) {
		super.applyHit(hit);
		// There is no fight back for a hit without a source, or after this hit kills.
		if (hit.getSource() != null && !isDead()) {
			combat.attackedActions(hit.getSource());
		}
	}

	public Minigames getMinigames() {
		return minigames;
	}

	public PMovement getMovement() {
		return movement;
	}

	public EntityEncoder getEncoder() {
		return encoder;
	}
}
