/*
 * Shows two tabs over a ViewPager, one FragmentZhongDuan page per entry in titles, and a back
 * button that finishes the activity. initData builds and sets the pager adapter before linking the
 * TabLayout to the pager. The tabs are created from the adapter's pages, so that link needs the
 * adapter in place first.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.work.xczx.R;
import com.work.xczx.adapter.FragmentInfoAdapter;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.fragment.FragmentZhongDuan;

public class ZhongDuanActivity extends BaseActivity {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * One page and one tab are created per entry, so adding a title here adds a tab.
     */
    private String[] titles = {"未发货", "已发货"};

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_zhongduan);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("我的");
        tvTitle.setText("积分订单");
    }

    @Override
    protected void initData() {
        setupViewPager();
        tab.setupWithViewPager(vp);
        tab.setSelectedTabIndicatorColor(getResources().getColor(R.color.main_color));
        // TabLayout reads this height in pixels, so the indicator's size on screen varies with
        // display density.
        tab.setSelectedTabIndicatorHeight(10);
    }

    private void setupViewPager() {
        FragmentInfoAdapter pagerAdapter = new FragmentInfoAdapter(getSupportFragmentManager());
        FragmentZhongDuan fragment;
        // Each page is a new FragmentZhongDuan built with no arguments; only the title passed to
        // addFragment differs between them.
        for (int i = 0; i < titles.length; i++) {
            fragment = new FragmentZhongDuan();
            pagerAdapter.addFragment(fragment, titles[i]);
        }
        pagerAdapter.setTabWidth(tab, 30);
        vp.setAdapter(pagerAdapter);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tvLeft)
    public void onViewClicked(View view) {
        // verifyClickTime comes from BaseActivity; when it returns false the click is ignored.
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
        }
    }
}
