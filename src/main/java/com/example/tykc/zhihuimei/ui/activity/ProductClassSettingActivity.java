/*
 * Lists a store's product categories and lets the user add new ones. init reads an optional store
 * from the intent extras when ConfigUtils.getTypeGroup() returns 1, then sets up the list adapter.
 * initData loads the categories from getitem and also asks shopowneredit for the staff member's
 * store id. Each request sends the passed store's id when the group type is 1 and a store came in,
 * and otherwise sends storeId, so in that case the category load waits until getStaffShop has
 * filled storeId. A category added through the dialog is posted to itemadd and, on success,
 * appended to the adapter with the id the server returned.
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
import com.example.tykc.zhihuimei.adapter.ProductItemAdapter;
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

public class ProductClassSettingActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_back)ImageView mIvBack;
    @BindView(R.id.list_view)ListView mListView;
    @BindView(R.id.lay_add_class_name)LinearLayout mAddClassName;
    @BindView(R.id.tv_add_name)TextView mTvAddName;
    @BindView(R.id.ll_add_product_name)LinearLayout mLlAddProductName;
    @BindView(R.id.et_product_name)EditText mEtProductName;
    @BindView(R.id.btn_save)Button mBtnSave;
    private ProductItemAdapter mProductItemAdapter;
    private List<ProductItemBean.DataEntity> mProductItemList;//当前产品列表

    /**
     * Set only in init, only for group type 1 with a 'store' extra. It stays null otherwise, which
     * makes every request fall back to storeId.
     */
    private FenDianBean.DataEntity mStore;
    /**
     * Null until getStaffShop gets a successful, non-empty reply. A request built before then in
     * the fallback case puts null under store_id.
     */
    private String storeId;//门店id


    @Override
    protected int setLayoutResID() {
        return R.layout.activity_product_class_setting;
    }

    @Override
    protected void init() {
        super.init();
        // Other group types ignore any extras, so mStore stays null for them.
        if (ConfigUtils.getTypeGroup() == 1) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mStore = (FenDianBean.DataEntity) bundle.getSerializable("store");
            }
        }
        mProductItemList = new ArrayList<>();
        mIvBack.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
        mAddClassName.setOnClickListener(this);
        // The adapter starts with no data. parseAddItem covers the case where the adapter has no
        // list yet.
        mProductItemAdapter = new ProductItemAdapter(ProductClassSettingActivity.this);
        mListView.setAdapter(mProductItemAdapter);
    }


    @Override
    protected void initData() {
        super.initData();
        // With a passed store the list loads at once; otherwise it loads once getStaffShop has
        // set storeId.
        if (ConfigUtils.getTypeGroup() == 1 && mStore != null) {
            getProductItem();
        }
        // Runs in both cases. When a store was passed in, it only records storeId and does not
        // load the list a second time.
        getStaffShop();
    }


    /**
     * 获取产品分类
     */
    private void getProductItem() {
        try {
            Map<String, Object> params = new HashMap<>();
            String uid = ConfigUtils.getUID();
            params.put("uid", uid);
            params.put("token", ConfigUtils.getToken());
            // With group type 1 and a passed store its id is used; in every other case the staff
            // store id is sent.
            if (ConfigUtils.getTypeGroup() == 1 && mStore !=null) {
                params.put("store_id", mStore.getStore_id());
            }else {
                params.put("store_id",storeId);
            }
            // Only onSuccess acts. onStart and onError are empty, so this callback does nothing
            // when the load fails and the list stays as it was.
            NetHelpUtils.okgoPostString(this, "https://api.beauty-shop.example/Zhmapi/Shopservice/getitem", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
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
     * 解析数据
     * @param result
     */
    private void parseJson(String result) {
        // Only the code LIST_SUCCESS replaces the adapter's data with the returned list. Any other
        // code keeps what was shown before.
        ProductItemBean productItemBean = ZHMApplication.getGson().fromJson(result,ProductItemBean.class);
        if (productItemBean.getCode().equals("LIST_SUCCESS")) {
            mProductItemAdapter.setDatas(productItemBean.getData());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_add_class_name:
                LayoutInflater layoutInflater = getLayoutInflater();
                // The dialog reuses a general layout: its tv label is set to a prompt and its et
                // field takes the name.
                View dialogView = layoutInflater.inflate(R.layout.dialog_normal_layout,(ViewGroup) findViewById(R.id.dialog));
                final EditText editText = (EditText) dialogView.findViewById(R.id.et);
                final TextView textView = (TextView) dialogView.findViewById(R.id.tv);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("自定义标签");
                textView.setText("请输入系列名称");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Text is trimmed before the check and before use, so "  Face " becomes
                        // "Face" and an all-blank entry just closes the dialog without a request.
                        if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                            // The new entry has only a name here. Its id is filled in by
                            // parseAddItem from the server reply.
                            ProductItemBean.DataEntity productItemBean = new ProductItemBean.DataEntity();
                            productItemBean.setItemname(editText.getText().toString().trim());
                            addItem(productItemBean);
                        }
                    }
                });

                builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                builder.setView(dialogView);
                builder.show();
                break;
            default:
                break;
        }
    }


    /**
     * 添加系列
     * @param productItemBean
     */
    private void addItem(final ProductItemBean.DataEntity productItemBean) {
        // Posts the name to itemadd and hands the same bean to parseAddItem, which sets its id and
        // adds it to the list only when the server reports OPERATION_SUCCESS.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("itemname", productItemBean.getItemname());
            // Same store choice as getProductItem, so a new category goes to the store whose list
            // is shown.
            if (ConfigUtils.getTypeGroup() == 1 && mStore != null) {
                params.put("store_id", mStore.getStore_id());
            } else {
                params.put("store_id",storeId);
            }

            NetHelpUtils.okgoPostString(this, "https://api.beauty-shop.example/Zhmapi/Shopservice/itemadd", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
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
     * 获取员工的门店id
     */
    public void getStaffShop() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            // Unlike the other two requests, this one uses the String-map form getEncryptionJson,
            // and its result replaces map before posting.
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(this, "https://api.beauty-shop.example/Zhmapi/Shopservice/shopowneredit", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    StaffShopIdBean staffShopIdBean = ZHMApplication.getGson().fromJson(result, StaffShopIdBean.class);
                    // Both conditions must hold. A non-success code or empty data leaves storeId
                    // null, and in the fallback case the list then never loads.
                    if (staffShopIdBean.getCode().equals("LIST_SUCCESS") && !staffShopIdBean.getData().isEmpty()) {
                        // Takes the first entry as the current store; an empty data list sets none.
                        StaffShopIdBean.DataBean dataBean = staffShopIdBean.getData().get(0);//获取当前分店的信息
                        storeId = dataBean.getId();
                        // Skipped when initData already loaded the list for the passed store,
                        // which avoids a second identical request.
                        if (!(ConfigUtils.getTypeGroup() == 1 && mStore != null)) {
                            getProductItem();
                        }
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                }
            });
        } catch (Exception e) {//获取信息时如果出现异常
            e.printStackTrace();
        }
    }


    /**
     * 解析数据
     */
    private void parseAddItem(String result, ProductItemBean.DataEntity productItemBean) {
        // Reads data as an int, so a reply with code OPERATION_SUCCESS and data 42 gives the new
        // entry the id "42". A missing code or data key, or a non-numeric data value, throws
        // JSONException, which is only printed, with no toast.
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("OPERATION_SUCCESS")) {
                int id = jsonObject.getInt("data");
                productItemBean.setId(String.valueOf(id));
                // With no list yet, a one-item list is handed to setDatas. Otherwise the item is
                // appended to the adapter's own list and notifyDataSetChanged redraws it.
                if (mProductItemAdapter.getDatas() == null) {
                    List<ProductItemBean.DataEntity> lists = new ArrayList<>();
                    lists.add(productItemBean);
                    mProductItemAdapter.setDatas(lists);
                } else {
                    mProductItemAdapter.getDatas().add(productItemBean);
                    mProductItemAdapter.notifyDataSetChanged();
                }
            }else {
                // Any other code counts as a failure and shows the 操作失败 toast.
                ToastUtil.show("操作失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
