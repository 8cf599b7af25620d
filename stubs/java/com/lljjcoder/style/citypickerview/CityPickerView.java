// Stand-in for CityPickerView (com.lljjcoder), not served by any registry: a small working replacement.
// CityPickerView: a bottom dialog with linked province / city / district spinners over the built-in RegionData; confirm reports the choice.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.RegionData;

import java.util.List;

/**
 * Shows three drop-down Spinners in a bottom Dialog rather than the library's scroll wheels, and
 * reads only the RegionData list, so the configured default names take effect only when they match
 * an entry there.
 */
public class CityPickerView {

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    private Spinner provinceSpinner;
    private Spinner citySpinner;
    private Spinner districtSpinner;
    private ProvinceBean shownProvince;
    private CityBean shownCity;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        shownProvince = null;
        shownCity = null;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(color(config.getTitleBackgroundColor(), Color.WHITE));
        TextView cancel = text(config.getCancelText(), config.getCancelTextColor(), config.getCancelTextSize());
        TextView title = text(config.getTitle(), config.getTitleTextColor(), config.getTitleTextSize());
        TextView confirm = text(config.getConfirmText(), config.getConfirmTextColor(), config.getConfirmTextSize());
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(color(config.getLineColor(), Color.LTGRAY));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.getLineHeigh()));

        LinearLayout wheels = new LinearLayout(context);
        provinceSpinner = new Spinner(context, Spinner.MODE_DROPDOWN);
        citySpinner = new Spinner(context, Spinner.MODE_DROPDOWN);
        districtSpinner = new Spinner(context, Spinner.MODE_DROPDOWN);
        for (Spinner spinner : new Spinner[]{provinceSpinner, citySpinner, districtSpinner}) {
            wheels.addView(spinner, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        List<ProvinceBean> provinces = RegionData.provinces();
        provinceSpinner.setAdapter(adapter(provinces));
        provinceSpinner.setSelection(indexOf(provinces, config.getDefaultProvinceName()));
        showCities(provinces.get(provinceSpinner.getSelectedItemPosition()));
        provinceSpinner.setOnItemSelectedListener(new Selected() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showCities((ProvinceBean) parent.getItemAtPosition(position));
            }
        });
        citySpinner.setOnItemSelectedListener(new Selected() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showDistricts((CityBean) parent.getItemAtPosition(position));
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {   // back key or a touch outside
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read what the spinners show now, even if a selection callback has not run yet.
                ProvinceBean province = (ProvinceBean) provinceSpinner.getSelectedItem();
                showCities(province);
                CityBean city = (CityBean) citySpinner.getSelectedItem();
                showDistricts(city);
                DistrictBean district = (DistrictBean) districtSpinner.getSelectedItem();
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelected(province, city, district);
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (!config.isShowBackground()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        dialog.show();
    }

    /** Fills the city spinner with the province's cities, unless it shows them already. */
    private void showCities(ProvinceBean province) {
        if (province == shownProvince) {
            return;
        }
        shownProvince = province;
        List<CityBean> cities = province.getCityList();
        citySpinner.setAdapter(adapter(cities));
        citySpinner.setSelection(indexOf(cities, config.getDefaultCityName()));
        showDistricts(cities.get(citySpinner.getSelectedItemPosition()));
    }

    /** Fills the district spinner with the city's districts, unless it shows them already. */
    private void showDistricts(CityBean city) {
        if (city == shownCity) {
            return;
        }
        shownCity = city;
        List<DistrictBean> districts = city.getDistrictList();
        districtSpinner.setAdapter(adapter(districts));
        districtSpinner.setSelection(indexOf(districts, config.getDefaultDistrict()));
    }

    private <T> ArrayAdapter<T> adapter(List<T> items) {
        if (config.getCustomItemLayout() != 0 && config.getCustomItemTextViewId() != 0) {
            return new ArrayAdapter<T>(context, config.getCustomItemLayout(), config.getCustomItemTextViewId(), items);
        }
        return new ArrayAdapter<T>(context, android.R.layout.simple_spinner_dropdown_item, items);
    }

    /** Position of the entry whose text is name, or 0. */
    private static int indexOf(List<?> items, String name) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).toString().equals(name)) {
                return i;
            }
        }
        return 0;
    }

    private TextView text(String value, String color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(color(color, Color.BLACK));
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private static int color(String value, int fallback) {
        try {
            return Color.parseColor(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private abstract static class Selected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
