/*
 * Builds a home screen with a four-column grid of eight shortcut tiles, an image banner and three
 * earnings totals, and keeps them current from the server. onCreateView binds the views, then
 * initData sets up the grid and the banner's image loading, and initListerner sends the first
 * banner request and wires pull-to-refresh. onResume sends users without login data to the login
 * screen and otherwise requests the team and rake figures. A refresh repeats all three requests.
 * Each network callback stops the refresh spinner, and getRakeSum stores its parsed result in
 * rateSum, which the income tap later passes on.
 */
package com.work.xczx.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.activity.QuestionActivity;
import com.work.xczx.activity.MyIncomeActivity;
import com.work.xczx.activity.ZyzsyActivity;
import com.work.xczx.adapter.AdapterHomeItem;
import com.work.xczx.base.BaseLazyFragment;
import com.work.xczx.bean.CustomerInfo;
import com.work.xczx.bean.HomeItem;
import com.work.xczx.bean.RateSum;
import com.work.xczx.bean.TeamBean;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.ApiUtils;
import com.work.xczx.config.AppStore;
import com.work.xczx.login.LoginActivity;
import com.work.xczx.utils.BigDecimalUtils;
import com.work.xczx.utils.IntentUtils;
import com.work.xczx.widget.CornerTransform;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseLazyFragment {

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, so the bound
     * view fields must not be used after that.
     */
    Unbinder unbinder;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    /**
     * Grid entries in display order; the click handler maps an adapter position straight back into
     * this list, so list order is tile order.
     */
    private List<HomeItem> homeItems;
    private AdapterHomeItem adapterHomeItem;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Image paths from the last banner response with code 0; the list is cleared and refilled in
     * place, so a failed or non-zero response leaves the previous images showing.
     */
    private List<String> banerList = new ArrayList<>();
    @BindView(R.id.tvSumBalance)
    TextView tvSumBalance;
    @BindView(R.id.tvSumTrans)
    TextView tvSumTrans;
    @BindView(R.id.tvAllProfit)
    TextView tvAllProfit;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Any exception during setup is logged and swallowed, so the view is still returned; a
        // failure in initData also means initListerner never runs.
        try {
            initData();
            initListerner();
        } catch (Exception e) {
            Log.e("HomeFragment", "Exception:" + e.toString());
        }
        return view;
    }

    /**
     * Fills the eight shortcut tiles, each with an icon, a label and a type number from 1 to 8,
     * then configures the grid and the banner's image loader; the views must already be bound.
     */
    private void initData() {
        homeItems = new ArrayList<>();
        homeItems.add(new HomeItem(R.mipmap.icon_h1, "在线商城", 1));
        homeItems.add(new HomeItem(R.mipmap.icon_h2, "邀请合伙人", 2));
        homeItems.add(new HomeItem(R.mipmap.icon_h3, "机具激活", 3));
        homeItems.add(new HomeItem(R.mipmap.icon_h4, "积分商城", 4));
        homeItems.add(new HomeItem(R.mipmap.icon_h5, "合伙人升级", 5));
        homeItems.add(new HomeItem(R.mipmap.icon_h6, "实名认证", 6));
        homeItems.add(new HomeItem(R.mipmap.icon_h7, "消息", 7));
        homeItems.add(new HomeItem(R.mipmap.icon_h8, "更多", 8));

        // Four columns over eight items gives two rows of four.
        rlvItem.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Nested scrolling is off so the grid moves with its scrolling parent instead of on its
        // own.
        rlvItem.setNestedScrollingEnabled(false);
        adapterHomeItem = new AdapterHomeItem(getActivity(), R.layout.item_homeitem, homeItems);
        rlvItem.setAdapter(adapterHomeItem);
        adapterHomeItem.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When verifyClickTime returns false the tap is ignored and nothing opens.
                if (!verifyClickTime())
                    return;
                // The tile's type number, not its position, picks the destination; for example,
                // the third tile carries type 3, and IntentUtils.actionHomeTo routes on that
                // value.
                IntentUtils.actionHomeTo(getActivity(), homeItems.get(position).getType());
            }
        });

        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Skips loading when there is no context or its activity is already destroyed,
                // since Glide refuses to start a load for a destroyed activity; the cast assumes
                // the banner's context is an Activity.
                if (context == null || ((Activity) context).isDestroyed())
                    return;
                // Decodes as a bitmap with no fade animation, shows icon_bg if loading fails, and
                // applies CornerTransform with an argument of 0.
                Glide.with(context)
                        .load(path)
                        .asBitmap()
                        .skipMemoryCache(false)
                        .dontAnimate()
                        .error(R.mipmap.icon_bg)
                        .transform(new CornerTransform(context, 0))
                        .into(imageView);
            }
        });
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });

    }

    /**
     * 定义一个获取时间的线程
     */
      class TimeThread extends Thread {
        @Override
        public void run() {
            do {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 1;  //消息(一个整型值)
                    mHandler.sendMessage(msg);// 每隔1秒发送一个msg给mHandler
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (true);
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    long sysTime = System.currentTimeMillis();
                    DateFormat.format("HH:mm:ss", sysTime);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Sends the first banner request right away, then registers the pull-to-refresh action;
     * load-more is turned off, so only the pull-down gesture is active.
     */
    private void initListerner() {
        queryImgList();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reruns all three requests; each callback calls finishRefresh, so the
                // spinner stops at the first response to arrive, not after all three.
                todayTeam();
                queryImgList();
                getRakeSum();
            }
        });
        srl.setEnableLoadmore(false);
    }

    /**
     * Taps rejected by verifyClickTime are dropped before any navigation happens.
     */
    @OnClick({R.id.rivMsg, R.id.rlMyIncome, R.id.llZyzsy})
    public void onViewClicked(View view) {
        if (!verifyClickTime())
            return;
        switch (view.getId()) {
            case R.id.llZyzsy:
                openActivity(ZyzsyActivity.class);
                break;
            case R.id.rivMsg:
                openActivity(QuestionActivity.class);
                break;
            case R.id.rlMyIncome:
                // Income details need a logged-in user; anyone else is sent to the login screen
                // instead.
                if (!ApiUtils.isOnline(getActivity())) {
                    openActivity(LoginActivity.class);
                    return;
                }
                // Passes the RateSum from the last parsed getRakeSum response, whatever its code;
                // it is null until a response has arrived and parsed.
                startActivity(new Intent(getActivity(), MyIncomeActivity.class).putExtra("rateSum", rateSum));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null AppStore.loginData opens the login screen and sends no data requests; otherwise
        // the team and rake figures reload on every resume, including on return from another
        // screen.
        if (AppStore.loginData == null) {
            openActivity(LoginActivity.class);
        } else {
            todayTeam();
            getRakeSum();
            CustomerInfo somerInfo = AppStore.customerInfo;
        }
    }

    @Override
    protected void lazyload() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 广告
     */
    private void queryImgList() {
        // Requests the banner image list tagged with this fragment; DialogCallback receives the
        // hosting activity and String as the body type.
        OkGo.<String>get("https://api.example:9797/areaApi/queryImgList").tag(this).execute(new DialogCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(Response<String> response) {

                // The spinner stops before parsing, so it stops even when the body is malformed.
                srl.finishRefresh();
                Log.e("queryImgList", response.body());
                try {
                    com.work.xczx.bean.Banner homeBeans = new Gson().fromJson(response.body(), com.work.xczx.bean.Banner.class);
                    // Only a code of 0 replaces the images: the list is swapped in place, autoplay
                    // is set to a 3000 ms interval, and update reloads the banner with the new
                    // list.
                    if (homeBeans.getCode() == 0) {
                        banerList.clear();
                        banerList.addAll(homeBeans.getData());
                        banner.isAutoPlay(true);
                        banner.setDelayTime(3000);
                        banner.update(banerList);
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
     * Last parsed rake summary, kept for the income screen; each successful response replaces it,
     * whatever its code.
     */
    private RateSum rateSum;

    /**
     * Posts the partner id and needs AppStore.loginData to be set. With code 0 and data present,
     * it shows total profit, the transaction sum formatted by BigDecimalUtils.showString, and
     * direct profit; a non-zero code shows the server message as a toast.
     */
    private void getRakeSum() {
        OkGo.<String>post("https://api.example:9797/partnerApi/getRakeSum").tag(this).
                params("partnerId", AppStore.loginData.getId()).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        srl.finishRefresh();
                        Log.e("getRakeSum", response.body());
                        try {
                            rateSum = new Gson().fromJson(response.body(), RateSum.class);
                            if (rateSum.getCode() == 0) {
                                // A zero code with no data leaves the three totals as they were.
                                if (rateSum.getData() == null)
                                    return;
                                tvSumBalance.setText(rateSum.getData().getAllProfit() + "");
                                tvSumTrans.setText(BigDecimalUtils.showString(rateSum.getData().getSumTrans()) + "");
                                tvAllProfit.setText(rateSum.getData().directlyProfit + "");
                            } else {
                                showToast(rateSum.getMsg());
                            }
                        } catch (Exception e) {
                            // Parse or display errors are printed and otherwise ignored, so the
                            // totals keep their old text.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request only stops the spinner and logs the body; the totals
                        // stay unchanged.
                        srl.finishRefresh();
                        Log.e("getRakeSum", "onError:" + response.body());
                    }
                });

    }

    /**
     * 合伙人账户信息
     */
    private void todayTeam() {
        // Without login data there is no partner id to send, so the request is skipped.
        if (AppStore.loginData == null)
            return;
        OkGo.<String>post("https://api.example:9797/partnerApi/todayTeam").tag(this).
                params("partnerId", AppStore.loginData.getId()).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("todayTeam", response.body());
                        srl.finishRefresh();
                        try {
                            TeamBean teamBean = new Gson().fromJson(response.body(), TeamBean.class);
                            teamBean.getCode();

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("todayTeam", "Exception:" + e.toString());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        srl.finishRefresh();
                    }
                });
    }
}
