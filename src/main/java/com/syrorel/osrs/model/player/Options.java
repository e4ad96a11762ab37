/*
 * Keeps a player's game settings and key bindings, reads them from and writes them to the player's
 * data map under "options_" keys, and mirrors them to the client as packed vars. Each setter
 * stores its field and then resends the one var that packs it, so the fields and the client stay
 * in step. load reads every field first and then sends each packed var once. handleButton routes
 * clicks from the options, advanced options and key binding widgets to the setters. On the key
 * binding widget a click first chooses a slot, a later key click binds to it, and the
 * OptionsCloseEvent passed with the widget clears the choice through clearKeyBindingSlot.
 */
package com.syrorel.osrs.model.player;

import com.syrorel.osrs.io.cache.WidgetChild;
import com.syrorel.osrs.io.cache.WidgetId;

import java.util.Map;

public class Options implements PScript {

    /**
     * handleButton checks for the key binding and advanced ids first, and treats any other widget
     * id as the main options widget.
     */
    public static final int INTERFACE_ID = WidgetId.OPTIONS, INTERFACE_ADVANCED_ID = WidgetId.ADVANCED_OPTIONS,
            INTERFACE_KEY_BINDING_ID = WidgetId.KEYBINDING;

    /**
     * Key codes stored in keyBindings, with 0 for unbound. Each code must fit in 4 bits (the
     * largest here is 13), because sendKeyBindingConfig packs each slot into one nibble.
     */
    public static final int KEY_F1 = 1, KEY_F2 = 2, KEY_F3 = 3, KEY_F4 = 4, KEY_F5 = 5,
            KEY_F6 = 6, KEY_F7 = 7, KEY_F8 = 8, KEY_F9 = 9, KEY_F10 = 10, KEY_F11 = 11, KEY_F12 = 12,
            KEY_ESC = 13;

    /**
     * Slot indexes into keyBindings. BIND_CURRENT_INTERFACE is the last one, so the array has 15
     * entries. Children 1 to 15 of the key binding widget choose slots 0 to 14.
     */
    public static final int BIND_COMBAT = 0, BIND_STATS = 1, BIND_QUEST = 2, BIND_INVENTORY = 3,
            BIND_EQUIPMENT = 4, BIND_PRAYER = 5, BIND_MAGIC = 6, BIND_FRIENDS = 7, BIND_IGNORES = 8,
            BIND_LOGOUT = 9, BIND_OPTIONS = 10, BIND_EMOTES = 11, BIND_CLAN = 12, BIND_MUSIC = 13,
            BIND_CURRENT_INTERFACE = 14;

    /**
     * The vars the key bindings are sent in, 4 bits a slot from the lowest: slots 0 to 7 in the
     * first, 8 to 14 in the second.
     */
    public static final int[] KEY_BINDING_VARS = { 1224, 1225 };

    /**
     * The player this script belongs to.
     */
    private Player player;

    /**
     * The first six flags pack into var 1055 and the two transparency flags into var 1021. The
     * initial values stay in place when load finds no saved key.
     */
    private boolean chatEffects = true, splitPrivateChat, profanityFilter = true, acceptAid, shiftClickDrop,
            dataOrbs = true, transparentChatbox, transparentSidePanel;
    /**
     * Each level packs into 3 bits of var 1096, so a value must stay between 0 and 7 or it spills
     * into the next level's bits.
     */
    private int brightness = 2, musicVolume = 4, soundEffectVolume = 4, areaSoundVolume = 4;
    /**
     * Both priorities pack into var 1076, the player option in bits 0 and 1 and the NPC option
     * from bit 2 upward, so the player option must stay between 0 and 3.
     */
    private int playerAttackOption, npcAttackOption;
    /**
     * The key bound to each slot, 0 for none.
     */
    private int[] keyBindings = new int[BIND_CURRENT_INTERFACE + 1];
    /**
     * The slot the key binding widget binds the next key to, -1 for none.
     */
    private int keyBindingSlot = -1;

