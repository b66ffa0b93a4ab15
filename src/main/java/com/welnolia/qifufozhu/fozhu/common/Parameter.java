/*
 * Bean for one config entry. ConfigEntity holds a list of these, and AppApiTest reads the first
 * entry's keys.
 */
package com.welnolia.qifufozhu.fozhu.common;

/**
 * One key/value entry of the server's config (e.g. UserAgreement, PrivacyPolicy, service).
 */
public class Parameter {
    private String keys;
    private String values;

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }
}
