package com.syrorel.setting;

/**
 * The columns of the accounts table that a login returns.
 */
public enum SqlField {
	/**
	 * These strings must match the column names of the accounts table.
	 */
	USER_ID("id"),
	PASSWORD("password"),
	RANK("player_rank"),
	DISABLED("disabled");

	private final String column;

	SqlField(String column) {
		this.column = column;
	}

	public String getColumn() {
		return column;
	}
}
