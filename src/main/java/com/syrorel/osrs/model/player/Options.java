package com.syrorel.osrs.model.player;

import com.syrorel.osrs.io.cache.WidgetChild;

import java.util.Map;

/**
 * Only load, save and discard are overridden from PScript, so login, logout, restore and tick use
 * the interface's empty defaults for this class.
 */
public class Options implements PScript {

    public static final int INTERFACE_ID = 261, INTERFACE_ADVANDED_ID = 60, INTERFACE_KEY_BINDING_ID = 121;

    /**
     * Each function-key code equals its key number, so KEY_F7 is 7. KEY_ESC continues the run at
     * 13, so the thirteen codes fill 1 to 13 and no constant uses 0.
     */
    public static final int KEY_F1 = 1, KEY_F2 = 2, KEY_F3 = 3, KEY_F4 = 4, KEY_F5 = 5,
            KEY_F6 = 6, KEY_F7 = 7, KEY_F8 = 8, KEY_F9 = 9, KEY_F10 = 10, KEY_F11 = 11, KEY_F12 = 12,
            KEY_ESC = 13;

    /**
     * The bind slots run without gaps from 0 to 14, fifteen in all, so a slot value can index an
     * array of length 15 directly. A slot added after BIND_CURRENT_INTERFACE needs the value 15 to
     * keep that true.
     */
    public static final int BIND_COMBAT = 0, BIND_STATS = 1, BIND_QUEST = 2, BIND_INVENTORY = 3,
            BIND_EQUIPMENT = 4, BIND_PRAYER = 5, BIND_MAGIC = 6, BIND_FRIENDS = 7, BIND_IGNORES = 8,
            BIND_LOGOUT = 9, BIND_OPTIONS = 10, BIND_EMOTES = 11, BIND_CLAN = 12, BIND_MUSIC = 13,
            BIND_CURRENT_INTERFACE = 14;

    /**
     * The player this script belongs to.
     */
    private Player player;

    public Options(final Player player) {
        this.player = player;
    }

    @Override
    public void load(final Map<String, Object> data) {
        // Nothing of this script is saved yet.
    }
    @Override
    public boolean save(final Map<String, Object> data) {
        return true;
    }
    @Override
    public void discard() {
        player = null;
    }
    
    public void sendKeyBindingInterface() {
        throw new RuntimeException();
    }
    
    public void sendKeyBindingConfig() {
        throw new RuntimeException();
    }
    
    public void restoreDefaultKeyBinding() {
        throw new RuntimeException();
    }

    public void addKeyBinding(final int key) {
        throw new RuntimeException();
    }

    public void setVarp1055() {
        throw new RuntimeException();
    }
    public void setVarp375() {
        throw new RuntimeException();
    }
    public void setVarp661() {
        throw new RuntimeException();
    }
    public void setVarp1096() {
        throw new RuntimeException();
    }
    public void setVarp1076() {
        throw new RuntimeException();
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
        throw new RuntimeException();
    }

    public void setAcceptAid(boolean b) {
        throw new RuntimeException();
    }

    public void setBrightness(int brightness) {
        throw new RuntimeException();
    }
    public void setMusicVolume(final int musicVolume) {
        throw new RuntimeException();
    }
    public void setSoundEffectVolume(final int soundVolume) {
        throw new RuntimeException();
    }
    public void setAreaSoundVolume(final int areaVolume) {
        throw new RuntimeException();
    }

    public boolean getChatEffects() {
        throw new RuntimeException();
    }
    public void setChatEffects(final boolean b) {
        throw new RuntimeException();
    }

    public boolean getSplitPrivateChat() {
        throw new RuntimeException();
    }
    public void setSplitPrivateChat(final boolean enabled) {
        throw new RuntimeException();
    }

    public boolean getProfanityFilter() {
        throw new RuntimeException();
    }
    public void setProfanityFilter(final boolean enabled) {
        throw new RuntimeException();
    }
    public boolean getOneMouseButton() {
        throw new RuntimeException();
    }
    public void setOneMouseButton(final boolean enabled) {
        throw new RuntimeException();
    }

    /**
     * Player and NPC attack options take an int priority, not a boolean like most settings in this
     * class.
     */
    public void setPlayerAttackOption(final int priority) {
        throw new RuntimeException();
    }

    public void setNPCAttackOption(final int priority) {
        throw new RuntimeException();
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
        throw new RuntimeException();
    }
    public boolean getHidePrivateChat() {
        throw new RuntimeException();
    }
    public void setHidePrivateChat(final boolean hide) {
        throw new RuntimeException();
    }
    public boolean getDataOrbs() {
        throw new RuntimeException();
    }

    public void setDataOrbs(final boolean dataOrbs) {
        throw new RuntimeException();
    }
    public boolean getBottomLineResizable() {
        throw new RuntimeException();
    }
    public void setBottomLineResizable(final boolean lineResizable) {
        throw new RuntimeException();
    }
    public boolean getTransparentChatbox() {
        throw new RuntimeException();
    }
    public void setTransparentChatbox(final boolean transparentChatbox) {
        throw new RuntimeException();
    }
    public boolean getTransparentSidePanel() {
        throw new RuntimeException();
    }
    public void setTransparentSidePanel(final boolean transparentSidePanel) {
        throw new RuntimeException();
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
    /**
     * Unlike the other flags here, this one has only a getter, so it cannot be changed through
     * this class.
     */
    public boolean getPrintPackets() {
        throw new RuntimeException();
    }

    public boolean getShiftClickDrop() {
        throw new RuntimeException();
    }
    public void setShiftClickDrop(final boolean enabled) {
        throw new RuntimeException();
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
