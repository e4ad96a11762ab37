package com.syrorel.osrs.model.npc;

import com.syrorel.osrs.model.Graphic;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.item.ItemDef;

/**
 * Stores and manages attack data
 */
public class NCombatStyle {

    private int animation;
    private int maxHit;
    private int attackSpeed;
    private int attackRange = 1;

    /**
     * Constructor
     */
    public NCombatStyle() {
        // A melee style until set otherwise.
    }

    /**
     * Fetches the style's id
     * @return Style id
     */
    public int getIdentifier() {
        throw new RuntimeException();
    }

    /**
     * Gets the damage type used
     * @return Damage type
     */
    public Hit.Type getType() {
        throw new RuntimeException();
    }

    /**
     * Sets the damage type
     * @param type Damage type
     */
    public void setType(Hit.Type type) {
        throw new RuntimeException();
    }

    /**
     * Gets the damage subtype used to differentiate damage sources
     * @return Sub damage type
     */
    public Hit.Type getSubType() {
        throw new RuntimeException();
    }

    /**
     * Set the visual indicator type
     * @param subType Visual indicator type
     */
    public void setSubType(Hit.Type subType) {
        throw new RuntimeException();
    }

    /**
     * Gets the damage style applied to the player when hit
     * @return Damage style on hitmark
     */
    public int getHitMark() {
        throw new RuntimeException();
    }

    /**
     * Sets the damage style for hitmark
     * @param hitMark Damage style on hitmark
     */
    public void setHitMark(int hitMark) {
        throw new RuntimeException();
    }

    /**
     * Fetches the melee style bonus 
     * @return Melee attacting style
     */
    public ItemDef.Bonus getMeleeAttackStyle() {
        throw new RuntimeException();
    }

    /**
     * Sets the melee style bonus
     * @param meleeAttackStyle Melee attack style
     */
    public void setMeleeAttackStyle(ItemDef.Bonus meleeAttackStyle) {
        throw new RuntimeException();
    }

    /**
     * Gets the weigted value of the damage type.
     * i.e. how effective it is.
     * @return Weighted impact on target
     */
    public int getTypeWeight() {
        throw new RuntimeException();
    }

    /**
     * Gets the animation performed during attack
     * @return Animation
     */
    public int getAnimation() {
        return animation;
    }

    /**
     * Sets the animation performed during attack
     * @param animation Animation
     */
    public void setAnimation(int animation) {
        this.animation = animation;
    }

    /**
     * Gets the maximum hit for the attacker
     * @return Max hit
     */
    public int getMaxHit() {
        return maxHit;
    }

    /**
     * Sets the maximum hit for the attacker
     * @param maxHit Max hit
     */
    public void setMaxHit(int maxHit) {
        this.maxHit = maxHit;
    }

    /**
     * Gets attack speed for this NPC
     * @return Attack speed
     */
    public int getAttackSpeed() {
        return attackSpeed;
    }

    /**
     * Sets the attack speed for this NPC
     * @param attackSpeed Attack speed
     */
    public void setAttackSpeed(int attackSpeed) {
        this.attackSpeed = attackSpeed;
    }

    /**
     * Gets the projectile start graphic
     * @return Projectile start graphic
     */
    public Graphic getCastGraphic() {
        throw new RuntimeException();
    }

    /**
     * Sets the projectile start graphic
     * @param castGraphic Projectile start graphic
     */
    public void setCastGraphic(Graphic castGraphic) {
        throw new RuntimeException();
    }

    /**
     * Gets the gfx played on impact
     * @return Projectile end graphic
     */
    public Graphic getTargetGraphic() {
        throw new RuntimeException();
    }

    /**
     * Sets the gfx played on impact
     * @param targetGraphic Projectile end graphic
     */
    public void setTargetGraphic(Graphic targetGraphic) {
        throw new RuntimeException();
    }

    /**
     * Gets the projectile id used by the attack
     * @return Projectile id
     */
    public int getProjectileId() {
        throw new RuntimeException();
    }

    /**
     * Sets the projectile id used by the attack
     * @param projectileId Projectile id
     */
    public void setProjectileId(int projectileId) {
        throw new RuntimeException();
    }

