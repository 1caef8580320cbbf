/*
 * Shows work logs either for a whole store (isShow extra equal to "true") or for one staff member
 * taken from the workLog extra, and lets the viewer like a log, comment on it or reply to a
 * comment. getWorkLog() is the single entry point that picks the store or the staff request. It
 * runs on start, after a store switch from the popup, and after a successful like or comment, so
 * every change reloads the list from the server. Each response clears the matching list and builds
 * a new adapter whose click handlers call sendDianZan or showComment. showComment stores logId,
 * partyId and partyName in fields that sendReMessage reads when the send button is pressed, so a
 * comment is always posted against the last item tapped.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.SeeAllWorkLogAdapter;
import com.example.tykc.zhihuimei.adapter.SeeSingleWorkLogAdapter;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.bean.SeeAllWorkLogBean;
import com.example.tykc.zhihuimei.bean.SeeSingerWorkLogBean;
import com.example.tykc.zhihuimei.bean.SeeVisitAdapterPingLunBean;
import com.example.tykc.zhihuimei.bean.SeeVisitAdapterZanBean;
import com.example.tykc.zhihuimei.bean.WorkLogLoginBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.PopupWindowUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看工作日志: isShow 为 "true" 时看门店全部员工的日志（老板可切换门店），否则看 workLog 这个员工的日志；
 * 可点赞、评论、回复评论
 */
public class SeeSingerWorkLogActivity extends BaseActivity implements View.OnClickListener {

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

