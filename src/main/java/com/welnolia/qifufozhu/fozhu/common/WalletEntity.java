/*
 * Pairs a list of WallertBean charge rules with a list of PayType payment options, with plain
 * getters and setters only.
 */
package com.welnolia.qifufozhu.fozhu.common;

import java.util.List;

public class WalletEntity {
    private List<WallertBean> chargeRules;
    private List<PayType> chargeType;

    public List<WallertBean> getChargeRules() {
        return chargeRules;
    }

    public List<PayType> getChargeType() {
        return chargeType;
    }

    public void setChargeRules(List<WallertBean> chargeRules) {
        this.chargeRules = chargeRules;
    }

    public void setChargeType(List<PayType> chargeType) {
        this.chargeType = chargeType;
    }
}
