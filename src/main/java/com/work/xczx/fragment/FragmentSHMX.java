/*
 * Shows records fetched from the getSubMerch endpoint for the logged-in partner, filtered by a
 * status derived from the tab position argument and by a searchParam text. initData maps the
 * position to a status and builds the adapter. initListerner loads right away and on each
 * pull-to-refresh, reading the current status and searchParam fields each time. Successful replies
 * replace the shared dataBeans contents in place. getSubMerch is public and takes its filters as
 * arguments, so code holding the fragment can rerun the query with other values.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterSHMX;
import com.work.xczx.base.BaseLazyFragment;
import com.work.xczx.bean.SubMerchEntity;
import com.work.xczx.config.AppStore;

import java.util.ArrayList;
import java.util.List;

public class FragmentSHMX extends BaseLazyFragment {

    private AdapterSHMX adapterSHMX;
    private int type_position = 0;
    /**
     * The default of 1 matches the mapping for position 0, so a position outside 0..2 also ends up
     * with status 1.
     */
    private int status = 1;
    private List<SubMerchEntity.DataBean> dataBeans = new ArrayList<>();
    Unbinder unbinder;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    /**
     * Search text sent with every request. It is null until something assigns it, and each refresh
     * reads whatever value it holds at that moment.
     */
    public String searchParam;
    /**
     * getInstance returns this reference when it is non-null; otherwise it constructs a new
     * fragment.
     */
    public static FragmentSHMX fragmentSHMX;

    /**
     * Returns the static reference if set, else a new FragmentSHMX; the new instance is not stored
     * in the field here.
     */
    public static FragmentSHMX getInstance() {
        if (fragmentSHMX == null) {
            return new FragmentSHMX();
        } else {
            return fragmentSHMX;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shmx, container, false);

        unbinder = ButterKnife.bind(this, view);
        initData();
        initListerner();

        return view;
    }

    private void initData() {
        // getInt returns 0 when the key is missing, which maps to status 1 below.
        type_position = getArguments().getInt("type");
        Log.e("FragmentSHMX","type:"+type_position);
        // 标签页位置映射为查询状态
        switch (type_position) {
            case 0:
                status = 1;
                break;
            case 1:
                status = 0;
                break;
            case 2:
                status = 9;
                break;
        }

        rlvItem.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);
        adapterSHMX = new AdapterSHMX(getActivity(), R.layout.item_shmx, dataBeans);
        rlvItem.setAdapter(adapterSHMX);
    }


    private void initListerner() {

        // The first load uses the status just computed. The refresh listener repeats the call with
        // the field values as they are at refresh time.
        getSubMerch(status, searchParam);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getSubMerch(status, searchParam);
            }
        });
        // Pull-to-refresh only; each request returns the whole filtered list.
        srl.setEnableLoadmore(false);

    }

    @Override
    protected void lazyload() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //下级商户记录
    public void getSubMerch(final int status, String searchParam) {
        // The status and searchParam parameters shadow the fields, so a caller can query other
        // values without changing what refresh uses. The log line inside the callback prints these
        // captured arguments.
        OkGo.<String>post("https://api.example:9797/merchApi/getSubMerch")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .params("searchParam", searchParam)
                .params("status", status)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getSubMerch", "status:" + status + "////" + searchParam + "/////" + response.body());
                        try {
                            Gson gson = new Gson();
                            SubMerchEntity entity = gson.fromJson(response.body(), SubMerchEntity.class);
                            // The reply must have code 0 and non-null data; otherwise the previous
                            // rows stay on screen.
                            if (entity.getCode() == 0 && entity.getData() != null) {
                                dataBeans.clear();
                                dataBeans.addAll(entity.getData());
                                adapterSHMX.notifyDataSetChanged();
                            }

                        } catch (Exception e) {
                            Log.e("getSubMerch", "Exception" + e.toString());
                            e.printStackTrace();
                        }
                    }

                    // OkGo calls onFinish after both success and error, so the refresh spinner
                    // stops in either case. The null check covers a reply arriving after
                    // onDestroyView has cleared srl.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (srl != null) {
                            srl.finishRefresh();
                        }
                    }
                });
    }
}
