/*
 * Lets the user find a bank branch and return it to the calling activity. Bank, province and city
 * are chosen from bottom popups, each filled from a server list, and the chosen codes are stored
 * in bCode, pCode and cCode. queryBankBranch posts those codes with the typed keywords and refills
 * the list behind the adapter. Tapping a row finishes the screen with RESULT_OK and the branch
 * name and code. Picking a province clears the city, so the city must be chosen again before a
 * branch search passes checkParam.
 */
package com.work.xczx.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterBankKhname;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.AreaEntity;
import com.work.xczx.bean.BankKhNameEntity;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.utils.PopWindowUtils;

import java.util.ArrayList;
import java.util.List;

public class BankKhnameActivity extends BaseActivity {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.tvBank)
    TextView tvBank;
    @BindView(R.id.tvSheng)
    TextView tvSheng;
    @BindView(R.id.tvShi)
    TextView tvShi;
    private AdapterBankKhname adapterBankKhname;
    /**
     * Branch results shown by the adapter; queryBankBranch refills this same instance in place,
     * and the item click handler reads it by position.
     */
    private List<BankKhNameEntity.DataBean> strings = new ArrayList<>();

    /**
     * Display names for the popups; each list is rebuilt on every fetch in the same order as the
     * response data, so a popup position maps directly to that entry's code.
     */
    private List<String> shengs = new ArrayList<>();
    private List<String> shis = new ArrayList<>();
    private List<String> banks = new ArrayList<>();
    /**
     * The search text starts from the keywords extra and is read again from etName before each
     * search.
     */
    private String keywords;
    /**
     * The codes chosen for bank, province and city are stored as strings and stay null until
     * picked.
     */
    private String bCode;
    private String pCode;
    private String cCode;
    private String province;
    private String city;
    private String bankName;
    private String bankBranchName;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_bank_khname);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("商户进件");
        tvTitle.setText("开户行查询");
    }

    @Override
    protected void initData() {

        // The extra may be absent; the field is then null and the box starts empty.
        keywords = getIntent().getStringExtra("keywords");
        etName.setText(TextUtils.isEmpty(keywords) ? "" : keywords);
        rlvItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rlvItem.setNestedScrollingEnabled(false);
        adapterBankKhname = new AdapterBankKhname(this, R.layout.item_text4_4, strings);
        rlvItem.setAdapter(adapterBankKhname);
    }

    @Override
    protected void initListener() {
        // Opens the bank lookup as soon as listeners are set, searching with the incoming
        // keywords, which may be null.
        queryBank(keywords);
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false leaves the
                // editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = etName.getText().toString();
                    if (checkParam()) {
                        queryBankBranch();
                    }
                }
                return false;
            }
        });

        adapterBankKhname.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the chosen branch's name and code back to the caller as the activity
                // result.
                Intent intent = new Intent();
                intent.putExtra("name", strings.get(position).getName());
                intent.putExtra("code", strings.get(position).getCode());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @OnClick({R.id.tvLeft, R.id.imgSearch, R.id.llSelectBank, R.id.llSelectSheng, R.id.llSelectShi})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.imgSearch:
                if (checkParam()) {
                    queryBankBranch();
                }
                break;
            case R.id.llSelectBank:
                // The bank row queries banks again with whatever is typed now and then shows the
                // picker.
                keywords = getEditValue(etName);
                queryBank(keywords);
                break;
            case R.id.llSelectSheng:
                getSheng();
                break;
            case R.id.llSelectShi:
                // The city list is requested by province code, so a city cannot be picked before a
                // province.
                if (TextUtils.isEmpty(pCode)) {
                    showToast("请先选择省");
                    return;
                }
                getShi(pCode);
                break;

        }
    }

    /**
     * Checks keywords, then province, then city, and shows a toast for the first one that is
     * missing. bCode is not checked.
     */
    private boolean checkParam() {
        keywords = getEditValue(etName);
        if (TextUtils.isEmpty(keywords)) {
            showToast("请输入关键词搜索");
            return false;
        }
        if (TextUtils.isEmpty(pCode)) {
            showToast("请选择省");
            return false;
        }
        if (TextUtils.isEmpty(cCode)) {
            showToast("请选择市");
            return false;
        }

        return true;
    }

    private void queryBankBranch() {
        OkGo.<String>post("https://api.example:9797/areaApi/queryBankBranch")
                .tag(this)
                .params("bCode", bCode)
                .params("cCode", cCode)
                .params("pCode", pCode)
                .params("searchParam", keywords)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("queryBankBranch", response.body());
                        try {
                            BankKhNameEntity bankKhNameEntity = new Gson().fromJson(response.body(), BankKhNameEntity.class);
                            // A nonzero code leaves the previous results on screen.
                            if (bankKhNameEntity.getCode() == 0) {
                                strings.clear();
                                strings.addAll(bankKhNameEntity.getData());
                                adapterBankKhname.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    private void queryBank(String keywords) {
        OkGo.<String>post("https://api.example:9797/areaApi/queryBank")
                .tag(this)
                .params("searchParam", keywords)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("queryBank", response.body());
                        try {
                            final BankKhNameEntity bankKhNameEntity = new Gson().fromJson(response.body(), BankKhNameEntity.class);
                            // banks is cleared before the code check, so a failed or empty
                            // response shows the failure toast instead of stale names.
                            banks.clear();
                            if (bankKhNameEntity.getCode() == 0) {
                                for (int i = 0; i < bankKhNameEntity.getData().size(); i++) {
                                    banks.add(bankKhNameEntity.getData().get(i).getName());
                                }
                            }
                            if (banks.size() == 0) {
                                BankKhnameActivity.this.showToast("获取银行失败");
                            } else {
                                PopWindowUtils.showBootomSelect2(BankKhnameActivity.this, "请选择", banks, new PopWindowUtils.CallBacka() {
                                    @Override
                                    public void onSelect(int pos, String text) {
                                        // pos indexes the response data directly because banks was
                                        // filled in the same order. The branch search then runs at
                                        // once without checkParam's checks.
                                        bCode = bankKhNameEntity.getData().get(pos).getCode() + "";
                                        tvBank.setText(text);
                                        queryBankBranch();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void getSheng() {
        OkGo.<String>post("https://api.example:9797/areaApi/queryProvince")
                .tag(this)
                .params("areaCode", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("queryProvince", response.body().toString());
                        try {
                            final AreaEntity areaEntity = new Gson().fromJson(response.body(), AreaEntity.class);
                            shengs.clear();
                            if (areaEntity.getCode() == 0) {
                                for (int i = 0; i < areaEntity.getData().size(); i++) {
                                    shengs.add(areaEntity.getData().get(i).getAreaName());
                                }
                            }
                            // An empty list, whether from a nonzero code or from no data, shows
                            // the failure toast instead of a popup.
                            if (shengs.size() == 0) {
                                showToast("获取省失败");
                            } else {
                                PopWindowUtils.showBootomSelect2(BankKhnameActivity.this, "请选择", shengs, new PopWindowUtils.CallBacka() {
                                    @Override
                                    public void onSelect(int pos, String text) {
                                        // A new province makes the city invalid, so cCode is
                                        // nulled and its label cleared; checkParam will then ask
                                        // for a city again.
                                        pCode = areaEntity.getData().get(pos).getAreaCode() + "";
                                        tvSheng.setText(text);
                                        cCode = null;
                                        tvShi.setText("");
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("queryProvince", "Exception:" + e.toString());
                        }
                    }
                });
    }

    /**
     * 获取市
     */
    private void getShi(String areaCode) {
        OkGo.<String>post("https://api.example:9797/areaApi/queryCity")
                .tag(this)
                .params("areaCode", areaCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("queryCity", response.body().toString());
                        try {
                            final AreaEntity areaEntity = new Gson().fromJson(response.body(), AreaEntity.class);
                            shis.clear();
                            if (areaEntity.getCode() == 0) {
                                if (areaEntity.getData().size() != 0) {
                                    for (int i = 0; i < areaEntity.getData().size(); i++) {
                                        shis.add(areaEntity.getData().get(i).getAreaName());
                                    }
                                }
                            }
                            // The picker only opens when at least one city name came back.
                            if (shis.size() == 0) {
                                showToast("获取市失败");
                            } else {
                                PopWindowUtils.showBootomSelect2(BankKhnameActivity.this, "请选择", shis, new PopWindowUtils.CallBacka() {
                                    @Override
                                    public void onSelect(int pos, String text) {
                                        // Choosing a city starts a branch search at once with the
                                        // current bank, province, city and keywords, without
                                        // checkParam's checks.
                                        cCode = areaEntity.getData().get(pos).getAreaCode() + "";
                                        tvShi.setText(text);
                                        queryBankBranch();
                                    }
                                });
                            }

                        } catch (Exception e) {
                            // Parse errors are printed and logged, and no toast or popup is shown.
                            e.printStackTrace();
                            Log.e("queryCity", "Exception:" + e.toString());
                        }
                    }
                });
    }
}
