/*
 * Creates or edits a shipping address. initData prepares the province-city-district picker and,
 * when the intent carries an AddressBean.DataBean under "address", fills the form from it. The
 * click handler toggles the default flag, opens the picker, or validates the form and posts it to
 * the update or add endpoint, depending on whether that bean exists. The picker callback and the
 * form share the provincename, cityname, area and isDefault fields, which become the request
 * parameters. A response with code 0 closes the screen.
 */
package com.work.xczx.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.AddressBean;
import com.work.xczx.common.T;
import com.work.xczx.config.AppStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：新增地址
 */
public class AddAddressActivity extends BaseActivity {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.ivDefault)
    ImageView ivDefault;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private CityPickerView cityPicker;
    /**
     * Province, city and area are written only by the incoming bean or the picker callback and are
     * never typed in. Name, mobile and address are reread from the inputs on submit.
     */
    private String provincename, cityname, address, area, name, mobile;
    /**
     * Non-null means edit mode: submit calls updateAddress with this bean's addressId instead of
     * addAddress.
     */
    private AddressBean.DataBean dataBean;
    private String isDefault = "1";//是否默认,1默认0不是

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("地址管理");
        tvTitle.setText("新增地址");
    }

    @Override
    protected void initData() {
        initCityPicker();

        Intent intent = getIntent();
        // getParcelableExtra gives null when no "address" extra was sent, which leaves the form
        // empty and isDefault at "1".
        dataBean = intent.getParcelableExtra("address");
        if (dataBean != null) {
            name = dataBean.getName();
            etName.setText(name);

            mobile = dataBean.getMobile();
            etPhone.setText(mobile);

            provincename = dataBean.getProvince();
            cityname = dataBean.getCity();
            area = dataBean.getArea();
            tvAddress.setText(dataBean.getProvince() + " " + dataBean.getCity() + " " + dataBean.getArea());

            address = dataBean.getAddress();
            etAddress.setText(address);
            // Any flag other than "1", such as "0", shows the unselected icon and is stored as
            // "0".
            if (dataBean.getIsDefault().equals("1")) {
                ivDefault.setImageResource(R.mipmap.icon_s_press);
                isDefault = "1";
            } else {
                ivDefault.setImageResource(R.mipmap.icon_s);
                isDefault = "0";
            }
        }
    }


    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvLeft, R.id.llDefault, R.id.rlAddress, R.id.btnSure})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.llDefault:
                // Switches between "1" with the pressed icon and "0" with the plain icon, and
                // submit sends the current value as isDefault.
                if (isDefault.equals("1")) {
                    ivDefault.setImageResource(R.mipmap.icon_s);
                    isDefault = "0";
                } else {
                    ivDefault.setImageResource(R.mipmap.icon_s_press);
                    isDefault = "1";
                }
                break;
            case R.id.rlAddress:
                cityPicker.showCityPicker();
                break;
            case R.id.btnSure:
                name = getEditValue(etName);
                address = getEditValue(etAddress);
                mobile = getEditValue(etPhone);

                // The checks run in order and stop at the first failure, so with both name and
                // phone empty only the name prompt appears. The region is checked through
                // provincename alone because the picker callback sets province, city and area
                // together.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    showToast("请输入详细地址");
                    return;
                }
                if (TextUtils.isEmpty(provincename)) {
                    showToast("请选择省市区");
                    return;
                }
                if (dataBean != null) {
                    updateAddress();
                } else {
                    addAddress();
                }
                break;
        }
    }

    private void addAddress() {
        // Posts the form fields plus AppStore.loginData's id as partnerId. tag(this) labels the
        // request with this activity so OkGo can cancel it by tag.
        OkGo.<String>post("https://shop.example:9797/addressApi/addAddress")
                .tag(this)
                .params("address", address)
                .params("area", area)
                .params("city", cityname)
                .params("isDefault", isDefault)
                .params("mobile", mobile)
                .params("name", name)
                .params("province", provincename)
                .params("partnerId", AppStore.loginData.getId())
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 Log.e("myAddress", response.body().toString());
                                 try {
                                     JSONObject json = new JSONObject(response.body().toString());
                                     // optInt yields 0 when "code" is missing, so such a response
                                     // also closes the screen. The server's msg is toasted
                                     // whatever the code, and it is an empty string when absent.
                                     int code = json.optInt("code");
                                     String msg = json.optString("msg");
                                     json.optString("data");
                                     T.showShort(AddAddressActivity.this, msg);
                                     if (code == 0) {
                                         finish();
                                     }
                                 } catch (JSONException e) {
                                     // A body that is not JSON is printed and ignored: no toast
                                     // appears and the form stays open for another try.
                                     e.printStackTrace();
                                 }
                             }
                         }

                );

    }

    private void updateAddress() {
        // Sends the same request as addAddress plus the bean's addressId, which identifies the
        // record being changed. The response is handled the same way, except that any exception is
        // caught, not only JSONException.
        OkGo.<String>post("https://shop.example:9797/addressApi/updateAddress")
                .tag(this)
                .params("address", address)
                .params("area", area)
                .params("city", cityname)
                .params("isDefault", isDefault)
                .params("mobile", mobile)
                .params("name", name)
                .params("province", provincename)
                .params("addressId", dataBean.getAddressId())
                .params("partnerId", AppStore.loginData.getId())
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 Log.e("updateAddress", response.body().toString());
                                 try {
                                     JSONObject json = new JSONObject(response.body().toString());
                                     int code = json.optInt("code");
                                     String msg = json.optString("msg");
                                     json.optString("data");
                                     T.showShort(AddAddressActivity.this, msg);
                                     if (code == 0) {
                                         finish();
                                     }
                                 } catch (Exception e) {
                                     e.printStackTrace();
                                 }
                             }
                         }

                );

    }

    public String areaId, cityId, provinceId;

    /**
     * Builds the three-wheel province, city and district picker with cyclic wheels, 北京市
     * preselected for province and city, and item_city rows for entries. showCityPicker in the
     * click handler displays it.
     */
    private void initCityPicker() {
        cityPicker = new CityPickerView();
        cityPicker.init(this);
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择地址")
                .titleTextSize(18)
                .titleTextColor("#585858")
                .titleBackgroundColor("#ffffff")
                .confirTextColor("#2a76ff")
                .confirmText("确定")
                .confirmTextSize(16)
                .cancelTextColor("#585858")
                .cancelText("取消")
                .cancelTextSize(16)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .showBackground(true)
                .visibleItemsCount(5)
                .province("北京市")
                .city("北京市")
                .district("xx区")
                .provinceCyclic(true)
                .cityCyclic(true)
                .districtCyclic(true)
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .drawShadows(true)
                .setLineColor("#f7f7f7")
                .setLineHeigh(5)
                .setShowGAT(true)
                .build();

        cityPicker.setConfig(cityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean pro, CityBean city, DistrictBean dis) {
                super.onSelected(pro, city, dis);
                provincename = pro.getName();
                cityname = city.getName();
                area = dis.getName();
                tvAddress.setText(provincename + "  " + cityname + "  " + area);
                Log.e("aaaaaaaaaaaaaa", "province:" + provincename + "\n" + "city:" + cityname + "\n" + "district:" + area);
            }
        });
    }
}
