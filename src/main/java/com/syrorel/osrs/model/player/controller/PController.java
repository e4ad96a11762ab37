/*
 * Base controller for players: subclasses override the hook methods, and final wrappers here run
 * the shared steps around them. logout runs logoutHook and then moves the player to the exit tile.
 * stopWithTeleport acts only for areas that set an exit tile; it runs stopWithTeleportHook and
 * swaps in a BasicPC. mapObjectOptionHook handles barrows and fight cave objects, then sends area
 * entrances through ENTRANCES and getController, which builds a new controller for a category
 * string. The leave, spawn, spawnAttacker and removeDead helpers give subclasses the exit step and
 * npc lifecycle they share.
 */
package com.syrorel.osrs.model.player.controller;

import com.syrorel.osrs.io.cache.WidgetId;
import com.syrorel.osrs.model.Controller;
import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.map.MapObject;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Loadout;
import com.syrorel.osrs.model.player.PCombat;
import com.syrorel.osrs.model.player.PScript;
import com.syrorel.osrs.model.player.Player;
import com.syrorel.osrs.model.player.Skills;
import com.syrorel.osrs.model.player.combat.Barrows;
import com.syrorel.osrs.model.player.combat.EloRating;
import com.syrorel.osrs.model.player.combat.TzHaar;

import java.util.List;
import java.util.Map;

public abstract class PController extends Controller implements PScript
{
    public static final int DEATH_ANIMATION = 836;

    /**
     * The entrances of data/map_objects.txt, by object id, and the category of the controller each
     * leads into.
     */
    public static final Map<Integer, String> ENTRANCES = Map.of(GodWarsPC.ENTRANCE_ID, "god_wars", PestControlPC.GANGPLANK_ID, "pest_control",
            BossInstancePC.LEVER_ID, "boss_instance", ZulrahPC.BOAT_ID, "zulrah", ClanWarsFreeForAllPC.PORTAL_ID, "clan_wars_ffa",
            DreamMentorPC.ENTRANCE_ID, "dream_mentor", RFDFinalBattlePC.ENTRANCE_ID, "rfd_final_battle");

    /**
     * Where a player who logs out here is put, null to stay; where one who dies here comes back.
     */
    private Tile exitTile;
    /**
     * Both tiles stay null until a subclass sets them, usually in setEntityHook; exitTile being
     * non-null is also what lets stopWithTeleport end the area.
     */
    private Tile respawnTile;