    /**
     * Only holds the player; nothing reaches the client until load or a setter runs.
     */
    public Options(final Player player) {
        this.player = player;
    }

    @Override
    public void load(final Map<String, Object> data) {
        // getOrDefault keeps the field's initial value when the key is missing. The casts expect a
        // Boolean or Integer and throw ClassCastException on any other stored type.
        chatEffects = (Boolean) data.getOrDefault("options_chat_effects", chatEffects);
        splitPrivateChat = (Boolean) data.getOrDefault("options_split_private_chat", splitPrivateChat);
        profanityFilter = (Boolean) data.getOrDefault("options_profanity_filter", profanityFilter);
        acceptAid = (Boolean) data.getOrDefault("options_accept_aid", acceptAid);
        shiftClickDrop = (Boolean) data.getOrDefault("options_shift_click_drop", shiftClickDrop);
        dataOrbs = (Boolean) data.getOrDefault("options_data_orbs", dataOrbs);
        transparentChatbox = (Boolean) data.getOrDefault("options_transparent_chatbox", transparentChatbox);
        transparentSidePanel = (Boolean) data.getOrDefault("options_transparent_side_panel", transparentSidePanel);
        brightness = (Integer) data.getOrDefault("options_brightness", brightness);
        musicVolume = (Integer) data.getOrDefault("options_music_volume", musicVolume);
        soundEffectVolume = (Integer) data.getOrDefault("options_sound_effect_volume", soundEffectVolume);
        areaSoundVolume = (Integer) data.getOrDefault("options_area_sound_volume", areaSoundVolume);
        playerAttackOption = (Integer) data.getOrDefault("options_player_attack", playerAttackOption);
        npcAttackOption = (Integer) data.getOrDefault("options_npc_attack", npcAttackOption);
        // The vars go out only after every field is read, so each packed var is sent once and with
        // final values.
        setVarp1055();
        setVarp1096();
        setVarp1076();
        setVarp1021();
        // A saved array becomes keyBindings itself and is sent as it is. With no saved array, the
        // defaults are built and sent instead.
        if (data.containsKey("options_key_bindings")) {
            keyBindings = (int[]) data.get("options_key_bindings");
            sendKeyBindingConfig();
        } else {
            restoreDefaultKeyBinding();
        }
    }
    @Override
    public boolean save(final Map<String, Object> data) {
        // These keys match the ones load reads back.
        data.put("options_chat_effects", chatEffects);
        data.put("options_split_private_chat", splitPrivateChat);
        data.put("options_profanity_filter", profanityFilter);
        data.put("options_accept_aid", acceptAid);
        data.put("options_shift_click_drop", shiftClickDrop);
        data.put("options_data_orbs", dataOrbs);
        data.put("options_transparent_chatbox", transparentChatbox);
        data.put("options_transparent_side_panel", transparentSidePanel);
        data.put("options_brightness", brightness);
        data.put("options_music_volume", musicVolume);
        data.put("options_sound_effect_volume", soundEffectVolume);
        data.put("options_area_sound_volume", areaSoundVolume);
        data.put("options_player_attack", playerAttackOption);
        data.put("options_npc_attack", npcAttackOption);
        // The live array goes into the map, so a binding changed later shows in the map too, until
        // the next load replaces keyBindings.
        data.put("options_key_bindings", keyBindings);
        return true;
    }
    @Override
    public void discard() {
        // After discard, any setter or send reaches a null player and throws NullPointerException.
        player = null;
    }

