/*
 * Shows a list of strings as rows inflated from mg_fg_content_item, with a per-position flag
 * recording whether a row's show control has been clicked. The first click on that control lifts
 * the first text view's line limit, hides the control and sets the flag, so later clicks at that
 * position do nothing. The item count comes from mData, or is 0 when it is null.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageContentTestAdapter extends RecyclerView.Adapter<MessageContentTestAdapter.MessageContentViewHolder> {
    private Context mContent;
    private List<String> mData;
    /**
     * Maps each adapter position to whether its row has already been expanded; false means not yet
     * expanded.
     */
    private Map<Integer, Boolean> isChange = new HashMap<>();

    public MessageContentTestAdapter(Context mContent, List<String> mData) {
        this.mContent = mContent;
        this.mData = mData;
        // Seeds a false flag for each index from 0 through mData.size(), so isChange.get(position)
        // finds an entry for every bound position.
        for (int i = 0; i <= mData.size(); i++) {
            isChange.put(i, false);
        }
    }

    public class MessageContentViewHolder extends RecyclerView.ViewHolder {

        private TextView tv;
        private TextView contentTvOne;
        private TextView contentTvTwo;
        private TextView contentTvShow;

        public MessageContentViewHolder(View itemView) {
            super(itemView);

        }
    }

    @Override
    public MessageContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageContentViewHolder holder = null;
        holder = new MessageContentViewHolder(LayoutInflater.from(mContent).inflate(R.layout.mg_fg_content_item, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MessageContentViewHolder holder, final int position) {
        holder.contentTvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null) {
                    // The flag is checked before expanding, so the line limit and visibility are
                    // changed only once per position.
                    if (!isChange.get(position)) {
                        holder.contentTvOne.setMaxLines(2000);
                        holder.contentTvShow.setVisibility(View.GONE);
                        isChange.put(position,true);
                    }

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
