package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Graphic;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.HitEvent;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.TileHitEvent;
import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.item.ItemDef;
import com.syrorel.osrs.model.item.RandomItem;
import com.syrorel.osrs.model.npc.NCombatStyle;
import com.syrorel.osrs.model.npc.NDrop;
import com.syrorel.osrs.model.npc.NScript;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

/**
 *
 * A plugin class that combat based npcs may extend to implement combat related behaviour.
 *
 */
public abstract class NCombatScript implements NScript {

    /**
     * The npc this script runs for, set by setNPCHook.
     */
    protected Npc npc;

    /**
     * Every subclass shown declares a public no-argument constructor. getCombatScript returns a
     * new instance from only a subclass name, so a new script should keep that constructor.
     */
    public NCombatScript() {
        // The npc is set by setNPCHook.
    }

    /**
     * Most subclasses override this to bind themselves to their npc. setNPCHook is a separate
     * entry point that hooks call for setup.
     */
    @Override
    public void setNPC(Npc npc) {
        // Nothing of a script is set up by default.
    }

    /**
     * This method is called by hooks to setup the class.
     */
    public void setNPCHook(Npc npc) {
        this.npc = npc;
        setNPC(npc);
    }

    /**
     * Values are looked up by name and returned as Object, so callers must cast to whatever type
     * was stored with setVariable.
     */
    @Override
    public Object getVariable(String name) {
        throw new RuntimeException();
    }

    public void setVariable(String name, Object value) {
        throw new RuntimeException();
    }

    @Override
    public void restore() {
        // Nothing of a script restores by default.
    }

    @Override
    public void tick() {
        // Nothing of a script changes by the tick by default.
    }

    /**
     * This method is executed after the default tick logic during the start of all game ticks.
     */
    public void tickEnd() {
        // This is a separate step from tick, so subclasses that override tick do not lose it.
        throw new RuntimeException();
    }

    /**
     * This method applies any hit start actions when the {@code npc} applies a hit.
     *
     * @param hit - the hit being applied.
     */
    public void applyHitStartHook(Hit hit) {
        // The start hook receives the same Hit as applyHitEndHook. Some subclasses override only
        // one of the pair, and TzKalZukCS overrides both.
        throw new RuntimeException();
    }

    /**
     * This method applies any hit events actions when the {@code npc} applies a hit.
     *
     * @param hit - the hit being applied.
     */
    public void applyHitEndHook(Hit hit) {
        throw new RuntimeException();
    }

    /**
     * Applies a poison of {@code damage}, executing {@code ticks} times, with {@code interval} ticks between damage.
     *
     * @param damage - the damage of each hit.
     * @param ticks - the number of times to apply a hit.
     * @param interval - the ticks between each hit.
     */
    public void setPoisonHook(final int damage, final int ticks, final int interval) {
        // All three values are ints. Total poison damage is damage times ticks, for example 6
        // damage over 4 ticks is 24.
        throw new RuntimeException();
    }

    /**
     * This method is invoked when an opponent attacks the {@code npc}.
     *
     * @param opponent - the attacking opponent.
     */
    public void opponentAttackedActions(Entity opponent) {
        throw new RuntimeException();
    }

    /**
     * Defines the hit type to apply on the {@code npc}.
     *
     * @param type - the original type.
     * @return final type to apply.
     */
    public Hit.Type hitTypeHook(Hit.Type type) {
        // This takes the type chosen so far and returns the one to apply. Returning the argument
        // unchanged keeps the original type.
        throw new RuntimeException();
    }

    /**
     * This method is used to determine which combat style the {@code npc} will use.
     *
     * @param combatStyle - the combat style set to use by the {@code npc}.
     * @return the actual combat style to use.
     */
    public NCombatStyle combatStyleHook(NCombatStyle combatStyle) {
        // The style passed in is the one already selected. Returning it unchanged keeps that
        // selection.
        throw new RuntimeException();
    }

    /**
     * Defines the animation to play when the {@code npc} attacks with the {@code combatStyle}.
     *
     * @param combatStyle - the combat style used.
     * @return the animation id.
     */
    public int animationHook(NCombatStyle combatStyle) {
        throw new RuntimeException();
    }