    /**
     * A click on the options widget (a child's option gives a level or priority), the advanced
     * options or the key binding widget; README.md "Protocol" lists the children.
     */
    public void handleButton(final int widgetId, final int childId, final int option) {
        // On the key binding widget, children up to 15 choose slot childId - 1, child 16 binds the
        // clicked option as a key code, and child 17 restores the defaults.
        if (widgetId == INTERFACE_KEY_BINDING_ID) {
            // Child 1 gives slot 0 and child 15 gives slot 14. Child 0 gives -1, which leaves no
            // slot chosen.
            if (childId <= BIND_CURRENT_INTERFACE + 1) {
                keyBindingSlot = childId - 1;
            } else if (childId == 16) {
                // The option is the key code. It binds only if a slot was chosen before.
                addKeyBinding(option);
            } else if (childId == 17) {
                restoreDefaultKeyBinding();
            }
        } else if (widgetId == INTERFACE_ADVANCED_ID) {
            // Each advanced child flips its flag, and the setter resends var 1021.
            if (childId == 1) {
                setTransparentChatbox(!getTransparentChatbox());
            } else if (childId == 2) {
                setTransparentSidePanel(!getTransparentSidePanel());
            }
        } else {
            // Children 1 to 4 take the option as a level, 5 to 10 flip a flag, 11 and 12 take the
            // option as a priority, and 13 and 14 open the key binding and advanced widgets. Any
            // other child does nothing.
            switch (childId) {
            case 1: setBrightness(option); break;
            case 2: setMusicVolume(option); break;
            case 3: setSoundEffectVolume(option); break;
            case 4: setAreaSoundVolume(option); break;
            case 5: setChatEffects(!getChatEffects()); break;
            case 6: setSplitPrivateChat(!getSplitPrivateChat()); break;
            case 7: setProfanityFilter(!getProfanityFilter()); break;
            case 8: setAcceptAid(!getAcceptAid()); break;
            case 9: setShiftClickDrop(!getShiftClickDrop()); break;
            case 10: setDataOrbs(!getDataOrbs()); break;
            case 11: setPlayerAttackOption(option); break;
            case 12: setNPCAttackOption(option); break;
            case 13: sendKeyBindingInterface(); break;
            // The advanced widget is opened with the same close hook, so closing it also clears
            // any chosen key binding slot.
            case 14: player.getWidgetManager().sendInteractiveOverlay(INTERFACE_ADVANCED_ID, new OptionsCloseEvent(this)); break;
            }
        }
    }

    /**
     * Ends the key binding widget's choice of a slot.
     */
    void clearKeyBindingSlot() {
        // With -1, addKeyBinding ignores keys until a slot child is clicked again.
        keyBindingSlot = -1;
    }
    
    public void sendKeyBindingInterface() {
        // Sends the widget first, then its current bindings, so the widget shows them as soon as
        // it is open.
        player.getWidgetManager().sendInteractiveOverlay(INTERFACE_KEY_BINDING_ID, new OptionsCloseEvent(this));
        sendKeyBindingConfig();
    }
    
    /**
     * Packs 8 slots of 4 bits into each var, slot 0 in the lowest nibble. With the defaults, the
     * first var holds keys 1 to 8 as 0x87654321, and the second holds 9, 10, 11 and 12, then two
     * zeros, then 13, as 0x0D00CBA9.
     */
    public void sendKeyBindingConfig() {
        for (int var = 0; var < KEY_BINDING_VARS.length; var++) {
            int value = 0;
            // The Math.min bound keeps the loop inside a shorter array, such as one read from save
            // data. The second var covers only slots 8 to 14, so its top nibble stays 0.
            for (int slot = var * 8; slot < Math.min(keyBindings.length, var * 8 + 8); slot++) {
                // The offset is multiplied by 4 before the shift, so slot 10 moves left by (10 -
                // 8) * 4 = 8 bits.
                value |= keyBindings[slot] << (slot - var * 8) * 4;
            }
            player.getVarManager().sendVar(KEY_BINDING_VARS[var], value);
        }
    }
    
