/*
 * Holds a page number and an optional status. The one-argument constructor leaves status null.
 */
package com.work.xczx.requestBean;

public class PageBean {

    /**
     * page : 1
     * status : pass
     */

    public int page;
    public String status;

    public PageBean(int page) {
        this.page = page;
    }

    public PageBean(int page, String status) {
        this.page = page;
        this.status = status;
    }
}
