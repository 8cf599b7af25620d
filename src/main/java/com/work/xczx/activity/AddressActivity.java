/*
 * Lists the logged-in partner's saved addresses, with pull-to-refresh and a button that opens the
 * add-address screen. Every load goes through myAddress, which posts the partner id and refills
 * the list that backs the adapter in place. The list is loaded in onResume, so it reloads on first
 * display and again after returning from the add screen. When started with the boolean extra
 * "address" set to true, the screen works as a picker: tapping a row returns that address to the
 * caller and closes the screen.
 */
package com.work.xczx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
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
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterAddress;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.AddressBean;
import com.work.xczx.config.AppStore;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseActivity {


    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    /**
     * This instance backs the adapter, so it is refilled with clear and addAll rather than
     * replaced; a new list object would no longer be seen by the adapter.
     */
    private List<AddressBean.DataBean> strings ;
    private AdapterAddress adapterAddress;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.white));
        tvLeft.setText("我的");
        tvTitle.setText("地址管理");
        tvRight.setText("新增");

    }

    @Override
    protected void initData() {

        // Created here, before the adapter, so the adapter is given this same instance.
        strings=new ArrayList<>();
        rlvItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);
        adapterAddress = new AdapterAddress(this, R.layout.item_address, strings);
        rlvItem.setAdapter(adapterAddress);
        adapterAddress.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only picker mode reacts to taps; in normal mode a tap on a row does nothing
                // here.
                if (getIntent().getBooleanExtra("address",false)){
                    Intent intent = new Intent();
                    // The element is cast to Parcelable for the intent, so AddressBean.DataBean
                    // must implement it or the tap throws ClassCastException; the caller reads the
                    // result under the key "address".
                    intent.putExtra("address", (Parcelable) strings.get(position));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

            }
        });

    }

    @Override
    protected void initListener() {
        // Load-more is disabled because one request returns the whole list.
        srl.setEnableLoadmore(false);//是否启用上拉加载功能
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                myAddress();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first display, so this is both the initial load and the reload
        // after AddAddressActivity returns.
        myAddress();
    }

    @OnClick({R.id.tvLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvRight:
                openActivity(AddAddressActivity.class);
                break;
        }
    }

    private void myAddress() {
        OkGo.<String>post("https://api.example:9797/addressApi/myAddress")
                .tag(this)
                .params("partnerId", AppStore.loginData.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("myAddress", response.body());
                        // The refresh indicator is stopped before parsing, so it ends even when
                        // parsing throws.
                        srl.finishRefresh();
                        try {
                            AddressBean bean = new Gson().fromJson(response.body(), AddressBean.class);
                            // A non-zero code leaves the current list and empty label unchanged.
                            if (bean.getCode()==0){
                                strings.clear();
                                strings.addAll(bean.getData());
                                adapterAddress.notifyDataSetChanged();

                                // The empty label is updated only after a successful load;
                                // example: zero addresses shows it, one or more hides it.
                                if (strings.size()== 0 ){
                                    tvEmpty.setVisibility(View.VISIBLE);
                                }else {
                                    tvEmpty.setVisibility(View.GONE);
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network error also stops the refresh indicator and keeps the
                        // previously shown list.
                        srl.finishRefresh();
                    }
                });
    }

}
