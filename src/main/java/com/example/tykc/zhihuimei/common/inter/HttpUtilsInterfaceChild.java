/*
 * Adds a file success result and a completion hook with message and exception.
 */
package com.example.tykc.zhihuimei.common.inter;

import java.io.File;

public interface HttpUtilsInterfaceChild extends HttpUtilsInterface {
       void onSuccess(File file);
       void onAfter(String msg, Exception e);
}
