package com.syrorel.osrs.model.npc;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Movement;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Processes movement and jobs for NPCs
 */
public class NMovement extends Movement implements NScript {

    /**
     * The fewest ticks between two random paths; the most is twice this.
     */
    private static final int MIN_RANDOM_PATH_DELAY = 5;

    private Npc npc;
    private int randomPathDelay;

    /**
     * Constructor
     * @param npc NPC being controlled
     */
    public NMovement(Npc npc) {
        // Java requires the superclass constructor call to come first. Movement is given null
        // here, not the npc argument.
        super(null);
        setNPC(npc);
    }

    /**
     * Sets the NPC
     * @param npc NPC controller
     */
    @Override
    public void setNPC(Npc npc) {
        this.npc = npc;
        entity = npc;
    }

    /**
     * Fetch variable value
     * @param name Value requested
     * @return Variable value
     */
    @Override
    public Object getVariable(String name) {
        throw new RuntimeException();
    }

    /**
     * Restores the movement state
     */
    @Override
    public void restore() {
        throw new RuntimeException();
    }

    /**
     * Processes the next tick
     */
    @Override
    public void tick() {
        // An npc that fights walks only to its target, and a dead one not at all; one out of its move
        // range walks back to its spawn tile.
        if (!hasSteps() && npc.getAttackingEntity() == null && !npc.isDead()) {
            if (!inMoveRange()) {
                addStep(npc.getSpawnTile().getX(), npc.getSpawnTile().getY());
            } else if (hasMoveRange() && --randomPathDelay <= 0) {
                generateRandomPath();
            }
        }
        process();
    }

    /**
     * Called when entity finishes nth step
     * @param steps Step size
     * @param finished True if current movement is finished
     */
    @Override
    public void finishNext(int steps, boolean finished) {
        throw new RuntimeException();
    }

    /**
     * Sets the position accordingly to the move range and following entity location
     * @param x Map region x
     * @param y Map region y
     */
    @Override
    public void updateRegion(int x, int y) {
        throw new RuntimeException();
    }

    /**
     * Sets the entity to follow
     * @param entity Entity following
     * @param move Distance from entity
     * @param delay Delay between movement scripts
     */
    @Override
    public void setFollowing(Entity entity, int move, int delay) {
        throw new RuntimeException();
    }

    /**
     * Generates a randomized path for the NPC
     */
    public void generateRandomPath() {
        final int[] range = npc.getMoveRange();
        final Random random = ThreadLocalRandom.current();
        addStep(range[0] + random.nextInt(range[2] - range[0] + 1), range[1] + random.nextInt(range[3] - range[1] + 1));
        randomPathDelay = MIN_RANDOM_PATH_DELAY + random.nextInt(MIN_RANDOM_PATH_DELAY);
    }

    /**
     * Determines if the move range was set
     * @return True if the move range was set
     */
    public boolean hasMoveRange() {
        return npc.getMoveDistance() > 0;
    }

    /**
     * Determines if the NPC is still within move range
     * @return If the NPC is still within move range
     */
    public boolean inMoveRange() {
        return inMoveRange(0);
    }

    /**
     * Determines if the NPC is still within move range
     * @param radiusXY Distance
     * @return If the NPC is still within move range
     */
    public boolean inMoveRange(int radiusXY) {
        // Within the move distance of the spawn tile, and radiusXY more.
        final int distance = npc.getMoveDistance() + radiusXY;
        return Math.abs(npc.getX() - npc.getSpawnTile().getX()) <= distance && Math.abs(npc.getY() - npc.getSpawnTile().getY()) <= distance;
    }

    /**
     * Determines if the NPC ignores other npcs on the map
     * @return If the NPC ignores other npcs
     */
    public boolean getIgnoreNPCs() {
        throw new RuntimeException();
    }

    /**
     * Sets whether the NPC should ignore or not ignore other npcs
     * @param ignoreNPCs True if the NPC should ignore npcs
     */
    public void setIgnoreNPCs(boolean ignoreNPCs) {
        throw new RuntimeException();
    }

    /**
     * Gets the current delay
     * @return Delay ticks
     */
    public int getRandomPathDelay() {
        throw new RuntimeException();
    }

    /**
     * Delays the next random path
     * @param delay Tick delay
     */
    public void setRandomPathDelay(int delay) {
        throw new RuntimeException();
    }
}
