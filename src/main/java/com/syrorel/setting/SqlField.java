package com.syrorel.setting;

/**
 * The columns of the accounts table that a login returns.
 */
public enum SqlField {
}
