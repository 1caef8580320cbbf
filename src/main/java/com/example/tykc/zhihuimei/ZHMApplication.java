/*
 * Holds process-wide state for the app: onCreate stores the singleton and application context,
 * creates a shared Gson, and sets up logging, the OkGo HTTP client and push. Static accessors let
 * callers read or replace login data, a bitmap map and a shared cart list. Province, city and
 * county data is requested only while the province list is empty. getCityData stores the caller's
 * Handler and either answers at once or starts loadCityData. That request's success callback
 * rebuilds three index-aligned lists in setCityData and then sends message 100, after which
 * callers read the lists through the instance getters.
 */
package com.example.tykc.zhihuimei;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.example.tykc.zhihuimei.bean.AddressLinkBean;
import com.example.tykc.zhihuimei.bean.CartBean;
import com.example.tykc.zhihuimei.bean.LoginBean;
import com.example.tykc.zhihuimei.common.Config;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;
import okhttp3.OkHttpClient;

/**
 * 应用入口：全局 Context、Gson、登录信息，OkGo / Logger / 极光推送初始化，省市区数据
 */
public class ZHMApplication extends Application {

    /**
     * Holds the application context, not an Activity, so keeping it in a static field does not
     * hold a screen in memory.
     */
    public static Context mContext;
    /**
     * Set in onCreate; getCityData dereferences it, so it can only be called after the Application
     * has been created.
     */
    private static ZHMApplication instance;
    private static Gson gson;

    /**
     * Replaced as a whole by setLoginBean and stays null until a caller sets it.
     */
    private static LoginBean.DataEntity loginBean;
    private static LoginBean.DataEntity.UserinfoEntity userBean;
    private static Map<String, Bitmap> imageBitmap;
    /**
     * The reference is final, so this one list lasts for the whole process and callers change its
     * contents rather than replacing it.
     */
    private static final List<CartBean> cartList = new ArrayList<>();

    //省市区三级联动数据
    private List<AddressLinkBean.DataEntity> options1Items = new ArrayList<>();
    /**
     * Indexed by province position in options1Items; setCityData replaces this list with a new one
     * rather than changing it in place.
     */
    private List<List<AddressLinkBean.DataEntity.CityEntity>> options2Items = new ArrayList<>();
    private List<List<List<AddressLinkBean.DataEntity.CityEntity.County>>> options3Items = new ArrayList<>();
    /**
     * Stops a second request while one is in flight; it is reset on success, on error and when an
     * exception is thrown while sending.
     */
    private boolean cityLoading;
    //省市区数据准备好后收到 100 消息的 Handler
    private Handler mHandler;

    @Override
    public void onCreate() {
        // instance and mContext are assigned before anything else so that later static calls can
        // rely on them.
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        gson = new Gson();

        Logger.addLogAdapter(new AndroidLogAdapter());

        // Connecting may take up to 15 seconds, and reading and writing up to 30 seconds each.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // OkGo is given this client in place of its default one, so its requests use these
        // timeouts.
        OkGo.getInstance().init(this).setOkHttpClient(client);

        // Push debug output is switched on, then the push SDK is initialised with this
        // Application.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    public static Context getContext() {
        return mContext;
    }

