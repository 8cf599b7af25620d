// Stand-in for CityPickerView (com.lljjcoder), not served by any registry: a small working replacement.
// RegionData: the small built-in region list the picker offers (real names and administrative codes), so it works offline.
package com.lljjcoder.citywheel;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Offers only three provinces with five cities and ten districts in all, where the library offers
 * the whole country from its bundled data.
 */
public final class RegionData {

    private static final List<ProvinceBean> PROVINCES = Collections.unmodifiableList(Arrays.asList(
            province("110000", "北京市",
                    city("110100", "北京市", district("110101", "东城区"), district("110102", "西城区"))),
            province("440000", "广东省",
                    city("440100", "广州市", district("440104", "越秀区"), district("440106", "天河区")),
                    city("440300", "深圳市", district("440304", "福田区"), district("440305", "南山区"))),
            province("330000", "浙江省",
                    city("330100", "杭州市", district("330102", "上城区"), district("330106", "西湖区")),
                    city("330200", "宁波市", district("330203", "海曙区"), district("330205", "江北区")))));

    private RegionData() {
    }

    public static List<ProvinceBean> provinces() {
        return PROVINCES;
    }

    private static ProvinceBean province(String id, String name, CityBean... cities) {
        return new ProvinceBean(id, name, Collections.unmodifiableList(Arrays.asList(cities)));
    }

    private static CityBean city(String id, String name, DistrictBean... districts) {
        return new CityBean(id, name, Collections.unmodifiableList(Arrays.asList(districts)));
    }

    private static DistrictBean district(String id, String name) {
        return new DistrictBean(id, name);
    }
}
