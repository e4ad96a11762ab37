/*
 * Runs a player's melee combat each tick: the death countdown, hitpoint and special energy
 * restoring, the attack cooldown, the skull timer and the wilderness level screen. Then it chases
 * the target and either hits it or casts a spell on it. The target is the attacking entity on the
 * player. setFollowing sets it, clear removes it, and tick and processAttack read it.
 * processAttack rolls each hit with CombatFormulas, applies a special attack's modifiers and
 * energy drain, gives XP by attack style and sets the next cooldown. Kill and death counts, the
 * killing spree, points and quest progress are persisted through load and save, and addScripts
 * hands the sub scripts to the caller's list.
 */
package com.syrorel.osrs.model.player;

import com.syrorel.osrs.io.cache.WidgetId;
import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Graphic;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.HitEvent;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.item.ItemDef;
import com.syrorel.osrs.model.item.ItemList;
import com.syrorel.osrs.model.npc.NKillLog;
import com.syrorel.osrs.model.npc.NPCDef;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.combat.Barrows;
import com.syrorel.osrs.model.player.combat.BountyHunter;
import com.syrorel.osrs.model.player.combat.CombatFormulas;
import com.syrorel.osrs.model.player.combat.DropRateBoost;
import com.syrorel.osrs.model.player.combat.EloRating;
import com.syrorel.osrs.model.player.combat.SpecialAttack;
import com.syrorel.osrs.model.player.combat.TzHaar;
import com.syrorel.osrs.model.player.combat.WarriorsGuild;
import com.syrorel.util.event.Event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PCombat implements PScript {

    /**
     * SKULL_DELAY is the tick count set when a player attacks someone in the wilderness who isn't
     * fighting back. SHARED is what getXPStyle returns for the controlled style.
     */
    public static final int INTERFACE_ID = WidgetId.COMBAT, SHARED = -1, SKULL_DELAY = 2000;
    /**
     * Special energy runs from 0 to 1000, and each restore in tick adds a tenth, 100.
     */
    public static final int
            MAX_SPECIAL_ATTACK = 1000,
            REJUVENATION_SPECIAL_ATTACK_DELAY = 100;

    /**
     * The animations of an unarmed attack, a block and a death; the ticks between unarmed
     * attacks; the items a player keeps on death; the attack style that shares its XP; the vars of
     * the attack style and auto retaliate.
     */
    public static final int ATTACK_ANIMATION = 422, BLOCK_ANIMATION = 424, DEATH_ANIMATION = 836, UNARMED_SPEED = 4,
            KEPT_ON_DEATH = 3, CONTROLLED = 3, ATTACK_STYLE_VAR = 43, AUTO_RETALIATE_VAR = 172;
    /**
     * The combat tab's children: the four attack styles from STYLE_CHILD on, and auto retaliate.
     */
    public static final int STYLE_CHILD = 3, AUTO_RETALIATE_CHILD = 30, SPECIAL_ATTACK_CHILD = 36;
    /**
     * The wilderness screen's child that shows the level.
     */
    public static final int WILDERNESS_LEVEL_CHILD = 1;
    /**
     * The vars of the special energy and of the special attack being on.
     */
    public static final int SPECIAL_ATTACK_VAR = 300, USING_SPECIAL_ATTACK_VAR = 301;

    private final Player player;
    /**
     * Other players reach this object through getCombatFormulas to read this player's defence.
     */
    private final CombatFormulas combatFormulas;
    /**
     * The special energy, of MAX_SPECIAL_ATTACK, and if the next attack is the weapon's special.
     */
    private int specialAttackAmount = MAX_SPECIAL_ATTACK;
    /**
     * Set by activateSpecialAttack and cleared by processAttack once the special hit is made.
     */
    private boolean usingSpecialAttack;
    /**
     * Keyed by NPC name, with an entry created on the first logNPCKill; save and load do not store
     * these counts.
     */
    private final Map<String, NKillLog> npcKillCounts = new HashMap<>();
    /**
     * An index from 0 to 3. getXPStyle maps 0 to 2 to one skill each and CONTROLLED to SHARED; any
     * other value throws ArrayIndexOutOfBoundsException there.
     */
    private int attackStyle;
    private boolean autoRetaliate = true;
    /**
     * Ticks left before the next melee attack. It is set to the weapon's speed after each attack
     * and drops by one each tick.
     */
    private int attackDelay;
    /**
     * 0 while alive. die sets it on the first dead tick and counts it down.
     */
    private int deathTimer;
    /**
     * Counts ticks up to Skills.STAT_RESTORE_DELAY, then restarts at 0.
     */
    private int restoreTimer;
    private int kills;
    private int deaths;
    private int killingSpree;
    /**
     * The ticks the skull stays.
     */
    private int pkSkullDelay;
    private int pestControlPoints;
    /**
     * The monsters of the final battle of Recipe for Disaster beaten, and if Cyrisus's fears are.
     */
    private int recipeForDisasterStage;
    private boolean dreamMentor;
    private final BountyHunter bountyHunter;
    private final EloRating elo;
    private final TzHaar tzHaar;
    private final Barrows barrows;
    private final WarriorsGuild warriorsGuild;

    /**
     * Each helper gets the same player, so all of them act on the one this script belongs to.
     */
    public PCombat(final Player player) {
        this.player = player;
        this.combatFormulas = new CombatFormulas(player);
        this.bountyHunter = new BountyHunter(player);
        this.elo = new EloRating(player);
        this.tzHaar = new TzHaar(player);
        this.barrows = new Barrows(player);
        this.warriorsGuild = new WarriorsGuild(player);
    }

    /**
     * The death plays for PLAYER_RESPAWN_DELAY ticks; then the controller's rules apply it.
     */
    private void die() {
        // On the first dead tick the timer starts, the death animation plays, walking stops and
        // the target is dropped. Each later tick counts down, and applyDead runs
        // PLAYER_RESPAWN_DELAY ticks after the death began. The timer is back at 0 then, so a
        // player still dead on the next tick starts a new countdown.
        if (deathTimer == 0) {
            deathTimer = Entity.PLAYER_RESPAWN_DELAY;
            player.setAnimation(DEATH_ANIMATION);
            player.getMovement().clear();
            clear(false);
        } else if (--deathTimer == 0) {
            player.getController().applyDead();
        }
    }

    @Override
    public int getVirtualCurrency(String id) {
        throw new RuntimeException();
    }
    @Override
    public void changeVirtualCurrency(String id, int amount) {
        throw new RuntimeException();
    }

    public static Graphic CHINCHOMPA_TARGET_GRAPHIC;
    @Override
    public void load(final Map<String, Object> data) {
        // Missing keys give 0 or false, so a new player starts with no kills or progress.
        kills = (Integer) data.getOrDefault("pk_kills", 0);
        deaths = (Integer) data.getOrDefault("pk_deaths", 0);
        killingSpree = (Integer) data.getOrDefault("killing_spree", 0);
        pestControlPoints = (Integer) data.getOrDefault("pest_control_points", 0);
        recipeForDisasterStage = (Integer) data.getOrDefault("recipe_for_disaster_stage", 0);
        dreamMentor = (Boolean) data.getOrDefault("dream_mentor", false);
    }
    @Override
    public boolean save(final Map<String, Object> data) {
        // Only these six values persist; special energy, style, skull and kill logs are not saved
        // here.
        data.put("pk_kills", kills);
        data.put("pk_deaths", deaths);
        data.put("killing_spree", killingSpree);
        data.put("pest_control_points", pestControlPoints);
        data.put("recipe_for_disaster_stage", recipeForDisasterStage);
        data.put("dream_mentor", dreamMentor);
        return true;
    }
    @Override
    public void discard() {
        // Nothing is held beyond the player.
    }
    @Override
    public void restore() {
        throw new RuntimeException();
    }
    @Override
    public void tick() {
        // A dead player respawns after its delay; else a hitpoint below the most comes back every
        // STAT_RESTORE_DELAY ticks (boosted hitpoints stay), and the player walks to its target and
        // attacks on its weapon's speed.
        if (player.isDead()) {
            die();
            return;
        }
        // Each restore adds one hitpoint only below the maximum, so boosted hitpoints stay. It
        // also adds 100 energy, capped at 1000, so 950 becomes 1000, and it sends the energy even
        // when it is already full.
        if (++restoreTimer >= Skills.STAT_RESTORE_DELAY) {
            restoreTimer = 0;
            if (player.getHitpoints() < player.getMaxHitpoints()) {
                player.setHitpoints(player.getHitpoints() + 1);
            }
            specialAttackAmount = Math.min(MAX_SPECIAL_ATTACK, specialAttackAmount + MAX_SPECIAL_ATTACK / 10);
            sendSpecialAttackAmount();
        }
        if (attackDelay > 0) {
            attackDelay--;
        }
        // The short-circuit keeps the timer from going below 0. Reaching 0 runs
        // setPKSkullDelay(0), which removes the skull icon.
        if (pkSkullDelay > 0 && --pkSkullDelay == 0) {
            setPKSkullDelay(0);
        }
        // The wilderness level is checked every tick, even with no target.
        checkWildernessInterface();
        final Entity target = player.getAttackingEntity();
        final boolean spell = player.getSkills().getMagic().getSingleSpellId() > 0;
        if (target == null) {
            return;
        }
        // A dead, hidden or out-of-sight target ends the fight. Otherwise the player walks until
        // within spell range (for a spell) or melee range, then casts, or hits once the cooldown
        // is 0.
        if (target.isDead() || !target.isVisible() || !CombatFormulas.inSight(player, target, CombatFormulas.SIGHT)) {
            clear(false);
        } else if (spell ? !CombatFormulas.inSight(player, target, Magic.SPELL_RANGE) : !CombatFormulas.inMeleeRange(player, target)) {
            CombatFormulas.walkTo(player, target);
        } else if (spell) {
            // A spell cast once ends the fight.
            player.getMovement().clear();
            player.getSkills().getMagic().castSpell(true);
            clear(false);
        } else if (attackDelay == 0) {
            player.getMovement().clear();
            processAttack();
        }
    }
    public void combatTick() {
        throw new RuntimeException();
    }

    public void addScripts(final List<PScript> scripts) {
        scripts.add(bountyHunter);
        scripts.add(elo);
        scripts.add(tzHaar);
        scripts.add(barrows);
        scripts.add(warriorsGuild);
    }
    public void clear(final boolean interrupted) {
        // Dropping the target stops tick from chasing or hitting on later ticks.
        player.setAttackingEntity(null);
        player.setFaceEntity(null);
    }

    public void setFollowing(final Entity entity) {
        // With a target set, tick walks to it and attacks it from the next tick on.
        player.setAttackingEntity(entity);
        player.setFaceEntity(entity);
    }
    public boolean processAttack() {
        // A melee hit on the target, or two with a special attack that hits twice; the damage gives
        // XP by the attack style. Attacking a player in the wilderness who isn't attacking back
        // skulls the attacker.
        final Entity target = player.getAttackingEntity();
        // Defence is read against crush for both NPCs and players, the same bonus used for the
        // accuracy roll below.
        final int defence = target instanceof Npc ? ((Npc) target).getCombat().getDefence(null, ItemDef.Bonus.CRUSH_ATTACK)
                : ((Player) target).getCombat().getCombatFormulas().getDefence(null, ItemDef.Bonus.CRUSH_ATTACK);
        // Skulls only when the target player is not attacking this player back.
        if (target instanceof Player && player.getController().inWilderness() && target.getAttackingEntity() != player) {
            setPKSkullDelay(SKULL_DELAY);
        }
        // The special is looked up only while it is toggled on. A weapon with no special gives
        // null, and the attack becomes a normal hit.
        final SpecialAttack special = usingSpecialAttack ? SpecialAttack.getSpecialAttack(player.getWidgetManager().getEquipment().getWeaponId()) : null;
        int damage = 0;
        // Two rolls for a double-hit special, otherwise one, and each roll makes its own hit.
        for (int hits = special != null && special.getDoubleHit() ? 2 : 1; hits > 0; hits--) {
            final boolean hit = combatFormulas.hitSuccess(target, null, combatFormulas.getAccuracy(null, ItemDef.Bonus.CRUSH_ATTACK)
                    * (special == null ? 1 : special.getAccuracyModifier()), defence);
            // Each hit is capped at the hitpoints left after earlier hits. With 10 hitpoints and a
            // first hit of 7, a second roll of 6 becomes 3.
            final int hitDamage = Math.min(hit ? (int) (combatFormulas.getRandomMeleeDamage() * (special == null ? 1 : special.getDamageModifier())) : 0,
                    target.getHitpoints() - damage);
            target.addHit(new HitEvent(1, target, player, new Hit(player, hitDamage)));
            damage += hitDamage;
        }
        player.setAnimation(special == null ? getAttackAnimation() : special.getAnimationId());
        if (special != null) {
            // Energy drops only after the special is used; activateSpecialAttack checked that
            // enough was left when it was turned on.
            specialAttackAmount -= special.getDrain();
            usingSpecialAttack = false;
            sendSpecialAttackAmount();
            sendUsingSpecialAttack();
        }
        if (damage > 0) {
            // One style gets damage * 4 XP in its skill, while controlled gives damage * 4 / 3 to
            // each of the three. Hitpoints always gets damage * 4 / 3. A 9 damage hit on accurate
            // gives 36 Attack and 12 Hitpoints; on controlled it gives 12 each.
            for (int skill : getXPStyle() == SHARED ? new int[] { Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE } : new int[] { getXPStyle() }) {
                player.getSkills().addXP(skill, damage * 4 / (getXPStyle() == SHARED ? 3 : 1));
            }
            player.getSkills().addXP(Skills.HITPOINTS, damage * 4 / 3);
        }
        final ItemDef weapon = player.getWidgetManager().getEquipment().getWeaponDef();
        // With no weapon the next attack waits UNARMED_SPEED ticks, otherwise the weapon's own
        // speed.
        attackDelay = weapon == null ? UNARMED_SPEED : weapon.getAttackSpeed();
        return true;
    }

    public HitEvent applyAttack(final Entity target, final boolean secondHit, final int prayerDelay, final int damage, final int special5Damage, final HitEvent hitEvent) {
        throw new RuntimeException();
    }

    public boolean canAttackEntity(final Entity entity, final boolean message, final Hit.Type hitType) {
        throw new RuntimeException();
    }
    public boolean canAttackEntityBase(final Entity entity, final Hit.Type hitType) {
        throw new RuntimeException();
    }
    public boolean canAttackEntityMultiCombat(final Entity entity, final boolean message) {
        throw new RuntimeException();
    }
    public boolean canAttackNPC(Npc npc, boolean message, final Hit.Type hitType) {
        // The NPC decides. The message is sent only when it refuses and message is true.
        if (npc.getCombat().canBeAttacked(player, false, hitType)) {
            return true;
        }
        if (message) {
            player.getActionSender().sendMessage("You can't attack this npc.");
        }
        return false;
    }
    /**
     * The rules of the player's controller decide, and tell why not.
     */
    public boolean canAttackPlayer(final Player other, final boolean message, final Hit.Type hitType) {
        return player.getController().canAttackPlayer(other, false, hitType);
    }
    public void attackedActions(final Entity entity) {
        // The player blocks, and fights back when auto retaliate is on and it fights nothing else
        // and isn't walking away.
        player.setAnimation(getBlockAnimation());
        if (autoRetaliate && player.getAttackingEntity() == null && !player.getMovement().hasSteps()) {
            setFollowing(entity);
        }
    }
    public int getAttackRange() {
        throw new RuntimeException();
    }
    public int getAttackAnimation() {
        return ATTACK_ANIMATION;
    }
    public int getBlockAnimation() {
        return BLOCK_ANIMATION;
    }
    public void dropAllItems() {
        // The items worth most are kept, up to KEPT_ON_DEATH and none when skulled; the rest drop
        // where the player died, for the killer, or else the player, to see first.
        final List<Item> items = new ArrayList<>();
        for (Item item : player.getWidgetManager().getInventory().toItemArray()) {
            items.add(item);
        }
        items.addAll(Arrays.asList(player.getWidgetManager().getEquipment().toItemArray()));
        items.removeIf(Objects::isNull);
        // Most valuable first by def value. List.sort is stable, so items of equal value keep
        // their inventory-then-equipment order.
        items.sort(Comparator.comparingInt((Item item) -> item.getDef().getValue()).reversed());
        player.getWidgetManager().getInventory().setItems();
        player.getWidgetManager().getEquipment().setItems();
        final Tile tile = new Tile(player.getX(), player.getY(), player.getPlane());
        // When no killer is found, the dropped items go to the player.
        final Player killer = player.getPlayerFromHitCount(false);
        for (int i = 0; i < items.size(); i++) {
            // A skulled player keeps none. Otherwise the first three of the sorted list go back
            // into the inventory, so with five items the two cheapest drop.
            if (i < (pkSkullDelay > 0 ? 0 : KEPT_ON_DEATH)) {
                player.getWidgetManager().getInventory().addItem(items.get(i).getId(), items.get(i).getAmount());
            } else {
                player.getController().addMapItem(items.get(i), tile, killer != null ? killer : player);
            }
        }
    }

    public Item[] getItemProtectedOnDeath(final Item item) {
        throw new RuntimeException();
    }

    public Item[] getItemLostOnDeath(final Item item, final Player killer) {
        throw new RuntimeException();
    }

    public void openItemsKeptOnDeath() {
        throw new RuntimeException();
    }

    /**
     * Gets the risked value for this player
     */
    public int getRiskedValue() {
        throw new RuntimeException();
    }
    public int getRiskedValue(int items) {
        throw new RuntimeException();
    }

    /**
     * Sends variable data for the attack style being used on the weapon icons
     */
    public void sendAttackStyle() {
        throw new RuntimeException();
    }

    public void sendUsingSpecialAttack() {
        player.getActionSender().sendVar(USING_SPECIAL_ATTACK_VAR, usingSpecialAttack ? 1 : 0);
    }
    public void sendSpecialAttackAmount() {
        player.getActionSender().sendVar(SPECIAL_ATTACK_VAR, specialAttackAmount);
    }
    public int getAttackStyle() {
        return attackStyle;
    }

    public void setAttackStyle(final int attackStyle) {
        this.attackStyle = attackStyle;
        // The var is sent on each set, so the client shows the new style at once.
        player.getActionSender().sendVar(ATTACK_STYLE_VAR, attackStyle);
    }
    public int getXPStyle() {
        // Accurate, aggressive and defensive train one skill each; controlled shares.
        return attackStyle == CONTROLLED ? SHARED : new int[] { Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE }[attackStyle];
    }

    public ItemDef.Bonus getMeleeAttackStyle() {
        throw new RuntimeException();
    }

    /**
     * Determines if the player should only block with shields
     */
    public boolean shieldBlockingOnly() {
        throw new RuntimeException();
    }

    /**
     * On a change of the wilderness level: the controller's hooks when the player enters or leaves
     * the wilderness, and the level on the wilderness screen.
     */
    public void checkWildernessInterface() {
        final int level = player.getController().getWildernessLevel();
        // Nothing is done while the level is unchanged since the last check.
        if (level == player.getWildernessChange()) {
            return;
        }
        // The hooks run only when crossing between 0 and above 0, the internal one first. From 0
        // to 5 both run with true and the screen shows "Level: 5". From 5 to 7 only the text
        // changes, and from 7 to 0 both run with false and no text is sent.
        if (level > 0 != player.getWildernessChange() > 0) {
            player.getController().inWildernessChangeInternalHook(level > 0);
            player.getController().inWildernessChangeHook(level > 0);
        }
        player.setWildernessChange(level);
        if (level > 0) {
            player.getActionSender().sendWidget(WidgetId.WILDERNESS, WILDERNESS_LEVEL_CHILD,
                    PacketBuilder.WidgetBuilder.getSize(1).setText("Level: " + level).build());
        }
    }

    /**
     * Checks if the other player is in the wilderness level range
     */
    public boolean inWildernessLevelRange(final Player other) {
        // The combat levels may differ by at most the lower of the two wilderness levels. Levels
        // 70 and 80 in wilderness 12 and 8 differ by 10, which is more than 8, so the check is
        // false.
        return Math.abs(player.getSkills().getCombatLevel() - other.getSkills().getCombatLevel())
                <= Math.min(player.getController().getWildernessLevel(), other.getController().getWildernessLevel());
    }

    /**
     * Activates the players weapons special attack
     */
    public void activateSpecialAttack() {
        final SpecialAttack special = SpecialAttack.getSpecialAttack(player.getWidgetManager().getEquipment().getWeaponId());
        // Without a special on the weapon nothing happens. Turning it off needs no controller
        // check; only turning it on asks the controller.
        if (special == null || !usingSpecialAttack && !player.getController().canActivateSpecialAttackHook()) {
            return;
        }
        // Turning it on needs energy of at least the drain. With a drain of 500 and 400 left, the
        // message is sent and the toggle stays off.
        if (!usingSpecialAttack && specialAttackAmount < special.getDrain()) {
            player.getActionSender().sendMessage("You don't have enough power left.");
            return;
        }
        usingSpecialAttack = !usingSpecialAttack;
        sendUsingSpecialAttack();
    }

    public boolean isRecentCombatantBlock(final Player player) {
        throw new RuntimeException();
    }

    /**
     * Gets the rate at which drops occur for this player
     */
    public double getDropRate(final int rate, final double percent) {
        throw new RuntimeException();
    }
    public double getDropRate(final int npcID, final double percent, final NPCDef def) {
        throw new RuntimeException();
    }
    public double getForcedDropRate(final int itemId, final double percent, final NPCDef def) {
        throw new RuntimeException();
    }
    public double getDropRateMultiplier(final int itemId, final NPCDef def) {
        throw new RuntimeException();
    }
    public boolean getAutoRetaliate() {
        return autoRetaliate;
    }
    public void setAutoRetaliate(final boolean autoRetaliate) {
        this.autoRetaliate = autoRetaliate;
        // The var is inverted: 0 when auto retaliate is on and 1 when it is off.
        player.getActionSender().sendVar(AUTO_RETALIATE_VAR, autoRetaliate ? 0 : 1);
    }
    public boolean getUsingSpecialAttack() {
        throw new RuntimeException();
    }
    public void setUsingSpecialAttack(final boolean usingSpecialAttack) {
        throw new RuntimeException();
    }
    public int getSpecialAttackAmount() {
        throw new RuntimeException();
    }

    public void setSpecialAttackAmount(final int specialAttackAmount) {
        throw new RuntimeException();
    }
    public CombatFormulas getCombatFormulas() {
        return combatFormulas;
    }

    /**
     * PK Skull Delay mechanism
     */
    public int getPKSkullDelay() {
        throw new RuntimeException();
    }

    /**
     * Others see the skull while the delay lasts.
     */
    public void setPKSkullDelay(final int pkSkullDelay) {
        this.pkSkullDelay = pkSkullDelay;
        // The skull icon shows while the delay is above 0 and is removed at 0.
        player.getEncoder().getAppearance().setSkullIcon(pkSkullDelay > 0 ? Appearance.PK_ICON_SKULL : -1);
    }

    public boolean showKDR() {
        throw new RuntimeException();
    }

    public void setShowKDR(final boolean showKDR) {
        throw new RuntimeException();
    }

    public int getKills() {
        return kills;
    }

    public void setKills(final int kills) {
        this.kills = kills;
    }

    public int getDeaths() {
        return deaths;
    }

    public void setDeaths(final int deaths) {
        this.deaths = deaths;
    }

    public double getKDR() {
        // With no deaths the ratio is the kill count; 7 kills and 2 deaths give 3.5.
        return deaths == 0 ? kills : (double) kills / deaths;
    }

    public List<Integer> getAttackedBy() {
        throw new RuntimeException();
    }

    /**
     * NPC Kills
     */
    public void setNPCKillCounts(final Map<String, NKillLog> npcKillCounts) {
        throw new RuntimeException();
    }

    public void clearNPCKillCounts() {
        throw new RuntimeException();
    }

    public NKillLog getNPCKillLog() {
        throw new RuntimeException();
    }

    public NKillLog getNPCKillLog(final String npcName) {
        throw new RuntimeException();
    }

    public int getNPCKillCount(final String npcName) {
        throw new RuntimeException();
    }

    public void logNPCKill(final String npcName, final int amount) {
        // A name seen for the first time starts at 0, and each call adds amount and reports the
        // new total.
        final NKillLog log = npcKillCounts.computeIfAbsent(npcName, name -> new NKillLog(name, 0));
        log.setCount(log.getCount() + amount);
        player.getActionSender().sendMessage("Your " + npcName + " kill count is: " + log.getCount() + ".");
    }

    public void logNPCItem(final String npcName, final int itemId, final int amount) {
        throw new RuntimeException();
    }

    public void logNPCItem(final String npcName, final int itemId, final int amount, final int npcLevel) {
        throw new RuntimeException();
    }

    public void openNPCKillCountList() {
        throw new RuntimeException();
    }

    public void openNPCKillCountLog(final int npcIndex) {
        throw new RuntimeException();
    }

    public void openNPCRareLootList() {
        throw new RuntimeException();
    }

    public void openNPCRateLootTable(final int npcId) {
        throw new RuntimeException();
    }

    /**
     * Bounty Hunter
     */
    public BountyHunter getBountyHunter() {
        return bountyHunter;
    }

    /**
     * Barrows Status
     */
    public Barrows getBarrows() {
        return barrows;
    }

    /**
     * Damage data
     */
    public int getDamageInflicted() {
        throw new RuntimeException();
    }

    public void setDamageInflicted(final int damageInflicted) {
        throw new RuntimeException();
    }

    public int getKillingSpree() {
        return killingSpree;
    }

    public void setKillingSpree(final int killingSpree) {
        this.killingSpree = killingSpree;
    }

    public double getHighestKDR() {
        throw new RuntimeException();
    }

    public void setHighestKDR(final double highestKDR) {
        throw new RuntimeException();
    }

    public int getHighestKillingSpree() {
        throw new RuntimeException();
    }

    public void setHighestKillingSpree(final int highestKillingSpree) {
        throw new RuntimeException();
    }

    public int getRecipeForDisasterStage() {
        return recipeForDisasterStage;
    }

    public void setRecipeForDisasterStage(final int recipeForDisasterStage) {
        this.recipeForDisasterStage = recipeForDisasterStage;
    }

    public boolean getHorrorFromTheDeep() {
        throw new RuntimeException();
    }

    public void setHorrorFromTheDeep(final boolean horrorFromTheDeep) {
        throw new RuntimeException();
    }

    public WarriorsGuild getWarriorsGuild() {
        return warriorsGuild;
    }

    public TzHaar getTzHaar() {
        return tzHaar;
    }

    /**
     * Legends Quest
     */
    public int getLegendsQuest() {
        throw new RuntimeException();
    }

    public void setLegendsQuest(final int legendsQuest) {
        throw new RuntimeException();
    }

    public boolean isLegendsQuestComplete() {
        throw new RuntimeException();
    }

    /**
     * Mage Arena Quest
     */
    public boolean getMageArena() {
        throw new RuntimeException();
    }

    public void setMageArena(final boolean mageArena) {
        throw new RuntimeException();
    }

    public boolean getMageArena2() {
        throw new RuntimeException();
    }

    public void setMageArena2(final boolean mageArena2) {
        throw new RuntimeException();
    }

    /**
     * Dream Mentor
     */
    public boolean getDreamMentor() {
        throw new RuntimeException();
    }

    public void setDreamMentor(final boolean dreamMentor) {
        this.dreamMentor = dreamMentor;
    }

    public boolean getUsingWildernessInterface() {
        throw new RuntimeException();
    }

    public void setUsingWildernessInterface(final boolean usingWildernessInterface) {
        throw new RuntimeException();
    }

    public boolean getLostCity() {
        throw new RuntimeException();
    }

    public void setLostCity(final boolean lostCity) {
        throw new RuntimeException();
    }

    public boolean getDragonSlayer() {
        throw new RuntimeException();
    }

    public void setDragonSlayer(final boolean dragonSlayer) {
        throw new RuntimeException();
    }

    public boolean getMonkeyMadness() {
        throw new RuntimeException();
    }

    public void setMonkeyMadness(final boolean monkeyMadness) {
        throw new RuntimeException();
    }

    public int getPestControlPoints() {
        return pestControlPoints;
    }

    public void setPestControlPoints(final int pestControlPoints) {
        this.pestControlPoints = pestControlPoints;
    }

    public boolean getSaradominsLight() {
        throw new RuntimeException();
    }

    public void setSaradominsLight(final boolean saradominsLight) {
        throw new RuntimeException();
    }

    public int getVestasSpearSpecial() {
        throw new RuntimeException();
    }

    public void setVestasSpearSpecial(final int vestasSpearSpecial) {
        throw new RuntimeException();
    }

    public Event getMorrigansJavelinSpecial() {
        throw new RuntimeException();
    }

    public void setMorrigansJavelinSpecial(final Event morrigansJavelinSpecial) {
        throw new RuntimeException();
    }

    public int getMorrigansThrowingAxeSpecial() {
        throw new RuntimeException();
    }

    public void setMorrigansThrowingAxeSpecial(final int morrigansThrowingAxeSpecial) {
        throw new RuntimeException();
    }

    public int getHauntedMine() {
        throw new RuntimeException();
    }

    public void setHauntedMine(final int hauntedMine) {
        throw new RuntimeException();
    }

    public int getTotalKills() {
        throw new RuntimeException();
    }

    public void setTotalKills(final int totalKills) {
        throw new RuntimeException();
    }

    public int getTotalDeaths() {
        throw new RuntimeException();
    }

    /**
     * Elo Ratings
     */
    public EloRating getElo() {
        return elo;
    }

    /**
     * Item collections
     */
    public ItemList getItemCollection() {
        throw new RuntimeException();
    }

    public int getDinhsBulwarkDelay() {
        throw new RuntimeException();
    }

    public void setDinhsBulwarkDelay(final int dinhsBulwarkDelay) {
        throw new RuntimeException();
    }

    public int getRejuvenationSpecialAttackDelay() {
        throw new RuntimeException();
    }

    public void setRejuvenationSpecialAttackDelay(final int rejuvenationSpecialAttackDelay) {
        throw new RuntimeException();
    }

    public int getStunImmunity() {
        throw new RuntimeException();
    }

    public void setStunImmunity(final int stunImmunity) {
        throw new RuntimeException();
    }

    public DropRateBoost getDropRateBoost() {
        throw new RuntimeException();
    }

    public void setDropRateBoost(final DropRateBoost dropRateBoost) {
        throw new RuntimeException();
    }

    /**
     * The slayer task of the npc the player fights, if any.
     */
    public SlayerTask getNPCSlayerTask() {
        return npcSlayerTask;
    }

    private SlayerTask npcSlayerTask;
}
