/*
 * Shows the withdrawal record screen: a title bar whose left label closes the activity, and a
 * TabLayout over a ViewPager with one page per entry in titles. initUI inflates the layout and
 * binds the views. initData then builds the pager and links the tabs to it. The single click
 * handler only finishes the activity.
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
import com.work.xczx.fragment.FragmentDrawRecode;

public class DrawRecodeActivity extends BaseActivity {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;


    /**
     * Tab labels in page order; the pager gets one page per entry, so adding an entry here adds a
     * tab.
     */
    private String[] titles = {"全部", "成功", "失败","处理中"};



    @Override
    protected void initUI() {
        setContentView(R.layout.activity_draw_recode);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("提现");
        tvTitle.setText("提现记录");
    }

    @Override
    protected void initData() {
        // The pager must hold its adapter before setupWithViewPager, because the tabs are built
        // from the adapter's pages.
        setupViewPager();
        tab.setupWithViewPager(vp);
        tab.setSelectedTabIndicatorColor(getResources().getColor(R.color.orange_ffea9727));
        tab.setSelectedTabIndicatorHeight(10);
    }

    @Override
    protected void initListener() {

    }

    private void setupViewPager() {
        FragmentInfoAdapter adapter = new FragmentInfoAdapter(getSupportFragmentManager());
        for (int i = 0; i < titles.length; i++) {
            // Every page is a fresh FragmentDrawRecode built with no arguments; only the title
            // passed alongside it differs.
            adapter.addFragment(new FragmentDrawRecode(), titles[i]);
        }
        adapter.setTabWidth(tab, 30);
        vp.setAdapter(adapter);
    }


    @OnClick({R.id.tv_left})
    public void onViewClicked(View view) {
       // Clicks are ignored whenever verifyClickTime() returns false.
       if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }
}
