/*
 * Implements PScript for a player's bonds, with map-based load and save and the virtual-currency
 * lookup and change that PScript declares, taking a currency name and an amount. Three long totals
 * are held through accessor pairs: the pouch, the total purchased and the total redeemed.
 * sendPouch and sendPouchCounts push the pouch to the player.
 */
package com.syrorel.osrs.model.player;

import java.util.Map;

public class Bonds implements PScript {

    public Bonds(Player player) {
        throw new RuntimeException();
    }

    @Override
    public void load(Map<String, Object> data) {
        throw new RuntimeException();
    }

    @Override
    public boolean save(Map<String, Object> data) {
        throw new RuntimeException();
    }

    @Override
    public int getVirtualCurrency(String currencyName) {
        throw new RuntimeException();
    }

    @Override
    public void changeVirtualCurrency(String currencyName, int amount) {
        throw new RuntimeException();
    }

    public void sendPouch() {
        throw new RuntimeException();
    }

    public void sendPouchCounts() {
        throw new RuntimeException();
    }

    public long getPouch() {
        throw new RuntimeException();
    }

    public void setPouch(long pouch) {
        throw new RuntimeException();
    }

    public long getTotalPurchased() {
        throw new RuntimeException();
    }

    public void setTotalPurchased(long totalPurchased) {
        throw new RuntimeException();
    }

    public long getTotalRedeemed() {
        throw new RuntimeException();
    }

    public void setTotalRedeemed(long totalRedeemed) {
        throw new RuntimeException();
    }
}
