/*
 * Binds one entity to the rules of the place it stands in. setEntity stores the entity and then
 * calls setEntityHook, and the final methods that work call overridable hooks, so a subclass
 * changes behaviour without replacing those methods. Variables live in a map written by
 * setVariable, but getVariable asks getVariableHook first and falls back to the map only when the
 * hook gives null. Wilderness and PvP checks read the bound entity's position and the world mode.
 * Map object and map item methods go straight to the world from Main.getWorld(). The entity must
 * be set before any position check.
 */
package com.syrorel.osrs.model;

import com.syrorel.osrs.Main;
import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.map.MapItem;
import com.syrorel.osrs.model.map.MapObject;
import com.syrorel.osrs.model.map.Region;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;
import com.syrorel.osrs.world.World;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rules an entity is under where it is. Methods that nothing calls yet throw
 * RuntimeException.
 */
public abstract class Controller {

	/**
	 * The edges of the wilderness.
	 */
	public static final int WILDERNESS_WEST = 2944, WILDERNESS_EAST = 3391, WILDERNESS_SOUTH = 3520, WILDERNESS_NORTH = 3967;

	/**
	 * Null until setEntity runs; getWildernessLevel and inWilderness dereference it, so calling
	 * them first throws NullPointerException.
	 */
	private Entity entity;
	/**
	 * The values set under their keys, such as kill counts.
	 */
	private final Map<String, Object> variables = new HashMap<>();

	/**
	 * The controller of an entity where no other applies.
	 */
	public static class DefaultController extends Controller {
		/**
		 * Overrides no hook, so it keeps the base defaults: getVariableHook gives null,
		 * canAddMapItemHook gives true and addMapItemHook returns the item unchanged.
		 */
		public DefaultController() { }
	}

	/**
	 * Any subclass constructor calls this one through super().
	 */
	public Controller() { }

	public void setBaseHook(final Tile base) { throw new RuntimeException(); }
	/**
	 * Runs after the entity field is stored, so an override can already call getEntity().
	 */
	public void setEntityHook(final Entity entity) { }
	public void stopHook() { throw new RuntimeException(); }
	public void clearUpdatesHook() { throw new RuntimeException(); }
	/**
	 * Null here means no override value, which makes getVariable fall back to the map; a subclass
	 * that returns non-null for a key hides whatever setVariable stored under it.
	 */
	public Object getVariableHook(final String key) { return null; }
	
	/**
	 * Called by setVariable only after the map write, so the stored value is already in place when
	 * an override runs.
	 */
	public void setVariableHook(final String key, final Object value) { }
	
	public void instanceHook() { throw new RuntimeException(); }
	public void cancelInstanceHook() { throw new RuntimeException(); }
	public void setInstanceHook(final Controller controller) { throw new RuntimeException(); }
	/**
	 * Entity.tick reaches this through tick(), after the entity's lock has counted down.
	 */
	public void tickHook() { }

	public void teleportedHook(final Tile source, final Tile destination) { throw new RuntimeException(); }
	public void applyDeadHook() { }
	public boolean inMultiCombatHook() { throw new RuntimeException(); }
	public boolean canMagicBindHook() { throw new RuntimeException(); }
	public boolean allowMultiTargetAttacksHook() { throw new RuntimeException(); }
	
	public double damageInflictedHook(final double damage, 
			final Entity victim, final Hit.Type damageType, final Hit.Type attackType) { throw new RuntimeException(); }
	public double damageReceivedHook(final double damage, 
			final Entity source, final Hit.Type damageType, final Hit.Type attackType) { throw new RuntimeException(); }
	
	/**
	 * When an override returns false, addMapItem creates nothing and the world never receives the
	 * item.
	 */
	public boolean canAddMapItemHook() { return true; }
	/**
	 * Whatever this returns is what the world adds, so an override can replace or adjust the item
	 * before it is placed.
	 */
	public MapItem addMapItemHook(final MapItem item) { return item; }
	
	public void inWildernessChangeHook(final boolean inWilderness) { }
	public void inPvPWorldChangeHook(final boolean inPvPWorld, final boolean pvpCombat) { throw new RuntimeException(); }

	public void stopInternalHook() { throw new RuntimeException(); }
	public void instanceInternalHook1() { throw new RuntimeException(); }
	public void instanceInternalHook2() { throw new RuntimeException(); }
	public void teleportedInternalHook(final Tile source, final Tile destination) { throw new RuntimeException(); }
	public void applyDeadInternalHook() { throw new RuntimeException(); }
	public void inWildernessChangeInternalHook(final boolean inWilderness) { throw new RuntimeException(); }
	public void inPvPWorldChangeInternalHook(final boolean inPvPWorld, final boolean pvpCombat) { throw new RuntimeException(); }

