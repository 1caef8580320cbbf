/*
 * Shows the detail page for one shop product, whose id comes from the launching intent's extras.
 * getChildUrl and getChildParams give the detail endpoint and the encrypted uid, token and id
 * parameters; setContent parses a detail response, keeps its data in mData and fills the image
 * banner and text fields. Four tab headers call changeCurrentPage, which shows one of four content
 * sections and highlights its header. The add-to-purchase button posts the product to the cart
 * endpoint and, once the server confirms, records it in the application's cart list and opens the
 * purchase-application screen. The buy button hands mData to BuyActivity. Both buttons do nothing
 * until mData is set.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.bean.CartBean;
import com.example.tykc.zhihuimei.bean.ProductDetailBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailActivity extends ProgressActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.btn_add_apply_purchase)
    Button mBtnAddApplyPurchase;
    @BindView(R.id.btn_buy)
    Button mBtnBuy;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_serial_number)
    TextView mTvSerialNumber;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_sales)
    TextView mTvSales;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    @BindView(R.id.tv_name1)
    TextView mTvName1;
    @BindView(R.id.view1)
    View mView1;
    @BindView(R.id.rl_name1)
    RelativeLayout mRlName1;
    @BindView(R.id.tv_name2)
    TextView mTvName2;
    @BindView(R.id.view2)
    View mView2;
    @BindView(R.id.rl_name2)
    RelativeLayout mRlName2;
    @BindView(R.id.tv_name3)
    TextView mTvName3;
    @BindView(R.id.view3)
    View mView3;
    @BindView(R.id.rl_name3)
    RelativeLayout mRlName3;
    @BindView(R.id.tv_name4)
    TextView mTvName4;
    @BindView(R.id.view4)
    View mView4;
    @BindView(R.id.rl_name4)
    RelativeLayout mRlName4;

    @BindView(R.id.ll_desc)
    LinearLayout mLlDesc;
    @BindView(R.id.ll_jishucanshu)
    LinearLayout mLlJishucanshu;
    @BindView(R.id.ll_parts)
    LinearLayout mLlParts;
    @BindView(R.id.ll_video)
    LinearLayout mLlVideo;
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Product id from the "shopId" extra; stays 0 when the intent has no extras, and
     * getChildParams then returns null.
     */
    private int mShopId;
    /**
     * Index 0 to 3 of the selected tab, written only by the tab branches of onClick.
     */
    private int currentPage=0;//当前页面

    /**
     * Null until a response with code "LIST_SUCCESS" arrives; both purchase buttons check it
     * before acting.
     */
    private ProductDetailBean.Data mData;

    @Override
    protected void init() {
        super.init();
        // getExtras returns null when the intent carries no extras, which leaves mShopId at 0.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            mShopId = bundle.getInt("shopId");
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Marks tab 0 selected at start, matching currentPage's initial value; changeCurrentPage
        // is not called here, so which sections are visible at first depends on the layout.
        mView1.setVisibility(View.VISIBLE);
        mTvName1.setSelected(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        mIvBack.setOnClickListener(this);
        mBtnAddApplyPurchase.setOnClickListener(this);
        mBtnBuy.setOnClickListener(this);

        mRlName1.setOnClickListener(this);
        mRlName2.setOnClickListener(this);
        mRlName3.setOnClickListener(this);
        mRlName4.setOnClickListener(this);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setContent(String content) {
        // Only a "LIST_SUCCESS" code stores data and fills the views; any other code leaves mData
        // and the screen as they were.
        ProductDetailBean productDetailBean = new Gson().fromJson(content, ProductDetailBean.class);
        if (productDetailBean.getCode().equals("LIST_SUCCESS")) {
            mData = productDetailBean.getData();
            setProductData(mData);
        }
    }

    @Override
    public int getLayoutId() {
        // Sets the status bar color as a side effect before returning the layout id.
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_product_detail;
    }

    @Override
    protected Context getChildContext() {
        return ProductDetailActivity.this;
    }

    @Override
    protected String getChildCache() {
        return null;
    }

    @Override
    protected Map<String, String> getChildParams() {
        // Stays null when mShopId is 0 or when building the map or encrypting it throws. For
        // shopId 42 the map is {uid, token, id=42}, which getEncryptionJson3 turns into the string
        // parameters returned.
        Map<String, String> params = null;
        try {
            if (mShopId != 0) {
                Map<String, Object> paramsNew = new HashMap<>();
                paramsNew.put("uid", ConfigUtils.getUID());
                paramsNew.put("token", ConfigUtils.getToken());
                paramsNew.put("id", mShopId);

                params = EncryptionJson.getInstance().getEncryptionJson3(paramsNew);
            }
        } catch (Exception e) {

        }
        return params;
    }

    @Override
    public String getChildUrl() {
        return "https://mall-api.example/api/Shop/shopdata";
    }

    private void setProductData(ProductDetailBean.Data data) {
        // Copies each content image's path, in order, into the banner's source list; the loader
        // below casts each entry back to String.
        List<ProductDetailBean.Data.Content_img> content_img = data.getContent_img();
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < content_img.size(); i++) {
            urls.add(content_img.get(i).getPath());
        }
        // Images and loader must both be set before start() begins display.
        mBanner.setImages(urls)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        ImageLoadUtils.loadImageForDefault(context, (String) path, imageView);
                    }
                }).start();

        mTvName.setText(data.getShop_name());
        mTvSerialNumber.setText(data.getShop_code());
        mTvPrice.setText(data.getPrice());
        mTvSales.setText(data.getSales_volume());
        // The description view shows the down_payments value.
        mTvDesc.setText(data.getDown_payments());
        // Prefixes the points value with a label meaning "points available:".
        mTvIntegral.setText("可获得积分:" + data.getGet_integral());

        // With a WebViewClient set, the WebView loads followed links itself instead of handing
        // them to another app.
        mWebView.setWebViewClient(new WebViewClient() {});
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each tab header stores its own index in currentPage and then redraws the tabs for
            // that index.
            case R.id. rl_name1:
                currentPage =0;
                changeCurrentPage(currentPage);
                break;
            case R.id. rl_name2:
                currentPage =1;
                changeCurrentPage(currentPage);
                break;
            case R.id. rl_name3:
                currentPage =2;
                changeCurrentPage(currentPage);
                break;
            case R.id. rl_name4:
                currentPage =3;
                changeCurrentPage(currentPage);
                break;
            case R.id.btn_add_apply_purchase:
                // 加入进货单成功后直接进入申请进货页面
                if (mData != null) {
                    // Both ids are parsed as ints; a non-numeric value throws
                    // NumberFormatException, which is caught, so nothing is posted.
                    try {
                        CartBean cartBean = new CartBean();
                        cartBean.setShopID(Integer.parseInt(mData.getId()));
                        cartBean.setUid(Integer.parseInt(ConfigUtils.getUID()));
                        cartBean.setToken(ConfigUtils.getToken());

                        saveToNet(cartBean);

                    } catch (Exception e) {

                    }
                }
                break;
            case R.id.btn_buy:
                if (mData != null) {
                    Bundle bundle = new Bundle();
                    // Passes the whole loaded product to BuyActivity as a Serializable under the
                    // key "data".
                    bundle.putSerializable("data", mData);
                    ActivityUtil.startActivity(ProductDetailActivity.this, BuyActivity.class, bundle);
                }
                break;
            default:
                break;
        }

    }

    /**
     * For index n it shows indicator n+1, selects title n+1 and shows the nth section, and sets
     * the rest INVISIBLE, so they keep their layout space. Index 2, for example, shows mView3,
     * selects mTvName3 and shows mLlParts. Any index outside 0 to 3 leaves every view unchanged.
     */
    private void changeCurrentPage(int currentPage) {
        switch (currentPage){
            case 0://商品简介
                mView1.setVisibility(View.VISIBLE);
                mView2.setVisibility(View.INVISIBLE);
                mView3.setVisibility(View.INVISIBLE);
                mView4.setVisibility(View.INVISIBLE);

                mTvName1.setSelected(true);
                mTvName2.setSelected(false);
                mTvName3.setSelected(false);
                mTvName4.setSelected(false);

                mLlDesc.setVisibility(View.VISIBLE);
                mLlJishucanshu.setVisibility(View.INVISIBLE);
                mLlParts.setVisibility(View.INVISIBLE);
                mLlVideo.setVisibility(View.INVISIBLE);
                break;
            case 1://技术参数
                mView1.setVisibility(View.INVISIBLE);
                mView2.setVisibility(View.VISIBLE);
                mView3.setVisibility(View.INVISIBLE);
                mView4.setVisibility(View.INVISIBLE);

                mTvName1.setSelected(false);
                mTvName2.setSelected(true);
                mTvName3.setSelected(false);
                mTvName4.setSelected(false);

                mLlDesc.setVisibility(View.INVISIBLE);
                mLlJishucanshu.setVisibility(View.VISIBLE);
                mLlParts.setVisibility(View.INVISIBLE);
                mLlVideo.setVisibility(View.INVISIBLE);
                break;
            case 2://配件详情
                mView1.setVisibility(View.INVISIBLE);
                mView2.setVisibility(View.INVISIBLE);
                mView3.setVisibility(View.VISIBLE);
                mView4.setVisibility(View.INVISIBLE);

                mTvName1.setSelected(false);
                mTvName2.setSelected(false);
                mTvName3.setSelected(true);
                mTvName4.setSelected(false);

                mLlDesc.setVisibility(View.INVISIBLE);
                mLlJishucanshu.setVisibility(View.INVISIBLE);
                mLlParts.setVisibility(View.VISIBLE);
                mLlVideo.setVisibility(View.INVISIBLE);
                break;
            case 3://视频交流
                mView1.setVisibility(View.INVISIBLE);
                mView2.setVisibility(View.INVISIBLE);
                mView3.setVisibility(View.INVISIBLE);
                mView4.setVisibility(View.VISIBLE);

                mTvName1.setSelected(false);
                mTvName2.setSelected(false);
                mTvName3.setSelected(false);
                mTvName4.setSelected(true);

                mLlDesc.setVisibility(View.INVISIBLE);
                mLlJishucanshu.setVisibility(View.INVISIBLE);
                mLlParts.setVisibility(View.INVISIBLE);
                mLlVideo.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Sends uid, token and shop_id from the CartBean, encrypted the same way as the detail
     * request. Only an "OPERATION_SUCCESS" reply has any effect; other codes, onStart and onError
     * do nothing.
     */
    private void saveToNet(final CartBean cartBean) {
        Map<String, Object> paramsNew = new HashMap<>();
        paramsNew.put("uid", cartBean.getUid());
        paramsNew.put("token", cartBean.getToken());
        paramsNew.put("shop_id", cartBean.getShopID());

        Map<String, String> params = EncryptionJson.getInstance().getEncryptionJson3(paramsNew);
        NetHelpUtils.okgoPostString(this, "https://mall-api.example/api/Shop/addcart", params, new HttpUtilsInterface() {
            @Override
            public void onStart(Request request) {
            }

            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                BaseEntry baseEntry = gson.fromJson(json, BaseEntry.class);
                if (baseEntry.getCode().equals("OPERATION_SUCCESS")) {

                    // The item joins the application-wide cart list only after the server confirms
                    // it, and the same CartBean instance is then passed to
                    // AddApplyPurchaseActivity under "cartbean".
                    ZHMApplication.getCartList().add(cartBean);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cartbean",cartBean);
                    ActivityUtil.startActivity(ProductDetailActivity.this, AddApplyPurchaseActivity.class,bundle);
                }
            }

            @Override
            public void onError(int status, String message) {

            }

        });
    }

    @Override
    public void onDestroy() {
        // Stops the banner's automatic paging before the base class tears down; the null check
        // covers a banner that was never bound.
        if(mBanner!=null){
            mBanner.stopAutoPlay();
        }
        super.onDestroy();
    }
}
