/*
 * Models one placed npc, which takes its NPCDef by id and holds its position, spawn tile,
 * movement, combat and per-npc state such as direction, move distance, transformation and a damage
 * pool. Each tick runs entity work, hit events, combat and movement in turn. applyHit hands hits
 * to NCombat for retaliation and death, and restore puts the npc back at its spawn tile. loadNPCs
 * builds npcs from a spawn file picked by a flag.
 */
package com.syrorel.osrs.model.npc;

import com.syrorel.osrs.Main;
import com.syrorel.osrs.model.Controller;
import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.player.Player;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Npc extends Entity {

	public static final long serialVersionUID = 20180505L;

	public Npc() {
		super();
		throw new RuntimeException();
	}

	/**
	 * Fetches def first because the hitpoints below read it; an id that init never loaded gives
	 * DEFAULT_DEF. The spawn tile is a separate Tile built from the same coordinates, and a null
	 * controller becomes a DefaultController. NCombat is made last, once def, tile, movement,
	 * controller and hitpoints are in place.
	 */
	public Npc(Controller controller, int id, int x, int y, int z) {
		super();
		setId(id);
		def = NPCDef.getNPCDef(id);
		setTile(x, y, z);
		spawnTile = new Tile(x, y, z);
		movement = new NMovement(this);
		setController(controller != null ? controller : new Controller.DefaultController());
		setMaxHitpoints(def.getHitpoints());
		setHitpoints(def.getHitpoints());
		combat = new NCombat(this);
	}

	public Npc(Controller controller, int id, Tile tile) {
		super();
		throw new RuntimeException();
	}

	@Override
	public boolean init() {
		throw new RuntimeException();
	}

	/**
	 * The maximum hitpoints are kept as they are, not re-read from the def, and combat and the hit
	 * count are reset as well.
	 */
	@Override
	public void restore() {
		// Back on its spawn tile with full hitpoints, seen again.
		setTile(spawnTile);
		setHitpoints(getMaxHitpoints());
		combat.restore();
		clearHitCount();
		setVisible(true);
	}

	@Override
	public boolean hasUpdates() {
		throw new RuntimeException();
	}

	@Override
	public void clearUpdates() {
		// The transformation flag is reset along with the entity's flags, so
		// getTransformationUpdate reports a change for one update cycle only.
		super.clearUpdates();
		transformationUpdate = false;
	}

	/**
	 * Combat runs before movement, so it acts on the position from before this tick's step.
	 */
	@Override
	public void tick() {
		super.tick();
		hitEventsTick();
		combat.tick();
		movement.tick();
	}

	@Override
	public void setPoison(int damage, int delay, int interval) { throw new RuntimeException(); }

	@Override
	public boolean isPoisonImmune() {
		throw new RuntimeException();
	}

	@Override
	public boolean isVenomImmune() {
		throw new RuntimeException();
	}

	@Override
	public void setFaceEntity(Entity target) { super.setFaceEntity(target); }

	@Override
	public NMovement getMovement() {
		return movement;
	}

	@Override
	public void applyHit(Hit hit) { // The attacker is fought back; at no hitpoints the npc dies.
		super.applyHit(hit);
		if (hit.getSource() != null) {
			combat.attackedActions(hit.getSource());
		}
		if (isDead()) {
			combat.applyDead();
		} }

	@Override
	public int getSizeY() {
		return def.getSize();
	}

	@Override
	public int getSizeX() {
		return def.getSize();
	}

	public String getName() {
		throw new RuntimeException();
	}

	public NPCDef getDef() {
		return def;
	}

	public void spawnActions() { throw new RuntimeException(); }
	public NScript getBasicScript(int index) { throw new RuntimeException(); }
	public NScript getBasicScript() { throw new RuntimeException(); }

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) { this.direction = direction; }

	public NCombat getCombat() {
		return combat;
	}

	public Tile getSpawnTile() {
		return spawnTile;
	}

	public void setSpawnTile(Tile tile) { throw new RuntimeException(); }

	/**
	 * Gives the bounds as minX, minY, maxX, maxY around the spawn tile, not the current one. For
	 * example, spawn 3200,3200 with move distance 5 gives 3195,3195,3205,3205, and distance 0
	 * gives the spawn tile alone.
	 */
	public int[] getMoveRange() {
		return new int[] { spawnTile.getX() - moveDistance, spawnTile.getY() - moveDistance,
				spawnTile.getX() + moveDistance, spawnTile.getY() + moveDistance };
	}

	public int getTransformationId() {
		return transformationId;
	}

	public void setTransformationId(int id) { throw new RuntimeException(); }

	public boolean getRespawns() {
		throw new RuntimeException();
	}

	public void setRespawns(boolean respawns) { throw new RuntimeException(); }

	public int getMoveDistance() {
		return moveDistance;
	}

	/**
	 * Has no bounds check: a negative value makes getMoveRange return a minimum above its maximum.
	 */
	public void setMoveDistance(int moveDistance) { this.moveDistance = moveDistance; }

	public void setAsFamiliar(Player owner, int distance) { throw new RuntimeException(); }

	public Player getOwner() {
		throw new RuntimeException();
	}

	public int getViewId() {
		throw new RuntimeException();
	}

	/**
	 * Every npc gets a null controller, so it takes the default one. Each npc reads its def at
	 * construction, so NPCDef.init must have run first or they all get DEFAULT_DEF. A bad line
	 * throws, and then no list is returned.
	 */
	@SuppressWarnings("unused")
	public static List<Npc> loadNPCs(boolean areOnSlayerSpawns) {
		// Each line: npc id|x|y|plane|move distance|direction.
		final String file = Main.getSettings().getString(areOnSlayerSpawns ? "npc_slayer_spawns" : "npc_spawns");
		final List<Npc> npcs = new ArrayList<>();
		try {
			for (String line : Files.readAllLines(Paths.get(file))) {
				if (line.isBlank() || line.startsWith("#")) {
					continue;
				}
				final String[] values = line.split("\\|");
				final Npc npc = new Npc(null, Integer.parseInt(values[0]), Integer.parseInt(values[1]),
						Integer.parseInt(values[2]), Integer.parseInt(values[3]));
				npc.setMoveDistance(Integer.parseInt(values[4]));
				npc.setDirection(Integer.parseInt(values[5]));
				npcs.add(npc);
			}
		} catch (IOException e) {
			throw new UncheckedIOException("the npc spawns can't be read from " + file, e);
		}
		return npcs;
	}
	private NPCDef def;
	private Tile spawnTile;
	private NMovement movement;
	private int direction;
	private int moveDistance;
	/**
	 * Starts at -1, and getTransformationId returns that value until something assigns another.
	 */
	private int transformationId = -1;
	private boolean transformationUpdate;
	private final Map<Player, Hit> damagePool = new HashMap<>();
	private final Profile profile = new Profile();
	private NCombat combat;
	/**
	 * An index set by setCombatStyle, separate from the single NCombatStyle held by the
	 * definition.
	 */
	private int combatStyle;
	private boolean processing;

	/**
	 * If the npc changed what it looks like this tick.
	 */
	public boolean getTransformationUpdate() {
		return transformationUpdate;
	}

	/**
	 * The damage each player has dealt to this npc.
	 */
	public Map<Player, Hit> getDamagePool() {
		return damagePool;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setRange(int range) {
		// Stored in the profile, not on the npc itself.
		profile.setRange(range);
	}

	/**
	 * The index of the entity this npc attacks, -1 if none.
	 */
	public int getTargetId() {
		final Entity target = getAttackingEntity();
		return target == null ? -1 : target.getIndex();
	}

	public void setCombatStyle(int style) {
		this.combatStyle = style;
	}

	public void setProcessing(boolean processing) {
		this.processing = processing;
	}

	/**
	 * The instance this npc is in: its controller.
	 */
	public Controller getInstance() {
		return getController();
	}
}
