/*
 * Shows the attendance-exception list in a ListView, loading it once from `initData` and again
 * whenever the host activity reports a store selection. `init` registers a listener on
 * StaffManagementActivity that saves the selected store in `mCurrentStore` and refetches.
 * `getAttendanceExceptionList` sends the uid and token, plus the store id for type group 1, as an
 * encrypted POST. On each success it replaces the list adapter.
 */
package com.example.tykc.zhihuimei.fragment;

import android.util.Log;
import android.widget.ListView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.ExceptionHandAdapter;
import com.example.tykc.zhihuimei.bean.ExceptionHandBean;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.ui.activity.StaffManagementActivity;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public class ExceptionHandFragment extends BaseFragment {

    @BindView(R.id.list_view)
    ListView mListView;
    /**
     * The last store reported by the host activity. It is read only when the user's type group is
     * 1.
     */
    private FenDianBean.DataEntity mCurrentStore;

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_exception_hand;
    }

    @Override
    protected void init() {
        super.init();

        ((StaffManagementActivity) getActivity()).setOnStoreCheck1Listener(new StaffManagementActivity.OnStoreCheck1Listener() {
            @Override
            public void onCheckListener(FenDianBean.DataEntity currentStore) {
                mCurrentStore = currentStore;

                getAttendanceExceptionList();
            }
        });
    }

    @Override
    protected void initData() {
        getAttendanceExceptionList();
    }

    /**
     * 获取考勤异常列表
     */
    private void getAttendanceExceptionList() {
        Log.e("TAG", "获取考勤异常列表：");
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            // Only type group 1 sends a `store_id`. Every other group sends just uid and token.
            if (ConfigUtils.getTypeGroup() == 1) {
                params.put("store_id", mCurrentStore.getStore_id());
            }
            // `getEncryptionJson3` turns the Object-valued map into the String map that the POST
            // takes. The request body is that encrypted result, not the raw params.
            NetHelpUtils.okgoPostString(mContext,
                    "https://api.service.example/api/Work/qerrlist",
                    EncryptionJson.getInstance().getEncryptionJson3(params),
                    new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {
                        }

                        @Override
                        public void onSuccess(String result) {
                            Log.e("TAG", "异常：" + result);
                            ExceptionHandBean exceptionHandBean = ZHMApplication.getGson().fromJson(result, ExceptionHandBean.class);
                            // Any code other than `LIST_SUCCESS` still installs a new adapter,
                            // with a null list. So a failed query replaces the previously shown
                            // rows rather than keeping them.
                            if (exceptionHandBean.getCode().equals("LIST_SUCCESS")) {
                                mListView.setAdapter(new ExceptionHandAdapter(mContext, exceptionHandBean.getData()));
                            } else {
                                mListView.setAdapter(new ExceptionHandAdapter(mContext, null));
                            }
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                        }
                    }
            );
        }catch (Exception e){

        }
    }
}
