/*
 * Shows five treatment buttons for one device and opens RemoveAcneActivity for the chosen
 * treatment. On start it reads tag and equipment_id from its intent and sets the title when tag is
 * 2. It then posts an encrypted command 903 with a page id to the server and shows the reply's
 * data as a toast. A button click writes type, page and model into fields, which jumpActivity
 * copies into the next intent along with the starting extras. When the activity is destroyed,
 * every pending OkGo request is cancelled.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.DataAcquisitionResultBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.AppManager;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * 功    能:开美点击跳转页
 */
public class ElightActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.e_light_title)
    TextView eLightTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.e_light_tuo_mao)
    ImageView eLightTuoMao;
    @BindView(R.id.e_light_nen_fu)
    ImageView eLightNenFu;
    @BindView(R.id.e_light_qu_hong)
    ImageView eLightQuHong;
    @BindView(R.id.e_light_qu_ban)
    ImageView eLightQuBan;
    @BindView(R.id.e_light_qu_dou)
    ImageView eLightQuDou;
    /**
     * All extras of the starting intent; they are forwarded to RemoveAcneActivity.
     */
    private Bundle bundle;
    /**
     * Comes from the "tag" extra and defaults to 1. init treats only 2 as the IPL case, while
     * onClick treats any value other than 1 as IPL.
     */
    private int tag;
    /**
     * type, page and model are always set together by a click just before jumpActivity reads them.
     */
    private String type;
    private String equipment_id;
    private int model;
    private int page;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_elight;
    }

    @Override
    protected void init() {
        AppManager.getAppManager().addActivity(this);
        Intent intent = getIntent();
        bundle = intent.getExtras();
        tag = intent.getIntExtra("tag", 1);
        equipment_id = intent.getStringExtra("equipment_id");
        // Example: tag 2 sends page id 15 and sets the IPL title. tag 1, or a missing extra, sends
        // 27 and keeps the layout's title.
        if (tag == 2) {
            eLightTitle.setText("IPL分类");
            jumpDevicePage(15);
        } else {
            jumpDevicePage(27);
        }
    }


    @Override
    protected void setListener() {
        eLightQuDou.setOnClickListener(this);
        eLightNenFu.setOnClickListener(this);
        eLightTuoMao.setOnClickListener(this);
        eLightQuBan.setOnClickListener(this);
        eLightQuHong.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each treatment picks a type and page pair by tag, plus a fixed model from 1 to 5.
        // Example: the acne button gives ELIGHT_QUDOU, page 33, model 1 with tag 1, and IPL_QUDOU,
        // page 21 with tag 2.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.e_light_qu_dou:
                //祛痘
                if (tag == 1) {
                    type = "ELIGHT_QUDOU";
                    page = 33;
                } else {
                    type = "IPL_QUDOU";
                    page = 21;
                }
                model = 1;
                jumpActivity();
                break;
            case R.id.e_light_nen_fu:
                //嫩肤
                if (tag == 1) {
                    type = "ELIGHT_NENFU";
                    page = 29;
                } else {
                    type = "IPL_NENFU";
                    page = 17;
                }
                model = 2;
                jumpActivity();
                break;
            case R.id.e_light_tuo_mao:
                //脱毛
                if (tag == 1) {
                    type = "ELIGHT_TUOMAO";
                    page = 37;
                } else {
                    type = "IPL_TUOMAO";
                    page = 25;
                }
                model = 3;
                jumpActivity();
                break;
            case R.id.e_light_qu_ban:
                //祛斑
                if (tag == 1) {
                    type = "ELIGHT_QUBAN";
                    page = 31;
                } else {
                    type = "IPL_QUBAN";
                    page = 19;
                }
                model = 4;
                jumpActivity();
                break;
            case R.id.e_light_qu_hong:
                //祛红
                if (tag == 1) {
                    type = "ELIGHT_HONGXUESI";
                    page = 35;
                } else {
                    type = "IPL_HONGXUESI";
                    page = 23;
                }
                model = 5;
                jumpActivity();
                break;
        }
    }

    /**
     * The explicit extras go in first. putExtras then merges the starting bundle, which overwrites
     * any key it shares with them, such as type, page or model, if the caller supplied those.
     */
    private void jumpActivity() {
        Intent intent = new Intent(this, RemoveAcneActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("equipment_id", equipment_id);
        intent.putExtra("type", type);
        intent.putExtra("page", page);
        intent.putExtra("model", model);
        // bundle is null when the activity was started without extras; putExtras is then skipped.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The parameter page shadows the field and is the page id sent to the device endpoint. params
     * is replaced by its encrypted form before posting.
     */
    private void jumpDevicePage(int page) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("page_id", page + "");
            params.put("cmd_num", "903");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://api.salon-service.example/Zhmapi/Work/sendeqpage", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    // The reply is parsed with the application's shared Gson, and its data string
                    // becomes the toast. Start and error callbacks are empty, so a failed request
                    // shows nothing.
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    ToastUtil.show(dataAcquisitionResultBean.getData());
                }

                @Override
                public void onError(int status_code, String msg) {

                }
            });
        } catch (Exception e) {
            // An exception thrown while building or encrypting the parameters is only printed, and
            // no request is sent.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // cancelAll stops every pending OkGo request, not only the one this screen started.
        OkGo.getInstance().cancelAll();
        super.onDestroy();
    }


}
