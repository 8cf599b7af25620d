/*
 * Shows a help screen with two tabs, each holding a help fragment inside a ViewPager. initUI sets
 * the layout and the header text. initData first builds the pager adapter with the two fragments
 * and their titles, and then links the TabLayout to the pager so the tabs take those titles. The
 * left header view closes the screen.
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
import com.work.xczx.fragment.FragmentHelp;
import com.work.xczx.fragment.FragmentHelp2;

public class HelperCenterActivity extends BaseActivity {


    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_helper_center);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("我的");
        tvTitle.setText("帮助中心");
    }

    @Override
    protected void initData() {
        // The adapter has to be on the pager before setupWithViewPager is called, so that the tabs
        // are created from the adapter's page titles.
        setupViewPager();
        tab.setupWithViewPager(vp);
        tab.setSelectedTabIndicatorColor(getResources().getColor(R.color.orange_ffea9727));
        // The indicator height is given in pixels.
        tab.setSelectedTabIndicatorHeight(10);
    }


    private void setupViewPager() {
        FragmentInfoAdapter adapter = new FragmentInfoAdapter(getSupportFragmentManager());
        FragmentHelp fgHelp = new FragmentHelp();
        adapter.addFragment(fgHelp, "小财在线");
        FragmentHelp2 fgHelp2 = new FragmentHelp2();
        adapter.addFragment(fgHelp2, "钱客通");
        // The tab width is set on the TabLayout before the adapter is given to the pager.
        adapter.setTabWidth(tab, 100);
        vp.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvLeft})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
        }
    }

}
