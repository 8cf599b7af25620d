/*
 * A plain Fragment that requests pages of devices of one type from getDeviceByType. It sends a
 * JSON body built from the page number and the "title" argument, plus a token header. Unlike the
 * other list fragments it loads in onResume rather than in onCreateView, so every return to the
 * foreground requests page 1 again. Pull-to-refresh also resets to page 1, while load-more
 * advances the page before requesting. onFinish ends both indicators whichever gesture started the
 * call.
 */
package com.work.xczx.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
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
import com.work.xczx.adapter.AdapterWLGL;
import com.work.xczx.bean.DeviceByTypeNumEntity;
import com.work.xczx.common.LogUtils;
import com.work.xczx.config.AppStore;
import com.work.xczx.requestBean.DeviceByTypeBean;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FragmentWLGL extends Fragment {

    private AdapterWLGL adapterWLGL;
    private int type_position = 0;
    /**
     * Device type taken from the "title" argument and sent in the request body; it stays null when
     * the key is absent.
     */
    private String type;
    /**
     * Page index starting at 1, shared by resume, refresh and load-more. For example, resume sets
     * 1, two load-mores make it 3, and a refresh sets it back to 1.
     */
    private int pageNum = 1;
    Unbinder unbinder;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    /**
     * getInstance returns this reference when it is non-null and a new fragment otherwise.
     */
    public static FragmentWLGL fragmentSHMX;

    public static FragmentWLGL getInstance() {
        if (fragmentSHMX == null) {
            return new FragmentWLGL();
        } else {
            return fragmentSHMX;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wlgl, container, false);

        unbinder = ButterKnife.bind(this, view);
        initData();
        initListerner();
        return view;
    }

    private void initData() {
        // getInt falls back to 0 and getString to null when the keys are missing.
        type_position = getArguments().getInt("type");
        type = getArguments().getString("title");
        rlvItem.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e("wxf", "===onHiddenChanged======" + true);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("wxf", "===onResume======" + true);
        // Resetting the page before loading makes every resume start from the first page.
        pageNum=1;
        getDeviceByType();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e("wxf", "===setUserVisibleHint======" + isVisibleToUser);
    }

    private void initListerner() {

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from the first page.
                pageNum=1;
                getDeviceByType();
            }
        });

        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, so the call asks for the next one, for
                // example 1 becomes 2.
                pageNum++;
                getDeviceByType();
            }
        });


    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /*
     * 按设备类型分页获取设备 POST
     * deviceApi/getDeviceByType
     * */
    private void getDeviceByType() {

        // The request bean takes the current page and type plus two empty-string arguments, and
        // Gson turns it into the JSON body.
        DeviceByTypeBean typeBean = new DeviceByTypeBean(pageNum, type, "", "");
        String list_json = new Gson().toJson(typeBean);
        // FormBody.create is RequestBody's static create, so this sends the JSON string as the raw
        // body with an application/json media type instead of form parameters.
        RequestBody body = FormBody.create(MediaType.parse("application/json"), list_json);

        OkGo.<String>post("https://api.example:9797/deviceApi/getDeviceByType")
                .tag(this)
                .headers("token", AppStore.token)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("wxf", response.body());
                        try {
                            // A parse failure is caught and printed; nothing else reacts to it.
                            DeviceByTypeNumEntity entity = new Gson().fromJson(response.body(), DeviceByTypeNumEntity.class);
                            int code = entity.code;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error. The null check covers callbacks after
                        // onDestroyView, and both indicators are ended because either refresh or
                        // load-more may have started this request.
                        if (srl != null) {
                            srl.finishRefresh();
                            srl.finishLoadmore();
                        }
                    }
                });
    }
}
