/*
 * Shows the user's message list and, when a message is tapped, asks the server to start that
 * adjustment and then opens the treatment screen that matches the message's code. init takes a
 * list passed in the intent and shows it in the adapter, then getApplyList posts token and uid to
 * fetch a fresh list, which replaces both messageList and the adapter data. A tap calls
 * getAdjustStart with the adapter position, which sends the message id as xid. On a success reply,
 * jumpActivity maps the message's code to a screen and puts equipment_id, xid and isAssist into
 * that screen's extras.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.MessageCenterAdapter;
import com.example.tykc.zhihuimei.bean.DataAcquisitionResultBean;
import com.example.tykc.zhihuimei.bean.equipment.MessageCenterListBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageCenterActivity extends BaseActivity {

    @BindView(R.id.message_center_close_iv)
    ImageView messageCenterCloseIv;
    @BindView(R.id.message_center_rv)
    RecyclerView messageCenterRv;
    @BindView(R.id.message_tv_remind)
    TextView messageTvRemind;
    private MessageCenterAdapter messageCenterAdapter;
    /**
     * Same list the adapter shows; getAdjustStart indexes it by the clicked adapter position, so
     * it must be replaced together with the adapter data, as getApplyList does.
     */
    private List<MessageCenterListBean.DataBean> messageList;
    //用于区分页面是进行什么项目
    private String type;
    /**
     * Last values chosen by jumpActivity, only passed on as intent extras: tag is 1 for ELIGHT
     * codes and RF_LIANXU and 2 for IPL codes and RF_MAICHONG, and model runs from 1 to 5 by
     * treatment suffix.
     */
    private int tag, model;

    @Override
    protected int setLayoutResID() {
        // Sets the status bar color as a side step before returning the layout id.
        ActivityUtil.setActivityStatusBarColor(this,R.color.my_title_color);
        return R.layout.activity_message_center;
    }

    @Override
    protected void init() {
        Bundle bundle = getIntent().getExtras();
        // The caller must put a MessageCenterListBean under this key; with no extras or no entry,
        // the lines below throw NullPointerException.
        MessageCenterListBean messageCenterListBean = (MessageCenterListBean) bundle.getSerializable("messageCenterListBean");
        messageList = messageCenterListBean.getData();
        // The adapter starts on the list passed in, so it has rows before the server replies.
        messageCenterAdapter = new MessageCenterAdapter(R.layout.message_center_item, messageList);
        messageCenterRv.setLayoutManager(new LinearLayoutManager(this));
        messageCenterRv.setAdapter(messageCenterAdapter);

        // The list stays hidden behind the reminder text until getApplyList gets a success code;
        // on any other code it stays this way.
        messageCenterRv.setVisibility(View.GONE);
        messageTvRemind.setVisibility(View.VISIBLE);

        // Refreshes the list from the server; on success the list passed in is replaced.
        getApplyList();

        super.init();
    }

    @Override
    protected void setListener() {
        messageCenterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The adapter position matches messageList because both hold the same list.
                getAdjustStart(position);

            }
        });
        super.setListener();
    }


    @OnClick(R.id.message_center_close_iv)
    public void onViewClicked() {
        finish();
    }


    //获取信息列表
    public void getApplyList() {
        // Any exception while building or posting the request is only printed, and the screen
        // keeps its reminder state.
        try {
            Map<String, Object> map = new HashMap<>();
            // Only token and uid go in, and the map goes through getEncryptionJson3 before
            // posting.
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());

            NetHelpUtils.okgoPostString(MessageCenterActivity.this,
                    "https://api.example/api/work/message_list ",
                    EncryptionJson.getInstance().getEncryptionJson3(map),
                    new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {
                        }

                        @Override
                        public void onSuccess(String response) {
                            try {
                                // The raw code is checked first. A response without a code key
                                // throws JSONException, which is printed and leaves the views
                                // unchanged.
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getString("code").equals("OPERATION_SUCCESS")) {
                                    // The response is parsed again with Gson only after the code
                                    // check passes, and the bean's own code is checked once more
                                    // before the list is shown.
                                    MessageCenterListBean messageCenterListBean = ZHMApplication.getGson().fromJson(response, MessageCenterListBean.class);
                                    if (messageCenterListBean.getCode().equals("OPERATION_SUCCESS")) {
                                        messageCenterRv.setVisibility(View.VISIBLE);
                                        messageTvRemind.setVisibility(View.GONE);
                                        // Replacing messageList along with the adapter data keeps
                                        // click positions and list entries in step.
                                        messageList = messageCenterListBean.getData();
                                        messageCenterAdapter.setNewData(messageList);
                                    }
                                } else {
                                    messageCenterRv.setVisibility(View.GONE);
                                    messageTvRemind.setVisibility(View.VISIBLE);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {

                        }
                    });


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    //请求开始调节，成功后跳转到对应项目页面
    public void getAdjustStart(final int position) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            // xid is the id of the clicked message. An out-of-range position throws
            // IndexOutOfBoundsException, which the catch below prints.
            map.put("xid", messageList.get(position).getId());

            NetHelpUtils.okgoPostString(MessageCenterActivity.this,
                    "https://api.example/api/work/adjuststart",
                    EncryptionJson.getInstance().getEncryptionJson3(map),
                    new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {
                        }

                        @Override
                        public void onSuccess(String response) {
                            // Only the code and message of the reply are read. A code other than
                            // success shows the server message as a toast and opens nothing.
                            DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(response, DataAcquisitionResultBean.class);
                            if (dataAcquisitionResultBean.getCode().equals("OPERATION_SUCCESS")) {
                                // The item is read again by position when the reply arrives, and
                                // its code, equipment id and id pick the screen.
                                jumpActivity(messageList.get(position).getCode(),messageList.get(position).getEquipment_id(),
                                        messageList.get(position).getId());
                            } else {
                                ToastUtil.show(dataAcquisitionResultBean.getMessage());
                            }

                        }

                        @Override
                        public void onError(int code, String msg) {

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    //跳转
    public void jumpActivity(String code,String equipment_id,String id) {
        // Both intents are built up front with the shared extras. Only one of them, or neither, is
        // started, depending on code.
        final Intent elIntent = new Intent(MessageCenterActivity.this, RemoveAcneActivity.class);
        elIntent.putExtra("isAssist",true);
        elIntent.putExtra("equipment_id",equipment_id);
        elIntent.putExtra("xid",id);

        final Intent rfIntent = new Intent(MessageCenterActivity.this, RFContentActivity.class);
        rfIntent.putExtra("isAssist",true);
        rfIntent.putExtra("equipment_id",equipment_id);
        rfIntent.putExtra("xid",id);

        // The same three values go into a Bundle for the screens that are opened through
        // ActivityUtil.startActivity.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAssist",true);
        bundle.putString("equipment_id",equipment_id);
        bundle.putString("xid",id);

        // A code that matches no branch opens nothing, and a null code throws NullPointerException
        // here.
        if (code.equals("ELIGHT_QUDOU")) {
            type = "ELIGHT_QUDOU";
            // Model follows the suffix and tag follows the prefix: ELIGHT_TUOMAO gives model 3
            // with tag 1, and IPL_TUOMAO below gives model 3 with tag 2.
            model = 1;
            tag = 1;
            elIntent.putExtra("type", type);
            elIntent.putExtra("tag", tag);
            elIntent.putExtra("model", model);
            startActivity(elIntent);
        } else if (code.equals("ELIGHT_NENFU")) {
            type = "ELIGHT_NENFU";
            model = 2;
            tag = 1;
            elIntent.putExtra("type", type);
            elIntent.putExtra("tag", tag);
            elIntent.putExtra("model", model);
            startActivity(elIntent);
        } else if (code.equals("ELIGHT_TUOMAO")) {
            type = "ELIGHT_TUOMAO";
            model = 3;
            tag = 1;
            elIntent.putExtra("type", type);
            elIntent.putExtra("tag", tag);
            elIntent.putExtra("model", model);
            startActivity(elIntent);

        } else if (code.equals("ELIGHT_QUBAN")) {
            type = "ELIGHT_QUBAN";
            model = 4;
            tag = 1;
            elIntent.putExtra("type", type);
            elIntent.putExtra("tag", tag);
            elIntent.putExtra("model", model);
            startActivity(elIntent);

        } else if (code.equals("ELIGHT_HONGXUESI")) {
            type = "ELIGHT_HONGXUESI";
            model = 5;
            tag = 1;
            elIntent.putExtra("type", type);
            elIntent.putExtra("tag", tag);
            elIntent.putExtra("model", model);
            startActivity(elIntent);

        } else if (code.equals("IPL_QUDOU")) {
            type = "IPL_QUDOU";
            model = 1;
            tag = 2;
            elIntent.putExtra("type", type);
            elIntent.putExtra("tag", tag);
            elIntent.putExtra("model", model);
            startActivity(elIntent);

        } else if (code.equals("IPL_NENFU")) {
            type = "IPL_NENFU";
            model = 2;
            tag = 2;
            elIntent.putExtra("type", type);
            elIntent.putExtra("tag", tag);
            elIntent.putExtra("model", model);
            startActivity(elIntent);

        } else if (code.equals("IPL_TUOMAO")) {
            type = "IPL_TUOMAO";
            model = 3;
            tag = 2;
            elIntent.putExtra("type", type);
            elIntent.putExtra("tag", tag);
            elIntent.putExtra("model", model);
            startActivity(elIntent);

        } else if (code.equals("IPL_QUBAN")) {
            type = "IPL_QUBAN";
            model = 4;
            tag = 2;
            elIntent.putExtra("type", type);
            elIntent.putExtra("tag", tag);
            elIntent.putExtra("model", model);
            startActivity(elIntent);

        } else if (code.equals("IPL_HONGXUESI")) {
            type = "IPL_HONGXUESI";
            model = 5;
            tag = 2;
            elIntent.putExtra("type", type);
            elIntent.putExtra("tag", tag);
            elIntent.putExtra("model", model);
            startActivity(elIntent);

        } else if (code.equals("RF_LIANXU")) {
            // RF codes carry only type and tag, with no model, and open RFContentActivity.
            type = "RF_LIANXU";
            tag = 1;
            rfIntent.putExtra("type", type);
            rfIntent.putExtra("tag", tag);
            startActivity(rfIntent);

        } else if (code.equals("RF_MAICHONG")) {
            type = "RF_MAICHONG";
            tag = 2;
            rfIntent.putExtra("type", type);
            rfIntent.putExtra("tag", tag);
            startActivity(rfIntent);

        } else if (code.equals("HZM_YAG")) {
            // The remaining codes each open their own screen with the shared bundle and no type,
            // tag or model.
            ActivityUtil.startActivity(MessageCenterActivity.this, HZMInYAGActivity.class,bundle);
        } else if (code.equals("HZM_HLWW")) {
            ActivityUtil.startActivity(MessageCenterActivity.this, HeiNianWaWaActivity.class,bundle);
        } else if (code.equals("YAG_DDW")) {
            ActivityUtil.startActivity(MessageCenterActivity.this, SingleYAGActivity.class,bundle);
        } else if (code.equals("YAG_SDW")) {
            ActivityUtil.startActivity(MessageCenterActivity.this, DoubleYAGActivity.class,bundle);
        } else if (code.equals("SHR_DDTM")) {
            ActivityUtil.startActivity(MessageCenterActivity.this, DingDianTuoMaoActivity.class,bundle);
        } else if (code.equals("SHR_HDTM")) {
            ActivityUtil.startActivity(MessageCenterActivity.this, HuaDongTuoMaoActivity.class,bundle);
        }
    }


}
