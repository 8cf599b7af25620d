/*
 * Shows a team dashboard plus four tiles that open related screens. The dashboard covers today's
 * amount, transaction total and count, new and total partners and merchants, activations, a goal
 * and an active rate. todayTeam posts the logged-in partner's id; when the JSON reply parses to a
 * TeamBean with code 0, it writes those values into the bound TextViews. It runs on every onResume
 * and on each pull-to-refresh. Both the success and the error callback end the refresh spinner.
 */
package com.work.xczx.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.activity.AddGuysActivity;
import com.work.xczx.activity.DataTjActivity;
import com.work.xczx.activity.JJJhActivity;
import com.work.xczx.activity.SHGuysActivity;
import com.work.xczx.base.BaseLazyFragment;
import com.work.xczx.bean.TeamBean;
import com.work.xczx.config.AppStore;
import com.work.xczx.login.LoginActivity;

public class TeamFragment extends BaseLazyFragment {

    @BindView(R.id.rlData)
    RelativeLayout rlData;
    @BindView(R.id.tvdayAmount)
    TextView tvdayAmount;
    @BindView(R.id.todayTrans)
    TextView todayTrans;
    @BindView(R.id.todayTransNum)
    TextView todayTransNum;
    @BindView(R.id.tvXinzeng)
    TextView tvXinzeng;
    @BindView(R.id.todayNewPartner)
    TextView todayNewPartner;
    @BindView(R.id.tvXinzeng2)
    TextView tvXinzeng2;
    @BindView(R.id.todayNewMerch)
    TextView todayNewMerch;
    @BindView(R.id.partnerAll)
    TextView partnerAll;
    @BindView(R.id.flagNum)
    TextView flagNum;
    @BindView(R.id.activeRate)
    TextView activeRate;
    Unbinder unbinder;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // Pull-to-refresh re-runs the same request that onResume sends; load-more is turned off.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                todayTeam();
            }
        });
        srl.setEnableLoadmore(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        todayTeam();
    }

    /**
     * Click handlers return early when verifyClickTime() is false and send the user to login while
     * AppStore.customerInfo is null; otherwise each tile id opens its screen.
     */
    @OnClick({R.id.rlAddGuys, R.id.rlSh, R.id.rlJjj, R.id.rlData})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) return;
        if (AppStore.customerInfo == null) {
            openActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.rlAddGuys:
                openActivity(AddGuysActivity.class);
                break;
            case R.id.rlSh:
                openActivity(SHGuysActivity.class);
                break;
            case R.id.rlJjj:
                openActivity(JJJhActivity.class);
                break;
            case R.id.rlData:
                openActivity(DataTjActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void todayTeam() {
        // Without a login record, no request is sent.
        if (AppStore.loginData == null) return;
        // tag(this) files the request under this fragment in OkGo; partnerId comes from the cached
        // login record.
        OkGo.<String>post("https://backend.example:9797/partnerApi/todayTeam")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("todayTeam", response.body());
                        // The spinner is finished before parsing, so it stops even if the body
                        // cannot be parsed.
                        srl.finishRefresh();
                        // A malformed body, or a reply with no data object, ends in the catch
                        // block, which only logs; the views then keep their previous text.
                        try {
                            TeamBean data = new Gson().fromJson(response.body(), TeamBean.class);
                            // Only code 0 updates the views; any other code leaves them unchanged.
                            if (data.getCode() == 0) {
                                // The empty-string prefix turns the chosen value into text. A zero
                                // amount shows an encouragement message instead of 0, and any
                                // other value is shown in its string form. The same zero check
                                // covers the transaction total, activations and the goal.
                                tvdayAmount.setText(
                                        "" + (data.getData().getTodayAmount() == 0 ? "本日暂无分润，请加油~" : data.getData().getTodayAmount())
                                );
                                todayTrans.setText(
                                        "" + (data.getData().getTodayTrans() == 0 ? "本日暂无流水，请加油~" : data.getData().getTodayTrans())
                                );
                                todayTransNum.setText(
                                        "" + data.getData().getTodayTransNum()
                                );


                                tvXinzeng.setText(
                                        "今日新增" + data.getData().getTodayNewPartner()
                                );
                                tvXinzeng2.setText(
                                        "今日新增" + data.getData().getTodayNewMerch()
                                );
                                // todayNewPartner and todayNewMerch show the all-time partner and
                                // merchant totals in brackets, while the daily new counts go to
                                // tvXinzeng and tvXinzeng2.
                                todayNewPartner.setText(
                                        "我的伙伴(" + data.getData().getPartnerAll() + ")"
                                );
                                todayNewMerch.setText(
                                        "我的商户(" + data.getData().getMerchAll() + ")"
                                );
                                // partnerAll shows the day's activation count. For example,
                                // newActiveNum 3 gives the activation label followed by 3, and 0
                                // gives the encouragement message.
                                partnerAll.setText("" +
                                        (data.getData().getNewActiveNum() == 0 ? "本日暂无激活，请加油推广~" : "本日激活:" + data.getData().getNewActiveNum())
                                );
                                // A goal of 0 shows a prompt to set one; otherwise the view shows
                                // a label, a line break and the number.
                                flagNum.setText("" +
                                        (data.getData().getFlagNum() == 0 ? "定个小目标" : "今日目标\n" + data.getData().getFlagNum())
                                );
                                activeRate.setText("" +
                                        (data.getData().getActiveRate())
                                );

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("todayTeam", "Exception:" + e.toString());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On error the views are left as they were; only the spinner is stopped.
                        super.onError(response);
                        srl.finishRefresh();
                    }
                });
    }

    /**
     * Left empty; loading runs from onResume and the refresh listener instead.
     */
    @Override
    protected void lazyload() {

    }
}
