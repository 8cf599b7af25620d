/*
 * Request body for a paged store query over a cycle, with date, year, week, month and search
 * fields, all set by the only constructor.
 */
package com.work.xczx.business.bean;

public class StoreRequest {

    private int cycle;
    private String date;
    private String year;
    private String weekno;
    private String month;
    private int page;
    private int pageCount;
    private String search;

    public StoreRequest(int cycle, String date, String year, String weekno, String month, int page, int pageCount, String search) {
        this.cycle = cycle;
        this.date = date;
        this.year = year;
        this.weekno = weekno;
        this.month = month;
        this.page = page;
        this.pageCount = pageCount;
        this.search = search;
    }
}
