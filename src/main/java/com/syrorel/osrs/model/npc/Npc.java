package com.syrorel.osrs.model.npc;

import com.syrorel.osrs.model.Controller;
import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.player.Player;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Npc extends Entity {

	/**
	 * This fixed serialVersionUID only matters if Npc is Serializable through Entity. In that
	 * case, changing it makes previously written Npc streams fail to deserialize with
	 * InvalidClassException.
	 */
	public static final long serialVersionUID = 20180505L;

	public Npc() {
		// Every constructor calls Entity's no-argument constructor. The controller, id and
		// position arguments are never handed to Entity here.
		super();
		throw new RuntimeException();
	}

	public Npc(Controller controller, int id, int x, int y, int z) {
		// Entity receives none of these arguments, because super() is called with no arguments.
		super();
		throw new RuntimeException();
	}

	public Npc(Controller controller, int id, Tile tile) {
		super();
		throw new RuntimeException();
	}

	@Override
	public boolean init() {
		throw new RuntimeException();
	}

	@Override
	public void restore() { throw new RuntimeException(); }

	@Override
	public boolean hasUpdates() {
		throw new RuntimeException();
	}

	@Override
	public void clearUpdates() {
		throw new RuntimeException();
	}

	@Override
	public void tick() { throw new RuntimeException(); }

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
	public void setFaceEntity(Entity target) { throw new RuntimeException(); }

	@Override
	public NMovement getMovement() {
		throw new RuntimeException();
	}

	@Override
	public void applyHit(Hit hit) { throw new RuntimeException(); }

	@Override
	public int getSizeY() {
		throw new RuntimeException();
	}

	@Override
	public int getSizeX() {
		throw new RuntimeException();
	}

	public String getName() {
		throw new RuntimeException();
	}

	public NPCDef getDef() {
		throw new RuntimeException();
	}

	public void spawnActions() { throw new RuntimeException(); }
	public NScript getBasicScript(int index) { throw new RuntimeException(); }
	public NScript getBasicScript() { throw new RuntimeException(); }

	public int getDirection() {
		throw new RuntimeException();
	}

	public void setDirection(int direction) { throw new RuntimeException(); }

	public NCombat getCombat() {
		throw new RuntimeException();
	}

	public Tile getSpawnTile() {
		throw new RuntimeException();
	}

	public void setSpawnTile(Tile tile) { throw new RuntimeException(); }

	public int[] getMoveRange() {
		throw new RuntimeException();
	}

	public int getTransformationId() {
		throw new RuntimeException();
	}

	public void setTransformationId(int id) { throw new RuntimeException(); }

	public boolean getRespawns() {
		throw new RuntimeException();
	}

	public void setRespawns(boolean respawns) { throw new RuntimeException(); }

	public int getMoveDistance() {
		throw new RuntimeException();
	}

	public void setMoveDistance(int moveDistance) { throw new RuntimeException(); }

	public void setAsFamiliar(Player owner, int distance) { throw new RuntimeException(); }

	public Player getOwner() {
		throw new RuntimeException();
	}

	public int getViewId() {
		throw new RuntimeException();
	}

	/**
	 * The annotation only silences compiler warnings for unused locals inside this method. It has
	 * no runtime effect.
	 */
	@SuppressWarnings("unused")
	public static List<Npc> loadNPCs(boolean areOnSlayerSpawns) {
		throw new RuntimeException();
	}
	private final Map<Player, Hit> damagePool = new HashMap<>();
	private final Profile profile = new Profile();
	private int combatStyle;
	private boolean processing;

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
		profile.setRange(range);
	}

	/**
	 * The index of the entity this npc attacks, -1 if none.
	 */
	public int getTargetId() {
		final Entity target = getAttackingEntity();
		return target == null ? -1 : target.getIndex();
	}

	public int getCombatStyle() {
		return combatStyle;
	}

	public void setCombatStyle(int style) {
		this.combatStyle = style;
	}

	public boolean getProcessing() {
		return processing;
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
