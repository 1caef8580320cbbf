/*
 * Feeds a RecyclerView with a fixed list of six rows, one of each kind: banner, channel grid,
 * coupons, devices, recommended and hot items. getItemViewType turns a position into a type,
 * onCreateViewHolder inflates the matching layout and wraps it in its holder, and onBindViewHolder
 * casts the holder back and calls its setData. Only the banner and channel rows read the
 * DataEntity passed to the constructor. The coupon rows, device rows and channel grid cells open
 * LookingActivity when tapped. Every getItemViewType call writes the shared currentType field.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.MallCategoryBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.ui.activity.LookingActivity;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MallAdapter extends RecyclerView.Adapter {


    /**
     * Each type constant equals the one position that uses it, so position 0 is BANNER and
     * position 5 is HOT.
     */
    public static final int BANNER = 0;//banner
    public static final int CHANNEL = 1;//频道
    public static final int COUPON = 2;//优惠券
    public static final int DEVICE = 3;//商品
    public static final int PRESERVE = 4;//推荐
    public static final int HOT = 5;//热卖
    //当前类型，默认是banner
    public int currentType = BANNER;
    private final Context mContext;
    /**
     * Supplies the banner list for row 0 and the shop category list for row 1; it is set once and
     * never replaced.
     */
    private final MallCategoryBean.DataEntity mDatas;
    private LayoutInflater inflater;

    public MallAdapter(Context applicationContext, MallCategoryBean.DataEntity mDatas) {

        this.mContext = applicationContext;
        inflater = LayoutInflater.from(applicationContext);
        this.mDatas = mDatas;
    }

    /**
     * Sets currentType from the position and returns it; for a position outside 0 to 5 no branch
     * matches, and the value left by the previous call is returned.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == 0) {//0
            currentType = BANNER;
        } else if (position == 1) {//1
            currentType = CHANNEL;
        } else if (position == 2) {//2
            currentType = COUPON;
        } else if (position == 3) {//3
            currentType = DEVICE;
        } else if (position == 4) {//4
            currentType = PRESERVE;
        } else if (position == 5) {//5
            currentType = HOT;
        }

        return currentType;

    }

    @Override
    public int getItemCount() {
        // The count is fixed at six whatever mDatas holds, so binding rows 0 and 1 needs its
        // banner and shop category lists to be present.
        return 6;
    }

    //返回6个holder，六个条目
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载各条目的布局文件
        if (viewType == BANNER) {
            return new BannerViewHolder(mContext, inflater.inflate(R.layout.banner_viewpager, null));
        } else if (viewType == CHANNEL) {
            return new ChannelViewHolder(mContext, inflater.inflate(R.layout.channel_item, null));
        } else if (viewType == COUPON) {
            // Only this layout is inflated against parent with attachToRoot false, so its root's
            // layout_ attributes from XML take effect; the other rows pass a null root, and
            // LayoutInflater then drops those attributes.
            return new CouponViewHolder(mContext, inflater.inflate(R.layout.coupon_item, parent, false));
        } else if (viewType == DEVICE) {
            return new DeviceViewHolder(mContext, inflater.inflate(R.layout.device_item, null));
        } else if (viewType == PRESERVE) {
            return new PreserveViewHolder(mContext, inflater.inflate(R.layout.preserve_item, null));
        } else if (viewType == HOT) {
            return new HotViewHolder(mContext, inflater.inflate(R.layout.hot_item, null));
        }

        // Reached only for a viewType outside the six constants, which getItemViewType never
        // returns for positions 0 to 5.
        return null;
    }

    //实现数据填充
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //根据type不同来获取不同类型holder
        if (getItemViewType(position) == BANNER) {
            // The cast matches because onBindViewHolder receives a holder that onCreateViewHolder
            // built for this position's type.
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            bannerViewHolder.setData(mDatas.getBanner());
        } else if (getItemViewType(position) == CHANNEL) {
            ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
            List<MallCategoryBean.DataEntity.ShopcategoryEntity> shopcategory = mDatas.getShopcategory();
            channelViewHolder.setData(shopcategory);
        } else if (getItemViewType(position) == COUPON) {
            CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
            // The coupon, device, recommended and hot holders take no data; their setData only
            // wires click listeners or does nothing.
            couponViewHolder.setData();
        } else if (getItemViewType(position) == DEVICE) {
            DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
            deviceViewHolder.setData();
        } else if (getItemViewType(position) == PRESERVE) {
            PreserveViewHolder recommendViewHolder = (PreserveViewHolder) holder;
            recommendViewHolder.setData();
        } else if (getItemViewType(position) == HOT) {
            HotViewHolder hotViewHolder = (HotViewHolder) holder;
            hotViewHolder.setData();
        }

    }


    /**
     * Row 0: a carousel whose pages come from the banner entries' image URLs.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        private final Context mContext;
        private Banner banner;


        public BannerViewHolder(Context context, View itemView) {
            super(itemView);
            this.mContext = context;
            banner = (Banner) itemView.findViewById(R.id.banner);
        }

        /**
         * Copies each entry's content_img into images, keeping the list's order.
         */
        public void setData(List<MallCategoryBean.DataEntity.BannerEntity> banner) {
            // 得到数据
            List<String> images = new ArrayList<>();
            for (int i = 0; i < banner.size(); i++) {
                String content_img = banner.get(i).getContent_img();
                images.add(content_img);
            }
            // 设置banner的背景

            this.banner.setBackgroundResource(R.mipmap.banner1);
            this.banner.setBackgroundResource(R.mipmap.banner2);
            this.banner.setBackgroundResource(R.mipmap.banner3);
            this.banner.setBackgroundResource(R.mipmap.banner4);
            this.banner.setBackgroundResource(R.mipmap.banner5);
            // Images are set first, then the loader, and start() shows them; the loader casts each
            // path to String because images holds only the Strings built above.
            this.banner.setImages(images)
                    .setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            ImageLoadUtils.loadImageForDefault(context, (String) path, imageView);
                        }
                    }).start();

        }

    }

    /**
     * Row 5 holder: it binds no views and its setData is empty.
     */
    class HotViewHolder extends RecyclerView.ViewHolder {

        public HotViewHolder(Context context, View inflate) {
            super(inflate);

        }

        public void setData() {

        }
    }


    /**
     * Row 3 holder; its fields are package-private so MallAdapter$DeviceViewHolder_ViewBinding can
     * assign them.
     */
    class DeviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final Context mContext;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_province_name1)
        TextView mTvProvinceName1;
        @BindView(R.id.tv_province_desc1)
        TextView mTvProvinceDesc1;
        @BindView(R.id.iv_province1)
        ImageView mIvProvince1;
        @BindView(R.id.tv_province_name2)
        TextView mTvProvinceName2;
        @BindView(R.id.tv_province_desc2)
        TextView mTvProvinceDesc2;
        @BindView(R.id.iv_province2)
        ImageView mIvProvince2;
        @BindView(R.id.tv_province_name3)
        TextView mTvProvinceName3;
        @BindView(R.id.tv_province_desc3)
        TextView mTvProvinceDesc3;
        @BindView(R.id.iv_province3)
        ImageView mIvProvince3;
        @BindView(R.id.ll_province1)
        LinearLayout mLlProvince1;
        @BindView(R.id.ll_province2)
        LinearLayout mLlProvince2;
        @BindView(R.id.ll_province3)
        LinearLayout mLlProvince3;

        public DeviceViewHolder(Context context, View itemView) {
            super(itemView);
            this.mContext = context;
            // Fills every @BindView field through the binding class; setData relies on
            // mLlProvince1 to mLlProvince3 being set here.
            ButterKnife.bind(this, itemView);
        }

        public void setData() {

            if (mDatas!=null){
            }

            // The same listener serves all three rows, and onClick does not check which one was
            // tapped.
            mLlProvince1.setOnClickListener(this);
            mLlProvince2.setOnClickListener(this);
            mLlProvince3.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            mContext.startActivity(new Intent(mContext, LookingActivity.class));
        }
    }

    /**
     * Row 4 holder: it keeps the context but binds no views, and setData is empty.
     */
    class PreserveViewHolder extends RecyclerView.ViewHolder {
        private final Context mContext;

        public PreserveViewHolder(Context context, View itemView) {
            super(itemView);
            this.mContext = context;
        }

        public void setData() {

        }
    }

    /**
     * Row 2 holder with two tappable coupon rows found by id in coupon_item.
     */
    class CouponViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final Context mContext;
        private LinearLayout mLlCoupon1;
        private LinearLayout mLlCoupon2;

        public CouponViewHolder(Context context, View itemView) {
            super(itemView);
            this.mContext = context;
            mLlCoupon1 = (LinearLayout) itemView.findViewById(R.id.ll_coupon1);
            mLlCoupon2 = (LinearLayout) itemView.findViewById(R.id.ll_coupon2);
        }

        public void setData() {

            mLlCoupon1.setOnClickListener(this);
            mLlCoupon2.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Both coupon ids open LookingActivity; a click from any other view matches no case
            // and does nothing.
            switch (view.getId()) {
                case R.id.ll_coupon1:
                    mContext.startActivity(new Intent(mContext, LookingActivity.class));
                    break;
                case R.id.ll_coupon2:
                    mContext.startActivity(new Intent(mContext, LookingActivity.class));
                    break;
            }
        }
    }

    /**
     * Row 1 holder: shows the shop categories in a GridView through a ChannelAdapter.
     */
    class ChannelViewHolder extends RecyclerView.ViewHolder {
        private final Context mContext;
        private GridView mGv;

        public ChannelViewHolder(Context context, View itemView) {
            super(itemView);
            this.mContext = context;
            mGv = (GridView) itemView.findViewById(R.id.gv);
            // Tells RecyclerView not to put this holder in its recycled pool, so it is not reused
            // for another position.
            setIsRecyclable(false);
        }

        public void setData(List<MallCategoryBean.DataEntity.ShopcategoryEntity> shopcategory) {

            // A new ChannelAdapter is built on every bind and replaces the grid's previous
            // adapter.
            ChannelAdapter adapter = new ChannelAdapter(mContext,shopcategory);
            mGv.setAdapter(adapter);

            mGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Every grid cell opens the same LookingActivity; the tapped position and id
                    // are not passed on.
                    mContext.startActivity(new Intent(mContext, LookingActivity.class));

                }
            });
        }
    }
}
