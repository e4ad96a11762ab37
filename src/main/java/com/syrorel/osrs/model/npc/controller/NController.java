/*
 * A Controller subclass that overrides two of the hooks it inherits from Controller: the per-tick
 * hook and the hook that is given an Entity.
 */
package com.syrorel.osrs.model.npc.controller;

import com.syrorel.osrs.model.Controller;
import com.syrorel.osrs.model.Entity;

public class NController extends Controller {

    public NController() {
        throw new RuntimeException();
    }

    @Override
    public void tickHook() {
        throw new RuntimeException();
    }

    @Override
    public void setEntityHook(Entity entity) {
        throw new RuntimeException();
    }
}
