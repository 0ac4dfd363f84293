// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary, not served): the browser screen, its views built
// in code: the images on a black ViewPager, each loaded by the given ImageEngine (with the custom progress view
// over it while it loads), a "position/count" indicator unless hidden, and the caller's shade view on top.
// Taps, long presses and page changes go to the given listeners; with no tap listener a tap closes the browser.
package com.maning.imagebrowserlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

/**
 * Each page is a plain ImageView with no pinch or double-tap zoom, unlike MNImageBrowser, whose
 * pages can be zoomed.
 */
public class MNImageBrowserActivity extends FragmentActivity {

    private ImageBrowserConfig config;
    private ViewPager viewPager;
    private TextView indicator;
    private final SparseArray<ImageView> pageImages = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = MNImageBrowser.sConfig;
        if (config == null || config.imageList.isEmpty()) {
            finish();
            return;
        }
        MNImageBrowser.sActivity = this;
        if (config.fullScreenMode) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams indicatorLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indicatorLp.topMargin = (int) (24 * getResources().getDisplayMetrics().density);
        indicator.setVisibility(config.indicatorHide ? View.GONE : View.VISIBLE);
        root.addView(indicator, indicatorLp);

        View shade = config.customShadeView;
        if (shade != null) {
            if (shade.getParent() instanceof ViewGroup) {
                ((ViewGroup) shade.getParent()).removeView(shade);
            }
            root.addView(shade, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setContentView(root);

        viewPager.setAdapter(new BrowserAdapter());
        int start = Math.max(0, Math.min(config.currentPosition, config.imageList.size() - 1));
        viewPager.setCurrentItem(start, false);
        showIndicator(start);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
                if (config.onPageChangeListener != null) {
                    config.onPageChangeListener.onPageSelected(position);
                }
            }
        });
    }

    private void showIndicator(int position) {
        indicator.setText((position + 1) + "/" + config.imageList.size());
    }

    ImageView getCurrentImageView() {
        return pageImages.get(viewPager.getCurrentItem());
    }

    int getCurrentPosition() {
        return viewPager.getCurrentItem();
    }

    void removeCurrentImage() {
        int position = viewPager.getCurrentItem();
        if (position >= config.imageList.size()) {
            return;
        }
        config.imageList.remove(position);
        if (config.imageList.isEmpty()) {
            finish();
            return;
        }
        viewPager.getAdapter().notifyDataSetChanged();
        showIndicator(viewPager.getCurrentItem());
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, config != null ? config.activityExitAnime : 0);
    }

    @Override
    protected void onDestroy() {
        if (MNImageBrowser.sActivity == this) {
            MNImageBrowser.sActivity = null;
        }
        super.onDestroy();
    }

    private class BrowserAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return config.imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // pages are built again after an image was removed
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            FrameLayout page = new FrameLayout(MNImageBrowserActivity.this);
            final ImageView imageView = new ImageView(MNImageBrowserActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            View progressView = null;
            if (config.customProgressViewLayoutID != 0) {
                progressView = LayoutInflater.from(MNImageBrowserActivity.this)
                        .inflate(config.customProgressViewLayoutID, page, false);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                page.addView(progressView, lp);
            }
            final String url = config.imageList.get(position);
            if (config.imageEngine != null) {
                config.imageEngine.loadImage(MNImageBrowserActivity.this, url, imageView, progressView);
            }
            imageView.setOnClickListener(v -> {
                if (config.onClickListener != null) {
                    config.onClickListener.onClick(MNImageBrowserActivity.this, imageView, position, url);
                } else {
                    finish();
                }
            });
            imageView.setOnLongClickListener(v -> {
                if (config.onLongClickListener != null) {
                    config.onLongClickListener.onLongClick(MNImageBrowserActivity.this, imageView, position, url);
                }
                return true;
            });
            container.addView(page);
            pageImages.put(position, imageView);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            if (pageImages.get(position) != null && pageImages.get(position).getParent() == object) {
                pageImages.remove(position);
            }
        }
    }
}