    /**
     * Defines the graphics to play when the {@code npc} performs a {@code NCombatStyle.CAST} type attack.
     *
     * @param combatStyle - the combat style used.
     * @return the graphic to use.
     */
    public Graphic castGraphicHook(NCombatStyle combatStyle) {
        throw new RuntimeException();
    }

    /**
     * This method determines the maximum hit for any {@code NCombatStyle} used by the {@code npc}.
     *
     * @param combatStyle - the combat style the {@code npc} will perform.
     * @return the max hit.
     */
    public int maxHitHook(NCombatStyle combatStyle) {
        throw new RuntimeException();
    }

    /**
     * This method applies modifications to the damage inflicted by the {@code npc}.
     *
     * @param combatStyle - the combat style used.
     * @param damage - the current damage modifier.
     * @param target - the target of the attack.
     */
    public double damageInflictedHook(NCombatStyle combatStyle, double damage, Entity target) {
        // Damage arrives and leaves as a double modifier, not a whole hit value. Overrides should
        // return the value they were given when no change applies.
        return damage;
    }

    /**
     * This method applies modifications to the damage received by the {@code npc}.
     *
     * @param damage - the current damage modifier.
     * @param attacker - the attacker of the {@code npc}.
     * @param hitStyle - the combat style used by the attacker.
     * @param defenceStyle - the defence style being used.
     */
    public double damageReceivedHook(double damage, Entity attacker, Hit.Type hitStyle, Hit.Type defenceStyle) {
        // hitStyle is the attacker's style and defenceStyle is the style being defended with. The
        // two can differ.
        throw new RuntimeException();
    }

    /**
     * The graphic played on the target of the {@code npc}s attacks.
     * @param usedStyle - the combat style used.
     *
     * @return the graphic.
     */
    public Graphic targetGraphicHook(NCombatStyle usedStyle) {
        throw new RuntimeException();
    }

    /**
     * The graphic played on the target's tile of the {@code npc}s attacks.
     * @param usedStyle - the combat style used.
     *
     * @return the graphic.
     */
    public Graphic targetTileGraphicHook(NCombatStyle usedStyle) {
        throw new RuntimeException();
    }

    /**
     * The projectile used for the {@code npc}s attacks.
     * @param usedStyle - the combat style used.
     *
     * @return the projectile id.
     */
    public int projectileIdHook(NCombatStyle usedStyle) {
        throw new RuntimeException();
    }

    /**
     * The attack speed applied when using the {@code combatStyle}.
     *
     * @return the attack speed.
     */
    public int attackSpeedHook(NCombatStyle combatStyle) {
        // The combat style is the only input, so the speed can differ per style.
        throw new RuntimeException();
    }

    /**
     * This is for attacks aimed at a tile. It receives the style, the TileHitEvent and the
     * projectile speed already chosen.
     */
    public void tileHitEventHook(NCombatStyle usedStyle, TileHitEvent tileHitEvent, Graphic.ProjectileSpeed speed) {
        throw new RuntimeException();
    }

    /**
     * This receives the chosen entity and returns an Entity for the attack. TzKalZukCS overrides
     * it.
     */
    public Entity applyAttackEntityHook(Entity entity) {
        throw new RuntimeException();
    }

    /**
     * This takes the style in use and the target, and returns the NCombatStyle to attack with.
     */
    public NCombatStyle applyAttackCombatStyleHook(NCombatStyle usedStyle, Entity entity) {
        throw new RuntimeException();
    }

    /**
     * Any actions which the {@code npc} will perform when hitting an {@code entity} during combat.
     *
     * @param usedStyle - the combat style used.
     * @param entity - the attack opponent.
     * @param damageDelay - the delay until the attack's damage is applied.
     */
    public void applyAttackStartHook(NCombatStyle usedStyle, Entity entity, int damageDelay) {
        // The start hook only knows the damage delay. The HitEvent exists only by the time
        // applyAttackEndHook runs.
        throw new RuntimeException();
    }

