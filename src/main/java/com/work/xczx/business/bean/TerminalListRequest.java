/*
 * Request body with a type, a numeric store id, a search string and a store name, all public and
 * set together by the constructor.
 */
package com.work.xczx.business.bean;

public class TerminalListRequest {

    public int type;
    public int storeId;
    public String search;
    public String storeName;

    public TerminalListRequest(int type, int storeId, String search, String storeName) {
        this.type = type;
        this.storeId = storeId;
        this.search = search;
        this.storeName = storeName;
    }

}
