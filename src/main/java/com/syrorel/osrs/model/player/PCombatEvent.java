/*
 * A package-private Event whose execute and stop both throw RuntimeException.
 */
package com.syrorel.osrs.model.player;

import com.syrorel.util.event.Event;

class PCombatEvent extends Event {

    @Override
    public void execute() {
        throw new RuntimeException();
    }

    @Override
    public void stop() {
        throw new RuntimeException();
    }
}
