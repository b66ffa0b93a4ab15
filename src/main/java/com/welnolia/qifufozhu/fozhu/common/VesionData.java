/*
 * Bean for the version reply, held in ConfigEntity.version. is_update and force are boxed
 * Integers, so a reply without them leaves null rather than 0. Compare them with equals or check
 * for null first, because unboxing null throws NullPointerException.
 */
package com.welnolia.qifufozhu.fozhu.common;

/**
 * The newest version the server offers: whether to update, where to download, what changed and
 * whether the update is forced.
 */
public class VesionData {
    private Integer is_update;
    private String download;
    private String remark;
    private Integer force;

    public Integer getIs_update() {
        return is_update;
    }

    public void setIs_update(Integer is_update) {
        this.is_update = is_update;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getForce() {
        return force;
    }

    public void setForce(Integer force) {
        this.force = force;
    }
}
