/*
 * Shows a full-screen, swipeable guide of the images in imageIDs, with a row of gray dots and a
 * red dot that slides along the row as the pager scrolls. init wires the pieces in order. It
 * registers a one-shot layout listener that measures the spacing between the first two dots, then
 * sets the adapter, adds the dots and installs the listeners. The page-change listener records the
 * current page and moves the red dot by the measured spacing. The touch listener watches for a
 * long enough left swipe on the last page, which starts LoginActivity through ActivityUtil and
 * stores false under IS_FIRST.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.GuideAdapter;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.DensityUtil;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.ui.login.LoginActivity;

public class GuideActivity extends Activity {

    /**
     * Index of the selected page, written by onPageSelected; it starts at 0, so the first page
     * counts as current before any swipe.
     */
    private int mCurrentItem;
    /**
     * Pixel distance between the left edges of two neighbouring dots; it is 0 until the first
     * layout pass, so until then the red dot stays at margin 0.
     */
    private int mPointDIs;

    ViewPager mViewPager;
    ImageView mIvPointRed;
    LinearLayout mLlPointGroup;
    /**
     * The length of this array sets the page count, the dot count and which index counts as the
     * last page.
     */
    private static final int[] imageIDs = new int[]{
            R.mipmap.guiding1,
            R.mipmap.guiding2,
            R.mipmap.guiding3,
            R.mipmap.guiding4,
    };

    private static final String IS_FIRST = "IS_FIRST";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature and flags are applied before super.onCreate and setContentView,
        // because a window feature request is rejected once content has been added.
        Window myWindow = this.getWindow();
        this.requestWindowFeature(1);
        int flag = 1024;
        myWindow.setFlags(flag, flag);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        init();
    }

    protected void init(){
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mIvPointRed = (ImageView) findViewById(R.id.iv_point_red);
        mLlPointGroup = (LinearLayout) findViewById(R.id.ll_point_group);
        // Child positions are only known after layout, so the spacing is read here; read any
        // earlier, getLeft would return 0.
        mLlPointGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed on its first call so the spacing is measured once; the
                // API level picks the method name, since removeOnGlobalLayoutListener exists only
                // from Jelly Bean on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mLlPointGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mLlPointGroup.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // This needs at least two dots. Each dot is 12dp wide with a 10dp gap, so the
                // spacing is 22dp, for example 66 px at density 3.
                mPointDIs = mLlPointGroup.getChildAt(1).getLeft() - mLlPointGroup.getChildAt(0).getLeft();
            }
        });

        initAdapter();
        // The dots are added here, before the first layout pass, so they already exist when the
        // layout listener fires.
        initPoint();
        initListener();
    }

    private void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 左边原始距离 + 两个点之间的距离 * 百分比
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        DensityUtil.dip2px(GuideActivity.this, 12),
                        DensityUtil.dip2px(GuideActivity.this, 12));
                // Example: position 1 with offset 0.5 and mPointDIs 66 gives leftMargin 99,
                // halfway between the second and third dots; each call builds fresh params,
                // replacing the previous margin.
                params.leftMargin = (int) ((position + positionOffset) * mPointDIs);
                mIvPointRed.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            // These coordinates live in the listener so the values from ACTION_DOWN are still
            // there at ACTION_UP.
            float startX;
            float startY;
            float endX;
            float endY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        endX = event.getX();
                        endY = event.getY();
                        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                        Point size = new Point();
                        wm.getDefaultDisplay().getSize(size);
                        int width = size.x;
                        // 判断当前显示的图片是最后一张，且 滑动间距达到屏幕的1/4 时跳转
                        if (mCurrentItem == imageIDs.length - 1 && startX - endX >= width / 4) {
                            goToMainActivity();
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                        }
                        break;
                }
                // Returning false leaves the event to the ViewPager, so normal paging still works
                // alongside this check.
                return false;
            }
        });
    }

    private void goToMainActivity(){
        ActivityUtil.startActivityWithFinish(this, LoginActivity.class,null);
        // The flag is written after the login screen is started, so it is set whenever the guide
        // is left through this path.
        SPUtil.putBoolean(this, IS_FIRST, false);
    }

    private void initPoint() {
        for (int i = 0; i < imageIDs.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setBackgroundResource(R.drawable.point_gray);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DensityUtil.dip2px(this, 12),
                    DensityUtil.dip2px(this, 12));
            // The first dot has no margin and so sits at the group's left edge; the 10dp gap on
            // each later dot is part of the spacing measured into mPointDIs.
            if (i != 0) {
                params.leftMargin = DensityUtil.dip2px(this, 10);
                iv.setLayoutParams(params);
            }
            mLlPointGroup.addView(iv,params);
        }
    }

    private void initAdapter() {
        GuideAdapter adapter = new GuideAdapter(this, imageIDs);
        mViewPager.setAdapter(adapter);
    }
}
