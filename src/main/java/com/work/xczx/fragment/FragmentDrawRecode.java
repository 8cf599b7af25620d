/*
 * Shows a paged list of withdrawal records. The "type" argument is mapped once to a status string
 * that is sent with every request. Refresh resets to page 1 and replaces the list, while load-more
 * requests the next page of 15 and appends it. A failed load-more moves the page counter back, so
 * the next attempt asks for the same page again.
 */
package com.work.xczx.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterDrawRecode;
import com.work.xczx.base.BaseLazyFragment;
import com.work.xczx.bean.DrawRecode;
import com.work.xczx.config.AppStore;

import java.util.ArrayList;
import java.util.List;

/*
 *类描述：提现记录
 */
public class FragmentDrawRecode extends BaseLazyFragment {

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    Unbinder unbinder;
    private List<DrawRecode.DataBean> strings = new ArrayList();
    private AdapterDrawRecode adapterDrawRecode;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    /**
     * pageNum is the last page requested, starting at 1, and pageSize is sent unchanged with every
     * request.
     */
    private int pageSize = 15;
    private int pageNum = 1;
    private int type_position;
    private String status;

    @Override
    protected void lazyload() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_draw_recode, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();//初始化代码
        initListerner();
        return view;

    }


    private void initData() {
        type_position = getArguments().getInt("type");
        // Type 1 maps to "1", type 2 to "0", type 3 to "2", and any other value, such as 0 or 4,
        // to an empty status.
        switch (type_position) {
            case 1: status = "1";break;
            case 2: status = "0";break;
            case 3: status = "2";break;
            default: status = "";break;
        }
        rlvItem.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapterDrawRecode = new AdapterDrawRecode(getActivity(), R.layout.item_draw_recode, strings);
        rlvItem.setAdapter(adapterDrawRecode);
    }


    private void initListerner() {

        // The first load is a refresh, so it starts at page 1.
        withdrawRecord(0);

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                withdrawRecord(0);


            }
        });
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                withdrawRecord(1);
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having set unbinder, since there is no null check here.
        unbinder.unbind();
    }


    private void withdrawRecord(final int loadmore) {

        //loadmore = 0:刷新 ，loadmore = 1加载更多
        if (loadmore == 0) {
            pageNum = 1;
        } else {
            ++pageNum;
        }

        OkGo.<String>post("https://api.example:9797/customerApi/withdrawRecord").tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("status", status)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both indicators are stopped whichever action started the request.
                        srl.finishRefresh();//停止刷新
                        srl.finishLoadmore();
                        Log.e("withdrawRecord", status + ":" + response.body());
                        try {
                            DrawRecode drawRecode = new Gson().fromJson(response.body(), DrawRecode.class);
                            if (drawRecode.getCode() == 0) {
                                // Refresh clears first so only page 1 remains, while load-more
                                // appends to the rows already shown.
                                if (loadmore == 0) {
                                    strings.clear();
                                }
                                strings.addAll(drawRecode.getData());
                                adapterDrawRecode.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        srl.finishRefresh();//停止刷新
                        srl.finishLoadmore();
                        // For example, a failed request for page 3 sets pageNum back to 2, so the
                        // next load-more asks for page 3 again.
                        if (loadmore == 1) {
                            --pageNum;
                        }
                        Log.e("withdrawRecord", "error:" + response.message());
                    }
                });

    }


}
