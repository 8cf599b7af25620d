/*
 * Shows a title bar with a back button and a pull-to-refresh list, and calls the rateInfo endpoint
 * once at start and again on every pull-down. initUI inflates the layout and binds views. initData
 * attaches an adapter built on the strings list to the RecyclerView, so initData needs the views
 * that initUI binds. initListener sends the first request and hooks up the refresh layout. Each
 * reply is only checked for an error code, and code 10002 shows the server message as a toast.
 */
package com.work.xczx.business.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.business.adapter.AdapterSignInformation;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SignInformationActivity extends BaseActivity {
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    /**
     * List given to the adapter when it is created; nothing in this class adds to it.
     */
    private List<String> strings = new ArrayList<>();
    private AdapterSignInformation adapterSignInformation;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_sign_information);
        ButterKnife.bind(this);
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setText("签约信息");

    }

    @Override
    protected void initData() {
        // Turning off nested scrolling stops the RecyclerView from passing nested scroll events to
        // its parent.
        rlvItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);
        adapterSignInformation = new AdapterSignInformation(this, R.layout.item_sign_information, strings);
        rlvItem.setAdapter(adapterSignInformation);
        adapterSignInformation.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // showDetail gets the tapped position, and the full notifyDataSetChanged that
                // follows rebinds every row, so any row whose look depends on that call is
                // redrawn.
                adapterSignInformation.showDetail(position);
                adapterSignInformation.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initListener() {
        // The first request goes out here, before the refresh listener is set, so the first load
        // needs no pull-down gesture.
        rateInfo();
        srl.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more is closed at once and sends no request, so the list has no paging.
                srl.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                rateInfo();
            }
        });
    }

    @OnClick({R.id.tv_left})
    public void onViewClicked(View view) {
        // Clicks that verifyClickTime rejects are dropped before the switch.
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            default:
                break;
        }
    }

    private void rateInfo() {
        // POST with the shared AppStore headers and no parameters; the tag ties the request to
        // this activity so OkGo can cancel requests by it.
        OkGo.<String>post("https://api.example:9797/wap/rateInfo")
                .tag(this)
                .headers(AppStore.headers)
                .execute(new DialogCallback<String>(this, String.class) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/wap/rateInfo", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // optInt gives 0 when errcode is missing, so such a reply falls
                            // through the switch and shows no toast.
                            int errorCode = jsonObject.optInt("errcode");
                            String errorMsg = jsonObject.optString("errmsg");
                            switch (errorCode) {
                                case 10002:
                                    showToast(errorMsg);
                                    break;
                            }
                        } catch (Exception e) {
                            // Unparseable bodies are printed and otherwise ignored.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Stopping the spinner in onFinish, not in onSuccess, means it also stops
                        // after a network error.
                        super.onFinish();
                        srl.finishRefresh();
                    }
                });
    }

}
