/*
 * Holds an int page and a keyword string, both public and both set by the constructor.
 */
package com.work.xczx.requestBean;

public class TeamBean {

    /**
     * page : 1
     */

    public int page;
    public String keyword;

    public TeamBean(int page, String keyword) {
        this.page = page;
        this.keyword = keyword;
    }
}
