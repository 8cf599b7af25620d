/*
 * Shows a merchant-detail screen with three swipeable pages, one per review state, each a
 * pull-to-refresh list of sub-merchants loaded page by page from a server. initUI binds the views,
 * initData inflates the three pages and wires the tab titles to the ViewPager, and initListener
 * attaches refresh, load-more and search handlers, all of which end in getSubMerch. The fields
 * status, pageNum and searchParam are shared by all three pages: selecting a tab sets status, and
 * getSubMerch reads all three to build the request. It then puts the reply into the list that
 * matches the status the request was sent with.
 */
package com.work.xczx.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterSHMX;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.SubMerchEntity;
import com.work.xczx.config.AppStore;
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

public class SHMXActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator tabBar;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etSearchParam)
    EditText etSearchParam;

    /**
     * One refresh layout, list and empty-state view per page, in tab order; suffixes 1, 2 and 3
     * match the status values 1, 2 and 3 that getSubMerch switches on.
     */
    private SmartRefreshLayout srl1;
    private SmartRefreshLayout srl2;
    private SmartRefreshLayout srl3;
    private RecyclerView rlvItem1;
    private RecyclerView rlvItem2;
    private RecyclerView rlvItem3;
    private TextView ivEmpty1;
    private TextView ivEmpty2;
    private TextView ivEmpty3;


    /**
     * Handed to the adapters by reference, so getSubMerch changes these lists in place and then
     * notifies the matching adapter.
     */
    private List<SubMerchEntity.DataBean> dataBeans1 = new ArrayList<>();
    private List<SubMerchEntity.DataBean> dataBeans2 = new ArrayList<>();
    private List<SubMerchEntity.DataBean> dataBeans3 = new ArrayList<>();
    private AdapterSHMX adapterSHMX1;
    private AdapterSHMX adapterSHMX2;
    private AdapterSHMX adapterSHMX3;
    /**
     * Tab titles; a title's position decides the status it sets, as index + 1.
     */
    private List<String> strings = new ArrayList<>();
    /**
     * Page views in the same order as the titles; the pager adapter reads this list directly.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Serves the prebuilt page views instead of fragments: instantiateItem attaches the view and
     * returns that same view as the page key, which is why isViewFromObject can compare by
     * identity and destroyItem can detach by position.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {

        // ViewPager中一共有views.size()页
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        // 如果参数中的两个对象相同，则该函数返回true。
        // 参数view：页面的View; 参数object:这里是view
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };
    /**
     * Set only from the search box, then sent with every later request, including tab switches and
     * pull-to-refresh, until it is replaced.
     */
    private String searchParam;
    /**
     * Review state for the next request, 1 to 3, derived from the selected tab index.
     */
    private int status = 1;
    /**
     * One page counter shared by all three pages; selecting a tab triggers a refresh, which resets
     * it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_shmx);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("我的");
        tvTitle.setText("商户明细");
    }

    @Override
    protected void initData() {
        strings.add("正在审核");
        strings.add("审核通过");
        strings.add("商户驳回");

        // All three pages inflate the same fragment_shmx layout, so each page's views are looked
        // up from its own inflated root rather than through ButterKnife.
        View inflate1 = LayoutInflater.from(this).inflate(R.layout.fragment_shmx, null);
        srl1 = inflate1.findViewById(R.id.srl);
        rlvItem1 = inflate1.findViewById(R.id.rlvItem);
        ivEmpty1 = inflate1.findViewById(R.id.ivEmpty);
        rlvItem1.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));//初始化RecyclerView的方向
        rlvItem1.setNestedScrollingEnabled(false);//禁用嵌套滑动
        adapterSHMX1 = new AdapterSHMX(this, R.layout.item_shmx, dataBeans1);//初始化适配器
        rlvItem1.setAdapter(adapterSHMX1);//绑定适配器
        views.add(inflate1);


        View inflate2 = LayoutInflater.from(this).inflate(R.layout.fragment_shmx, null);
        srl2 = inflate2.findViewById(R.id.srl);
        rlvItem2 = inflate2.findViewById(R.id.rlvItem);
        ivEmpty2 = inflate2.findViewById(R.id.ivEmpty);
        rlvItem2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));//初始化RecyclerView的方向
        rlvItem2.setNestedScrollingEnabled(false);//禁用嵌套滑动
        adapterSHMX2 = new AdapterSHMX(this, R.layout.item_shmx, dataBeans2);//初始化适配器
        rlvItem2.setAdapter(adapterSHMX2);//绑定适配器
        views.add(inflate2);


        View inflate3 = LayoutInflater.from(this).inflate(R.layout.fragment_shmx, null);
        srl3 = inflate3.findViewById(R.id.srl);
        rlvItem3 = inflate3.findViewById(R.id.rlvItem);
        ivEmpty3 = inflate3.findViewById(R.id.ivEmpty);
        rlvItem3.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));//初始化RecyclerView的方向
        rlvItem3.setNestedScrollingEnabled(false);//禁用嵌套滑动
        adapterSHMX3 = new AdapterSHMX(this, R.layout.item_shmx, dataBeans3);//初始化适配器
        rlvItem3.setAdapter(adapterSHMX3);//绑定适配器
        views.add(inflate3);

        // The three views must already be in the list here, because getCount reads its size.
        vp.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return strings.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {

                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

                commonPagerTitleView.setContentView(R.layout.item_text2_1);
                TextView txtCat = commonPagerTitleView.findViewById(R.id.txt_cat);
                txtCat.setText(strings.get(index));

                // 选中标题时切换审核状态并刷新列表
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        txtCat.setTextColor(getResources().getColor(R.color.app_main_color));
                        // Tab 0 becomes status 1 and tab 2 becomes status 3; the refresh then
                        // reloads page 1 for that state.
                        status = index + 1;
                        getSubMerch(AppStore.REFRESH);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        txtCat.setTextColor(getResources().getColor(R.color.black));
                    }


                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                });

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    //---------------------------点击标题头的时候调用----切换Pager---------------------------
                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(index);

                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // -----------------底部的线----------------------------------
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.app_main_color));
                return indicator;
            }
        });
        tabBar.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tabBar, vp);

        vp.setCurrentItem(0);
    }

    @Override
    protected void initListener() {
        // Uses srl1 to srl3 from initData and etSearchParam from initUI, so it relies on both
        // having run first; every pull and load gesture goes through getSubMerch, which sets the
        // page number itself.
        srl1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getSubMerch(AppStore.REFRESH);
            }
        });
        srl1.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                getSubMerch(AppStore.LOAD);
            }
        });

        srl2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getSubMerch(AppStore.REFRESH);
            }
        });
        srl2.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                getSubMerch(AppStore.LOAD);
            }
        });

        srl3.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getSubMerch(AppStore.REFRESH);
            }
        });
        srl3.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                getSubMerch(AppStore.LOAD);
            }
        });

        //编辑框 监听搜索键
        etSearchParam.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The field is overwritten before the emptiness check, so clearing the box
                    // still changes what later refreshes and tab switches send, even though no
                    // request is made now.
                    searchParam = etSearchParam.getText().toString();
                    if (!TextUtils.isEmpty(searchParam)) {
                        pageNum = 1;
                        getSubMerch(AppStore.REFRESH);
                    } else {
                        showToast("请输入商户名或商户号");
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tvLeft})
    public void onViewClicked(View v) {
        // A false result from the base class's verifyClickTime ignores this tap.
        if (!verifyClickTime()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvLeft:
                finish();
                break;
        }
    }

    // 分页获取下级商户列表，100为刷新，其他为加载下一页
    public void getSubMerch(int updateCode) {
        // Example: after two load-mores pageNum is 3; a refresh sets it back to 1, while a load
        // from 3 sends page 4.
        if (updateCode == AppStore.REFRESH) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        // Snapshot status and page now, because both fields are shared and the user can switch
        // tabs or start another request before this reply arrives.
        final int reqStatus = status;
        final int reqPage = pageNum;
        OkGo.<String>post("https://merchant-api.example:9797/merchApi/getSubMerch")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .params("searchParam", searchParam)
                .params("status", status)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Logs the current status field, which may already differ from reqStatus.
                        Log.e("getSubMerch", "status:" + status + "////searchParam:" + searchParam + "/////" + response.body());
                        try {
                            // An unparsable body or a null data list throws inside this block, and
                            // the catch only logs, so the lists and counter stay as they were.
                            SubMerchEntity jsonRet = new Gson().fromJson(response.body(), SubMerchEntity.class);
                            if (jsonRet.getCode() == 0) {
                                // reqStatus picks the list the request was made for; any value
                                // outside 1 to 3 updates nothing.
                                switch (reqStatus) {
                                    case 1:
                                        if (reqPage == 1)
                                            dataBeans1.clear();
                                        dataBeans1.addAll(jsonRet.getData());
                                        adapterSHMX1.notifyDataSetChanged();
                                        // The empty-state view shows only when the first page
                                        // comes back with no rows; an empty later page hides it
                                        // and leaves the rows already loaded.
                                        ivEmpty1.setVisibility(dataBeans1.size() == 0 && reqPage == 1 ? View.VISIBLE : View.GONE);
                                        break;
                                    case 2:
                                        if (reqPage == 1)
                                            dataBeans2.clear();
                                        dataBeans2.addAll(jsonRet.getData());
                                        adapterSHMX2.notifyDataSetChanged();
                                        ivEmpty2.setVisibility(dataBeans2.size() == 0 && reqPage == 1 ? View.VISIBLE : View.GONE);
                                        break;
                                    case 3:
                                        if (reqPage == 1)
                                            dataBeans3.clear();
                                        dataBeans3.addAll(jsonRet.getData());
                                        adapterSHMX3.notifyDataSetChanged();
                                        ivEmpty3.setVisibility(dataBeans3.size() == 0 && reqPage == 1 ? View.VISIBLE : View.GONE);
                                        break;
                                }
                            } else if (updateCode != AppStore.REFRESH && pageNum == reqPage) {
                                pageNum--;
                            }
                        } catch (Exception e) {
                            Log.e("getSubMerch", "Exception" + e.toString());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Same rollback for network or HTTP failures, with the same check that no
                        // newer request has moved the counter.
                        if (updateCode != AppStore.REFRESH && pageNum == reqPage) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops both spinners on the page that sent the request, whatever the
                        // outcome; any status other than 1 or 2 falls through to srl3.
                        SmartRefreshLayout srl = reqStatus == 1 ? srl1 : reqStatus == 2 ? srl2 : srl3;
                        srl.finishRefresh();
                        srl.finishLoadmore();
                    }
                });
    }
}
