/*
 * Bean for one charge record, filled from the charge-record list reply. AppApiTest reads its price
 * and payType.
 */
package com.welnolia.qifufozhu.fozhu.common;

/**
 * One charge record: amount, product name, order number, time (seconds) and channel (1 = Alipay).
 */
public class PayEntity {
    /**
     * The amount is kept as a string, e.g. "10", not as a number.
     */
    private String price;
    private String name;
    private String orderNo;
    /**
     * The snake-case name is kept as it stands and read through getCreated_at; the value stays a
     * string.
     */
    private String created_at;
    /**
     * An int, so a record without it reads as 0.
     */
    private int payType;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
