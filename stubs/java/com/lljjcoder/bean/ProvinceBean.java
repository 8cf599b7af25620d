// Stand-in for CityPickerView (com.lljjcoder), not served by any registry: a small working replacement.
// ProvinceBean: a province with its administrative code and its cities.
package com.lljjcoder.bean;

import java.util.List;

public class ProvinceBean {

    private final String id;
    private final String name;
    private final List<CityBean> cityList;

    public ProvinceBean(String id, String name, List<CityBean> cityList) {
        this.id = id;
        this.name = name;
        this.cityList = cityList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
