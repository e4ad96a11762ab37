package com.syrorel.osrs.model.npc;

import com.syrorel.osrs.Main;
import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Graphic;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.HitEvent;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.item.ItemDef;
import com.syrorel.osrs.model.npc.combat.NCombatScript;
import com.syrorel.osrs.model.player.Player;
import com.syrorel.osrs.model.player.combat.CombatFormulas;

/**
 * Executes, manages and tracks attacks
 */
public class NCombat implements NScript {

    /**
     * The tiles past its move range that an npc chases its target.
     */
    private static final int CHASE_DISTANCE = 8;

    private Npc npc;
    private NCombatScript combatScript;
    /**
     * The ticks until the npc attacks again, until its death ends, and until it respawns; the last
     * player who hit it.
     */
    private int attackDelay;
    private int deathTimer;
    private int respawnTimer;
    private Player killer;

    /**
     * Construct an NPC combat
     * @param npc NPC controller
     */
    public NCombat(Npc npc) {
        this.npc = npc;
        setCombatScript(NCombatScript.getCombatScript(npc.getDef().getCombatScript()));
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
     * Restores the combat state
     */
    @Override
    public void restore() {
        deathTimer = 0;
        combatScript.restore();
    }

    /**
     * Processes the next tick
     */
    @Override
    public void tick() {
        // Dying, then hidden until the respawn, else aggression and the attack.
        combatScript.tick();
        if (respawnTimer > 0) {
            if (--respawnTimer == 0) {
                npc.restore();
            }
            return;
        }
        if (deathTimer > 0) {
            if (--deathTimer == 0) {
                final Tile tile = new Tile(npc.getX(), npc.getY(), npc.getPlane());
                if (killer != null) {
                    combatScript.dropItem(killer, tile, 0, 1, true);
                    killer.getCombat().logNPCKill(npc.getDef().getName(), 1);
                    killer.getSkills().getSlayer().npcKilled(npc);
                    final String killCount = npc.getDef().getKillCountName();
                    if (!killCount.isEmpty()) {
                        killer.getController().setVariable(killCount, killer.getController().getVariableInt(killCount) + 1);
                    }
                }
                npc.setVisible(false);
                respawnTimer = npc.getDef().getRespawnDelay();
            }
            return;
        }
        checkPlayerAggression();
        processAttack();
    }

    /**
     * Sets the current combat script
     * @param combatScript Combat script
     */
    public void setCombatScript(NCombatScript combatScript) {
        this.combatScript = combatScript;
        combatScript.setNPCHook(npc);
    }

    /**
     * Clears the script to default NPC attack scripts
     */
    public void clear() {
        throw new RuntimeException();
    }

    /**
     * Sets the NPC to the forecasted position upon success of close range combat tick
     * @param target Player or NPC following
     * @return Number of steps found
     */
    public int setFollowing(Entity target, int radiusXY) {
        throw new RuntimeException();
    }

    /**
     * Processes combat scripts and attacks
     */
    public void processAttack() {
        // In its style's range (melee, or the range of a ranged or magic style) the npc attacks on
        // its style's speed, if its script lets it; else it walks to its target, and gives up on one
        // out of sight or once it is CHASE_DISTANCE past its move range.
        final Entity target = getTarget();
        if (attackDelay > 0) {
            attackDelay--;
        }
        if (target == null) {
            return;
        }
        if (target.isDead() || !target.isVisible() || !CombatFormulas.inSight(npc, target, CombatFormulas.SIGHT)
                || !npc.getMovement().inMoveRange(CHASE_DISTANCE)) {
            setTarget(null);
            npc.getMovement().clear();
            return;
        }
        final NCombatStyle style = npc.getDef().getRandomCombatStyle(npc, null);
        if (style.getAttackRange() > 1 ? !CombatFormulas.inSight(npc, target, style.getAttackRange()) : !CombatFormulas.inMeleeRange(npc, target)) {
            CombatFormulas.walkTo(npc, target);
            return;
        }
        npc.getMovement().clear();
        if (attackDelay > 0 || !combatScript.canAttackEntityHook(target, style)) {
            return;
        }
        final double defence = target instanceof Player
                ? ((Player) target).getCombat().getCombatFormulas().getDefence(null, ItemDef.Bonus.CRUSH_DEFENCE) : 64;
        final int damage = hitSuccess(target, null, getAccuracy(style), defence) ? (int) (Math.random() * (style.getMaxHit() + 1)) : 0;
        npc.setAnimation(style.getAnimation());
        npc.setFaceEntity(target);
        target.addHit(new HitEvent(1, target, npc, new Hit(npc, (int) combatScript.damageInflictedHook(style, damage, target))));
        attackDelay = style.getAttackSpeed();
    }

    /**
     * Applies a successful attack
     * @param combatStyle Attack style being used
     * @param target Attack target
     * @param isPlayer True if the target is a player
     * @param speed Projectile speed style attack
     * @param hitDelay Delay between attack and hit reg occuring
     * @return Hit event
     */
    public HitEvent applyAttack(NCombatStyle combatStyle, Entity target, boolean isPlayer, Graphic.ProjectileSpeed speed, int hitDelay) {
        throw new RuntimeException();
    }

    /**
     * Determine the damage style for the attack
     * @param target Player or NPC
     * @return Damage style
     */
    public Hit.Type getHitType(Entity target) {
        throw new RuntimeException();
    }

    /**
     * Gets the projectile speed values
     * @param combatStyle Attack info
     * @param target Attack target
     * @param damageType Attack damage type
     * @param hitDelay Delay between attack and hit reg occuring
     * @return Projectile speed values
     */
    public Graphic.ProjectileSpeed getSpeed(NCombatStyle combatStyle, Tile target, Hit.Type damageType, int hitDelay) {
        throw new RuntimeException();
    }

    /**
     * Broadcasts an NPC map projectile to players
     * @param target Players or NPCs around the attacker
     * @param from Tile location of projectile starting
     * @param targetTile Tile location relating to the target
     * @param offsetX X offset of the target
     * @param offsetY Y offset of the target
     * @param gfx Graphic id used
     * @param startHeight Height of the projectile
     * @param endHeight End of the projectile
     * @param startDelay Projectile delay
     * @param flightTime Time of flight
     */
    public void sendMapProjectile(Entity target, Tile from, Tile targetTile, int offsetX, int offsetY, int gfx, int startHeight, int endHeight, int startDelay, int flightTime) {
        throw new RuntimeException();
    }

    /**
     * Tests if the NPC can perform the attack
     * @param target Target player or NPC
     * @param combatStyle Style of attack
     * @return True if the attack can be performed
     */
    public boolean canAttackEntity(Entity target, NCombatStyle combatStyle) {
        throw new RuntimeException();
    }

    /**
     * Processes attacked actions taken
     * TODO Remove
     */
    public void attackedActions(Entity attacker) {
        // The npc fights back, and remembers the last player who hit it.
        if (attacker instanceof Player) {
            killer = (Player) attacker;
        }
        if (getTarget() == null && !npc.isDead()) {
            setTarget(attacker);
        }
    }

    /**
     * Gets a randomized damage for the NPC
     * @param maxHit Maximum max hit
     * @param combatStyle Style of attack
     * @return Effective maximum hit
     */
    public int getRandomizedDamage(Entity target, int maxHit, NCombatStyle combatStyle) {
        throw new RuntimeException();
    }

    /**
     * Gets the default damage for the NPC level
     * @param combatStyle Style of attack
     * @return Effective maximum hit
     */
    public int getDamage(Entity target, int minDamage, NCombatStyle combatStyle) {
        throw new RuntimeException();
    }

    /**
     * Gets the attacker's accuracy
     * @param combatStyle Combat style used
     * @return Effective accuracy value
     */
    public int getAccuracy(NCombatStyle combatStyle) {
        return (npc.getDef().getAttackLevel() + 9) * 64;
    }

    /**
     * Gets the defence used by players and npcs
     * @param damageType Type of defence needed
     * @return Defence level
     */
    public int getDefence(Hit.Type damageType, ItemDef.Bonus meleeAttackStyle) {
        return (npc.getDef().getDefenceLevel() + 9) * 64;
    }

    /**
     * Determines if the npc successfully landed a hit on the target
     * @param target Player or NPC being attacked
     * @param damageType Type of damage
     * @param attack Attacker's accuracy
     * @param defence Target's defence
     * @return True if it landed
     */
    public boolean hitSuccess(Entity target, Hit.Type damageType, double attack, double defence) {
        return CombatFormulas.rollHit(attack, defence);
    }

    /**
     * TODO Remove, set anti-fire in npc_infos.yaml
     * Proccesses a anti-dragonfire potion, typically not to be used like this, defines
     * a potion tick protected, nothing more...
     * @param combatStyle Attack type
     * @param damage Incoming damage
     * @param target Attack target
     * @return New damage, or the same
     */
    public int proccessDragonfireDamage(NCombatStyle combatStyle, int damage, Entity target) {
        throw new RuntimeException();
    }

    /**
     * Tests if the target can be attacked
     * @param target Target player
     * @param isProjectile True if the attack is a projectile
     * @param damageType Type of damage
     * @return True if it can be attacked, false if it should search for a
     *         new target
     */
    public boolean canBeAttacked(Player target, boolean isProjectile, Hit.Type damageType) {
        return !npc.isDead() && npc.getDef().getCanBeAttacked() && combatScript.canBeAttackedHook(target, isProjectile, damageType);
    }

    /**
     * Initiates death processing for the NPC
     */
    public void applyDead() {
        // The death plays for a few ticks; then the drops, and the respawn delay.
        if (deathTimer > 0) {
            return;
        }
        npc.setAnimation(npc.getDef().getDeathAnimation());
        npc.getMovement().clear();
        setTarget(null);
        deathTimer = Entity.NPC_RESPAWN_DELAY;
    }

    /**
     * Determines if the NPC respawns with ready death
     * @return True if the NPC respawns with ready
     */
    public boolean respawnsWithReady() {
        throw new RuntimeException();
    }

    /**
     * Normalizes a drop to the attacker's tile
     * @param target Target player to drop to
     * @param dropDeathTile Tile where the drop dies
     * @param itemId Item id
     * @param dropGroundtime Drop time on ground
     * @param noted True if the drop should be noted
     */
    public void dropItem(Player target, Tile dropDeathTile, int itemId, double dropGroundtime, boolean noted) {
        throw new RuntimeException();
    }

    /**
     * Initiates a timed death for the current npc
     */
    public void timedDeath() {
        throw new RuntimeException();
    }

    /**
     * Initiates a timed death for the current npc
     * @param deathStartCycleResetValue Current npc timer death start value
     */
    public void timedDeath(int deathStartCycleResetValue) {
        throw new RuntimeException();
    }

    /**
     * Checks if a player is withhin aggression radius
     * TODO Remove
     */
    public void checkPlayerAggression() {
        // An aggressive npc with no target attacks the first player within its range.
        if (!npc.getDef().getAggressive() || getTarget() != null) {
            return;
        }
        for (Player player : Main.getWorld().getPlayers()) {
            if (!player.isDead() && player.getPlane() == npc.getPlane() && Math.abs(player.getX() - npc.getX()) <= npc.getDef().getAggressiveRange()
                    && Math.abs(player.getY() - npc.getY()) <= npc.getDef().getAggressiveRange()) {
                setTarget(player);
                return;
            }
        }
    }

    /**
     * Checks if a NPC is withhin aggression radius
     * TODO Remove
     */
    public void checkNPCAggression() {
        throw new RuntimeException();
    }

    /**
     * Starts attacking the given entity
     * @param target Player or NPC to attack
     */
    public void startAttacking(Entity target) {
        throw new RuntimeException();
    }

    /**
     * Fetches the current attacking script
     * @return Attack script
     */
    public NCombatScript getCombatScript() {
        return combatScript;
    }

    /**
     * Fetches the defence level
     * @return Defence level
     */
    public int getDefenceLevel() {
        throw new RuntimeException();
    }

    /**
     * Sets the current defence level
     * @param defenceLevel Defence level
     */
    public void setDefenceLevel(int defenceLevel) {
        throw new RuntimeException();
    }

    /**
     * Gets the timer remaining for player within aggression radius
     * @return Timer ticks remaining
     */
    public int getPlayerAggressionDelay() {
        throw new RuntimeException();
    }

    /**
     * Sets the timer remaining for player within aggression radius
     * @param playerAggressionDelay Timer ticks remaining
     */
    public void setPlayerAggressionDelay(int playerAggressionDelay) {
        throw new RuntimeException();
    }

    /**
     * Gets the timer remaining for npc within aggression radius
     * @return Timer ticks remaining
     */
    public int getNPCAggressionDelay() {
        throw new RuntimeException();
    }

    /**
     * Sets the timer remaining for npc within aggression radius
     * @param npcAggressionDelay Timer ticks remaining
     */
    public void setNPCAggressionDelay(int npcAggressionDelay) {
        throw new RuntimeException();
    }

    /**
     * Fetches the current target
     * @return Target
     */
    public Entity getTarget() {
        return npc.getAttackingEntity();
    }

    /**
     * Set the current target
     * @param target NPC or Player target
     */
    public void setTarget(Entity target) {
        npc.setAttackingEntity(target);
    }

    /**
     * Determines if auto retaliate is disabled
     * @return True if it is disabled
     */
    public boolean getDisableAutoRetaliate() {
        throw new RuntimeException();
    }

    /**
     * Sets auto retaliate to true or false
     * @param disableAutoRetaliate Disables auto retaliate if true, false enables it
     */
    public void setDisableAutoRetaliate(boolean disableAutoRetaliate) {
        throw new RuntimeException();
    }
}
