/*
 * Lists branch stores that await review and lets the user approve or reject each one over HTTP,
 * reloading the list after every decision. getList posts the user's uid and token with is_sq set
 * to 1. On a LIST_SUCCESS reply it builds an adapter whose rows carry approve and reject buttons.
 * An approval reply coded WEIZHIFU carries a shop owner id, which is kept in deanId and passed
 * through a confirm prompt, then a payment-method dialog, and finally to either an Alipay or a
 * WeChat Pay order request for that id.
 */
package com.example.tykc.zhihuimei.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.AuditSHDataBean;
import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.bean.ShopDetailBean;
import com.example.tykc.zhihuimei.bean.ShopListBean;
import com.example.tykc.zhihuimei.bean.ZFBbean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.AlipayTask;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DialogUtils;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.PayHelper;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.DefindedDialog;
import com.example.tykc.zhihuimei.view.PayWayDialog;
import com.example.tykc.zhihuimei.view.dialog.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuditFragment extends BaseFragment {


    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.empty)
    ImageView mEmpty;
    private NiftyDialogBuilder mDialogBuilder;
    /**
     * Holds the shop owner id from the most recent WEIZHIFU approval reply and is overwritten by
     * each such reply.
     */
    private String deanId;
    /**
     * Kept in a field so the pay dialog's own click listener can dismiss it; each call to
     * initPayDialog replaces it with a new dialog.
     */
    private PayWayDialog mDialog;

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_audit;
    }

    @Override
    protected void initData() {
        // Loads the pending list once here; within this class, later reloads come only from the
        // approve and reject reply callbacks.
        mDialogBuilder = NiftyDialogBuilder.getInstance(mContext);
        getList();
    }

    /**
     * Replaces the list's adapter on each call instead of appending, so after a successful reply
     * the list holds exactly the rows of that reply. onError does nothing, so a failed request
     * leaves the empty adapter from the end of this method in place and the empty image's
     * visibility unchanged. An exception while building the request is printed and skipped.
     */
    public void getList() {
        List<ShopDetailBean> ShopDetailBeans = new ArrayList<>();
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            // is_sq is sent as 1 for this listing; BranchOfficeFragment posts to the same endpoint
            // without it but with page and pagesize.
            params.put("is_sq", 1);
            NetHelpUtils.okgoPostString(mContext, "https://api.shop.example/api/Work/fendianlist", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    ShopListBean shopListBean = ZHMApplication.getGson().fromJson(result, ShopListBean.class);
                    // Any code other than LIST_SUCCESS shows the empty image and leaves the
                    // current adapter as it is.
                    if (shopListBean.getCode().equals("LIST_SUCCESS")) {
                        mEmpty.setVisibility(View.GONE);
                        final List<ShopListBean.DataEntity> data = shopListBean.getData();

                        // Rows use item_sh_shop_list and show the store name, user name and
                        // address of each entry.
                        mListView.setAdapter(new CommonBaseAdapter<ShopListBean.DataEntity>(mContext, data) {
                            @Override
                            protected int setListItemLayoutID() {
                                return R.layout.item_sh_shop_list;
                            }

                            @Override
                            public void convert(CommonViewHolder holder, final ShopListBean.DataEntity bean, int position) {
                                holder.setText(R.id.tv_shop_name, bean.getStore_name())
                                        .setText(R.id.tv_name, bean.getUsername())
                                        .setText(R.id.tv_address, bean.getAddress());
                                // The shop photo is loaded only when the thumb URL is non-null and
                                // non-empty; otherwise the row's image view is not touched.
                                if (bean.getThumb() != null && !bean.getThumb().equals("")) {
                                    ImageLoadUtils.loadImageForDefaultHead(mContext, bean.getThumb(), (ImageView) holder.getView(R.id.iv_shop_photo));
                                }
                                // Approve posts store_id with type 1 to shstore; the listener
                                // captures this row's bean, so the id sent is the one shown on the
                                // row.
                                holder.getView(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            // 通过
                                            Map<String, Object> params = new HashMap<>();
                                            params.put("uid", ConfigUtils.getUID());
                                            params.put("token", ConfigUtils.getToken());
                                            params.put("store_id", bean.getStore_id());
                                            params.put("type", 1);
                                            NetHelpUtils.okgoPostString(mContext, "https://api.shop.example/api/Work/shstore", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                                                @Override
                                                public void onStart(Request request) {

                                                }

                                                @Override
                                                public void onSuccess(String result) {
                                                    Log.e("TAG", "审核成功 ：" + result);
                                                    // The approve reply is parsed as AuditSHDataBean
                                                    // because a WEIZHIFU reply carries data with a shop
                                                    // owner id; the reject reply below needs only code
                                                    // and message.
                                                    AuditSHDataBean baseEntry = ZHMApplication.getGson().fromJson(result, AuditSHDataBean.class);
                                                    if (baseEntry.getCode().equals("OPERATION_SUCCESS")) {
                                                        ToastUtil.show("审核成功");
                                                    } else if (baseEntry.getCode().equals("WEIZHIFU")) {
                                                        AuditFragment.this.deanId = baseEntry.getData().getShopowner();
                                                        if (!deanId.equals("")) {
                                                            showBuyAppDialog(deanId);
                                                        } else {
                                                            ToastUtil.show("审核失败");
                                                        }
                                                    } else {
                                                        ToastUtil.show(baseEntry.getMessage());
                                                    }
                                                    // Reloads after every reply, whatever its code, so
                                                    // the list always reflects what the server lists
                                                    // after the decision.
                                                    getList();
                                                }

                                                // A network error shows nothing and does not reload
                                                // the list.
                                                @Override
                                                public void onError(int code, String errorMsg) {
                                                }
                                            });
                                        } catch (Exception e) {
                                        }
                                    }
                                });
                                // Reject sends the same fields as approve, but with type -1.
                                holder.getView(R.id.btn_reject).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            Map<String, Object> params = new HashMap<>();
                                            params.put("uid", ConfigUtils.getUID());
                                            params.put("token", ConfigUtils.getToken());
                                            params.put("store_id", bean.getStore_id());
                                            params.put("type", -1);
                                            NetHelpUtils.okgoPostString(mContext, "https://api.shop.example/api/Work/shstore", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                                                @Override
                                                public void onStart(Request request) {

                                                }

                                                @Override
                                                public void onSuccess(String result) {
                                                    Log.e("TAG", "审核驳回 ：" + result);
                                                    BaseEntry baseEntry = ZHMApplication.getGson().fromJson(result, BaseEntry.class);
                                                    if (baseEntry.getCode().equals("OPERATION_SUCCESS")) {
                                                        ToastUtil.show("驳回成功");
                                                    } else {
                                                        ToastUtil.show(baseEntry.getMessage());
                                                    }
                                                    getList();
                                                }

                                                @Override
                                                public void onError(int code, String errorMsg) {
                                                }
                                            });
                                        } catch (Exception e) {
                                        }
                                    }
                                });
                            }
                        });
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


        // Runs right after the request is issued and does not wait for its reply. Its list
        // ShopDetailBeans is never filled, and whichever setAdapter call runs last decides what
        // the list shows.
        mListView.setAdapter(new CommonBaseAdapter<ShopDetailBean>(mContext, ShopDetailBeans) {
            @Override
            protected int setListItemLayoutID() {
                return R.layout.item_audit;
            }

            @Override
            public void convert(CommonViewHolder holder, ShopDetailBean bean, int position) {
                holder.setText(R.id.tv_shop_name, bean.getName());
            }
        });
    }

    /**
     * Asks for confirmation before buying. Only the positive button leads on to the payment
     * dialog, and it passes uid through unchanged; both buttons dismiss the prompt.
     */
    private void showBuyAppDialog(final String uid) {
        DialogUtils.commonDialogTwoBtn(getActivity(), "提示", "需购买ID才能查看此功能", "确定", "取消", new DefindedDialog.OnDedindedClickedListener() {
            @Override
            public void onPositiveButtonClieked(DefindedDialog dialog) {

                initPayDialog(uid);
                dialog.dismiss();
            }

            @Override
            public void onNegativeButtonClieked(DefindedDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows a pay-method dialog for the given id. Its confirm listener dismisses the dialog and
     * then dispatches on the static PayWayDialog.payWay: 0 requests an Alipay order, 1 requests a
     * WeChat Pay order, and any other value does nothing.
     */
    private void initPayDialog(final String uid) {
        mDialog = new PayWayDialog(mContext, R.style.recharge_pay_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                switch (PayWayDialog.payWay) {
                    case 0:
                        getSign(uid);
                        break;
                    case 1:
                        getWXSign(uid);
                        break;
                    default:
                        break;
                }
            }
        });
        mDialog.show();
        // The amount shown is fixed at 365.00 and is set after show(). Neither order request sends
        // it; they carry only the id, plus the subject for Alipay.
        Double price2 = 365.00;
        mDialog.setRechargeNum(price2);
    }

    /**
     * 支付宝
     */
    private void getSign(final String uid) {
        // Orders for the given id, not for the logged-in user: ConfigUtils.getUID() is only
        // logged, while uid goes into the request together with subject ID.
        try {
            Map<String, Object> params = new HashMap<>();
            Logger.e(ConfigUtils.getUID());
            params.put("uid", uid);
            params.put("subject", "ID");
            NetHelpUtils.okgoPostString(mContext, "https://api.shop.example/api/Zfbqm/app_order", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    // The order string is saved under order_string and isFristZHIFU is set to true
                    // before AlipayTask starts with that same string.
                    ZFBbean zfBbean = ZHMApplication.getGson().fromJson(result, ZFBbean.class);
                    SPUtil.putString(mContext, "order_string", zfBbean.getOrder_string());
                    SPUtil.putBoolean(mContext, "isFristZHIFU", true);
                    new AlipayTask(getActivity(), zfBbean.getOrder_string()).execute();
                }

                @Override
                public void onError(int code, String errorMsg) {
                    // Errors are only logged, and the user sees no message.
                    Log.e("TAG", "支付宝error：" + errorMsg);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 微信
     *
     * @param uid
     */
    private void getWXSign(String uid) {
        // Sends only the id; the reply string is handed to PayHelper.wxPay unparsed, so the
        // payment fields are read there.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", uid);
            NetHelpUtils.okgoPostString(mContext, "https://api.shop.example/api/Wxpay/wx_pay", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Log.e("TAG", "微信：" + result);
                    // As on the Alipay path, the flag is set as soon as the order reply arrives,
                    // before the payment screen opens, so it does not mean the payment completed.
                    SPUtil.putBoolean(mContext, "isFristZHIFU", true);
                    PayHelper.wxPay(getActivity(), result);
                }

                @Override
                public void onError(int code, String errorMsg) {
                    Log.e("TAG", "微信：" + errorMsg);
                }
            });
        } catch (Exception e) {
        }
    }

}
