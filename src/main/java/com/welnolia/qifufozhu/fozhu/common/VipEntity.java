/*
 * Groups the VIP purchase screen data: a list of VipBean charge rules, a list of PayType payment
 * options and two image strings.
 */
package com.welnolia.qifufozhu.fozhu.common;

import java.util.List;

public class VipEntity {

    /**
     * Either list stays null until its setter is called, so readers must handle null as well as
     * empty.
     */
    private List<VipBean> chargeRules;
    private List<PayType> chargeType;
    private String image_1;
    private String image_2;

    public List<VipBean> getChargeRules() {
        return chargeRules;
    }

    public List<PayType> getChargeType() {
        return chargeType;
    }

    public String getImage_1() {
        return image_1;
    }

    public String getImage_2() {
        return image_2;
    }

    public void setChargeRules(List<VipBean> chargeRules) {
        this.chargeRules = chargeRules;
    }

    public void setChargeType(List<PayType> chargeType) {
        this.chargeType = chargeType;
    }

    public void setImage_1(String image_1) {
        this.image_1 = image_1;
    }

    public void setImage_2(String image_2) {
        this.image_2 = image_2;
    }
}
