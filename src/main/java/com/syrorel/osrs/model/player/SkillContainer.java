package com.syrorel.osrs.model.player;

import com.syrorel.osrs.model.Graphic;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.item.RandomItem;
import com.syrorel.osrs.model.map.MapObject;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.util.event.Event;

import java.util.List;

/**
 * Subclasses supply the skill id and its entries. The driving methods, such as canDoAction,
 * doAction and startEvent, are final, so per-skill behaviour can only be changed through the
 * overridable hooks below.
 */
public abstract class SkillContainer {
	
	//Attachments
	public static final int SKILL_ATTACHMENT = 100;
	/**
	 * Attachment keys 100 to 103 are consecutive and must stay distinct from each other.
	 * Skills.BINDING_NECKLACE uses key 16, which is outside this range.
	 */
	public static final int ENTRY_ATTACHMENT = 101;
	public static final int AMOUNT_ATTACHMENT = 102;
	public static final int TILE_ATTACHMENT = 103;
	
	/**
	 * No skill id or entries are passed in here; concrete containers provide them only through the
	 * abstract getters.
	 */
	public SkillContainer() { throw new RuntimeException(); }
	
	//The skill id the container is for
	public abstract int getSkillId();
	
	//The entries of the skill
	public abstract List<Entry> getEntries();
	
	//What make type will be opened by default
	public WidgetManager.MakeX getMakeType() { throw new RuntimeException(); }
	
	//The default amount the player will produce when opening the make X interface
	public int getDefaultMakeAmount() { throw new RuntimeException(); }
	
	//Execute another script from within this container
	public Object script(String name, Object... values) { throw new RuntimeException(); }
	
	//Can be used to disable the internal script hooks
	public boolean disableInternalHooks() { throw new RuntimeException(); }
	
	//Skill container event hooks
	public int getEventTick(Player player, Event event, Npc npc, MapObject object, Entry entry) { throw new RuntimeException(); }
	/**
	 * Every event hook ends with the same npc, map object and entry arguments that doAction and
	 * applyVisuals take.
	 */
	public void eventStartedHook(Player player, Event event, Npc npc, MapObject object, Entry entry) { throw new RuntimeException(); }
	public void eventStoppedHook(Player player, Event event, Npc npc, MapObject object, Entry entry) { throw new RuntimeException(); }
	/**
	 * The create, xp, animation, tool and clue chance hooks each take a value and return one of
	 * the same type.
	 */
	public Item createHook(Player player, Item create, Npc npc, MapObject object, Entry entry) { throw new RuntimeException(); }
	public int xpHook(Player player, int xp, Npc npc, MapObject object, Entry entry) { throw new RuntimeException(); }
	public int animationHook(Player player, int animation, Npc npc, MapObject object, Entry entry) { throw new RuntimeException(); }
	public Item toolHook(Player player, Item tool, Npc npc, MapObject object, Entry entry) { throw new RuntimeException(); }
	public boolean canDoActionHook(Player player, Event event, Npc npc, MapObject object, Entry entry) { throw new RuntimeException(); }
	public boolean failedActionHook(Player player, Event event, Npc npc, MapObject object, Entry entry) { throw new RuntimeException(); }
	public void actionSuccessHook(Player player, Event event, Npc npc, MapObject object, Entry entry) { throw new RuntimeException(); }
	public String deathReasonHook(Player player, Event event, Npc npc, MapObject object, Entry entry) { throw new RuntimeException(); }
	public int clueChanceHook(Player player, int clueChance, Npc npc, MapObject object, Entry entry) { throw new RuntimeException(); }
	public void clueRolledHook(Player player, Npc npc, MapObject object, Entry entry) { throw new RuntimeException(); }
	
	//Widget hooks
	public boolean widgetHook(Player player, int interfaceId, int componentId, int slot, int id, int option) { throw new RuntimeException(); }
	/**
	 * Both sides of an item-on-item use arrive here: first the target slot and item, then the used
	 * interface, component, slot and item.
	 */
	public boolean widgetOnWidgetHook(Player player, int interfaceId, int componentId, int slot, int itemId, int usedInterfaceId, int usedComponentId, int usedSlot, int usedItemId) { throw new RuntimeException(); }
	public boolean widgetOnMapObjectHook(Player player, int interfaceId, int componentId, int slot, MapObject object) { throw new RuntimeException(); }
	public boolean mapObjectOptionHook(Player player, int option, MapObject object) { throw new RuntimeException(); }
	public boolean npcOptionHook(Player player, int option, Npc npc) { throw new RuntimeException(); }
	
	//Tests to see if the player can perform an action on an object, npc, or tile
	public final boolean canDoAction(Player player, Tile tile, Event event, Npc npc, MapObject object, Entry entry) { throw new RuntimeException(); }
	
	//Performs an action on an object, npc, or tile
	public final boolean doAction(Player player, Event event, Tile tile, Npc npc, MapObject object, Entry entry) { throw new RuntimeException(); }
	
