/*
 * A plain bean with getters and setters. id is a boxed Integer, so a category without an id reads
 * back as null, not 0.
 */
package com.welnolia.qifufozhu.fozhu.common;

/**
 * One category: its name and id.
 */
public class ClassfyEntity {
    private String name;
    private Integer id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
