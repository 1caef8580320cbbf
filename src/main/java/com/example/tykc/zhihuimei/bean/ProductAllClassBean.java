package com.example.tykc.zhihuimei.bean;

/**
 * 产品套系类型返回的实体类
 */

public class ProductAllClassBean {
}
