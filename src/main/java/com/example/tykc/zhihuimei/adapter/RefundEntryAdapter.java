/*
 * Lays out a refund entry list as one header row followed by one content row per string in the
 * data list. getItemViewType maps positions below mHeaderCount to the header type and the rest to
 * content, and onCreateViewHolder inflates the matching layout. onBindViewHolder sets nothing on
 * any holder, and the content holder looks up its plan, done and name views once when it is
 * created.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;

import java.util.List;

public class RefundEntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_CONTENT = 1;
    public static final int ITEM_TYPE_BOTTOM = 2;
    private List<String> mData;
    private Context mContext;
    private int mHeaderCount = 1;//头部View个数
    private int mBottomCount = 1;//底部View个数

    public RefundEntryAdapter(List<String> data, Context context) {
        mData = data;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view types 0 and 1 get a holder here; the second test compares against
        // mHeaderCount, whose value 1 equals ITEM_TYPE_CONTENT.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TYPE_HEADER) {
            holder = new HeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.refund_rv_item_header, null));
        } else if (viewType == mHeaderCount) {
            holder = new ContentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.refund_rv_item, null));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {


        } else if (holder instanceof ContentViewHolder) {

        } else if (holder instanceof BottomViewHolder) {

        }
    }

    @Override
    public int getItemCount() {
        // With 3 strings this returns 1 + 3 = 4: position 0 is the header and positions 1 to 3 are
        // content rows.
        return mHeaderCount + getContentItemCount();
    }

    public int getContentItemCount() {
        return mData.size();
    }

    public boolean isHeaderView(int position) {
        // With one header, only position 0 counts.
        return mHeaderCount != 0 && position < mHeaderCount;
    }

    public boolean isBottomView(int position) {
        // A position counts as bottom once it reaches the header count plus the content count, for
        // example position 4 with one header and 3 strings.
        return mBottomCount != 0 && position >= (mHeaderCount + getContentItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        // For 3 strings, position 0 gives ITEM_TYPE_HEADER, positions 1 to 3 give
        // ITEM_TYPE_CONTENT, and position 4 or above would give ITEM_TYPE_BOTTOM. The header test
        // runs first.
        int dataItemCount = getContentItemCount();
        if (mHeaderCount != 0 && position < mHeaderCount) {
            //头部View
            return ITEM_TYPE_HEADER;
        } else if (mBottomCount != 0 && position >= (mHeaderCount + dataItemCount)) {
            //底部View
            return ITEM_TYPE_BOTTOM;
        } else {
            //内容View
            return ITEM_TYPE_CONTENT;
        }
    }

    /**
     * Caches the plan and done containers and the name text, looked up once per inflated content
     * row so later binds need not search the view tree.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llPlan,llDone;
        private TextView textView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            llPlan = (LinearLayout) itemView.findViewById(R.id.ll_rf_item_plan);
            llDone = (LinearLayout) itemView.findViewById(R.id.ll_rf_item_done);
            textView = (TextView) itemView.findViewById(R.id.tv_rf_item_name);
        }

    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class BottomViewHolder extends RecyclerView.ViewHolder {
        public BottomViewHolder(View itemView) {
            super(itemView);
        }
    }
}
