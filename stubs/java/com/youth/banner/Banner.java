/*
 * Pages through images on a plain ViewPager with no indicator or title. It keeps auto-playing
 * while the user touches it. The youth Banner draws a circle indicator by default and pauses
 * auto-play during a touch.
 */
package com.youth.banner;

/*
 * Replacement for the youth Banner library (com.youth.banner, not served here): a ViewPager of
 * images, one page per item of setImages, loaded through the image loader, moving on to the next
 * page (and back to the first after the last) every delay time while auto-play is on; a tap on a
 * page goes to the OnBannerListener.
 */

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> imageUrls = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private int delayTime = 2000;
    private boolean isAutoPlay = true;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (imageUrls.size() > 1 && isAutoPlay) {
                // Going from the last page back to page 0 with setCurrentItem scrolls back across
                // every page. The youth Banner adds copies of the first and last images at the
                // ends so the pager keeps moving forward.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageUrls.size());
                handler.postDelayed(task, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImages(List<?> imageUrls) {
        this.imageUrls.clear();
        if (imageUrls != null) {
            this.imageUrls.addAll(imageUrls);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    /** Builds the pages from the images set and starts auto-play if it is on. */
    public Banner start() {
        viewPager.setAdapter(new BannerPagerAdapter(createPages()));
        viewPager.setCurrentItem(0);
        if (isAutoPlay) {
            startAutoPlay();
        }
        return this;
    }

    public void startAutoPlay() {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    @SuppressWarnings("unchecked")
    private List<View> createPages() {
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            View page = imageLoader == null ? null : imageLoader.createImageView(getContext());
            if (page == null) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page = imageView;
            }
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), imageUrls.get(i), page);
            }
            final int position = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            pages.add(page);
        }
        return pages;
    }

    private static class BannerPagerAdapter extends PagerAdapter {
        private final List<View> pages;

        BannerPagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
