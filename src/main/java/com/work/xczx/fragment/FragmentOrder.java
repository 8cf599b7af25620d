/*
 * Shows a list of orders for the logged-in partner, filtered by a status read from the fragment's
 * "type" argument. onCreateView binds the views, then initData builds the RecyclerView and adapter
 * and initListerner fires the first request and makes pull-to-refresh repeat it. Each successful
 * reply replaces the contents of the dataBeans list that the adapter renders and shows or hides
 * the empty-state label. When the adapter reports an order id through its callback, upOrder posts
 * it, and a result code of 0 reloads the list.
 */
package com.work.xczx.fragment;

import android.os.Bundle;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterOrderItem;
import com.work.xczx.base.BaseLazyFragment;
import com.work.xczx.bean.OrderListBean;
import com.work.xczx.config.AppStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FragmentOrder extends BaseLazyFragment {

    private AdapterOrderItem adapterOrderItem;

    /**
     * Row list shared with the adapter. Replies change it in place with clear and addAll rather
     * than reassigning the field, so the reference given to the adapter at construction is the one
     * that gets updated.
     */
    private List<OrderListBean.DataBean> dataBeans = new ArrayList<>();
    private int type_position = 0;
    private int page = 1;
    /**
     * Filter sent with every list request. initData overwrites it from the "type" argument before
     * the first request goes out.
     */
    private int status = 0;

    /**
     * Handle returned by ButterKnife.bind. It must be released in onDestroyView, which nulls the
     * bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Setup runs inside a try, so an exception such as getArguments() returning null is only
        // logged and the inflated view is still returned.
        try {
            // initData must run first: it sets status and creates the adapter that the list
            // callback started by initListerner later notifies.
            initData();
            initListerner();
        }catch (Exception e){
            Log.e("FragmentOrder","Exception:"+e.toString());
        }

        return view;
    }

    private void initData() {

        status = getArguments().getInt("type");
        rlvItem.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);
        // The adapter hands back an order id through SureGetListerner, and the fragment turns it
        // into an upOrder request.
        adapterOrderItem = new AdapterOrderItem(getActivity(), R.layout.item_order_item, dataBeans, new AdapterOrderItem.SureGetListerner() {
            @Override
            public void callBack(String orderId) {
                upOrder(orderId);
            }
        });
        adapterOrderItem.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        rlvItem.setAdapter(adapterOrderItem);
    }


    private void initListerner() {

        // The first load starts as soon as the view is built, not in lazyload.
        orderList();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                orderList();
            }
        });
        // Only pull-to-refresh is enabled, and each load fetches the whole list for the status
        // with no page parameter.
        srl.setEnableLoadmore(false);

    }

    @Override
    protected void lazyload() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings and nulls srl, rlvItem and tvEmpty. The network callbacks check
        // srl for null to tell that this has happened.
        unbinder.unbind();
    }

    /**
     * Posts partnerId and status, tagged with this fragment. Both outcomes end the refresh and
     * load-more indicators.
     */
    private void orderList() {
        OkGo.<String>post("https://api.example:9797/shopApi/orderList")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .params("status", status)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A reply can arrive after onDestroyView has nulled the views, so this
                        // returns before touching them.
                        if (srl == null) return;
                        srl.finishRefresh();
                        srl.finishLoadmore();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("orderList","status:"+status+"/////////"+response.body());
                        // Same guard as in onError. It also skips updating the rows when the view
                        // is gone.
                        if (srl == null) return;
                        srl.finishRefresh();
                        srl.finishLoadmore();
                        try {
                            Gson gson=new Gson();
                            // An unparsable body makes fromJson throw, and an empty one makes it
                            // return null. In both cases the catch below leaves the current rows
                            // unchanged.
                            OrderListBean entity=gson.fromJson(response.body(),OrderListBean.class);
                            // Only code 0 replaces the data. Any other code keeps the previous
                            // rows and leaves the empty label as it was.
                            if (entity.getCode()==0){
                                // Clear followed by addAll replaces the whole contents. For
                                // example, a reload returning 3 orders after 5 were shown leaves
                                // exactly 3 rows.
                                dataBeans.clear();
                                dataBeans.addAll(entity.getData());
                                adapterOrderItem.notifyDataSetChanged();

                                // The empty-state label follows the new size: 0 shows it, and any
                                // other size hides it.
                                if (dataBeans.size()==0){
                                    tvEmpty.setVisibility(View.VISIBLE);
                                }else {
                                    tvEmpty.setVisibility(View.GONE);
                                }
                            }

                        }catch (Exception e){
                            Log.e("Exception", e.toString());
                            e.printStackTrace();
                        }
                    }
                });
    }



    /**
     * Posts the order id reported by the adapter. The server's msg is shown as a toast whatever
     * the code, and code 0 reruns orderList so the list reflects the change.
     */
    private void upOrder(String orderId) {
        OkGo.<String>post("https://api.example:9797/shopApi/upOrder")
                .tag(this)
                .params("orderId", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("upOrder","status:"+response.body());
                        try {
                            JSONObject resultObj=new JSONObject(response.body().toString());
                            // optInt does not throw on a missing key and returns 0, so a reply
                            // without "code" counts as success below.
                            int code=resultObj.optInt("code");
                            String msg=resultObj.optString("msg");
                            showToast(msg);
                            if (code==0){
                                orderList();
                            }
                        }catch (Exception e){
                            Log.e("Exception", e.toString());
                            e.printStackTrace();
                        }

                    }
                });
    }



}