    /**
     * Any actions which the {@code npc} will perform when hitting an {@code entity} during combat.
     *
     * @param usedStyle - the combat style used.
     * @param entity - the attack opponent.
     * @param hitEvent - the event when the attacks damage is applied.
     */
    public void applyAttackEndHook(NCombatStyle usedStyle, Entity entity, HitEvent hitEvent) {
        throw new RuntimeException();
    }

    public void attackEndHook() {
        throw new RuntimeException();
    }

    /**
     * Damage comes in and goes out as an int, unlike the double modifiers used by the damage
     * hooks.
     */
    public int proccessDragonfireDamage(NCombatStyle usedStyle, int damage, Entity entity) {
        throw new RuntimeException();
    }

    /**
     * An action which will be executed when the NPC is automatically respawned.
     */
    public void respawnHook() {
        throw new RuntimeException();
    }

    /**
     * The delay time before the {@code npc} respawns.
     * @return the respawnDelay.
     */
    public int respawnDelayHook(int respawnDelay) {
        // This receives the delay computed so far. Returning it unchanged keeps that delay.
        throw new RuntimeException();
    }

    /**
     * Any actions required to be executed before an npc is removed from the Server's Npc cache.
     */
    public void clearHook() {
        throw new RuntimeException();
    }

    /**
     * Sets the projectile speed to use in an attack.
     *
     * @param usedStyle - the combat style used for the attack.
     * @param projectileSpeed - the current modifier of the projectile speed.
     * @param targetTile - the target of the attack.
     * @param hitType - the hit type used.
     * @param delay - the delay until the projectile is launched.
     * @return the final projectile speed used.
     */
    public Graphic.ProjectileSpeed speedHook(NCombatStyle usedStyle, Graphic.ProjectileSpeed projectileSpeed, Tile targetTile, Hit.Type hitType, int delay) {
        // The speed passed in is the current one, and the returned value is used for the attack.
        throw new RuntimeException();
    }

    /**
     * Applies any modifications to the accuracy variable which determines the likelihood that an attack will hit.
     *
     * @param combatStyle - the combat style used.
     * @param accuracy - the current accuracy modifier.
     * @return the final accuracy modifier used.
     */
    public double accuracyHook(NCombatStyle combatStyle, double accuracy) {
        throw new RuntimeException();
    }

    /**
     * Applies any modifications to the {@code defence} variable which determines the likelihood that an attacker will
     * successfully hit.
     *
     * @param defenceStyle - the defence style used by the player.
     * @param attackBonus - the attack style used by the attacker.
     * @param defence - the current defence modifier.
     * @return the final defence modifier used.
     */
    public double defenceHook(Hit.Type defenceStyle, ItemDef.Bonus attackBonus, double defence) {
        // attackBonus is an ItemDef.Bonus, not a Hit.Type, so it takes the attacker's bonus
        // category.
        throw new RuntimeException();
    }

    /**
     * Returns false if the {@code entity} cannot be attacked with the {@code combatStyle}.
     *
     * @param entity - the entity to attack.
     * @param combatStyle - the combat style to attack with.
     * @return false if no attack should be performed.
     */
    public boolean canAttackEntityHook(Entity entity, NCombatStyle combatStyle) {
        return true;
    }

    /**
     * Returns true if the Npc can be aggressive.
     *
     * @param entity - the entity to attack.
     * @return true if the Npc can be aggressive.
     */
    public boolean canBeAggressiveHook(Entity entity) {
        throw new RuntimeException();
    }

    /**
     * This method defines whether the {@code npc} is attackable by the {@code player}.
     *
     * @param player - the Player attacking the Npc.
     * @param cannonHit - True if the attack is from a cannon.
     * @param hitType - the hit style used.
     * @return false if the entity cannot be attacked.
     */
    public boolean canBeAttackedHook(Player player, boolean cannonHit, Hit.Type hitType) {
        // cannonHit lets a script treat cannon attacks apart from the player's own attacks with
        // the same hitType.
        return true;
    }

