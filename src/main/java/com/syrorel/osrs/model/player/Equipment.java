package com.syrorel.osrs.model.player;

import com.syrorel.osrs.io.cache.WidgetId;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.item.ItemArray;
import com.syrorel.osrs.model.item.ItemDef;

import java.util.List;
import java.util.Map;

/**
 * The worn-item container, with SIZE slots (14). As an ItemArray it gets slot changes through
 * onItemSlotChangedHook, and as a PScript it loads and saves through the shared map.
 */
public class Equipment extends ItemArray implements PScript {

	/** The serial id */
	public static final long serialVersionUID = 20180505L;

	/** The size of the equipment container */
	public static final int SIZE = 14;

	/**
	 * The key the client knows the container by, the var of the weapon type the combat tab shows,
	 * and the child of the combat tab that names the weapon.
	 */
	public static final int CONTAINER_KEY = 94, WEAPON_TYPE_VAR = 843, COMBAT_TAB_WEAPON_CHILD = 1;

	/** The item ids that require the whack animation */
	public static List<Integer> WHACK_WEAPONS;
	
	/** The slots a player wears equipment */
	public enum Slot {
		/**
		 * Each slot names the Appearance.Style it corresponds to, and get turns a numeric slot id
		 * into its Slot.
		 */
		HEAD(0), CAPE(1), NECK(2), WEAPON(3), CHEST(4), SHIELD(5), LEGS(7), HANDS(9), FEET(10), RING(12), AMMO(13);
		
		/** The corresponding appearance style */
		public Appearance.Style style;

		/** The slot's index in the container. */
		public final int id;

		Slot(int id) {
			this.id = id;
		}
		
		/** Gets the corresponding slot */
		public static Slot get(int slotId) {
			for (Slot slot : values()) {
				if (slot.id == slotId) {
					return slot;
				}
			}
			return null;
		}
	}
	
	/** An equip attachment. */
	public static class EquipItem {
		
		/** The slot. */
		private Slot slot;
		
		/** The item. */
		private Item item;

		/**
		 * Pairs a Slot with the Item placed in it.
		 */
		public EquipItem(Slot slot, Item item) {
			
		}
		
		public Slot getSlot() {
			return null;
		}
		
		public Item getItem() {
			return null;
		}
		
	}

	/**
	 * Both the old and the new item for the slot are passed in, so handling can react to what left
	 * the slot as well as what entered it.
	 */
	@Override
	public void onItemSlotChangedHook(int id, Item oldItem, Item newItem) {
		if (id == Slot.WEAPON.id) {
			weaponUpdate(false);
		}
	}

	@Override
	public void setUpdate(boolean marked) {
		// Others see what is worn in the appearance.
		super.setUpdate(marked);
		if (marked) {
			getPlayer().getEncoder().getAppearance().setUpdate(true);
		}
	}
	
	@Override
	public void load(Map<String, Object> map) {
		if (map.containsKey("equipment")) {
			setItems((Item[]) map.get("equipment"));
		}
	}

	@Override
	public boolean save(Map<String, Object> map) {
		map.put("equipment", toItemArray());
		return true;
	}
	
	@Override
	public void restore() {
		;
	}

	/** Sends the worn items and the combat tab at login. */
	@Override
	public void login() {
		sendItems();
		weaponUpdate(false);
	}

	@Override
	public void tick() {
		if (getUpdate()) {
			sendItems();
		}
	}

	/** Gets the item in the slot. */
	public Item getItem(Slot slot) {
		return getItem(slot.id);
	}
	
	/** Gets the item id in the slot. */
	public int getId(Slot slot) {
		return 0;
	}
	
	/** Gets the item amount in the slot. */
	public int getAmount(Slot slot) {
		return 0;
	}
	
	/** Gets the item attachment in the slot. */
	public Object getAttachment(Slot slot) {
		return null;
	}

	/** Sets the item id. */
	public void setItem(Slot slot, int itemId, int amount) {
		;
	}
	
	/** Sets the corresponding item. */
	public void setItem(Slot slot, Item item) {
		setItem(slot.id, item);
	}

	/** Gets the name of the item in the slot. */
	public String getName(Slot slot) {
		return null;
	}

	/** Gets the lowercase name of the item in the slot. */
	public String getLCName(Slot slot) {
		return null;
	}

	/** Gets the id of the helmet */
	public int getHeadId() {
		return 0;
	}

	/** Gets the id of the cape */
	public int getCapeId() {
		return 0;
	}

	/** Gets the id of the amulet */
	public int getNeckId() {
		return 0;
	}

	/** Gets the id of the weapon */
	public int getWeaponId() {
		return getId(Slot.WEAPON.id);
	}
	