    public void restoreDefaultKeyBinding() {
        // F1 to F12 in the order of the slots, Esc closes the current interface.
        keyBindings = new int[BIND_CURRENT_INTERFACE + 1];
        // Slots 0 to 11 get keys 1 to 12, so slot 0 gets key 1. The clan and music slots stay 0,
        // unbound.
        for (int slot = BIND_COMBAT; slot <= BIND_EMOTES; slot++) {
            keyBindings[slot] = KEY_F1 + slot;
        }
        keyBindings[BIND_CURRENT_INTERFACE] = KEY_ESC;
        sendKeyBindingConfig();
    }

    public void addKeyBinding(final int key) {
        // A key binds one slot: it leaves the slot it had.
        if (keyBindingSlot == -1) {
            return;
        }
        // Clears every slot holding this key, the chosen slot included, before assigning, so no
        // two slots share a key.
        for (int slot = 0; slot < keyBindings.length; slot++) {
            if (keyBindings[slot] == key) {
                keyBindings[slot] = 0;
            }
        }
        // The slot stays chosen afterward, so another key click rebinds the same slot until the
        // widget closes or a different slot is chosen.
        keyBindings[keyBindingSlot] = key;
        sendKeyBindingConfig();
    }

    public void setVarp1055() {
        // Values 1, 2, 4, 8, 16 and 32 set bits 0 to 5. The initial flags give 1 | 4 | 32 = 37.
        player.getVarManager().sendVar(1055, (chatEffects ? 1 : 0) | (splitPrivateChat ? 2 : 0) | (profanityFilter ? 4 : 0)
                | (acceptAid ? 8 : 0) | (shiftClickDrop ? 16 : 0) | (dataOrbs ? 32 : 0));
    }
    public void setVarp375() {
        throw new RuntimeException();
    }
    public void setVarp661() {
        throw new RuntimeException();
    }
    public void setVarp1096() {
        // The shifts bind tighter than the ors, giving 3-bit fields at bits 0, 3, 6 and 9. The
        // initial levels give 2 + 32 + 256 + 2048 = 2338.
        player.getVarManager().sendVar(1096, brightness | musicVolume << 3 | soundEffectVolume << 6 | areaSoundVolume << 9);
    }
    public void setVarp1076() {
        // With a player option of 1 and an NPC option of 2, the var is 1 | 8 = 9.
        player.getVarManager().sendVar(1076, playerAttackOption | npcAttackOption << 2);
    }
    public void setVarp284() {
        throw new RuntimeException();
    }
    public void setVarp1344() {
        throw new RuntimeException();
    }
    public void setVarp115() {
        throw new RuntimeException();
    }
    public void setVarp1429() {
        throw new RuntimeException();
    }
    public boolean getAcceptAid() {
        return acceptAid;
    }

    public void setAcceptAid(boolean b) {
        // Every flag setter resends all six flags of var 1055, not only the changed one.
        acceptAid = b;
        setVarp1055();
    }

    public void setBrightness(int brightness) {
        // No range check happens here, so a level of 8 or more overlaps the music bits when
        // packed.
        this.brightness = brightness;
        setVarp1096();
    }
    public void setMusicVolume(final int musicVolume) {
        this.musicVolume = musicVolume;
        setVarp1096();
    }
    public void setSoundEffectVolume(final int soundVolume) {
        soundEffectVolume = soundVolume;
        setVarp1096();
    }
    public void setAreaSoundVolume(final int areaVolume) {
        areaSoundVolume = areaVolume;
        setVarp1096();
    }

    public boolean getChatEffects() {
        return chatEffects;
    }
    public void setChatEffects(final boolean b) {
        chatEffects = b;
        setVarp1055();
    }

    public boolean getSplitPrivateChat() {
        return splitPrivateChat;
    }
    public void setSplitPrivateChat(final boolean enabled) {
        splitPrivateChat = enabled;
        setVarp1055();
    }

    public boolean getProfanityFilter() {
        return profanityFilter;
    }
    public void setProfanityFilter(final boolean enabled) {
        profanityFilter = enabled;
        setVarp1055();
    }
    public boolean getOneMouseButton() {
        throw new RuntimeException();
    }
    public void setOneMouseButton(final boolean enabled) {
        throw new RuntimeException();
    }

