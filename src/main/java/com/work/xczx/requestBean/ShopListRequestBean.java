/*
 * Pairs an id with a page, both held as strings in private fields with no accessors. Note that
 * page is text here, not an int as in the other paging beans.
 */
package com.work.xczx.requestBean;

public class ShopListRequestBean {

    /**
     * id : 111
     * page : 1
     */

    private String id;
    private String page;

    public ShopListRequestBean(String id, String page) {
        this.id = id;
        this.page = page;
    }
}
