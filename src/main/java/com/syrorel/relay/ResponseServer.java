package com.syrorel.relay;

import com.syrorel.nio.Session;
import com.syrorel.nio.SessionHandler;
import com.syrorel.rs.Clan;
import com.syrorel.rs.GrandExchangeUser;
import com.syrorel.setting.Settings;

import java.util.Map;

public class ResponseServer implements Runnable, SessionHandler {
	
	public static final boolean DEBUG = false;
	
	public static final int PRINT_STATS = 4 * 60 * 60000;

	public static final boolean COUNT_VOTED_BY_REGISTRATION_IP = true;
	
	public Map<Integer, GrandExchangeUser> grandExchange;

	public ResponseServer(String remoteAddress, int port) {
		throw new RuntimeException();
	}

	@Override
	public void run() {
		throw new RuntimeException();
	}

	@Override
	public void accept(Session session) {
		throw new RuntimeException();
	}

	@Override
	public void read(Session session, byte[] input) {
		throw new RuntimeException();
	}

	@Override
	public void exception(Session session, Exception exception) {
		throw new RuntimeException();
	}

	@Override
	public void closed(Session session) {
		throw new RuntimeException();
	}
	
	public void encodeClanUpdate(Clan clan) {
		throw new RuntimeException();
	}
	
	public void saveGrandExchangeUser(GrandExchangeUser user) {
		throw new RuntimeException();
	}
	
	public void replaceGrandExchangeItems(int itemFromId, int itemToId) {
		throw new RuntimeException();
	}
	
	public void reduceGrandExchangeCoins(double gePercentageFee) {
		throw new RuntimeException();
	}
	
	public void printStats() {
		throw new RuntimeException();
	}
	
	public static ResponseServer getInstance() {
		throw new RuntimeException();
	}
	
	public static void init(Settings settings) {
		throw new RuntimeException();
	}

	public static void main(String[] args) {
		throw new RuntimeException();
	}
	
}
