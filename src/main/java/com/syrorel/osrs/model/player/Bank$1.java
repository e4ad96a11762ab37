package com.syrorel.osrs.model.player;

import com.syrorel.osrs.io.ValueEnteredEvent;

/**
 * An anonymous IntegerEvent declared inside Bank. execute is its one override.
 * It withdraws or deposits the amount typed for the X option.
 */
class Bank$1 extends ValueEnteredEvent.IntegerEvent {

		private final Player player;
		private final boolean deposit;
		private final int itemId;
		private final int slot;

		/**
		 * @param slot The slot of the bank as the client sees it, or of the inventory to deposit from.
		 */
		Bank$1(Player player, boolean deposit, int itemId, int slot) {
			this.player = player;
			this.deposit = deposit;
			this.itemId = itemId;
			this.slot = slot;
		}

		@Override
		public void execute(int value) {
			final Bank bank = player.getWidgetManager().getBank();
			if (deposit) {
				bank.deposit(player.getWidgetManager().getInventory(), itemId, slot, value);
			} else {
				bank.withdraw(itemId, bank.getRealSlot(slot), value);
			}
		}
	}
