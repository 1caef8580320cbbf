/*
 * Lists products to choose from, one checkbox per row, and copies each tap into the selection list
 * owned by the host SelectProductActivity. The product list comes through the constructor and is
 * also put in the arguments; init takes it from the field or, when that is null, from the
 * arguments. The adapter gets both the products and the activity's current selection. The host
 * must be SelectProductActivity, since init and the click handler both cast getActivity() to it.
 */
package com.example.tykc.zhihuimei.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.SelectProductAdapter;
import com.example.tykc.zhihuimei.bean.ProductItemChildBean;
import com.example.tykc.zhihuimei.ui.activity.SelectProductActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectProductFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Null after the no-argument constructor until init reads it from the arguments.
     */
    ArrayList<ProductItemChildBean.DataEntity.ChildproductEntity> childproduct;
    @BindView(R.id.ll_empty)
    View mLlEmpty;

    /**
     * The product list is given through the constructor and kept in the arguments too, so a
     * fragment that the system recreates gets it back.
     */
    public SelectProductFragment(ArrayList<ProductItemChildBean.DataEntity.ChildproductEntity> childproduct) {
        this.childproduct = childproduct;
        Bundle args = new Bundle();
        args.putSerializable("childproduct", childproduct);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment; the product list then comes from the arguments
     * in init.
     */
    public SelectProductFragment() {
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_product;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init() {
        if (childproduct == null && getArguments() != null) {
            childproduct = (ArrayList<ProductItemChildBean.DataEntity.ChildproductEntity>) getArguments().getSerializable("childproduct");
        }
        if (childproduct != null && childproduct.size() >= 0) {
            // The activity's selection list is handed to the adapter together with the products.
            ArrayList<ProductItemChildBean.DataEntity.ChildproductEntity> selectProductLists = ((SelectProductActivity) getActivity()).getSelectProductLists();
            mRecyclerView.setVisibility(View.VISIBLE);
            SelectProductAdapter adapter = new SelectProductAdapter(childproduct, selectProductLists);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<ProductItemChildBean.DataEntity.ChildproductEntity> data = adapter.getData();
                    ProductItemChildBean.DataEntity.ChildproductEntity childproductEntity = data.get(position);
                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                    // A tap flips the row's checkbox and the entity's checked flag together and
                    // adds the entity to, or removes it from, the activity's selection list, so
                    // all three stay in step.
                    if (checkBox.isChecked() == true) {
                        checkBox.setChecked(false);
                        childproductEntity.setChecked(false);
                        ((SelectProductActivity) getActivity()).getSelectProductLists().remove(childproductEntity);
                    } else {
                        checkBox.setChecked(true);
                        childproductEntity.setChecked(true);
                        ((SelectProductActivity) getActivity()).getSelectProductLists().add(childproductEntity);
                    }
                    // Redraws every row after the change so the checkboxes match the entities'
                    // flags.
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            // The empty view replaces the list when there is no product list at all.
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }
}
