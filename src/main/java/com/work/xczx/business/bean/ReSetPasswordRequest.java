/*
 * Request body naming a store and optionally a terminal; the one-argument constructor leaves
 * terminalId null.
 */
package com.work.xczx.business.bean;

public class ReSetPasswordRequest {


    private String storeId;
    private String terminalId;


    public ReSetPasswordRequest(String storeId) {
        this.storeId = storeId;
    }


    public ReSetPasswordRequest(String storeId, String terminalId) {
        this.storeId = storeId;
        this.terminalId = terminalId;
    }


}
