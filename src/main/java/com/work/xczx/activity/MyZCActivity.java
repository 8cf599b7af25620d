/*
 * Shows the signed-in partner's own policies: a title bar, the partner who opened the policy with
 * their phone number, a list from a second endpoint and, once initOldData has built them, three
 * swipeable pages for settlement, device and withdrawal policy. initUI inflates the layout and
 * binds the views, initData attaches AdapterPolicy2 to poList, and initListener starts both POST
 * requests for the current partner id. Each success handler parses the JSON with Gson and only
 * touches the screen when the code is 0. The handlers refill lists that the adapters already hold,
 * so adapters must exist before a response arrives. policyBean is shared with the click handler,
 * which reads the parent partner's name and mobile from it.
 */
package com.work.xczx.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterDevice;
import com.work.xczx.adapter.AdapterPolicy2;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.GetPolicy2;
import com.work.xczx.bean.MyPolicyBean;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.BigDecimalUtils;
import com.work.xczx.widget.indicator.MagicIndicator;
import com.work.xczx.widget.indicator.ViewPagerHelper;
import com.work.xczx.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.work.xczx.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.work.xczx.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.work.xczx.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.work.xczx.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.work.xczx.widget.indicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的政策
 */
public class MyZCActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvIntro)
    TextView tvIntro;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;

    @BindView(R.id.magic_indicator)
    MagicIndicator tabBar;
    @BindView(R.id.vpZc)
    ViewPager vpZc;
    @BindView(R.id.rlvPolicy)
    RecyclerView rlvPolicy;

    /**
     * Tab captions for the three pages, read by the navigator adapter by index, so their order
     * must match the order of views.
     */
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Pre-inflated page views that pagerAdapter hands to the ViewPager; a page's position here is
     * its tab index.
     */
    private List<View> views = new ArrayList<>();
    private LinearLayout lltop1;
    private TextView tvPolicy1;
    private LinearLayout llDetail1;
    private TextView tvPosCreditRate1;
    private TextView tvPosDebitRate1;
    private TextView tvPosDebitMax1;
    private TextView tvZfbRate1;
    private TextView tvWexinRate1;
    private TextView tvYcreditRate1;
    private TextView tvysDebitRate1;
    private RecyclerView rlvItem;
    private TextView tvPolicy3;
    private TextView etdoDrawfee;
    private TextView etdoTaxation;
    private TextView etdrawfee;
    private TextView etdsDrawfee;
    private TextView etdsTaxation;
    private TextView etdwDrawfee;
    private TextView etdwTaxation;
    private TextView etshareDrawfee;
    private TextView etshareTaxation;
    private TextView ettaxation;
    private LinearLayout lltop3;
    private RelativeLayout rlTop1;
    private RelativeLayout rlTop3;
    /**
     * Whether the settlement detail block is expanded; initOldData forces it to false after hiding
     * the block, so the first tap expands it.
     */
    private boolean isShowTop = true;
    private boolean isShowTop3 = true;
    /**
     * Last parsed getPolicy response; stays null until that request succeeds and is read by
     * onViewClicked.
     */
    private MyPolicyBean policyBean;
    /**
     * Same list instance given to adapterDevice, so it is refilled in place rather than replaced.
     */
    private List<MyPolicyBean.DataBean.DevicePolicyBean> devicePolicyBeanList = new ArrayList<>();
    private AdapterDevice adapterDevice;

    private AdapterPolicy2 adapterPolicy2;
    /**
     * Backing list of adapterPolicy2; getPolicy2 clears and refills it, then notifies the adapter.
     */
    private List<GetPolicy2.DataBean> poList = new ArrayList<>();


    @Override
    protected void initUI() {
        // The layout has to be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(R.layout.activity_myzc);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        // tvRight is hidden here, so its colour and its click branch only matter if something
        // makes it visible.
        tvRight.setTextColor(getResources().getColor(R.color.orange_ffea9727));
        tvLeft.setText("我的");
        tvTitle.setText("我的政策");
    }

    @Override
    protected void initData() {
        rlvPolicy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so the list scrolls with its parent instead of on its
        // own.
        rlvPolicy.setNestedScrollingEnabled(false);
        adapterPolicy2 = new AdapterPolicy2(this, R.layout.item_policy2, poList);
        rlvPolicy.setAdapter(adapterPolicy2);
    }

    /**
     * Builds the three pager pages and the tab strip, and assigns the page views that getPolicy's
     * success handler writes to.
     */
    protected void initOldData() {
        titles.add("结算政策");
        titles.add("机具政策");
        titles.add("提现政策");

        // Inflated with no parent so the view can be attached later by
        // pagerAdapter.instantiateItem.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_minezc, null);
        rlTop1 = view.findViewById(R.id.rlTop);
        lltop1 = view.findViewById(R.id.lltop);
        tvPolicy1 = view.findViewById(R.id.tvPolicy);
        llDetail1 = view.findViewById(R.id.llDetail);
        tvPosCreditRate1 = view.findViewById(R.id.tvPosCreditRate);
        tvPosDebitRate1 = view.findViewById(R.id.tvPosDebitRate);
        tvPosDebitMax1 = view.findViewById(R.id.tvPosDebitMax);
        tvZfbRate1 = view.findViewById(R.id.tvZfbRate);
        tvWexinRate1 = view.findViewById(R.id.tvWexinRate);
        tvYcreditRate1 = view.findViewById(R.id.tvYcreditRate);
        tvysDebitRate1 = view.findViewById(R.id.tvysDebitRate);
        // A view keeps only one click listener, so the anonymous listener set a few lines below
        // replaces this one.
        rlTop1.setOnClickListener(this);
        views.add(view);
        // The detail block starts hidden, and the flag is set to match so the toggle below stays
        // in step with what is on screen.
        lltop1.setVisibility(View.GONE);
        isShowTop = false;
        rlTop1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowTop) {
                    lltop1.setVisibility(View.GONE);
                    isShowTop = false;
                } else {
                    lltop1.setVisibility(View.VISIBLE);
                    isShowTop = true;
                }
            }
        });

        // Second page: a device policy list whose adapter shares devicePolicyBeanList with
        // getPolicy.
        View view2 = LayoutInflater.from(this).inflate(R.layout.layout_minezc2, null);
        rlvItem = view2.findViewById(R.id.rlvItem);
        views.add(view2);
        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterDevice = new AdapterDevice(this, R.layout.item_device_list, devicePolicyBeanList);
        rlvItem.setAdapter(adapterDevice);

        // Third page: withdrawal fees, with the same collapse and expand header as the first page.
        View view3 = LayoutInflater.from(this).inflate(R.layout.layout_minezc3, null);
        rlTop3 = view3.findViewById(R.id.rlTop);
        lltop3 = view3.findViewById(R.id.lltop);
        tvPolicy3 = view3.findViewById(R.id.tvPolicy);
        etdoDrawfee = view3.findViewById(R.id.etdoDrawfee);
        etdoTaxation = view3.findViewById(R.id.etdoTaxation);
        etdrawfee = view3.findViewById(R.id.etdrawfee);
        etdsDrawfee = view3.findViewById(R.id.etdsDrawfee);
        etdsTaxation = view3.findViewById(R.id.etdsTaxation);
        etdwDrawfee = view3.findViewById(R.id.etdwDrawfee);
        etdwTaxation = view3.findViewById(R.id.etdwTaxation);
        etshareDrawfee = view3.findViewById(R.id.etshareDrawfee);
        etshareTaxation = view3.findViewById(R.id.etshareTaxation);
        ettaxation = view3.findViewById(R.id.ettaxation);
        // Replaced by the toggle listener below, like rlTop1.
        rlTop3.setOnClickListener(this);
        views.add(view3);
        lltop3.setVisibility(View.GONE);
        isShowTop3 = false;
        rlTop3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowTop3) {
                    lltop3.setVisibility(View.GONE);
                    isShowTop3 = false;
                } else {
                    lltop3.setVisibility(View.VISIBLE);
                    isShowTop3 = true;
                }
            }
        });

        // pagerAdapter reads views, so its page count is three once all three views have been
        // added above.
        vpZc.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One tab per caption; titles and views are filled together, so the tab count and
                // page count agree.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.item_text);
                final TextView titleText = commonPagerTitleView.findViewById(R.id.txt_cat);
                // The final index is kept for the click listener below, which moves the pager to
                // this tab.
                titleText.setText(titles.get(index));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selected tabs turn orange and deselected ones turn grey; enter and leave
                        // need no effect.
                        titleText.setTextColor(getResources().getColor(R.color.orange_ffea9727));

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(getResources().getColor(R.color.gray_8d));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpZc.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.orange_ffea9727));
                return indicator;
            }


        });
        tabBar.setNavigator(commonNavigator);
        // Binds the indicator to the pager so that swiping moves the tab highlight.
        ViewPagerHelper.bind(tabBar, vpZc);
        vpZc.setCurrentItem(0);
    }

    @Override
    protected void initListener() {
        // Both requests start together and finish in any order; each one writes only its own views
        // and list.
        getPolicy();
        getPolicy2();
    }


    @OnClick({R.id.tvLeft, R.id.tvRight, R.id.tvConnect})
    public void onViewClicked(View view) {
        // When verifyClickTime returns false the click is ignored.
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvRight:
                // Reads policyBean.getData() directly, so it needs the getPolicy response to have
                // arrived; the tvConnect branch below checks for that first.
                startActivity(new Intent(this, ZCJLActivity.class)
                        .putExtra("name", policyBean.getData().getParentPartner())
                        .putExtra("mobile", policyBean.getData().getParentMobile())
                );
                break;
            case R.id.tvConnect:
                // Without a parsed response there is no number to dial, so a toast is shown
                // instead.
                if (policyBean == null || policyBean.getData() == null) {
                    showToast("获取联系电话失败");
                    return;
                }
                showCallDialog("立即联系", policyBean.getData().getParentMobile());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The same guard as onViewClicked, followed by a switch with no cases, so clicks routed
        // here do nothing further.
        if (!verifyClickTime()) {
            return;
        }
        switch (v.getId()) {
        }
    }

    //获取我的政策
    private void getPolicy() {
        // Tagged with this activity so the request can be cancelled by tag; the partner id comes
        // from the stored login data, which has to be set.
        OkGo.<String>post("https://api.example:9797/partnerApi/getPolicy")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .execute(new DialogCallback<String>(MyZCActivity.this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The raw body is logged before parsing, so an unparseable body still
                        // shows up in the log.
                        Log.e("getPolicy", response.body().toString());
                        try {
                            // Assigned before the code check, so policyBean is non-null after any
                            // parsable reply, even one with a non-zero code.
                            policyBean = new Gson().fromJson(response.body(), MyPolicyBean.class);
                            // Only code 0 updates the screen; any other code leaves the old values
                            // in place.
                            if (policyBean.getCode() == 0) {

                                tvName.setText("政策开通：" + policyBean.getData().getParentPartner());
                                tvPhone.setText(policyBean.getData().getParentMobile());

                                // Summary line: each stored rate is multiplied by 100 and
                                // formatted with 2 as the scale, so a rate of "0.006" becomes 0.6
                                // and then gets a percent sign, while the debit cap is shown as
                                // stored with "元". A null or non-numeric rate makes
                                // Double.parseDouble throw, which jumps to the catch below and
                                // skips every later update.
                                tvPolicy1.setText(policyBean.getData().getSettlePlicy().getSettlePolicyName()
                                        + "(" + BigDecimalUtils.format(Double.parseDouble(policyBean.getData().getSettlePlicy().getPosCreditRate()) * 100, 2) + "%+"
                                        + BigDecimalUtils.format(Double.parseDouble(policyBean.getData().getSettlePlicy().getPosDebitRate()) * 100, 2) + "%+"
                                        + policyBean.getData().getSettlePlicy().getPosDebitMax() + "元,"

                                        + BigDecimalUtils.format(Double.parseDouble(policyBean.getData().getSettlePlicy().getZfbRate()) * 100, 2) + "%+"
                                        + BigDecimalUtils.format(Double.parseDouble(policyBean.getData().getSettlePlicy().getWexinRate()) * 100, 2) + "%,"
                                        + BigDecimalUtils.format(Double.parseDouble(policyBean.getData().getSettlePlicy().getYsCreditRate()) * 100, 2) + "%+"
                                        + BigDecimalUtils.format(Double.parseDouble(policyBean.getData().getSettlePlicy().getYsDebitRate()) * 100, 2) + "%" + ")"
                                );

                                // The same percentages again, one per detail row, using the same
                                // multiply by 100 with scale 2 as the summary.
                                tvPosCreditRate1.setText(BigDecimalUtils.format(Double.parseDouble(policyBean.getData().getSettlePlicy().getPosCreditRate()) * 100, 2) + "%");
                                tvPosDebitRate1.setText(BigDecimalUtils.format(Double.parseDouble(policyBean.getData().getSettlePlicy().getPosDebitRate()) * 100, 2) + "%");
                                tvPosDebitMax1.setText(policyBean.getData().getSettlePlicy().getPosDebitMax());
                                tvZfbRate1.setText(BigDecimalUtils.format(Double.parseDouble(policyBean.getData().getSettlePlicy().getZfbRate()) * 100, 2) + "%");
                                tvWexinRate1.setText(BigDecimalUtils.format(Double.parseDouble(policyBean.getData().getSettlePlicy().getWexinRate()) * 100, 2) + "%");
                                tvYcreditRate1.setText(BigDecimalUtils.format(Double.parseDouble(policyBean.getData().getSettlePlicy().getYsCreditRate()) * 100, 2) + "%");
                                tvysDebitRate1.setText(BigDecimalUtils.format(Double.parseDouble(policyBean.getData().getSettlePlicy().getYsDebitRate()) * 100, 2) + "%");

                                // Clearing and adding into the existing list keeps adapterDevice's
                                // reference valid; replacing the list would leave the adapter
                                // showing the old one.
                                devicePolicyBeanList.clear();
                                devicePolicyBeanList.addAll(policyBean.getData().getDevicePolicy());
                                // The adapter is given the new size before it is told to redraw.
                                adapterDevice.setNum(devicePolicyBeanList.size());
                                adapterDevice.notifyDataSetChanged();

                                // Withdrawal summary: five taxation plus fee pairs, each fee
                                // followed by "元", with the values shown as the server sent them.
                                tvPolicy3.setText(policyBean.getData().getWithdrawalPolicy().getPolicyName() + "("
                                        + policyBean.getData().getWithdrawalPolicy().getShareTaxation() + "+" + policyBean.getData().getWithdrawalPolicy().getShareDrawfee() + "元,"
                                        + policyBean.getData().getWithdrawalPolicy().getDwTaxation() + "+" + policyBean.getData().getWithdrawalPolicy().getDwDrawfee() + "元,"
                                        + policyBean.getData().getWithdrawalPolicy().getDsTaxation() + "+" + policyBean.getData().getWithdrawalPolicy().getDsDrawfee() + "元,"
                                        + policyBean.getData().getWithdrawalPolicy().getTaxation() + "+" + policyBean.getData().getWithdrawalPolicy().getDrawfee() + "元,"
                                        + policyBean.getData().getWithdrawalPolicy().getDoTaxation() + "+" + policyBean.getData().getWithdrawalPolicy().getDoDrawfee() + "元" + ")");

                                // The individual withdrawal fields, set with the same strings as
                                // the summary.
                                etdoDrawfee.setText(policyBean.getData().getWithdrawalPolicy().getDoDrawfee());
                                etdoTaxation.setText(policyBean.getData().getWithdrawalPolicy().getDoTaxation());
                                etdrawfee.setText(policyBean.getData().getWithdrawalPolicy().getDrawfee());
                                etdsDrawfee.setText(policyBean.getData().getWithdrawalPolicy().getDsDrawfee());
                                etdsTaxation.setText(policyBean.getData().getWithdrawalPolicy().getDsTaxation());
                                etdwDrawfee.setText(policyBean.getData().getWithdrawalPolicy().getDwDrawfee());
                                etdwTaxation.setText(policyBean.getData().getWithdrawalPolicy().getDwTaxation());
                                etshareDrawfee.setText(policyBean.getData().getWithdrawalPolicy().getShareDrawfee());
                                etshareTaxation.setText(policyBean.getData().getWithdrawalPolicy().getShareTaxation());
                                ettaxation.setText(policyBean.getData().getWithdrawalPolicy().getTaxation());
                            }
                        } catch (Exception e) {
                            // Any failure in parsing or in updating views ends up here and is only
                            // printed; the screen keeps whatever was set before the throw.
                            e.printStackTrace();
                        }
                    }

                });
    }

    //获取我的政策2
    private void getPolicy2() {
        // The same partner id as getPolicy, but a plain StringCallback, and the response fills the
        // list shown by initData's RecyclerView.
        OkGo.<String>post("https://api.example:9797/partnerApi/getPolicy2")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getPolicy2", response.body().toString());
                        try {
                            GetPolicy2 data = new Gson().fromJson(response.body(), GetPolicy2.class);
                            // On a non-zero code poList is left as it was.
                            if (data.getCode() == 0) {
                                // Refilled in place because adapterPolicy2 holds this list, which
                                // requires initData to have created the adapter already; a null
                                // data list makes addAll throw into the catch.
                                poList.clear();
                                poList.addAll(data.getData());
                                adapterPolicy2.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Serves the prebuilt page views instead of inflating new ones, so each page keeps its state
     * and its bound text across swipes.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in views and is added again when its page comes
            // back.
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view itself is returned as the page key, which isViewFromObject compares by
            // identity.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };
}
