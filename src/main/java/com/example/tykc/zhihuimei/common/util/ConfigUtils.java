/*
 * Static accessors for login and profile values kept in SharedPreferences through SPUtil and the
 * application context. Token, access token, username and password are stored DES-encrypted with
 * DesUtils under one fixed key string. Each of their getters decrypts and each putter encrypts, so
 * reads and writes must use the same key. Uid, head image, staff name and level values are stored
 * as plain strings or ints. The encrypted accessors declare Exception, which callers such as
 * InterfaceUtil catch.
 */
package com.example.tykc.zhihuimei.common.util;

import com.example.tykc.zhihuimei.ZHMApplication;
import com.google.gson.Gson;

/**
 * SP存储 用来存放比较重要的值 如token uid username password
 */

public class ConfigUtils {



    //获取Token
    public static String getToken() throws Exception {
        String strData = SPUtil.getString(ZHMApplication.getContext(), "private_token", "");
        DesUtils des = DesUtils.getInstance("ENCRYPTION_KEY_PLACEHOLDER");
        return des.decrypt(strData);
    }

    //获取AccessToken
    public static String getAccessToken() throws Exception {
        String strData = SPUtil.getString(ZHMApplication.getContext(), "private_access_token", "");
        DesUtils des = DesUtils.getInstance("ENCRYPTION_KEY_PLACEHOLDER");
        return des.decrypt(strData);
    }

    //保存Token
    public static void putToken(String str) throws Exception {
        DesUtils des = DesUtils.getInstance("ENCRYPTION_KEY_PLACEHOLDER");
        String userInfoStr = des.encrypt(str);
        SPUtil.putString(ZHMApplication.getContext(), "private_token", userInfoStr);
    }

    //保存Access_Token
    public static void putAccessToken(String str) throws Exception {
        DesUtils des = DesUtils.getInstance("ENCRYPTION_KEY_PLACEHOLDER");
        String userInfoStr = des.encrypt(str);
        SPUtil.putString(ZHMApplication.getContext(), "private_access_token", userInfoStr);
    }

    //获取uid
    public static String getUID() {
        // The uid is stored unencrypted, unlike the token.
        return SPUtil.getString(ZHMApplication.getContext(), "uid", "");
    }

    public static void putUID(String str) {
        SPUtil.putString(ZHMApplication.getContext(), "uid", str);
    }

    /**
     * 获取用户名
     *
     * @return
     * @throws Exception
     */
    public static String getUsername() throws Exception {
        String userName = SPUtil.getString(ZHMApplication.getContext(), "username", "");
        DesUtils des = DesUtils.getInstance("ENCRYPTION_KEY_PLACEHOLDER");
        String username = des.decrypt(userName);
        return username;
    }

    /**
     * 获取密码
     *
     * @return
     * @throws Exception
     */
    public static String getPassword() throws Exception {
        String pd = SPUtil.getString(ZHMApplication.getContext(), "password", "");
        DesUtils des = DesUtils.getInstance("ENCRYPTION_KEY_PLACEHOLDER");
        String passWord = des.decrypt(pd);
        return passWord;
    }


    /**
     * 保存用户名
     *
     * @param name
     * @throws Exception
     */
    public static void putUsername(String name) throws Exception {
        DesUtils des = DesUtils.getInstance("ENCRYPTION_KEY_PLACEHOLDER");
        String nameen = des.encrypt(name);
        SPUtil.putString(ZHMApplication.getContext(), "username", nameen);
    }

    /**
     * 保存密码
     *
     * @param pd
     * @throws Exception
     */
    public static void putPassword(String pd) throws Exception {
        DesUtils des = DesUtils.getInstance("ENCRYPTION_KEY_PLACEHOLDER");
        String pden = des.encrypt(pd);
        SPUtil.putString(ZHMApplication.getContext(), "password", pden);
    }

    /**
     * 清空Token
     */
    public static void clearToken() {
        // Writes an empty string instead of removing the key, and leaves the access token, uid and
        // credentials in place.
        SPUtil.putString(ZHMApplication.getContext(), "private_token", "");
    }


    /**
     * 获取包名
     */
    public static String getPath() {
        return ZHMApplication.getContext().getPackageName();
    }

    /**
     * 获取gson对象
     */
    public static Gson getGson() {
        return ZHMApplication.getGson();
    }

    /**
     * 保存等级值
     *
     * @param type
     */
    public static void putTypeGroup(int type) {
        SPUtil.putInt(ZHMApplication.getContext(), "typegroup", type);
    }

    /**
     * 获取等级值
     *
     * @return
     */
    public static int getTypeGroup() {
        // Example: nothing stored gives 4, a stored 0 gives 4 and a stored 2 gives 2. After
        // clearTypeGroup the stored -1 comes back as -1, because only 0 is remapped.
        int nums = SPUtil.getInt(ZHMApplication.getContext(), "typegroup", 4);
        if (nums == 0) {
            nums = 4;
        }
        return nums;
    }


    /**
     * 清空等级值
     */
    public static void clearTypeGroup() {
        // Stores -1, which getTypeGroup passes through unchanged instead of turning it into its
        // default of 4.
        SPUtil.putInt(ZHMApplication.getContext(), "typegroup", -1);
    }

    /**
     * 清空所有sp
     */
    public static void clerarSP() {
        SPUtil.clearAllCache(ZHMApplication.getContext());
    }


    /**
     * 保存头像
     */

    public static void putHeadImg(String url) {
        SPUtil.putString(ZHMApplication.getContext(), "HEAD_IMG_URL", url);

    }

    /**
     * 获取头像
     */
    public static String getHeadImgUrl() {
        return SPUtil.getString(ZHMApplication.getContext(), "HEAD_IMG_URL", "");

    }


    /**
     * 获取未认证时等级
     */

    public static int getNotAuthTypeGroup() {
        // Unlike getTypeGroup, a stored 0 is returned as 0; only a missing value becomes 4.
        return SPUtil.getInt(ZHMApplication.getContext(), "NOT_AUTH_TYPE_GROUP", 4);
    }


    /**
     * 保存未认证时等级
     *
     * @param notAuthTypeGroup
     */
    public static void putNotAuthTypeGroup(int notAuthTypeGroup) {
        SPUtil.putInt(ZHMApplication.getContext(), "NOT_AUTH_TYPE_GROUP", notAuthTypeGroup);
    }

    /**
     * 获取当前时间（秒）
     *
     * @return
     */
    public static String getTime() {
        // Integer division truncates toward whole seconds, so 5999 ms becomes "5".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }


    /**
     * 保存员工名字
     *
     * @param name
     */

    public static void putStaffName(String name) {
        SPUtil.putString(ZHMApplication.getContext(), "STAFF_NAME", name);
    }


    /**
     * 获取员工名
     *
     * @return
     */
    public static String getStaffName() {
        return SPUtil.getString(ZHMApplication.getContext(), "STAFF_NAME", "");
    }


    /**
     * 保存护理前照片地址
     *
     */
    public static void putNursingBefore(String absolutePath) {
        try {
            // The preference key is the decrypted username, so each account keeps its own photo
            // path; if decryption throws, nothing is saved.
            SPUtil.putString(ZHMApplication.getContext(), getUsername(), absolutePath);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取护理前照片地址
     *
     * @return
     */
    public static String getNursingBefore() {
        String strData;
        try {
            // Uses the same per-username key as putNursingBefore, and any failure yields "" just
            // like a missing entry.
            strData = SPUtil.getString(ZHMApplication.getContext(), getUsername(), "");
        } catch (Exception e) {
            e.printStackTrace();
            strData = "";
        }
        return strData;
    }





}
