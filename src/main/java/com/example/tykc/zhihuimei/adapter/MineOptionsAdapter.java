/*
 * Binds two parallel lists, icons and labels, to rows of mine_fragement_item, and reports row
 * clicks by position. Each bind stores the position in the row view's tag. The adapter itself is
 * the click listener of every row, and it passes the view and the tagged position to an optional
 * OnItemClickListener.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;

import java.util.List;

public class MineOptionsAdapter extends RecyclerView.Adapter<MineOptionsAdapter.MineOptionsViewHolder> implements View.OnClickListener {

    private List<Drawable> ivList;
    private List<String> tvList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;

    public MineOptionsAdapter(List<Drawable> ivList, List<String> tvList, Context mContext) {
        this.ivList = ivList;
        this.tvList = tvList;
        this.mContext = mContext;
    }

    /**
     * Looks up the icon and label views once when the holder is made, so binding only sets their
     * content.
     */
    public class MineOptionsViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv;
        private TextView tv;

        public MineOptionsViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv_mine_item);
            tv = (TextView) itemView.findViewById(R.id.tv_mine_item);
        }
    }

    @Override
    public MineOptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.mine_fragement_item, null);
        MineOptionsViewHolder vh = new MineOptionsViewHolder(view);
        // One listener, this adapter, serves all rows; the row clicked is told apart by the tag
        // set in onBindViewHolder.
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(MineOptionsViewHolder holder, int pos) {
        // The same pos indexes both lists, so tvList must hold at least as many entries as ivList,
        // because the count comes from ivList.
        holder.iv.setImageDrawable(ivList.get(pos));
        holder.tv.setText(tvList.get(pos));
        holder.itemView.setTag(pos);
    }

    @Override
    public int getItemCount() {
        return ivList == null ? 0 : ivList.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no listener is set.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,(int) v.getTag());
        }
    }
    public static interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
