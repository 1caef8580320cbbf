/*
 * Shows the user's branch stores one page at a time, with pull-to-refresh and load-more, and opens
 * a store's detail screen on tap. Every load goes through getShopList, which posts page and
 * pagesize and, on a LIST_SUCCESS reply, replaces the adapter with that page alone. The page
 * counter pageNum is shared by the refresh listener, onResume and the error path: load-more
 * advances it before the request, a failed load-more rolls it back, and a refresh after a
 * load-more steps it back.
 */
package com.example.tykc.zhihuimei.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.ShopListBean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BranchOfficeFragment extends BaseFragment {

    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.refresh)
    MaterialRefreshLayout mRefresh;
    @BindView(R.id.empty)
    ImageView mEmpty;
    /**
     * Current page, starting at 1. onResume and both refresh callbacks read it, and the error
     * handler adjusts it.
     */
    private int pageNum = 1;
    /**
     * Page size sent by the refresh callbacks; onResume passes 10 directly.
     */
    private int pageSize = 10;
    /**
     * True from a load-more until the next pull-down refresh; it tells onRefresh to step pageNum
     * back.
     */
    private boolean isLoadMore = false;
    /**
     * True only while a load-more request is outstanding, so onError rolls back pageNum for failed
     * load-mores but not for failed refreshes.
     */
    private boolean isLoadingMore = false;

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_branch_office;
    }

    @Override
    protected void init() {
        super.init();
        // Turns on load-more for the refresh layout so that onRefreshLoadMore can fire.
        mRefresh.setLoadMore(true);
    }

    @Override
    protected void initData() {
        ////刷新
        mRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Once a load-more has happened, a pull-down steps pageNum back one page before
                // reloading. For example, after two load-mores pageNum is 3, and a refresh
                // requests page 2. isLoadMore is then set back to false.
                if (!isLoadMore) {
                    // Without a prior load-more, a refresh reloads the current page unchanged.
                    getShopList(pageNum, pageSize);
                } else {
                    if (pageNum > 1) pageNum = pageNum - 1;
                    isLoadMore = false;
                    getShopList(pageNum, pageSize);
                }

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);

                isLoadMore = true;
                // Advances the shared page counter before the request. A failed request rolls it
                // back in onError.
                pageNum = pageNum + 1;
                isLoadingMore = true;
                Logger.e(pageNum + "");
                getShopList(pageNum, pageSize);
            }
        });







    }

    @Override
    public void onResume() {
        // Reloads the current page every time the fragment resumes, including the first time, so
        // the list is first filled here rather than in initData.
        super.onResume();
        getShopList(pageNum,10);

    }

    /**
     * The parameters shadow the fields of the same name, so the rollback in onError has to go
     * through BranchOfficeFragment.this to change the field.
     */
    private void getShopList(final int pageNum, final int pageSize) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("page",pageNum);
            params.put("pagesize",pageSize);
            NetHelpUtils.okgoPostString(mContext, "https://api.shop.example/api/Work/fendianlist", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {

                    // Both refresh animations are ended on every reply, because either gesture may
                    // have started the request.
                    mRefresh.finishRefresh();
                    mRefresh .finishRefreshLoadMore();
                    isLoadingMore = false;


                    Logger.e(result);
                    ShopListBean shopListBean = ZHMApplication.getGson().fromJson(result, ShopListBean.class);
                    // Each success replaces the adapter, so after a load-more the list holds only
                    // the new page, not the pages before it.
                    if (shopListBean.getCode().equals("LIST_SUCCESS")) {
                        mEmpty.setVisibility(View.GONE);
                        final List<ShopListBean.DataEntity> data = shopListBean.getData();

                        mListView.setAdapter(new CommonBaseAdapter<ShopListBean.DataEntity>(mContext, data) {
                            @Override
                            protected int setListItemLayoutID() {
                                return R.layout.item_shop_list;
                            }

                            @Override

                            public void convert(CommonViewHolder holder, final ShopListBean.DataEntity
                                    bean, int
                                                        position) {
                                holder.setText(R.id.tv_shop_name, bean.getStore_name())
                                        .setText(R.id.tv_name, bean.getUsername())
                                        .setText(R.id.tv_address, bean.getAddress());
                                if (bean.getThumb() != null && !bean.getThumb().equals("")) {
                                    ImageLoadUtils.loadImageForDefaultCenter(mContext, bean.getThumb(), (ImageView) holder.getView(R.id.iv_shop_photo));
                                }
                            }
                        });
                        // The click listener reads this page's data by position, matching the
                        // adapter just installed.
                        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                ShopListBean.DataEntity dataEntity = data.get(i);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("store", dataEntity);
                                ActivityUtil.startActivity(getActivity(), ShopDetailActivity.class, bundle);
                            }
                        });
                    } else {
                        // Any other code shows the empty image but keeps the old adapter and does
                        // not roll back pageNum.
                        mEmpty.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    mRefresh.finishRefresh();
                    mRefresh.finishRefreshLoadMore();
                    // Example: on page 2, a load-more moves pageNum to 3; if that request fails,
                    // pageNum returns to 2, so the next load-more asks for page 3 again.
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        BranchOfficeFragment.this.pageNum = BranchOfficeFragment.this.pageNum - 1;
                    }
                }
            });
        } catch (Exception e) {
        }
    }
}
