/*
 * Holds the delivery address list response: code, msg and a list of address entries. Each entry is
 * Parcelable so it can ride in an Intent between screens. Its fields are public as well as exposed
 * through getters.
 */
package com.work.xczx.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 我的收货地址（addressApi/myAddress 返回）
 */
public class AddressBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一条收货地址。作为 Intent 的 "address" extra 在地址列表、编辑页和下单页之间传递，所以是 Parcelable。
     */
    public static class DataBean implements Parcelable {

        /**
         * Integer id of the address; it is the first value written to and read from the parcel.
         */
        public int addressId;
        public String name;
        public String mobile;
        public String province;
        public String city;
        public String area;
        public String address;
        public String isDefault;//是否默认,1默认0不是

        public DataBean() {
        }

        /**
         * Must read fields in exactly the order writeToParcel writes them: addressId as int, then
         * seven strings from name to isDefault. Changing one side without the other shifts every
         * later value.
         */
        protected DataBean(Parcel in) {
            addressId = in.readInt();
            name = in.readString();
            mobile = in.readString();
            province = in.readString();
            city = in.readString();
            area = in.readString();
            address = in.readString();
            isDefault = in.readString();
        }

        /**
         * Required static factory that Android uses to rebuild entries and arrays of them from a
         * parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 because the entry holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here is the contract the Parcel constructor reads back.
            dest.writeInt(addressId);
            dest.writeString(name);
            dest.writeString(mobile);
            dest.writeString(province);
            dest.writeString(city);
            dest.writeString(area);
            dest.writeString(address);
            dest.writeString(isDefault);
        }

        public int getAddressId() {
            return addressId;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getIsDefault() {
            return isDefault;
        }
    }
}
