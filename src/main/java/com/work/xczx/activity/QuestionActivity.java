/*
 * Shows a single, unpaged list of question entries fetched from the getNewMessage endpoint with
 * typeId 2. initData binds the adapter to the shared list strings and opens
 * InformationDetailActivity for a tapped row. initListener fetches the list once and fetches it
 * again on each pull-to-refresh. Each successful fetch replaces the whole list and shows or hides
 * tvEmpty. Load-more only stops its spinner, since no further pages are ever requested.
 */
package com.work.xczx.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterInformation;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.InformationBean;
import com.work.xczx.business.callback.DialogCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * Read by the adapter and by the row click handler, and changed only in place by
     * getNewMessage.
     */
    private List<InformationBean.DataBean> strings = new ArrayList<>();
    private AdapterInformation adapterInformation;


    @Override
    protected void initUI() {
        setContentView(R.layout.question_activity);
        ButterKnife.bind(this);

        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("首页");
        tvTitle.setText("常见问题");

    }

    @Override
    protected void initData() {
        rlvItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapterInformation = new AdapterInformation(R.layout.item_information, strings,true);
        rlvItem.setAdapter(adapterInformation);
        adapterInformation.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's bean goes out as a Serializable extra, so the cast needs
                // InformationBean.DataBean to implement Serializable.
                startActivity(new Intent(QuestionActivity.this,InformationDetailActivity.class)
                        .putExtra("item",(Serializable)strings.get(position)));
            }
        });

    }

    @Override
    protected void initListener() {
        getNewMessage();
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // No paging exists here, so load-more ends its animation at once without a
                // request.
                srl.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh refetches the full list, which the success handler then puts in place
                // of the old one.
                getNewMessage();
            }
        });



    }


    @OnClick({R.id.tvLeft})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }
        int i = view.getId();
        if (i == R.id.tvLeft) {
            finish();
        }
    }

    private void getNewMessage() {
        OkGo.<String>post("https://api.example:9797/areaApi/getNewMessage").tag(this)

                .params("typeId", 2)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/areaApi/getNewMessage", response.body());
                        try {
                            InformationBean areaData = new Gson().fromJson(response.body(), InformationBean.class);
                            // Non-zero codes change nothing; bad JSON throws inside fromJson and
                            // is caught before the list is touched.
                            if (areaData.code == 0) {
                                strings.clear();
                                // An empty result, e.g. zero entries, leaves the list cleared and
                                // shows tvEmpty; one or more entries fill the list and hide it.
                                if (areaData.data.size() != 0) {
                                    strings.addAll(areaData.data);
                                    tvEmpty.setVisibility(View.GONE);
                                } else {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                }

                                adapterInformation.notifyDataSetChanged();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();

                        }

                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The error body is only logged; the list and the empty view keep their
                        // previous state.
                        Log.e("https://api.example:9797/areaApi/getNewMessage", "onError:" + response.body());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish follows both success and error, so the refresh spinner stops
                        // either way.
                        srl.finishRefresh();
                    }
                });
    }

}
