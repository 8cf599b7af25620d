/*
 * Runs a home screen with a banner, team performance figures and a set of shortcut entries,
 * refreshed from the server. onCreateView binds the views, and initListerner sets the banner
 * loader, sends the first banner request, wires pull-to-refresh and loads three rounded bottom
 * images. onResume sends users without login data to the login screen and otherwise requests the
 * team figures. On every resume it then calls ANDapiStatus_1, whose status decides whether a
 * button and the bottom section are visible. Pull-to-refresh repeats the banner and team requests,
 * and onClick routes each entry to its screen, checking login only for the transaction details.
 */
package com.work.xczx.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.activity.AddMerChantActivity;
import com.work.xczx.activity.JYMXActivity;
import com.work.xczx.activity.MaterialManageActivity;
import com.work.xczx.activity.MaterialProcurementActivity;
import com.work.xczx.activity.MyShareUrl2Activity;
import com.work.xczx.activity.QuicklyActivity;
import com.work.xczx.activity.SHMXActivity;
import com.work.xczx.activity.ZTHBActivity;
import com.work.xczx.activity.kotlin.JstdActivity;
import com.work.xczx.base.BaseLazyFragment;
import com.work.xczx.bean.TeamBean;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.ApiUtils;
import com.work.xczx.config.AppStore;
import com.work.xczx.login.LoginActivity;
import com.work.xczx.utils.BigDecimalUtils;
import com.work.xczx.utils.GlideRoundTransform;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment2 extends BaseLazyFragment {

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * ButterKnife binding from onCreateView, released in onDestroyView; bound views must not be
     * used after that.
     */
    Unbinder unbinder;
    /**
     * Banner image paths, cleared and refilled in place on each banner response with code 0; any
     * other outcome keeps the old list.
     */
    private List<String> banerList = new ArrayList<>();

    /**
     * Filled by todayTeam: this field gets the month transaction amount, and the two root fields
     * below get the partner and merchant totals.
     */
    @BindView(R.id.home_performance_jyje)
    TextView homePerformanceJyje;
    @BindView(R.id.home_performance_root_ljhb)
    TextView homePerformanceRootLjhb;
    @BindView(R.id.home_performance_root_ljsh)
    TextView homePerformanceRootLjsh;
    @BindView(R.id.home_performance_root_byyj)
    TextView homePerformanceRootByyj;
    @BindView(R.id.home_performance_shjj)
    TextView homePerformanceShjj;
    @BindView(R.id.home_performance_wlgl)
    TextView homePerformanceWlgl;
    @BindView(R.id.home_performance_xxxy)
    TextView homePerformanceXxxy;
    @BindView(R.id.home_performance_cyd)
    TextView homePerformanceCyd;
    @BindView(R.id.home_performance_wlcg)
    TextView homePerformanceWlcg;
    @BindView(R.id.home_performance_wdsh)
    TextView homePerformanceWdsh;
    @BindView(R.id.home_performance_wdhb)
    TextView homePerformanceWdhb;
    @BindView(R.id.home_performance_more)
    TextView homePerformanceMore;

    @BindView(R.id.home_news)
    ImageView homeNews;
    @BindView(R.id.home_praxis)
    ImageView homePraxis;
    @BindView(R.id.home_program)
    ImageView homeProgram;

    @BindView(R.id.home_promotion)
    TextView homePromotion;
    @BindView(R.id.home_performance_ksbk)
    TextView home_performance_ksbk;

    /**
     * This view, home_bottom_center and home_performance_ksbk are shown or hidden together by the
     * status check in onResume.
     */
    @BindView(R.id.home_bottom_title)
    ConstraintLayout home_bottom_title;
    @BindView(R.id.home_bottom_center)
    LinearLayout home_bottom_center;


    @BindView(R.id.home_invite)
    TextView homeInvite;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home2, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Setup here has no try block, so an exception from initListerner propagates out of
        // onCreateView.
        initListerner();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // No login data opens the login screen and skips the team request; the status check below
        // still runs in both cases.
        if (AppStore.loginData == null) {
            openActivity(LoginActivity.class);
        } else {
            todayTeam();
        }
        // The callback receives a status string; only "1" shows the three views. Any other value
        // makes them INVISIBLE, which keeps their space in the layout, unlike GONE.
        ANDapiStatus_1(status -> {
            if (status.equals("1")) {
                home_bottom_title.setVisibility(View.VISIBLE);
                home_bottom_center.setVisibility(View.VISIBLE);
                home_performance_ksbk.setVisibility(View.VISIBLE);


            } else {
                //其他就隐藏
                home_bottom_title.setVisibility(View.INVISIBLE);
                home_bottom_center.setVisibility(View.INVISIBLE);
                home_performance_ksbk.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected void lazyload() {

    }

    private void initListerner() {
        // Banner images load through Glide as bitmaps, with icon_temp_bg shown when a load fails.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context)
                        .load(path)
                        .asBitmap()
                        .error(R.drawable.icon_temp_bg)
                        .into(imageView);
            }
        });
        // The first banner request goes out as soon as the views are bound.
        queryImgList();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reruns only the banner and team requests; whichever callback finishes
                // first calls finishRefresh and stops the spinner.
                todayTeam();
                queryImgList();
            }
        });
        srl.setEnableLoadmore(false);
        // Each of the three bottom images gets a GlideRoundTransform with an argument of 8; only
        // the first is decoded as a bitmap first.
        Glide.with(context).load(R.drawable.img_home_bot_1).asBitmap().transform(new GlideRoundTransform(context, 8)).into(homeNews);
        Glide.with(context).load(R.drawable.img_home_bot_2).transform(new GlideRoundTransform(context, 8)).into(homePraxis);
        Glide.with(context).load(R.drawable.img_home_bot_3).transform(new GlideRoundTransform(context, 8)).into(homeProgram);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.home_performance_ksbk, R.id.home_performance_more, R.id.home_performance_cyd,
            R.id.home_performance_xxxy, R.id.home_performance_shjj, R.id.home_performance_wlgl, R.id.home_promotion,
            R.id.home_invite, R.id.home_performance_wlcg, R.id.home_performance_wdsh, R.id.home_performance_wdhb,
            R.id.home_news, R.id.home_praxis, R.id.home_program})
    public void onClick(View view) {
        // Each bound id maps to one destination; home_performance_cyd and home_performance_xxxy
        // only show a toast, and only home_performance_more checks login first.
        switch (view.getId()) {
            case R.id.home_performance_ksbk:
                openActivity(QuicklyActivity.class);
                break;
            case R.id.home_performance_more:
                // Transaction details need an online user; otherwise the login screen opens and
                // the method returns.
                if (!ApiUtils.isOnline(getActivity())) {
                    openActivity(LoginActivity.class);
                    return;
                }
                openActivity(JYMXActivity.class);
                break;
            case R.id.home_performance_cyd:
                showToast("正在开发中");
                break;
            case R.id.home_performance_xxxy:
                showToast("正在开发中");
                break;
            case R.id.home_performance_shjj:
                // 商户进件
                startActivity(new Intent(getActivity(), AddMerChantActivity.class));
                break;
            case R.id.home_performance_wlgl:
                //物料
                MaterialManageActivity.start(context);
                break;
            case R.id.home_promotion:
                //jstd
                JstdActivity.start(context);
                break;
            case R.id.home_invite:
                startActivity(new Intent(getActivity(), MyShareUrl2Activity.class));
                break;
            case R.id.home_performance_wlcg:
                //物料采购
                MaterialProcurementActivity.start(context);
                break;
            case R.id.home_performance_wdsh:
                //我的商户
                openActivity(SHMXActivity.class);
                break;
            case R.id.home_performance_wdhb:
                //我的伙伴
                startActivity(new Intent(getActivity(), ZTHBActivity.class).putExtra("type", 1).putExtra("title", "我的伙伴"));
                break;

        }
    }

    /**
     * 广告
     */
    private void queryImgList() {
        // Loads banner images with DialogCallback, passing the hosting activity and String as the
        // body type.
        OkGo.<String>get("https://api.example:9797/areaApi/queryImgList").tag(this).execute(new DialogCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(Response<String> response) {

                // finishRefresh comes before parsing, so the spinner stops even if the body cannot
                // be parsed.
                srl.finishRefresh();
                Log.e("queryImgList", response.body());
                try {
                    com.work.xczx.bean.Banner homeBeans = new Gson().fromJson(response.body(), com.work.xczx.bean.Banner.class);
                    // On code 0 the list is swapped in place and autoplay is set to a 3000 ms
                    // interval, then setImages followed by start rebuilds the banner; any other
                    // code leaves the current images.
                    if (homeBeans.getCode() == 0) {
                        banerList.clear();
                        banerList.addAll(homeBeans.getData());
                        banner.isAutoPlay(true);
                        banner.setDelayTime(3000);
                        banner.setImages(banerList);
                        banner.startAutoPlay();
                        banner.start();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                srl.finishRefresh();
                Log.e("queryImgList", "onError:" + response.toString());
            }
        });
    }

    /**
     * 合伙人账户信息
     */

    private void todayTeam() {
        if (AppStore.loginData == null)
            return;
        // Any exception while building the parameters returns early, so no request is sent.
        HttpParams httpParams;
        try {
            httpParams = new HttpParams();
            httpParams.put("partnerId", AppStore.loginData.getId());
        } catch (Exception e) {
            e.printStackTrace();
            return;

        }

        OkGo.<String>post("https://api.example:9797/partnerApi/todayTeam").tag(this).params(httpParams).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("todayTeam", response.body());
                        srl.finishRefresh();
                        try {
                            TeamBean teamBean = new Gson().fromJson(response.body(), TeamBean.class);
                            // With code 0, the month transaction amount is formatted to two
                            // decimals by BigDecimalUtils.format, and the partner and merchant
                            // totals are cast to int, which drops any fraction; for example, 12.7
                            // shows as 12. Other codes leave the text unchanged.
                            if (teamBean.getCode() == 0) {
                                homePerformanceJyje.setText(BigDecimalUtils.format(teamBean.getData().getMonthTrans(), 2) + "");
                                homePerformanceRootLjhb.setText((int) teamBean.getData().getPartnerAll() + "");
                                homePerformanceRootLjsh.setText((int) teamBean.getData().getMerchAll() + "");
                            }

                        } catch (Exception e) {
                            // A malformed body or missing data ends up here; it is only logged,
                            // and the figures keep their previous text.
                            e.printStackTrace();
                            Log.e("todayTeam", "Exception:" + e.toString());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request only stops the refresh spinner; the figures are left as
                        // they were.
                        srl.finishRefresh();
                    }
                });
    }
}
