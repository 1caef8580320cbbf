/*
 * Shows the request-object list for a store and lets each row be toggled between added and removed
 * as a request object. Startup depends on ConfigUtils.getTypeGroup(): for 2 or 3 the list is
 * fetched at once with no store_id, while for 1 the store list is fetched first, the first store's
 * name goes into the title and its list is loaded. For group 1, tapping the title opens a popup to
 * pick another store. A toggle posts the new state, restyles the tapped TextView on success and
 * then reloads the list for shopId. mRequestLists and mShopLists are shared by the network
 * callbacks, the adapters and the click handlers.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.FenDianAdapter;
import com.example.tykc.zhihuimei.adapter.MySetRequestAdapter;
import com.example.tykc.zhihuimei.bean.DataAcquisitionResultBean;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.bean.MySetRequestBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DensityUtil;
import com.example.tykc.zhihuimei.common.util.DialogUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.DefindedDialog;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 设置请求对象 Activity
 * */
public class MySetRequestActivity extends BaseActivity {

    @BindView(R.id.iv_set_request_close)
    ImageView ivSetRequestClose;
    @BindView(R.id.tv_set_request_title)
    TextView tvSetRequestTitle;
    @BindView(R.id.rv_set_request_ob)
    RecyclerView rvSetRequestOb;
    /**
     * Built once in initData over mRequestLists, so refreshes must change that same list object in
     * place rather than replace it.
     */
    private MySetRequestAdapter mAdapter;
    private PopupWindow mPopupWindow;
    /**
     * Store list for type group 1; its indexes are the id passed to getRequestInfo and the popup's
     * positions, and getShopList replaces the whole reference with the server's list.
     */
    private List<FenDianBean.DataEntity> mShopLists;
    private List<MySetRequestBean.DataBean> mRequestLists;
    /**
     * Set by the child-click handler just before setRequestInfo reads it, as the opposite of the
     * tapped row's current is_request.
     */
    private String isRequest = "0"; //  是否添加为请求对象 （0：取消，1：添加）
    /**
     * Read by setRequestInfo to reload the same store after a toggle; it stays 0 until a store is
     * picked in the popup.
     */
    private int shopId = 0;     //  选中店铺在列表中的位置

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_my_set_request;
    }

    @Override
    protected void init() {
        // Groups 2 and 3 skip the store list, and getRequestInfo only sends store_id for group 1,
        // so the 0 passed here is not read; any other group value loads nothing.
        if (ConfigUtils.getTypeGroup() == 3) {
            getRequestInfo(0);
        } else if (ConfigUtils.getTypeGroup() == 2) {
            getRequestInfo(0);
        } else if (ConfigUtils.getTypeGroup() == 1) {
            getShopList();
        }
        super.init();
    }

    @Override
    protected void initData() {
        mShopLists = new ArrayList<>();
        mRequestLists = new ArrayList<>();
        mAdapter = new MySetRequestAdapter(R.layout.my_set_request_item,mRequestLists);
        super.initData();
    }

    @Override
    protected void setData() {
        rvSetRequestOb.setLayoutManager(new LinearLayoutManager(this));
        setAdapterListener();
        rvSetRequestOb.setAdapter(mAdapter);
        super.setData();
    }

    private void setAdapterListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked child is treated as a TextView so setRequestInfo can restyle it once
                // the server answers.
                TextView textView = (TextView) view;
                // 切换当前条目的请求状态
                if (mRequestLists.get(position).getIs_request().equals("0")) {
                    // Example: a row with is_request "0" sends "1"; any other value, including
                    // "1", sends "0".
                    isRequest = "1";
                }else{
                    isRequest = "0";
                }
                setRequestInfo(position,textView);
            }
        });
    }

    @OnClick({R.id.iv_set_request_close, R.id.tv_set_request_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_set_request_close:
                finish();
                break;
            case R.id.tv_set_request_title:

                // Only type group 1 has a store list to choose from; for other groups a title tap
                // does nothing.
                if (ConfigUtils.getTypeGroup() == 1) {
                    showFenDianPopWindow(tvSetRequestTitle);
                }

                break;
        }
    }


    /**
     * id is an index into mShopLists and is only read for type group 1; an out-of-range index
     * there throws inside the try, the trace is printed and no request is sent.
     */
    public void getRequestInfo(int id) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("uid", ConfigUtils.getUID());
            if (ConfigUtils.getTypeGroup() == 1) {
                map.put("store_id", String.valueOf(mShopLists.get(id).getStore_id()));
            }
            map.put("token", ConfigUtils.getToken());
            // The map is replaced by what EncryptionJson returns, so every key has to be added
            // before this line.
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(this,
                    "https://api.service.example/Zhmapi/Shopservice/getrequestinfo", map,
                    new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            if (result != null) {
                                MySetRequestBean mySetRequestBean = ZHMApplication.getGson().fromJson(result, MySetRequestBean.class);
                                if (mySetRequestBean.getCode().equals("LIST_SUCCESS")) {
                                    // Clearing and refilling keeps the list object the adapter was
                                    // built with, so notifyDataSetChanged shows the new rows.
                                    mRequestLists.clear();
                                    mRequestLists.addAll(mySetRequestBean.getData());
                                    mAdapter.notifyDataSetChanged();
                                }else{
                                    // A non-success code shows the server's message with a 确定
                                    // button; both click handlers are empty and the current rows
                                    // are kept.
                                    DialogUtils.commonDialogTwoBtn(MySetRequestActivity.this, mySetRequestBean.getMessage(), "确定", null,
                                            new DefindedDialog.OnDedindedClickedListener() {
                                                @Override
                                                public void onPositiveButtonClieked(DefindedDialog dialog) {

                                                }

                                                @Override
                                                public void onNegativeButtonClieked(DefindedDialog dialog) {

                                                }
                                            }
                                    ).show();
                                }
                            }
                        }

                        // Network errors are ignored, leaving the list as it was.
                        @Override
                        public void onError(int code, String errorMsg) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the toggled state for one row; position must still index the tapped row, since both
     * the sent id and the later restyle read mRequestLists.get(position).
     */
    public void setRequestInfo(final int position, final TextView textView) {
        try {
            Map<String, String> map = new HashMap<>();
            // The row's uid is sent as the target id, while the uid added below is the signed-in
            // user's.
            map.put("id", mRequestLists.get(position).getUid());
            map.put("is_request", isRequest);
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(this,
                    "https://api.service.example/Zhmapi/Shopservice/setrequest", map,
                    new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);

                            if (dataAcquisitionResultBean.getCode().equals("LIST_SUCCESS")) {
                                // The row still holds its old is_request here, so old "0" means it
                                // was just added and the button now offers 取消请求对象, while old "1"
                                // means it was removed and it offers 设置请求对象 again.
                                if (mRequestLists.get(position).getIs_request().equals("0")) {
                                    textView.setBackgroundResource(R.mipmap.font_border_red);
                                    textView.setTextColor(getResources().getColor(R.color.orange_text));
                                    textView.setText("取消请求对象");
                                }else if(mRequestLists.get(position).getIs_request().equals("1")){
                                    textView.setBackgroundResource(R.mipmap.charged_zhong);
                                    textView.setTextColor(Color.WHITE);
                                    textView.setText("设置请求对象");
                                }
                                ToastUtil.show(dataAcquisitionResultBean.getMessage());
                            }else{
                                DialogUtils.commonDialogTwoBtn(MySetRequestActivity.this, dataAcquisitionResultBean.getMessage(), "确定", null,
                                        new DefindedDialog.OnDedindedClickedListener() {
                                            @Override
                                            public void onPositiveButtonClieked(DefindedDialog dialog) {

                                            }

                                            @Override
                                            public void onNegativeButtonClieked(DefindedDialog dialog) {

                                            }
                                        }
                                ).show();
                            }
                            // Reloads the current store's list whatever the code was, so the rows
                            // are rebuilt from server values after every answer.
                            getRequestInfo(shopId);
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
     * Fetches the stores for type group 1 and, on success, loads the first one; this is the only
     * place mShopLists gets server data.
     */
    private void getShopList() {

        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());

            NetHelpUtils.okgoPostString(this,
                    "https://api.service.example/Zhmapi/Work/fendianlist",
                    EncryptionJson.getInstance().getEncryptionJson3(params),
                    new HttpUtilsInterface() {

                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {

                            FenDianBean fenDianBean = ZHMApplication.getGson().fromJson(result, FenDianBean.class);

                            if (fenDianBean.getCode().equals("LIST_SUCCESS")) {
                                // The reference is replaced rather than filled, so an adapter
                                // built over the old list would not see it; the popup builds a new
                                // FenDianAdapter on each open.
                                mShopLists = fenDianBean.getData();

                                // The first store is shown and loaded. An empty list leaves the
                                // title as it is, and no list is loaded.
                                if (!mShopLists.isEmpty()) {
                                    tvSetRequestTitle.setText(mShopLists.get(0).getStore_name());
                                    getRequestInfo(0);
                                }
                            }else{
                                DialogUtils.commonDialogTwoBtn(MySetRequestActivity.this, fenDianBean.getMessage(), "确定", null,
                                        new DefindedDialog.OnDedindedClickedListener() {
                                            @Override
                                            public void onPositiveButtonClieked(DefindedDialog dialog) {

                                            }

                                            @Override
                                            public void onNegativeButtonClieked(DefindedDialog dialog) {

                                            }
                                        }).show();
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
     * 显示分店列表
     * @param textView
     */
    public void showFenDianPopWindow(final TextView textView) {

        // A new popup and list are built on every title tap, over whatever mShopLists holds at
        // that moment.
        View contentView = View.inflate(MySetRequestActivity.this, R.layout.pop_window, null);
        ListView listShop = (ListView) contentView.findViewById(R.id.list_view);
        listShop.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        //设置Adapter
        FenDianAdapter adapter = new FenDianAdapter(this, mShopLists);
        listShop.setAdapter(adapter);

        // The width matches the title's measured width so the list lines up under it; the last
        // argument makes the window focusable.
        mPopupWindow = new PopupWindow(contentView,
                textView.getMeasuredWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // PopupWindow允许获取焦点
        mPopupWindow.setFocusable(true);
        // PopupWindow on older platform versions only dismisses on an outside touch or back press
        // when it has a background drawable.
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(getResources().getColor(R.color.white)));

        // The showAsDropDown overload that takes a gravity exists only from API 19; earlier
        // versions place the popup by hand.
        if (Build.VERSION.SDK_INT >= 19) {
            mPopupWindow.showAsDropDown(textView, 0, 0, Gravity.CENTER);
        } else {
            // measure(0, 0) passes UNSPECIFIED specs, so the content reports its full natural
            // height before it is shown.
            mPopupWindow.getContentView().measure(0, 0);
            int popWinH = mPopupWindow.getContentView().getMeasuredHeight();

            // Example: screen height 1920, navigation bar 96 and popup height 400 give y = 960 -
            // 96 - 400 = 464, passed below as a vertical offset of -464.
            int y = DensityUtil.getScreenH(this) / 2 - DensityUtil.getNavigationBarrH(this) - popWinH ;


            mPopupWindow.showAtLocation(textView,
                    Gravity.RIGHT, 0, -y);
        }

        // position indexes mShopLists, the same list the adapter shows, so the picked row maps
        // straight to its store.
        listShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 把选中的重新赋值给控件
                textView.setText(mShopLists.get(position).getStore_name());
                // Loads the chosen store before shopId is updated; both use the same position, so
                // the order does not change the request.
                getRequestInfo(position);
                //重置选中记录的位置
                shopId = position;
                //关闭弹窗
                mPopupWindow.dismiss();
            }
        });
    }
}