    /**
     * Set once in init from the isShow extra; decides which request getWorkLog sends and whether
     * the store switcher can appear.
     */
    private boolean isShow;
    /**
     * Store sent by the store-wide request; replaced when the boss picks another store from the
     * popup.
     */
    private String store_id;
    /**
     * Shown on the store label and passed to every new adapter; also replaced on a store switch.
     */
    private String shopName;
    /**
     * time and dateType are sent unchanged with both list requests.
     */
    private String time;
    private String dateType;
    /**
     * Staff member whose logs load when isShow is false; its us id becomes the request's id
     * parameter.
     */
    private WorkLogLoginBean.DataEntity workLog;
    /**
     * Stores the boss can switch between; stays null unless init enables the switcher, and the
     * click handler ignores taps while it is null.
     */
    private List<FenDianBean.DataEntity> mShopLists;
    private PopupWindowUtil popupWindowUtil;
    /**
     * Kept in a field so the popup's item listener can dismiss the popup it belongs to.
     */
    private PopupWindow mPopupWindow;
    /**
     * Both lists are reused across refreshes: cleared and refilled in place, and item clicks index
     * into them by adapter position.
     */
    private List<SeeAllWorkLogBean.DataBean.LogBean> allLogList;
    private List<SeeSingerWorkLogBean.DataBean.WkBean> singleLogList;
    private String logId;//要评论的日志id
    private String partyId;//被回复的人的id，评论日志时为空
    /**
     * Sent as party_name only when partyId is non-null; written only by showComment.
     */
    private String partyName;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_see_singer_work_log;
    }

    @Override
    protected void init() {
        seeWorkDiaryTitleTv.setText("工作日志");
        popupWindowUtil = new PopupWindowUtil(this);
        // Only the exact string "true" turns on store mode; a missing extra or any other value
        // gives single-staff mode.
        isShow = "true".equals(getIntent().getStringExtra("isShow"));
        store_id = getIntent().getStringExtra("store_id");
        shopName = getIntent().getStringExtra("shopName");
        time = getIntent().getStringExtra("time");
        dateType = getIntent().getStringExtra("date_type");
        // Read in both modes but dereferenced only by getSingleWorkLog, so store mode works
        // without it.
        workLog = (WorkLogLoginBean.DataEntity) getIntent().getSerializableExtra("workLog");
        FenDianBean fenDianBean = (FenDianBean) getIntent().getSerializableExtra("dataBean");
        // 老板看门店日志时可切换门店
        if (isShow && ConfigUtils.getTypeGroup() == 1 && fenDianBean != null) {
            // All three conditions must hold (store mode, group type 1, a dataBean extra);
            // otherwise mShopLists stays null and the store label is hidden.
            mShopLists = fenDianBean.getData();
            seeWorkDiaryTvStore.setText(shopName);
        } else {
            seeWorkDiaryTvStore.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // The lists are created before the first request so the response callbacks always have a
        // list to clear.
        allLogList = new ArrayList<>();
        singleLogList = new ArrayList<>();
        getWorkLog();
    }

    @Override
    protected void setData() {
        // Adapters are replaced on every refresh, but the layout manager is set only once, here.
        seeWorkDiaryContentRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void setListener() {
        seeWorkDiaryCloseIv.setOnClickListener(this);
        seeWorkDiaryTvStore.setOnClickListener(this);
        hideDown.setOnClickListener(this);
        commentSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.see_work_diary_close_iv:
                finish();
                break;
            case R.id.see_work_diary_tv_store:
                // The null check drops taps when no store list was supplied.
                if (mShopLists != null) {
                    mPopupWindow = popupWindowUtil.showFenDianPopWindow(seeWorkDiaryTvStore, mShopLists, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Example: choosing the store at position 2 takes its name and id from
                            // mShopLists, shows the name, then getWorkLog posts the new store_id,
                            // because the switcher only exists in store mode.
                            shopName = mShopLists.get(position).getStore_name();
                            seeWorkDiaryTvStore.setText(shopName);
                            store_id = String.valueOf(mShopLists.get(position).getStore_id());
                            getWorkLog();
                            // mPopupWindow is assigned from showFenDianPopWindow's return value
                            // before any item can be tapped, so it is set when this runs.
                            mPopupWindow.dismiss();
                        }
                    });
                }
                break;
            case R.id.hide_down:
                // Closing the box clears the draft but keeps logId and partyId; the next
                // showComment overwrites them.
                rlComment.setVisibility(View.GONE);
                commentContent.setText("");
                break;
            case R.id.comment_send:
                String content = commentContent.getText().toString();
                // Empty text shows a toast and sends nothing; text that is only spaces has length
                // above zero and is sent.
                if (!TextUtils.isEmpty(content)) {
                    sendReMessage(content);
                } else {
                    ToastUtil.show("请输入回复内容!!!");
                }
                break;
        }
    }

    /**
     * Dispatches on isShow; called at start, after a store switch and after a successful like or
     * comment.
     */
    private void getWorkLog() {
        if (isShow) {
            getAllWorkLog();
        } else {
            getSingleWorkLog();
        }
    }

    //门店全部工作日志
    private void getAllWorkLog() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("uid", ConfigUtils.getUID());
            map.put("token", ConfigUtils.getToken());
            map.put("store_id", store_id);
            map.put("time", time);
            map.put("date_type", dateType);
            // The map returned by EncryptionJson replaces the plain map, and the returned map is
            // what gets posted.
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(this, "https://api.service.example/api/Worklog/shop_details", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e("门店工作日志===" + result);
                    SeeAllWorkLogBean bean = ZHMApplication.getGson().fromJson(result, SeeAllWorkLogBean.class);
                    // The list is cleared before the code is checked, so a failed or empty
                    // response shows the empty image instead of old logs.
                    allLogList.clear();
                    if (bean.getCode().equals("LIST_SUCCESS") && bean.getData() != null && bean.getData().getLog() != null) {
                        allLogList.addAll(bean.getData().getLog());
                    }
                    mEmpty.setVisibility(allLogList.isEmpty() ? View.VISIBLE : View.GONE);
                    // A new adapter is built on every refresh and bound to the same allLogList
                    // instance that the click handlers read.
                    SeeAllWorkLogAdapter adapter = new SeeAllWorkLogAdapter(allLogList, shopName);
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            SeeAllWorkLogBean.DataBean.LogBean log = allLogList.get(position);
                            if (view.getId() == R.id.ll_zan) {
                                // A parsed lk of 1 or more counts as already liked: the toast
                                // shows and no request is sent.
                                if (Integer.parseInt(log.getLk()) >= 1) {
                                    ToastUtil.show("您已经赞过了!!!");
                                } else {
                                    sendDianZan(log.getId());
                                }
                            } else if (view.getId() == R.id.ll_re_message) {
                                // Null party fields make the next send a comment on the log itself
                                // rather than a reply.
                                showComment(log.getId(), null, null);
                            }
                        }
                    });
                    adapter.setOnSeeInfoClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The adapter passed here holds reply beans, so position picks a
                            // reply, and its item_position is the index of the parent log. For
                            // example, the reply at position 0 with item_position 3 opens the box
                            // for allLogList[3]'s id, replying to that reply's re_id and re_name.
                            SeeAllWorkLogBean.DataBean.LogBean.ReplyBean reply = (SeeAllWorkLogBean.DataBean.LogBean.ReplyBean) adapter.getData().get(position);
                            showComment(allLogList.get(reply.getItem_position()).getId(), reply.getRe_id(), reply.getRe_name());
                        }
                    });
                    seeWorkDiaryContentRv.setAdapter(adapter);
                }

                // Errors are ignored, so the previous list and adapter stay on screen.
                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //某个员工的工作日志
    private void getSingleWorkLog() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("uid", ConfigUtils.getUID());
            map.put("token", ConfigUtils.getToken());
            // The staff id comes from workLog's us part; this path sends no store id.
            map.put("id", workLog.getUs().getId());
            map.put("time", time);
            map.put("date_type", dateType);
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(this, "https://api.service.example/api/Worklog/details", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e("员工工作日志===" + result);
                    SeeSingerWorkLogBean bean = ZHMApplication.getGson().fromJson(result, SeeSingerWorkLogBean.class);
                    singleLogList.clear();
                    if (bean.getCode().equals("LIST_SUCCESS") && bean.getData() != null && bean.getData().getWk() != null) {
                        singleLogList.addAll(bean.getData().getWk());
                    }
                    mEmpty.setVisibility(singleLogList.isEmpty() ? View.VISIBLE : View.GONE);
                    // An empty result detaches the adapter, so no old rows stay visible under the
                    // empty image.
                    if (singleLogList.isEmpty()) {
                        seeWorkDiaryContentRv.setAdapter(null);
                        return;
                    }
                    // The staff profile from the response's us part is passed to the adapter with
                    // the logs.
                    SeeSingleWorkLogAdapter adapter = new SeeSingleWorkLogAdapter(singleLogList, bean.getData().getUs(), shopName);
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            SeeSingerWorkLogBean.DataBean.WkBean log = singleLogList.get(position);
                            if (view.getId() == R.id.ll_zan) {
                                // On this path the already-liked check reads melk instead of lk.
                                if (Integer.parseInt(log.getMelk()) >= 1) {
                                    ToastUtil.show("您已经赞过了!!!");
                                } else {
                                    sendDianZan(log.getId());
                                }
                            } else if (view.getId() == R.id.ll_re_message) {
                                showComment(log.getId(), null, null);
                            }
                        }
                    });
                    adapter.setOnSeeInfoClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // As in the store path, position picks a reply, and item_position maps
                            // it back to its parent in singleLogList.
                            SeeSingerWorkLogBean.DataBean.WkBean.ReBean reply = (SeeSingerWorkLogBean.DataBean.WkBean.ReBean) adapter.getData().get(position);
                            showComment(singleLogList.get(reply.getItem_position()).getId(), reply.getRe_id(), reply.getRe_name());
                        }
                    });
                    seeWorkDiaryContentRv.setAdapter(adapter);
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
     * 打开评论框: partyId 为空时评论日志，否则回复这个人
     */
    private void showComment(String logId, String partyId, String partyName) {
        // Only records the target and shows the box; nothing is sent until the send button calls
        // sendReMessage.
        this.logId = logId;
        this.partyId = partyId;
        this.partyName = partyName;
        rlComment.setVisibility(View.VISIBLE);
    }

    //发送评论，成功后刷新列表
    private void sendReMessage(String content) {
        try {
            Map<String, String> map = new HashMap<>();
            // This request sends no uid key; the sender's uid goes as re_id, and re_name is the
            // stored staff name.
            map.put("token", ConfigUtils.getToken());
            map.put("create_time", ConfigUtils.getTime());
            map.put("content", content);
            // A reply adds party_id and party_name; a plain log comment leaves out both keys.
            if (partyId != null) {
                map.put("party_id", partyId);
                map.put("party_name", partyName);
            }
            map.put("re_id", ConfigUtils.getUID());
            map.put("log_id", logId);
            map.put("re_name", ConfigUtils.getStaffName());
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(this, "https://api.service.example/api/Worklog/reply", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String result) {
                    // The box is hidden and cleared on any successful HTTP response, before the
                    // code is checked; the list reloads only for LIST_SUCCESS.
                    rlComment.setVisibility(View.GONE);
                    commentContent.setText("");
                    SeeVisitAdapterPingLunBean bean = ZHMApplication.getGson().fromJson(result, SeeVisitAdapterPingLunBean.class);
                    if (bean.getCode().equals("LIST_SUCCESS")) {
                        getWorkLog();
                    }
                }

                // On error the box stays open with its text kept, so the user can press send
                // again.
                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //点赞，成功后刷新列表
    private void sendDianZan(String logId) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("log_id", logId);
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(this, "https://api.service.example/api/Worklog/like", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String result) {
                    SeeVisitAdapterZanBean bean = ZHMApplication.getGson().fromJson(result, SeeVisitAdapterZanBean.class);
                    // This response's code is numeric; 0 triggers a reload so the list is fetched
                    // again with the like applied.
                    if (bean.getCode() == 0) {
                        getWorkLog();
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
}
