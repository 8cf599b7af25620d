/*
 * Shows a two-tab coupon screen whose tabs are labelled from titles and backed by a ViewPager.
 * initData builds the pager adapter with one FragmentKaquan per title and then ties the TabLayout
 * to the pager; the back view finishes the activity.
 */
package com.work.xczx.business.activity;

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
import com.work.xczx.business.fragment.FragmentKaquan;

public class KaquanManageActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Its length sets the page count; each entry becomes one tab label.
     */
    private String[] titles = new String[]{"未激活", "已激活"};

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_kaquan_manage);
        ButterKnife.bind(this);
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setText("卡券管理");
    }

    @Override
    protected void initData() {
        setupViewPager();
        // Must follow setupViewPager, because setupWithViewPager takes its tabs and labels from
        // the pager's adapter.
        tab.setupWithViewPager(vp);
        tab.setSelectedTabIndicatorColor(getResources().getColor(R.color.main_color));
        // Indicator height is given in pixels, so it does not scale with screen density.
        tab.setSelectedTabIndicatorHeight(10);
    }

    @Override
    protected void initListener() {

    }

    private void setupViewPager() {
        FragmentInfoAdapter adapter = new FragmentInfoAdapter(getSupportFragmentManager());
        for (int j = 0; j < titles.length; j++) {
            // Each tab gets a new FragmentKaquan built with no arguments, so both pages start the
            // same; only the title passed alongside tells them apart.
            adapter.addFragment(new FragmentKaquan(), titles[j]);
        }
        adapter.setTabWidth(tab, 30);
        vp.setAdapter(adapter);
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked(View view) {
        // A tap that verifyClickTime() rejects is ignored.
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }
}
