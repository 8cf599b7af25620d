/*
 * Shows a vertical list of receiving bank cards. initUI inflates the layout and binds the views
 * with ButterKnife. initData fills the list and attaches AdapterBankCard. initListener turns off
 * both pull gestures on srl. The only click handled is the back button, which closes the activity.
 */
package com.work.xczx.business.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.business.adapter.AdapterBankCard;

import java.util.ArrayList;
import java.util.List;

/**
 * 到账银行卡
 */
public class BankCardActivity extends BaseActivity {

    @BindView(R.id.bg_head)
    RelativeLayout bg_head;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private AdapterBankCard adapterBankCard;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    /**
     * Backing data for AdapterBankCard; initData adds five identical entries to it, and nothing
     * else in this class adds to or reads it.
     */
    private List<String> strings = new ArrayList<>();

    @Override
    protected void initUI() {
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // field by id in the content view and fails on a missing required one.
        setContentView(R.layout.activity_bank_card);
        ButterKnife.bind(this);
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setText("到账银行卡");
        bg_head.setBackgroundColor(getResources().getColor(R.color.transparent));
        ImmersionBar.with(this).fitsSystemWindows(false).init();
    }

    @Override
    protected void initData() {
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        // The list was just given five entries, so it is never empty at this point and the
        // empty-state text is hidden without a check.
        tvEmpty.setVisibility(View.GONE);
        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);
        adapterBankCard = new AdapterBankCard(this, R.layout.item_bank_card, strings);
        rlvItem.setAdapter(adapterBankCard);

    }

    @Override
    protected void initListener() {
        // With load-more and refresh both off, the list shows only what initData put in it.
        srl.setEnableLoadmore(false);
        srl.setEnableRefresh(false);
    }

    @OnClick({R.id.tv_left})
    public void onViewClicked(View view) {
        // verifyClickTime comes from BaseActivity; when it returns false the tap is dropped before
        // any action runs.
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
