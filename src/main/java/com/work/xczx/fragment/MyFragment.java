/*
 * Shows the signed-in user's profile screen: a header with name, grade, verification state and
 * invite code, a menu list, and shortcut buttons. onResume decides what to show from the first
 * saved login record. It either renders the cached AppStore.customerInfo or starts a
 * pull-to-refresh whose handler fetches the info through ApiUtils.getCustomerInfo; SetData then
 * fills the header and the points row. While AppStore.customerInfo is null, menu taps and shortcut
 * clicks both send the user to LoginActivity; otherwise they open the screen for that item. The
 * fragment registers with AppBus when its view is created and unregisters when the view is
 * destroyed.
 */
package com.work.xczx.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;
import com.work.xczx.R;
import com.work.xczx.activity.CouponActivity;
import com.work.xczx.activity.MyBillActivity;
import com.work.xczx.activity.MyShareUrl2Activity;
import com.work.xczx.activity.OrderActivity;
import com.work.xczx.activity.SMRZActivity;
import com.work.xczx.activity.ZhongDuanActivity;
import com.work.xczx.adapter.AdapterMyItem;
import com.work.xczx.base.BaseLazyFragment;
import com.work.xczx.bean.CustomerInfo;
import com.work.xczx.bean.MyItem;
import com.work.xczx.config.ApiUtils;
import com.work.xczx.config.AppBus;
import com.work.xczx.config.AppStore;
import com.work.xczx.login.LoginActivity;
import com.work.xczx.sqlite.dao.LoginDataDao;
import com.work.xczx.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseLazyFragment {

    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    Unbinder unbinder;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tvGrade)
    TextView tvGrade;
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.tvSmrz)
    TextView tvSmrz;
    @BindView(R.id.tvSharecode)
    TextView tvSharecode;
    /**
     * Backs the menu adapter. The click handler indexes it by adapter position and SetData
     * rewrites the title of element 0, so the points row must stay first.
     */
    private List<MyItem> strings;
    private AdapterMyItem adapterMyItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        AppBus.getInstance().register(this);
        initData();
        return view;
    }

    private void initData() {
        strings = new ArrayList<>();

        // Row order here is both the display order and the order used to look up a tap's action;
        // the first row's title is replaced by SetData once data arrives.
        strings.add(new MyItem(0, "我的积分：0", "", 1, false));
        strings.add(new MyItem(0, "我的机具", "", 10, true));
        strings.add(new MyItem(R.mipmap.iconmy1, "个人资料", "", 2, false));
        strings.add(new MyItem(R.mipmap.iconmy2, "实名认证", "", 3, false));
        strings.add(new MyItem(R.mipmap.iconmy3, "地址管理", "", 4, true));


        strings.add(new MyItem(R.mipmap.iconmy5, "结算卡管理", "", 6, false));
        strings.add(new MyItem(R.mipmap.iconmy6, "修改密码", "", 7, false));
        strings.add(new MyItem(R.mipmap.iconmy1, "我的客服", "", 9, false));
        strings.add(new MyItem(R.mipmap.iconmy7, "系统设置", "", 8, false));

        rlvItem.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off for the list, so it does not dispatch nested scroll
        // events to its parent.
        rlvItem.setNestedScrollingEnabled(false);
        adapterMyItem = new AdapterMyItem(getActivity(), R.layout.item_myitem, strings);
        rlvItem.setAdapter(adapterMyItem);
        adapterMyItem.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!verifyClickTime()) return;
                // Without cached customer info the tap opens the login screen instead of the
                // item's target.
                if (AppStore.customerInfo == null) {
                    openActivity(LoginActivity.class);
                    return;
                }
                IntentUtils.actionTo(getActivity(), strings.get(position).getAction());
            }
        });

        // Load-more is disabled; the menu list is built once here and never paged.
        srl.setEnableLoadmore(false);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With no login record the refresh is finished at once, so the spinner stops and
                // no request is made.
                if (AppStore.loginData == null) {
                    srl.finishRefresh();
                    return;
                }
                ApiUtils.getCustomerInfo(getActivity(), AppStore.loginData.id, "1", new ApiUtils.CustomerInfoBack() {
                    @Override
                    public void callBack(CustomerInfo customerInfo) {
                        // finishRefresh runs before either branch, so the spinner stops whether or
                        // not info came back. A null result is treated as signed out and opens
                        // login.
                        srl.finishRefresh();
                        if (customerInfo == null) {
                            openActivity(LoginActivity.class);
                            return;
                        }
                        SetData(customerInfo);
                    }
                });
            }
        });
    }

    /**
     * Otto delivers String events posted on AppBus here; the content is only logged.
     */
    @Subscribe
    public void setTotalData(String content) {
        Log.e("appbus", content);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder from onCreateView nulls the bound views. Unregistering from AppBus pairs
        // with the register call in onCreateView.
        unbinder.unbind();
        AppBus.getInstance().unregister(this);
    }

    @OnClick({R.id.dtvZd, R.id.dtvOrder, R.id.tvShare,R.id.tvSharecode, R.id.dtvKj,R.id.dtvZdOrder,R.id.ll_rz})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) return;
        if (AppStore.customerInfo == null) {
            openActivity(LoginActivity.class);
            return;
        }
        // Each shortcut id opens one screen, except tvSharecode, which instead copies partnerNo to
        // the clipboard and shows a toast.
        switch (view.getId()) {
            case R.id.dtvZd:
                openActivity(MyBillActivity.class);
                break;
            case R.id.dtvZdOrder:
                openActivity(ZhongDuanActivity.class);
                break;
            case R.id.dtvOrder:
                openActivity(OrderActivity.class);
                break;
            case R.id.tvShare:
                openActivity(MyShareUrl2Activity.class);
                break;
            case R.id.tvSharecode:
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", AppStore.customerInfo.partnerNo));
                showToast("邀请码复制成功");
                break;
            case R.id.dtvKj:
                openActivity(CouponActivity.class);
                break;
            case R.id.ll_rz:
                // isRealName is true unless isAuth is exactly "0". For example, isAuth "1" opens
                // the screen with true and "0" opens it with false.
                startActivity(new Intent(getActivity(), SMRZActivity.class).putExtra("isRealName", !AppStore.customerInfo.isAuth.equals("0")));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first stored login record is used; an empty store shows the signed-out
        // placeholder texts instead.
        if (LoginDataDao.getInstance(getActivity()).getUserDatas().size() != 0) {
            AppStore.loginData = LoginDataDao.getInstance(getActivity()).getUserDatas().get(0);
            if (AppStore.loginData != null) {
                // If customer info is not cached yet, autoRefresh triggers the refresh listener
                // from initData, which fetches the info and calls SetData; otherwise the cached
                // copy is rendered directly.
                if (AppStore.customerInfo == null)
                    srl.autoRefresh();
                else
                    SetData(AppStore.customerInfo);
            } else {
                openActivity(LoginActivity.class);
            }
        } else {
            tvUsername.setText("立即登录");
            tvGrade.setText("");
            tvSmrz.setText("未认证");
            tvSharecode.setText("邀请码");
        }
    }

    private void SetData(CustomerInfo customerInfo) {
        // An empty customerName falls back to a fixed default name.
        tvUsername.setText(TextUtils.isEmpty(customerInfo.customerName) ? "小财在线" : customerInfo.customerName);
        tvGrade.setText(customerInfo.gradeName);
        tvSharecode.setText("邀请码:" + customerInfo.partnerNo);

        // An empty integral shows 0, otherwise the raw string. For example, integral "120" makes
        // the first row's title end in 120; notifyDataSetChanged then redraws the row.
        strings.get(0).setTitle("我的积分：" + (TextUtils.isEmpty(customerInfo.integral) ? 0 : customerInfo.integral));
        adapterMyItem.notifyDataSetChanged();
        // The verification label is chosen from AppStore.customerInfo.isAuth: "0" gives the prompt
        // text and any other value gives the verified text.
        if (AppStore.customerInfo.isAuth.equals("0")) {
            tvSmrz.setText("点击认证");
        } else {
            tvSmrz.setText("已认证");
        }
    }

    /**
     * Left empty; all loading for this fragment happens in onResume and the refresh listener.
     */
    @Override
    protected void lazyload() {

    }
}