	//Apply the visuals (animation and graphics)
	public final void applyVisuals(Player player, Event event, Npc npc, MapObject object, Entry entry) { throw new RuntimeException(); }
	
	//Give the player the pet if lucky enough
	public final void rollPet(Player player, Entry entry) { throw new RuntimeException(); }
	
	//Gets the chance of a clue scroll for the entry
	public final int getClueChance(Player player, Entry entry) { throw new RuntimeException(); }
	
	//Sets the map object temporarily
	public final void setTemporaryMapObject(Player player, MapObject object, Entry entry) { throw new RuntimeException(); }
	
	//Attempt to hit player if npc protectors are nearby
	public final void checkNpcProtectors(Player player, Entry entry) { throw new RuntimeException(); }
	
	//Starts the skill event
	public final void startEvent(Player player, Entry entry, int amount) { throw new RuntimeException(); }
	/**
	 * Same as the three-argument form, but it also carries the npc and map object the action is
	 * aimed at.
	 */
	public final void startEvent(Player player, Npc npc, MapObject object, Entry entry, int amount) { throw new RuntimeException(); }
	
	//Attempts to find an entry of the skill producing a specific create item
	public final Entry findEntryFromCreate(int id) { throw new RuntimeException(); }
	/**
	 * Counterpart of findEntryFromCreate that searches by consumed item id instead.
	 */
	public final Entry findEntryFromConsume(int id) { throw new RuntimeException(); }
	
	//Find a list of entries that meet specified requirements
	public final List<Entry> findEntries(int skillId, Model npc, Model mapObject, int widgetOnMapObject, int... widgetCreateComponents) { throw new RuntimeException(); }
	
	/**
	 * The four overloads differ only in whether an npc, a map object, both or neither is passed.
	 * The make type, component and entries list are common to all of them.
	 */
	public final void openMakeX(Player player, WidgetManager.MakeX makeType, int widgetCreateComponent, List<Entry> entries) { throw new RuntimeException(); }
	public final void openMakeX(Player player, Npc npc, WidgetManager.MakeX makeType, int widgetCreateComponent, List<Entry> entries) { throw new RuntimeException(); }
	public final void openMakeX(Player player, MapObject object, WidgetManager.MakeX makeType, int widgetCreateComponent, List<Entry> entries) { throw new RuntimeException(); }
	public final void openMakeX(Player player, Npc npc, MapObject object, WidgetManager.MakeX makeType, int widgetCreateComponent, List<Entry> entries) { throw new RuntimeException(); }
	
	//Returns the skill container that uses the specified skill
	public static SkillContainer get(int skillId) { throw new RuntimeException(); }
	
	//Skill container hook manager methods - called from their respective game objects
	public static boolean widgetHooks(Player player, int interfaceId, int componentId, int slot, int id, int option) { throw new RuntimeException(); }
	/**
	 * Each static manager method takes the same parameters as the instance hook with the singular
	 * name, for example widgetOnWidgetHooks and widgetOnWidgetHook.
	 */
	public static boolean widgetOnWidgetHooks(Player player, int interfaceId, int componentId, int slot, int itemId, int usedInterfaceId, int usedComponentId, int usedSlot, int usedItemId) { throw new RuntimeException(); }
	public static boolean widgetOnMapObjectHooks(Player player, int interfaceId, int componentId, int slot, MapObject object) { throw new RuntimeException(); }
	public static boolean npcOptionHooks(Player player, int option, Npc npc) { throw new RuntimeException(); }
	public static boolean mapObjectOptionHooks(Player player, int option, MapObject object) { throw new RuntimeException(); }
	
	//Loads all containers
	public static void init() { throw new RuntimeException(); }
	
	//Represents an entry into the container
	public static class Entry {
		
		/**
		 * Entry values are filled in afterwards through the setters below, each of which returns
		 * an Entry.
		 */
		public Entry() { throw new RuntimeException(); }
		
		//Checks if the item is in the requirements list
		public boolean usesTool(int toolItemId) { throw new RuntimeException(); }
		
		//The level required for this entry
		public int getLevel() { throw new RuntimeException(); }
		/**
		 * Setters return an Entry, so an entry definition can be written as one chain of set
		 * calls.
		 */
		public Entry setLevel(int level) { throw new RuntimeException(); }
		
		//The amount of XP granted by this entry
		public int getXP() { throw new RuntimeException(); }
		public Entry setXP(int xp) { throw new RuntimeException(); }
		
		//Animation entry requires
		public int getAnimation() { throw new RuntimeException(); }
		public Entry setAnimation(int animation) { throw new RuntimeException(); }
		
		//Graphic entry requires
		public Graphic getGraphic() { throw new RuntimeException(); }
		public Entry setGraphic(Graphic graphic) { throw new RuntimeException(); }
		
