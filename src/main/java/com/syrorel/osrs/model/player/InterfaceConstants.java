/*
 * Holds shared interface texts in static fields that are not final.
 */
package com.syrorel.osrs.model.player;

/**
 * Texts shown on interfaces.
 */
public class InterfaceConstants {

	public static String LOGOUT_MESSAGE = "When you have finished playing, always use the button below to logout safely.";
}