	/** Gets the id of the chest */
	public int getChestId() {
		return 0;
	}
	
	/** Gets the id of the shield */
	public int getShieldId() {
		return 0;
	}
	
	/** Gets the id of the legs */
	public int getLegId() {
		return 0;
	}
	
	/** Gets the id of the hands */
	public int getHandId() {
		return 0;
	}
	
	/** Gets the id of the boots */
	public int getFootId() {
		return 0;
	}
	
	/** Gets the id of the ring */
	public int getRingId() {
		return 0;
	}
	
	/** Gets the id of the ammo */
	public int getAmmoId() {
		return 0;
	}
	
	/** Gets the item definition. */
	public ItemDef getWeaponDef() {
		return getItem(Slot.WEAPON) == null ? null : getItem(Slot.WEAPON).getDef();
	}
	
	/** Gets the name of the weapon in the weapon slot. */
	public String getWeaponName() {
		return null;
	}
	
	/** Gets the name of the shield in the shield slot. */
	public String getShieldName() {
		return null;
	}
	
	/** Gets the item definition. */
	public ItemDef getAmmoDef() {
		return null;
	}

	public void equip(int inventorySlot, Slot equipSlot) {
		// Takes the target slot as a Slot. The int overload below takes the raw slot number
		// instead.
		final Inventory inventory = getPlayer().getWidgetManager().getInventory();
		final Item item = inventory.getItem(inventorySlot);
		if (item == null || equipSlot == null) {
			return;
		}
		for (Map.Entry<Integer, Integer> requirement : item.getDef().getRequirements().entrySet()) {
			if (getPlayer().getSkills().getLevel(requirement.getKey()) < requirement.getValue()) {
				getPlayer().getActionSender().sendMessage("You are not a high enough level to use this item.");
				return;
			}
		}
		// A two-handed weapon and a shield are not worn together.
		final Slot other = item.getDef().isTwoHanded() ? Slot.SHIELD
				: equipSlot == Slot.SHIELD && getWeaponDef() != null && getWeaponDef().isTwoHanded() ? Slot.WEAPON : null;
		inventory.setItem(inventorySlot, getItem(equipSlot));
		setItem(equipSlot, item);
		if (other != null && getItem(other) != null && !unequip(other)) {
			// No room for it: the swap is undone.
			setItem(equipSlot, inventory.getItem(inventorySlot));
			inventory.setItem(inventorySlot, item);
		}
	}

	public void equip(int inventorySlot, int equipSlot) {
		// Takes the target slot as a raw number, the same kind of id that Slot.get converts to a
		// Slot.
		equip(inventorySlot, Slot.get(equipSlot));
	}

	/** Removes the slot. */
	public boolean unequip(Slot slot) {
		final Item item = getItem(slot);
		final Inventory inventory = getPlayer().getWidgetManager().getInventory();
		if (item == null) {
			return false;
		}
		if (inventory.canAddAmount(item.getId(), item.getAmount()) < item.getAmount()) {
			inventory.notEnoughSpace();
			return false;
		}
		setItem(slot, null);
		inventory.addItem(item.getId(), item.getAmount());
		return true;
	}

	/** Removes a piece of equipment */
	public boolean unequip(int slot) {
		return false;
	}

	/*
	 * Bonus Methods
	 */

	public void checkAllMeetsRequirements() {
		;
	}

	/** Returns true if a player meets the requirements to wear an item */
	public boolean meetsRequirements(int slot, boolean removeItem) {
		return false;
	}

	/** Returns true if the player meets the max cape requirements. */
	public boolean meetsMaxCapeRequirements(boolean removeItem) {
		return false;
	}

	/*
	 * Interface Methods
	 */

	/** Updates the weapon interface after the weapon slot is changed */
	public void weaponUpdate(boolean craft) {
		getPlayer().getActionSender().sendVar(WEAPON_TYPE_VAR, getWeaponDef() == null ? 0 : getWeaponDef().getWeaponType());
		sendCombatTabText();
	}

	/** Sends the text for the combat tab. */
	public void sendCombatTabText() {
		getPlayer().getActionSender().sendWidget(WidgetId.COMBAT, COMBAT_TAB_WEAPON_CHILD, PacketBuilder.WidgetBuilder.getSize(1)
				.setText(getWeaponDef() == null ? "Unarmed" : getWeaponDef().getName()).build());
	}

	/** Gets the total value of a bonus. */
	public int getBonus(ItemDef.Bonus bonus) {
		int total = 0;
		for (Item item : toItemArray()) {
			total += item == null ? 0 : item.getDef().getBonus(bonus);
		}
		return total;
	}

