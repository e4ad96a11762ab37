/*
 * Names the logout panel's widget id, copied from WidgetId.LOGOUT.
 */
package com.syrorel.osrs.model.player;

import com.syrorel.osrs.io.cache.WidgetId;

/**
 * The logout panel.
 */
public class LogoutPanel {

	public static int INTERFACE_ID = WidgetId.LOGOUT;
}