    public final void stopInternalHook() { throw new RuntimeException(); }
    public final void instanceInternalHook1() { throw new RuntimeException(); }
    public final void instanceInternalHook2() { throw new RuntimeException(); }
    /**
     * The player who did the most damage gets the kill; the dead player comes back at the respawn
     * tile with full hitpoints and no skull.
     */
    public final void applyDeadInternalHook() {
        final Player player = getPlayer();
        final PCombat combat = player.getCombat();
        // When no killer comes back, the block below is skipped and only the dead player's own
        // counters change.
        final Player killer = player.getPlayerFromHitCount(false);
        if (killer != null) {
            final PCombat killerCombat = killer.getCombat();
            // The loser's rating is read once before either update, so the killer's update on the
            // next line uses the rating the loser had before this loss, not the lowered one.
            final int rating = combat.getElo().getRating();
            combat.getElo().updateRating(killer, killerCombat.getElo().getRating(), EloRating.LOSS, rating, 0, false);
            killerCombat.getElo().updateRating(player, rating, EloRating.WIN, killerCombat.getElo().getRating(), 0, false);
            killerCombat.setKills(killerCombat.getKills() + 1);
            killerCombat.setKillingSpree(killerCombat.getKillingSpree() + 1);
            killerCombat.getBountyHunter().killed(player);
            killer.getActionSender().sendMessage("You have defeated " + player.getUsername() + ".");
        }
        // Deaths rise, the spree resets and the skull delay is zeroed whether or not a killer was
        // found.
        combat.setDeaths(combat.getDeaths() + 1);
        combat.setKillingSpree(0);
        combat.setPKSkullDelay(0);
        // The hit count is cleared only after the killer lookup above, which reads it.
        player.clearHitCount();
        // getRespawnTile falls back to the home tile when the area set no respawn tile.
        player.getMovement().teleport(getRespawnTile());
        player.setHitpoints(player.getMaxHitpoints());
        player.getActionSender().sendMessage("Oh dear, you are dead!");
    }
    public final void teleportedInternalHook(Tile previousTile, Tile newTile) { throw new RuntimeException(); }
    /**
     * The wilderness screen shows while the player is in the wilderness.
     */
    public void inWildernessChangeInternalHook(boolean inWilderness) {
        if (inWilderness) {
            getPlayer().getWidgetManager().sendOverlay(WidgetId.WILDERNESS);
        } else {
            getPlayer().getWidgetManager().removeOverlay();
        }
    }
    public void inPvPWorldChangeInternalHook(boolean inPvPWorld, boolean wasInPvPWorld) { throw new RuntimeException(); }
    public final void load(Map<String, Object> data) { throw new RuntimeException(); }
    public final boolean save(Map<String, Object> data) { throw new RuntimeException(); }
    public void loadHook(Map<String, Object> data) { throw new RuntimeException(); }
    public boolean saveHook(Map<String, Object> data) { throw new RuntimeException(); }
    public void loginHook() { throw new RuntimeException(); }
    /**
     * Empty by default, so logout and the default stopWithTeleportHook add nothing for areas with
     * no npcs or state to tidy.
     */
    public void logoutHook() { }
    /**
     * The one overridable teleport check. The four final canTeleport overloads sit beside it. The
     * base rules let a player teleport.
     */
    public boolean canTeleportHook(Tile tile, int animation, boolean itemTeleport) {
        return true;
    }
    public int getItemReclaimFeeHook() { throw new RuntimeException(); }
    /**
     * By default eating, drinking, special attacks and movement are allowed; DuelPC overrides
     * these to refuse them when the matching duel rule is selected.
     */
    public boolean canEatHook(int itemId) { return true; }
    public boolean canDrinkHook(int itemId) { return true; }
    /**
     * What a teleport out of the area undoes: by default what a logout does.
     */
    public void stopWithTeleportHook() {
        logoutHook();
    }
    public Skills.Food getFoodHook(int itemId, Skills.Food food) { throw new RuntimeException(); }
    public Skills.Drink getDrinkHook(int itemId, Skills.Drink drink) { throw new RuntimeException(); }
    public int getLevelForXP(int skill) { throw new RuntimeException(); }
    public int getXP(int skill) { throw new RuntimeException(); }
    public boolean canGainXP() { throw new RuntimeException(); }
    public int getXPMultiplier(int skill) { throw new RuntimeException(); }
    public boolean canTradeHook(Player trader) { throw new RuntimeException(); }
    public boolean canBankHook() { throw new RuntimeException(); }
    public boolean canEquipHook(int itemId, int requestedSlot) { throw new RuntimeException(); }
    public void unequip(int slot) { throw new RuntimeException(); }
    public boolean canActivatePrayerHook(int id) { throw new RuntimeException(); }
    public boolean canActivateSpecialAttackHook() { return true; }
    public int[] runePouchHook() { throw new RuntimeException(); }
    public boolean spawnLoadouts() { throw new RuntimeException(); }
    public boolean inLoadoutZoneHook() { throw new RuntimeException(); }
    public List<Loadout.Entry> getLoadoutEntriesHook() { throw new RuntimeException(); }
    public boolean canAttackEntity(Entity target, boolean forceMultiWay, Hit.Type combatType) { throw new RuntimeException(); }
    public boolean canAttackEntityBase(Entity target, Hit.Type combatType) { throw new RuntimeException(); }
    public boolean canAttackEntityMultiCombat(Entity target, boolean forceMultiWay) { throw new RuntimeException(); }
    public boolean canAttackNPC(Npc target, boolean forceMultiWay, Hit.Type combatType) { throw new RuntimeException(); }
    /**
     * Players fight where both are in the wilderness, within its level of each other's combat
     * level, or anywhere on a PvP world.
     */
    public boolean canAttackPlayer(Player target, boolean forceMultiWay, Hit.Type combatType) {
        final Player player = getPlayer();
        // Self-attacks and dead targets are refused silently, with no message.
        if (target == player || target.isDead()) {
            return false;
        }
        // On a PvP world the wilderness and level checks below are skipped.
        if (inPvPWorld()) {
            return true;
        }
        // Each player's wilderness state comes from its own controller, and both must be in the
        // wilderness.
        if (!inWilderness() || !target.getController().inWilderness()) {
            player.getActionSender().sendMessage("You can only attack other players in the Wilderness.");
            return false;
        }
        // The level range is decided by PCombat; the message tells the player to go deeper.
        if (!player.getCombat().inWildernessLevelRange(target)) {
            player.getActionSender().sendMessage("Your level difference is too great! You need to move deeper into the Wilderness.");
            return false;
        }
        return true;
    }
    public int getProtectedItemCount() { throw new RuntimeException(); }
    public void logoutWidgetHook() { throw new RuntimeException(); }
    public boolean widgetHook(int interfaceId, int component, int slot, int itemId, int opcode) { throw new RuntimeException(); }
    public boolean movementHook(int squareX, int squareY, int base, int type) { return true; }
    public boolean npcOptionHook(int option, Npc npc) { throw new RuntimeException(); }
    /**
     * An entrance takes the player into its area, under that area's controller; the fight cave's
     * entrance and exit start and leave it; the barrows' mounds, stairs, sarcophagi and chest lead
     * into and out of the crypts, raise the brothers and reward.
     */
    public boolean mapObjectOptionHook(int opcode, MapObject object) {
        final Barrows barrows = getPlayer().getCombat().getBarrows();
        // The ones digit of the offset from MOUND_ID names the brother, so an id 12 above MOUND_ID
        // gives brother 2. Ids below MOUND_ID can give a negative value, but the first test on the
        // next line rejects them before it is used.
        final int brother = (object.getId() - Barrows.MOUND_ID) % 10;
        if (object.getId() >= Barrows.MOUND_ID && object.getId() < Barrows.CHEST_ID && brother < Barrows.BROTHERS.length) {
            // The id bands split at STAIRS_ID and SARCOPHAGUS_ID choose mound, stairs or
            // sarcophagus, which needs MOUND_ID < STAIRS_ID < SARCOPHAGUS_ID < CHEST_ID.
            if (object.getId() < Barrows.STAIRS_ID) {
                barrows.enterCrypt(brother);
            } else if (object.getId() < Barrows.SARCOPHAGUS_ID) {
                barrows.exitCrypt(brother);
            } else {
                barrows.searchSarcophagus(brother);
            }
            return true;
        }
        if (object.getId() == Barrows.CHEST_ID) {
            barrows.openChest(false);
            return true;
        }
        if (object.getId() == TzHaar.FIGHT_CAVE_ENTRANCE_ID) {
            getPlayer().getCombat().getTzHaar().startFightCave(0);
            return true;
        }
        // The exit works only during a fight cave run; otherwise the id falls through to the
        // entrance table.
        if (object.getId() == TzHaar.FIGHT_CAVE_EXIT_ID && getPlayer().getCombat().getTzHaar().getFightCave()) {
            getPlayer().getCombat().getTzHaar().exitFightCave();
            return true;
        }
        // Objects that match none of the cases return false, marking the option as not handled
        // here.
        if (!ENTRANCES.containsKey(object.getId())) {
            return false;
        }
        // A fresh controller is built on each entry, so an area's npcs, timers and stage start
        // over every time.
        getPlayer().setController(getController(ENTRANCES.get(object.getId())));
        return true;
    }
    public boolean playerOptionHook(int select, Player target) { throw new RuntimeException(); }
    public boolean widgetOnEntityHook(int interfaceId, int component, int slot, Entity entity) { throw new RuntimeException(); }
    public boolean widgetOnWidgetHook(int intId1, int compId1, int slot1, int itemId1, int intId2, int compId2, int slot2, int itemId2) { throw new RuntimeException(); }
    public boolean widgetOnMapObjectHook(int intId, int compId, int slot, MapObject object) { throw new RuntimeException(); }
    public boolean itemOnItemHook(int intId1, int compId1, int slot1, int itemId1, int intId2, int compId2, int slot2, int itemId2) { throw new RuntimeException(); }

