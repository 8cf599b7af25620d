/*
 * Home screen: a three-column grid of seven feature entries, today's transaction count and total
 * for the selected store, and a title that opens a store picker. On creation it restores the saved
 * login into AppStore, then loads the day's totals and the store list; pull-to-refresh and picking
 * a store reload only the totals. The store list and the name list are filled together so a picker
 * position indexes both, and the chosen store id is kept in AppStore for the totals query.
 */
package com.work.xczx.business.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.base.BaseLazyFragment;
import com.work.xczx.bean.LoginData;
import com.work.xczx.business.activity.ChongzhiActivity;
import com.work.xczx.business.adapter.AdapterHomeItem;
import com.work.xczx.business.bean.HomeItem;
import com.work.xczx.business.bean.StoreQueryBean;
import com.work.xczx.business.bean.TansCountBean;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;
import com.work.xczx.sqlite.dao.LoginDataDao;
import com.work.xczx.utils.IntentUtils;
import com.work.xczx.utils.PopWindowUtils;
import com.work.xczx.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseLazyFragment {

    Unbinder unbinder;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.todayNum)
    TextView todayNum;
    @BindView(R.id.todayAllPrice)
    TextView todayAllPrice;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lltitle)
    LinearLayout lltitle;
    @BindView(R.id.ivTitleRight)
    ImageView ivTitleRight;

    /**
     * Fixed entries; each item's last argument is the action code passed to IntentUtils when that
     * grid cell is tapped.
     */
    private List<HomeItem> strings;
    private AdapterHomeItem adapterHomeItem;
    /**
     * Store names shown in the picker, kept in the same order as storelist.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Filled by storeQuery; until that request succeeds it stays empty and the picker has nothing
     * to show.
     */
    private List<StoreQueryBean.DatasBean> storelist = new ArrayList<>();

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home3, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initData must come first: it sets AppStore.loginData, which tradeQuery in initLisener
        // reads for the partner id.
        initData();
        initLisener();
        return view;
    }

    @Override
    protected void lazyload() {
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initData() {
        rlvItem.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        strings = new ArrayList<>();
        strings.add(new HomeItem(R.mipmap.home_ljsk, "立即收款", "", 0));
        strings.add(new HomeItem(R.mipmap.home_jycx, "交易查询", "", 1));
        strings.add(new HomeItem(R.mipmap.home_tjbb, "统计报表", "", 2));
        strings.add(new HomeItem(R.mipmap.home_mdgl, "门店管理", "", 3));
        strings.add(new HomeItem(R.mipmap.home_zdgl, "终端管理", "", 4));
        strings.add(new HomeItem(R.mipmap.home_qyxx, "签约信息", "", 5));
        strings.add(new HomeItem(R.mipmap.home_kqgl, "卡券管理", "", 6));

        // Replaces the linear manager set above; with three columns the seven entries form rows of
        // 3, 3 and 1.
        rlvItem.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rlvItem.setNestedScrollingEnabled(false);
        adapterHomeItem = new AdapterHomeItem(getActivity(), R.layout.item_homeitem, strings);
        rlvItem.setAdapter(adapterHomeItem);

        // Only the first stored login row is used; with none, AppStore.loginData keeps whatever
        // value it had.
        List<LoginData> userDatas = LoginDataDao.getInstance(getActivity()).getUserDatas();
        if (userDatas != null && userDatas.size() > 0){
            LoginData loginData = userDatas.get(0);
            if (loginData != null){
                AppStore.loginData = loginData;
            }
        }

    }

    private void initLisener() {

        tradeQuery();
        storeQuery();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads only today's totals; the store list from storeQuery is not
                // fetched again.
                tradeQuery();
            }
        });

        adapterHomeItem.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!verifyClickTime()) {
                    return;
                }
                // The grid has no header, so position indexes strings directly; the store list is
                // passed along with the action code.
                IntentUtils.HomeItemToActivity(getActivity(), strings.get(position).getAction(), storelist);
            }
        });
        lltitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow points up while the picker is open and back down on either a selection
                // or a cancel.
                ivTitleRight.setImageResource(R.mipmap.white_up_arraow);
                PopWindowUtils.showBottomList(getActivity(), "门店选择", stringList, new PopWindowUtils.CallBack() {
                    @Override
                    public void onSelect(int pos, String str) {
                        ivTitleRight.setImageResource(R.mipmap.white_down_arrow);
                        tv_title.setText(str);
                        // pos indexes storelist because stringList was built from it in the same
                        // order; the id is stored as a string and sent as merchId by tradeQuery.
                        AppStore.storeId = storelist.get(pos).id + "";
                        AppStore.storeName = storelist.get(pos).name;
                        tradeQuery();
                    }

                    @Override
                    public void cancel() {
                        ivTitleRight.setImageResource(R.mipmap.white_down_arrow);
                    }
                });
            }
        });
    }

    @OnClick({R.id.tvChongzhi})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tvChongzhi:
                openActivity(ChongzhiActivity.class);
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Fetches the stores using the shared AppStore headers. On errcode 0 both lists are cleared
     * and rebuilt from bean.datas in one pass, keeping their positions aligned; otherwise they
     * keep their earlier contents.
     */
    private void storeQuery() {
        OkGo.<String>post("https://api.example:9797/wap/storeQuery")
                .tag(this)
                .headers(AppStore.headers)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/wap/storeQuery", response.body());
                        try {
                            StoreQueryBean bean = new Gson().fromJson(response.body(), StoreQueryBean.class);
                            if (bean.errcode == 0) {
                                storelist.clear();
                                stringList.clear();
                                storelist.addAll(bean.datas);
                                for (StoreQueryBean.DatasBean store : bean.datas) {
                                    stringList.add(store.name);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void tradeQuery() {

        // Both bounds use the current day: the same yyyy-MM-dd date with 00:00:00 and 23:59:59
        // appended, so the count covers today only.
        String firstDayOfMonth = TimeUtils.getCurrentTime(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00:00";
        String lastDayOfMonth = TimeUtils.getCurrentTime(System.currentTimeMillis(), "yyyy-MM-dd") + " 23:59:59";
        PostRequest<String> request = OkGo.<String>post("https://server.example:9797/transApi/getTransCount").tag(this);
        request.params("partnerId", AppStore.loginData.id);
        request.params("startTime", firstDayOfMonth);//交易开始时间
        request.params("endTime", lastDayOfMonth);//交易结束时间
        request.params("pageNum", 1);
        request.params("pageSize", 30);
        // Sent empty, with page 1 of size 30.
        request.params("payType", "");
        request.params("retCode", "");
        request.params("merchId", AppStore.storeId);
        // Constructing the DialogCallback shows the progress dialog at once, so every refresh or
        // store change shows it.
        request.execute(new DialogCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(final Response<String> response) {
                Log.e("https://server.example:9797/transApi/getTransCount", response.body());
                try {
                    TansCountBean countBean = new Gson().fromJson(response.body(), TansCountBean.class);
                    // code is compared as the string "0"; a null code throws and is caught below,
                    // leaving the old figures. An empty sumAmount is shown as 0.0.
                    if (countBean.code.equals("0")) {
                        todayNum.setText(countBean.data.count + "");
                        todayAllPrice.setText(TextUtils.isEmpty(countBean.data.sumAmount)?"0.0":countBean.data.sumAmount);
                    } else {
                        showToast(countBean.msg);
                    }
                } catch (Exception e) {
                    Log.e("https://server.example:9797/transApi/getTransCount", "Exception：" + e);
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e("https://server.example:9797/transApi/getTransCount", "error:" + response.getException());
            }

            @Override
            public void onFinish() {
                // super.onFinish dismisses the progress dialog; srl is null after the views are
                // unbound, hence the check.
                super.onFinish();
                if (srl != null) {
                    srl.finishRefresh();
                }
            }
        });
    }


}
