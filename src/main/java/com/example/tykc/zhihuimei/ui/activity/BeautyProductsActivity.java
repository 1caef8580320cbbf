/*
 * Shows one customer's profile, lets the user pick products on SelectProductActivity, totals their
 * quantity and price, and posts a purchase record once a payment method and a matching amount are
 * given. init reads the customer and an optional preselected list from the intent extras, and
 * initView fills the header from that customer. Clicks either open the product picker or start a
 * save. onActivityResult swaps in the picked list and calls setProductsList, which rebuilds the
 * list view and recomputes price and sumNum. saveProducts reads those fields, so totals must be
 * recomputed whenever the list changes. The loading dialog is shown before saveProducts runs, and
 * that method dismisses it on every exit path.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.CustomerInfoBean;
import com.example.tykc.zhihuimei.bean.DataAcquisitionResultBean;
import com.example.tykc.zhihuimei.bean.ProductItemChildBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.LoadingDialog;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeautyProductsActivity extends BaseActivity {
    @BindView(R.id.beauty_products_iv)
    ImageView beautyProductsIv;
    @BindView(R.id.beauty_products_tv_name)
    TextView beautyProductsTvName;
    @BindView(R.id.beauty_products_tv_sax)
    TextView beautyProductsTvSax;
    @BindView(R.id.beauty_products_tv_phone)
    TextView beautyProductsTvPhone;
    @BindView(R.id.beauty_products_tv_adders)
    TextView beautyProductsTvAdders;
    @BindView(R.id.recycler_view_buy_product)
    RecyclerView mRecyclerViewBuyProduct;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_prince)
    TextView mTvPrince;
    @BindView(R.id.cb_beauty_products_qiankuan)
    CheckBox mQiankuan;
    @BindView(R.id.cb_beauty_products_cash)
    CheckBox mCash;
    @BindView(R.id.et_money)
    EditText mEtMoney;



    /**
     * Built in init and shown by the save click; saveProducts and its network callbacks are
     * responsible for dismissing it.
     */
    private LoadingDialog loadingDialog;

    
    private CustomerInfoBean.DataBean mCustomerInfo;
    /**
     * Replaced wholesale by the list from the launch extras or from the picker result; the adapter
     * in setProductsList is built directly on whatever list this holds at that moment.
     */
    private ArrayList<ProductItemChildBean.DataEntity.ChildproductEntity> selectProductLists;
    private boolean isSelect;
    /**
     * Payment code from getXiaofeiType: 0 neither box checked, 1 both checked, 3 only mCash, 4
     * only mQiankuan; sent as "xiaofentype".
     */
    private int xiaofeiType;
    private String money;

    
    @Override
    protected int setLayoutResID() {
        //设置头部颜色
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_beauty_products;
    }

    @Override
    protected void init() {
        selectProductLists = new ArrayList<>();
        if(selectProductLists!=null){
            selectProductLists.clear();
        }

        // The extras must carry a "customer" entry, because initView reads mCustomerInfo without a
        // null check.
        Bundle bundle = getIntent().getExtras();
        mCustomerInfo = (CustomerInfoBean.DataBean) bundle.getSerializable("customer");
        isSelect = bundle.getBoolean("isSelect",false);
        // A caller that already has products passes isSelect true, so the list and its totals are
        // ready before the user opens the picker.
        if(isSelect){
            selectProductLists = (ArrayList<ProductItemChildBean.DataEntity.ChildproductEntity>) bundle.getSerializable("selectProductList");
            if(selectProductLists!=null){
                setProductsList();
            }
        }

        loadingDialog = new LoadingDialog(this,false,false,"正在保存购买记录");
        super.init();
    }

    @Override
    protected void initView() {
        // The portrait is loaded only for a non-null, non-empty path; otherwise the image view
        // keeps whatever the layout gives it.
        if(mCustomerInfo.getPortrait_path()!=null&&!mCustomerInfo.getPortrait_path().equals("")){
            ImageLoadUtils.loadImageForDefault(this,mCustomerInfo.getPortrait_path(),beautyProductsIv);
        }
        beautyProductsTvName.setText(mCustomerInfo.getFull_name());
        String  sexString ;
        // Only "1" gives the male label; any other value, including an unexpected code, shows the
        // female label.
        if(mCustomerInfo.getSex().equals("1")){
            sexString = "男   ";
        }else {
            sexString = "女   ";
        }
        beautyProductsTvSax.setText(sexString+mCustomerInfo.getAge()+"岁");
        beautyProductsTvPhone.setText(mCustomerInfo.getTel());
        // The two address parts are joined with no separator.
        beautyProductsTvAdders.setText(mCustomerInfo.getMain_address()+mCustomerInfo.getAddress());

        super.initView();
    }


    @OnClick({R.id.beauty_products_close_iv, R.id.beauty_products_bt_save,R.id.ll_select_product})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.beauty_products_close_iv: //关闭页面
                finish();
                break;
            case R.id.ll_select_product://选择产品
                Intent intent = new Intent();
                intent.setClass(this, SelectProductActivity.class);
                // Request code 200 is sent, but onActivityResult checks only the result code.
                startActivityForResult(intent, 200);
                break;
            case R.id.beauty_products_bt_save://保存已购买产品
                // An empty selection is rejected here before the dialog appears; otherwise the
                // dialog is shown first and saveProducts must dismiss it.
                if (selectProductLists.size()>0) {
                    loadingDialog.show();
                    saveProducts();
                } else {
                    ToastUtil.show("请选择产品");
                }
                break;
        }
    }
    /**
     * 保存选择的产品到服务器
     */
    public void saveProducts( ) {

        try {
            // getXiaofeiType also stores the code in the field and may show its own toast for the
            // none or both cases.
            xiaofeiType=getXiaofeiType();
            money = mEtMoney.getText().toString();

            if (sumNum<0){
                loadingDialog.dismiss();
                ToastUtil.show("请选择产品");
                return;
            }

            if (xiaofeiType==1){
                loadingDialog.dismiss();
                ToastUtil.show("只能选择一种支付方式");
                return;
            }

            Logger.e(xiaofeiType+"");
            // Code 1 has already returned above, so this branch is reached only when neither box
            // is checked (code 0).
            if (xiaofeiType!=3&&xiaofeiType!=4){
                loadingDialog.dismiss();
                ToastUtil.show("请选择支付方式");
                return;
            }

            // The empty input is checked before parseFloat so it gets its own message instead of
            // falling into the catch with no message.
            if (money.equals("")){
                loadingDialog.dismiss();
                ToastUtil.show("请输入消费金额");
                return;
            }

            // The typed amount must equal the computed total, e.g. "55" or "55.0" for a total of
            // 55.0. Input that is not a number makes parseFloat throw, and the catch below
            // dismisses the dialog, so no request is sent.
            if (Float.parseFloat(money)!=price){
                loadingDialog.dismiss();
                ToastUtil.show("您输入的金额与需要金额不符");
                return;
            }

            //商品信息(商品id，数量)
            List<ProductBean> data = new ArrayList<>();

            //保存的消费信息
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("customer_id", mCustomerInfo.getId());
            map.put("customer_name", mCustomerInfo.getFull_name());

            for (int i = 0; i <selectProductLists.size(); i++) {
                ProductBean psb = new ProductBean();
                psb.setNum(String.valueOf(selectProductLists.get(i).getNum()));
                psb.setId(selectProductLists.get(i).getId());
                data.add(psb);

            }
            map.put("product", data);//商品
            // sumNum is a float, so a quantity of 3 goes out as 3.0; the typed text goes under
            // "money" and the computed float total under "sum".
            map.put("num",sumNum);
            map.put("money",money );
            map.put("sum",price);
            map.put("create_time", ConfigUtils.getTime());
            map.put("xiaofentype",xiaofeiType);
            map.put("service_type", 2);


            //创建请求
            NetHelpUtils.okgoPostString(this, "https://api.shop.example/Zhmapi/Work/save_product",
                    EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String s) {
                            Logger.e(s);
                            loadingDialog.dismiss();
                            //解析数据
                            DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(s, DataAcquisitionResultBean.class);
                            // Only the code "LIST_SUCCESS" counts as saved and closes the screen;
                            // any other code leaves the user here to retry.
                            if (dataAcquisitionResultBean.getCode().equals("LIST_SUCCESS")) {
                                ToastUtil.show("保存成功");
                                finish();
                            } else {
                                ToastUtil.show("保存失败");
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            loadingDialog.dismiss();
                            ToastUtil.show("保存失败");
                        }
                    });

        } catch (Exception e) {
            loadingDialog.dismiss();
            e.printStackTrace();
        }


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves the current list and totals unchanged.
        if(resultCode==RESULT_OK){
            // The old list is emptied before the reference is replaced; if the result carries no
            // list, setProductsList is skipped and the displayed totals are not recomputed.
            if(selectProductLists.size()>0){selectProductLists.clear();}

            selectProductLists = (ArrayList<ProductItemChildBean.DataEntity.ChildproductEntity>) data.getSerializableExtra("selectProductList");
            if(selectProductLists!=null){
                setProductsList();
            }
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 价格和数量
     */
    private float price=0;
    private float sumNum=0;
    /**
     * A new adapter is created on each call, so the list view always shows the current
     * selectProductLists, and both totals are recomputed from scratch.
     */
    private void setProductsList(){
        mRecyclerViewBuyProduct.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter selectProductsAdapter = new BaseQuickAdapter<ProductItemChildBean.DataEntity.ChildproductEntity, BaseViewHolder>
                (R.layout.item_buy_product,selectProductLists) {
            @Override
            protected void convert(BaseViewHolder helper, ProductItemChildBean.DataEntity.ChildproductEntity item) {
                String pPriceS;

                mCustomerInfo.getBuyer();
                pPriceS = item.getAprice();

                helper
                        .setText(R.id.tv_product_name,item.getProduct_name())
                        .setText(R.id.tv_product_price,pPriceS)
                        .setText(R.id.tv_product_num,item.getNum()+"");
            }

        };
        mRecyclerViewBuyProduct.setAdapter(selectProductsAdapter);
        int sumNumTemp =0;
        String pPriceS = "";
        // price is reset so that calling this again after a new pick does not add onto the old
        // total.
        price = 0;
        // Each line adds aprice × num. For example, "10.5" with num 2 and "34" with num 1 give
        // price 55.0 and sumNum 3. A non-numeric aprice makes parseFloat throw out of this method.
        for(int i=0;i<selectProductLists.size();i++){
            sumNumTemp +=selectProductLists.get(i).getNum();
            mCustomerInfo.getBuyer();
            pPriceS = selectProductLists.get(i).getAprice();
            price += Float.parseFloat(pPriceS)*selectProductLists.get(i).getNum();
        }

        sumNum = sumNumTemp;

        mTvNum.setText(sumNumTemp+"");
        // A float is shown in its Java string form, so a total of 55 appears as "55.0".
        mTvPrince.setText(price+"");

        String productids ="";
        for (int i = 0; i <selectProductLists.size(); i++) {
            if (i == 0) {
                productids = selectProductLists.get(i).getId();
            } else {
                productids = productids + "," + selectProductLists.get(i).getId();
            }
        }
    }

    //判断消费类型
    private int getXiaofeiType() {
            if(!mCash.isChecked() && !mQiankuan.isChecked()){
                ToastUtil.show("请选择付款方式");
                xiaofeiType=0;
            }

            if(mCash.isChecked() && mQiankuan.isChecked()){
                ToastUtil.show("只能选择一种支付方式");
                xiaofeiType=1;
            }

            if(mCash.isChecked() && !mQiankuan.isChecked()){
                xiaofeiType=3;
            }

            if(!mCash.isChecked() && mQiankuan.isChecked()){
                xiaofeiType=4;
            }

            return xiaofeiType;
    }

    /**
     * Holds one product's id and quantity, both as strings, for the "product" entry of the save
     * request.
     */
    class ProductBean{
        String id;
        String num;
        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
