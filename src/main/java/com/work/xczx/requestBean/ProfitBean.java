/*
 * Holds an int page plus type and date strings, all public and all set together by the single
 * constructor.
 */
package com.work.xczx.requestBean;

public class ProfitBean {

    /**
     * page : 1
     * type : day
     */

    public int page;
    public String type;
    public String date;

    public ProfitBean(int page, String type, String date) {
        this.page = page;
        this.type = type;
        this.date = date;
    }
}
