/*
 * Manages the partner's settlement cards. It shows them in a sliding RecyclerView, reloads them on
 * pull-to-refresh and on restart, opens AddJskActivity to add one, and deletes one after a
 * confirmation dialog. myBank posts the partner id and, on a code 0 reply, refills the strings
 * list the adapter was built on. deleteBank posts a card id and, on success, removes the matching
 * entry from that list and closes the open slide menu. Both requests run asynchronously and update
 * the shared list and adapter from their callbacks.
 */
package com.work.xczx.activity;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.xczx.R;
import com.work.xczx.adapter.SlideAdapterJSK;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.BankList;
import com.work.xczx.bean.BankTest;
import com.work.xczx.common.T;
import com.work.xczx.config.AppStore;
import com.work.xczx.widget.SlideRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyJskActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.srlvItem)
    SlideRecyclerView srlvItem;
    /**
     * Created in initData and handed to SlideAdapterJSK. Both network callbacks change it in place
     * and then notify the adapter.
     */
    private List<BankList.DataBean> strings;
    private SlideAdapterJSK adapterZCModel;
    /**
     * Passed to the adapter as its second list; nothing in this activity adds to it.
     */
    private List<BankTest.ResultBean> banks = new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_jsk);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("我的");
        tvTitle.setText("我的结算卡");
    }

    @Override
    protected void initListener() {
        // The request returns asynchronously, and its callback relies on strings and
        // adapterZCModel, which initData creates.
        myBank();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                myBank();
            }
        });
        // Only pull-to-refresh is enabled, and each refresh replaces the whole list.
        srl.setEnableLoadmore(false);
    }

    @Override
    protected void initData() {
        strings = new ArrayList<>();
        srlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterZCModel = new SlideAdapterJSK(this, R.layout.item_slide_myjsk, strings,banks);
        srlvItem.setAdapter(adapterZCModel);
        adapterZCModel.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        adapterZCModel.setOnDeleteClickListener(new SlideAdapterJSK.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position) {
                int i = position;
                // The card id is read now, while position still indexes the row that was swiped.
                // It is then captured for the dialog callback.
                String bankId = "" + strings.get(i).id;
                showTipDialog2("温馨提示", Html.fromHtml("确定删除该结算卡？"), new onClickListener() {
                    @Override
                    public void onClickSure() {
                        //删除接口
                        deleteBank(i, bankId);
                    }
                }, "确定");
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back from being stopped, for example after
        // AddJskActivity closes, so a newly added card appears.
        myBank();
    }

    @OnClick({R.id.tvLeft, R.id.addJsk})
    public void onViewClicked(View view) {
        if (verifyClickTime()) {
            switch (view.getId()) {
                case R.id.tvLeft:
                    finish();
                    break;
                case R.id.addJsk:
                    openActivity(AddJskActivity.class);
                    break;
            }
        }
    }


    /**
     * 获取结算卡列表
     */
    private void myBank() {
        PostRequest<String> myBank = OkGo.<String>post("https://api.example:9797/bankApi/myBank").tag(this);
        myBank.params("partnerId", AppStore.loginData.getId());
        myBank.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("myBank", response.body().toString());
                try {
                    Gson gson = new Gson();
                    BankList bankList = gson.fromJson(response.body(), BankList.class);
                    // Any code other than 0 leaves the current list as it is.
                    if (bankList.getCode() == 0) {
                        strings.clear();
                        strings.addAll(bankList.getData());
                        adapterZCModel.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    T.showShort(MyJskActivity.this, "结算卡列表加载失败");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows both success and error, so the refresh indicator stops even
                // when the request fails.
                srl.finishRefresh();
            }
        });

    }


    /**
     * 删除某一个结算卡
     * @param position
     * @param id
     */
    private void deleteBank(int position, String id) {
        PostRequest<String> deleteBank = OkGo.<String>post("https://api.example:9797/bankApi/deleteBank").tag(this);
        deleteBank.params("bankId", id);
        deleteBank.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("deleteBank", response.body().toString());
                try {
                    JSONObject object = new JSONObject(response.body().toString());

                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    String data = object.optString("data");
                    // The server's msg is shown whatever the code, so both success and refusal
                    // messages reach the user.
                    T.showShort(MyJskActivity.this, msg);
                    if (code == 0) {
                        // The entry is found by comparing ids rather than by position, so it still
                        // matches if the list was refreshed while the dialog was open. If nothing
                        // matches, nothing is removed.
                        for (int j = 0; j < strings.size(); j++) {
                            if (id.equals("" + strings.get(j).id)) {
                                strings.remove(j);
                                break;
                            }
                        }
                        adapterZCModel.notifyDataSetChanged();
                        // Closing the slide menu after the redraw leaves no row swiped open over
                        // the shifted items.
                        srlvItem.closeMenu();
                    }

                } catch (Exception e) {
                    // Malformed JSON is only logged; the list stays unchanged and no message is
                    // shown.
                    e.printStackTrace();
                }
            }
        });


    }

}
