package com.syrorel.osrs.model.npc;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Movement;

/**
 * Processes movement and jobs for NPCs
 */
public class NMovement extends Movement implements NScript {

    /**
     * Constructor
     * @param npc NPC being controlled
     */
    public NMovement(Npc npc) {
        // Java requires the superclass constructor call to come first. Movement is given null
        // here, not the npc argument.
        super(null);
        throw new RuntimeException();
    }

    /**
     * Sets the NPC
     * @param npc NPC controller
     */
    @Override
    public void setNPC(Npc npc) {
        throw new RuntimeException();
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
        throw new RuntimeException();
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
        throw new RuntimeException();
    }

    /**
     * Determines if the move range was set
     * @return True if the move range was set
     */
    public boolean hasMoveRange() {
        throw new RuntimeException();
    }

    /**
     * Determines if the NPC is still within move range
     * @return If the NPC is still within move range
     */
    public boolean inMoveRange() {
        throw new RuntimeException();
    }

    /**
     * Determines if the NPC is still within move range
     * @param radiusXY Distance
     * @return If the NPC is still within move range
     */
    public boolean inMoveRange(int radiusXY) {
        throw new RuntimeException();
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
