/*
 * Profile edit screen where the user picks a gender from a bottom popup and a birth date from a
 * year-month-day wheel. Each choice only updates its label; this class does not store or send it.
 * initData builds the date picker once, and onViewClicked opens the matching picker or closes the
 * screen.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.utils.PopWindowUtils;
import com.work.xczx.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.TimeSelector;

/**
 * 编辑资料
 */
public class EditPersonActivity extends BaseActivity {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.birthday)
    TextView birthday;
    /**
     * Options for the gender popup, refilled on every tap.
     */
    private List<String> strings = new ArrayList();
    private TimeSelector timeSelector;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_edit_person);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("编辑");
    }

    @Override
    protected void initData() {
        // The picker range runs from TimeUtils.getSystemUpYearTime(70) to the current time. The
        // result handler keeps only the text before the first space, so 'yyyy-MM-dd HH:mm' becomes
        // 'yyyy-MM-dd'.
        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                birthday.setText(time.split(" ")[0]);
            }
        }, TimeUtils.getSystemUpYearTime(70), TimeUtils.getSystemTime("yyyy-MM-dd HH:mm:ss"));
        timeSelector.setMode(TimeSelector.MODE.YMD);//只显示 年月日
        timeSelector.setIsLoop(false);//时间轮不循环滚动
        timeSelector.setTitle("选择出生年月日");
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.tv_left, R.id.rlSex, R.id.rlYmd})
    public void onViewClicked(View view) {
        // Clicks are ignored whenever verifyClickTime() returns false.
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rlSex:
                // Cleared first so repeated taps do not stack duplicate options.
                strings.clear();
                strings.add("男");
                strings.add("女");
                PopWindowUtils.showBootomSelect(EditPersonActivity.this, "选择性别", strings, new PopWindowUtils.CallBack() {
                    @Override
                    public void onSelect(int position, String sbxh) {
                        sex.setText(sbxh);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.rlYmd:
                // Reuses the picker built in initData, so initData must have run before this
                // click.
                timeSelector.show();
                break;
            case R.id.tv_left:
                finish();
                break;
        }
    }
}
