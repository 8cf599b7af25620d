/*
 * Bundles an int page with status and keyword strings in private fields that the constructor sets
 * once and that have no accessors.
 */
package com.work.xczx.requestBean;

public class MerchBean {

    /**
     * page : 1
     * status : pass
     * keyword : pass
     */

    private int page;
    private String status;
    private String keyword;

    public MerchBean(int page, String status, String keyword) {
        this.page = page;
        this.status = status;
        this.keyword = keyword;
    }
}
