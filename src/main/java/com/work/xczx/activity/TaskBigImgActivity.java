/*
 * Shows images full screen, one per page, with left and right swiping. The launching Intent
 * supplies a list of paths or URLs, a title and a start index; each non-empty path becomes one
 * ImageView page loaded by Glide. initData builds the views once and stores them in views, which
 * the inline PagerAdapter serves by position, so paths and views keep the same length and order.
 * Each page change updates the header with the current index and the total.
 */
package com.work.xczx.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:图片预览（全屏查看大图，可左右滑动）
 * 参数: paths 图片地址（网络地址或本地路径）, title 标题, position 起始位置
 */
public class TaskBigImgActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView headerTitle;
    @BindView(R.id.tvLeft)
    TextView headerLeftImg;
    @BindView(R.id.big_img_vp)
    ViewPager bigImgVp;
    /**
     * Filtered copy of the "paths" extra with empty entries removed; the page count and the title
     * counter both come from its size.
     */
    private List<String> paths = new ArrayList<>();
    /**
     * One page view per entry in paths, at the same index. The adapter adds and removes these same
     * instances and never creates new ones.
     */
    private List<View> views = new ArrayList<>();
    private String title;
    private int position;

    PagerAdapter pagerAdapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's view from the pager when it leaves the retained window; the
            // instance stays in views and is added again when the page comes back.
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the view itself as the page key, which is why isViewFromObject compares by
            // identity.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_task_big_img);
        ButterKnife.bind(this);
        headerLeftImg.setVisibility(View.VISIBLE);
        headerLeftImg.setText("返回");
        title = getIntent().getStringExtra("title");
        // An empty or absent title falls back to the default, which setPageTitle then extends with
        // the counter.
        if (TextUtils.isEmpty(title)) {
            title = "预览";
        }
        headerTitle.setText(title);
    }

    @Override
    protected void initData() {
        ArrayList<String> list = getIntent().getStringArrayListExtra("paths");
        if (list != null) {
            for (String path : list) {
                if (!TextUtils.isEmpty(path)) {
                    paths.add(path);
                }
            }
        }
        // With no paths the pager is still set up with zero pages, and only a toast is shown; the
        // activity stays open.
        if (paths.size() == 0) {
            showToast("暂无图片");
        }
        for (String path : paths) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setBackgroundColor(Color.BLACK);
            // Glide takes the string as either a remote URL or a local path, so both kinds of
            // entries load here.
            Glide.with(this).load(path).into(imageView);
            views.add(imageView);
        }
        bigImgVp.setAdapter(pagerAdapter);
        position = getIntent().getIntExtra("position", 0);
        // An out-of-range start index falls back to 0. For example, position 5 with 3 images opens
        // the first image, and so does -1.
        if (position < 0 || position >= paths.size()) {
            position = 0;
        }
        bigImgVp.setCurrentItem(position);
        // The title is set directly for the start page rather than relying on a page-change
        // callback.
        setPageTitle(position);
    }

    @Override
    protected void initListener() {
        bigImgVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setPageTitle(position);
            }
        });
    }

    /**
     * 多张图片时标题显示当前张数
     */
    private void setPageTitle(int position) {
        // Example: title 预览 with 3 images, on page index 1, shows 预览(2/3); a single image shows
        // just the title.
        if (paths.size() > 1) {
            headerTitle.setText(title + "(" + (position + 1) + "/" + paths.size() + ")");
        } else {
            headerTitle.setText(title);
        }
    }

    @OnClick(R.id.tvLeft)
    public void onClick() {
        finish();
    }
}
