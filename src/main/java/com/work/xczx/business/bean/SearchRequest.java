/*
 * Request body wrapping one search string, which is set only through the constructor.
 */
package com.work.xczx.business.bean;

public class SearchRequest {

    private String search;

    public SearchRequest(String search) {
        this.search = search;
    }
}
