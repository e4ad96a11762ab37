package com.syrorel.osrs.net;

import com.syrorel.relay.request.PlayerLoginRequest;
import com.syrorel.setting.SqlField;

import java.util.Map;

/**
 * Represents the session of a client that is in the process of logging in, but
 * is not yet logged into the game world.
 */
public class LoginSession extends ServerSession {

	private int loginType;
	private int loginLength;
	private String username;
	private String password;
	private Map<String, Object> file;
	private Map<SqlField, String> sql;
	private PlayerLoginRequest request;
	private boolean sentErrorCode;
	private State state = State.HEADER;

	/**
	 * TYPE_STANDARD or TYPE_RECONNECTION.
	 */
	public int getLoginType() {
		return loginType;
	}

	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}
	
	public void setLoginLength(int loginLength) {
		this.loginLength = loginLength;
	}
	
	public String getLoginUsername() {
		throw new RuntimeException();
	}
	
	public String getUsername() {
		return username;
	}
	
	public void setUsername(String username) {
		this.username = username;
	}
	
	public String getPassword() {
		return password;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}
	
	public int getLoginLength() {
		return loginLength;
	}
	
	public int getUserId() {
		return Integer.parseInt(sql.get(SqlField.USER_ID));
	}
	
	/**
	 * Values are typed Object, so each read needs a cast to the type the caller expects.
	 */
	public Map<String, Object> getFile() {
		return file;
	}
	
	public void setFile(Map<String, Object> file) {
		this.file = file;
	}
	
	public Map<SqlField, String> getSql() {
		return sql;
	}
	
	public void setSql(Map<SqlField, String> sql) {
		this.sql = sql;
	}
	
	public PlayerLoginRequest getRequest() {
		return request;
	}
	
	public void setRequest(PlayerLoginRequest request) {
		this.request = request;
	}
	
	public boolean getSentErrorCode() {
		return sentErrorCode;
	}
	
	public void setSentErrorCode(boolean sentErrorCode) {
		this.sentErrorCode = sentErrorCode;
	}
	
	public State getState() {
		return state;
	}
	
	public void setState(State state) {
		this.state = state;
	}
	
	public enum State {
		HEADER, BLOCK, RELAY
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
	 * The status sent to the client whose login succeeded.
	 */
	public static final int STATUS_SUCCESS = 2;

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
		super(session);
	}
}
