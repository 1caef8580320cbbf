/*
 * Shows the work logs of either a shop or a single staff member, chosen by the isShow intent
 * extra, and lets the user like a log or post comments and replies on it. init picks the mode and
 * fires the matching list request. Each successful response rebuilds the RecyclerView adapter and
 * reattaches its click listeners. Row taps store the target log id, row position and that row's
 * comment views in shared fields, which sendReMessage and sendDianZan read when the request is
 * sent and again when its response updates the row. The isShopFirst and isInfoFirst maps decide
 * whether a reply target comes from the log's own reply beans or from the list returned by the
 * last reply request.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.graphics.drawable.Drawable;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.SeeAllLogAdapter;
import com.example.tykc.zhihuimei.adapter.SeeClerkJournalAdapter;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.bean.NuJuClerkDetailsBean;
import com.example.tykc.zhihuimei.bean.SeeAllLogDetailsBean;
import com.example.tykc.zhihuimei.bean.SeeVisitAdapterPingLunBean;
import com.example.tykc.zhihuimei.bean.SeeVisitAdapterZanBean;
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

/**
 * 查看日志信息
 */

public class SeeJournalActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.see_ju_close_iv)
    ImageView seeJuCloseIv;
    @BindView(R.id.see_ju_tv_store)
    TextView seeJuTvStore;
    @BindView(R.id.see_ju_rv)
    RecyclerView seeJuRv;
    @BindView(R.id.see_ju_rl_comment)
    LinearLayout rlComment;
    @BindView(R.id.see_ju_hide_down)
    TextView seeJuHideDown;
    @BindView(R.id.see_ju_comment_content)
    EditText seeJuCommentContent;
    @BindView(R.id.see_ju_comment_send)
    Button seeJuCommentSend;
    @BindView(R.id.empty)
    ImageView mEmpty;
    /**
     * store_id, dateType and time are the filters posted to the shop log request; store_id is
     * replaced when a branch is picked from the shop popup.
     */
    private String store_id;
    private String dateType;
    private String time;
    /**
     * Staff id posted to the clerk log request; it is sent only when isShow is false.
     */
    private String id;
    private String shopName;
    /**
     * Mode switch read once in init: true (the default when the extra is absent) loads shop logs,
     * and false loads one staff member's logs. Later code branches on it to pick which list, row
     * position and first-flag map to use.
     */
    private boolean isShow;
    /**
     * Backing lists for the two adapters; each response clears and refills the same instance, and
     * the like callback then reaches rows by index.
     */
    private List<NuJuClerkDetailsBean.DataBean.LogBean> clerkBeanData;
    private List<SeeAllLogDetailsBean.DataBean.LogBean> allLogBeanData;
    private SeeClerkJournalAdapter seeClerkJournalAdapter;
    private SeeAllLogAdapter seeAllLogAdapter;
    /**
     * Branch list for the shop popup; it stays null until getShopList succeeds, and the store
     * label does nothing on tap while it is null.
     */
    private List<FenDianBean.DataEntity> mShopLists;
    private FenDianBean fenDianBean;
    /**
     * Count label of the row being commented on; sendReMessage writes the new reply count into it.
     */
    private TextView seeInfoTV;
    /**
     * Id of the log that the next like or reply targets; each row tap sets it before a request is
     * sent.
     */
    private String logId;
    private int replyType = 1;  //回复分二级回复
    private SeeAllLogDetailsBean.DataBean.LogBean.ReBean itemShopLogRe;//要回复的那个人的bean
    private SeeVisitAdapterPingLunBean.DataBean itemDataRe;//要回复那个人的bean
    private NuJuClerkDetailsBean.DataBean.LogBean.ReBean itemInfoLogRe;//要回复的那个人的bean
    /**
     * Nested comment list of the row being commented on; sendReMessage gives it a new adapter
     * built from the reply response.
     */
    private RecyclerView seeInfoRV;
    private int positionShopItem;//记录店铺logbean 的item位置
    private PopupWindow mPopupWindow;
    private PopupWindowUtil popupWindowUtil;
    /**
     * Icon put on the like counter after a successful like; its bounds are set in init because
     * setCompoundDrawables draws nothing for a drawable without bounds.
     */
    private Drawable drawableUnderline;
    /**
     * Per-row flag keyed by list index. It is true while replies to that row take their target
     * from the log's own reply beans, and false once a reply request has replaced the row's nested
     * list; after that, targets come from itemDataRe.
     */
    private Map<Integer, Boolean> isShopFirst;
    private Map<Integer, Boolean> isInfoFirst;
    private int positionInfoItem=-1;  //记录岗位logbean item的位置

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_see_journal;
    }

    @Override
    protected void init() {
        popupWindowUtil=new PopupWindowUtil(this);

        // These extras drive every request; time and date_type are passed unchanged to both list
        // endpoints.
        this.id = getIntent().getStringExtra("id");   //id
        this.shopName = getIntent().getStringExtra("shopName");   //店名
        this.store_id = getIntent().getStringExtra("store_id");   //店Id
        this.isShow = getIntent().getBooleanExtra("isShow", true);  //是否是店铺
        this.dateType = getIntent().getStringExtra("date_type");   //时间段
        this.time = getIntent().getStringExtra("time");   //时间

        // In staff mode the store selector is hidden, and only the clerk log endpoint is called.
        if (!isShow) {  //不是店铺就是员工
            seeJuTvStore.setVisibility(View.GONE);
            getClerkDetails();
        } else {
            // Shop mode loads logs at once. Only type group 1 also fetches branches so that the
            // label can open the shop popup; every other group hides the label below.
            getAllLogDetails();
            if (ConfigUtils.getTypeGroup()==1){
                getShopList();
                seeJuTvStore.setText(shopName);
            }
        }
        if (ConfigUtils.getTypeGroup()!=1){
            seeJuTvStore.setVisibility(View.GONE);
        }

        // The first-flag maps are filled per index in the list callbacks.
        isInfoFirst=new HashMap<>();
        isShopFirst=new HashMap<>();
        drawableUnderline = getResources().getDrawable(R.mipmap.comment_aide_pre);
        drawableUnderline.setBounds(0, 0, drawableUnderline.getIntrinsicWidth(), drawableUnderline.getIntrinsicHeight());
    }

    @Override
    protected void initData() {
        // Both lists are created in either mode, but only the one that matches isShow is filled.
        clerkBeanData = new ArrayList<>();
        allLogBeanData = new ArrayList<>();
    }

    @Override
    protected void setData() {
        // Vertical linear layout for the log list; the adapter itself is attached only after a
        // list response arrives.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        seeJuRv.setLayoutManager(mLayoutManager);
    }

    @Override
    protected void setListener() {
        // The like and comment buttons inside rows are wired per adapter, in setSeeShopListener
        // and setSeeInfoListener.
        seeJuCloseIv.setOnClickListener(this);
        seeJuTvStore.setOnClickListener(this);
        seeJuHideDown.setOnClickListener(this);
        seeJuCommentSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.see_ju_close_iv:
                finish();
                break;
            case R.id.see_ju_tv_store:
                if (mShopLists!=null){
                    // Picking a branch updates the label and store_id, then reloads the shop logs.
                    // That rebuilds the adapter and sets the flag of every index in the new list
                    // back to true.
                    mPopupWindow=popupWindowUtil.showFenDianPopWindow(seeJuTvStore, mShopLists, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            shopName = mShopLists.get(i).getStore_name();
                            seeJuTvStore.setText(shopName);
                            store_id = mShopLists.get(i).getId();
                            getAllLogDetails();
                            mPopupWindow.dismiss();
                        }
                    });
                }
                break;
            case  R.id.see_ju_hide_down:
                // Hiding the bar also discards the draft, so the next comment starts empty; the
                // reply target fields keep their values until another row is tapped.
                rlComment.setVisibility(View.GONE);
                seeJuCommentContent.setText("");
                break;
            case R.id.see_ju_comment_send:
                String content = seeJuCommentContent.getText().toString();
                // Blank input only shows a toast. Otherwise the comment goes to whichever log and
                // target the last row tap recorded.
                if (!TextUtils.isEmpty(content)){
                    sendReMessage(content);
                }else {
                    ToastUtil.show("请输入回复内容!!!");
                }
                break;
                default:
                    break;
        }
    }

    //获取店铺查看日志信息
    public void getAllLogDetails() {
        // Posts uid, token and the store and date filters after passing the map through
        // EncryptionJson, then parses the reply with the app's Gson instance.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("uid", ConfigUtils.getUID());
            map.put("token", ConfigUtils.getToken());
            map.put("store_id", store_id);//店Id
            map.put("time", time);//时间
            map.put("date_type", dateType);//日期类型

            map = EncryptionJson.getInstance().getEncryptionJson(map);

            NetHelpUtils.okgoPostString(SeeJournalActivity.this, "https://api.beauty-app.example/Zhmapi/nurse/shop_details", map, new HttpUtilsInterface() {

                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    SeeAllLogDetailsBean seeAllLogDetailsBean = ZHMApplication.getGson().fromJson(result, SeeAllLogDetailsBean.class);
                    // Only a LIST_SUCCESS code updates the screen; any other code, or an onError
                    // call, leaves the previous list and adapter as they were.
                    if (seeAllLogDetailsBean.getCode().equals("LIST_SUCCESS")) {
                        List<SeeAllLogDetailsBean.DataBean.LogBean> log = seeAllLogDetailsBean.getData().getLog();
                            // The list is cleared before the null check, so a response without
                            // logs shows the empty image over an empty adapter rather than keeping
                            // the old rows.
                            allLogBeanData.clear();
                            if (log!=null){
                                mEmpty.setVisibility(View.GONE);
                                allLogBeanData.addAll(log);
                                for (int i = 0; i <allLogBeanData.size() ; i++) {
                                    // Every new row starts with reply targets taken from its own
                                    // reply beans; for example, three logs set keys 0, 1 and 2 to
                                    // true.
                                    isShopFirst.put(i,true);
                                }
                            }else {
                                mEmpty.setVisibility(View.VISIBLE);
                            }

                        // A new adapter is made on each load, so the item listeners must be set on
                        // it again.
                        seeAllLogAdapter = new SeeAllLogAdapter(R.layout.see_ju_item, allLogBeanData,shopName);
                        seeJuRv.setAdapter(seeAllLogAdapter);
                        setSeeShopListener();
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
     * Wires the shop adapter's row buttons and its nested reply clicks. Both handlers only record
     * the target in shared fields or open the comment bar; the request itself goes out later, from
     * sendDianZan or from the send button.
     */
    public void setSeeShopListener(){
        seeAllLogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.see_ju_item_tv_zan:
                        // A log whose me flag is "1" has already been liked by this user, so the
                        // server call is skipped. sendDianZan sets this flag after a successful
                        // like, which makes a second tap land here.
                        if (allLogBeanData.get(position).getMe().equals("1")){
                            ToastUtil.show("您已经赞过了!!!");
                        }else {
                            logId = allLogBeanData.get(position).getId();  //日志id
                            positionShopItem = position;
                            // The likers label and the like count are looked up in the tapped row.
                            // tvNum and tvIvZan resolve the same view id, so the count and the
                            // liked icon end up on one label.
                            TextView tvZan = (TextView) seeAllLogAdapter.getViewByPosition(seeJuRv, position, R.id.see_ju_item_zan_ren_tv);
                            TextView tvNum = (TextView) seeAllLogAdapter.getViewByPosition(seeJuRv, position, R.id.see_ju_item_tv_zan);
                            TextView tvIvZan = (TextView) seeAllLogAdapter.getViewByPosition(seeJuRv, position, R.id.see_ju_item_tv_zan);
                            sendDianZan(tvZan, tvNum,tvIvZan);
                        }

                        break;
                    case R.id.see_ju_item_pinglun_tv:
                        // replyType 1 comments on the log itself, so sendReMessage adds no party
                        // fields.
                        positionShopItem = position;

                            rlComment.setVisibility(View.VISIBLE);
                            replyType = 1;
                            // The row's nested list and the tapped count label are kept so that
                            // the reply response can fill them.
                            seeInfoRV = (RecyclerView) seeAllLogAdapter.getViewByPosition(seeJuRv, position, R.id.see_ju_item_rv);
                            seeInfoTV= (TextView) view;
                            logId = allLogBeanData.get(position).getId();  //日志id

                        break;
                }
            }
        });

        seeAllLogAdapter.setOnSeeInfoClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a reply inside a row: the ReBean carries the index of its parent log as
                // item_position, which is used to find the parent's views and log id.
                List data = adapter.getData();
                itemShopLogRe = (SeeAllLogDetailsBean.DataBean.LogBean.ReBean) data.get(position);
                positionShopItem = itemShopLogRe.getItem_position();
                seeInfoTV = (TextView) seeAllLogAdapter.getViewByPosition(seeJuRv, positionShopItem, R.id.see_ju_item_pinglun_tv);
                seeInfoRV = (RecyclerView) seeAllLogAdapter.getViewByPosition(seeJuRv, positionShopItem, R.id.see_ju_item_rv);
                logId = allLogBeanData.get(positionShopItem).getId();  //日志id
                rlComment.setVisibility(View.VISIBLE);
                // replyType 2 makes sendReMessage add the replied person's id and name.
                replyType = 2;
            }
        });
    }



    //获取员工日志信息
    public void getClerkDetails() {
        // Same request pattern as the shop load, but keyed by staff id and posted to the clerk
        // details endpoint.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("uid", ConfigUtils.getUID());
            map.put("token", ConfigUtils.getToken());

            map.put("id", id);//员工Id
            map.put("time", time);//时间
            map.put("date_type", dateType);//日期类型

            map = EncryptionJson.getInstance().getEncryptionJson(map);

            NetHelpUtils.okgoPostString(SeeJournalActivity.this, "https://api.beauty-app.example/Zhmapi/nurse/details", map, new HttpUtilsInterface() {

                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    NuJuClerkDetailsBean nuJuClerkDetailsBean = ZHMApplication.getGson().fromJson(result, NuJuClerkDetailsBean.class);
                    if (nuJuClerkDetailsBean.getCode().equals("LIST_SUCCESS")) {
                        clerkBeanData.clear();
                        List<NuJuClerkDetailsBean.DataBean.LogBean> log = nuJuClerkDetailsBean.getData().getLog();

                            if (log!=null){
                                mEmpty.setVisibility(View.GONE);
                                clerkBeanData.addAll(log);
                                for (int i = 0; i <clerkBeanData.size(); i++) {
                                    // As in the shop list, each row starts with reply targets
                                    // taken from its own reply beans.
                                    isInfoFirst.put(i,true);
                                }
                            }else {
                                mEmpty.setVisibility(View.VISIBLE);
                            }

                        // The clerk adapter also receives the data's us field. A new adapter is
                        // made on each load, and setSeeInfoListener attaches the listeners to it.
                        seeClerkJournalAdapter = new SeeClerkJournalAdapter(R.layout.see_ju_item, clerkBeanData, nuJuClerkDetailsBean.getData().getUs(),shopName);
                        seeJuRv.setAdapter(seeClerkJournalAdapter);
                        setSeeInfoListener();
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

    //员工日志列表的点击监听
    public void setSeeInfoListener() {
        seeClerkJournalAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the shop listener, positionInfoItem is set for every child tap before the
                // switch, so the like callback and a later reply both use this row.
                positionInfoItem = position;
                switch (view.getId()) {
                    case R.id.see_ju_item_tv_zan:
                        // Same already-liked check as the shop list; on success the like callback
                        // marks clerkBeanData at positionInfoItem.
                        if (clerkBeanData.get(position).getMe().equals("1")) {
                            ToastUtil.show("您已经赞过了!!!");
                        } else {
                            logId = clerkBeanData.get(position).getId();  //日志id
                            TextView tvZan = (TextView) seeClerkJournalAdapter.getViewByPosition(seeJuRv, position, R.id.see_ju_item_zan_ren_tv);
                            TextView tvNum = (TextView) seeClerkJournalAdapter.getViewByPosition(seeJuRv, position, R.id.see_ju_item_tv_zan);
                            TextView tvIvZan = (TextView) seeClerkJournalAdapter.getViewByPosition(seeJuRv, position, R.id.see_ju_item_tv_zan);
                            sendDianZan(tvZan, tvNum,tvIvZan);

                        }
                        break;
                    case R.id.see_ju_item_pinglun_tv:
                            rlComment.setVisibility(View.VISIBLE);
                            replyType = 1;
                            seeInfoRV = (RecyclerView) seeClerkJournalAdapter.getViewByPosition(seeJuRv, position, R.id.see_ju_item_rv);//展示评论rec
                            seeInfoTV= (TextView) view;//显示数量
                            logId = clerkBeanData.get(position).getId();  //日志id
                        break;
                }

            }
        });

        //某一个回复信息
        seeClerkJournalAdapter.setOnSeeInfoClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                // The parent log's index comes from item_position, not from the position inside
                // the nested list. For example, tapping the second reply under the fourth log
                // gives position 1 but positionInfoItem 3.
                itemInfoLogRe= (NuJuClerkDetailsBean.DataBean.LogBean.ReBean) data.get(position);
                positionInfoItem = ((NuJuClerkDetailsBean.DataBean.LogBean.ReBean) data.get(position)).getItem_position();//记录哪一个日志
                seeInfoTV = (TextView) seeClerkJournalAdapter.getViewByPosition(seeJuRv, positionInfoItem, R.id.see_ju_item_pinglun_tv);
                seeInfoRV = (RecyclerView) seeClerkJournalAdapter.getViewByPosition(seeJuRv, positionInfoItem, R.id.see_ju_item_rv);
                logId = clerkBeanData.get(positionInfoItem).getId();  //日志id
                rlComment.setVisibility(View.VISIBLE);
                replyType = 2;  //回复某条


            }
        });
    }

    /**
     * Fetches the branch list for the store popup. Unlike the other requests, its parameters go
     * through getEncryptionJson3, and a non-success code shows the server's message.
     */
    private void getShopList() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());

            NetHelpUtils.okgoPostString(this, "https://api.beauty-app.example/Zhmapi/Work/fendianlist", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }


                @Override
                public void onSuccess(String result) {
                    fenDianBean = ZHMApplication.getGson().fromJson(result, FenDianBean.class);
                    if (fenDianBean.getCode().equals("LIST_SUCCESS")) {
                        // The list is only stored here; the popup reads it the next time the store
                        // label is tapped.
                        mShopLists = fenDianBean.getData();

                    } else {
                        ToastUtil.show(fenDianBean.getMessage());
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {

        }
    }

    //发送回复
    private void sendReMessage(String content) {
        // Every reply posts the token, the client time, the content, the current user's id and
        // name and the target log id. replyType decides whether a replied-to person is added.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("create_time", ConfigUtils.getTime());
            map.put("content", content);//回复
            // The target log, its row position and its views are copied into finals. The click
            // listener on the new nested list can then restore them later, even after other rows
            // have been tapped and the shared fields have changed.
            final String replyLogId = logId;
            final int replyPosition = isShow ? positionShopItem : positionInfoItem;
            final TextView replyTV = seeInfoTV;
            final RecyclerView replyRV = seeInfoRV;

            if (replyType==2){//两种回复
                if (isShow) {
                    // Once a reply request has succeeded for this row, its flag is false and the
                    // target is the itemDataRe picked from the returned list. Before that, the
                    // target is the ReBean picked from the log's own replies.
                    if (isShopFirst.get(positionShopItem)) {
                        map.put("party_id", itemShopLogRe.getRe_id());//被回复的人的id
                        map.put("party_name", itemShopLogRe.getRe_name());
                    } else {
                        map.put("party_id", itemDataRe.getRe_id());//被回复的人的id
                        map.put("party_name", itemDataRe.getRe_name());
                    }

                } else {
                    if (isInfoFirst.get(positionInfoItem)) {
                        map.put("party_id", itemInfoLogRe.getRe_id());//被回复的人的id
                        map.put("party_name", itemInfoLogRe.getRe_name());
                    } else {
                        map.put("party_id", itemDataRe.getRe_id());//被回复的人的id
                        map.put("party_name", itemDataRe.getRe_name());
                    }
                }
            }
            map.put("re_id", ConfigUtils.getUID());//评论人的id
            map.put("log_id", logId);//日志log_id
            map.put("re_name", ConfigUtils.getStaffName());
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(SeeJournalActivity.this, "https://api.beauty-app.example/Zhmapi/nurse/nur_reply", map, new HttpUtilsInterface() {

                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    // The bar closes and the draft clears as soon as a response arrives, before
                    // its code is checked.
                    rlComment.setVisibility(View.GONE);
                    seeJuCommentContent.setText("");
                    SeeVisitAdapterPingLunBean seeVisitAdapterPingLunBean = ZHMApplication.getGson().fromJson(result, SeeVisitAdapterPingLunBean.class);
                    if (seeVisitAdapterPingLunBean.getCode().equals("LIST_SUCCESS")) {//成功
                        // The count label shows the size of the returned list, and that list
                        // replaces the row's nested replies; for example, three returned items
                        // make the label read "3".
                        seeInfoTV.setText(seeVisitAdapterPingLunBean.getData().size()+"");

                        // Each reply row shows the author, the replied person (blank when null),
                        // the content, and the create time formatted by TimeUtils.getDistanceTime.
                        BaseQuickAdapter<SeeVisitAdapterPingLunBean.DataBean, BaseViewHolder> adapter = new BaseQuickAdapter<SeeVisitAdapterPingLunBean.DataBean, BaseViewHolder>(R.layout.item_re_message, seeVisitAdapterPingLunBean.getData()) {
                            @Override
                            protected void convert(BaseViewHolder helper, SeeVisitAdapterPingLunBean.DataBean item) {
                                helper.setText(R.id.tv_name1,item.getRe_name()).setText(R.id.tv_name2,item.getParty_name()==null?"":item.getParty_name()+"").setText(R.id.tv_message,item.getContent()).setText(R.id.tv_time, TimeUtils.getDistanceTime(item.getCreate_time()));
                            }
                        };
                        // The nested list is shown and given its own layout manager and a fresh
                        // adapter each time, replacing whatever the row showed before.
                        seeInfoRV.setVisibility(View.VISIBLE);
                        seeInfoRV.setLayoutManager(new LinearLayoutManager(SeeJournalActivity.this));
                        seeInfoRV.setAdapter(adapter);

                        // Tapping a returned reply restores the snapshot taken before the request
                        // and sets replyType 2, so the next send answers that person on the same
                        // log.
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                List data = adapter.getData();
                                itemDataRe = (SeeVisitAdapterPingLunBean.DataBean) data.get(position);
                                logId = replyLogId;
                                seeInfoTV = replyTV;
                                seeInfoRV = replyRV;
                                if (isShow) {
                                    positionShopItem = replyPosition;
                                } else {
                                    positionInfoItem = replyPosition;
                                }
                                rlComment.setVisibility(View.VISIBLE);
                                replyType =2;
                            }
                        });
                        // From now on, this row's reply targets come from itemDataRe, because its
                        // nested list holds the returned beans instead of the log's own replies.
                        if (isShow){
                            isShopFirst.put(positionShopItem,false);
                        }else {
                            isInfoFirst.put(positionInfoItem,false);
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

    //点赞
    private void sendDianZan(TextView tvZan, TextView tvNum, TextView tvIvZan) {
        // Posts the token, the uid and the current logId to the like endpoint. The three views
        // come from the tapped row and are updated only when the parsed code is 0.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("log_id", logId);//日志log_id
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(SeeJournalActivity.this, "https://api.beauty-app.example/Zhmapi/nurse/nur_like", map, new HttpUtilsInterface() {

                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    SeeVisitAdapterZanBean seeVisitAdapterZanBean = ZHMApplication.getGson().fromJson(result, SeeVisitAdapterZanBean.class);
                    if (seeVisitAdapterZanBean.getCode() == 0) {
                        List<SeeVisitAdapterZanBean.DataBean> data = seeVisitAdapterZanBean.getData();
                        // Joins the likers' names with " , ". For example, names A and B give "A ,
                        // B" and a count of "2"; an empty list leaves a single space and "0".
                        String zanRen = " ";
                        for (int i = 0; i < data.size(); i++) {
                            if (i == 0) {
                                zanRen = data.get(0).getName();
                            } else {
                                zanRen = zanRen + " , " + data.get(i).getName();
                            }
                        }

                        tvZan.setText(zanRen);
                        tvNum.setText(data.size()+"");
                        // Puts the liked icon on the left of the count label, using the bounds set
                        // in init.
                        tvIvZan.setCompoundDrawables(drawableUnderline, null, null, null);
                        // Marking me as "1" makes later taps on this row show the already-liked
                        // toast instead of posting again.
                        if (isShow){
                            allLogBeanData.get(positionShopItem).setMe("1");
                        }else {
                            clerkBeanData.get(positionInfoItem).setMe("1");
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

}
