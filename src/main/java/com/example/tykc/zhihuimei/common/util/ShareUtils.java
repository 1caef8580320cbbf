package com.example.tykc.zhihuimei.common.util;

/**
 * 分享工具类
 */
public class ShareUtils {
}
