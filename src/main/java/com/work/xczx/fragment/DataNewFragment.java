/*
 * Shows a tabbed data screen whose tabs come from a server list of device types. onCreateView
 * binds the views, registers with AppBus and starts the device-type request. Its success callback
 * fills titles and typeIds, builds one FragmentNewDataItem page per type and links the TabLayout
 * to the ViewPager. onResume fills the name, grade and verification labels from
 * AppStore.customerInfo when it is set. The two header buttons either send a logged-out user to
 * login or restyle the header and open ZTHBActivity. onDestroyView reverses the AppBus
 * registration and the view binding.
 */
package com.work.xczx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.work.xczx.R;
import com.work.xczx.activity.ZTHBActivity;
import com.work.xczx.adapter.FragmentInfoAdapter;
import com.work.xczx.base.BaseLazyFragment;
import com.work.xczx.bean.DeviceTypeBean;
import com.work.xczx.config.AppBus;
import com.work.xczx.config.AppStore;
import com.work.xczx.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class DataNewFragment extends BaseLazyFragment {

    @BindView(R.id.tvData)
    TextView tvData;
    @BindView(R.id.tvPartner)
    TextView tvPartner;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    Unbinder unbinder;
    /**
     * Tab titles and type ids are filled by index from the same response, so titles[i] and
     * typeIds[i] describe one device type; both stay null until the first successful response, and
     * setupViewPager reads them.
     */
    private String[] titles;
    private Integer[] typeIds;
    /**
     * Holds the device types from the latest successful response; it is cleared before each refill
     * so a repeated request does not duplicate entries.
     */
    private List<DeviceTypeBean.DataBean> dataBeans = new ArrayList();
    @BindView(R.id.tvGrade)
    TextView tvGrade;
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.tvSmrz)
    TextView tvSmrz;

    @Override
    protected void lazyload() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_data, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration is tied to the view: it happens here and is undone in onDestroyView.
        AppBus.getInstance().register(this);
        // The request is asynchronous, so the tabs appear only after its success callback calls
        // initData.
        getDeviceType();
        return view;

    }

    private void initData() {

        // This runs only from the request's success path, because setupViewPager needs titles and
        // typeIds to be filled.
        setupViewPager();
        tab.setupWithViewPager(vp);
        tab.setSelectedTabIndicatorColor(getResources().getColor(R.color.main_color));
        tab.setSelectedTabIndicatorHeight(6);

    }

    private void setupViewPager() {
        FragmentInfoAdapter adapter = new FragmentInfoAdapter(getChildFragmentManager());
        for (int i = 0; i < titles.length; i++) {
            // Each page gets a new FragmentNewDataItem; with three returned types, i runs 0 to 2
            // and page i receives titles[i] and typeIds[i].
            adapter.addFragment(new FragmentNewDataItem(), this.titles[i],typeIds[i]);
        }
        adapter.setTabWidth(tab, 30);
        vp.setAdapter(adapter);
    }

    @OnClick({R.id.tvData, R.id.tvPartner})
    public void onViewClicked(View view) {
        // Returns early when verifyClickTime() returns false, so that tap neither logs in nor
        // navigates.
        if (!verifyClickTime()) {
            return;
        }
        // With no customer info, a tap on either button opens login instead.
        if (AppStore.customerInfo==null){
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }else {
            switch (view.getId()) {
                // This branch only restyles the header: tvData gets white text and the pressed
                // background, tvPartner gets black text and the normal background; nothing is
                // started.
                case R.id.tvData:
                    tvData.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvPartner.setTextColor(getActivity().getResources().getColor(R.color.black));
                    tvData.setBackgroundResource(R.drawable.background_shadow_home_press);
                    tvPartner.setBackgroundResource(R.drawable.background_shadow_home);
                    break;
                case R.id.tvPartner:
                    // Opens ZTHBActivity with the extra "title" set to the word for "partner".
                    startActivity(new Intent(getActivity(), ZTHBActivity.class).putExtra("title", "合伙人"));
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // unbinder is null-checked because it is only assigned in onCreateView.
        AppBus.getInstance().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    //生命周期
    @Override
    public void onResume() {
        super.onResume();
        // When nobody is logged in, the labels keep their previous text. An empty customerName
        // falls back to a fixed default name. An isAuth of "0" shows the prompt to verify, and any
        // other value shows the verified text.
        if (AppStore.customerInfo!=null){
            tvUsername.setText(TextUtils.isEmpty(AppStore.customerInfo.customerName)?"小财在线":AppStore.customerInfo.customerName);
            tvGrade.setText(AppStore.customerInfo.gradeName);
            if (AppStore.customerInfo.isAuth.equals("0")){
                tvSmrz.setText("点击认证");
            }else{
                tvSmrz.setText("已认证");
            }
        }
    }

    private void getDeviceType() {
        // Posts with the stored token in the "token" header and tags the request with this
        // fragment.
        OkGo.<String>post("https://api.example:9797/deviceApi/getDeviceType").tag(this)
                .headers("token", AppStore.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getDeviceType", response.body());
                        try {
                            DeviceTypeBean deviceTypeBean = new Gson().fromJson(response.body(), DeviceTypeBean.class);
                            // Only code 0 counts as success; any other code leaves the existing
                            // list and tabs untouched.
                            if (deviceTypeBean.code == 0) {
                                dataBeans.clear();
                                dataBeans.addAll(deviceTypeBean.data);

                                // Both arrays are sized to the list, so two returned types give
                                // titles and typeIds of length 2.
                                titles = new String[dataBeans.size()];
                                typeIds = new Integer[dataBeans.size()];
                                for (int i = 0; i < dataBeans.size(); i++) {
                                    titles[i] = deviceTypeBean.data.get(i).deviceType;
                                    typeIds[i] = deviceTypeBean.data.get(i).typeId;
                                }
                                Log.e("getDeviceType", "标题:" + titles.toString());
                                initData();
                            }
                        } catch (Exception e) {
                            // A parse failure or a failure while building the tabs is only printed
                            // and logged, and no tabs are built.
                            e.printStackTrace();
                            Log.e("getDeviceType", "Exception:" + e);
                        }
                    }

                });

    }

}
