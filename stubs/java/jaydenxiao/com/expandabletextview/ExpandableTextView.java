package jaydenxiao.com.expandabletextview;

/*
 * Replacement for ExpandableTextView (jaydenxiao.com.expandabletextview, not served here): a
 * text that shows its first lines with a "全文" toggle under it when it is longer; the toggle
 * expands it ("收起" collapses it again). In a list, setText(text, position) keeps each row's
 * expanded state by position, so recycled rows show the state their row was left in.
 */

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 3;
    private static final String TEXT_EXPAND = "全文";
    private static final String TEXT_COLLAPSE = "收起";

    private final TextView mTv;
    private final TextView mToggle;
    private final SparseBooleanArray mCollapsedStatus = new SparseBooleanArray();
    private boolean mCollapsed = true;
    private boolean mRelayout;
    private int mPosition;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTv = new TextView(context);
        mToggle = new TextView(context);
        mToggle.setText(TEXT_EXPAND);
        mToggle.setTextColor(0xFF3F7FBF);
        mToggle.setVisibility(GONE);
        mToggle.setOnClickListener(this);
        addView(mTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows text for the list row at position, collapsed unless that row was expanded. */
    public void setText(CharSequence text, int position) {
        mPosition = position;
        mCollapsed = mCollapsedStatus.get(position, true);
        mToggle.setText(mCollapsed ? TEXT_EXPAND : TEXT_COLLAPSE);
        mRelayout = true;
        mTv.setText(text);
        setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        mCollapsed = !mCollapsed;
        mCollapsedStatus.put(mPosition, mCollapsed);
        mToggle.setText(mCollapsed ? TEXT_EXPAND : TEXT_COLLAPSE);
        mRelayout = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!mRelayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;
        mToggle.setVisibility(GONE);
        mTv.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mTv.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (mCollapsed) {
            mTv.setMaxLines(MAX_COLLAPSED_LINES);
        }
        mToggle.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
