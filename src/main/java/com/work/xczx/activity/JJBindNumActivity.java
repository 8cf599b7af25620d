/*
 * Lists the strings passed in the "strings" extra, one row per entry, through AdapterTextCard2.
 * initData parses a bracketed, comma-separated text into the strings list before creating the
 * adapter over that same list. The back button finishes the screen after BaseActivity's
 * verifyClickTime accepts the click.
 */
package com.work.xczx.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.work.xczx.R;
import com.work.xczx.adapter.AdapterTextCard2;
import com.work.xczx.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class JJBindNumActivity extends BaseActivity {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    private String stringsExtra;
    private List<String> strings = new ArrayList<>();
    private AdapterTextCard2 adapterText;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_jj_bind_num);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("商户详情");
        tvTitle.setText("绑定机具数量");
    }

    @Override
    protected void initData() {
        stringsExtra = getIntent().getStringExtra("strings");

        if (!TextUtils.isEmpty(stringsExtra)) {
            // Worked example: "[A1, B2]" becomes "A1, B2" after bracket removal, then is split on
            // commas and trimmed to the rows A1 and B2.
            stringsExtra = stringsExtra.replace("[", "");
            stringsExtra = stringsExtra.replace("]", "");

            // A text that is blank once brackets are removed, such as "[]", yields no rows instead
            // of one empty row, which a plain split would produce.
            String[] split = stringsExtra.trim().isEmpty() ? new String[0] : stringsExtra.split(",");
            for (int i = 0; i < split.length; i++) {
                strings.add(split[i].trim());
            }

            Log.e("str===strings", strings.toString());
        }

        // The adapter is attached even when the extra is missing or empty, so the list then simply
        // has no rows.
        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);
        adapterText = new AdapterTextCard2(JJBindNumActivity.this, R.layout.item_text4_4, strings);
        rlvItem.setAdapter(adapterText);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvLeft})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
        }
    }
}
