/*
 * Holds a formal string and a list of ClassfyEntity items. setList stores the given list itself
 * and getList returns that same list, so a change through either reference shows in both.
 */
package com.welnolia.qifufozhu.fozhu.common;

import java.util.List;

/**
 * 分类实体类
 * */
public class ClassfyBean {

    private String formal;
    private List<ClassfyEntity> list;

    public String getFormal() {
        return formal;
    }

    public void setFormal(String formal) {
        this.formal = formal;
    }

    public List<ClassfyEntity> getList() {
        return list;
    }

    public void setList(List<ClassfyEntity> list) {
        this.list = list;
    }

}
