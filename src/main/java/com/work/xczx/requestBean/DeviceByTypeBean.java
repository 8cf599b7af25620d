/*
 * Bundles a page number with type, status and sn filter strings. The fields are private, are set
 * only through the constructor, and have no accessors.
 */
package com.work.xczx.requestBean;

public class DeviceByTypeBean {

    /**
     * page : 1
     * type : machEx
     * status : 1
     * sn : 000000
     */

    private int page;
    private String type;
    private String status;
    private String sn;

    public DeviceByTypeBean(int page, String type, String status, String sn) {
        this.page = page;
        this.type = type;
        this.status = status;
        this.sn = sn;
    }
}
