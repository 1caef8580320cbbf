/*
 * Shows the message list for the user's role group: the list starts empty, and a Retrofit request
 * fills it when the reply code is LIST_SUCCESS. Any other code shows a "no messages" toast, and a
 * missing body or failure leaves the list as it is.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.MessageAdapter;
import com.example.tykc.zhihuimei.bean.MessageBean;
import com.example.tykc.zhihuimei.common.Interface.InterfaceUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 消息（系统通知、公告）
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_top_go_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rcy_message_list)
    RecyclerView mList;

    private MessageAdapter mAdapter;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_message;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText("消息");
        mIvBack.setOnClickListener(this);
        mList.setLayoutManager(new LinearLayoutManager(this));
        // Created with no data so the list exists before the reply; setNewData fills it later.
        mAdapter = new MessageAdapter(R.layout.item_message, null);
        mList.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // 按当前用户的组织类型获取通知
        InterfaceUtil.getMessage(ConfigUtils.getTypeGroup()).enqueue(new Callback<MessageBean>() {
            @Override
            public void onResponse(Call<MessageBean> call, Response<MessageBean> response) {
                MessageBean messageBean = response.body();
                // A response without a parsed body, such as an error status, ends here with no
                // toast.
                if (messageBean == null) {
                    return;
                }
                // The constant comes first in the comparison, so a null code takes the toast
                // branch instead of throwing.
                if ("LIST_SUCCESS".equals(messageBean.getCode())) {
                    mAdapter.setNewData(messageBean.getData());
                } else {
                    ToastUtil.show("暂无消息");
                }
            }

            @Override
            public void onFailure(Call<MessageBean> call, Throwable t) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_top_go_back:
                finish();
                break;
        }
    }
}
