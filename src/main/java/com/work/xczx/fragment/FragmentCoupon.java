/*
 * Lists coupons in a pull-to-refresh list. onCreateView restores the coupon type string after
 * recreation, binds views, and sets up the adapter and tap handling before sending the first
 * request. Pull-to-refresh repeats that request, while load-more only stops its own indicator. The
 * request sends the partner id and the integer status read from the "type" argument, and a code 0
 * reply replaces the whole list. In "choose" mode with status 0, tapping a coupon posts it on
 * AppBus and finishes the activity.
 */
package com.work.xczx.fragment;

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
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterCoupon;
import com.work.xczx.base.BaseLazyFragment;
import com.work.xczx.bean.CouponEntity;
import com.work.xczx.config.AppBus;
import com.work.xczx.config.AppStore;

import java.util.ArrayList;
import java.util.List;

/*
 *类描述：优惠券
 */
public class FragmentCoupon extends BaseLazyFragment {

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    Unbinder unbinder;
    private List<CouponEntity.DataBean> strings = new ArrayList();
    private AdapterCoupon adapterCoupon;
    /**
     * A mode string passed through the constructor and kept across recreation under "couponType";
     * it is separate from status.
     */
    private String type;
    /**
     * Integer read from the "type" argument; it is sent as the request's type parameter and gates
     * coupon selection.
     */
    private int status;

    public FragmentCoupon() {
    }

    /**
     * A type set only here would be lost when the fragment is recreated through the no-argument
     * constructor, which is why onSaveInstanceState also stores it.
     */
    public FragmentCoupon(String type) {
        this.type = type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("couponType", type);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        // Saved state is read only when the constructor left type unset, so a value passed in
        // explicitly takes precedence.
        if (type == null && savedInstanceState != null) {
            type = savedInstanceState.getString("couponType");
        }
        unbinder = ButterKnife.bind(this, view);
        // Any exception during setup is only logged, and the view is still returned, possibly
        // without an adapter or listeners.
        try {
            initData();//初始化代码
            initListerner();
        } catch (Exception e) {
            Log.e("FragmentCoupon", "Exception:" + e);
        }

        return view;

    }

    private void initData() {
        status = getArguments().getInt("type");
        rlvItem.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter is given the same list instance as strings, so clearing and refilling
        // strings and then notifying updates the shown rows in place.
        adapterCoupon = new AdapterCoupon(R.layout.item_coupon, strings, type);
        rlvItem.setAdapter(adapterCoupon);
        adapterCoupon.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!TextUtils.isEmpty(type)) {
                    // Taps do nothing unless type is "choose" and status is 0.
                    if (type.equals("choose") && status == 0) {
                        AppBus.getInstance().post(strings.get(position));
                        getActivity().finish();
                    }
                }
            }
        });

    }


    private void initListerner() {

        getCoupon();

        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more fetches nothing and just ends the indicator, since each request
                // returns the whole list.
                srl.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCoupon();
            }
        });

    }

    private void getCoupon() {
        // The dialog is closed in both onSuccess and onError.
        showLoadingDialog();
        OkGo.<String>post("https://api.example:9797/partnerApi/getCoupon").tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .params("type", status)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/partnerApi/getCoupon", response.body());
                        closeLoadingDialog();
                        try {
                            CouponEntity couponEntity = new Gson().fromJson(response.body(), CouponEntity.class);
                            if (couponEntity.code == 0) {
                                strings.clear();
                                strings.addAll(couponEntity.data);
                                adapterCoupon.notifyDataSetChanged();
                                // The empty view is shown only when a successful reply leaves zero
                                // coupons.
                                tvEmpty.setVisibility(strings.size() == 0 ? View.VISIBLE : View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        closeLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish follows both success and error; srl is null-checked because the
                        // view may already be unbound.
                        if (srl != null) {
                            srl.finishRefresh();
                        }
                    }
                });

    }


    @Override
    protected void lazyload() {
    }
}