	/**
	 * The methods from here on are final, so a subclass cannot replace them.
	 */
	public final void setBase(final Tile base) { throw new RuntimeException(); }
	public final void setEntity(final Entity entity) {
		this.entity = entity;
		setEntityHook(entity);
	}
	public final boolean stop() { throw new RuntimeException(); }
	public final void clearUpdates() { throw new RuntimeException(); }
	/**
	 * What the hook gives for the key, or else what was set under it.
	 */
	public final Object getVariable(final String key) {
		// Example: with the base hook, setVariable("kills", 3) then getVariable("kills") gives 3;
		// a key never set gives null from both steps.
		final Object value = getVariableHook(key);
		return value != null ? value : variables.get(key);
	}
	public final int getVariableInt(final String key) {
		final Object value = getVariable(key);
		// A missing key or a stored null reads as 0; a stored value that is not an Integer makes
		// the cast throw ClassCastException.
		return value == null ? 0 : (Integer) value;
	}
	public final boolean getVariableBool(final String key) { throw new RuntimeException(); }
	public final void setVariable(final String key, final Object value) {
		// The map is written before the hook runs. HashMap accepts a null value, which reads back
		// as null, and so as 0 through getVariableInt.
		variables.put(key, value);
		setVariableHook(key, value);
	}
	public final void instance() { throw new RuntimeException(); }
	public final void cancelInstance() { throw new RuntimeException(); }
	public final void setInstance(final Controller controller) { throw new RuntimeException(); }
	/**
	 * Delegates straight to tickHook; Entity.tick calls this every tick.
	 */
	public final void tick() { tickHook(); }
	public void applyDead() {
		// The subclass hook runs before the internal hook; this method is not final, so a subclass
		// that overrides it decides whether either one runs.
		applyDeadHook();
		applyDeadInternalHook();
	}
	public final boolean inMultiCombat() { throw new RuntimeException(); }
	/**
	 * True exactly when getWildernessLevel is at least 1, which needs plane 0 and a tile inside
	 * the four edges.
	 */
	public final boolean inWilderness() { return getWildernessLevel() > 0; }
	/**
	 * The wilderness level of the entity's tile: 1 on its south edge, one more every 8 tiles north;
	 * 0 outside it.
	 */
	public final int getWildernessLevel() {
		final Entity entity = getEntity();
		// Edges are inclusive. Example: y 3520 gives 0/8+1 = 1, y 3527 still gives 1, y 3528 gives
		// 2, and the north edge 3967 gives 447/8+1 = 56. Any plane other than 0 gives 0, even
		// inside the edges.
		return entity.getPlane() == 0 && entity.getX() >= WILDERNESS_WEST && entity.getX() <= WILDERNESS_EAST
				&& entity.getY() >= WILDERNESS_SOUTH && entity.getY() <= WILDERNESS_NORTH ? (entity.getY() - WILDERNESS_SOUTH) / 8 + 1 : 0;
	}
	/**
	 * A world whose mode has the PvP bits lets players fight anywhere.
	 */
	public final boolean inPvPWorld() { return (Main.getWorld().getMode() & World.MODE_PVP) == World.MODE_PVP; }
	public final boolean inPvPWorldCombat() { throw new RuntimeException(); }
	public final boolean isMagicBound() { throw new RuntimeException(); }
	public final boolean canMagicBind() { throw new RuntimeException(); }
	public final void setMagicBind(final int delay) { throw new RuntimeException(); }
	public final void setMagicBind(final int delay, final Entity source) { throw new RuntimeException(); }

	public final Region getRegion(final int regionId, final boolean create) { throw new RuntimeException(); }
	public final boolean isRegionLoaded() { throw new RuntimeException(); }