    public void setPlayerAttackOption(final int priority) {
        playerAttackOption = priority;
        setVarp1076();
    }

    public void setNPCAttackOption(final int priority) {
        npcAttackOption = priority;
        setVarp1076();
    }
    public boolean getRemainingXPTooltips() {
        throw new RuntimeException();
    }
    public void setRemainingXPTooltips(final boolean enabled) {
        throw new RuntimeException();
    }

    public boolean getMiddleMouseCameraControl() {
        throw new RuntimeException();
    }
    public void setMiddleMouseCameraControl(final boolean enabled) {
        throw new RuntimeException();
    }

    public void setVarp1021() {
        // The chatbox sets bit 0 and the side panel bit 1; both on gives 3.
        player.getVarManager().sendVar(1021, (transparentChatbox ? 1 : 0) | (transparentSidePanel ? 2 : 0));
    }
    public boolean getHidePrivateChat() {
        throw new RuntimeException();
    }
    public void setHidePrivateChat(final boolean hide) {
        throw new RuntimeException();
    }
    public boolean getDataOrbs() {
        return dataOrbs;
    }

    public void setDataOrbs(final boolean dataOrbs) {
        this.dataOrbs = dataOrbs;
        setVarp1055();
    }
    public boolean getBottomLineResizable() {
        throw new RuntimeException();
    }
    public void setBottomLineResizable(final boolean lineResizable) {
        throw new RuntimeException();
    }
    public boolean getTransparentChatbox() {
        return transparentChatbox;
    }
    public void setTransparentChatbox(final boolean transparentChatbox) {
        this.transparentChatbox = transparentChatbox;
        setVarp1021();
    }
    public boolean getTransparentSidePanel() {
        return transparentSidePanel;
    }
    public void setTransparentSidePanel(final boolean transparentSidePanel) {
        this.transparentSidePanel = transparentSidePanel;
        setVarp1021();
    }
    public boolean getClickThroughChatbox() {
        throw new RuntimeException();
    }
    public void setClickThroughChatbox(final boolean clickThroughChatbox) {
        throw new RuntimeException();
    }

    public boolean getSidePanelsClosable() {
        throw new RuntimeException();
    }
    public void setSidePanelsClosable(final boolean sidePanels) {
        throw new RuntimeException();
    }

    public boolean getLogNotificationTimeout() {
        throw new RuntimeException();
    }
    public void setLogNotificationTimeout(final boolean timeout) {
        throw new RuntimeException();
    }

    public WidgetChild.ViewportIcon getViewingIcon() {
        throw new RuntimeException();
    }
    public void setViewingIcon(final WidgetChild.ViewportIcon icon) {
        throw new RuntimeException();
    }
    public boolean getPrintPackets() {
        throw new RuntimeException();
    }

    public boolean getShiftClickDrop() {
        return shiftClickDrop;
    }
    public void setShiftClickDrop(final boolean enabled) {
        shiftClickDrop = enabled;
        setVarp1055();
    }

    public boolean getFollowerOptionsPriority() {
        throw new RuntimeException();
    }
    public void setFollowerOptionsPriority(final boolean follower) {
        throw new RuntimeException();
    }

    public boolean getPrayerTooltips() {
        throw new RuntimeException();
    }
    public void setPrayerTooltips(final boolean enabled) {
        throw new RuntimeException();
    }

    public boolean getSpecialAttackTooltips() {
        throw new RuntimeException();
    }
    public void setSpecialAttackTooltips(final boolean enabled) {
        throw new RuntimeException();
    }

    public boolean getScrollbarLeft() {
        throw new RuntimeException();
    }
    public void setScrollbarLeft(final boolean enabled) {
        throw new RuntimeException();
    }
    public boolean getMouseWheelZoom() {
        throw new RuntimeException();
    }
    public void setMouseWheelZoom(final boolean enabled) {
        throw new RuntimeException();
    }

}
