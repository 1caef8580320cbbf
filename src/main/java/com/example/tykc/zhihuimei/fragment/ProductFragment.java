/*
 * Shows one list of products supplied by the caller, opens a detail screen on tap, and deletes a
 * product on long press once the user confirms in a dialog. The list passed to the constructor, or
 * the copy read back from the arguments, is the single data source. The adapter displays it, and a
 * server-confirmed delete removes the matching entry from it and refreshes the adapter. A delete
 * runs in this order: long press, dialog confirm, encrypted POST, then the list update in the
 * success callback.
 */
package com.example.tykc.zhihuimei.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.ProductAdapter;
import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.bean.ProductItemChildBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.ui.activity.ProductItemDetailActivity;
import com.example.tykc.zhihuimei.view.SpaceItemDecoration;
import com.example.tykc.zhihuimei.view.dialog.niftymodaldialogeffects.lib.Effectstype;
import com.example.tykc.zhihuimei.view.dialog.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.lzy.okgo.request.base.Request;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    private ProductAdapter mAdapter1;
    private ProductAdapter mAdapter;
    //弹出框
    NiftyDialogBuilder mDialogBuilder;
    /**
     * Shared by reference with the caller and the adapter; it is null only until init reads it
     * back from the arguments after the system recreates the fragment.
     */
    private List<ProductItemChildBean.DataEntity.ChildproductEntity> childproduct;

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_product;
    }

    /**
     * The system uses this empty constructor when it recreates the fragment; the list then comes
     * back through the arguments in init.
     */
    public ProductFragment() {
    }

    /**
     * The list is kept by reference, not copied. A successful delete removes from this same list,
     * so the caller's list shrinks too. It is also kept in the arguments, so a fragment that the
     * system recreates gets it back.
     */
    public ProductFragment( List<ProductItemChildBean.DataEntity.ChildproductEntity> childproduct) {
        this.childproduct =childproduct;
        Bundle args = new Bundle();
        // The cast requires the caller's list to be a Serializable implementation such as
        // ArrayList; any other list type throws ClassCastException here.
        args.putSerializable("childproduct", (Serializable) childproduct);
        setArguments(args);
    }
    @Override
    protected void init() {
        // This is set when the fragment is built through the list constructor; after recreation
        // only the serialized copy in the arguments remains, so it is read back here.
        if (childproduct == null) {
            childproduct = (List<ProductItemChildBean.DataEntity.ChildproductEntity>) getArguments().getSerializable("childproduct");
        }
        Log.e("ProductFragment===",childproduct.size()+"" );
        mDialogBuilder=NiftyDialogBuilder.getInstance(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built over the same list object that deleteProductItem edits, so a
        // removal there shows up after the refresh.
        mAdapter=new ProductAdapter(childproduct);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(8));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle1=new Bundle();
                // The row is read from the adapter's current data at tap time, so the detail
                // screen gets the entity shown at that position.
                ProductItemChildBean.DataEntity.ChildproductEntity childproductEntity = mAdapter.getData().get(position);
                bundle1.putSerializable("product", childproductEntity);
                ActivityUtil.startActivity(getActivity(), ProductItemDetailActivity.class, bundle1);
            }
        });
        // 删除数据
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                mDialogBuilder
                        .withTitle("提示")
                        .withTitleColor("#FFFFFF")
                        .withDividerColor("#11000000")
                        .withMessage("正在删除某个项目")
                        .withMessageColor("#FFFFFFFF")
                        .withDialogColor("#FFE74C3C")
                        .isCancelableOnTouchOutside(true)
                        .withDuration(500)
                        .withEffect(Effectstype.Fall)
                        .withButton1Text("确定")
                        .setButton1Click(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The position is captured at long press, but the id is read from
                                // the adapter's data when the button is pressed. The dialog closes
                                // without waiting for the server.
                                deleteProductItem(mAdapter.getData().get(position).getId());
                                mDialogBuilder.dismiss();
                            }
                        })
                        .withButton2Text("取消")
                        .setButton2Click(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mDialogBuilder.dismiss();
                            }
                        })
                        .show();
                // Returning true consumes the long press, so it is not also delivered as a click.
                return true;
            }
        });
    }

    @Override
    protected void initData() {

    }

    //删除项目
    private void deleteProductItem(final String id) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("id", id);    //id
            // uid and token come from the stored login and id names the product; the encryption
            // helper turns the map into the request body before posting.
            NetHelpUtils.okgoPostString(mContext, "https://api.salon.example/api/Work/productdel", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    BaseEntry baseEntry = ZHMApplication.getGson().fromJson(result, BaseEntry.class);
                    // Only the code OPERATION_SUCCESS counts as deleted; any other code leaves the
                    // list unchanged and shows the failure toast.
                    if (baseEntry.getCode().equals("OPERATION_SUCCESS")) {
                        // The row is found again by its id, since another delete that finished
                        // first may have moved it from the position captured at long press.
                        for (ProductItemChildBean.DataEntity.ChildproductEntity entity : childproduct) {
                            if (id.equals(entity.getId())) {
                                // Breaking right after the remove ends the for-each loop before
                                // its iterator is used again, which avoids a
                                // ConcurrentModificationException. If no entry has the id, the
                                // list stays as it was.
                                childproduct.remove(entity);
                                break;
                            }
                        }
                        // Rebinding the adapter to the same, now shorter list and then notifying
                        // redraws every row; each row after the removed one moves up by one
                        // position.
                        mAdapter.setNewData(childproduct);
                        mAdapter.notifyDataSetChanged();
                        ToastUtil.show("删除成功");
                    } else {
                        ToastUtil.show("删除失败");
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