	/** Opens the Stats interface. */
	public void openStats() {
		;
	}
	
	/** Sends the equipment bonuses to the player. */
	public void sendBonuses() {
		;
	}

	/*
	 * Combat Methods
	 */
	
	/** Returns true if a player is wielding a dark bow. */
	public boolean wieldingDarkBow() {
		return false;
	}
	
	/** Returns true if a player is wearing dragonfire. */
	public boolean wearingDragonfireShield() {
		return false;
	}
	
	/** Returns true if a player is wearing full Dharoks. */
	public boolean wearingFullDharoks() {
		return false;
	}
	
	/** Returns true if a player is wearing full Verac's. */
	public boolean wearingFullVeracs() {
		return false;
	}
	
	/** Returns true if a player is wearing full Guthans. */
	public boolean wearingFullGuthans() {
		return false;
	}
	
	/** Returns true if a player is wearing full Karils. */
	public boolean wearingFullKarils() {
		return false;
	}
	
	/** Returns true if a player is wearing full Ahrims. */
	public boolean wearingFullAhrims() {
		return false;
	}
	
	/** Returns true if a player is wearing full Shayzien 5. */
	public boolean wearingFullShayzien5() {
		return false;
	}

	/** Returns true if a player is wearing full void. */
	public boolean wearingFullVoid(Hit.Type type) {
		return false;
	}
	
	/** Returns true if a player is wearing elite void. */
	public boolean wearingFullEliteVoid(Hit.Type type) {
		return false;
	}
	
	/** Returns true if a player is wearing the berserker necklace combat setup. */
	public boolean wearingBerserkerNecklaceSetup() {
		return false;
	}
	
	/** Returns true if a player is wearing the Obsidian full equipment. */
	public boolean wearingObsidianArmourSetup() {
		return false;
	}
	
	/** Returns true if a player is wearing full Graceful. */
	public boolean wearingFullGraceful() {
		return false;
	}
	
	/** Returns true if a player is wearing half Graceful. */
	public boolean wearingMinimumGraceful() {
		return false;
	}
	
	/*
	 * Skill Outfit Methods
	 */
	
	/** Returns true if a player is wearing full Lumberjack outfit. */
	public boolean wearingLumberjackOutfit() {
		return false;
	}
	
	/** Returns true if a player is wearing full Prospector outfit. */
	public boolean wearingProspectorOutfit() {
		return false;
	}
	
	/** Returns true if a player is wearing full Angler outfit. */
	public boolean wearingAnglerOutfit() {
		return false;
	}
	
	/** Returns true if a player is wearing full Pyromancer outfit. */
	public boolean wearingPyromancerOutfit() {
		return false;
	}
	
	/** Returns true if a player is wearing full Rogue outfit. */
	public boolean wearingRogueOutfit() {
		return false;
	}
	
	/** Returns true if a player is wearing full Larupia outfit and weapons. */
	public boolean wearingLarupiaOutfit() {
		return false;
	}
	
	/** Returns true if a player is wearing full Farmers outfit. */
	public boolean wearingFarmersOutfit() {
		return false;
	}
	
	/** Returns true if a player is wearing full Elidinis outfit. */
	public boolean wearingElidinisOutfit() {
		return false;
	}
	
	/*
	 * Special Attack Methods
	 */
	
	/** Returns true is wearing justiciar and defending */
	public boolean wearinJusticiar() {
		return false;
	}
	
	/** Returns true if a player is wearing an Ancient Warrior weapon. */
	public boolean wearingAncientWarriorWeapon() {
		return false;
	}
	
	/*
	 * Cape Perk Methods
	 */
	
	/** Returns true if a player is wielding the Accomplishment Cape. */
	@SuppressWarnings("unused")
	public boolean wearingAccomplishmentCape(int id) {
		return false;
	}
	
	/** Returns true if the defence cape effect is set. */
	@SuppressWarnings("unused")
	public boolean getDefenceCapeEffect() {
		return false;
	}
	
	/** Sets whether the defence cape effect is set. */
	public void setDefenceCapeEffect(boolean defenceCapeEffect) {
		;
	}
	
	/**
	 * Returns true if a player is wielding a whack weapon such as a mace, warhammer, etc.
	 */
	public static boolean isWhackId(int id) {
		// Static, so it tests any item id on its own, not just the weapon currently worn.
		return false;
	}
	
	/** The player's equipment instance */
	public Equipment(Player player) {
		setPlayer(player);
		setWidget(WidgetId.EQUIPMENT, 0, CONTAINER_KEY);
		setCapacity(SIZE);
	}
}