	public final MapObject getMapObject(final int id, final Tile tile) { throw new RuntimeException(); }
	public final MapObject getMapObject(final int id, final int x, final int y, final int z) {
		// Scans the world's object list in order. The first object that matches the id and all
		// three coordinates is returned, and null means none matched.
		return Main.getWorld().getMapObjects().stream().filter(object -> object.getId() == id && object.getX() == x
				&& object.getY() == y && object.getPlane() == z).findFirst().orElse(null);
	}
	public final boolean hasSolidMapObject(final Tile tile) { throw new RuntimeException(); }
	public final boolean hasSolidMapObject(final int x, final int y, final int z) { throw new RuntimeException(); }
	public final MapObject getSolidMapObject(final Tile tile) { throw new RuntimeException(); }
	public final MapObject getSolidMapObject(final int x, final int y, final int z) { throw new RuntimeException(); }
	public final MapObject getDirectionalMapObject(final int x, final int y, final int z) { throw new RuntimeException(); }
	public final MapObject getMapObjectByType(final int type, final int x, final int y, final int z) { throw new RuntimeException(); }
	public final MapObject getMapObjectByType(final int type, final Tile tile) { throw new RuntimeException(); }
	public final int getMapClip(final Tile tile) { throw new RuntimeException(); }
	public final int getMapClip(final int x, final int y, final int z) { throw new RuntimeException(); }
	/**
	 * Puts an object on its tile in place of the one of its type there, and shows it.
	 */
	public final void addMapObject(final MapObject object) {
		// Matching uses type and position only, not id, so every object of that type on the tile
		// is removed, including one with the same id. The new object then stands alone for its
		// type there in this list.
		Main.getWorld().getMapObjects().removeIf(other -> other.getType() == object.getType() && other.getX() == object.getX()
				&& other.getY() == object.getY() && other.getPlane() == object.getPlane());
		Main.getWorld().getMapObjects().add(object);
		// Sent only after the list has changed, so what players are shown matches the world's
		// list.
		sendMapObject(object);
	}
	public final void sendMapObject(final MapObject object) {
		for (Player player : Main.getWorld().getPlayers()) {
			// Players whose encoder does not report the object within distance get no packet from
			// this call.
			if (player.getEncoder().withinDistance(object)) {
				player.getActionSender().sendMapObject(object);
			}
		}
	}
	public final boolean getMultiCombatFlag() { throw new RuntimeException(); }
	public final void setMultiCombatFlag(final boolean flag) { throw new RuntimeException(); }
	public final void sendMapProjectile(final Entity source, final Tile startTile, final Tile endTile, 
			final int id, final int startHeight, final int endHeight, 
			final int startSpeed, final int endSpeed, final int angle, final int slope) {
		throw new RuntimeException();
	}
	public final void sendMapGraphic(final Tile tile, final int id, final int height, final int delay) { throw new RuntimeException(); }
	public final void sendMapGraphic(final Tile tile, final Graphic graphic) { throw new RuntimeException(); }
	/**
	 * A map item only its owner sees for the ticks the setting map_item_hidden_ticks gives, then
	 * everyone for MapItem.VISIBLE_TICKS.
	 */
	public final void addMapItem(final Item item, final Tile tile, final Player owner) {
		// The owner's id, username and rank fill the killer fields and the corpse name is null.
		// The hidden ticks are read from the settings key on every call. This controller is passed
		// in, so its own hooks decide placement.
		addMapItem(this, item, tile, MapItem.VISIBLE_TICKS, Main.getSettings().getInt("map_item_hidden_ticks"),
				owner.getId(), null, owner.getUsername(), owner.getRank());
	}
	public final void addMapItem(final Item item, final Tile tile, final int visibleTicks, final int hiddenTicks) { throw new RuntimeException(); }
	/**
	 * The overload that takes a controller places the item through that controller's hooks.
	 */
	public final void addMapItem(final Controller controller, 
			final Item item, final Tile tile, final int visibleTicks, final int hiddenTicks,
			final int killerId, final String corpseName, final String killerName, final int killerRights) {
		// The killer, or the player who dropped it, is its owner.
		if (controller.canAddMapItemHook()) {
			// The hooks used are those of the passed controller, not this one, so placement
			// follows the rules of the given controller.
			Main.getWorld().addMapItem(controller.addMapItemHook(new MapItem(item, tile, visibleTicks, hiddenTicks, killerId)));
		}
	}

	public final List<Player> getPlayers() { throw new RuntimeException(); }
	public final List<Player> getPlayers(final List<Integer> excludeIndexes) { throw new RuntimeException(); }
	public final List<Npc> getNPCs() { throw new RuntimeException(); }
	public final List<Npc> getNPCs(final List<Integer> excludeIndexes) { throw new RuntimeException(); }

	public final boolean isInstanced() { throw new RuntimeException(); }
	public final Map<Integer, Region> getRegions() { throw new RuntimeException(); }

	public final boolean matches(final Controller controller) { throw new RuntimeException(); }
	
	public final Tile getBase() { throw new RuntimeException(); }
	public final Entity getEntity() { return entity; }
	public final World getWorld() { throw new RuntimeException(); }
	public final boolean isDefaultController() { throw new RuntimeException(); }
	public final String getScriptName() { throw new RuntimeException(); }
	
	public final boolean getDisableMonsterDrops() { throw new RuntimeException(); }
	public final void setDisableMonsterDrops(final boolean disableMonsterDrops) { throw new RuntimeException(); }
	
	public static Controller getDefaultController(final Tile base) { throw new RuntimeException(); }
}
