/*
 * Holds one VIP charge rule as plain fields with getters and setters. It covers display text,
 * name, price, product id, expiry and ordering values. No method here checks or derives anything.
 */
package com.welnolia.qifufozhu.fozhu.common;

public class VipBean {
    /**
     * The snake_case field names are kept as they stand, so any name-based mapping of these beans
     * must use these exact spellings.
     */
    private String ad_text;
    /**
     * The Integer fields (expire, id, tips, weigh) can hold null, so callers that unbox them must
     * check for null first.
     */
    private Integer expire;
    private String extra;
    private Integer id;
    /**
     * The price is kept as a String, so any arithmetic or comparison on it has to parse it first.
     */
    private String money;
    private String name;
    private String product_id;
    private Integer tips;
    private Integer weigh;

    public String getAd_text() {
        return ad_text;
    }

    public Integer getExpire() {
        return expire;
    }

    public String getExtra() {
        return extra;
    }

    public Integer getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public Integer getTips() {
        return tips;
    }

    public Integer getWeigh() {
        return weigh;
    }

    public void setAd_text(String ad_text) {
        this.ad_text = ad_text;
    }

    public void setExpire(Integer expire) {
        this.expire = expire;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setTips(Integer tips) {
        this.tips = tips;
    }

    public void setWeigh(Integer weigh) {
        this.weigh = weigh;
    }
}
