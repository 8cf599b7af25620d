// Stand-in for CityPickerView (com.lljjcoder), not served by any registry: a small working replacement.
// CityBean: a city with its administrative code and its districts.
package com.lljjcoder.bean;

import java.util.List;

public class CityBean {

    private final String id;
    private final String name;
    private final List<DistrictBean> districtList;

    public CityBean(String id, String name, List<DistrictBean> districtList) {
        this.id = id;
        this.name = name;
        this.districtList = districtList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The districts of this city. */
    public List<DistrictBean> getDistrictList() {
        return districtList;
    }

    @Override
    public String toString() {
        return name;
    }
}
