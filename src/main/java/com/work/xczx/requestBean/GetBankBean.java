/*
 * Holds shop_id, type and name as public strings. The three constructors fill one, two or all
 * three of them and leave the rest null.
 */
package com.work.xczx.requestBean;

public class GetBankBean {

    /**
     * shop_id : 1111
     * type : 0
     * name : 111
     */

    public String shop_id;
    public String type;
    public String name;

    public GetBankBean(String shop_id) {
        this.shop_id = shop_id;
    }

    /**
     * Takes type before shop_id, the reverse of the three-argument constructor's order, so
     * positional arguments need checking.
     */
    public GetBankBean(String type, String shop_id) {
        this.type = type;
        this.shop_id = shop_id;
    }

    public GetBankBean(String shop_id, String type, String name) {
        this.shop_id = shop_id;
        this.type = type;
        this.name = name;
    }
}
