/*
 * Bean for one pay channel; AppApiTest reads the first channel's name from VipEntity's charge
 * types.
 */
package com.welnolia.qifufozhu.fozhu.common;

/**
 * A payment channel offered by the server: its name (微信 / 支付宝) and type code.
 */
public class PayType {
    private String name;
    /**
     * The code is a string, e.g. "1", not an int.
     */
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
