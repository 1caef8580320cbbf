/*
 * Shows a device-management screen: a banner carousel and a device list filtered by tab (all,
 * normal, abnormal), plus a shop picker for type-group 1 users. Two asynchronous chains fill it.
 * getBanner loads the carousel. The shop lookup (getShopList for group 1, getStaffShop for groups
 * 2 and 3) sets store_id and then loads the list. store_id and currentPage are the shared state
 * that every getEquipmentList call reads; onStart, tab taps and shop picks each send a fresh
 * request. parseJson then picks the response bean and adapter by the user's type group and shows
 * either the list or the empty panel.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.DMAdapter;
import com.example.tykc.zhihuimei.adapter.DeanDMAdapter;
import com.example.tykc.zhihuimei.bean.EquipmentBannerBean;
import com.example.tykc.zhihuimei.bean.EquipmentListBean;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.bean.StaffShopIdBean;
import com.example.tykc.zhihuimei.bean.equipment.DeanEquipmentListBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.PopupWindowUtil;
import com.example.tykc.zhihuimei.view.SuspensionScrollView;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceManageActivity extends BaseActivity implements View.OnClickListener, SuspensionScrollView.OnScrollListener {


    @BindView(R.id.banner)
    com.youth.banner.Banner mBanner;
    @BindView(R.id.tv_shop)
    TextView mTvShop;
    @BindView(R.id.tv_add_device)
    TextView mTvAddDevice;
    @BindView(R.id.tv_abnormal_device)
    TextView mTvAbnormalDevice;
    @BindView(R.id.tv_normal_device)
    TextView mTvNormalDevice;
    @BindView(R.id.tv_all_device)
    TextView mTvAllDevice;
    @BindView(R.id.llayout)
    LinearLayout mLlLayout;
    @BindView(R.id.scroll_view)
    SuspensionScrollView mScrollView;
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.llayout_recommend)
    LinearLayout mLlLayoutRecommend;
    @BindView(R.id.ll_device)
    LinearLayout mLlDevice;
    @BindView(R.id.ll_device_parent)
    LinearLayout mLlDeviceParent;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.rl_abnormal_device)
    RelativeLayout mRlAbnormalDevice;
    @BindView(R.id.view2)
    View mView2;
    @BindView(R.id.rl_normal_device)
    RelativeLayout mRlNormalDevice;
    @BindView(R.id.view3)
    View mView3;
    @BindView(R.id.rl_all_device)
    RelativeLayout mRlAllDevice;
    @BindView(R.id.tv_my)
    TextView mTvmy;
    @BindView(R.id.ll_none)
    LinearLayout mRlNone;
    @BindView(R.id.tv_none)
    TextView mTvNone;

    private PopupWindowUtil popupWindowUtil;
    private PopupWindow mPopupWindow;
    /**
     * Stays null until the shop-list request succeeds; the shop picker in onClick does nothing
     * while it is null.
     */
    private List<FenDianBean.DataEntity> mShopLists;
    private FenDianBean fenDianBean;
    private String shopName;
    /**
     * Store sent with every list request: null before any shop response, the picked shop's id as
     * text for group 1, and an empty string after getStaffShop succeeds.
     */
    private String store_id;

    /**
     * Highlighted tab: 0 is all, 1 is normal, 2 is abnormal. Tab 2 is requested with status -1,
     * not 2.
     */
    private int currentPage = 0;


    private int deviceLayoutTop;
    private int recommendLayoutTop;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_device_manage;
    }

    @Override
    protected void init() {
        // Starts with the "all" tab highlighted to match currentPage = 0 and the
        // unfiltered load in onStart.
        mTvAllDevice.setSelected(true);
        mView1.setVisibility(View.VISIBLE);
        // Placeholder only; onClick replaces it with the popup returned by showFenDianPopWindow,
        // so the dismiss in the item listener acts on the popup actually on screen.
        mPopupWindow = new PopupWindow();
        popupWindowUtil = new PopupWindowUtil(this);
        getBanner();

    }


    @Override
    protected void initView() {
        super.initView();
        // Group 1 shows the shop picker and loads all shops; groups 2 and 3 hide it and fetch the
        // one staff shop. Any other value sends no shop request and leaves store_id null.
        int typeGroup = ConfigUtils.getTypeGroup();
        if (typeGroup == 1) {
            mTvShop.setVisibility(View.VISIBLE);
            getShopList();
        } else if (typeGroup == 2) {
            mTvShop.setVisibility(View.GONE);
            getStaffShop();
        } else if (typeGroup == 3) {
            mTvShop.setVisibility(View.GONE);
            getStaffShop();
        }
    }

    @Override
    protected void initData() {
        // Scrolls the content back to the top, above the banner.
        mScrollView.smoothScrollTo(0, 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen and asks for the list matching the highlighted tab.
        // On the first start store_id may still be
        // null, because the shop request is still in flight.
        getEquipmentList(currentPage == 2 ? -1 : currentPage);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mTvAbnormalDevice.setOnClickListener(this);
        mTvNormalDevice.setOnClickListener(this);
        mTvAllDevice.setOnClickListener(this);
        mScrollView.setOnScrollListener(this);
        mIvBack.setOnClickListener(this);
        mRlNormalDevice.setOnClickListener(this);
        mRlAbnormalDevice.setOnClickListener(this);
        mRlAllDevice.setOnClickListener(this);
        mTvShop.setOnClickListener(this);
        mTvAddDevice.setOnClickListener(this);

    }

    /**
     * Posts token and uid, packed by getEncryptionJson3, to the banner endpoint. On LIST_SUCCESS
     * it starts the carousel; otherwise nothing happens, since onError is empty and exceptions
     * while building the request are only printed.
     */
    public void getBanner() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());

            NetHelpUtils.okgoPostString(DeviceManageActivity.this, "https://api.beauty-store.example/Zhmapi/Work/eq_banner", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    EquipmentBannerBean equipmentBannerBean = ZHMApplication.getGson().fromJson(result, EquipmentBannerBean.class);

                    if (equipmentBannerBean.getCode().equals("LIST_SUCCESS")) {
                        List<EquipmentBannerBean.DataBean> data = equipmentBannerBean.getData();

                        // A null data list leaves the banner unstarted. An empty list still starts
                        // it, with no images.
                        if (data != null) {
                            // Collects each entry's path in response order, so the carousel shows
                            // the images in that order.
                            List<String> listPath = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                listPath.add(data.get(i).getPath());
                            }
                            mBanner.setImageLoader(new MyLoader());
                            mBanner.setImages(listPath);
                            // Advances the carousel every 3000 ms, i.e. every three seconds.
                            mBanner.setDelayTime(3000);
                            mBanner.isAutoPlay(true);
                            //开始轮播
                            mBanner.start();
                        }
                    }


                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Image loader for the banner: each item is a URL string loaded by Picasso.
     */
    private class MyLoader implements ImageLoaderInterface {

        @Override
        public void displayImage(Context context, Object path, View imageView) {
            // The cast to String holds because getBanner only passes a List<String> to setImages.
            // fit() scales the image to the target view's size, placeholder is shown while
            // loading, and error is shown if the load fails.
            Picasso.with(context).load((String) path).fit().placeholder(R.mipmap.image_default).error(R.mipmap.image_error).into
                    ((ImageView) imageView);
        }

        @Override
        public View createImageView(Context context) {
            return null;
        }
    }

    /**
     * Sends uid, token and store_id, plus e_status when status is non-zero. Tab to status mapping:
     * all sends 0 (no e_status, so every device), normal sends 1, abnormal sends -1. The same
     * status is passed on to parseJson so the empty-list message matches the filter. Request
     * errors and exceptions are dropped silently.
     */
    private void getEquipmentList(final int status) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            // Put as it stands, so it may be null or empty, depending on which shop response has
            // arrived.
            params.put("store_id", store_id);
            // Zero means no filter: for example getEquipmentList(0) sends only uid, token and
            // store_id.
            if(status!=0){
                params.put("e_status",status);
            }
            NetHelpUtils.okgoPostString(this, "https://api.beauty-store.example/Zhmapi/Work/equipmentlist", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    parseJson(result, status);
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Group 1 parses EquipmentListBean, group 2 parses DeanEquipmentListBean, each with its own
     * adapter. On LIST_SUCCESS the list is shown. On LIST_EMPTY the empty panel is shown with a
     * message chosen by status. Any other code shows the panel but keeps whatever text mTvNone
     * last had.
     */
    private void parseJson(String result, int status) {
        Logger.e("设备列表" + result);
        if (ConfigUtils.getTypeGroup() == 1) {
            EquipmentListBean equipmentListBean = ZHMApplication.getGson().fromJson(result, EquipmentListBean.class);
            if (equipmentListBean.getCode().equals("LIST_SUCCESS")) {
                mListView.setVisibility(View.VISIBLE);
                // A LIST_SUCCESS response must carry at least one data entry; only the equipment
                // groups of entry 0 are listed.
                setAdapter(equipmentListBean.getData().get(0).getEquipment_group(), mListView, 1);
                // INVISIBLE rather than GONE, so the empty panel still takes up its layout space
                // under the list.
                mRlNone.setVisibility(View.INVISIBLE);
            } else if (equipmentListBean.getCode().equals("LIST_EMPTY")) {
                mRlNone.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);

                // Status -1 (the abnormal tab) shows the no-abnormal-devices text; statuses 0 and
                // 1 both show the plain no-devices text.
                if (status == -1) {
                    mTvNone.setText("无异常设备");
                } else if (status == 1) {
                    mTvNone.setText("无设备");
                } else if (status == 0) {
                    mTvNone.setText("无设备");
                }

            } else {
                mRlNone.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            }
        } else if (ConfigUtils.getTypeGroup() == 2) {
            DeanEquipmentListBean equipmentListBean = ZHMApplication.getGson().fromJson(result, DeanEquipmentListBean.class);
            if (equipmentListBean.getCode().equals("LIST_SUCCESS")) {
                mListView.setVisibility(View.VISIBLE);
                setDeanAdapter(equipmentListBean.getData(), mListView, 1);
                mRlNone.setVisibility(View.INVISIBLE);
            } else if (equipmentListBean.getCode().equals("LIST_EMPTY")) {
                if (mRlNone != null) {
                    mRlNone.setVisibility(View.VISIBLE);
                }
                mListView.setVisibility(View.GONE);
                if (status == -1) {
                    mTvNone.setText("无异常设备");
                } else if (status == 1) {
                    mTvNone.setText("无设备");
                } else if (status == 0) {
                    mTvNone.setText("无设备");
                }
            } else {
                mRlNone.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Each load installs a new DMAdapter and a new click listener, so taps always use the latest
     * data. Both callers in parseJson pass type 1, so a tap opens DeviceStateActivity. A null
     * entry sends an empty bundle; otherwise the tapped group goes under the key device_boss and
     * must be Serializable, or the cast throws.
     */
    private void setAdapter(final List<EquipmentListBean.DataBean.EquipmentGroupBean> data, ListView mListView, final int type) {
        mListView.setAdapter(new DMAdapter(this, data));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (type == 1) {
                    Bundle bundle = new Bundle();
                    if (data.get(i) != null) {
                        bundle.putSerializable("device_boss", (Serializable) data.get(i));
                    }

                    ActivityUtil.startActivity(DeviceManageActivity.this, DeviceStateActivity.class, bundle);

                }
            }
        });
    }

    /**
     * Same as setAdapter, but for group 2. The tapped entry goes under the key device, and there
     * is no null check before the Serializable cast.
     */
    private void setDeanAdapter(final List<DeanEquipmentListBean.DataBean> data, ListView mListView, final int type) {
        mListView.setAdapter(new DeanDMAdapter(this, data));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("device", (Serializable) data.get(i));
                    ActivityUtil.startActivity(DeviceManageActivity.this, DeviceStateActivity.class, bundle);

                }
            }
        });
    }

    /**
     * Each tab tap sets currentPage, moves the indicator with changeCurrentPage and reloads.
     * onStart later reissues the request for that same tab on return to the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shop:
                // Without a loaded shop list the tap does nothing.
                if (mShopLists != null) {
                    mPopupWindow = popupWindowUtil.showFenDianPopWindow(mTvShop, mShopLists, new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // A shop with no name keeps the previous shopName on the label, but
                            // its id is still used.
                            if (mShopLists.get(i).getStore_name() != null) {
                                shopName = mShopLists.get(i).getStore_name();
                            }
                            mTvShop.setText(shopName);
                            store_id = String.valueOf(mShopLists.get(i).getStore_id());
                            Logger.e(store_id);

                            // Picking a shop resets the tab to all, so the indicator, currentPage
                            // and the request stay in step.
                            currentPage = 0;
                            changeCurrentPage(currentPage);
                            getEquipmentList(0);
                            mPopupWindow.dismiss();
                        }
                    });
                }
                break;
            case R.id.tv_add_device:
                startActivity(new Intent(this, AddDeviceActivity.class));
                break;
            case R.id.tv_all_device:
                currentPage = 0;
                changeCurrentPage(currentPage);

                getEquipmentList(0);
                break;
            case R.id.tv_normal_device:
                currentPage = 1;
                changeCurrentPage(currentPage);

                getEquipmentList(1);
                break;
            case R.id.tv_abnormal_device:
                currentPage = 2;
                changeCurrentPage(currentPage);

                // The abnormal tab is page 2 but requests status -1; onStart applies the same
                // mapping.
                getEquipmentList(-1);
                break;
        }
    }

    /**
     * 位类型为老板的情况
     */
    private void getShopList() {
        // Posts token and uid to the shop-list endpoint. On LIST_SUCCESS it keeps the list for the
        // picker. Other codes, errors and exceptions leave mShopLists null.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());

            NetHelpUtils.okgoPostString(DeviceManageActivity.this, "https://api.beauty-store.example/Zhmapi/Work/fendianlist", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    fenDianBean = ZHMApplication.getGson().fromJson(result, FenDianBean.class);
                    if (fenDianBean.getCode().equals("LIST_SUCCESS")) {
                        mShopLists = fenDianBean.getData();
                        // The first shop is selected by default; an empty list selects none.
                        if (!mShopLists.isEmpty()) {
                            // The id is turned into text because store_id is kept as a String for
                            // the request map.
                            store_id = String.valueOf(mShopLists.get(0).getStore_id());
                            shopName = mShopLists.get(0).getStore_name();
                            mTvShop.setText(shopName);
                            // Loads all devices once a shop is set, so the list no longer depends
                            // on the earlier onStart call made while store_id was null.
                            getEquipmentList(0);
                        }
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 老板信息
     */
    public void getStaffShop() {
        // Unlike the other requests, this packs a String map with getEncryptionJson and posts the
        // result directly.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(this, "https://api.beauty-store.example/Zhmapi/Shopservice/shopowneredit", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    StaffShopIdBean staffShopIdBean = ZHMApplication.getGson().fromJson(result, StaffShopIdBean.class);
                    if (staffShopIdBean.getCode().equals("LIST_SUCCESS")) {
                        // LIST_SUCCESS must carry at least one entry; only the first is read.
                        final StaffShopIdBean.DataBean dataBean = staffShopIdBean.getData().get(0);
                        // Store is set to the empty string rather than an id taken from the
                        // response.
                        store_id = "";
                        shopName = dataBean.getStore_name();

                        getEquipmentList(0);
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Needed by SuspensionScrollView.OnScrollListener; scroll positions are not used.
     */
    @Override
    public void onScroll(int scrollY) {
    }


    /**
     * Shows one indicator and marks one tab text as selected: 0 means mView1 and all, 1 means
     * mView2 and normal, 2 means mView3 and abnormal. Any other value changes nothing. The
     * parameter shadows the field of the same name.
     */
    private void changeCurrentPage(int currentPage) {
        switch (currentPage) {
            case 0:
                mView1.setVisibility(View.VISIBLE);
                mView2.setVisibility(View.INVISIBLE);
                mView3.setVisibility(View.INVISIBLE);
                mTvAbnormalDevice.setSelected(false);
                mTvNormalDevice.setSelected(false);
                mTvAllDevice.setSelected(true);
                break;
            case 1:
                mView1.setVisibility(View.INVISIBLE);
                mView2.setVisibility(View.VISIBLE);
                mView3.setVisibility(View.INVISIBLE);
                mTvAbnormalDevice.setSelected(false);
                mTvNormalDevice.setSelected(true);
                mTvAllDevice.setSelected(false);
                break;
            case 2:
                mView1.setVisibility(View.INVISIBLE);
                mView2.setVisibility(View.INVISIBLE);
                mView3.setVisibility(View.VISIBLE);
                mTvAbnormalDevice.setSelected(true);
                mTvNormalDevice.setSelected(false);
                mTvAllDevice.setSelected(false);
                break;
        }
    }

}
