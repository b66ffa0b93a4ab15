/*
 * A Serializable episode bean, so a whole episode can be placed in an Intent or Bundle extra. Its
 * fields are plain values with matching getters and setters and no logic. Every number field is
 * boxed and stays null until it is set.
 */
package com.welnolia.qifufozhu.fozhu.common;

import java.io.Serializable;

/**
 * One episode of a course: its audio or video url, cover, text, length in seconds and whether it
 * may be tried without buying (is_try == 1).
 */
public class Medias implements Serializable {
    /**
     * Unboxing a null id, duration or is_try into an int throws NullPointerException, so callers
     * need to check for null first.
     */
    private Integer id;
    private String title;
    private String url;
    private String cover;
    private String voice_url;
    private String describ;
    private String link;
    /**
     * Counted in seconds; for example, 125 means 2 minutes 5 seconds.
     */
    private Integer duration;
    private Integer is_try;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }

    public String getDescrib() {
        return describ;
    }

    public void setDescrib(String describ) {
        this.describ = describ;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    /**
     * Returns the raw flag. null means it was never set, and it does not count as 1.
     */
    public Integer getIs_try() {
        return is_try;
    }

    public void setIs_try(Integer is_try) {
        this.is_try = is_try;
    }
}
