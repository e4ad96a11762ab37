package com.syrorel.osrs.model.player;

import com.syrorel.osrs.model.Movement;
import com.syrorel.osrs.model.Tile;

import java.util.Map;

/**
 * Extends the shared Movement base and also acts as a player script, overriding every PScript hook
 * except login and logout.
 */
public class PMovement extends Movement implements PScript {

    public static final int
            WALK_MOVEMENT_TYPE = 1,
            RUN_MOVEMENT_TYPE = 2,
            TELE_MOVEMENT_TYPE = 127;

    public static final int
            MAX_ENERGY = 10000,
            LADDER_UP_ANIMATION = 828,
            LADDER_DOWN_ANIMATION = 832;

    /**
     * The player this script moves.
     */
    private Player player;

    public PMovement(final Player player) {
        // Java requires super(player) to stay the first statement, so the player reaches Movement
        // before anything in this constructor runs.
        super(player);
        this.player = player;
    }

    @Override
    public void load(final Map<String, Object> data) {
        if (data.containsKey("x")) {
            player.setTile((Integer) data.get("x"), (Integer) data.get("y"), (Integer) data.get("plane"));
        }
    }

    @Override
    public boolean save(final Map<String, Object> data) {
        data.put("x", player.getX());
        data.put("y", player.getY());
        data.put("plane", player.getPlane());
        return true;
    }

    @Override
    public void discard() {
        player = null;
    }

    @Override
    public void restore() {
        throw new RuntimeException();
    }

    @Override
    public void tick() {
        throw new RuntimeException();
    }

    @Override
    public void finishNext(final int direction, final boolean below) {
        throw new RuntimeException();
    }

    @Override
    public void updateRegion(final int x, final int y) {
        throw new RuntimeException();
    }

    @Override
    public void setRunning(final boolean b) {
        throw new RuntimeException();
    }

    /**
     * The parameter is Boolean rather than boolean, so callers may pass null as well as true or
     * false.
     */
    @Override
    public void setForceRunning(final Boolean force) {
        throw new RuntimeException();
    }

    @Override
    public void clear() {
        throw new RuntimeException();
    }

    public void ladderUpTeleport(final Tile toTile) {
        throw new RuntimeException();
    }

    public void ladderDownTeleport(final Tile toTile) {
        throw new RuntimeException();
    }

    public int getEnergy() {
        throw new RuntimeException();
    }

    public void setEnergy(final int energy) {
        throw new RuntimeException();
    }

    public boolean getMovementTypeUpdate() {
        throw new RuntimeException();
    }

    public void setMovementTypeUpdate(final boolean movementTypeUpdate) {
        throw new RuntimeException();
    }

    public int getTemporaryMovementType() {
        throw new RuntimeException();
    }

    public void setTemporaryMovementType(final int temporaryMovementType) {
        throw new RuntimeException();
    }

    public int getTeleportBlock() {
        throw new RuntimeException();
    }

    public void setTeleportBlock(final int teleportBlock) {
        throw new RuntimeException();
    }

    public int getTeleportBlockImmunity() {
        throw new RuntimeException();
    }

    public void setTeleportBlockImmunity(final int teleportBlockImmunity) {
        throw new RuntimeException();
    }

    /**
     * The remaining teleport block comes back as a String, while the block and its immunity are
     * ints.
     */
    public String getTeleportBlockRemaining() {
        throw new RuntimeException();
    }
}
