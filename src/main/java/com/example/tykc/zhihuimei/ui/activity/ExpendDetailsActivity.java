/*
 * Loads a detail list for the current month and shows it in a RecyclerView. init stores the month
 * from the device calendar and the "type" and "tag" intent extras, and sets up the list. initData
 * then reads those fields, so it relies on init having run first. A "tag" of 0 sends the list
 * request, whose parsed items are bound through a new HotCakesDetailsAdapter. Any other value
 * sends a second request whose response is only logged.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.HotCakesDetailsAdapter;
import com.example.tykc.zhihuimei.bean.DataAcquisitionResultBean;
import com.example.tykc.zhihuimei.bean.HotCakesDetailsBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.lzy.okgo.request.base.Request;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpendDetailsActivity extends BaseActivity {
    @BindView(R.id.expend_details_rv)
    RecyclerView expendDetailsRv;
    /**
     * Read from the "type" extra, defaulting to 1, and sent as the "type" parameter of either
     * request.
     */
    private int type;
    private String mMonth;
    private HotCakesDetailsAdapter hotCakesAdapter;
    private List<HotCakesDetailsBean.DataBean.CNameBean> hotCakesData;
    /**
     * Chooses the request in initData: 0, also the default when the extra is missing, loads the
     * list; anything else calls getCardListDetails.
     */
    private int tag;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_expend_details;
    }

    @Override
    protected void init() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so one is added; in March MONTH is 2 and "3" is sent.
        mMonth = (c.get(Calendar.MONTH) + 1) + "";
        type = getIntent().getIntExtra("type", 1);
        tag = getIntent().getIntExtra("tag", 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter is only attached later, in the response callback, so the list stays empty
        // until a successful reply arrives.
        expendDetailsRv.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        if(tag == 0){
            getHotCakesDetails();
        }else {
            getCardListDetails();
        }
    }

    private void getHotCakesDetails() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("type", type + "");
            map.put("month", mMonth);
            map.put("store", "31");
            // The map is replaced by what EncryptionJson returns, and that returned map is what
            // gets posted.
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(this, "https://api.service-host.example/Zhmapi/HotBlock/dt_recard", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    // The reply is first parsed only to read its code. Just "LIST_SUCCESS" leads
                    // to the second parse into the detail bean; any other code leaves the list as
                    // it was.
                    if (dataAcquisitionResultBean.getCode().equals("LIST_SUCCESS")) {
                        HotCakesDetailsBean hotCakesDetailsBean = ZHMApplication.getGson().fromJson(result, HotCakesDetailsBean.class);
                        hotCakesData = hotCakesDetailsBean.getData().getC_name();
                        // Each successful reply builds a new adapter over its C_name list rather
                        // than updating the old one.
                        hotCakesAdapter = new HotCakesDetailsAdapter(R.layout.hot_cakes_details_item, hotCakesData);
                        expendDetailsRv.setAdapter(hotCakesAdapter);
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

    private void getCardListDetails() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("type", type + "");
            // This request names its keys "moth" and "store_id", where the list request uses
            // "month" and "store".
            map.put("moth", mMonth);
            map.put("store_id", "31");
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(this, "https://api.service-host.example/Zhmapi/HotBlock/dt_block", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    // Nothing from this reply reaches the RecyclerView; the body is only written
                    // to the log.
                    Log.e("getCardListDetails: ", result);
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
