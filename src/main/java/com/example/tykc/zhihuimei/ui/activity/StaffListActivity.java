/*
 * Lets the user pick one staff member of a branch store and submit that person for the store
 * passed in through the launching intent. At start it requests the branch list and hands the reply
 * to mHandler. The handler labels the shop field with the first branch and, for type group 1 only,
 * loads that branch's staff. Choosing a branch from the popup loads its staff instead, and each
 * load replaces the list adapter. A row click records currentStaff, and the commit button sends it
 * together with mCurrentStore, so both must be set before any request goes out.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.FenDianAdapter;
import com.example.tykc.zhihuimei.adapter.StaffListAdapter;
import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.bean.StaffListBean;
import com.example.tykc.zhihuimei.bean.StoreDetailBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DensityUtil;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.dialog.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 员工信息列表
 */

public class StaffListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.tv_shop)
    TextView mTvShop;

    /**
     * Rebuilt on every tap of the shop label; kept in a field so the item listener can dismiss it.
     */
    private PopupWindow mPopupWindow;
    private ListView mListShop;
    /**
     * Branch list from the last LIST_SUCCESS reply, null until then; the handler and the popup
     * both index into it.
     */
    private List<FenDianBean.DataEntity> mShopLists;
    private NiftyDialogBuilder mDialogBuilder;
    private StaffListAdapter mStaffAdapter;
    /**
     * Staff entry from the last row click, null until the first click; it is not cleared when
     * another branch's list replaces the adapter.
     */
    private StaffListBean.DataEntity currentStaff;
    /**
     * Id of the branch whose staff were last requested, as a string.
     */
    private String currentStoreID;
    /**
     * Store taken from the intent's "dean" extra; while it is null, setupDean sends nothing.
     */
    private StoreDetailBean.Data mCurrentStore;

    /**
     * Created with the activity on the main thread, so the view updates below run there; msg.what
     * is not checked, so any message triggers this.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (mShopLists != null && mShopLists.size() > 0) {
                mTvShop.setText(mShopLists.get(0).getStore_name());
                // Only type group 1 loads the first branch's staff automatically; other groups see
                // its name and must pick from the popup to load staff.
                if (ConfigUtils.getTypeGroup() == 1) {
                    if (mShopLists != null && mShopLists.size() > 0) {
                        currentStoreID = mShopLists.get(0).getStore_id() + "";
                        mTvShop.setText(mShopLists.get(0).getStore_name());
                        getStaffList(mShopLists.get(0).getStore_id() + "");
                    }

                }
            }
        }
    };

    @Override
    protected int setLayoutResID() {
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_staff_list;
    }

    @Override
    protected void init() {
        // Extras may be absent, which leaves mCurrentStore null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCurrentStore = (StoreDetailBean.Data)bundle.getSerializable("dean");
        }
        mDialogBuilder = NiftyDialogBuilder.getInstance(this);
        mBtnCommit.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mTvShop.setOnClickListener(this);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Single selection: each row click makes the clicked entry the only checked one and
        // records it as currentStaff.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips the row's own checkbox so the tap shows at once; the data flags set below
                // hold the selection for rebinding.
                CheckBox cb = (CheckBox) view.findViewById(R.id.checkbox);
                if (cb.isChecked()) {
                    cb.setChecked(false);
                } else {
                    cb.setChecked(true);
                }

                List<StaffListBean.DataEntity> datas = mStaffAdapter.getDatas();

                currentStaff = datas.get(position);

                // Exactly one entry ends up checked: clicking position 2 of four rows sets entries
                // 0, 1 and 3 to false and entry 2 to true.
                for (int i = 0; i < datas.size(); i++) {
                    if (i == position) {
                        datas.get(i).setChecked(true);
                    } else {
                        datas.get(i).setChecked(false);
                    }
                }
                mStaffAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void initData() {
        getShopList();
    }

    /**
     * Posts token and uid, packed by getEncryptionJson3, to the branch-list endpoint; only a
     * LIST_SUCCESS reply is kept, and any exception while building the request is caught and
     * dropped.
     */
    private void getShopList() {

        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());

            NetHelpUtils.okgoPostString(this, "https://api.storeapp.example/Zhmapi/Work/fendianlist",
                    EncryptionJson.getInstance().getEncryptionJson3(map),
                    new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String response) {
                            Logger.e(response);

                            FenDianBean fenDianBean = ZHMApplication.getGson().fromJson(response, FenDianBean.class);
                            if (fenDianBean.getCode().equals("LIST_SUCCESS")) {
                                mShopLists = fenDianBean.getData();
                                // mShopLists must be assigned before this message, because the
                                // handler reads it.
                                mHandler.sendEmptyMessage(0x01);
                            }

                        }

                        @Override
                        public void onError(int code, String msg) {

                        }
                    }
            );
        }
        catch (Exception e)
        {}
    }

    /**
     * Requests page 0 with a page size of 20 and is_sq fixed at 0 for store_id; this call packs a
     * string map with getEncryptionJson, unlike the other two requests.
     */
    private void getStaffList(String store_id) {

        try {
            Map<String, String> map = new HashMap<>();
            map.put("uid", ConfigUtils.getUID());
            map.put("token", ConfigUtils.getToken());
            map.put("page", "0");
            map.put("pagesize", "20");
            map.put("is_sq", "0");
            map.put("store_id", store_id);

            NetHelpUtils.okgoPostString(this, "https://api.storeapp.example/Zhmapi/Work/stafflist",
                    EncryptionJson.getInstance().getEncryptionJson(map),
                    new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String response) {
                            Logger.e(response);
                            parseJson(response);
                        }

                        @Override
                        public void onError(int code, String msg) {

                        }
                    }
            );
        }catch (Exception e){}
    }

    /**
     * Builds a new adapter only for LIST_SUCCESS with non-null data; any other reply leaves the
     * rows from the previous load on screen.
     */
    private void parseJson(String json) {
        StaffListBean staffListBean = ZHMApplication.getGson().fromJson(json, StaffListBean.class);
        if (staffListBean.getCode().equals("LIST_SUCCESS")) {
            List<StaffListBean.DataEntity> data = staffListBean.getData();
            if (data != null) {
                setAdapter(data);
            }
        }
    }

    private void setAdapter(List<StaffListBean.DataEntity> data) {
        // A fresh adapter per load, so mStaffAdapter refers to the rows now shown and check flags
        // from an earlier branch are not carried over.
        mStaffAdapter = new StaffListAdapter(this, data);
        mListView.setAdapter(mStaffAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shop:
                showFenDianPopWindow(mTvShop);
                break;
            case R.id.btn_commit:
                setupDean();
                break;
        }

    }

    /**
     * Sends the chosen staff member's tel as username, with the intent store's id and shopowner,
     * to setstoreyz, then toasts the server message whatever its code. With no row clicked,
     * currentStaff is null and getTel throws; the catch drops the exception, so no request is
     * sent.
     */
    private void setupDean() {
        if (mCurrentStore != null)
        {
            try {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", ConfigUtils.getUID());
                map.put("token", ConfigUtils.getToken());
                map.put("store_id", mCurrentStore.getId());
                map.put("username", currentStaff.getTel());
                map.put("shopowner", mCurrentStore.getShopowner());

                NetHelpUtils.okgoPostString(this, "https://api.storeapp.example/Zhmapi/Work/setstoreyz",
                        EncryptionJson.getInstance().getEncryptionJson3(map),
                        new HttpUtilsInterface() {
                            @Override
                            public void onStart(Request request) {

                            }

                            @Override
                            public void onSuccess(String response) {
                                Logger.e(response);
                                BaseEntry entry = ZHMApplication.getGson().fromJson(response, BaseEntry.class);
                                ToastUtil.show(entry.getMessage());
                            }

                            @Override
                            public void onError(int code, String msg) {

                            }
                        }
                );
            }catch (Exception e){}
        }
    }

    /**
     * Shows the branch list under the anchor; picking an entry relabels the anchor, records its
     * id, loads that branch's staff and closes the popup.
     */
    public void showFenDianPopWindow(final TextView textView) {
        View contentView = View.inflate(this, R.layout.pop_window, null);
        mListShop = (ListView) contentView.findViewById(R.id.list_view);
        mListShop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FenDianAdapter fenDianAdapter = new FenDianAdapter(this, mShopLists);
        mListShop.setAdapter(fenDianAdapter);

        // The width equals the anchor's measured width, so the anchor must already be laid out;
        // the last argument makes the popup focusable.
        mPopupWindow = new PopupWindow(contentView, textView.getMeasuredWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(getResources().getColor(R.color.white)));

        // The showAsDropDown overload that takes a gravity exists from API 19. Below that, the
        // content is measured and the popup is placed at the right edge, shifted up by half of
        // getScreenH minus getNavigationBarrH minus its own height; 1920, 96 and 400 give 960 − 96
        // − 400 = 464, so y is −464.
        if (Build.VERSION.SDK_INT >= 19) {//API19
            mPopupWindow.showAsDropDown(textView, 0, 0, Gravity.CENTER);
        } else {
            mPopupWindow.getContentView().measure(0, 0);
            int PopupWindoHeight = mPopupWindow.getContentView().getMeasuredHeight();
            int recyclerViewH = DensityUtil.getScreenH(this) / 2 - DensityUtil.getNavigationBarrH(this) - PopupWindoHeight;

            mPopupWindow.showAtLocation(textView, Gravity.RIGHT, 0, -recyclerViewH);
        }

        mListShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Position i indexes mShopLists directly, the same list the adapter was built
                // from.
                textView.setText(mShopLists.get(i).getStore_name());

                currentStoreID = mShopLists.get(i).getStore_id() + "";
                getStaffList(mShopLists.get(i).getStore_id() + "");

                mPopupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops handler messages still queued, so a branch reply already posted does not update
        // views after destroy.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