		//The pet of the entry and its chance for a successful action
		public int getPetChance() { throw new RuntimeException(); }
		/**
		 * Pet id and chance are only set together, through setPet, with the id first and the
		 * chance second.
		 */
		public int getPetId() { throw new RuntimeException(); }
		public Entry setPet(int petId, int chance) { throw new RuntimeException(); }
		
		//The interface id assigned to the entry
		public int getInterfaceId() { throw new RuntimeException(); }
		public Entry setInterfaceId(int interfaceId) { throw new RuntimeException(); }
		
		//The tools required for the entry
		public Item getTool() { throw new RuntimeException(); }
		public Item[] getTools() { throw new RuntimeException(); }
		/**
		 * When called with no arguments, Java passes an empty array rather than null; the same
		 * holds for every varargs setter here.
		 */
		public Entry setTool(Item... items) { throw new RuntimeException(); }
		
		//The items consumed by the entry
		public RandomItem getConsume() { throw new RuntimeException(); }
		public RandomItem[] getConsumes() { throw new RuntimeException(); }
		public Entry setConsume(RandomItem... items) { throw new RuntimeException(); }
		
		//The items given by the entry (not generated)
		public RandomItem getCreate() { throw new RuntimeException(); }
		public RandomItem[] getCreates() { throw new RuntimeException(); }
		public Entry setCreate(RandomItem... items) { throw new RuntimeException(); }
		
		//The items given by the entry (generated)
		public Item getRandomCreate() { throw new RuntimeException(); }
		/**
		 * Generated creates are kept apart from the fixed ones, and getRandomCreate returns a
		 * plain Item rather than a RandomItem.
		 */
		public RandomItem[] getRandomCreates() { throw new RuntimeException(); }
		public Entry setRandomCreate(RandomItem... items) { throw new RuntimeException(); }
		
		//The npcs required to start the container
		public Model[] getNpcs() { throw new RuntimeException(); }
		public Entry setNpc(Model... models) { throw new RuntimeException(); }
		
		//The map objects required to start the container
		public Model[] getMapObjects() { throw new RuntimeException(); }
		public Entry setMapObject(Model... models) { throw new RuntimeException(); }
		
		//The widget on map object ids used to start the container
		public int[] getWidgetOnMapObjects() { throw new RuntimeException(); }
		/**
		 * These ids are plain ints, while npcs and map objects are given as Model values.
		 */
		public Entry setWidgetOnMapObject(int... ids) { throw new RuntimeException(); }
		
		//Chance of getting a clue scroll
		public int getClueChance() { throw new RuntimeException(); }
		public Entry setClueChance(int chance) { throw new RuntimeException(); }
		
		//Always makes 1 item
		public boolean getAlwaysMake1() { throw new RuntimeException(); }
		public Entry setAlwaysMake1(boolean make1) { throw new RuntimeException(); }
		
		//The hit dealt to the player when an action fails
		public Hit getFailedHit() { throw new RuntimeException(); }
		public Entry setFailedHit(Hit hit) { throw new RuntimeException(); }
		
		//Sets the temporary map object
		public int getTemporaryMapObject() { throw new RuntimeException(); }
		public int getTemporaryMapObjectTime() { throw new RuntimeException(); }
		public int getTemporaryMapObjectChance() { throw new RuntimeException(); }
		/**
		 * Object id, time and chance are set in one call and read back through the three getters
		 * above.
		 */
		public Entry setTemporaryMapObject(int objectId, int time, int chance) { throw new RuntimeException(); }
		
		//Sets the npc protector id to stop the skill and deal damage
		public int getNpcProtector() { throw new RuntimeException(); }
		public int getNpcProtectorDistance() { throw new RuntimeException(); }
		public String getNpcProtectorMessage() { throw new RuntimeException(); }
		/**
		 * Npc id, distance and message are set together in one call, in that order.
		 */
		public Entry setNpcProtector(int npcId, int distance, String message) { throw new RuntimeException(); }
		
		//The container event delay
		public int getDelay() { throw new RuntimeException(); }
		public Entry setDelay(int delay) { throw new RuntimeException(); }
		
	}
	
	//Simple container holder
	public static class Model {
		
		/**
		 * Public mutable fields. findEntries takes Model values for npc and map object, and Entry
		 * stores arrays of them.
		 */
		public int index, id;
		
		public Model(int index, int id) { throw new RuntimeException(); }
		
	}
	
	/**
	 * Event subclass that overrides both execute and stopHook, so stopping can run logic separate from
	 * each execution.
	 */
	private static final class SkillEvent extends Event {
		@Override
		public void execute() { throw new RuntimeException(); }
		@Override
		public void stopHook() { throw new RuntimeException(); }
	}
	
	/**
	 * WidgetManager close event that overrides only execute.
	 */
	private static final class MakeXCloseEvent extends WidgetManager.CloseEvent {
		@Override
		public void execute() { throw new RuntimeException(); }
	}
	
}
