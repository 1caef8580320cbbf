package com.example.tykc.zhihuimei.common.util;

/**
 * Result codes for local request handling: success, connection failure, parse failure, or anything
 * else.
 */
public enum LocalRetCode
{
    ERR_OK,			//成功
    ERR_HTTP,			//链接出错
    ERR_JSON,		//解析数据出错
    ERR_OTHER              //其他错误
}