    /**
     * Gets the projectile start height
     * @return Start height of the projectile
     */
    public int getProjectileStartHeight() {
        throw new RuntimeException();
    }

    /**
     * Sets the projectile start height
     * @param projectileStartHeight Start height of the projectile
     */
    public void setProjectileStartHeight(int projectileStartHeight) {
        throw new RuntimeException();
    }

    /**
     * Gets the poison potency of the attack
     * @return Poison potency
     */
    public int getPoison() {
        throw new RuntimeException();
    }

    /**
     * Sets the poison potency of the attack
     * @param poison Poison potency
     */
    public void setPoison(int poison) {
        throw new RuntimeException();
    }

    /**
     * Gets the venom potency of the attack
     * @return Venom potency
     */
    public int getVenom() {
        throw new RuntimeException();
    }

    /**
     * Determines if the projectile attack can splash
     * @return True if it can splash
     */
    public boolean useSplash() {
        throw new RuntimeException();
    }

    /**
     * Sets the splash type projectile attack
     * @param useSplash True if it can splash
     */
    public void setUseSplash(boolean useSplash) {
        throw new RuntimeException();
    }

    /**
     * Gets the magic bind effect
     * @return Magic bind effect ticks
     */
    public int getMagicBind() {
        throw new RuntimeException();
    }

    /**
     * Sets the magic bind effect ticks
     * @param magicBind Magic bind effect ticks
     */
    public void setMagicBind(int magicBind) {
        throw new RuntimeException();
    }

    /**
     * Determines if the player has to be within melee range to use the combat style
     * @return True if the player needs to be in melee range
     */
    public boolean getRequireCloseCombat() {
        throw new RuntimeException();
    }

    /**
     * Sets if a player has to be in melee range to use the combat style
     * @param requireCloseCombat True if the player needs to be in melee range
     */
    public void setRequreCloseCombat(boolean requireCloseCombat) {
        throw new RuntimeException();
    }

    /**
     * Determines if the damage is based on the provided maxhit
     * or on the npc level
     * @return True if it does the full max hit
     */
    public boolean getFullDamage() {
        throw new RuntimeException();
    }

    /**
     * Set if the damage is based on the provided maxhit
     * or on the npc level
     * @param fullDamage True if it does the full max hit
     */
    public void setFullDamage(boolean fullDamage) {
        throw new RuntimeException();
    }

    /**
     * Fetches the stats drained on hit
     * @return Indexes of stats drained
     */
    public int[] getStatDrain() {
        throw new RuntimeException();
    }

    /**
     * Determines if stat draining is always drained, even if operation fails
     * @return True if it always happens
     */
    public boolean getAlwaysStatDrain() {
        throw new RuntimeException();
    }

    /**
     * Gets the run energy drained from the player on hit
     * @return Amount of run energy drained
     */
    public int getRunDrain() {
        throw new RuntimeException();
    }

    /**
     * Determines if the run energy drain always happens on hit
     * @return True if it always happens
     */
    public boolean getAlwaysRunDrain() {
        throw new RuntimeException();
    }

    /**
     * Determines if multi-target attack is possible
     * @return True if multi-target attack is possible
     */
    public boolean getMultiTarget() {
        throw new RuntimeException();
    }

    /**
     * Sets if multi-target attack is possible
     * @param multiTarget True if multi-target attack is possible
     */
    public void setMultiTarget(boolean multiTarget) {
        throw new RuntimeException();
    }

    /**
     * Determines if prayers will reduce damage on player
     * @return True if prayers will be ignored
     */
    public boolean getIgnorePrayer() {
        throw new RuntimeException();
    }

    /**
     * Sets if prayers will be ignored on player
     * @param ignorePrayer True if prayers will be ignored
     */
    public void setIgnorePrayer(boolean ignorePrayer) {
        throw new RuntimeException();
    }

    /**
     * Fetches the prayer effectiveness against this melee attack style
     * @return Melee prayer effectiveness
     */
    public double getPrayerEffectiveness() {
        throw new RuntimeException();
    }

    /**
     * Sets the prayer effectiveness against this melee attack style
     * @param prayerEffectiveness Melee prayer effectiveness
     */
    public void setPrayerEffectiveness(double prayerEffectiveness) {
        throw new RuntimeException();
    }

