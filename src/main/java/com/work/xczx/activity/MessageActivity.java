/*
 * Shows a tabbed message screen with two pages, activity messages and system messages, each a new
 * FragmentMsg held in a ViewPager. initData builds and sets the pager adapter first and then
 * attaches the TabLayout, so the tabs take their titles from the adapter's pages.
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
import com.work.xczx.fragment.FragmentMsg;

//消息通知
public class MessageActivity extends BaseActivity {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tvTitle)
    TextView tvTitle;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("我的");
        tvTitle.setText("消息通知");
    }

    @Override
    protected void initData() {
        setupViewPager();
        // Must come after setupViewPager, because the tabs read their titles from the adapter
        // already set on vp.
        tab.setupWithViewPager(vp);
        tab.setSelectedTabIndicatorColor(getResources().getColor(R.color.main_color));
        tab.setSelectedTabIndicatorHeight(10);//设置tab的下滑线高度
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.tvLeft)
    public void onViewClicked(View view) {
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
        }
    }

    /**
     * One pager page per entry, and the order here is the tab order. Field initializers run at
     * construction, before initData reads this array.
     */
    private String[] titles = {"活动消息","系统消息" };

    private void setupViewPager() {
        FragmentInfoAdapter adapter = new FragmentInfoAdapter(getSupportFragmentManager());
        for (int i = 0; i < titles.length; i++) {
            adapter.addFragment(new FragmentMsg(), titles[i]);
        }
        // Passes the tab layout and 30 to the adapter; the effect is defined in
        // FragmentInfoAdapter.
        adapter.setTabWidth(tab,30);
        vp.setAdapter(adapter);
    }

}
