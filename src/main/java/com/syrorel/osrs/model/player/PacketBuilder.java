package com.syrorel.osrs.model.player;

import com.syrorel.io.Stream;

/**
 * Builds the body of a widget packet: what a child of a widget shows (another widget, or nothing
 * when its size is 0), its text, hover texts and position.
 */
public class PacketBuilder {

	/**
	 * The text of a child that shows nothing.
	 */
	public static final String EMPTY = "65535";

	/**
	 * A size of 0 makes apply give EMPTY whatever widget or text is set. The default is 1.
	 */
	private int size = 1;
	/**
	 * -1 means no widget in apply, and as a short it goes out as 65535.
	 */
	private int widgetId = -1;
	private int widgetChild = -1;
	private boolean clear;
	private String text;
	private String[] hoverText = new String[0];
	private final int[] position = new int[5];

	/**
	 * The child of the widget shown at which the client starts it.
	 */
	public PacketBuilder skipToChild(int childId, int child) {
		widgetChild = child;
		return this;
	}

	public PacketBuilder getResult() {
		return this;
	}

	/**
	 * What the child holds once this is sent: the id of the widget it shows (followed by ':' and
	 * the child it starts at), its text, or EMPTY; else what it held.
	 */
	public String apply(String current) {
		// Size 0 wins over both the widget and the text.
		if (size == 0) {
			return EMPTY;
		}
		if (widgetId != -1) {
			// For example, widget 149 at child 0 gives "149:0", and with no child it gives "149".
			return widgetChild == -1 ? Integer.toString(widgetId) : widgetId + ":" + widgetChild;
		}
		// With neither a widget nor a text set, the child keeps what it held.
		return text != null ? text : current;
	}

	/**
	 * Byte size, short widget shown (65535 none), short its child (65535 none), byte clear, byte 1
	 * and a string if it sets a text (else 0), byte count of hover texts and each, then five shorts
	 * of position.
	 */
	public void write(Stream out) {
		// The order of fields is the packet's layout, so a reader must take them in exactly this
		// order.
		out.writeByte(size).writeShort(widgetId).writeShort(widgetChild).writeByte(clear ? 1 : 0);
		out.writeByte(text == null ? 0 : 1);
		if (text != null) {
			out.writeString(text);
		}
		out.writeByte(hoverText.length);
		for (String hover : hoverText) {
			out.writeString(hover);
		}
		// Five shorts are always written, all zero when setPosition was never called.
		for (int value : position) {
			out.writeShort(value);
		}
	}

	/**
	 * Describes a widget to show.
	 */
	public static class WidgetBuilder {

		private final PacketBuilder packet = new PacketBuilder();

		public static PacketBuilder createInterfaceType(boolean clear, int widgetId) {
			return createInterfaceType(clear, widgetId, -1, 0);
		}

		public static PacketBuilder createInterfaceType(boolean clear, int widgetId, int childId, int unknown) {
			final PacketBuilder packet = new PacketBuilder();
			packet.clear = clear;
			packet.widgetId = widgetId;
			packet.widgetChild = childId;
			return packet;
		}

		/**
		 * Size 0 here makes the child show nothing, whatever is set after.
		 */
		public static WidgetBuilder getSize(int size) {
			final WidgetBuilder builder = new WidgetBuilder();
			builder.packet.size = size;
			return builder;
		}

		public WidgetBuilder setPosition(int a, int b, int c, int d, int flags) {
			// This copies into the packet's own five-slot array, which is never replaced.
			System.arraycopy(new int[] { a, b, c, d, flags }, 0, packet.position, 0, 5);
			return this;
		}

		public WidgetBuilder setText(String text) {
			packet.text = text;
			return this;
		}

		public WidgetBuilder setHoverText(String[] hoverText) {
			// The caller's array is kept as it is, and write sends its length as one byte.
			packet.hoverText = hoverText;
			return this;
		}

		public PacketBuilder show(int widgetId) {
			packet.widgetId = widgetId;
			return packet;
		}

		/**
		 * Each call returns the same packet, so later setters change results already taken.
		 */
		public PacketBuilder build() {
			return packet;
		}
	}
}
