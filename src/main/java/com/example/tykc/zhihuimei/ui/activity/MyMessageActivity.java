/*
 * Screen for saved articles and videos, loaded through ProgressActivity's getChild* hooks from the
 * usersclist URL with encrypted uid and token. init adds the two tab titles. setContent logs the
 * raw JSON, writes it to a cache file named shoucang and parses it into mCollectionBean.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.ArticlesBean;
import com.example.tykc.zhihuimei.bean.CollectionBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMessageActivity extends ProgressActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Titles are added in init. Position 0 is the saved-articles tab and position 1 the
     * saved-videos tab.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private CollectionBean mCollectionBean;


    private ArrayList<ArticlesBean> alticlesList = new ArrayList<>();
    private ArrayList<ArticlesBean> videoList = new ArrayList<>();


    @Override
    protected void init() {
        mTitles.add("收藏文章");
        mTitles.add("收藏视频");
    }


    @Override
    public void initTitle() {

    }


    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_my_message;
    }


    @Override
    protected Context getChildContext() {
        return this;
    }

    @Override
    protected String getChildCache() {
        return null;
    }

    @Override
    protected Map<String, String> getChildParams() {
        // Stays null if getEncryptionJson3 throws, because the exception is caught and null is
        // returned.
        Map<String, String> encryptionJson3 = null;
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            encryptionJson3 = EncryptionJson.getInstance().getEncryptionJson3(params);
        } catch (Exception e) {

        }

        return encryptionJson3;
    }

    @Override
    public String getChildUrl() {
        return "https://api.example/Zhmapi/User/usersclist";
    }

    @Override
    public void setContent(String json) {
        Log.e("收藏：", json);
        // getCacheDir is app-private storage that the system may clear when space runs low.
        // FileOutputStream without an append flag truncates the file, so each response replaces
        // the previous one.
        File file = new File(getCacheDir(), "shoucang");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            fos.write(json.getBytes());
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Parsing runs after the write attempt whether or not it succeeded, because both exception
        // types are caught above.
        mCollectionBean = ZHMApplication.getGson().fromJson(json, CollectionBean.class);
    }

}
