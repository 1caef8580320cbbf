/*
 * Lists help-center articles for one child category in a RecyclerView. `newInstance` stores the
 * category id in the arguments and `init` reads it back. The overridden ProgressFragment hooks
 * return the request URL, encrypted params carrying that id, the context and a null cache value.
 * `setContent` parses the JSON response and either fills the list or switches the loading pager to
 * state 3. Tapping an article opens HelpCenterDetailActivity with the whole entry.
 */
package com.example.tykc.zhihuimei.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.HelpAdapter;
import com.example.tykc.zhihuimei.bean.HelpCenterBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.ui.activity.HelpCenterDetailActivity;
import com.example.tykc.zhihuimei.view.RecycleViewDivider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpCenterFragment extends ProgressFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Defaults to 0 when the fragment has no arguments, and 0 is then the category that gets sent.
     */
    private int mChild_catid;

    @Override
    public void initTitle() {

    }

    /**
     * Use this factory instead of the constructor, because `init` only finds the id in the
     * arguments set here.
     */
    public static HelpCenterFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("child_catid", id);
        HelpCenterFragment fragment = new HelpCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();
        Bundle arguments = getArguments();
        if (arguments != null) {
            mChild_catid = arguments.getInt("child_catid");
        }
    }

    @Override
    protected Context getChildContext() {
        return mContext;
    }

    @Override
    protected String getChildCache() {
        // Returning null supplies no cache value to the base class.
        return null;
    }

    @Override
    protected Map<String, String> getChildParams() {
        // The category id is the only parameter sent: unlike the other requests here, there is no
        // uid or token. `getEncryptionJson3` converts the Object-valued map into the String map
        // that is returned.
        Map<String, Object> params = new HashMap<>();
        params.put("child_catid", mChild_catid);
        return EncryptionJson.getInstance().getEncryptionJson3(params);
    }

    @Override
    public String getChildUrl() {
        return "https://api.service.example/api/Article/index";
    }

    @Override
    public void setContent(String json) {
        HelpCenterBean helpCenterBean = ZHMApplication.getGson().fromJson(json, HelpCenterBean.class);
        // Any other code returns without touching the list or the loading pager.
        if (helpCenterBean.getCode().equals("LIST_SUCCESS")) {
            List<HelpCenterBean.DataEntity> data = helpCenterBean.getData();
            if (data != null) {
                setHelpData(data);
            } else {
                // 3: empty state
                getLoadingPager().setCurrentState(3);
                getLoadingPager().showSafePager();
            }
        }
    }

    private void setHelpData(final List<HelpCenterBean.DataEntity> data) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        HelpAdapter adapter = new HelpAdapter(data);
        mRecyclerView.setAdapter(adapter);
        // Each call adds another divider decoration, so calling this more than once stacks
        // dividers.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry is read from the adapter's current list at the clicked position, not
                // from the `data` list captured when the adapter was built.
                HelpCenterBean.DataEntity data = (HelpCenterBean.DataEntity) adapter.getData().get(position);
                Intent intent = new Intent(mContext, HelpCenterDetailActivity.class);
                Bundle bundle = new Bundle();
                // `putSerializable` requires DataEntity to implement Serializable, so that type
                // must keep doing so.
                bundle.putSerializable("data", data);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help_center;
    }

}
