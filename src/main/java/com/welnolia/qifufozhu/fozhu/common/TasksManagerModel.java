/*
 * Bean describing one download task by numeric id, display name, source url and local file path.
 * Nothing here checks that url or path is set.
 */
package com.welnolia.qifufozhu.fozhu.common;

/**
 * One download task: its id, name, url and file path.
 */
public class TasksManagerModel {
    /**
     * An int, and 0 until setId runs.
     */
    private int id;
    private String name;
    private String url;
    private String path;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
