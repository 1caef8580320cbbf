/*
 * Mutable pair of login name (the phone number) and password, with a getter and setter for each.
 * Because it is Serializable, it can travel in an Intent or Bundle.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;

/**
 * 用户名（手机号）与密码
 */
public class UsernameBean implements Serializable {
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
