/*
 * Extends the shared Movement with a player's run energy, movement type flags and map region
 * tracking. Each tick processes movement, drains energy on a running step of two tiles and
 * restores it otherwise, and turns running off once energy reaches 0. It also marks a teleport as
 * the temporary movement type, and when the player crosses into another 64 by 64 region it stores
 * the region and sends a new map region. load and save persist the tile and the energy. setRunning
 * and setForceRunning raise movementTypeUpdate when the running state changes.
 */
package com.syrorel.osrs.model.player;

import com.syrorel.osrs.model.Movement;
import com.syrorel.osrs.model.Tile;

import java.util.Map;

public class PMovement extends Movement implements PScript {

    /**
     * Movement type codes. tick sets TELE_MOVEMENT_TYPE as the temporary type after a teleport.
     */
    public static final int
            WALK_MOVEMENT_TYPE = 1,
            RUN_MOVEMENT_TYPE = 2,
            TELE_MOVEMENT_TYPE = 127;

    /**
     * Energy runs from 0 to MAX_ENERGY.
     */
    public static final int
            MAX_ENERGY = 10000,
            LADDER_UP_ANIMATION = 828,
            LADDER_DOWN_ANIMATION = 832;

    /**
     * The run energy a tick of running costs, and the energy a tick of walking or standing gives back.
     */
    private static final int ENERGY_DRAIN = 60, ENERGY_RESTORE = 30;

    /**
     * The player this script moves.
     */
    private Player player;
    private int energy = MAX_ENERGY;
    /**
     * Set to true whenever running or forced running changes; nothing in this class resets it.
     */
    private boolean movementTypeUpdate;
    /**
     * Set to TELE_MOVEMENT_TYPE on a teleport tick and not cleared here.
     */
    private int temporaryMovementType;
    /**
     * The map region (64 by 64 tiles) the client was last sent, -1 before the first.
     */
    private int regionX = -1;
    private int regionY = -1;

    public PMovement(final Player player) {
        super(player);
        this.player = player;
    }

    @Override
    public void load(final Map<String, Object> data) {
        // The tile is set only when "x" was saved, and "y" and "plane" must be saved with it, as
        // save does.
        if (data.containsKey("x")) {
            player.setTile((Integer) data.get("x"), (Integer) data.get("y"), (Integer) data.get("plane"));
        }
        if (data.containsKey("energy")) {
            energy = (Integer) data.get("energy");
        }
    }

    @Override
    public boolean save(final Map<String, Object> data) {
        data.put("x", player.getX());
        data.put("y", player.getY());
        data.put("plane", player.getPlane());
        data.put("energy", energy);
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
        final int steps = process();
        // Two steps in a tick means running. Running from full costs 60 a tick, so it empties in
        // 167 ticks, and restoring 30 a tick refills from 0 in 334.
        if (steps == 2) {
            setEnergy(Math.max(0, energy - ENERGY_DRAIN));
            if (energy == 0) {
                // At zero energy both normal and forced running are dropped, so the next tick
                // walks.
                setRunning(false);
                setForceRunning(null);
            }
        } else if (energy < MAX_ENERGY) {
            setEnergy(Math.min(MAX_ENERGY, energy + ENERGY_RESTORE));
        }
        if (isTeleported()) {
            setTemporaryMovementType(TELE_MOVEMENT_TYPE);
        }
        // The region is the tile shifted right by 6, so x 3222 is region 50.
        final int regionX = player.getX() >> 6;
        final int regionY = player.getY() >> 6;
        // Both region fields start at -1, so the first tick always sends a map region.
        if (regionX != this.regionX || regionY != this.regionY) {
            updateRegion(regionX, regionY);
        }
    }

    @Override
    public void finishNext(final int direction, final boolean below) {
        throw new RuntimeException();
    }

    @Override
    public void updateRegion(final int x, final int y) {
        // The region is stored before sending, so tick does not send it again until the player
        // leaves it.
        regionX = x;
        regionY = y;
        player.getActionSender().sendMapRegion();
    }

    @Override
    public void setRunning(final boolean b) {
        super.setRunning(b);
        movementTypeUpdate = true;
    }

    @Override
    public void setForceRunning(final Boolean force) {
        super.setForceRunning(force);
        movementTypeUpdate = true;
    }

    @Override
    public void clear() {
        super.clear();
    }

    public void ladderUpTeleport(final Tile toTile) {
        throw new RuntimeException();
    }

    public void ladderDownTeleport(final Tile toTile) {
        throw new RuntimeException();
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(final int energy) {
        this.energy = energy;
    }

    public boolean getMovementTypeUpdate() {
        return movementTypeUpdate;
    }

    public void setMovementTypeUpdate(final boolean movementTypeUpdate) {
        this.movementTypeUpdate = movementTypeUpdate;
    }

    public int getTemporaryMovementType() {
        return temporaryMovementType;
    }

    public void setTemporaryMovementType(final int temporaryMovementType) {
        this.temporaryMovementType = temporaryMovementType;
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

    public String getTeleportBlockRemaining() {
        throw new RuntimeException();
    }
}
