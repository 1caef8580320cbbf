/*
 * Lets the user type an equipment code and bind it to a store by posting it to the backend. When
 * ConfigUtils.getTypeGroup() returns 1, the store row is shown and initData fetches the store
 * list, whose first entry becomes the default storeId. Tapping the store field then opens a popup,
 * and each pick replaces storeId and the label text. Tapping the right title button posts token,
 * uid, store_id and device_id. The reply code either toasts the server message or closes the
 * screen. In other groups storeId stays "0".
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.PopupWindowUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddDeviceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_top_go_back)
    ImageView mBack;
    @BindView(R.id.tv_right)
    TextView mComplete;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.edt_equipment_code)
    EditText mCode;
    @BindView(R.id.edt_shop_item)
    TextView mTvShop;
    @BindView(R.id.lay_shop)
    LinearLayout mLayShop;

    private PopupWindow mPopupWindow;
    private PopupWindowUtil popupWindowUtil;
    private String shopName;

    /**
     * Sent as the store_id of every bind request; it keeps "0" unless the list request succeeds
     * with entries or the user picks a store.
     */
    private String storeId="0";
    private FenDianBean fenDianBean;
    /**
     * Stays null until the list request returns LIST_SUCCESS, and the store-field click returns
     * early while it is null, so the popup cannot open before data arrives.
     */
    private List<FenDianBean.DataEntity> mShopLists;
    private String deviceId;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_add_device;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText("添加设备");
        mComplete.setVisibility(View.VISIBLE);
        mComplete.setText("完成");
        // Only group type 1 gets the store picker; for any other value this leaves the row's
        // visibility as the layout defines it and skips the list request in initData.
        if (ConfigUtils.getTypeGroup() == 1) {
            mLayShop.setVisibility(View.VISIBLE);
        }
        // This instance is replaced by whatever showFenDianPopWindow returns on each store tap;
        // the item listener dismisses mPopupWindow, so the field must point at the popup actually
        // shown.
        mPopupWindow = new PopupWindow();
        popupWindowUtil = new PopupWindowUtil(this);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBack.setOnClickListener(this);
        mComplete.setOnClickListener(this);
        mTvShop.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        if (ConfigUtils.getTypeGroup() == 1) {
            getShopList();
        }
    }

    /**
     * Builds the parameter map, hands it to EncryptionJson.getEncryptionJson3 and posts the
     * resulting string; the reply is parsed as JSON on success, and JSON errors are only printed.
     */
    public void onAddDevice(String device, String shop) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("store_id", shop);
            map.put("device_id",device);
            NetHelpUtils.okgoPostString(this, "https://api.backend.example/Zhmapi/Shopservice/eqadd", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        // Only two codes are acted on: EQUIPMENT_EMPTY shows the server's message
                        // and keeps the screen open, BIND_SUCCESS toasts and finishes; any other
                        // code leaves the screen unchanged.
                        if (code.equals("EQUIPMENT_EMPTY")){
                            String message = jsonObject.getString("message");
                            ToastUtil.show(message);
                        }else if (code.equals("BIND_SUCCESS")){
                            ToastUtil.show("绑定成功");
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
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

    @Override
    public void onClick(View view) {
        // A null view has no id to switch on, so it is ignored.
        if (view == null) return;
        switch (view.getId()) {
            case R.id.iv_title_top_go_back:
                finish();
                break;
            case R.id.tv_right:
                deviceId = mCode.getText().toString();
                // Only the exact empty string is rejected; the text is not trimmed, so input of
                // just spaces is still sent as the device id.
                if (!deviceId.equals("")){
                    onAddDevice(deviceId,storeId);
                }else{
                    ToastUtil.show("请输入设备编码");
                }
                break;
            case R.id.edt_shop_item:
                // No list yet (request pending or not made for this group), so there is nothing to
                // show in the popup.
                if (mShopLists == null) {
                    return;
                }
                mPopupWindow = popupWindowUtil.showFenDianPopWindow(mTvShop, mShopLists, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // A null name keeps the previous shopName, so the label shows the earlier
                        // pick (or null the first time) while storeId still moves to the new
                        // entry.
                        if (mShopLists.get(position).getStore_name() != null) {
                            shopName = mShopLists.get(position).getStore_name();
                        }
                        mTvShop.setText(shopName);
                        // For example, tapping position 1 of a list with ids 12 and 15 sets
                        // storeId to "15", the value the next bind request sends.
                        storeId = String.valueOf(mShopLists.get(position).getStore_id());
                        mPopupWindow.dismiss();
                    }
                });
                break;
        }
    }

    private void getShopList() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(this, "https://api.backend.example/Zhmapi/Work/fendianlist", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    // Gson maps the raw reply onto FenDianBean; only a LIST_SUCCESS code makes its
                    // data the list used by the popup.
                    fenDianBean = ZHMApplication.getGson().fromJson(result, FenDianBean.class);
                    if (fenDianBean.getCode().equals("LIST_SUCCESS")) {
                        mShopLists = fenDianBean.getData();
                        // An empty list keeps the current store id. The
                        // field text is set from shopName, which is still null at this point, so
                        // no name is shown until a store is picked.
                        if (!mShopLists.isEmpty()) {
                            // Defaults the request to the first store: with ids 12 and 15 the list
                            // sets storeId to "12" before any pick.
                            storeId = String.valueOf(mShopLists.get(0).getStore_id());
                        }
                        mTvShop.setText(shopName);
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
