/*
 * Wraps one MediaInfo together with an Integer formal value and a share URL string, with plain
 * accessors.
 */
package com.welnolia.qifufozhu.fozhu.common;

/**
 * 课程详情实体类
 * */
public class CourseDetailEntity {

    /**
     * formal is an Integer here, while ClassfyBean and CouseBean keep their formal as a String.
     */
    private Integer formal;
    private MediaInfo info;
    private String shareUrl;

    public Integer getFormal() {
        return formal;
    }

    public void setFormal(Integer formal) {
        this.formal = formal;
    }

    public MediaInfo getInfo() {
        return info;
    }

    public void setInfo(MediaInfo info) {
        this.info = info;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
