/*
 * Lets the user add an address or edit an existing one, then posts it to the saveaddress endpoint.
 * In edit mode initData fills the form from intent extras. Tapping the region row calls
 * showCityData, which gets the province/city/county tree from the ACache entry "address" or from
 * the linkage endpoint. parseAddress then signals mHandler, which builds and shows a three-column
 * picker. The picker callback writes the chosen names to mTvProvince and the three ids to
 * provinceID, cityID and areaID, and saveAddress sends each id only when it is nonzero.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.AddressLinkBean;
import com.example.tykc.zhihuimei.bean.AddressListBean;
import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.cache.ACache;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑地址
 */
public class EditAddressActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_save)
    Button mBtnSave;
    /**
     * Rebuilt on every handler message, so each opening starts with the first item of every column
     * selected.
     */
    private OptionsPickerView pvOptions;//创建地址指针
    private final int PROVINCE = 0;
    /**
     * options2Items.get(i) holds the cities of province i, and options3Items.get(i).get(c) holds
     * the counties of city c in that province; the three lists must stay index-aligned for
     * onOptionsSelect to read matching entries.
     */
    private List<AddressLinkBean.DataEntity> options1Items = new ArrayList<>();
    private List<List<AddressLinkBean.DataEntity.CityEntity>> options2Items = new ArrayList<>();
    private List<List<List<AddressLinkBean.DataEntity.CityEntity.County>>> options3Items = new ArrayList<>();
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_name)
    EditText mTvName;
    @BindView(R.id.tv_phone)
    EditText mTvPhone;
    @BindView(R.id.ll_province)
    LinearLayout mLlProvince;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    private AddressListBean.DataEntity mAddress;
    private ACache mACache;
    /**
     * True only when the launching intent carries isAdd=true; false means edit mode, where
     * initData needs the address extras and saveAddress sends the existing id.
     */
    private boolean mIsAdd;
    private AddressLinkBean mAddressLinkBean;
    /**
     * Zero means no region was picked on this screen, and saveAddress then leaves out the matching
     * province, city or area key.
     */
    private int provinceID, cityID, areaID;
    /**
     * Created by the no-argument constructor while the activity is being constructed, so messages
     * run on the main thread's looper, where the picker can be built and shown; the message's what
     * value is not read.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //城市三级联动
            pvOptions = new OptionsPickerView.Builder(EditAddressActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = options1Items.get(options1).getName()
                            + options2Items.get(options1).get(option2).getName()
                            + options3Items.get(options1).get(option2).get(options3).getName();
                    mTvProvince.setText(tx);
                    // The province and city ids arrive as strings and are parsed to int, while the
                    // county id is stored as returned.
                    provinceID = Integer.parseInt(options1Items.get(options1).getId());
                    cityID = Integer.parseInt(options2Items.get(options1).get(option2).getId());
                    areaID = options3Items.get(options1).get(option2).get(options3).getId();
                }
            }).setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("城市选择")//标题
                    .setOutSideCancelable(false)
                    .setSubCalSize(18)//确定和取消文字大小
                    .setTitleSize(20)//标题文字大小
                    .setCyclic(false, false, false)//循环与否
                    .setSelectOptions(0, 0, 0)  //设置默认选中项
                    .build();

            List<AddressLinkBean.DataEntity> data = mAddressLinkBean.getData();
            // The province list replaces options1Items, while the loop appends each province's
            // cities and counties to options2Items and options3Items in the same order.
            options1Items = data;
            /** 添加省份数据*/
            /** 添加城市数据*/
            for (int i = 0; i < data.size(); i++) {//遍历省份
                ArrayList<AddressLinkBean.DataEntity.CityEntity> CityList = new ArrayList<>();//该省的城市列表（第二级）
                List<List<AddressLinkBean.DataEntity.CityEntity.County>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
                for (int c = 0; c < data.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                    AddressLinkBean.DataEntity.CityEntity cityEntity = data.get(i).getCity().get(c);
                    CityList.add(cityEntity);//添加城市
                    /** 添加城市地区*/
                    ArrayList<AddressLinkBean.DataEntity.CityEntity.County> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                    //该城市对应地区所有数据
                    if (data.get(i).getCity().get(c).getCounty() == null || data.get(i).getCity().get(c).getCounty().size() == 0) {
                        AddressLinkBean.DataEntity.CityEntity.County county = new AddressLinkBean.DataEntity.CityEntity.County();
                        county.setName("");
                        City_AreaList.add(county);
                    } else {
                        for (int d = 0; d < data.get(i).getCity().get(c).getCounty().size(); d++) {//该城市对应地区所有数据
                            AddressLinkBean.DataEntity.CityEntity.County county = data.get(i).getCity().get(c).getCounty().get(d);
                            City_AreaList.add(county);//添加该城市所有地区数据
                        }
                    }
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }
                options2Items.add(CityList);
                options3Items.add(Province_AreaList);
            }
            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
            pvOptions.show();
        }
    };

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_edit_address;
    }

    /**
     * 收起软键盘
     *
     * @param ctx
     * @param view
     */
    public void hideKeyBoard(Context ctx, View view) {
        InputMethodManager imm = (InputMethodManager) ctx
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the given view, so that view must be attached to a window;
        // flags 0 sets neither HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
    }

    private void showCityData() {
        // A non-empty cached copy skips the network and the keyboard hiding. A fetched reply is
        // cached only when its code is LIST_SUCCESS, so a failed reply is requested again on the
        // next tap.
        String address = mACache.getAsString("address");
        if (TextUtils.isEmpty(address)) {
            hideKeyBoard(this, mTvProvince);
            NetHelpUtils.okgoPostString(this, "https://api.example/Zhmapi/Shop/linkage", new HttpUtilsInterface() {

                @Override
                public void onSuccess(String result) {
                    //转换三级列表的数据
                    parseAddress(result);
                    // parseAddress has already set mAddressLinkBean from this result, so this
                    // check reads the code just parsed.
                    if (mAddressLinkBean != null && "LIST_SUCCESS".equals(mAddressLinkBean.getCode())) {
                        mACache.put("address", result);
                    }
                }

                @Override
                public void onError(int errorNo, String strMsg) {

                }

                @Override
                public void onStart(Request request) {

                }
            });
        } else {
            parseAddress(address);
        }
    }

    private void parseAddress(String address) {
        // Only the LIST_SUCCESS code sends the message that opens the picker; any other code
        // leaves the tap with no visible effect.
        mAddressLinkBean = ZHMApplication.getGson().fromJson(address, AddressLinkBean.class);
        //判断是否请求成功
        if (mAddressLinkBean.getCode().equals("LIST_SUCCESS")) {
            //装载地址数据
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void init() {
        super.init();
        // initData reads mIsAdd, so init has to run before it.
        mIsAdd = getIntent().getBooleanExtra("isAdd", false);
        mACache = ACache.get(this);
        mBtnSave.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mLlProvince.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        if (!mIsAdd) {
            Bundle bundle = getIntent().getExtras();
            // Name and phone come from their own extras, not from mAddress; a null area name is
            // shown as empty, so the region text becomes province plus city alone.
            mAddress = (AddressListBean.DataEntity) bundle.getSerializable("address");
            String name = (String) bundle.getSerializable("name");
            String phone = (String) bundle.getSerializable("phone");
            //赋值
            mTvName.setText(name);
            mTvPhone.setText(phone);
            String s = mAddress.getArea_name() == null ? "" : mAddress.getArea_name();
            mTvProvince.setText(mAddress.getProvince_name() + mAddress.getCity_name() + s);
            mEtAddress.setText(mAddress.getAddress());
        }
    }

    @Override
    public void onClick(View view) {
        // The region row opens the picker, the save button validates and posts, and back closes
        // without saving.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_province:
                showCityData();
                break;
            case R.id.btn_save:
                saveAddress();
                break;
        }
    }

    /**
     * 保存地址
     */
    private void saveAddress() {
        String name = mTvName.getText().toString().trim();
        String phone = mTvPhone.getText().toString().trim();
        String address = mEtAddress.getText().toString().trim();
        String province = mTvProvince.getText().toString().trim();

        // The checks run in this order and only the first empty field is reported; the region text
        // and the street address share one message.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("姓名不能为空");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("电话不能为空");
        } else if (TextUtils.isEmpty(province)) {
            ToastUtil.show("地址不能为空");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtil.show("地址不能为空");
        } else {
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("uid", ConfigUtils.getUID());
                params.put("token", ConfigUtils.getToken());
                // Only edit mode sends id, taken from the address passed in through the intent.
                if (!mIsAdd) {
                    params.put("id", mAddress.getId());
                }
                params.put("name", name);
                params.put("tel", phone);
                if (provinceID != 0) {
                    params.put("province", provinceID);
                }
                if (cityID != 0) {
                    params.put("city", cityID);
                }
                if (areaID != 0) {
                    params.put("area", areaID);
                }
                params.put("address", address);
                // The parameter map is encoded by getEncryptionJson3 before posting. Only an
                // OPERATION_SUCCESS reply shows the toast and closes the screen; any other code
                // leaves the form open.
                NetHelpUtils.okgoPostString(EditAddressActivity.this, "https://api.example/Zhmapi/Shop/saveaddress", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {

                    @Override
                    public void onSuccess(String result) {
                        BaseEntry baseEntry = new Gson().fromJson(result, BaseEntry.class);
                        if (baseEntry.getCode().equals("OPERATION_SUCCESS")) {
                            ToastUtil.show("地址修改成功");
                            finish();
                        }
                    }

                    @Override
                    public void onStart(Request request) {

                    }

                    @Override
                    public void onError(int errorNo, String strMsg) {

                    }
                });
            } catch (Exception e) {

            }
        }
    }
}
