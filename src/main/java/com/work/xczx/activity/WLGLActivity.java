/*
 * Shows a header above a tab and pager pair. The back text closes the screen and the right text
 * opens FPJLActivity, both after the verifyClickTime check. setupViewPager builds a
 * FragmentInfoAdapter holding one FragmentWLGL per entry in titles, each labelled with that entry,
 * sets the tab width, and attaches the adapter to vp.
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
import com.work.xczx.fragment.FragmentWLGL;

import java.util.ArrayList;
import java.util.List;

public class WLGLActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab)
    TabLayout tab;
    /**
     * Tab titles read by setupViewPager; with an empty list the adapter gets no pages.
     */
    private List<String> titles = new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_wlgl);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("物料管理");
        tvRight.setText("分配记录");
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvRight:
                openActivity(FPJLActivity.class);
                break;
            default:
                break;
        }
    }

    private void setupViewPager() {
        FragmentInfoAdapter adapter = new FragmentInfoAdapter(getSupportFragmentManager());
        // One fragment per title, in list order; for example, three titles give three pages.
        for (int i = 0; i < titles.size(); i++) {
            adapter.addFragment(new FragmentWLGL(), titles.get(i));
        }
        // The tab width is set on the TabLayout before the adapter is attached to vp.
        adapter.setTabWidth(tab, 30);
        vp.setAdapter(adapter);
    }
}
