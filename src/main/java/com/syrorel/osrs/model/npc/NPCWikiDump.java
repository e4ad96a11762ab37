/*
 * Groups static routines whose parameters take an NPCDef together with its combat style count,
 * hit-type restrictions, preset animations, model and animation ids, a wiki name and drop lists,
 * writing through a BufferedWriter. Every body shown, the constructor's included, throws a
 * RuntimeException.
 */
package com.syrorel.osrs.model.npc;

import com.syrorel.osrs.model.Hit;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.List;

public class NPCWikiDump {
	public NPCWikiDump() {
		throw new RuntimeException();
	}

	public static void buildJS() { throw new RuntimeException(); }
	public static void run() { throw new RuntimeException(); }
	public static void saveNPC(BufferedWriter out, NPCDef def, int id, boolean isMeleeOnly,
			boolean isMultiDef, int combatCount, Hit.Type presetRestriction1, Hit.Type presetRestriction2, int presetAnimation1, int presetAnimation2,
			int[] modelIds, int[] animationIds, boolean isNew, boolean isDemon, int combatLevel, String wikiName, boolean hasCombatScript) throws IOException { throw new RuntimeException(); }

	public static void saveNPCDrop(BufferedWriter out, NPCDef def, String infoboxName, List<String> fullDrops) throws IOException { throw new RuntimeException(); }
	public static String[] processDrop(String location, NPCDef def) {throw new RuntimeException();}
}