    @Override
    public final void logout() {
        // logoutHook runs first, while the player is still on its area tile; exitTileTeleport then
        // moves the player only if an exit tile was set.
        logoutHook();
        exitTileTeleport();
    }

    /**
     * A teleport out of an area with an exit tile ends it, as its exit does.
     */
    public final void stopWithTeleport() {
        // Areas that set no exit tile, such as BasicPC and DuelPC, are not ended by a teleport.
        if (exitTile != null) {
            stopWithTeleportHook();
            // The swap to BasicPC does not move the player itself.
            getPlayer().setController(new BasicPC());
        }
    }
    public final boolean canTeleport(boolean itemTeleport) { throw new RuntimeException(); }
    public final boolean canTeleport(int animation, boolean itemTeleport) { throw new RuntimeException(); }
    public final boolean canTeleport(Tile tile, boolean itemTeleport) { throw new RuntimeException(); }
    public final boolean canTeleport(Tile tile, int animation, boolean itemTeleport) {
        return canTeleportHook(tile, animation, itemTeleport);
    }
    public final boolean isFood(int itemId) { throw new RuntimeException(); }
    public final boolean isDrink(int itemId) { throw new RuntimeException(); }
    public final void sendMapObjects() { throw new RuntimeException(); }
    public final void sendMapItems() { throw new RuntimeException(); }
    public final void removeMapItems() { throw new RuntimeException(); }
    /**
     * A player who logs out of an area with an exit tile is put there.
     */
    public final void exitTileTeleport() {
        if (exitTile != null) {
            getPlayer().getMovement().teleport(exitTile);
        }
    }

