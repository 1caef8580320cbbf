/*
 * Loads and shows the logged-in user's customer list, and lets the user switch store, filter,
 * open, delete or reassign customers, or buy access. On every onStart the filter type is reset to
 * 0, the type group is re-read from ConfigUtils, and login authentication runs to set isPayment.
 * Group 1 then fetches the store list, and its first store drives the customer request; other
 * groups request customers directly. Each customer response replaces the shared data list and
 * builds a new adapter, and the click, long-click and delete handlers all index into that list.
 * The storeId and memberType fields carry the current store and filter between the toolbar
 * handlers, the popups and refreshes, and all network results arrive later through callbacks.
 */
package com.example.tykc.zhihuimei.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.FenDianAdapter;
import com.example.tykc.zhihuimei.adapter.MemberAdapter;
import com.example.tykc.zhihuimei.bean.CustomerBean;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.bean.ZFBbean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.Interface.InterfaceUtil;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.AlipayTask;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DialogUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.PayHelper;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.common.util.StatusBarUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.ui.activity.MainActivityNewActivity;
import com.example.tykc.zhihuimei.ui.activity.SelectorStaffActivity;
import com.example.tykc.zhihuimei.ui.activity.SwichIdentityForBossActivity;
import com.example.tykc.zhihuimei.ui.activity.member.AddMemberActivity;
import com.example.tykc.zhihuimei.ui.activity.member.MemberDetialActivity;
import com.example.tykc.zhihuimei.view.DefindedDialog;
import com.example.tykc.zhihuimei.view.MemberSrceenPopWindow;
import com.example.tykc.zhihuimei.view.PayWayDialog;
import com.longsh.optionframelibrary.OptionCenterDialog;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Toolbar clicks are handled by the fragment itself: onClick dispatches on the id of the title,
 * the left icon and the right icon.
 */
