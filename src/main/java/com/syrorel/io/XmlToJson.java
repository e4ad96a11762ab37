/*
 * Static methods that each take an XML string and return nothing.
 */
package com.syrorel.io;

public class XmlToJson {

	public static void npcCombat(String xml) {
	}

	public static void npcCombat2(String xml) {
	}

	public static void itemDef(String xml) {
	}

	public static void npcSpawns(String xml) {
	}
}
