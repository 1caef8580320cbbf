/*
 * Retrofit declaration of the app's server endpoints; Retrofit generates the implementation, and
 * each method builds a form-encoded POST whose fields are the entries of the given map. Every path
 * starts with "/", so it resolves from the root of the base URL's host instead of being appended
 * to its path. The methods return Calls that have not run, typed by the named bean class, and the
 * caller executes or enqueues them.
 */
package com.example.tykc.zhihuimei.common.Interface;

import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.bean.CustomerBean;
import com.example.tykc.zhihuimei.bean.EanrlyParamsBean;
import com.example.tykc.zhihuimei.bean.LoginBean;
import com.example.tykc.zhihuimei.bean.LoginDeBean;
import com.example.tykc.zhihuimei.bean.MessageBean;
import com.example.tykc.zhihuimei.bean.StaffTodayPerBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIService {
    //登录
    @FormUrlEncoded
    @POST("/Zhmapi/User/login")
    Call<LoginBean> getLogin(
            @FieldMap Map<String, String> map);

    //获取顾客列表
    @FormUrlEncoded
    @POST("/Zhmapi/Work/getcustomerlist")
    Call<CustomerBean> getCustomer(
            @FieldMap Map<String, String> map);

    //获取通知消息
    @FormUrlEncoded
    @POST("/Zhmapi//inbox/inbox")
    Call<MessageBean> getMessage(@FieldMap Map<String, String> map);

    //获取美容师日提成日基数等
    @FormUrlEncoded
    @POST("/Zhmapi/StaffInfo/info")
    Call<StaffTodayPerBean> getStaffTodPer(@FieldMap Map<String, String> map);


    //获取设备预警参数
    @FormUrlEncoded
    @POST("/Zhmapi/Shopservice/early_warning")
    Call<EanrlyParamsBean> getDeviceParams(@FieldMap Map<String, String> map);

    //监测 重复登录
    @FormUrlEncoded
    @POST("/Zhmapi/User/login_repeat")
    Call<LoginDeBean> getLoginDe(@FieldMap Map<String, String> map);


    //分级打分
    @FormUrlEncoded
    @POST("/Zhmapi/Information/descending")
    Call<BaseEntry> onSaveCusType(@FieldMap Map<String, String> map);
}
