package com.syrorel.osrs.net;

import com.syrorel.nio.Session;
import com.syrorel.relay.request.PlayerLoginRequest;
import com.syrorel.setting.SqlField;

import java.util.Map;

/**
 * Represents the session of a client that is in the process of logging in, but
 * is not yet logged into the game world.
 */
public class LoginSession extends ServerSession {
	
	public void setLoginLength(int loginLength) {
		throw new RuntimeException();
	}
	
	public String getLoginUsername() {
		throw new RuntimeException();
	}
	
	public String getUsername() {
		throw new RuntimeException();
	}
	
	public void setUsername(String string) {
		throw new RuntimeException();
	}
	
	public String getPassword() {
		throw new RuntimeException();
	}
	
	public void setPassword(String string) {
		throw new RuntimeException();
	}
	
	public int getLoginLength() {
		throw new RuntimeException();
	}
	
	public int getUserId() {
		throw new RuntimeException();
	}
	
	/**
	 * Values are typed Object, so each read needs a cast to the type the caller expects.
	 */
	public Map<String, Object> getFile() {
		throw new RuntimeException();
	}
	
	public void setFile(Map<String, Object> file) {
		throw new RuntimeException();
	}
	
	public Map<SqlField, String> getSql() {
		throw new RuntimeException();
	}
	
	public void setSql(Map<SqlField, String> sql) {
		throw new RuntimeException();
	}
	
	public PlayerLoginRequest getRequest() {
		throw new RuntimeException();
	}
	
	public void setRequest(PlayerLoginRequest request) {
		throw new RuntimeException();
	}
	
	public boolean getSentErrorCode() {
		throw new RuntimeException();
	}
	
	public void setSentErrorCode(boolean sentErrorCode) {
		throw new RuntimeException();
	}
	
	public State getState() {
		throw new RuntimeException();
	}
	
	public void setState(State state) {
		throw new RuntimeException();
	}
	
	public enum State {
		;
	}
	
	/**
	 * This LoginSession is standard.
	 */
	public static final int TYPE_STANDARD = 16;
	
	/**
	 * This LoginSession is a reconnection.
	 */
	public static final int TYPE_RECONNECTION = 18;
	
	/**
	 * Status codes sent to the client.
	 */
	public static final int STATUS_INVALID_CREDENTIALS = 3, 
			STATUS_ACCOUNT_DISABLED = 4,
			STATUS_LOGGED_IN = 5, 
			STATUS_GAME_UPDATED = 6, 
			STATUS_WORLD_FULL = 7,
			STATUS_LOGIN_LIMIT = 9,
			STATUS_BAD_SESSION_ID = 10,
			STATUS_SERVER_UPDATING = 14,
			STATUS_NO_LOGINSERVER_REPLY = 23, 
			STATUS_PROFILE_LOAD_ERROR = 24, 
			STATUS_SERVICE_UNAVAILABLE = 27,
			STATUS_ACCOUNT_INACCESSIBLE = 37, 
			STATUS_CLOSED_BETA = 19;
	
	/**
	 * Public, static and not final, so any class can replace the array or change its elements.
	 */
	public static String[] STATUS_NAMES;
	
	/**
	 * Constructs a LoginSession.
	 * @param session The session that was being used before this login attempt.
	 */
	public LoginSession(ServerSession session) {
		// The cast selects ServerSession(Session) over ServerSession(ServerSession). A bare null
		// would match both constructors and not compile.
		super((Session) null);
		throw new RuntimeException();
	}
}
