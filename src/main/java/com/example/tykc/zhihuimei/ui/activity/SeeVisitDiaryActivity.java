/*
 * Shows visit-log entries from the server in a RecyclerView, for a whole store when isShow is true
 * or for one staff member when it is false, and lets the user like an entry, reply to it, or reply
 * to an existing reply. init reads the launch bundle and starts one of the two fetches; each
 * successful fetch builds a new adapter and attaches its listeners. Those listeners store the
 * target row in shared fields (logId, the row position, seeInfoTV, seeInfoRV, replyType and a
 * reply bean), and sendReMessage and sendDianZan read them later, so a tap must come before a
 * send. After a reply succeeds, that row's nested list is rebuilt from the server's reply list and
 * the row's first flag is cleared.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.SeeVisitAdapter;
import com.example.tykc.zhihuimei.adapter.SeeVisitInfoAdapter;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.bean.SeeVisitAdapterPingLunBean;
import com.example.tykc.zhihuimei.bean.SeeVisitAdapterZanBean;
import com.example.tykc.zhihuimei.bean.SeeVisitIndivInfoBean;
import com.example.tykc.zhihuimei.bean.SeeVisitShopInfoBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.PopupWindowUtil;
import com.example.tykc.zhihuimei.common.util.TimeUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
员工查看回访日志
 */
