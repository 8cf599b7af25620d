/*
 * Holds a contact name, mobile and address parts as public strings, all set in one constructor
 * call. The constructor takes area before city, so callers passing arguments by position must
 * follow that order.
 */
package com.work.xczx.requestBean;

public class AddAdressBean {
    public String username;
    public String mobile;
    public String province;
    public String area;
    public String city;
    public String address;

    public AddAdressBean(String username, String mobile, String province, String area, String city, String address) {
        this.username = username;
        this.mobile = mobile;
        this.province = province;
        this.area = area;
        this.city = city;
        this.address = address;
    }
}
