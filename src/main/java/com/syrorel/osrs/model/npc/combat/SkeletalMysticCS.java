/*
 * Combat script that sets up its npc in setNPC, which setNPCHook calls only after storing the npc,
 * and then acts on each tick and on restore. loadProfile is a public helper beside the hooks.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.npc.Npc;

public class SkeletalMysticCS extends NCombatScript {

    public SkeletalMysticCS() {
        throw new RuntimeException();
    }

    @Override
    public void setNPC(Npc npc) {
        throw new RuntimeException();
    }

    @Override
    public void restore() {
        throw new RuntimeException();
    }

    @Override
    public void tick() {
        throw new RuntimeException();
    }

    public void loadProfile() {
        throw new RuntimeException();
    }
}
