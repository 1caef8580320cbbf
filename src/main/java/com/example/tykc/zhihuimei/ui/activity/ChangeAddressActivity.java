/*
 * Shows the user's saved addresses in a RecyclerView and opens the address editor for adding one.
 * getAllAddress posts uid, token, page 1 and page size 20 through
 * EncryptionJson.getEncryptionJson3. On LIST_SUCCESS it installs a new layout manager and adapter
 * built from the response. It is called from both initData and onResume, so the list reloads
 * whenever the screen returns to the front. The back icon closes the screen, and the add button
 * starts EditAddressActivity with "isAdd" set to true.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.AddressListAdapter;
import com.example.tykc.zhihuimei.bean.AddressListBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public class ChangeAddressActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.btn_add_address)
    Button mBtnAddAddress;

    /**
     * Replaced with a new instance on each successful load.
     */
    private AddressListAdapter mAdapter;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_change_address;
    }




    @Override
    protected void init() {
        super.init();
        mIvBack.setOnClickListener(this);
        mBtnAddAddress.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        getAllAddress();
    }

    /**
     * Fetches only the first page of 20 addresses. Any other code, any network error or any
     * exception leaves the current list as it is and shows no message.
     */
    private void getAllAddress(){
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("page", 1);
            params.put("pagesize", 20);
            NetHelpUtils.okgoPostString(this, "https://api.server.example/Zhmapi/Shop/getadddresslist", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    AddressListBean addressListBean = new Gson().fromJson(result, AddressListBean.class);
                    if (addressListBean.getCode().equals("LIST_SUCCESS")){
                        // A new adapter is built on every load instead of changing the old one, so
                        // the list shows exactly the latest response.
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(ChangeAddressActivity.this));
                        mAdapter=new AddressListAdapter(addressListBean.getData());
                        mRecyclerView.setAdapter(mAdapter);
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {

                }
            });
        }catch (Exception e){

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here makes an address saved in EditAddressActivity appear when the user comes
        // back.
        getAllAddress();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_add_address:
                Bundle bundle=new Bundle();
                // Passes "isAdd" true in the bundle to EditAddressActivity.
                bundle.putBoolean("isAdd",true);
                ActivityUtil.startActivity(this,EditAddressActivity.class,bundle);
                break;
        }
    }
}
