/*
 * Shows the staff list loaded from the server and lets the user open or delete a member. The list
 * is reloaded on every onStart and each time the hosting StaffManagementActivity reports a store
 * choice. That callback stores mCurrentStore, which getStaffList reads. Every successful load
 * replaces mStaffAdapter, and both tap and long-press resolve their position against it. A tap
 * opens the detail screen. A long-press asks for confirmation, posts a delete request, and removes
 * the row locally only when the server reports success. The host activity must be a
 * StaffManagementActivity, because init casts getActivity() to it.
 */
package com.example.tykc.zhihuimei.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.StaffAdapter;
import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.bean.StaffListBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.ui.activity.StaffDetailActivity;
import com.example.tykc.zhihuimei.ui.activity.StaffManagementActivity;
import com.example.tykc.zhihuimei.view.dialog.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 简述：员工列表
 */

public class StaffListFragment extends BaseFragment  {
    @BindView(R.id.list_view)
    ListView mListView;
    /**
     * Image shown instead of the data when the list response code is anything other than
     * LIST_SUCCESS.
     */
    @BindView(R.id.empty)
    ImageView mEmpty;
    /**
     * Text view whose click opens StaffDetailActivity with no staff extra.
     */
    @BindView(R.id.tv_ceshi)TextView mTvCeShi;
    /**
     * Rebuilt by setAdapter on each load, so the click and delete handlers always index into the
     * list currently displayed.
     */
    private StaffAdapter mStaffAdapter;
    private NiftyDialogBuilder mDialogBuilder;
    private String storeId;
    /**
     * Set only by the store-check callback. While it is null, a group-type-1 load throws inside
     * getStaffList's try block, the exception is swallowed, and no request is sent.
     */
    private FenDianBean.DataEntity mCurrentStore;

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_staff_list;
    }

    @Override
    protected void init() {
        mDialogBuilder = NiftyDialogBuilder.getInstance(mContext);

        // Returning true consumes the long-press, so the ordinary item click is not delivered for
        // the same gesture.
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                showDeleteDialog(position);
                return true;
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The item is passed to the detail screen as a Serializable under the key "staff".
                StaffListBean.DataEntity item = (StaffListBean.DataEntity) mStaffAdapter.getItem(position);

                Bundle bundle = new Bundle();
                bundle.putSerializable("staff", item);
                ActivityUtil.startActivity(getActivity(), StaffDetailActivity.class, bundle);
            }
        });

        ((StaffManagementActivity) getActivity()).setOnStoreCheckListener(new StaffManagementActivity.OnStoreCheckListener() {
            @Override
            public void onCheckListener(FenDianBean.DataEntity currentStore) {
                // The store is saved before reloading because getStaffList reads mCurrentStore
                // when it builds its parameters.
                Logger.e("门店ID=="+currentStore.getStore_id());
                mCurrentStore = currentStore;
                getStaffList();
            }
        });

        mTvCeShi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext,StaffDetailActivity.class));
            }
        });

    }

    /**
     * 是否删除员工
     * @param position
     */
    private void showDeleteDialog(final int position) {
        // The position is captured at long-press time, and deletion happens only through the
        // positive button.
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("是否删除员工")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteStaff(position);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
     }

    /**
     * 删除员工
     */
    private void deleteStaff(final int position) {
        // If the UID or staff id is not numeric, Integer.parseInt throws; the empty catch swallows
        // it and no request is made.
        try {
            // Values are Objects here so that uid and staff_id go out as integers, which is why
            // this call uses getEncryptionJson3 rather than getEncryptionJson.
            Map<String,Object> params = new HashMap<>();
            params.put("uid",Integer.parseInt(ConfigUtils.getUID()));
            params.put("token",ConfigUtils.getToken());
            params.put("staff_id",Integer.parseInt(mStaffAdapter.getDatas().get(position).getId()));
            NetHelpUtils.okgoPostString(mContext,
                    "https://api.salon.example/Zhmapi/Work/deletestaff",
                    EncryptionJson.getInstance().getEncryptionJson3(params),
                    new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            Gson gson = new Gson();
                            // The row is removed only when the code equals OPERATION_SUCCESS; the
                            // server's message is toasted in both cases.
                            BaseEntry baseEntry = gson.fromJson(result, BaseEntry.class);
                            if (baseEntry.getCode().equals("OPERATION_SUCCESS")) {
                                // The entry at the long-pressed index is removed from the
                                // adapter's data, then notifyDataSetChanged redraws the list.
                                mStaffAdapter.getDatas().remove(position);
                                mStaffAdapter.notifyDataSetChanged();
                            }
                            ToastUtil.show(baseEntry.getMessage());
                        }

                        @Override
                        public void onError(int error, String msg) {

                        }
                    });
        } catch (Exception e) {
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onStart() {
        // Reloading here also refreshes the list after returning from the detail screen, since
        // that screen stops this fragment and onStart runs again on return.
        super.onStart();
        getStaffList();
    }

    /**
     * 获取员工列表
     */
    private void getStaffList() {
        try {
            Map<String,String> params = new HashMap<>();
            // store_id is added only for group type 1; other group types send the request without
            // a store filter.
            if(ConfigUtils.getTypeGroup() == 1) {
                params.put("store_id",mCurrentStore.getStore_id()+"");
            }
            params.put("uid",ConfigUtils.getUID());
            params.put("token",ConfigUtils.getToken());
            // The request always asks for page 0 with page size 20; no later pages are requested.
            params.put("page","0");
            params.put("pagesize","20");
            params.put("is_sq","0");
            NetHelpUtils.okgoPostString(mContext, "https://api.salon.example/Zhmapi/Work/stafflist",
                    EncryptionJson.getInstance().getEncryptionJson(params),
                    new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }
                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    // The response can arrive after the views are gone, so parsing stops if either
                    // bound view is null.
                    if (mEmpty == null || mListView == null) {
                        return;
                    }
                    parseJson(result);
                }
                @Override
                public void onError(int error, String msg) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 解析数据
     * @param json
     */
    private void parseJson(String json) {
        Gson gson = new Gson();
        StaffListBean staffList = gson.fromJson(json, StaffListBean.class);
        // On LIST_SUCCESS the empty image is hidden and the data is shown; on any other code the
        // image is shown and an adapter is built over a null list.
        if (staffList.getCode().equals("LIST_SUCCESS")) {
            mEmpty.setVisibility(View.GONE);
            setAdapter(staffList.getData());
        } else {
            mEmpty.setVisibility(View.VISIBLE);
            setAdapter(null);
        }
    }

    /**
     * 设置列表
     * @param staffList
     */
    private void setAdapter(List<StaffListBean.DataEntity> staffList) {
        // A new adapter replaces the old one instead of being updated in place, which keeps
        // mStaffAdapter pointing at the list on screen.
        mStaffAdapter = new StaffAdapter(mContext, staffList);
        mListView.setAdapter(mStaffAdapter);
    }
}
