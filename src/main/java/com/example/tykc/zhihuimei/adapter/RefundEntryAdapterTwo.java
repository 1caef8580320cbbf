/*
 * Shows a refund list as one header row plus one content row per string, inflating
 * refund_rv_item_2 for content. Positions below mHeaderCount are header rows and the rest are
 * content. The header holder finds its llPlan container when created, and onBindViewHolder gives
 * that container a click listener that shows a short toast. Content rows are inflated but not
 * filled.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.tykc.zhihuimei.R;

import java.util.List;

public class RefundEntryAdapterTwo extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_CONTENT = 1;
    public static final int ITEM_TYPE_BOTTOM = 2;
    private List<String> mData;
    private Context mContext;
    private int mHeaderCount = 1;//头部View个数
    private int mBottomCount = 1;//底部View个数

    public RefundEntryAdapterTwo(List<String> data, Context context) {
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
            holder = new ContentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.refund_rv_item_2, null));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {

            //待执行
            ((HeaderViewHolder) holder).llPlan.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The toast joins 11111 with the position captured when the row was bound. The
                    // header sits at position 0, so it reads 111110.
                    Toast.makeText(mContext,"11111"+position,Toast.LENGTH_SHORT).show();
                }
            });

        } else if (holder instanceof ContentViewHolder) {

        } else if (holder instanceof BottomViewHolder) {

        }
    }

    @Override
    public int getItemCount() {
        // With 3 strings this returns 1 + 3 = 4: the header at position 0 and content rows at
        // positions 1 to 3.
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
        // ITEM_TYPE_CONTENT, and position 4 or above would give ITEM_TYPE_BOTTOM.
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

    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            // Looks up the name text once per content row.
            textView = (TextView) itemView.findViewById(R.id.tv_rf_item_name);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llPlan;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            // Caches the header container that onBindViewHolder makes clickable.
            llPlan = (LinearLayout) itemView.findViewById(R.id.llllllll);
        }
    }

    public static class BottomViewHolder extends RecyclerView.ViewHolder {
        public BottomViewHolder(View itemView) {
            super(itemView);
        }
    }
}
