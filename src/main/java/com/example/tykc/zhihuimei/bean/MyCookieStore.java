/*
 * Shares one mutable cookie store and session id process-wide; both start null.
 */
package com.example.tykc.zhihuimei.bean;

import com.lzy.okgo.cookie.store.CookieStore;

/**
 * sessionId
 */
public class MyCookieStore {

	public static CookieStore cookieStore = null;
	public static String SESSIONID = null;

}
