/*
 * Empty Serializable marker type with no fields or methods.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;

public class Evaluate implements Serializable {
}
