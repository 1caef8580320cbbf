/*
 * Builds the parameter maps for APIService calls and returns the prepared Calls without running
 * them. Most methods read the stored uid and token from ConfigUtils and add their own fields. They
 * then replace the map with EncryptionJson's one-entry "apidata" map and hand it to the shared
 * service. getCustomerList and getStaffTodPer forward the caller's map unchanged. Methods wrapped
 * in try return null when any step throws, such as reading the stored token, so callers must
 * null-check before executing.
 */
package com.example.tykc.zhihuimei.common.Interface;

import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.bean.CustomerBean;
import com.example.tykc.zhihuimei.bean.EanrlyParamsBean;
import com.example.tykc.zhihuimei.bean.LoginBean;
import com.example.tykc.zhihuimei.bean.LoginDeBean;
import com.example.tykc.zhihuimei.bean.MessageBean;
import com.example.tykc.zhihuimei.bean.StaffTodayPerBean;
import com.example.tykc.zhihuimei.common.Config;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class InterfaceUtil {

    /**
     * Created once, when the class initializes, from Config's Retrofit instance; every method
     * shares it.
     */
    private static APIService service = Config.getRetofit().create(APIService.class);

    /**
     * 登录
     *
     * @param username
     * @param paw
     * @param type
     * @return
     */
    public static Call<LoginBean> getLoginBean(String username, String paw, String type) {
        // HashMap keeps no insertion order, so the JSON key order follows hash iteration, not the
        // order of these puts.
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("password", paw);
        map.put("device", "Android");
        map.put("type", type);

        // There is no try here: if encryption hits a caught error, the map is empty and the login
        // form goes out with no fields.
        map = EncryptionJson.getInstance().getEncryptionJson(map);

        Call<LoginBean> call = service.getLogin(map);
        return call;
    }

    /**
     * 获取顾客列表
     *
     * @param map
     * @return
     */
    public static Call<CustomerBean> getCustomerList(Map<String, String> map) {

        // The map is sent as given, with no encryption applied in this method.
        Call<CustomerBean> call = service.getCustomer(map);

        return call;
    }

    /**
     * 获取通知
     *
     * @param type
     * @return
     */
    public static Call<MessageBean> getMessage(int type) {
        Call<MessageBean> call = null;
        try {
            Map<String, String> map = new HashMap<>();
            // getToken throws on failure, and the catch then leaves call null.
            map.put("uid", ConfigUtils.getUID());
            map.put("token", ConfigUtils.getToken());
            map.put("type", String.valueOf(type));
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            call = service.getMessage(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return call;
    }


    /**
     * 获取美容师日提成日基数等
     *
     * @param map
     * @return
     */
    public static Call<StaffTodayPerBean> getStaffTodPer(Map<String, String> map) {

        Call<StaffTodayPerBean> call = service.getStaffTodPer(map);

        return call;
    }


    /**
     * 获取设备预警参数
     *
     */
    public static Call<EanrlyParamsBean> getDeviceParams(String deviceId) {
        Call<EanrlyParamsBean> call = null;
        Map<String, String> map = new HashMap<>();
        try {
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("e_id", deviceId);
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            call = service.getDeviceParams(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return call;
    }


    /**
     * 监测重复登录
     *
     */
    public static Call<LoginDeBean> getLoginDe(String token, String access_token) {
        Call<LoginDeBean> call = null;
        Map<String, String> map = new HashMap<>();
        try {
            map.put("uid", ConfigUtils.getUID());
            // Uses the tokens passed in rather than the stored ones; only uid is read from
            // storage.
            map.put("token", token);
            map.put("access_token", access_token);
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            call = service.getLoginDe(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return call;
    }


    /**
     * 分级打分
     * @param time
     * @param money
     * @return
     */
    public static Call<BaseEntry> onSaveType(String time, String money) {
        Call<BaseEntry> call = null;
        Map<String, String> map = new HashMap<>();
        try {
            map.put("uid",ConfigUtils.getUID());
             map.put("token",ConfigUtils.getToken());
            map.put("customerTime",time);
            map.put("customerMoney",money);
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            call = service.onSaveCusType(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return call;
    }
}