public class SeeVisitDiaryActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.see_work_diary_close_iv)
    ImageView seeWorkDiaryCloseIv;
    @BindView(R.id.see_work_diary_title_tv)
    TextView seeWorkDiaryTitleTv;
    @BindView(R.id.see_work_diary_content_rv)
    RecyclerView seeWorkDiaryContentRv;
    @BindView(R.id.see_work_diary_tv_store)
    TextView seeWorkDiaryTvStore;
    @BindView(R.id.comment_content)
    EditText commentContent;
    @BindView(R.id.comment_send)
    Button commentSend;
    @BindView(R.id.hide_down)
    TextView hideDown;
    @BindView(R.id.empty)
    ImageView mEmpty;
    @BindView(R.id.rl_comment)
    LinearLayout rlComment;

    private TextView seeInfoTV;
    private PopupWindowUtil popupWindowUtil;
    /**
     * Selects the mode: true uses shopInfoList, SeeVisitAdapter, isShopFirst and positionShopItem;
     * false uses indivInfoList, SeeVisitInfoAdapter, isInfoFirst and positionInfoItem.
     */
    private boolean isShow = true;
    private String store_id;
    private String shopName;
    private String selectTime;
    /**
     * Sent as date_type by both fetches; init replaces this default with the bundle's value.
     */
    private String dateType = "1";
    private List<SeeVisitIndivInfoBean.DataBean.LogBean> indivInfoList;
    private SeeVisitInfoAdapter seeVisitInfoAdapter;
    private List<SeeVisitShopInfoBean.DataBean.LogBean> shopInfoList;
    private SeeVisitAdapter seeVisitAdapter;
    private SeeVisitIndivInfoBean.DataBean.UsBean us;
    private String logId;
    private PopupWindow mPopupWindow;
    private FenDianBean fenDianBean;
    private List<FenDianBean.DataEntity> mShopLists;
    /**
     * 1 means a reply to the log entry itself, 2 a reply to an existing reply; only 2 adds
     * party_id and party_name to the request.
     */
    private int replyType = 1;
    private RecyclerView seeInfoRV;
    /**
     * Index of the outer row currently targeted by a like or reply in each mode; both are read
     * after the network call returns.
     */
    private int positionInfoItem;
    private int positionShopItem;
    /**
     * Per-row flags keyed by outer row index: true until a reply on that row succeeds. While true,
     * a reply to a reply takes its target from the adapter's nested bean; once false, it takes it
     * from itemDataRe, which is set by the rebuilt nested list.
     */
    private Map<Integer, Boolean> isInfoFirst;
    private Map<Integer, Boolean> isShopFirst;
    private SeeVisitIndivInfoBean.DataBean.LogBean.ReBean itemInfoLogRe;
    private SeeVisitShopInfoBean.DataBean.LogBean.ReBean itemShopLogRe;
    /**
     * Reply chosen from a nested list that sendReMessage rebuilt; used as the party once the row's
     * first flag is false.
     */
    private SeeVisitAdapterPingLunBean.DataBean itemDataRe;
    /**
     * Staff uid sent by the personal fetch; it is read from the bundle only in the else branch
     * below.
     */
    private String id;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_see_singer_work_log;
    }


    @Override
    protected void init() {
        // indivInfoList is created here, while shopInfoList is created in initData.
        indivInfoList = new ArrayList<>();
        seeWorkDiaryTitleTv.setText("回访日志");
        popupWindowUtil = new PopupWindowUtil(this);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        isShow = bundle.getBoolean("isShow", true);
        store_id = bundle.getString("store_id");
        shopName = bundle.getString("shopName");
        selectTime = bundle.getString("selectTime");
        dateType = bundle.getString("date_type");

        // The store picker is used only in store mode when the user's type group is neither 2 nor
        // 3. In that case the bundle must carry a FenDianBean under "dataBean". In every other
        // case mShopLists stays null, so a tap on the store label does nothing.
        if (isShow&&ConfigUtils.getTypeGroup()!=3&&ConfigUtils.getTypeGroup()!=2) {
            fenDianBean = (FenDianBean) bundle.getSerializable("dataBean");
            seeWorkDiaryTvStore.setText(shopName);
            mShopLists = fenDianBean.getData();
        } else {
            seeWorkDiaryTvStore.setVisibility(View.GONE);
            id = bundle.getString("id");
        }


        // The mode alone picks the fetch. In store mode the request sends store_id and the current
        // user's uid, not id.
        if (isShow)
            getReturnShopInfo();
        else
            getReturnIndivInfo();

        isInfoFirst = new HashMap<>();
        isShopFirst = new HashMap<>();
    }

    @Override
    protected void setListener() {
        super.setListener();
        seeWorkDiaryCloseIv.setOnClickListener(this);
        seeWorkDiaryTvStore.setOnClickListener(this);
        hideDown.setOnClickListener(this);
        commentSend.setOnClickListener(this);
    }

    @Override
    protected void setData() {
        // Sets the layout manager only; adapters are attached later, each time a fetch succeeds.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        seeWorkDiaryContentRv.setLayoutManager(mLayoutManager);
    }

    /**
     * Called after every store fetch because the listeners belong to the SeeVisitAdapter instance
     * that the fetch just created.
     */
    public void setSeeShopListener() {
        seeVisitAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.see_visit_item_iv_zan:
                        // "1" means the current user has already liked this entry; sendDianZan
                        // sets it after a successful like, so a repeat tap is blocked locally.
                        if (shopInfoList.get(position).getMe().equals("1"))
                            ToastUtil.show("您已经赞过了!!!");
                        else {
                            logId = shopInfoList.get(position).getId();
                            positionShopItem = position;
                            // Looks up the row's like-names text, like count and icon in the
                            // visible list, so the like response can update them directly without
                            // rebinding the row.
                            TextView tvZan = (TextView) seeVisitAdapter.getViewByPosition(seeWorkDiaryContentRv, position, R.id.see_visit_item_tv_8);
                            TextView tvNum = (TextView) seeVisitAdapter.getViewByPosition(seeWorkDiaryContentRv, position, R.id.see_visit_item_tv_6);
                            ImageView ivZan = (ImageView) seeVisitAdapter.getViewByPosition(seeWorkDiaryContentRv, position, R.id.see_visit_item_iv_zan);
                            sendDianZan(tvZan, ivZan, tvNum);
                        }
                        break;
                    case R.id.see_visit_item_tv_7:
                        // Acts only when the view's tag equals the clicked position.
                        int tag = (int) view.getTag();
                        if (tag == position) {
                            positionShopItem = position;
                            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            // Opens the keyboard and the comment bar. seeInfoRV and seeInfoTV are
                            // kept so a successful reply can fill this row's nested list and its
                            // count.
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            rlComment.setVisibility(View.VISIBLE);
                            replyType = 1;
                            seeInfoRV = (RecyclerView) seeVisitAdapter.getViewByPosition(seeWorkDiaryContentRv, position, R.id.see_visit_item_rv);
                            seeInfoTV = (TextView) view;
                            logId = shopInfoList.get(position).getId();

                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // 评论某一个评论.
        seeVisitAdapter.setOnSeeInfoClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Holds the nested reply beans of one row. getItem_position gives that row's outer
                // index, which is used to find its count view, nested list and log id.
                List<SeeVisitShopInfoBean.DataBean.LogBean.ReBean> data = adapter.getData();
                itemShopLogRe = data.get(position);
                positionShopItem = data.get(position).getItem_position();
                seeInfoTV = (TextView) seeVisitAdapter.getViewByPosition(seeWorkDiaryContentRv, positionShopItem, R.id.see_visit_item_tv_7);
                seeInfoRV = (RecyclerView) seeVisitAdapter.getViewByPosition(seeWorkDiaryContentRv, positionShopItem, R.id.see_visit_item_rv);
                logId = shopInfoList.get(positionShopItem).getId();
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                rlComment.setVisibility(View.VISIBLE);
                replyType = 2;
            }
        });
    }

    /**
     * Mirrors setSeeShopListener for personal mode, using indivInfoList and positionInfoItem. It
     * is called after each personal fetch creates a new SeeVisitInfoAdapter.
     */
    public void setSeeInfoListener() {


        // 为“item”中的评论,赞.
        seeVisitInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.see_visit_item_iv_zan:
                        // 赞.
                        if (indivInfoList.get(position).getMe().equals("1"))
                            ToastUtil.show("您已经赞过了!!!");
                        else {
                            logId = indivInfoList.get(position).getId();
                            positionInfoItem = position;
                            TextView tvZan = (TextView) seeVisitInfoAdapter.getViewByPosition(seeWorkDiaryContentRv, position, R.id.see_visit_item_tv_8);
                            TextView tvNum = (TextView) seeVisitInfoAdapter.getViewByPosition(seeWorkDiaryContentRv, position, R.id.see_visit_item_tv_6);
                            ImageView ivZan = (ImageView) seeVisitInfoAdapter.getViewByPosition(seeWorkDiaryContentRv, position, R.id.see_visit_item_iv_zan);
                            sendDianZan(tvZan, ivZan, tvNum);
                        }
                        break;
                    case R.id.see_visit_item_tv_7:
                        int tag = (int) view.getTag();
                        if (tag == position) {
                            positionInfoItem = position;
                            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            rlComment.setVisibility(View.VISIBLE);
                            replyType = 1;
                            seeInfoRV = (RecyclerView) seeVisitInfoAdapter.getViewByPosition(seeWorkDiaryContentRv, position, R.id.see_visit_item_rv);
                            seeInfoTV = (TextView) view;
                            logId = indivInfoList.get(position).getId();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // 评论某一个评论.
        seeVisitInfoAdapter.setOnSeeInfoClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                itemInfoLogRe = (SeeVisitIndivInfoBean.DataBean.LogBean.ReBean) data.get(position);
                positionInfoItem = ((SeeVisitShopInfoBean.DataBean.LogBean.ReBean) data.get(position)).getItem_position();
                seeInfoTV = (TextView) seeVisitInfoAdapter.getViewByPosition(seeWorkDiaryContentRv, positionInfoItem, R.id.see_visit_item_tv_7);
                seeInfoRV = (RecyclerView) seeVisitInfoAdapter.getViewByPosition(seeWorkDiaryContentRv, positionInfoItem, R.id.see_visit_item_rv);
                logId = indivInfoList.get(positionInfoItem).getId();
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                rlComment.setVisibility(View.VISIBLE);
                replyType = 2;
            }
        });
    }

    @Override
    protected void initData() {
        // Creates the store list before any fetch can add to it.
        shopInfoList = new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.see_work_diary_close_iv:
                finish();
                break;
            case R.id.see_work_diary_tv_store:
                // The popup lists the stores. Choosing one updates the label and store_id,
                // refetches in the current mode, then closes the popup.
                if (mShopLists != null) {
                    mPopupWindow = popupWindowUtil.showFenDianPopWindow(seeWorkDiaryTvStore, mShopLists, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            seeWorkDiaryTvStore.setText(mShopLists.get(position).getStore_name());
                            store_id = mShopLists.get(position).getId();
                            if (isShow)
                                getReturnShopInfo();
                            else
                                getReturnIndivInfo();
                            mPopupWindow.dismiss();
                        }
                    });
                }
                break;
            case R.id.hide_down:
                // Hiding the comment bar also drops the draft text.
                rlComment.setVisibility(View.GONE);
                commentContent.setText("");
                break;
            case R.id.comment_send:
                String content = commentContent.getText().toString();
                // Only null or zero-length text is rejected; whitespace-only text is sent.
                if (!TextUtils.isEmpty(content)) {
                    sendReMessage(content);
                } else {
                    ToastUtil.show("请输入回复内容!!!");
                }
                break;
        }
    }

    // 个人回访.
    private void getReturnIndivInfo() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", id);
            map.put("time", selectTime);
            map.put("date_type", dateType);
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(this, "https://api.service.example/Zhmapi/visit/vs_details", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    SeeVisitIndivInfoBean seeVisitIndivInfoBean = ZHMApplication.getGson().fromJson(result, SeeVisitIndivInfoBean.class);
                    if (seeVisitIndivInfoBean.getCode().equals("LIST_SUCCESS")) {
                        indivInfoList.clear();
                        List<SeeVisitIndivInfoBean.DataBean.LogBean> log = seeVisitIndivInfoBean.getData().getLog();
                        if (log != null) {
                            mEmpty.setVisibility(View.GONE);
                            indivInfoList.addAll(log);
                            us = seeVisitIndivInfoBean.getData().getUs();
                            seeVisitInfoAdapter = new SeeVisitInfoAdapter(R.layout.see_visit_item, indivInfoList, us, shopName);
                            seeWorkDiaryContentRv.setAdapter(seeVisitInfoAdapter);
                            setSeeInfoListener();
                            // Marks every row as first, for example 3 entries give keys 0, 1 and 2
                            // set to true, so the first reply to a reply on any row reads its
                            // party from the nested bean.
                            for (int i = 0; i < indivInfoList.size(); i++) {
                                isInfoFirst.put(i, true);
                            }
                        } else
                            mEmpty.setVisibility(View.VISIBLE);

                    }

                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 门店回访.
    public void getReturnShopInfo() {

        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("time", selectTime);
            map.put("store_id", store_id);
            map.put("date_type", dateType);
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(this, "https://api.service.example/Zhmapi/visit/shop_details", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {

                    Logger.e(result);
                    // The list is cleared before the code is checked, and the empty image shows
                    // both for a null log and for any code other than LIST_SUCCESS.
                    shopInfoList.clear();
                    SeeVisitShopInfoBean seeVisitShopInfoBean = ZHMApplication.getGson().fromJson(result, SeeVisitShopInfoBean.class);
                    if (seeVisitShopInfoBean.getCode().equals("LIST_SUCCESS")) {
                        if (seeVisitShopInfoBean.getData().getLog() != null) {
                            mEmpty.setVisibility(View.GONE);
                            shopInfoList.addAll(seeVisitShopInfoBean.getData().getLog());
                            for (int i = 0; i < shopInfoList.size(); i++)
                                isShopFirst.put(i, true);
                            seeVisitAdapter = new SeeVisitAdapter(R.layout.see_visit_item, shopInfoList, shopName);
                            seeWorkDiaryContentRv.setAdapter(seeVisitAdapter);
                            setSeeShopListener();
                        } else
                            mEmpty.setVisibility(View.VISIBLE);
                    } else
                        mEmpty.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 评论发送
    private void sendReMessage(String content) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("create_time", ConfigUtils.getTime());
            map.put("content", content);
            // 对回复进行回复
            if (replyType == 2) {
                if (isShow) {
                    // 向门店回访,第一次评论.
                    if (isShopFirst.get(positionShopItem)) {
                        map.put("party_id", itemShopLogRe.getRe_id());
                        map.put("party_name", itemShopLogRe.getRe_name());
                    } else {
                        // 已经对下面的item进行了回复,我再次评论.
                        map.put("party_id", itemDataRe.getRe_id());
                        map.put("party_name", itemDataRe.getRe_name());
                    }
                } else {
                    // 个人回访 第一次评论.
                    if (isInfoFirst.get(positionInfoItem)) {
                        map.put("party_id", itemInfoLogRe.getRe_id());
                        map.put("party_name", itemInfoLogRe.getRe_name());
                    } else {
                        // 已经对下面的item进行了回复,我再次评论.
                        map.put("party_id", itemDataRe.getRe_id());
                        map.put("party_name", itemDataRe.getRe_name());
                    }
                }
            }
            // re_id and re_name name the current user as author; log_id ties the reply to the
            // entry chosen by the last tap.
            map.put("re_id", ConfigUtils.getUID());
            map.put("log_id", logId);
            map.put("re_name", ConfigUtils.getStaffName());
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(this, "https://api.service.example/Zhmapi/visit/reply", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    // The bar is closed and the draft cleared on any response that arrives, before
                    // the code is checked.
                    rlComment.setVisibility(View.GONE);
                    commentContent.setText("");
                    SeeVisitAdapterPingLunBean seeVisitAdapterPingLunBean = ZHMApplication.getGson().fromJson(result, SeeVisitAdapterPingLunBean.class);
                    if (seeVisitAdapterPingLunBean.getCode().equals("LIST_SUCCESS")) {
                        // The response carries the entry's reply list, and its size becomes the
                        // count, for example 4 replies show "4".
                        seeInfoTV.setText(seeVisitAdapterPingLunBean.getData().size() + "");


                        // Replaces the row's nested adapter with one built from the returned list;
                        // a null party_name shows as empty text.
                        BaseQuickAdapter<SeeVisitAdapterPingLunBean.DataBean, BaseViewHolder> adapter = new BaseQuickAdapter<SeeVisitAdapterPingLunBean.DataBean, BaseViewHolder>(R.layout.item_re_message, seeVisitAdapterPingLunBean.getData()) {
                            @Override
                            protected void convert(BaseViewHolder helper, SeeVisitAdapterPingLunBean.DataBean item) {
                                helper.setText(R.id.tv_name1, item.getRe_name())
                                        .setText(R.id.tv_name2, item.getParty_name() == null ? "" : "" + item.getParty_name())
                                        .setText(R.id.tv_message, item.getContent())
                                        .setText(R.id.tv_time, TimeUtils.getDistanceTime(item.getCreate_time()));
                            }
                        };

                        // Copies the current targets at the moment of success, because later taps
                        // on other rows overwrite the shared fields before this nested list is
                        // tapped.
                        final String rowLogId = logId;
                        final TextView rowInfoTV = seeInfoTV;
                        final RecyclerView rowInfoRV = seeInfoRV;
                        final int rowShopItem = positionShopItem;
                        final int rowInfoItem = positionInfoItem;
                        seeInfoRV.setVisibility(View.VISIBLE);
                        seeInfoRV.setLayoutManager(new LinearLayoutManager(SeeVisitDiaryActivity.this));
                        seeInfoRV.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                List<SeeVisitAdapterPingLunBean.DataBean> data = adapter.getData();
                                // Tapping an entry in the rebuilt list restores positionShopItem,
                                // positionInfoItem, seeInfoTV, seeInfoRV and logId of this row.
                                // So the next reply goes to the same log row.
                                logId = rowLogId;
                                seeInfoTV = rowInfoTV;
                                seeInfoRV = rowInfoRV;
                                positionShopItem = rowShopItem;
                                positionInfoItem = rowInfoItem;
                                itemDataRe = data.get(position);
                                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                rlComment.setVisibility(View.VISIBLE);
                                replyType = 2;
                            }
                        });

                        // Clears the first flag of the row targeted when the reply succeeded, so
                        // later replies to replies on that row read itemDataRe.
                        if (isShow)
                            isShopFirst.put(positionShopItem, false);
                        else
                            isInfoFirst.put(positionInfoItem, false);

                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Likes the entry in logId as the current user, who is sent as both uid and like_id. The three
     * views passed in belong to the tapped row and are updated straight from the response.
     */
    private void sendDianZan(TextView tvZan, ImageView ivZan, TextView tvNum) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("like_id", ConfigUtils.getUID());
            map.put("vs_id", logId);
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(this, "https://api.service.example/Zhmapi/visit/like", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    SeeVisitAdapterZanBean seeVisitAdapterZanBean = ZHMApplication.getGson().fromJson(result, SeeVisitAdapterZanBean.class);
                    // Success here is the numeric code 0, while the other requests compare the
                    // string LIST_SUCCESS.
                    if (seeVisitAdapterZanBean.getCode() == 0) {
                        List<SeeVisitAdapterZanBean.DataBean> data = seeVisitAdapterZanBean.getData();
                        // 赞人的name;
                        String zanRen = " ";
                        for (int i = 0; i < data.size(); i++) {
                            if (i == 0)
                                zanRen = data.get(0).getName();
                            else
                                zanRen = zanRen + " , " + data.get(i).getName();
                        }
                        tvZan.setText(zanRen);
                        tvNum.setText(data.size() + "");
                        // Switches the icon and marks the entry as liked in the list for the
                        // current mode, so the click handler blocks a second like.
                        ivZan.setImageResource(R.mipmap.comment_aide_pre);
                        if (isShow)
                            shopInfoList.get(positionShopItem).setMe("1");
                        else
                            indivInfoList.get(positionInfoItem).setMe("1");
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
