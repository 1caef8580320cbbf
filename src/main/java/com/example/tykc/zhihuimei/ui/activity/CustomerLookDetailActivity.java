/*
 * Shows the details of one service record. init reads a service id from the launching intent and
 * posts it, with the stored token and uid, as an encrypted request. On a LIST_SUCCESS reply the
 * handler fills the text views, reveals each payment row whose value is present and not "0", and
 * loads up to three before and three after images. The parsed record is kept in data, which the
 * click handler of the six image views reads to open ShowImageActivity with the tapped image's
 * path; until a reply arrives, taps do nothing. The close icon finishes the screen.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.CustomerLookDetailBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/*
* 顾客看页的详情页
* */
public class CustomerLookDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each field below is assigned by CustomerLookDetailActivity_ViewBinding using the id in its
     * annotation, and is set back to null when that binding's unbind runs.
     */
    @BindView(R.id.tv_beautician_name)
    TextView customerLookTvName;
    @BindView(R.id.tv_service_time)
    TextView customerLookTvTime;
    @BindView(R.id.tv_project_name)
    TextView customerLookTvXm;
    @BindView(R.id.tv_use_device)
    TextView customerLookTvSb;
    @BindView(R.id.tv_use_whenlong)
    TextView customerLookTvSc;
    @BindView(R.id.tv_use_product)
    TextView customerLookTvCp;
    @BindView(R.id.tv_service_remarks)
    TextView customerLookTvBz;
    @BindView(R.id.tv_consumption_type)
    TextView mConsumType;
    @BindView(R.id.iv_before_nursing_one)
    ImageView customerLookIv1;
    @BindView(R.id.iv_before_nursing_two)
    ImageView customerLookIv2;
    @BindView(R.id.iv_before_nursing_three)
    ImageView customerLookIv3;
    @BindView(R.id.iv_after_nursing_one)
    ImageView customerLookIv4;
    @BindView(R.id.iv_after_nursing_two)
    ImageView customerLookIv5;
    @BindView(R.id.iv_after_nursing_three)
    ImageView customerLookIv6;
    @BindView(R.id.tv_use_time)
    TextView useTime;
    /**
     * The cash, balance, Qiankuan and member-card rows are each paired with the text view declared
     * after them; getCustomerLookDetail only ever makes a row visible and never hides one.
     */
    @BindView(R.id.rly_cash)
    RelativeLayout mRlyCash;
    @BindView(R.id.tv_money)
    TextView mConsumMoney;
    @BindView(R.id.rly_qiankuan)
    RelativeLayout mRlyQiankuan;
    @BindView(R.id.tv_qiankuan_money)
    TextView mQianKuan;
    @BindView(R.id.rly_value_card)
    RelativeLayout mRlValueCard;
    @BindView(R.id.tv_card_yu_e_money)
    TextView mCardYue;
    @BindView(R.id.rly_card)
    RelativeLayout mRlyCard;
    @BindView(R.id.tv_card_name)
    TextView mCardName;
    /**
     * Set to this in init so the network callback can pass an activity context to the image
     * loader.
     */
    private Context mContext;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_customer_look_detail;
    }

    @Override
    protected void init() {
        mContext = this;
        // The extra stored under the key service_id is sent to the server under the key server_id.
        String service_id = getIntent().getExtras().getString("service_id");
        getCustomerLookDetail(service_id);
        // The listeners are attached right after the request is sent, but onClick returns at once
        // until a successful reply has stored data.
        customerLookIv1.setOnClickListener(this);
        customerLookIv2.setOnClickListener(this);
        customerLookIv3.setOnClickListener(this);
        customerLookIv4.setOnClickListener(this);
        customerLookIv5.setOnClickListener(this);
        customerLookIv6.setOnClickListener(this);
        super.init();
    }

    /**
     * Holds the record from the last LIST_SUCCESS reply; it stays null until then, and onClick
     * checks that first.
     */
    private CustomerLookDetailBean.DataBean data;

    /**
     * Builds a map of token, uid and server_id, encrypts it with getEncryptionJson3 and posts it
     * through NetHelpUtils. Views are changed only inside onSuccess; the surrounding try covers
     * building and sending the request.
     */
    public void getCustomerLookDetail(String service_id) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("server_id", service_id);
            NetHelpUtils.okgoPostString(this, "https://api.beauty-service.example/Zhmapi/Work/serverinfo", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String s) {
                    // The raw reply is logged at error level and parsed with the application's
                    // shared Gson; any code other than LIST_SUCCESS leaves the screen unchanged.
                    Logger.e(s);
                    CustomerLookDetailBean customerLookDetailBean = ZHMApplication.getGson().fromJson(s, CustomerLookDetailBean.class);
                    if (customerLookDetailBean.getCode().equals("LIST_SUCCESS")) {
                        data = customerLookDetailBean.getData();
                        customerLookTvName.setText("美容师: " + data.getStaffname());
                        customerLookTvTime.setText(data.getCreate_time());
                        // Joins the project names with commas and skips null entries, so the names
                        // A, B and C become "A,B,C".
                        String project = "";
                        for (int i = 0; i < data.getProject().size(); i++) {
                            if (data.getProject().get(i) != null) {
                                if (i == 0) {
                                    project = data.getProject().get(i).getName();
                                } else {
                                    project = project + "," + data.getProject().get(i).getName();
                                }
                            }
                        }
                        customerLookTvXm.setText(project);
                        // Missing fields get a placeholder: 无 for equipment, product and remarks,
                        // and 0 for use time. The "" + turns whatever the getter returns into a
                        // String for setText.
                        customerLookTvSb.setText(data.getEquipment() == null ? "无" : "" + data.getEquipment());
                        customerLookTvSc.setText(data.getUse_time() == null ? "0" : "" + data.getUse_time());
                        customerLookTvCp.setText(data.getProduct() == null ? "无" : "" + data.getProduct());
                        customerLookTvBz.setText(data.getRemarks() == null ? "无" : "" + data.getRemarks());
                        // Shows the usage window as start--end, with each side falling back to 0;
                        // a start of 10:00 and no end gives "10:00--0".
                        useTime.setText((data.getUsetimestart() == null ? "0" : "" + data.getUsetimestart()) + "--" + (data.getUsetimeend() == null ? "0" : "" + data.getUsetimeend()));
                        // The zero test compares strings, so "0" hides the row, while "0.00" or
                        // "5" shows it with that text as given.
                        if (data.getCash() != null && !data.getCash().equals("0")) {
                            mRlyCash.setVisibility(View.VISIBLE);
                            mConsumMoney.setText(data.getCash());
                        }
                        if (data.getBalance() != null && !data.getBalance().equals("0")) {
                            mRlValueCard.setVisibility(View.VISIBLE);
                            mCardYue.setText(data.getBalance());
                        }
                        if (data.getQiankuan() != null && !data.getQiankuan().equals("0")) {
                            mRlyQiankuan.setVisibility(View.VISIBLE);
                            mQianKuan.setText(data.getQiankuan());
                        }
                        if (data.getMember_card() != null && !data.getMember_card().equals("0")) {
                            mRlyCard.setVisibility(View.VISIBLE);
                            mCardName.setText(data.getMember_card());
                        }

                        // Before images go by index into views 1 to 3. A slot loads only when the
                        // list is long enough and its path is non-null and non-empty; a two-item
                        // list with an empty first path fills only view 2.
                        if (data.getNursin_before_path().size() > 0) {
                            if (data.getNursin_before_path().get(0).getPath() != null && !data.getNursin_before_path().get(0).getPath().equals("")) {
                                ImageLoadUtils.loadImageForDefault(mContext, data.getNursin_before_path().get(0).getPath(), customerLookIv1);
                            }
                            if (data.getNursin_before_path().size() > 1 && data.getNursin_before_path().get(1).getPath() != null && !data.getNursin_before_path().get(1).getPath().equals("")) {
                                ImageLoadUtils.loadImageForDefault(mContext, data.getNursin_before_path().get(1).getPath(), customerLookIv2);
                            }
                            if (data.getNursin_before_path().size() > 2 && data.getNursin_before_path().get(2).getPath() != null && !data.getNursin_before_path().get(2).getPath().equals("")) {
                                ImageLoadUtils.loadImageForDefault(mContext, data.getNursin_before_path().get(2).getPath(), customerLookIv3);
                            }
                        }
                        // After images follow the same rule and go into views 4 to 6.
                        if (data.getNursing_back_path().size() > 0) {
                            if (data.getNursing_back_path().get(0).getPath() != null && !data.getNursing_back_path().get(0).getPath().equals("")) {
                                ImageLoadUtils.loadImageForDefault(mContext, data.getNursing_back_path().get(0).getPath(), customerLookIv4);
                            }
                            if (data.getNursing_back_path().size() > 1 && data.getNursing_back_path().get(1).getPath() != null && !data.getNursing_back_path().get(1).getPath().equals("")) {
                                ImageLoadUtils.loadImageForDefault(mContext, data.getNursing_back_path().get(1).getPath(), customerLookIv5);
                            }
                            if (data.getNursing_back_path().size() > 2 && data.getNursing_back_path().get(2).getPath() != null && !data.getNursing_back_path().get(2).getPath().equals("")) {
                                ImageLoadUtils.loadImageForDefault(mContext, data.getNursing_back_path().get(2).getPath(), customerLookIv6);
                            }
                        }


                    }
                }

                // Errors are ignored, so the layout keeps its current state and data stays as it
                // was.
                @Override
                public void onError(int i, String s) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound to the close icon through the generated binding, which wraps the call in a debouncing
     * listener.
     */
    @OnClick(R.id.customer_look_close_iv)
    public void onViewClicked() {
        finish();
    }

    /**
     * Maps each image view to the same index in the before or after list and opens
     * ShowImageActivity with that entry's path as the imgUrl extra. The size checks skip a slot
     * that lies beyond the end of its list, matching the slots that could have loaded.
     */
    @Override
    public void onClick(View v) {
        // No reply has been parsed yet, so there is nothing to open.
        if (data == null) {
            return;
        }
        Intent intent = new Intent(this, ShowImageActivity.class);
        switch (v.getId()) {
            case R.id.iv_before_nursing_one:
                if (data.getNursin_before_path().size() < 1) break;
                intent.putExtra("imgUrl", data.getNursin_before_path().get(0).getPath());
                startActivity(intent);
                break;
            case R.id.iv_before_nursing_two:
                if (data.getNursin_before_path().size() < 2) break;
                intent.putExtra("imgUrl", data.getNursin_before_path().get(1).getPath());
                startActivity(intent);
                break;
            case R.id.iv_before_nursing_three:
                if (data.getNursin_before_path().size() < 3) break;
                intent.putExtra("imgUrl", data.getNursin_before_path().get(2).getPath());
                startActivity(intent);
                break;
            case R.id.iv_after_nursing_one:
                if (data.getNursing_back_path().size() < 1) break;
                intent.putExtra("imgUrl", data.getNursing_back_path().get(0).getPath());
                startActivity(intent);
                break;
            case R.id.iv_after_nursing_two:
                if (data.getNursing_back_path().size() < 2) break;
                intent.putExtra("imgUrl", data.getNursing_back_path().get(1).getPath());
                startActivity(intent);
                break;
            case R.id.iv_after_nursing_three:
                if (data.getNursing_back_path().size() < 3) break;
                intent.putExtra("imgUrl", data.getNursing_back_path().get(2).getPath());
                startActivity(intent);
                break;


        }
    }

}
