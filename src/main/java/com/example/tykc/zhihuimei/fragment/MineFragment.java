/*
 * Shows the user's profile screen: a header with portrait, group, name and sex, store or company,
 * and ID, a grid of option rows, and a join-superior button. init reads the stored group and sets
 * the button's first visibility. initData then builds rows for that group and wires a click
 * handler that routes by row label. Each onStart sends two requests: onLoginAuth refreshes
 * isPayment, and getUserData logs in again to refresh the header and the stored token, uid and
 * group. Group-4 users without payment get a purchase prompt, then a payment-method dialog that
 * starts an Alipay or WeChat order. mTypeGroup, isPayment and the values saved through ConfigUtils
 * and SPUtil are the state these paths share.
 */
package com.example.tykc.zhihuimei.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.MineOptionsAdapter;
import com.example.tykc.zhihuimei.adapter.MoreListAdapter;
import com.example.tykc.zhihuimei.bean.LoginBean;
import com.example.tykc.zhihuimei.bean.MoreListBean;
import com.example.tykc.zhihuimei.bean.ZFBbean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.Interface.InterfaceUtil;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.AlipayTask;
import com.example.tykc.zhihuimei.common.util.AppManager;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DialogUtils;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.PayHelper;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.common.util.StatusBarUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.ui.activity.AboutMeActivity;
import com.example.tykc.zhihuimei.ui.activity.BaseDataActivity;
import com.example.tykc.zhihuimei.ui.activity.FeedbackActivity;
import com.example.tykc.zhihuimei.ui.activity.HelpCenterActivity;
import com.example.tykc.zhihuimei.ui.activity.IdentityAuthActivity;
import com.example.tykc.zhihuimei.ui.activity.JoinSuperiorActivity;
import com.example.tykc.zhihuimei.ui.activity.LookingActivity;
import com.example.tykc.zhihuimei.ui.activity.MainActivityNewActivity;
import com.example.tykc.zhihuimei.ui.activity.MyIntegralActivity;
import com.example.tykc.zhihuimei.ui.activity.MyMessageActivity;
import com.example.tykc.zhihuimei.ui.activity.MySetRequestActivity;
import com.example.tykc.zhihuimei.ui.activity.SettingActivity;
import com.example.tykc.zhihuimei.ui.activity.ShopManagementActivity;
import com.example.tykc.zhihuimei.ui.activity.SwichIdentityForBossActivity;
import com.example.tykc.zhihuimei.view.DefindedDialog;
import com.example.tykc.zhihuimei.view.GirdSpacesItemDecoration;
import com.example.tykc.zhihuimei.view.PayWayDialog;
import com.example.tykc.zhihuimei.view.dialog.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.lzy.okgo.request.base.Request;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;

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
 * The fragment is its own click listener for the join button and the portrait, and onClick tells
 * the two apart by view id.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Options adapter created in setData over ivList and tvList. Which click listener it gets
     * depends on the group and the first-registration status.
     */
    private MineOptionsAdapter mAdapter;
    /**
     * Icon and label lists created empty in init and handed to MineOptionsAdapter by setData.
     */
    private List<Drawable> ivList;
    private List<String> tvList;
    /**
     * Row list that setRecy lays out as a four-column grid and getListData fills from mData.
     */
    @BindView(R.id.rcy_more_list)
    RecyclerView mList;
    /**
     * Rows shown in mList, one for each index shared by mImgPath and mTexts. The click listener in
     * getListData indexes this same list.
     */
    private List<MoreListBean> mData;
    /**
     * Reused on each pass of setListData's loop. Every pass assigns a new bean first, so the rows
     * already added are never overwritten, and the field ends up holding the last row.
     */
    private MoreListBean moreListBean;
    /**
     * Icon resource ids built in step with mTexts. Entry i of each list becomes row i, so both
     * lists must receive the same conditional entries in the same order.
     */
    private List<Integer> mImgPath;
    /**
     * Row labels. getListData compares them against fixed strings to decide where a tap leads, so
     * changing a label here also means changing its comparison there.
     */
    private List<String> mTexts;
    /**
     * Visibility set first in init, then again in getUserData from the server's group and is_join
     * flag.
     */
    @BindView(R.id.btn_join_superior)
    TextView mBtnJoinSuperior;
    @BindView(R.id.iv_more_head)
    RoundedImageView mUserHead;
    @BindView(R.id.tv_more_id)
    TextView mUserId;
    /**
     * Filled from the group name returned by login in getUserData.
     */
    @BindView(R.id.tv_more_group)
    TextView mUserGroup;
    @BindView(R.id.tv_more_name)
    TextView mUserName;
    /**
     * Shows the store name with a 门店 prefix for groups 2 and 3, or a 公司 prefix for group 1. Other
     * groups keep the layout's text.
     */
    @BindView(R.id.tv_more_address)
    TextView mUserStoreName;
    /**
     * Cached user group from ConfigUtils. init, onStart and a successful login in getUserData all
     * refresh it. setListData and the 门店信息 row read this field, not ConfigUtils.
     */
    private int mTypeGroup;
    /**
     * First-registration status read from MainActivityNewActivity when the group is 4. Values 1
     * and 2 lead to the purchase prompt, and 3 and 4 to the join-superior prompt.
     */
    private int mNotAuthTypeGroup;
    /**
     * Binding created in onCreateView by ButterKnife.bind.
     */
    Unbinder unbinder;
    private NiftyDialogBuilder mDialogBuilder;
    /**
     * Set only by the reply to onLoginAuth. It defaults to false, so group-4 taps that check it
     * show the purchase prompt until a reply with code 1 arrives.
     */
    private boolean isPayment;
    /**
     * Kept in a field so the dialog's own click listener can dismiss it before starting payment.
     */
    private PayWayDialog mDialog;

    @Override
    protected int setLayoutResID() {
        // Light status bar icons need SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which exists from API 23.
        // Older versions skip the whole block, including the bar color.
        if (Build.VERSION.SDK_INT >= 23) {
            //设置白色的状态栏，黑色的字体
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // Colors the status bar with R.color.bg_more_top. Together with LAYOUT_FULLSCREEN, the
            // content is drawn beneath the bar.
            StatusBarUtil.setStatusBarColor(getActivity(), R.color.bg_more_top);
        }
        //需要返回对应的fragment的布局资源id
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        // New lists on every initData call, so rows from an earlier call are not appended to
        // again.
        mData = new ArrayList<>();
        mImgPath = new ArrayList<>();
        mTexts = new ArrayList<>();

        // The click goes to this fragment's onClick, which opens JoinSuperiorActivity.
        mBtnJoinSuperior.setOnClickListener(this);

        // Order matters: setListData fills mData before getListData gives it to the adapter, so
        // the adapter starts with every row. getDeviData only starts an asynchronous request and
        // does not touch the rows.
        setData();
        getDeviData();
        setRecy();
        setListData();
        getListData();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Read again on each start, so a group saved by an earlier getUserData login is picked up
        // here.
        mTypeGroup = ConfigUtils.getTypeGroup();

        // Asynchronous: until the reply arrives, isPayment keeps whatever value it held before
        // this start.
        onLoginAuth(ConfigUtils.getUID());

        // Group 3 hides the ID line. No shown code makes it visible again for this view.
        if (mTypeGroup == 3) {
            mUserId.setVisibility(View.GONE);
        }
        // Portrait taps go to onClick, which opens BaseDataActivity.
        mUserHead.setOnClickListener(this);
        // Runs on every start, so each return to this screen repeats the login request and
        // rewrites the header.
        getUserData();
    }

    private void setRecy(){
        // Four columns. Example: groups 1 and 2 have seven rows, which fill one grid row of four
        // and a second of three. Group 3's five rows give four and one.
        GridLayoutManager manager = new GridLayoutManager(getContext(),4);
        mList.setLayoutManager(manager);
        mList.addItemDecoration(new GirdSpacesItemDecoration(4,60,true));
    }

    private void setListData() {
        // Every group gets store info as row 0.
        mImgPath.add(R.mipmap.img_more_store_info);
        // Store management is for groups 1 and 2, as the detached options grid had it.
        if (mTypeGroup == 1 || mTypeGroup == 2) {
            mImgPath.add(R.mipmap.img_more_store_info);
        }
        // Remote assist is left out for group 3. That gives group 3 five rows, groups 1 and 2
        // seven and everyone else six.
        if (mTypeGroup != 3) {
            mImgPath.add(R.mipmap.img_more_assist);
        }
        // The last four rows are the same for every group.
        mImgPath.add(R.mipmap.img_more_explain);
        mImgPath.add(R.mipmap.img_more_about_me);
        mImgPath.add(R.mipmap.img_more_feedback);
        mImgPath.add(R.mipmap.img_more_set);

        // Labels follow exactly the same conditions as the icons above, keeping both lists the
        // same length.
        mTexts.add("门店信息");
        if (mTypeGroup == 1 || mTypeGroup == 2) {
            mTexts.add("门店管理");
        }
        if (mTypeGroup != 3) {
            mTexts.add("远程协助");
        }
        mTexts.add("使用说明");
        mTexts.add("关于我们");
        mTexts.add("意见反馈");
        mTexts.add("设置");

        // Loops to mImgPath.size() and reads mTexts at the same index. Both lists got matching
        // entries, so their sizes agree: for example five each for group 3 and six for group 4.
        for (int i = 0; i < mImgPath.size(); i++) {
            moreListBean = new MoreListBean();
            moreListBean.setImgPath(mImgPath.get(i));
            moreListBean.setText(mTexts.get(i));
            mData.add(moreListBean);
        }
    }

    private void getListData() {
        // The adapter gets the same mData list the click listener reads, so a clicked position
        // maps straight to its row bean.
        MoreListAdapter adapter = new MoreListAdapter(R.layout.item_more_list, mData);
        mList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routing uses the row's label, not its position. The row count varies by group,
                // from five to seven, yet each label still opens the same screen.
                String content = mData.get(position).getText();
                if (content.equals("门店信息")) {
                    // Saved before the group check, so the flag is written even when the purchase
                    // prompt appears instead of a new screen.
                    SPUtil.putInt(getContext(), "isMineTO", 1);

                    // Reads the cached field, which getUserData may have refreshed after the rows
                    // were built.
                    if (mTypeGroup == 4) {
                        // Unpaid group-4 users get the purchase prompt. Paid ones have isLogin
                        // saved as true and are sent to SwichIdentityForBossActivity.
                        if (!isPayment) {
                            showBuyAppDialog();
                        } else {
                            SPUtil.putBoolean(getContext(), "isLogin", true);
                            startActivity(new Intent(getActivity(), SwichIdentityForBossActivity.class));
                        }
                    } else {
                        // Every other group reopens IdentityAuthActivity with reAuth set to true
                        // in the extras.
                        Intent intent = new Intent(mContext, IdentityAuthActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("reAuth", true);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else if (content.equals("门店管理")) {
                    startActivity(new Intent(mContext, ShopManagementActivity.class));
                } else if (content.equals("远程协助")) {
                    // Unlike the 门店信息 branch, this reads the group from ConfigUtils at click time
                    // rather than the cached field. Its paid and unpaid outcomes are the same as
                    // there.
                    if (ConfigUtils.getTypeGroup() == 4) {
                        if (!isPayment) {
                            showBuyAppDialog();
                        } else {
                            SPUtil.putBoolean(getContext(), "isLogin", true);
                            startActivity(new Intent(getActivity(), SwichIdentityForBossActivity.class));
                        }
                    } else {
                        // Groups other than 4 open MySetRequestActivity directly, with no payment
                        // check.
                        startActivity(new Intent(mContext, MySetRequestActivity.class));
                    }
                } else if (content.equals("使用说明")) {
                    startActivity(new Intent(mContext, HelpCenterActivity.class));
                } else if (content.equals("关于我们")) {
                    startActivity(new Intent(mContext, AboutMeActivity.class));
                } else if (content.equals("意见反馈")) {
                    startActivity(new Intent(mContext, FeedbackActivity.class));
                } else if (content.equals("设置")) {
                    // Besides opening settings, this registers the host activity with AppManager.
                    ActivityUtil.startActivity(getActivity(), SettingActivity.class, null);
                    AppManager.getAppManager().addActivity(getActivity());
                }
            }
        });
    }

    @Override
    protected void init() {
        mDialogBuilder = NiftyDialogBuilder.getInstance(mContext);

        // The group read here sets the join button's first visibility. getUserData may change it
        // once the login reply arrives.
        mTypeGroup = ConfigUtils.getTypeGroup();
        if (mTypeGroup == 4) {
            // The cast requires the host to be MainActivityNewActivity. Any other host throws
            // ClassCastException here.
            mNotAuthTypeGroup = ((MainActivityNewActivity) getActivity()).getFirstRegNotAuth();
            // Status 1 hides the button and 2 to 4 show it. Any other value leaves the layout's
            // visibility unchanged.
            switch (mNotAuthTypeGroup) {
                case 1:
                    mBtnJoinSuperior.setVisibility(View.GONE);
                    break;
                case 2:
                    mBtnJoinSuperior.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mBtnJoinSuperior.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    mBtnJoinSuperior.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (mTypeGroup == 2) {
            mBtnJoinSuperior.setVisibility(View.VISIBLE);
        } else if (mTypeGroup == 3) {
            mBtnJoinSuperior.setVisibility(View.GONE);
        } else {
            mBtnJoinSuperior.setVisibility(View.GONE);
        }

        // Created empty here and passed to MineOptionsAdapter by setData. init must run before
        // setData for the adapter to receive these lists instead of null.
        tvList = new ArrayList<>();
        ivList = new ArrayList<>();
    }

    protected void setData() {
        // Adapter over the lists from init. The grid manager below is built locally in this
        // method.
        mAdapter = new MineOptionsAdapter(ivList, tvList, getActivity());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4,
                GridLayoutManager.VERTICAL, false);

        // Four listener variants. Group 4 with status 1 or 2, and groups 1 and 2, map positions 0
        // to 11. Group 4 with status 3 or 4, and group 3, map 0 to 7. Any other group, or group 4
        // with another status, gets no listener.
        if (mTypeGroup == 4) {
            // Read again from the host, so setData relies on the same MainActivityNewActivity cast
            // as init.
            mNotAuthTypeGroup = ((MainActivityNewActivity) getActivity()).getFirstRegNotAuth();
            switch (mNotAuthTypeGroup) {
                case 1:
                case 2:
                    // In this variant, every position except 11 re-checks the stored group when
                    // tapped. While the group is still 4, a tap shows a prompt instead of opening
                    // the screen.
                    mAdapter.setOnItemClickListener(new MineOptionsAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Example: with status 2, a tap on position 2 shows the purchase
                            // prompt. If the stored group has since become 1, the same tap opens
                            // MyIntegralActivity.
                            if (position == 0) {
                                if (ConfigUtils.getTypeGroup() == 4) {
                                    // Uses the field's value at click time: 1 or 2 shows the
                                    // purchase prompt, 3 or 4 the join-superior prompt, and
                                    // anything else does nothing.
                                    switch (mNotAuthTypeGroup) {
                                        case 1:
                                            showBuyAppDialog();
                                            break;
                                        case 2:
                                            showBuyAppDialog();
                                            break;
                                        case 3:
                                            showJoinSuperiorDialog();
                                            break;
                                        case 4:
                                            showJoinSuperiorDialog();
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    startActivity(new Intent(mContext, LookingActivity.class));
                                }
                            } else if (position == 1) {
                                if (ConfigUtils.getTypeGroup() == 4) {
                                    switch (mNotAuthTypeGroup) {
                                        case 1:
                                            showBuyAppDialog();
                                            break;
                                        case 2:
                                            showBuyAppDialog();
                                            break;
                                        case 3:
                                            showJoinSuperiorDialog();
                                            break;
                                        case 4:
                                            showJoinSuperiorDialog();
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    startActivity(new Intent(mContext, LookingActivity.class));
                                }
                            } else if (position == 2) {
                                if (ConfigUtils.getTypeGroup() == 4) {
                                    switch (mNotAuthTypeGroup) {
                                        case 1:
                                            showBuyAppDialog();
                                            break;
                                        case 2:
                                            showBuyAppDialog();
                                            break;
                                        case 3:
                                            showJoinSuperiorDialog();
                                            break;
                                        case 4:
                                            showJoinSuperiorDialog();
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    startActivity(new Intent(mContext, MyIntegralActivity.class));
                                }
                            } else if (position == 3) {
                                if (ConfigUtils.getTypeGroup() == 4) {
                                    switch (mNotAuthTypeGroup) {
                                        case 1:
                                            showBuyAppDialog();
                                            break;
                                        case 2:
                                            showBuyAppDialog();
                                            break;
                                        case 3:
                                            showJoinSuperiorDialog();
                                            break;
                                        case 4:
                                            showJoinSuperiorDialog();
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    startActivity(new Intent(mContext, LookingActivity.class));
                                }
                            } else if (position == 4) {
                                if (ConfigUtils.getTypeGroup() == 4) {
                                    switch (mNotAuthTypeGroup) {
                                        case 1:
                                            showBuyAppDialog();
                                            break;
                                        case 2:
                                            showBuyAppDialog();
                                            break;
                                        case 3:
                                            showJoinSuperiorDialog();
                                            break;
                                        case 4:
                                            showJoinSuperiorDialog();
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    startActivity(new Intent(mContext, LookingActivity.class));
                                }
                            } else if (position == 5) {
                                if (ConfigUtils.getTypeGroup() == 4) {
                                    switch (mNotAuthTypeGroup) {
                                        case 1:
                                            showBuyAppDialog();
                                            break;
                                        case 2:
                                            showBuyAppDialog();
                                            break;
                                        case 3:
                                            showJoinSuperiorDialog();
                                            break;
                                        case 4:
                                            showJoinSuperiorDialog();
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    startActivity(new Intent(mContext, MyMessageActivity.class));
                                }
                            } else if (position == 6) {
                                if (ConfigUtils.getTypeGroup() == 4) {
                                    switch (mNotAuthTypeGroup) {
                                        case 1:
                                            showBuyAppDialog();
                                            break;
                                        case 2:
                                            showBuyAppDialog();
                                            break;
                                        case 3:
                                            showJoinSuperiorDialog();
                                            break;
                                        case 4:
                                            showJoinSuperiorDialog();
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    startActivity(new Intent(mContext, HelpCenterActivity.class));
                                }
                            } else if (position == 7) {
                                if (ConfigUtils.getTypeGroup() == 4) {
                                    switch (mNotAuthTypeGroup) {
                                        case 1:
                                            showBuyAppDialog();
                                            break;
                                        case 2:
                                            showBuyAppDialog();
                                            break;
                                        case 3:
                                            showJoinSuperiorDialog();
                                            break;
                                        case 4:
                                            showJoinSuperiorDialog();
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    startActivity(new Intent(mContext, FeedbackActivity.class));
                                }
                            } else if (position == 8) {
                                if (ConfigUtils.getTypeGroup() == 4) {
                                    switch (mNotAuthTypeGroup) {
                                        case 1:
                                            showBuyAppDialog();
                                            break;
                                        case 2:
                                            showBuyAppDialog();
                                            break;
                                        case 3:
                                            showJoinSuperiorDialog();
                                            break;
                                        case 4:
                                            showJoinSuperiorDialog();
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    startActivity(new Intent(mContext, AboutMeActivity.class));
                                }
                            } else if (position == 9) {
                                if (ConfigUtils.getTypeGroup() == 4) {
                                    switch (mNotAuthTypeGroup) {
                                        case 1:
                                            showBuyAppDialog();
                                            break;
                                        case 2:
                                            showBuyAppDialog();
                                            break;
                                        case 3:
                                            showJoinSuperiorDialog();
                                            break;
                                        case 4:
                                            showJoinSuperiorDialog();
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    startActivity(new Intent(mContext, ShopManagementActivity.class));
                                }
                            } else if (position == 10) {
                                if (ConfigUtils.getTypeGroup() == 4) {
                                    switch (mNotAuthTypeGroup) {
                                        case 1:
                                            showBuyAppDialog();
                                            break;
                                        case 2:
                                            showBuyAppDialog();
                                            break;
                                        case 3:
                                            showJoinSuperiorDialog();
                                            break;
                                        case 4:
                                            showJoinSuperiorDialog();
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    startActivity(new Intent(mContext, MySetRequestActivity.class));
                                }
                            } else if (position == 11) {
                                ActivityUtil.startActivity(getActivity(), SettingActivity.class, null);
                                AppManager.getAppManager().addActivity(getActivity());
                            }
                        }
                    });
                    break;
                case 3:
                case 4:
                    // Eight-position map for status 3 or 4. It uses the same click-time group
                    // check as the twelve-position map, and settings at position 7 opens without
                    // it.
                    mAdapter.setOnItemClickListener(new MineOptionsAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // While the stored group is 4, this listener's status 3 or 4 shows the
                            // join-superior prompt.
                            if (position == 0) {
                                if (ConfigUtils.getTypeGroup() == 4) {
                                    switch (mNotAuthTypeGroup) {
                                        case 1:
                                            showBuyAppDialog();
                                            break;
                                        case 2:
                                            showBuyAppDialog();
                                            break;
                                        case 3:
                                            showJoinSuperiorDialog();
                                            break;
                                        case 4:
                                            showJoinSuperiorDialog();
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    startActivity(new Intent(mContext, MyIntegralActivity.class));
                                }
                            } else if (position == 1) {
                                if (ConfigUtils.getTypeGroup() == 4) {
                                    switch (mNotAuthTypeGroup) {
                                        case 1:
                                            showBuyAppDialog();
                                            break;
                                        case 2:
                                            showBuyAppDialog();
                                            break;
                                        case 3:
                                            showJoinSuperiorDialog();
                                            break;
                                        case 4:
                                            showJoinSuperiorDialog();
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    startActivity(new Intent(mContext, LookingActivity.class));
                                }
                            } else if (position == 2) {
                                if (ConfigUtils.getTypeGroup() == 4) {
                                    switch (mNotAuthTypeGroup) {
                                        case 1:
                                            showBuyAppDialog();
                                            break;
                                        case 2:
                                            showBuyAppDialog();
                                            break;
                                        case 3:
                                            showJoinSuperiorDialog();
                                            break;
                                        case 4:
                                            showJoinSuperiorDialog();
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    startActivity(new Intent(mContext, MyMessageActivity.class));
                                }
                            } else if (position == 3) {
                                if (ConfigUtils.getTypeGroup() == 4) {
                                    switch (mNotAuthTypeGroup) {
                                        case 1:
                                            showBuyAppDialog();
                                            break;
                                        case 2:
                                            showBuyAppDialog();
                                            break;
                                        case 3:
                                            showJoinSuperiorDialog();
                                            break;
                                        case 4:
                                            showJoinSuperiorDialog();
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    startActivity(new Intent(mContext, LookingActivity.class));
                                }
                            } else if (position == 4) {
                                if (ConfigUtils.getTypeGroup() == 4) {
                                    switch (mNotAuthTypeGroup) {
                                        case 1:
                                            showBuyAppDialog();
                                            break;
                                        case 2:
                                            showBuyAppDialog();
                                            break;
                                        case 3:
                                            showJoinSuperiorDialog();
                                            break;
                                        case 4:
                                            showJoinSuperiorDialog();
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    startActivity(new Intent(mContext, HelpCenterActivity.class));
                                }
                            } else if (position == 5) {
                                if (ConfigUtils.getTypeGroup() == 4) {
                                    switch (mNotAuthTypeGroup) {
                                        case 1:
                                            showBuyAppDialog();
                                            break;
                                        case 2:
                                            showBuyAppDialog();
                                            break;
                                        case 3:
                                            showJoinSuperiorDialog();
                                            break;
                                        case 4:
                                            showJoinSuperiorDialog();
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    startActivity(new Intent(mContext, FeedbackActivity.class));
                                }
                            } else if (position == 6) {
                                if (ConfigUtils.getTypeGroup() == 4) {
                                    switch (mNotAuthTypeGroup) {
                                        case 1:
                                            showBuyAppDialog();
                                            break;
                                        case 2:
                                            showBuyAppDialog();
                                            break;
                                        case 3:
                                            showJoinSuperiorDialog();
                                            break;
                                        case 4:
                                            showJoinSuperiorDialog();
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    startActivity(new Intent(mContext, AboutMeActivity.class));
                                }
                            } else if (position == 7) {
                                ActivityUtil.startActivity(getActivity(), SettingActivity.class, null);
                                AppManager.getAppManager().addActivity(getActivity());
                            }
                        }
                    });
                    break;
            }
        } else if (mTypeGroup == 3) {
            // Group 3 opens each screen directly with no prompts. Positions above 7 do nothing.
            mAdapter.setOnItemClickListener(new MineOptionsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (position == 0) {
                        startActivity(new Intent(mContext, MyIntegralActivity.class));
                    } else if (position == 1) {
                        startActivity(new Intent(mContext, LookingActivity.class));
                    } else if (position == 2) {
                        startActivity(new Intent(mContext, MyMessageActivity.class));
                    } else if (position == 3) {
                        startActivity(new Intent(mContext, LookingActivity.class));
                    } else if (position == 4) {
                        startActivity(new Intent(mContext, HelpCenterActivity.class));
                    } else if (position == 5) {
                        startActivity(new Intent(mContext, FeedbackActivity.class));
                    } else if (position == 6) {
                        startActivity(new Intent(mContext, AboutMeActivity.class));
                    } else if (position == 7) {
                        ActivityUtil.startActivity(getActivity(), SettingActivity.class, null);
                        AppManager.getAppManager().addActivity(getActivity());
                    }
                }
            });
        } else if (mTypeGroup == 1 || mTypeGroup == 2) {
            // Only position 0 repeats the group-4 check. Positions 1 to 11 open their screens
            // directly.
            mAdapter.setOnItemClickListener(new MineOptionsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (position == 0) {
                        if (ConfigUtils.getTypeGroup() == 4) {
                            switch (mNotAuthTypeGroup) {
                                case 1:
                                    showBuyAppDialog();
                                    break;
                                case 2:
                                    showBuyAppDialog();
                                    break;
                                case 3:
                                    showJoinSuperiorDialog();
                                    break;
                                case 4:
                                    showJoinSuperiorDialog();
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            startActivity(new Intent(mContext, LookingActivity.class));
                        }
                    } else if (position == 1) {
                        // Positions 1 through 5 all open LookingActivity.
                        startActivity(new Intent(mContext, LookingActivity.class));
                    } else if (position == 2) {
                        startActivity(new Intent(mContext, LookingActivity.class));
                    } else if (position == 3) {
                        startActivity(new Intent(mContext, LookingActivity.class));
                    } else if (position == 4) {
                        startActivity(new Intent(mContext, LookingActivity.class));
                    } else if (position == 5) {
                        startActivity(new Intent(mContext, LookingActivity.class));
                    } else if (position == 6) {
                        startActivity(new Intent(mContext, HelpCenterActivity.class));
                    } else if (position == 7) {
                        startActivity(new Intent(mContext, FeedbackActivity.class));
                    } else if (position == 8) {
                        startActivity(new Intent(mContext, AboutMeActivity.class));
                    } else if (position == 9) {
                        startActivity(new Intent(mContext, ShopManagementActivity.class));
                    } else if (position == 10) {
                        startActivity(new Intent(mContext, MySetRequestActivity.class));
                    } else if (position == 11) {
                        ActivityUtil.startActivity(getActivity(), SettingActivity.class, null);
                        AppManager.getAppManager().addActivity(getActivity());
                    }
                }
            });
        }
    }


    @Override
    public void onClick(View view) {
        // Saved for every click routed here, before the view id is checked.
        SPUtil.putInt(getActivity(), "isMain", 0);
        switch (view.getId()) {
            case R.id.btn_join_superior:
                // Join button: opens JoinSuperiorActivity with no extras.
                ActivityUtil.startActivity(getActivity(), JoinSuperiorActivity.class, null);
                break;

            case R.id.iv_more_head:
                // Portrait: opens BaseDataActivity with no extras.
                ActivityUtil.startActivity(getActivity(), BaseDataActivity.class, null);
                break;
        }
    }

    private void getUserData() {
        try {
            // Logs in again with the stored username and password, passing "2" as the third
            // argument. Retrofit delivers the reply through the callback below.
            InterfaceUtil.getLoginBean(ConfigUtils.getUsername(), ConfigUtils.getPassword(),
                    "2").enqueue(new Callback<LoginBean>() {
                @Override
                public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                    LoginBean loginBean = response.body();
                    // 请求失败时没有响应体
                    if (loginBean == null) {
                        return;
                    }
                    // A non-null body is required for getCode(). Codes other than LOGIN_SUCCESS
                    // leave every saved value and view as it was.
                    boolean equals = loginBean.getCode().equals("LOGIN_SUCCESS");
                    try {
                        if (equals) {
                            // Token, uid and group are saved before any view changes. If a later
                            // step throws, these saved values stay.
                            ConfigUtils.putToken(loginBean.getData().getToken());
                            ConfigUtils.putUID(loginBean.getData().getUid());
                            // A non-numeric group throws NumberFormatException. The catch below
                            // handles it after token and uid were already saved.
                            ConfigUtils.putTypeGroup(Integer.parseInt(loginBean.getData().getUserinfo().getGroup()));
                            LoginBean.DataEntity.UserinfoEntity userinfo = loginBean.getData().getUserinfo();
                            ZHMApplication.setUserBean(userinfo);
                            // Loads the portrait path into mUserHead, using the loader's default
                            // image.
                            ImageLoadUtils.loadImageForDefault(mContext, userinfo.getPortrait_path(), mUserHead);
                            if (ConfigUtils.getTypeGroup() != 4) {
                            }
                            // Refreshes the cached group, so later taps on the 门店信息 row follow the
                            // server's group. Rows already built by setListData are not rebuilt.
                            mTypeGroup = ConfigUtils.getTypeGroup();
                            mUserGroup.setText(userinfo.getGroup_name());
                            String sex = userinfo.getSex();
                            Logger.e(sex);
                            // Only "1" is shown as 男, and every other value as 女. Example: sex "1"
                            // gives "<name> / 男". A null sex throws, and the catch leaves the name
                            // line unchanged.
                            if (sex.equals("1")) {
                                sex = "男";
                            } else {
                                sex = "女";
                            }
                            mUserName.setText(userinfo.getName() + " / " + sex);
                            // Example: group 1 with a null store name shows 公司:无, and group 3 with
                            // a store name shows 门店: followed by the name. Other groups leave the
                            // text as it was.
                            if (userinfo.getStore_name() != null) {
                                if (ConfigUtils.getTypeGroup() == 2 || ConfigUtils.getTypeGroup() == 3)
                                    mUserStoreName.setText("门店:" + userinfo.getStore_name());
                                if (ConfigUtils.getTypeGroup() == 1)
                                    mUserStoreName.setText("公司:" + userinfo.getStore_name());
                            } else {
                                if (ConfigUtils.getTypeGroup() == 2 || ConfigUtils.getTypeGroup() == 3)
                                    mUserStoreName.setText("门店:无");
                                if (ConfigUtils.getTypeGroup() == 1)
                                    mUserStoreName.setText("公司:无");
                            }
                            //判断ID是否有
                            if (userinfo.getOrganization_code() != null) {
                                SPUtil.putInt(getContext(), "organization_code", 1);
                                mUserId.setText("ID:" + userinfo.getOrganization_code());
                            } else {
                                mUserId.setText("ID:无");
                                SPUtil.putInt(getContext(), "organization_code", 0);
                            }

                            // Group 2 shows the button unless is_join is "1". Group 3 hides it,
                            // group 1 keeps its current visibility, and every other group shows
                            // it.
                            if (ConfigUtils.getTypeGroup() == 2) {
                                if (userinfo.getIs_join().equals("1")) {
                                    mBtnJoinSuperior.setVisibility(View.GONE);
                                } else {
                                    mBtnJoinSuperior.setVisibility(View.VISIBLE);
                                }
                            } else if (ConfigUtils.getTypeGroup() == 3) {
                                mBtnJoinSuperior.setVisibility(View.GONE);
                            } else if (ConfigUtils.getTypeGroup() != 1) {
                                mBtnJoinSuperior.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        // Exceptions after the body check are printed and swallowed, so any
                        // updates made before the failing step remain.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LoginBean> call, Throwable t) {

                }
            });
        } catch (Exception e) {

        }
    }

    private void showBuyAppDialog() {
        // Confirm opens the payment-method dialog. Cancel only closes this prompt. Both show a
        // short toast first.
        DialogUtils.commonDialogTwoBtn(getActivity(), "提示", "需购买ID才能查看此功能", "确定", "取消",
                new DefindedDialog.OnDedindedClickedListener() {
                    @Override
                    public void onPositiveButtonClieked(DefindedDialog dialog) {
                        ToastUtil.show("确定");
                        // The payment dialog is created and shown before this prompt is dismissed.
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

    private void showJoinSuperiorDialog() {
        // Confirm opens JoinSuperiorActivity, then dismisses this prompt. Cancel only dismisses
        // it.
        DialogUtils.commonDialogTwoBtn(getActivity(), "提示", "加入上级组织", "确认", "取消",
                new DefindedDialog.OnDedindedClickedListener() {
                    @Override
                    public void onPositiveButtonClieked(DefindedDialog dialog) {
                        startActivity(new Intent(mContext, JoinSuperiorActivity.class));
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeButtonClieked(DefindedDialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    private void initPayDialog() {
        // PayWayDialog.payWay is a static field read when the dialog's button is clicked. 0 starts
        // the Alipay flow, 1 the WeChat flow, and any other value only closes the dialog.
        mDialog = new PayWayDialog(mContext, R.style.recharge_pay_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // setRechargeNum is called after show() and passes 365 to the dialog.
        mDialog.setRechargeNum(365);
    }

    /**
     * 支付宝支付（app支付）
     */
    private void getSign() {
        try {
            // Request body: uid from ConfigUtils, token from the application's login bean, and
            // subject "ID". getEncryptionJson3 encrypts it before posting.
            Map<String, Object> personParames1 = new HashMap<>();

            Logger.e(ConfigUtils.getUID());
            personParames1.put("uid", ConfigUtils.getUID());
            // Any exception while building the body is swallowed by the outer catch, and no
            // request is sent.
            personParames1.put("token", ZHMApplication.getLoginBean().getToken());
            personParames1.put("subject", "ID");

            //2.调用接口
            NetHelpUtils.okgoPostString(mContext, "https://shop-api.example/Api/Zfbqm/app_order",
                    EncryptionJson.getInstance().getEncryptionJson3(personParames1), new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {
                        }

                        @Override
                        public void onSuccess(String response) {
                            Logger.e(response);
                            // The reply is parsed with the application's Gson into ZFBbean. Its
                            // order string is saved under order_string and handed to AlipayTask
                            // with the host activity.
                            ZFBbean zfBbean = ZHMApplication.getGson().fromJson(response, ZFBbean.class);
                            SPUtil.putString(mContext,"order_string",zfBbean.getOrder_string());
                            // Set to false on each successful order reply, before the Alipay task
                            // starts.
                            SPUtil.putBoolean(mContext, "isFristZHIFU", false);

                            new AlipayTask(getActivity(), zfBbean.getOrder_string()).execute();
                        }


                        @Override
                        public void onError(int code, String errormsg) {
                            // Errors are only logged, and the user sees no message here.
                            Log.e("TAG", "支付宝error：" + errormsg);
                        }
                    });
        } catch (Exception e) {
        }

    }

    /**
     * 微信支付
     */
    private void getWXSign() {
        try {
            Map<String, Object> personParames1 = new HashMap<>();

            // The WeChat request carries only the uid from the login bean, with no token,
            // encrypted by getEncryptionJson3.
            personParames1.put("uid", ZHMApplication.getLoginBean().getUid());

            //2.调用接口
            NetHelpUtils.okgoPostString(mContext, "https://shop-api.example/Api/Wxpay/wx_pay",
                    EncryptionJson.getInstance().getEncryptionJson3(personParames1), new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {
                        }

                        @Override
                        public void onSuccess(String response) {

                            Log.e("TAG", "微信：" + response);
                            // Set to false on each successful reply, as in the Alipay flow.
                            SPUtil.putBoolean(mContext, "isFristZHIFU", false);

                            // The raw reply string is passed to PayHelper.wxPay without being
                            // parsed here.
                            PayHelper.wxPay(getActivity(), response);
                        }


                        @Override
                        public void onError(int code, String errormsg) {
                            Log.e("TAG", "微信：" + errormsg);
                        }
                    });
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment builds the root view first. The @BindView fields stay null until
        // ButterKnife binds them to it on the next line.
        View rootView =super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept in a field so the binding can be released later.
        unbinder = ButterKnife.bind(this,rootView);
        return rootView;
    }

    private void getDeviData() {
        try {
            // uid and token come from ConfigUtils. The plain map is then replaced by the encrypted
            // map from getEncryptionJson.
            Map<String, String> personParames1 = new HashMap<>();
            personParames1.put("uid", ConfigUtils.getUID());
            personParames1.put("token", ConfigUtils.getToken());
            personParames1 = EncryptionJson.getInstance().getEncryptionJson(personParames1);

            //2.调用接口
            NetHelpUtils.okgoPostString(mContext, "https://shop-api.example/Api/User/userstore",
                    personParames1,
                    new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {
                        }

                        @Override
                        public void onSuccess(String response) {
                            Logger.e(response);
                            try {
                                // Parses only when the raw text contains "data". A data value of
                                // "error" is skipped. Otherwise the nested object must hold
                                // staff_num, eq_num and cust_num, or a JSONException is printed.
                                if (response.contains("data")) {
                                    JSONObject jsonObject = new JSONObject(response);
                                    if (!jsonObject.getString("data").equals("error")) {
                                        JSONObject json = new JSONObject(jsonObject.getString("data"));
                                        String staff_num = json.getString("staff_num");
                                        String eq_num = json.getString("eq_num");
                                        String cust_num = json.getString("cust_num");
                                    }

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }


                        @Override
                        public void onError(int code, String errormsg) {
                        }
                    });
        } catch (Exception e) {
        }

    }

    private void onLoginAuth(String uid) {
        // Called from onStart with the stored uid.
        Map<String, String> personParames1 = new HashMap<>();

        personParames1.put("uid", uid);
        // A failure reading the token is printed, and the request still goes out without a token
        // entry.
        try {
            personParames1.put("token", ConfigUtils.getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.e(uid);
        // The encrypted map replaces the plain one, and that is what gets posted.
        personParames1 = EncryptionJson.getInstance().getEncryptionJson(personParames1);

        //2.调用接口
        NetHelpUtils.okgoPostString(getContext(), "https://shop-api.example/Api/User/login_authentication",
                personParames1, new HttpUtilsInterface() {
                    @Override
                    public void onStart(Request request) {

                    }

                    @Override
                    public void onSuccess(String response) {
                        Logger.e(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");

                            // Code "0" clears isPayment and "1" sets it. Any other code keeps the
                            // previous value, so a user marked paid stays paid until a reply with
                            // code "0" arrives.
                            if (code.equals("0")) {
                                isPayment = false;
                            } else if (code.equals("1")) {
                                isPayment = true;
                            }
                        } catch (JSONException e) {
                            // Malformed JSON or a missing code field is printed and leaves
                            // isPayment unchanged.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String errormsg) {

                    }
                });
    }

}
