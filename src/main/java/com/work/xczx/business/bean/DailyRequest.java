/*
 * Request body for a daily or a weekly query; each constructor fills only its own fields and
 * leaves the rest null.
 */
package com.work.xczx.business.bean;

public class DailyRequest {

    private String date;
    private String year;
    private String weekno;

    public DailyRequest(String date) {
        this.date = date;
    }

    public DailyRequest(String year, String weekno){
        this.year = year;
        this.weekno = weekno;
    }
}
