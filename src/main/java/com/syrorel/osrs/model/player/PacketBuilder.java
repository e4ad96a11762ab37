package com.syrorel.osrs.model.player;

/**
 * Builds the body of a widget packet.
 */
public class PacketBuilder {

	public PacketBuilder skipToChild(int childId, int child) {
		throw new UnsupportedOperationException();
	}

	public PacketBuilder getResult() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Describes a widget to show.
	 */
	public static class WidgetBuilder {

		public static PacketBuilder createInterfaceType(boolean clear, int widgetId) {
			throw new UnsupportedOperationException();
		}

		public static PacketBuilder createInterfaceType(boolean clear, int widgetId, int childId, int unknown) {
			throw new UnsupportedOperationException();
		}

		public static WidgetBuilder getSize(int size) {
			throw new UnsupportedOperationException();
		}

		public WidgetBuilder setPosition(int a, int b, int c, int d, int flags) {
			throw new UnsupportedOperationException();
		}

		public WidgetBuilder setText(String text) {
			throw new UnsupportedOperationException();
		}

		public WidgetBuilder setHoverText(String[] hoverText) {
			throw new UnsupportedOperationException();
		}

		public PacketBuilder show(int widgetId) {
			throw new UnsupportedOperationException();
		}

		public PacketBuilder build() {
			throw new UnsupportedOperationException();
		}
	}
}
