/*
 * Holds an on/off flag as an int and a times string. It offers a getter and setter for each, and a
 * constructor that sets both at once.
 */
package com.work.xczx.requestBean;

public class PushSetBean {
    /**
     * is_on : 0
     * times : ["0-23"]
     */

    public int is_on;

    public int getIs_on() {
        return is_on;
    }

    public void setIs_on(int is_on) {
        this.is_on = is_on;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String times;

public  PushSetBean(int is_on,String times){
    this.is_on=is_on;
    this.times=times;
}
}