    /**
     * Determines if attack targets tiles instead of objects
     * @return If the attack targets tiles
     */
    public boolean getTargetTile() {
        throw new RuntimeException();
    }

    /**
     * Sets if the path will be relative to the tile instead of the object
     * @param targetTile Target tile
     */
    public void setTargetTile(boolean targetTile) {
        throw new RuntimeException();
    }

    /**
     * Fetches the tile area radius
     * @return Tile area radius
     */
    public int getTargetTileRadius() {
        throw new RuntimeException();
    }

    /**
     * Sets the tile area radius
     * @param targetTileRadius Tile area radius
     */
    public void setTargetTileRadius(int targetTileRadius) {
        throw new RuntimeException();
    }

    /**
     * Determines if the radius of the target tile is XY based
     * as opposed to distance based
     * @return True if the radius is XY based
     */
    public boolean getTargetTileRadiusXY() {
        throw new RuntimeException();
    }

    /**
     * Fetches the target tile break off value
     * @return Target tile break off value
     */
    public int getTargetTileBreakOff() {
        throw new RuntimeException();
    }

    /**
     * Sets the target tile break off value
     * @param targetTileBreakOff Target tile break off value
     */
    public void setTargetTileBreakOff(int targetTileBreakOff) {
        throw new RuntimeException();
    }

    /**
     * Gets the max distance to break off of the target tile
     * @return Break off tile distance
     */
    public int getTargetTileBreakOffDistance() {
        throw new RuntimeException();
    }

    /**
     * Sets the max distance to break off of the target tile
     * @param targetTileBreakOffDistance Break off tile distance
     */
    public void setTargetTileBreakOffDistance(int targetTileBreakOffDistance) {
        throw new RuntimeException();
    }

    /**
     * Fetches the break off max hit if breaking off of the target tile
     * @return Break off max hit
     */
    public int getTargetTileBreakOffMaxHit() {
        throw new RuntimeException();
    }

    /**
     * Determines if it breaks off after contact with the target tile
     * @return True if it should break off after contact
     */
    public boolean getTargetTileBreakOffAfterContact() {
        throw new RuntimeException();
    }

    /**
     * Gets the max attack range of this attack style
     * @return Attack range
     */
    public int getAttackRange() {
        return attackRange;
    }

    /**
     * Sets the max attack range of this attack style
     * @param attackRange Attack range
     */
    public void setAttackRange(int attackRange) {
        this.attackRange = attackRange;
    }

    /**
     * Gets the projectile speed type
     * @return Projectile speed type
     */
    public Hit.Type getProjectileSpeedType() {
        throw new RuntimeException();
    }

    /**
     * Fetches the phrase chatted when performing the attack
     * @return Phrase
     */
    public String getPhrase() {
        throw new RuntimeException();
    }

    /**
     * Sets the phrase chatted when performing the attack
     * @param phrase Phrase
     */
    public void setPhrase(String phrase) {
        throw new RuntimeException();
    }

    /**
     * Determines if the projectile radius attack should be flattened by x - y
     * @return True game flatten the projectile radius when XY is true
     */
    public boolean getTargetTileRadiusProjectiles() {
        throw new RuntimeException();
    }

    /**
     * Sets if the projectile radius attack should be flattened by x - y when XY is true
     */
    public void setTargetTileRadiusProjectiles(boolean targetTileRadiusProjectiles) {
        throw new RuntimeException();
    }

    /**
     * Fetches the number of attacks the NPC can perform within the attack speed frame
     * @return Number of attacks
     */
    public int getAttackCount() {
        throw new RuntimeException();
    }

    /**
     * Sets the number of attacks the NPC can perform
     * @param attackCount Number of attacks
     */
    public void setAttackCount(int attackCount) {
        throw new RuntimeException();
    }

    /**
     * Fetches the multi-target near player count to hit
     * @return Multi near target
     */
    public int getMultiNearTarget() {
        throw new RuntimeException();
    }

    /**
     * Sets the multi-target near player count to hit
     * @param multiNearTarget Multi near target
     */
    public void setMultiNearTarget(int multiNearTarget) {
        throw new RuntimeException();
    }

