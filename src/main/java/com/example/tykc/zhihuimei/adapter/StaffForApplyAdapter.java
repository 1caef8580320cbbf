/*
 * Lists pending staff applications, each with a head image, name, age, gender and agree and reject
 * buttons. Both buttons post the same staffoperation request, built from the logged-in uid and
 * token, the applicant's uid and a type flag, encrypted by EncryptionJson and sent through
 * NetHelpUtils. When the server answers OPERATION_SUCCESS, the applicant's entry is removed from
 * the adapter's data and the list is refreshed, so a handled application disappears from the
 * screen.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.bean.StaffListBean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.TipDialogUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.lzy.okgo.request.base.Request;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaffForApplyAdapter extends CommonBaseAdapter<StaffListBean.DataEntity> {

    private final Context mContext;

    public StaffForApplyAdapter(Context mContext, List<StaffListBean.DataEntity> mDatas) {
        super(mContext,mDatas);
        this.mContext = mContext;
    }

    @Override
    protected int setListItemLayoutID() {
        return R.layout.item_staff_apply;
    }

    @Override
    public void convert(CommonViewHolder holder, final StaffListBean.DataEntity bean, int position) {
        // When the current user's type group is 1 the reject button is hidden; for other groups
        // its visibility is left untouched here.
        int group = ConfigUtils.getTypeGroup();
        if (group==1){
            TextView tv_reject = (TextView) holder.getView(R.id.tv_reject);
            tv_reject.setVisibility(View.GONE);
        }
        ImageLoadUtils.loadImageForDefault(mContext,bean.getSaff_portraitpath(),(RoundedImageView) holder.getView(R.id.iv_head));

        holder.setText(R.id.tv_name,bean.getSaff_name())
                .setText(R.id.tv_age,bean.getAge());
        // Sex "1" is shown as 男 and "2" as 女; any other value sets no gender text in this bind.
        if (bean.getSex().equals("1")) {
            holder.setText(R.id.tv_gender,"男");
        }else if (bean.getSex().equals("2")) {
            holder.setText(R.id.tv_gender,"女");
        }

        // The listeners capture the final bean of this position, so the request and the later
        // removal act on the object bound here even if rows are rebound.
        holder.getView(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeApply(bean);
            }
        });

        holder.getView(R.id.tv_reject).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rejectApply(bean);
            }
        });

    }

    /**
     * Sends type -1 to refuse the applicant. On success it removes the entry and shows a 驳回成功 tip
     * dialog; otherwise it shows 驳回失败.
     */
    private void rejectApply(final StaffListBean.DataEntity bean) {
        try {
            String url = "https://staff-api.example/Zhmapi/Work/staffoperation";
            Map<String,Object> params = new HashMap<>();
            params.put("uid",ConfigUtils.getUID());
            params.put("token",ConfigUtils.getToken());
            params.put("staff_id",bean.getUid());
            // type tells the two actions apart on the shared endpoint: -1 here, 1 in agreeApply.
            params.put("type",-1);

            NetHelpUtils.okgoPostString(mContext,url, EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {

                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String data) {
                    Logger.e(data);
                    // The response is parsed as a BaseEntry with the application's shared Gson,
                    // and only its code is checked.
                    BaseEntry baseEntry = ZHMApplication.getGson().fromJson(data, BaseEntry.class);
                    if (baseEntry.getCode().equals("OPERATION_SUCCESS")){
                        // remove(Object) drops the first element equal to bean, and
                        // notifyDataSetChanged redraws the list without that row.
                        getDatas().remove(bean);
                        StaffForApplyAdapter.this.notifyDataSetChanged();
                        TipDialogUtil.showTip(mContext,"驳回成功");

                    }else {
                        TipDialogUtil.showTip(mContext,"驳回失败");
                    }
                }

                @Override
                public void onError(int errorNo, String strMsg) {

                }
            });
        } catch (Exception ignored) {
        }

    }

    /**
     * Sends type 1 to accept the applicant. On OPERATION_SUCCESS the entry is removed and a 同意申请
     * toast is shown; any other code shows nothing.
     */
    private void agreeApply(final StaffListBean.DataEntity bean) {
        try {
            String url = "https://staff-api.example/Zhmapi/Work/staffoperation";
            Map<String,Object> params = new HashMap<>();
            params.put("uid",ConfigUtils.getUID());
            params.put("token",ConfigUtils.getToken());
            params.put("staff_id",bean.getUid());
            params.put("type",1);

            NetHelpUtils.okgoPostString(mContext,url, EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {

                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String data) {
                    Logger.e(data);
                    Logger.e(data);
                    BaseEntry baseEntry = ZHMApplication.getGson().fromJson(data, BaseEntry.class);
                    if (baseEntry.getCode().equals("OPERATION_SUCCESS")){
                        getDatas().remove(bean);
                        StaffForApplyAdapter.this.notifyDataSetChanged();
                        ToastUtil.show("同意申请");

                    }
                }

                @Override
                public void onError(int errorNo, String strMsg) {

                }
            });
        } catch (Exception ignored) {
        }

    }
}