    /**
     * Throws ClassCastException if the bound entity is not a Player, and every accessor below
     * relies on this cast.
     */
    public final Player getPlayer() { return (Player) getEntity(); }
    /**
     * Where a player who dies here comes back: the home tile unless the area says otherwise.
     */
    public final Tile getRespawnTile() { return respawnTile != null ? respawnTile : getPlayer().getWidgetManager().getHomeTile(); }
    /**
     * Passing null restores the fallback to the home tile.
     */
    public final void setRespawnTile(Tile tile) { respawnTile = tile; }
    public final Tile getExitTile() { throw new RuntimeException(); }
    public final void setExitTile(Tile tile) { exitTile = tile; }
    public final boolean getKeepItemsOnDeath() { throw new RuntimeException(); }
    public final void setKeepItemsOnDeath(boolean keep) { throw new RuntimeException(); }
    public final void setBlockTeleport(boolean block) { throw new RuntimeException(); }
    public final boolean getTeleportStop() { throw new RuntimeException(); }

    /**
     * The player leaves the area for the tile, under the base rules again.
     */
    protected final void leave(Tile tile) {
        // The new BasicPC has no exit or respawn tile, so after leaving, a logout keeps the player
        // where it is and a death respawns it at home.
        getPlayer().getMovement().teleport(tile);
        getPlayer().setController(new BasicPC());
    }

    /**
     * An npc of this area, in the world from now on.
     */
    protected final Npc spawn(int id, Tile tile) {
        // The npc is added to the world at once; callers keep the reference so their logoutHook
        // can remove it.
        final Npc npc = new Npc(null, id, tile.getX(), tile.getY(), tile.getPlane());
        getPlayer().getWorld().addNPC(npc);
        return npc;
    }

    /**
     * An npc of this area that attacks the player.
     */
    protected final Npc spawnAttacker(int id, Tile tile) {
        final Npc npc = spawn(id, tile);
        // Setting the player as target right away makes the npc attack without being approached.
        npc.getCombat().setTarget(getPlayer());
        return npc;
    }

    /**
     * A dead npc of this area that has played its death leaves the world.
     */
    protected final boolean removeDead(Npc npc) {
        // Being dead is not enough; the npc must also be invisible. Returning true lets callers
        // such as removeIf drop it from their lists in the same pass.
        if (npc.isDead() && !npc.isVisible()) {
            getPlayer().getWorld().removeNPC(npc);
            return true;
        }
        return false;
    }

    public static boolean usedItemOnItem(int useSlot, int useId, int onSlot, int onId) { throw new RuntimeException(); }
    public static boolean hasItemOnItemMatch(int itemId1, int itemId2, int... match) { throw new RuntimeException(); }

    /**
     * Any category not matched below, including strings missing from ENTRANCES' values, gets a
     * BasicPC; each call returns a new instance.
     */
    public static PController getController(String category) {
        switch (category) {
        case "god_wars":
            return new GodWarsPC();
        case "pest_control":
            return new PestControlPC();
        case "boss_instance":
            return new BossInstancePC();
        case "zulrah":
            return new ZulrahPC();
        case "clan_wars_ffa":
            return new ClanWarsFreeForAllPC();
        case "dream_mentor":
            return new DreamMentorPC();
        case "rfd_final_battle":
            return new RFDFinalBattlePC();
        default:
            return new BasicPC();
        }
    }

    /**
     * Overrides nothing, so it runs with every default hook of PController.
     */
    public static class DefaultPC extends PController {
    }
}