    /**
     * Determines if the attack ignores defence
     * @return True if defence is ignored
     */
    public boolean getIgnoreDefence() {
        throw new RuntimeException();
    }

    /**
     * Sets if the attack ignores defence
     * @param ignoreDefence True if defence is ignored
     */
    public void setIgnoreDefence(boolean ignoreDefence) {
        throw new RuntimeException();
    }

    /**
     * Fetches the minimum possible damage
     * @return Minimum damage
     */
    public int getMinDamage() {
        throw new RuntimeException();
    }

    /**
     * Sets the minimum possible damage
     * @param minDamage Minimum damage
     */
    public void setMinDamage(int minDamage) {
        throw new RuntimeException();
    }

    /**
     * Gets the percentage of target tile break off effectiveness with poison immunity
     * @return Target tile immunity effectiveness
     */
    public double getTargetTilePoisonImmunityEffectiveness() {
        throw new RuntimeException();
    }

    /**
     * Determines if adjacent players take half damage
     * @return True if adjacent players take half damage
     */
    public boolean getTargetTileAdjacentHalfDamage() {
        throw new RuntimeException();
    }

    /**
     * Fetches the projectile curve
     * @return Projectile curve
     */
    public int getProjectileCurve() {
        throw new RuntimeException();
    }

    /**
     * Fetches the min distance the projectile needs to travel before being recalculated
     * @return Minimum projectile distance before speed recalc
     */
    public int getSpeedMinDistance() {
        throw new RuntimeException();
    }

    /**
     * Sets the min distance the projectile needs to travel before being recalculated
     * @param speedMinDistance projectile distance before speed recalc
     */
    public void setSpeedMinDistance(int speedMinDistance) {
        throw new RuntimeException();
    }

    /**
     * Fetches if the target tile is modeled after teleporting if it's within range
     * @return True if it is modeled after teleport
     */
    public boolean getTargetTileTeleportNear() {
        throw new RuntimeException();
    }

    /**
     * Fetches the end projectile height
     * @return End projectile height
     */
    public int getProjectileEndHeight() {
        throw new RuntimeException();
    }

    /**
     * Sets the end of the projectile height
     * @param projectileEndHeight End projectile height
     */
    public void setProjectileEndHeight(int projectileEndHeight) {
        throw new RuntimeException();
    }

    /**
     * Fetches if the target tile break off is fixed to target's tile
     * @return True if it's fixed to target's tile
     */
    public boolean getTargetTileBreakOffTargetOnly() {
        throw new RuntimeException();
    }

    /**
     * Gets the area projectile radius
     * @return Area projectile radius
     */
    public int getProjectileRadius() {
        throw new RuntimeException();
    }

    /**
     * Sets the area projectile radius
     * @param projectileRadius Area projectile radius
     */
    public void setProjectileRadius(int projectileRadius) {
        throw new RuntimeException();
    }

    /**
     * Fetches the target tile graphic
     * @return Target tile graphic
     */
    public Graphic getTargetTileGraphic() {
        throw new RuntimeException();
    }

    /**
     * Sets the target tile graphic
     * @param targetTileGraphic Target tile graphic
     */
    public void setTargetTileGraphic(Graphic targetTileGraphic) {
        throw new RuntimeException();
    }

    /**
     * Fetches the default duration of each target tile
     * @return Target tile duration ticks
     */
    public int getTargetTileDuration() {
        throw new RuntimeException();
    }

    /**
     * Sets the default duration of each target tile
     * @param targetTileDuration Target tile duration ticks
     */
    public void setTargetTileDuration(int targetTileDuration) {
        throw new RuntimeException();
    }
    /**
     * The kind of attack a style makes.
     */
    public enum Style {
        RANGE_BOLT, MAGIC_SPLASH;

        public Style getStyle() {
            return this;
        }
    }

    private Style style;

    /**
     * Fetches the kind of attack
     * @return Style
     */
    public Style getStyle() {
        return style;
    }

    /**
     * Sets the kind of attack, null for melee.
     */
    public void setStyle(Style style) {
        this.style = style;
    }
}