    /**
     * Sends a projectile between two points on the map.
     *
     * @param entity - the entity sending the projectile.
     * @param from - the source of the projectile.
     * @param to - the target of the projectile.
     * @param id - the projectile id to send.
     * @param startHeight - the starting height.
     * @param endHeight - the ending height.
     * @param delay - the delay before sending the projectile.
     * @param launchingSlope - the launching slope.
     * @param speed - the projectile speed.
     * @param standardRadius - defines the radius of the projectile to send.
     */
    public void sendMapProjectile(Entity entity, Tile from, Tile to, int id, int startHeight, int endHeight, int delay, int launchingSlope, int speed, int standardRadius) {
        // This is public and not final. TzKalZukCS and TzTokJadCS both override it to change how
        // their projectiles are sent.
        throw new RuntimeException();
    }

    public void applyDeadStartHook(int deathTime) {
        throw new RuntimeException();
    }

    public void applyDeadHook() {
        throw new RuntimeException();
    }

    /**
     * dropDelay is a double here, while dropItemHook and dropItem take an int time.
     */
    public Item droppingItemHook(Player killer, Item item, double dropDelay) {
        throw new RuntimeException();
    }

    /**
     * Overrides name the int and boolean parameters differently. Java matches overrides by
     * position and type, so only the order matters.
     */
    public void dropItemHook(Player killer, Tile dropTile, int droptimeTime, boolean receiver) {
        // Nothing more drops by default.
    }

    public double dropChanceHook(Player player, double dropRate, int length) {
        throw new RuntimeException();
    }

    /**
     * Unlike dropItemHook, this also takes a dropChance. ToragCS overrides this method rather than
     * the hook.
     */
    public void dropItem(Player killer, Tile dropTile, int droptimeTime, double dropChance, boolean receiver) {
        // Each of the npc's drop tables drops at its chance times dropChance, seen first by the killer;
        // then what the script's hook adds.
        for (NDrop drop : npc.getDef().getDrops()) {
            if (Math.random() < drop.getChance() * dropChance) {
                for (RandomItem item : drop.getItems(drop.getRandomItemIndex())) {
                    npc.getController().addMapItem(item.getItem(), dropTile, killer);
                }
            }
        }
        dropItemHook(killer, dropTile, droptimeTime, receiver);
    }

    /**
     * Uses the distance between the attacker and the defender to calculate the speed of the projectile.
     * @param distance - the distance between the attacker and the defender.
     * @return the speed.
     */
    public final Graphic.ProjectileSpeed getSpeed(int distance) {
        // All three getSpeed overloads are final, so subclasses change projectile speed through
        // speedHook instead.
        throw new RuntimeException();
    }

    /**
     * Uses the distance between the attacker and the defender to calculate the speed of the projectile.
     * @param usedStyle - the combat style used.
     * @param target - the Tile the attack will be targeted at.
     * @param type - the hit type.
     * @param delay - the delay before sending the projectile.
     * @return the speed.
     */
    public final Graphic.ProjectileSpeed getSpeed(NCombatStyle usedStyle, Tile target, Hit.Type type, int delay) {
        // The parameters match speedHook's except for the incoming speed.
        throw new RuntimeException();
    }

    /**
     * Uses the distance between the attacker and the defender to calculate the speed of the projectile.
     * @param target - the Tile the attack will be targeted at.
     * @return the speed.
     */
    public final Graphic.ProjectileSpeed getSpeed(Tile target) {
        throw new RuntimeException();
    }

    /**
     * Returns an instance of a subclass of the {@code NCombatScript}.
     * @param name - the name of the subclass.
     * @return a new instance of the subclass.
     */
    public static NCombatScript getCombatScript(String name) {
        // This is static, so the subclass is chosen by the name string rather than by an existing
        // instance.
        if (name.isEmpty()) {
            return new DefaultCS();
        }
        try {
            return (NCombatScript) Class.forName(NCombatScript.class.getPackageName() + "." + name).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no combat script " + name, e);
        }
    }

    /**
     * Default combat script.
     */
    public static class DefaultCS extends NCombatScript {

        /**
         * DefaultCS declares nothing but its constructor, so every behaviour comes from
         * NCombatScript.
         */
        public DefaultCS() {
            // Every hook keeps its default.
        }

    }

}
