// Replacement for OkGo's com.lzy.okgo.cookie.store.CookieStore (not served). The app only keeps
// a field of this type (bean.MyCookieStore) and calls nothing on it, so the interface is empty.
package com.lzy.okgo.cookie.store;

public interface CookieStore {
}
