/*
 * Shows card sets, each row with an image, name, use count, price and validity. Each row also has
 * a nested two-column grid of the services the set includes. setContext must be called before rows
 * bind, because image loading and the grid's layout manager use the context. Each bind splits the
 * comma-separated service string into an even-length list and gives the grid a new
 * CardSetHasProjectAdapter.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.CardBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ProjectCardSetAdapter extends BaseQuickAdapter<CardBean.DataEntity, BaseViewHolder> {

    private RecyclerView.LayoutManager mManager;
    private Context mContext;

    public ProjectCardSetAdapter(@LayoutRes int layoutResId, @Nullable List<CardBean.DataEntity> data) {
        super(layoutResId, data);
    }

    public void setContext(Context context) {
        mContext = context;
    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, CardBean.DataEntity item) {

        ImageLoadUtils.loadImageForDefaultCard(mContext, item.getImgpath(), (ImageView) helper.getView(R.id.iv_card_image));
        String effectiveTime = item.getEffective_time();
        // Only an effective time of exactly "0" becomes 永久; any other value, such as "30", is
        // shown unchanged.
        if (effectiveTime.equals("0")) {
            effectiveTime = "永久";
        }

        // The count gets 次 appended, so 5 shows as "5次".
        helper.setText(R.id.tv_card_name, item.getCard_name())
                .setText(R.id.tv_card_num, item.getNum() + "次")
                .setText(R.id.tv_card_price, item.getAprice())
                .setText(R.id.tv_card_validity, effectiveTime);

        RecyclerView rlvProjects = helper.getView(R.id.rlv_has_project);
        // Called on every bind; the spacing decoration is added only once per recycled row.
        setRecyclerView(rlvProjects);
        List<String> mChildDatas = getHasProject(item.getServicedetails());
        if (mChildDatas.size() >= 0) {
            CardSetHasProjectAdapter mChildAdapter = new CardSetHasProjectAdapter(R.layout.item_card_set_has_project, mChildDatas);
            rlvProjects.setAdapter(mChildAdapter);
        }
    }

    private void setRecyclerView(RecyclerView project) {

        // A new GridLayoutManager is made on each bind, because a layout manager can be attached
        // to only one RecyclerView at a time; mManager keeps the last one made.
        mManager = new GridLayoutManager(mContext, 2);
        // The tag under this id marks a grid that already has its spacing, so repeated binds of a
        // recycled row do not stack decorations.
        if (project.getTag(R.id.rlv_has_project) == null) {
            project.addItemDecoration(new SpaceItemDecoration(2));
            project.setTag(R.id.rlv_has_project, Boolean.TRUE);
        }

        project.setLayoutManager(mManager);

    }

    /**
     * Pads the service list to an even length so the two-column grid always has full rows. For
     * example, "a,b,c" gives [a, b, c, ""], "a,b" gives [a, b] and "a" gives [a, ""]. split drops
     * trailing empty parts, so "a,b," also gives [a, b].
     */
    private List<String> getHasProject(String projects) {
        List<String> projectList = new ArrayList<>();
        if (projects.contains(",")) {
            String[] project = projects.split(",");
            if (project.length % 2 == 0) {
                for (int i = 0; i < project.length; i++) {
                    projectList.add(project[i]);
                }
            } else {
                for (int i = 0; i < project.length; i++) {
                    projectList.add(project[i]);
                }
                // Index project.length is the end of the list, since it holds exactly that many
                // entries at this point.
                projectList.add(project.length, "");
            }

        } else {
            projectList.add(0, projects);
            projectList.add(1, "");
        }
        return projectList;
    }

}
