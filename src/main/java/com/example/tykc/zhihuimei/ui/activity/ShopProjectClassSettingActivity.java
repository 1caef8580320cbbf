/*
 * Lists a store's project items and lets the user add new ones. The store id comes from one of two
 * places. When the type group is 1, an intent extra "store" can supply it. Otherwise it is the
 * first entry returned by getStaffShop. initData and getStaffShop's success callback use opposite
 * tests, so only one of them calls getProductItem, and its result replaces the adapter's data.
 * Adding an item runs from the name dialog to addItem and then parseAddItem, which appends the new
 * entity to the adapter's list once the server returns its id.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.ShopProjectItemAdapter;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.bean.ProductItemBean;
import com.example.tykc.zhihuimei.bean.StaffShopIdBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopProjectClassSettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.list_view)
    ListView mListView;

    @BindView(R.id.et_product_name)
    EditText mEtProductName;

    @BindView(R.id.btn_save)
    Button mBtnSave;

    @BindView(R.id.tv_add_name)
    TextView mTvAddName;
    @BindView(R.id.ll_add_product_name)
    LinearLayout mLlAddProductName;
    /**
     * Set only for type group 1 when the extras carry "store". While non-null it takes precedence
     * over storeId in both getProductItem and addItem.
     */
    private FenDianBean.DataEntity mStore;
    private List<ProductItemBean.DataEntity> mProductItemList;
    private ShopProjectItemAdapter mProductItemAdapter;
    /**
     * Filled from the first entry of the getStaffShop response. It stays null until that response
     * succeeds, so requests sent earlier without mStore carry a null store_id.
     */
    private String storeId;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_shop_project_class_setting;
    }

    @Override
    protected void init() {
        super.init();
        // Other type groups never read the extra, so mStore stays null and the store always comes
        // from getStaffShop.
        if (ConfigUtils.getTypeGroup() == 1) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mStore = (FenDianBean.DataEntity) bundle.getSerializable("store");
            }
        }

        mProductItemList = new ArrayList<>();

        mIvBack.setOnClickListener(this);
        mTvAddName.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);

        // The adapter starts with no data. parseJson replaces its list and parseAddItem appends to
        // it.
        mProductItemAdapter = new ShopProjectItemAdapter(this);
        mListView.setAdapter(mProductItemAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // With a passed-in store the list is fetched at once; otherwise getStaffShop fetches it
        // once storeId is set.
        if (ConfigUtils.getTypeGroup() == 1 && mStore != null) {
            getProductItem();
        }
        getStaffShop();
    }

    /**
     * Posts uid, token and store_id, encrypted by getEncryptionJson3, and hands a successful
     * response to parseJson. Errors are dropped, so the list simply stays as it was.
     */
    private void getProductItem() {
        try {
            Map<String, Object> params = new HashMap<>();
            String uid = ConfigUtils.getUID();
            params.put("uid", uid);
            params.put("token", ConfigUtils.getToken());
            // The same store choice appears in addItem. For example, type group 2, or group 1
            // without a "store" extra, sends storeId.
            if (ConfigUtils.getTypeGroup() == 1 && mStore != null) {
                params.put("store_id", mStore.getStore_id());
            } else {
                params.put("store_id", storeId);
            }
            NetHelpUtils.okgoPostString(this, "https://api.shopservice.example/Zhmapi/Shopservice/getshopitem", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    parseJson(result);
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Only the code "LIST_SUCCESS" replaces the adapter's data. Any other code leaves the current
     * list on screen unchanged.
     */
    private void parseJson(String result) {
        ProductItemBean productItemBean = ZHMApplication.getGson().fromJson(result, ProductItemBean.class);
        if (productItemBean.getCode().equals("LIST_SUCCESS")) {
            mProductItemAdapter.setDatas(productItemBean.getData());

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save:

                if (TextUtils.isEmpty(mEtProductName.getText().toString().trim())) {

                }

                break;
            case R.id.tv_add_name:
                LayoutInflater inflater = getLayoutInflater();
                // The inflated view becomes the dialog body through setView below. Its "et" field
                // holds the typed name and its "tv" field shows the prompt.
                View dialog = inflater.inflate(R.layout.dialog_normal_layout, (ViewGroup)
                        findViewById(R.id.dialog));
                final EditText editText = (EditText) dialog.findViewById(R.id.et);
                TextView textView = (TextView) dialog.findViewById(R.id.tv);

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("自定义标签");
                textView.setText("请输入项目名称");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Input that is empty or only whitespace closes the dialog with no
                        // request. Otherwise the trimmed text is used, so "  Facial " is sent as
                        // "Facial".
                        if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                            ProductItemBean.DataEntity productItemBean = new ProductItemBean.DataEntity();
                            productItemBean.setShopitemname(editText.getText().toString().trim());
                            addItem(productItemBean);
                        }
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.setView(dialog);
                builder.show();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the new name with the same store choice as getProductItem. The locally built entity
     * has no id yet; the callback captures it and parseAddItem fills in the id on success.
     */
    private void addItem(ProductItemBean.DataEntity productItemBean) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("shopitemname", productItemBean.getShopitemname());
            if (ConfigUtils.getTypeGroup() == 1 && mStore != null) {
                params.put("store_id", mStore.getStore_id());
            } else {
                params.put("store_id", storeId);
            }
            NetHelpUtils.okgoPostString(this, "https://api.shopservice.example/Zhmapi/Shopservice/shopitemadd", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    parseAddItem(result, productItemBean);
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Unlike the other two requests, this one encrypts a String map with getEncryptionJson and
     * posts the resulting map rather than a single string.
     */
    public void getStaffShop() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(this, "https://api.shopservice.example/Zhmapi/Shopservice/shopowneredit", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    StaffShopIdBean staffShopIdBean = ZHMApplication.getGson().fromJson(result, StaffShopIdBean
                            .class);
                    if (staffShopIdBean.getCode().equals("LIST_SUCCESS") && !staffShopIdBean.getData().isEmpty()) {
                        // Only index 0 is used; an empty data list sets no store.
                        StaffShopIdBean.DataBean dataBean = staffShopIdBean.getData().get(0);
                        storeId = dataBean.getId();
                        // This is the negation of the test in initData. When a passed-in store
                        // already triggered the fetch, storeId is still stored but the list is not
                        // requested a second time.
                        if (!(ConfigUtils.getTypeGroup() == 1 && mStore != null)) {
                            getProductItem();
                        }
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

    /**
     * Expects a code of "OPERATION_SUCCESS" with an integer data field holding the new id. For
     * example, {"code":"OPERATION_SUCCESS","data":37} sets the id to "37" and appends the item.
     * Any other code shows a failure toast, and unparseable JSON only prints a stack trace.
     */
    private void parseAddItem(String result, ProductItemBean.DataEntity productItemBean) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("OPERATION_SUCCESS")) {
                int id = jsonObject.getInt("data");
                productItemBean.setId(String.valueOf(id));
                // A null list means nothing has been loaded yet, so a one-element list is
                // installed. Otherwise the item is added to the adapter's own list and
                // notifyDataSetChanged redraws the rows in place.
                if (mProductItemAdapter.getDatas() == null) {
                    List<ProductItemBean.DataEntity> lists = new ArrayList<>();
                    lists.add(productItemBean);
                    mProductItemAdapter.setDatas(lists);
                } else {
                    mProductItemAdapter.getDatas().add(productItemBean);
                    mProductItemAdapter.notifyDataSetChanged();
                }

            } else {
                ToastUtil.show("操作失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
