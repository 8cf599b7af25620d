/*
 * Request body carrying a push switch flag and a start and end time, all set together by the only
 * constructor.
 */
package com.work.xczx.business.bean;

public class PushGetRequest {


    private int pushSwitch;
    private String pushStartTime;
    private String pushEndTime;

    public PushGetRequest(int pushSwitch, String pushStartTime, String pushEndTime) {
        this.pushSwitch = pushSwitch;
        this.pushStartTime = pushStartTime;
        this.pushEndTime = pushEndTime;
    }

}
