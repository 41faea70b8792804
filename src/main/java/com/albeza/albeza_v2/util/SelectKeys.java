/*
 * Holds string constants used as keys and tags, plus one integer limit; there are no methods or
 * state.
 */
package com.albeza.albeza_v2.util;

/**
 * key常量
 */

public class SelectKeys{
    public static final String EMPTY = "";
    public static final String ADD_PROVINCE_TAG = "add_province";
    public static final String ADD_ALL_TAG = "add_all";
    public static final String SELECT_KEY_TAG = "select_key";
    public static final String SELECT_TITLE_TAG = "select_title";
    public static final String SELECT_BY_SYSKEY_INFO_TAG = "selectBySyskeyInfo";
    public static final int MAX_COUNT = 100;
}
