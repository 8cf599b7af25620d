/*
 * Loads a history list for the logged-in partner from the updateHistory endpoint once per view
 * creation and shows it through AdapterJL_JS. There is no refresh control, so the list changes
 * only when the view is rebuilt. Tapping a row stores its position in the adapter and redraws all
 * rows. After each successful load the adapter also receives the row count through setAllNum.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterJL_JS;
import com.work.xczx.base.BaseLazyFragment;
import com.work.xczx.bean.JsHistoryBean;
import com.work.xczx.config.AppStore;

import java.util.ArrayList;
import java.util.List;

public class FragmentZCJL extends BaseLazyFragment {

    Unbinder unbinder;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    private AdapterJL_JS adapterJL_js ;
    /**
     * Row list shared with the adapter and refilled in place by each successful load.
     */
    private List<JsHistoryBean.DataBean> dataBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zcjl, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        initListerner();
        return view;
    }

    private void initData() {
        rlvItem.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        adapterJL_js = new AdapterJL_JS(getActivity(),R.layout.item_jilu_js,dataBeans);
        rlvItem.setAdapter(adapterJL_js);

        adapterJL_js.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the tapped index in the adapter. notifyDataSetChanged then rebinds every
                // row, so rows that depend on the stored position redraw, not only the tapped one.
                adapterJL_js.setPosition(position);
                adapterJL_js.notifyDataSetChanged();
            }
        });
    }


    private void initListerner() {
        // The only load. It runs each time onCreateView rebuilds the view.
        s_updateHistory();
    }

    @Override
    protected void lazyload() {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //历史结算记录
    private void s_updateHistory() {
        // Posts only partnerId, tagged with this fragment. A failed request leaves the rows as
        // they were.
        OkGo.<String>post("https://api.example:9797/settlePolicyApi/updateHistory")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("s_updateHistory", response.body().toString());
                        try{
                            Gson gson=new Gson();
                            JsHistoryBean entity=gson.fromJson(response.body(),JsHistoryBean.class);
                            // Only code 0 replaces the rows.
                            if (entity.getCode()==0){
                                dataBeans.clear();
                                dataBeans.addAll(entity.getData());
                                // The count is set before notifying, so the redraw already sees
                                // it. For example, 4 records call setAllNum(4) and then rebind 4
                                // rows.
                                adapterJL_js.setAllNum(dataBeans.size());
                                adapterJL_js.notifyDataSetChanged();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }
}
