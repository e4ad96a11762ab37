package com.syrorel.osrs.model.player.controller;

import com.syrorel.osrs.model.Entity;

/**
 * A player controller with per-tick logic, a prayer restriction and monster selection.
 */
public class RFDFinalBattlePC extends PController
{
    public void setEntityHook(Entity entity) { throw new RuntimeException(); }
    public void tickHook() { throw new RuntimeException(); }
    public void applyDeadHook() { throw new RuntimeException(); }
    public void logoutHook() { throw new RuntimeException(); }
    public boolean canActivatePrayerHook(int id) { throw new RuntimeException(); }
    /**
     * Public and not declared in PController, so callers need an RFDFinalBattlePC reference to
     * reach it.
     */
    public void chooseNextMonsterId() { throw new RuntimeException(); }
}
