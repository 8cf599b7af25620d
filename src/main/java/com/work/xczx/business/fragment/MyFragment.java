/*
 * Shows the account screen: a fixed list of menu rows, each carrying an action code, plus the
 * company name and mobile of the current customer. Menu clicks hand the code to
 * IntentUtils.MineItemToActivity along with this fragment, which is called back with a status to
 * log out or check for updates. Customer info comes from the cached AppStore.customerInfo or, if
 * absent, from an API request that needs AppStore.loginData, which initData restores from the
 * local database first. Views are bound in onCreateView and unbound in onDestroyView, so
 * asynchronous results must check them for null.
 */
package com.work.xczx.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.work.xczx.R;
import com.work.xczx.base.BaseLazyFragment;
import com.work.xczx.bean.CustomerInfo;
import com.work.xczx.bean.LoginData;
import com.work.xczx.business.adapter.AdapterMyItem;
import com.work.xczx.business.bean.MyItem;
import com.work.xczx.common.SPUtils;
import com.work.xczx.config.ApiUtils;
import com.work.xczx.config.AppStore;
import com.work.xczx.login.LoginActivity;
import com.work.xczx.sqlite.dao.LoginDataDao;
import com.work.xczx.sqlite.dao.UserInfoDao;
import com.work.xczx.utils.IntentUtils;
import com.work.xczx.utils.PopWindowUtils;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseLazyFragment implements IntentUtils.CallBackListener {
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    Unbinder unbinder;

    private AdapterMyItem adapterMyItem;
    private List<MyItem> strings;
    private IntentUtils.CallBackListener callBackListener;

    public MyFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_my3, container, false);
        unbinder = ButterKnife.bind(this, inflate);

        // Inside the anonymous click listener, this means the listener itself, so the fragment is
        // kept here to be passed on as the callback.
        callBackListener = this;

        initData();
        initListener();

        return inflate;
    }


    private void initData() {
        strings = new ArrayList<>();
        // The fourth argument is the action code handed to IntentUtils on click; codes 1 and 4
        // (the logout and update rows) are the statuses handled in callBack. The order of the adds
        // is the display order, and click positions index this list.
        strings.add(new MyItem(R.drawable.ic_mine_ygjjm, "到账银行卡", "", 3, true));
        strings.add(new MyItem(R.mipmap.iconmy2, "记录清算", "", 2, true));

        strings.add(new MyItem(R.drawable.ic_data_head_left, "推送消息", "", 5, true));

        strings.add(new MyItem(R.drawable.ic_mine_change_pwd, "修改密码", "", 0, true));
        strings.add(new MyItem(R.drawable.ic_mine_wddd, "用户注册及使用App隐私协议", "", 6, true));

        strings.add(new MyItem(R.mipmap.iconmy6, "检查更新", "", 4, true));
        strings.add(new MyItem(R.drawable.ic_mine_add_jsxx, "退出登录", "", 1, true));

        rlvItem.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);
        adapterMyItem = new AdapterMyItem(getActivity(), R.layout.item_myitem, strings);
        rlvItem.setAdapter(adapterMyItem);

        // restore the stored login data
        List<LoginData> userDatas = LoginDataDao.getInstance(getActivity()).getUserDatas();
        // Only the first stored row is used; an empty or null result leaves AppStore.loginData as
        // it was.
        if (userDatas != null && userDatas.size() > 0) {
            LoginData loginData = userDatas.get(0);
            if (loginData != null) AppStore.loginData = loginData;
        }
    }

    private void initListener() {
        adapterMyItem.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // When verifyClickTime returns false the click is dropped.
                if (!verifyClickTime()) return;

                IntentUtils.MineItemToActivity(getActivity(), strings.get(position).getAction(), callBackListener);

            }
        });
    }

    @Override
    protected void lazyload() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppStore.customerInfo != null) {
            initUserInfo(AppStore.customerInfo);
        } else {
            // The second argument is "0" when isAgent is "2" and "1" otherwise.
            ApiUtils.getCustomerInfo(getActivity(), AppStore.loginData.id, AppStore.loginData.isAgent.equals("2") ? "0" : "1", new ApiUtils.CustomerInfoBack() {
                @Override
                public void callBack(CustomerInfo info) {
                    // The response can arrive after onDestroyView, when unbind has set these
                    // fields to null; the update is then skipped.
                    if (tvCompany == null || tvStatus == null) return;
                    initUserInfo(info);
                }
            });
        }
    }

    private void initUserInfo(CustomerInfo customerInfo) {
        tvCompany.setText(customerInfo.customerName);
        tvStatus.setText(customerInfo.mobile);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void callBack(int status) {
        //退出登录回调
        if (status == 1) {
            logout();
        }
        if (status == 4) {
            checkVersion(true);
        }



    }

    private void logout() {
        PopWindowUtils.showCenterDialog(getActivity(), "", "", "", new PopWindowUtils.CallBackt() {
            @Override
            public void onSelect(String type) {
                // Stored login and user rows, the saved phone, password and issh values, and the
                // in-memory AppStore copies are all cleared before LoginActivity is opened.
                LoginDataDao.getInstance(getContext()).clearList();
                UserInfoDao.getInstance(getContext()).clearList();

                SPUtils.saveStringData(getContext(), "phone", "");
                SPUtils.saveStringData(getContext(), "password", "");
                SPUtils.saveStringData(getContext(), "issh", "");
                AppStore.loginData = null;
                AppStore.customerInfo = null;

                showToast("退出成功！");

                openActivity(LoginActivity.class);
            }
        });
    }
}
