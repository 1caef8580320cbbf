/*
 * Loads the staff members who have applied to join and lists them. When the page is set up, one
 * request for the first page is posted. On success, the JSON is parsed into StaffListBean and
 * either fills the list through StaffForApplyAdapter or shows the empty image. Accepting or
 * rejecting an applicant is handled by the adapter, not here.
 */
package com.example.tykc.zhihuimei.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.StaffForApplyAdapter;
import com.example.tykc.zhihuimei.bean.StaffListBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 简述：员工申请列表 (同意/驳回加入申请)
 */

public class StaffApplyFragment extends BaseFragment {
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.empty)
    ImageView mEmpty;

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_staff_apply;
    }

    @Override
    protected void initData() {
        // The list is fetched once when the page's data is set up; nothing here reloads it after
        // an applicant is handled.
        getApplyList();
    }

    /**
     * 获取申请列表 (is_sq=1)
     */
    private void getApplyList() {
        try {
            // Every value is a String, because getEncryptionJson takes a Map<String, String>,
            // unlike the Object map used by the activities.
            Map<String, String> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            // Only page "0" with up to "20" entries is ever requested, so applicants past the
            // first twenty are not listed.
            params.put("page", "0");
            params.put("pagesize", "20");
            params.put("is_sq", "1");
            // The parameter map is first turned into the encrypted body by EncryptionJson, and
            // only that string is posted.
            NetHelpUtils.okgoPostString(mContext, "https://api.service.example/Zhmapi/Work/stafflist",
                    EncryptionJson.getInstance().getEncryptionJson(params),
                    new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            Logger.e(result);
                            // If either bound view is null when the response arrives, nothing is
                            // parsed or shown.
                            if (mEmpty == null || mListView == null) {
                                return;
                            }
                            StaffListBean staffList = ZHMApplication.getGson().fromJson(result, StaffListBean.class);
                            // Only the code "LIST_SUCCESS" fills the list; any other code shows
                            // the empty image and leaves the old adapter in place.
                            if (staffList.getCode().equals("LIST_SUCCESS")) {
                                mEmpty.setVisibility(View.GONE);
                                mListView.setAdapter(new StaffForApplyAdapter(mContext, staffList.getData()));
                            } else {
                                mEmpty.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(int code, String errorMsg) {

                        }
                    });
        } catch (Exception e) {
        }
    }
}
