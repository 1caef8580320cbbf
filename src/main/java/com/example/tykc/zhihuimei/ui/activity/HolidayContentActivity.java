/*
 * Lists visit templates and hands the one the user taps back to the caller. The type extra chooses
 * the source: 0 loads holiday templates for the id extra from visit/happy, and 3 loads the
 * template of the customer passed as the customer extra from visit/my_model. Each source builds
 * its own adapter when its reply succeeds. It then attaches a click listener that puts the chosen
 * text under dataContent, sets result code 3 and finishes.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.HolidayContentAdapter;
import com.example.tykc.zhihuimei.adapter.MyVisitContentAdapter;
import com.example.tykc.zhihuimei.bean.CusMyVisitModelBean;
import com.example.tykc.zhihuimei.bean.CustomerInfoBean;
import com.example.tykc.zhihuimei.bean.HolidayContentBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HolidayContentActivity extends BaseActivity {

    @BindView(R.id.holiday_content_title_tv)
    TextView holidayContentTitleTv;
    @BindView(R.id.holiday_content_close_iv)
    ImageView holidayContentCloseIv;
    @BindView(R.id.holiday_content_rv)
    RecyclerView holidayContentRv;
    @BindView(R.id.empty)
    View mEmpty;

    /**
     * Starts as an empty list and is then replaced by the reply's list; the holiday click handler
     * indexes this list, so it must be the same list the adapter shows.
     */
    private List<HolidayContentBean.DataBean> mData;
    private HolidayContentAdapter mAdapter;

    private CustomerInfoBean mCustomerInfo;


    private int type;
    @Override
    protected int setLayoutResID() {
        return R.layout.activity_holiday_content;
    }

    @Override
    protected void init() {
        mData = new ArrayList<>();
        // The default of 1 matches neither branch below, so a missing type extra leaves the list
        // with no adapter and nothing loaded.
        type = getIntent().getIntExtra("type", 1);

        //tpye=0：节日拜访；type=3：我的拜访模板
        if (type == 0) {
            String id = getIntent().getStringExtra("id");
            holidayContentTitleTv.setText("模板内容");
            getHolidayContent(id);

        } else if(type == 3) {
            mCustomerInfo = (CustomerInfoBean) getIntent().getSerializableExtra("customer");
            holidayContentTitleTv.setText("我的模板");
            getMyContent();
        }


    }

    @Override
    protected void setData() {
        // Only the layout manager is set here; adapters are attached later in the network
        // callbacks, so the list stays blank until a reply arrives.
        holidayContentRv.setLayoutManager(new LinearLayoutManager(this));
    }

    public void getHolidayContent(String id) {
       try {
           Map<String, String> map = new HashMap<>();
           map.put("uid", ConfigUtils.getUID());
           map.put("token", ConfigUtils.getToken());
           map.put("id", id);
           // The encrypted map replaces the plain one before posting.
           map = EncryptionJson.getInstance().getEncryptionJson(map);
           NetHelpUtils.okgoPostString(this, "https://api.example/v1/visit/happy", map, new HttpUtilsInterface() {
               @Override
               public void onStart(Request<String, ? extends Request> request) {
               }
               @Override
               public void onSuccess(String result) {
                   Logger.e(result);
                   HolidayContentBean holidayContentBean = ZHMApplication.getGson().fromJson(result, HolidayContentBean.class);

                   // Only LIST_SUCCESS fills the list; any other code, or an onError call, leaves
                   // it without an adapter and does not show the empty view.
                   if (holidayContentBean.getCode().equals("LIST_SUCCESS")) {
                       mData = holidayContentBean.getData();
                       mAdapter = new HolidayContentAdapter(R.layout.holiday_content_item, mData);
                       holidayContentRv.setAdapter(mAdapter);
                       // The listener is attached only after mAdapter is assigned, because
                       // setHolidayListener dereferences mAdapter.
                       setHolidayListener();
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

    public void setHolidayListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The position indexes mData, which is the list handed to the adapter, so the text
                // matches the row that was tapped.
                intent.putExtra("dataContent", mData.get(position).getDescription());
                // Both paths return result code 3 with the text under dataContent, so the caller
                // can handle either source the same way.
                setResult(3, intent);
                finish();
            }
        });
    }

    public void getMyContent() {
       try {
           Map<String, String> map = new HashMap<>();
           map.put("uid", ConfigUtils.getUID());
           map.put("token", ConfigUtils.getToken());
           // The customer comes from the customer extra; its getSaff_id value is sent as cid, and
           // a missing extra makes this line throw into the catch below.
           map.put("cid", mCustomerInfo.getData().getSaff_id());
           map = EncryptionJson.getInstance().getEncryptionJson(map);

           NetHelpUtils.okgoPostString(this, "https://api.example/v1/visit/my_model", map, new HttpUtilsInterface() {
               @Override
               public void onStart(Request<String, ? extends Request> request) {
               }

               @Override
               public void onSuccess(String result) {
                   Log.e("TAG", "cusMyVisitModel  result======" + result);
                   final CusMyVisitModelBean cusMyVisitModelBean = ZHMApplication.getGson().fromJson(result, CusMyVisitModelBean.class);
                   if (cusMyVisitModelBean.getCode().equals("LIST_SUCCESS")) {
                       // The response holds one template text, so the bean itself is the only row.
                       MyVisitContentAdapter myVisitContentAdapter = new MyVisitContentAdapter(R.layout.holiday_content_item, Collections.singletonList(cusMyVisitModelBean));
                       holidayContentRv.setAdapter(myVisitContentAdapter);
                       // The bean is declared final so the click listener can capture it and
                       // return its data whatever row is tapped.
                       setMyVisitListener(myVisitContentAdapter, cusMyVisitModelBean);
                       // The empty view is toggled only in this path; the holiday path never
                       // changes it.
                       mEmpty.setVisibility(View.GONE);
                   } else {
                       mEmpty.setVisibility(View.VISIBLE);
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

    public void setMyVisitListener(MyVisitContentAdapter myVisitContentAdapter, final CusMyVisitModelBean cusMyVisitModelBean) {
        myVisitContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The text comes from the captured bean, not from the position, because the list
                // holds this single bean.
                intent.putExtra("dataContent", cusMyVisitModelBean.getData());
                setResult(3, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.holiday_content_close_iv)
    public void onViewClicked() {
        finish();
    }
}