    public static Gson getGson() {
        // Creates a Gson on first use if this is called before onCreate has run.
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static LoginBean.DataEntity getLoginBean() {
        return loginBean;
    }

    public static void setLoginBean(LoginBean.DataEntity bean) {
        loginBean = bean;
    }

    public static void setUserBean(LoginBean.DataEntity.UserinfoEntity bean) {
        userBean = bean;
    }

    public static Map<String, Bitmap> getImageBitmap() {
        return imageBitmap;
    }

    public static void setImageBitmap(Map<String, Bitmap> bitmap) {
        imageBitmap = bitmap;
    }

    /**
     * 进货单（加入进货单的商品）
     */
    public static List<CartBean> getCartList() {
        // Returns the live list, so items one caller adds are visible to every other caller.
        return cartList;
    }

    /**
     * Writes the same field that getCityData writes, so the most recently set handler receives
     * message 100 when a load completes.
     */
    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public List<AddressLinkBean.DataEntity> getOptions1Items() {
        return options1Items;
    }

    public List<List<AddressLinkBean.DataEntity.CityEntity>> getOptions2Items() {
        return options2Items;
    }

    public List<List<List<AddressLinkBean.DataEntity.CityEntity.County>>> getOptions3Items() {
        return options3Items;
    }

    /**
     * 获取省市区数据：数据已有时立即给 handler 发 100，否则请求完成后再发
     */
    public static void getCityData(Handler handler) {
        // mHandler is overwritten first, so a load that is already in flight will notify this
        // newest handler, not the one that started it.
        instance.mHandler = handler;
        // A non-empty province list means the data is already parsed, so the reply is sent at once
        // and no request is made.
        if (!instance.options1Items.isEmpty()) {
            handler.sendEmptyMessage(100);
        } else {
            instance.loadCityData();
        }
    }

    private void loadCityData() {
        // A second call while a request is pending just returns; getCityData has already stored
        // its handler in mHandler.
        if (cityLoading) {
            return;
        }
        cityLoading = true;
        try {
            Map<String, Object> params = new HashMap<>();
            // The token and uid come from ConfigUtils, and the map is passed through
            // EncryptionJson.getEncryptionJson3 before being posted to Config.ADDRESS.
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(mContext, Config.ADDRESS, EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    // Cleared before parsing, so a later call can retry even when this response is
                    // rejected.
                    cityLoading = false;
                    AddressLinkBean bean = getGson().fromJson(result, AddressLinkBean.class);
                    // Only a response whose code equals LIST_SUCCESS and whose data is non-null
                    // replaces the lists; otherwise no message reaches the handler.
                    if (bean != null && "LIST_SUCCESS".equals(bean.getCode()) && bean.getData() != null) {
                        setCityData(bean.getData());
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(100);
                        }
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    // An error is only logged; the lists stay empty, so the next getCityData call
                    // requests the data again.
                    cityLoading = false;
                    Logger.e(errorMsg);
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building or sending the request, so the guard does
            // not stay set.
            cityLoading = false;
            e.printStackTrace();
        }
    }

    /**
     * 三个列表按下标对应：options2Items.get(p) 是省 p 的城市，options3Items.get(p).get(c) 是城市 c 的区；
     * 没有区的城市放一个名称为空的区，第三级总有一项
     */
    private void setCityData(List<AddressLinkBean.DataEntity> data) {
        // The lists are built locally and assigned only at the end, so the getters never return a
        // half-filled set.
        List<List<AddressLinkBean.DataEntity.CityEntity>> cities = new ArrayList<>();
        List<List<List<AddressLinkBean.DataEntity.CityEntity.County>>> counties = new ArrayList<>();
        for (AddressLinkBean.DataEntity province : data) {
            List<AddressLinkBean.DataEntity.CityEntity> cityList = new ArrayList<>();
            List<List<AddressLinkBean.DataEntity.CityEntity.County>> provinceAreaList = new ArrayList<>();
            // A province whose city list is null gets empty lists at both lower levels, which
            // keeps its index aligned. For example, three provinces where the second has null
            // cities give cities of the form [[…], [], […]].
            if (province.getCity() != null) {
                for (AddressLinkBean.DataEntity.CityEntity city : province.getCity()) {
                    cityList.add(city);
                    List<AddressLinkBean.DataEntity.CityEntity.County> cityAreaList = new ArrayList<>();
                    if (city.getCounty() != null && city.getCounty().size() != 0) {
                        cityAreaList.addAll(city.getCounty());
                    } else {
                        // Adds a placeholder county with an empty name, so a picker's third column
                        // has one entry even for a city with no counties.
                        AddressLinkBean.DataEntity.CityEntity.County county = new AddressLinkBean.DataEntity.CityEntity.County();
                        county.setName("");
                        cityAreaList.add(county);
                    }
                    provinceAreaList.add(cityAreaList);
                }
            }
            cities.add(cityList);
            counties.add(provinceAreaList);
        }
        // data itself becomes options1Items; the list is not copied.
        options1Items = data;
        options2Items = cities;
        options3Items = counties;
    }
}
