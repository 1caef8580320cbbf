/*
 * Sets up a vertical list that does not scroll, with spacing of 30, plus a "see more" text for
 * product records; its views come from the generated binding class.
 */
package com.example.tykc.zhihuimei.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.view.SpaceItemDecoration;

public class ProductRecordFragment extends BaseFragment {
    @BindView(R.id.rcy_product_record_list)
    RecyclerView mList;
    @BindView(R.id.tv_see_more_product)
    TextView mMoreProduct;
    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_product_record;
    }

    @Override
    protected void init() {
        super.init();
        setRecyclerView();
    }
    @Override
    protected void initData() {
        mMoreProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
    private void setRecyclerView() {
        // canScrollVertically returns false, so the list never scrolls by itself, whatever its
        // length.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mList.setLayoutManager(manager);
        // Adds spacing of 30 between rows through the project's decoration; each call to
        // setRecyclerView adds one more decoration on top of the earlier ones.
        mList.addItemDecoration(new SpaceItemDecoration(30));

    }
}
