/*
 * Per-npc script contract: bound to an Npc, queried by variable key, restored and ticked.
 */
package com.syrorel.osrs.model.npc;

public interface NScript {
	public void setNPC(Npc npc);

	public Object getVariable(String key);

	public void restore();

	public void tick();
}