public class MemberFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.iv_title_back)
    ImageView mBack;

    @BindView(R.id.iv_title_right)
    ImageView mAddMember;

    /**
     * Arrow next to the title, made visible only for type group 1, which alone gets the store
     * dropdown.
     */
    @BindView(R.id.xia_jiantou)
    ImageView mShaixuan;

    @BindView(R.id.linlay)
    LinearLayout mlin;

    @BindView(R.id.rcy_member_list)
    RecyclerView mList;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.sv_member)
    SearchView mSearch;

    /**
     * Image shown when a customer response is empty or null, and hidden when customers arrive.
     */
    @BindView(R.id.emty)
    ImageView mEmty;

    private ArrayAdapter<String> mDataAdapter;

    private List<String> mDataList= new ArrayList<>();
    private PopupWindow mPopupWindow;
    private ListView mListShop;
    /**
     * Stores from the last successful store-list response; null until then, and read by the store
     * popup and its item clicks.
     */
    private List<FenDianBean.DataEntity> mShopLists;

    /**
     * Rebuilt on every non-empty customer response; deleteCustomer notifies it after removing an
     * entry.
     */
    private MemberAdapter adapter;

    private float mRawX;
    private float mRawY;

    /**
     * Customer list from the latest response, which may be null; the list's click handlers and
     * deleteCustomer index into it by adapter position.
     */
    private List<CustomerBean.DataEntity> data;
    /**
     * Filter sent as "type" in customer requests: reset to 0 in onStart and set to the row index
     * picked in the filter popup.
     */
    private int memberType = 0;
    /**
     * Type group from ConfigUtils: 1 uses the store-based flow, 3 hides the add button, and 4
     * gates both toolbar icons behind payment.
     */
    private int mUserType;
    private List<String> popupMenuItemList = new ArrayList<>();
    private MemberSrceenPopWindow popWindow;
    /**
     * Current store id, 0 until a store list loads; it is passed to filter reloads and to
     * AddMemberActivity.
     */
    private int storeId;
    /**
     * Set only by onLoginAuth's response, so it stays false until the server answers "1".
     */
    private boolean isPayment;
    private PayWayDialog mDialog;
    /**
     * Adapter position saved on a long press, because inside the option dialog's callback the
     * position parameter is the option index, not the customer.
     */
    private int positon;

    @Override
    protected int setLayoutResID() {
        // The light status-bar flag needs API 23 (M), so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarUtil.setStatusBarColor(getActivity(), R.color.white);
        }
        return R.layout.fragment_member;
    }

    @Override
    protected void init() {
        super.init();
        // Read before setToolBar, which picks the title by type group.
        mUserType = ConfigUtils.getTypeGroup();
        setToolBar();
        // Type 3 users cannot add members, so the add button is hidden after setToolBar shows it.
        if(mUserType == 3){
            mAddMember.setVisibility(View.GONE);
        }
        setRecyList();


    }

    @Override
    protected void initData() {
        mAddMember.setOnClickListener(this);
        mBack.setOnClickListener(this);
        // Only group 1 gets the arrow, matching the title click that opens the store list.
        if(mUserType == 1){
            mShaixuan.setVisibility(View.VISIBLE);
        }
        mTitle.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The group is re-read on every pull; group 1 reloads stores, which resets to the
                // first store before reloading customers.
                mUserType = ConfigUtils.getTypeGroup();
                if(mUserType == 1){
                    getShopList();
                }
                else {
                    getMemberList(memberType, 0);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // No next page is requested (pagesize is fixed at 30); the load-more indicator
                // just ends after 2000 ms.
                refreshlayout.finishLoadMore(2000);
            }
        });

    }


    @Override
    public void onStart() {
        super.onStart();
        // The filter resets each time the fragment starts; for group 1, getShopList also resets
        // storeId to the first store.
        memberType = 0;
        mUserType = ConfigUtils.getTypeGroup();
        //请求认证接口
        onLoginAuth(ConfigUtils.getUID());

        if(mUserType == 1){
            //先获取门店列表，再按第一个门店请求顾客列表
            getShopList();
        }
        else {
            getMemberList(memberType, 0);
        }
    }

    private void setToolBar() {
        mBack.setImageResource(R.mipmap.img_filtrate);
        mAddMember.setImageResource(R.mipmap.img_add_member);
        mAddMember.setVisibility(View.VISIBLE);
        // Only groups 2 and 3 get the fixed title; group 1's title becomes the store name in
        // getShopList.
        if(mUserType == 3 || mUserType == 2){
            mTitle.setText(R.string.title_member);
        }

    }

    private void setRecyList(){
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext());
        mList.setLayoutManager(manager);

        mList.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.HORIZONTAL));
        mList.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Builds the params, encrypts them with getEncryptionJson3 and enqueues the Retrofit call. For
     * example, group 1 with store 12 and filter 2 sends store_id 12, type 2, pagesize 30 and
     * is_store 1. storeID is final so the item-click listener can pass it on.
     */
    private void getMemberList(int type , final int storeID){
        Map<String, Object> params = new HashMap<>();

        //类型1需要传门店id
        if(ConfigUtils.getTypeGroup() == 1){
            params.put("store_id",storeID);
        }
        params.put("uid",ConfigUtils.getUID());
        // If getToken throws, the stack trace is printed and the request still goes out without a
        // token.
        try {
            params.put("token",ConfigUtils.getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("pagesize",30);
        params.put("is_store",1);
        params.put("type",type);

        InterfaceUtil.getCustomerList(EncryptionJson.getInstance().getEncryptionJson3(params))
                .enqueue(new Callback<CustomerBean>() {
                    @Override
                    public void onResponse(Call<CustomerBean> call, Response<CustomerBean> response) {
                        // A null body gives null data, which the check below treats the same as an
                        // empty list.
                        data = response.body() != null ? response.body().getData() : null;
                        if(data!=null && data.size()>0){
                            // The views are null-checked because the response can arrive after
                            // they are gone.
                            if(null !=refreshLayout){
                                // The refresh indicator ends as successful after a 2000 ms delay.
                                refreshLayout.finishRefresh(2000);
                            }
                            if(mEmty!=null){
                                mEmty.setVisibility(View.GONE);
                            }
                            // A new adapter is built for each response, so its listeners capture
                            // this response's data and storeID.
                            adapter = new MemberAdapter(R.layout.item_customer, data);
                            adapter.setContent(getContext());
                            if(mList!=null && adapter!=null){
                                mList.setAdapter(adapter);
                            }
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    if(data.get(position).getId()!=null){
                                        // The String id is parsed to an int for the details
                                        // screen, which also receives the whole entry and the
                                        // store id.
                                        MemberDetialActivity.actionSelf(getContext(), Integer.parseInt(data.get(position).getId()), data.get(position),storeID);
                                    }else {
                                        ToastUtil.show("获取顾客信息错误");
                                    }
                                }
                            });
                            //顾客长按删除功能
                            adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                                @Override
                                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Kept in a field so the option dialog's callback below can
                                    // find the pressed customer.
                                    positon = position;
                                    ArrayList<String> list =new ArrayList<>();
                                    list.add("删除");
                                    // The reassign option is added only for group 2, so option
                                    // index 1 exists only for that group.
                                    if(ConfigUtils.getTypeGroup()==2){
                                        list.add("顾客分配");
                                    }

                                    final OptionCenterDialog optionCenterDialog=new OptionCenterDialog();
                                    optionCenterDialog.show(getContext(),list);
                                    optionCenterDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // Index 0 deletes the customer; index 1 opens
                                            // SelectorStaffActivity with the customer id under
                                            // "ids".
                                            if(position == 0){
                                                deleteCustomer(data.get(positon).getId(), positon);
                                            }
                                            else  if(position == 1){
                                                Bundle bundle = new Bundle();
                                                bundle.putString("ids", data.get(positon).getId());
                                                ActivityUtil.startActivity(MemberFragment.this.getActivity(), SelectorStaffActivity.class, bundle);
                                            }
                                            optionCenterDialog.dismiss();
                                        }
                                    });
                                    return true;
                                }
                            });
                        }
                        else {
                            if(null !=refreshLayout){
                                // The refresh indicator ends as failed after 2000 ms, and the
                                // empty image is shown.
                                refreshLayout.finishRefresh(2000,false);
                            }
                            if(mEmty!=null){
                                mEmty.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<CustomerBean> call, Throwable t) {

                    }
                });
    }

    /**
     * Posts the customer id with uid and token. Only the code OPERATION_SUCCESS removes the entry
     * at pos from data and refreshes the list; any other code is ignored without feedback.
     */
    private void deleteCustomer(String id, final int pos){

        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("customer_id",id);
            NetHelpUtils.okgoPostString(mContext, "https://api.member-app.example/api/Work/customerdel", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {

                @Override
                public void onStart(Request request) {

                }
                @Override
                public void onSuccess(String result) {
                    Log.e("TAG", "删除:"+result);
                    try {
                        JSONObject jsonObject =new JSONObject(result);
                        // If either key is missing, getString throws JSONException, which is
                        // caught below, so nothing is removed.
                        String code = jsonObject.getString("code");
                        String message = jsonObject.getString("message");
                        // On success the server's own message is shown as the toast.
                        if(code.equals("OPERATION_SUCCESS")){
                            ToastUtil.show(message);
                            data.remove(pos);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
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

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_title:
                if(ConfigUtils.getTypeGroup() == 1){
                    showFenDianPopWindow(mTitle);
                }
                break;
            //权限认证
            case R.id.iv_title_back:
                // Group 4 uses the left icon as a gate: if paid, it stores isLogin true and opens
                // SwichIdentityForBossActivity; otherwise it offers purchase.
                if(mUserType == 4){
                    if(isPayment){
                        SPUtil.putBoolean(getContext(), "isLogin", true);
                        startActivity(new Intent(getActivity(), SwichIdentityForBossActivity.class));
                    }else {
                        showBuyAppDialog();
                    }

                }
                else{
                    //筛选
                    popWindow = new MemberSrceenPopWindow((MainActivityNewActivity) getActivity(),
                            (MainActivityNewActivity) getContext(),
                            new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Logger.e(""+position);
                                    memberType = position;
                                    getMemberList(memberType, storeId);
                                    popWindow.dismiss();
                                }
                            });
                    popWindow.showAsDropDown(mBack);
                }
                break;
            case R.id.iv_title_right:
                // Group 1 passes the current storeId, which is 0 if no store list has loaded yet.
                if(mUserType == 1){
                    Bundle bundle = new Bundle();
                    bundle.putInt("storeId",storeId);
                    ActivityUtil.startActivity(getActivity(), AddMemberActivity.class, bundle);
                }
                //添加权限认证
                else if(mUserType == 4){
                    if(isPayment){
                        SPUtil.putBoolean(getContext(), "isLogin", true);
                        startActivity(new Intent(getActivity(), SwichIdentityForBossActivity.class));
                    }else {
                        showBuyAppDialog();
                    }

                }
                else{
                    // Other groups open the add screen with an empty bundle.
                    Bundle bundle = new Bundle();
                    ActivityUtil.startActivity(getActivity(), AddMemberActivity.class, bundle);
                }
                break;
        }
    }
    //未付费时点击筛选和添加，提示购买
    private void showBuyAppDialog() {
        // The confirm button goes on to choosing a payment method; cancel only closes the dialog.
        DialogUtils.commonDialogTwoBtn(getActivity(), "提示", "需购买ID才能查看此功能", "确定", "取消", new DefindedDialog.OnDedindedClickedListener() {
            @Override
            public void onPositiveButtonClieked(DefindedDialog dialog) {
                ToastUtil.show("确定");
                initPayDialog();
                dialog.dismiss();
            }

            @Override
            public void onNegativeButtonClieked(DefindedDialog dialog) {
                ToastUtil.show("取消");
                dialog.dismiss();

            }
        });
    }

    private void initPayDialog() {
        // The static PayWayDialog.payWay is read when the dialog is confirmed: 0 goes to getSign,
        // 1 to getWXSign, and any other value does nothing.
        mDialog = new PayWayDialog(mContext, R.style.recharge_pay_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                switch (PayWayDialog.payWay) {
                    case 0:
                        getSign();
                        break;
                    case 1:
                        getWXSign();
                        break;
                }
            }
        });
        mDialog.show();
        mDialog.setRechargeNum(365);
    }
    //阿里支付
    private void getSign() {
        try {
            Map<String, Object> params = new HashMap<>();
            Logger.e(ConfigUtils.getUID());
            params.put("uid", ConfigUtils.getUID());
            // The token comes from the application's login bean. Any exception while building the
            // request, such as a null bean, is swallowed by the empty catch, so nothing happens.
            params.put("token", ZHMApplication.getLoginBean().getToken());
            params.put("subject", "ID");
            NetHelpUtils.okgoPostString(mContext, "https://api.member-app.example/api/Zfbqm/app_order", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {

                @Override
                public void onStart(Request request) {

                }
                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    // The order string is saved in preferences and isFristZHIFU is cleared before
                    // AlipayTask starts with that same string.
                    ZFBbean zfBbean = ZHMApplication.getGson().fromJson(result, ZFBbean.class);
                    SPUtil.putString(mContext, "order_string", zfBbean.getOrder_string());
                    SPUtil.putBoolean(mContext, "isFristZHIFU", false);
                    new AlipayTask(getActivity(), zfBbean.getOrder_string()).execute();
                }

                @Override
                public void onError(int code, String errorMsg) {
                    Log.e("TAG", "支付宝error："+errorMsg);
                }
            });
        } catch (Exception e) {

        }
    }

    //微信支付
    private void getWXSign(){
        try {
            Map<String, Object> params = new HashMap<>();
            // Only the uid is sent; the raw response text is passed unparsed to PayHelper.wxPay.
            params.put("uid", ZHMApplication.getLoginBean().getUid());
            NetHelpUtils.okgoPostString(mContext, "https://api.member-app.example/api/Wxpay/wx_pay", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {

                @Override
                public void onStart(Request request) {

                }
                @Override
                public void onSuccess(String result) {
                    Log.e("TAG","微信：" + result);
                    SPUtil.putBoolean(mContext, "isFristZHIFU", false);
                    PayHelper.wxPay(getActivity(), result);
                }

                @Override
                public void onError(int code, String errorMsg) {
                    Log.e("TAG","微信：" + errorMsg);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Group 1 path: fetches the stores, then loads customers for the first one. Exceptions thrown
     * while the request is set up are swallowed.
     */
    private void getShopList(){

        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());

            NetHelpUtils.okgoPostString(getContext(), "https://api.member-app.example/api/Work/fendianlist", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }
                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    FenDianBean fenDianBean = ZHMApplication.getGson().fromJson(result, FenDianBean.class);
                    // Only LIST_SUCCESS is acted on; an empty list returns early, leaving the
                    // title, storeId and customer list unchanged.
                    if (fenDianBean.getCode().equals("LIST_SUCCESS")){
                        mShopLists = fenDianBean.getData();
                        if (mShopLists == null || mShopLists.isEmpty()) {
                            return;
                        }
                        //默认请求第一个门店
                        storeId = mShopLists.get(0).getStore_id();
                        SPUtil.putInt(getActivity(), "cus_store_id",mShopLists.get(0).getStore_id());
                        mTitle.setText(mShopLists.get(0).getStore_name());
                        getMemberList(memberType, mShopLists.get(0).getStore_id());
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
     * Shows the loaded stores in a dropdown anchored under the given title view; choosing one
     * switches the customer list to that store.
     */
    public void showFenDianPopWindow(final TextView textView) {
        // 一个自定义的布局，作为显示的内容
        View contentView = View.inflate(getContext(),
                R.layout.popupwindow_member_store_list, null);

        // The list is sized to wrap its content, so the popup's width follows the longest store
        // name.
        mListShop = (ListView) contentView.findViewById(R.id.list_view);
        mListShop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final FenDianAdapter adapter = new FenDianAdapter(getActivity(), mShopLists);
        mListShop.setAdapter(adapter);
        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        int height =  getActivity().getWindowManager().getDefaultDisplay().getHeight();
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        mPopupWindow = new PopupWindow(contentView,
                width/2, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setFocusable(true);

        ColorDrawable dw = new ColorDrawable(0x00000000);

        mPopupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        // 设置POPUPWINDOW的可获得焦点
        mPopupWindow.setFocusable(true);
        // 设置POPUPWINDOW的背景
        mPopupWindow.setBackgroundDrawable(dw);

        // 设置POPUPWINDOW显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量

        mPopupWindow.showAsDropDown(textView,0,0, Gravity.CENTER);

        mListShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The title always takes the chosen name; for group 1 the store id is also stored,
                // saved as cus_store_id, and customers reload with the current filter.
                textView.setText(mShopLists.get(i).getStore_name());
                //根据商店id获取商店会员列表
                if(ConfigUtils.getTypeGroup() == 1){
                    storeId=mShopLists.get(i).getStore_id();
                    SPUtil.putInt(getActivity(),"cus_store_id",mShopLists.get(i).getStore_id());
                    getMemberList(memberType, storeId);
                }
                mPopupWindow.dismiss();
            }
        });
    }

    //权限认证接口
    private void onLoginAuth(String uid){
        // Unlike the other requests, this one uses the map form getEncryptionJson, and the
        // encrypted map replaces the plain one.
        Map<String , String> map = new HashMap<String, String>();
        map.put("uid", uid);
        try {
            map.put("token", ConfigUtils.getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.e(uid);
        map = EncryptionJson.getInstance().getEncryptionJson(map);
        //请求接口
        NetHelpUtils.okgoPostString(getContext(), "https://api.member-app.example/api/User/login_authentication", map, new HttpUtilsInterface() {
            @Override
            public void onStart(Request request) {

            }
            @Override
            public void onSuccess(String result) {
                Logger.e(result);
                try {
                    //解析json
                    String code = new JSONObject(result).getString("code");
                    // "0" means expired and "1" means still valid; any other code leaves isPayment
                    // unchanged.
                    if (code.equals("0")){
                        //过期
                        isPayment = false;
                    }else if (code.equals("1")){
                        //没过期
                        isPayment = true;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(int code, String errorMsg) {

            }
        });

    }
}
