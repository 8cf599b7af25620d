/*
 * Lists the partner's devices, fetched from the server, in a vertical RecyclerView where tapping a
 * row toggles an expanded state. initData creates the list and the adapter once. Every onResume
 * posts a request whose success callback refills that same list, resets the expanded index and
 * redraws. The item click listener and the response handler share the pos field, which starts at
 * -1 and holds the index the adapter returned for the open row.
 */
package com.work.xczx.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterMyJJ;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.DeviceBean;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;

import java.util.ArrayList;
import java.util.List;

public class MyJJBActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    private AdapterMyJJ adapterMyJJ;
    /**
     * Handed to AdapterMyJJ, which reads this same instance. It is refilled in place rather than
     * reassigned, so the adapter keeps seeing current data.
     */
    private List<DeviceBean.DataBean> strings;
    /**
     * -1 until a row has been opened. After that it holds the value last returned by setViewShow
     * or setViewHidden.
     */
    private int pos = -1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_myjj);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("首页");
        tvTitle.setText("机具激活");

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        strings = new ArrayList<>();
        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterMyJJ = new AdapterMyJJ(this, R.layout.item_my_jj, strings);
        rlvItem.setAdapter(adapterMyJJ);
        adapterMyJJ.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setViewShow(position) is evaluated for this comparison and called again in the
                // else branch, and pos takes its return value. notifyDataSetChanged then redraws
                // every row, so both the previous row and the new row update.
                if (pos == adapterMyJJ.setViewShow(position)) {//如果已打开某一项
                    pos = adapterMyJJ.setViewHidden(-1);//关掉它
                    adapterMyJJ.notifyDataSetChanged();
                } else {//如果现在打开某一项
                    pos = adapterMyJJ.setViewShow(position);
                    adapterMyJJ.notifyDataSetChanged();
                }
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here fetches the list again each time the screen returns to the foreground.
        getMyDevice();
    }

    @OnClick({R.id.tvLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        if (verifyClickTime()) {
            switch (view.getId()) {
                case R.id.tvLeft:
                    finish();
                    break;
                case R.id.tvRight:

                    break;
            }
        }
    }


    /**
     *获取机具显示列表
     * */
    private void getMyDevice() {
        PostRequest<String> getMyDevice = OkGo.<String>post("https://api.example:9797/deviceApi/getMyDevice").tag(this);
        // AppStore.loginData must already hold the logged-in partner, or this line throws before
        // the request is sent.
        getMyDevice.params("partnerId", AppStore.loginData.getId());
        getMyDevice.execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("getMyDevice", response.body());
                try {
                    Gson gson = new Gson();
                    DeviceBean deviceBean = gson.fromJson(response.body(), DeviceBean.class);
                    // A code other than 0 leaves the old list on screen with no message; only
                    // exceptions show a toast.
                    if (deviceBean.getCode() == 0) {
                        strings.clear();
                        strings.addAll(deviceBean.getData());
                        // The expanded index is reset after the data is replaced, so an old index
                        // cannot mark a different device as open.
                        pos = adapterMyJJ.setViewHidden(-1);
                        adapterMyJJ.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(MyJJBActivity.this, "获取机具列表失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


}
