/*
 * Shows a screen that reads a name and a mobile number from the launching Intent, puts them in the
 * header, and hosts three fragments in a ViewPager linked to a TabLayout. The tvLeft click closes
 * the screen, and the tvConnect click opens a call dialog for the stored mobile number. The views
 * bound in initUI must exist before initData sets their text.
 */
package com.work.xczx.activity;

import android.text.TextUtils;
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
import com.work.xczx.fragment.FragmentZCJL;
import com.work.xczx.fragment.FragmentZCJLjj;
import com.work.xczx.fragment.FragmentZCJLtx;

public class ZCJLActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvPartnerNum)
    TextView tvPartnerNum;
    @BindView(R.id.tvDeviceNum)
    TextView tvDeviceNum;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Both are filled from the Intent extras in initData and may be null if an extra is absent.
     */
    private String mobile,name;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_zcjl);
        // Binding must follow setContentView so the views can be found; otherwise the @BindView
        // fields stay null and initData would throw.
        ButterKnife.bind(this);

        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("我的政策");
        tvTitle.setText("修改政策记录");
    }

    @Override
    protected void initData() {
        name=getIntent().getStringExtra("name");
        mobile=getIntent().getStringExtra("mobile");

        // A missing name extra shows an empty suffix rather than the text "null"; mobile is passed
        // to the view as it is.
        tvPartnerNum.setText("相关畅客:"+(name==null?"":name));
        tvDeviceNum.setText(mobile);
        // The adapter must be set on vp before setupWithViewPager so the tabs are built from its
        // three page titles.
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
        adapter.addFragment(new FragmentZCJL(), "结算政策");
        adapter.addFragment(new FragmentZCJLjj(), "机具政策");
        adapter.addFragment(new FragmentZCJLtx(), "提现政策");
        // Tab order follows the addFragment calls, so index 0, 1 and 2 match the three fragments
        // in that order.
        adapter.setTabWidth(tab,100);
        vp.setAdapter(adapter);
    }

    @OnClick({R.id.tvLeft, R.id.tvConnect})
    public void onViewClicked(View view) {
        // Taps that verifyClickTime in the base class rejects are ignored.
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvConnect:
                // isEmpty covers both a missing extra (null) and an empty string, so no dialog
                // opens without a number.
                if (TextUtils.isEmpty(mobile)){
                    showToast("获取联系电话失败");
                    return;
                }
                showCallDialog("立即联系",mobile);
                break;
        }
    }
}
