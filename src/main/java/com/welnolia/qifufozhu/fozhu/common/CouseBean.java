/*
 * Holds a formal string and a list of Course items. The list passed to setList is stored and
 * returned as is, without copying.
 */
package com.welnolia.qifufozhu.fozhu.common;

import java.util.List;

/**
 * 课程列表实体类
 * */
public class CouseBean {

    private String formal;
    private List<Course> list;

    public String getFormal() {
        return formal;
    }

    public void setFormal(String formal) {
        this.formal = formal;
    }

    public List<Course> getList() {
        return list;
    }

    public void setList(List<Course> list) {
        this.list = list;
    }
}
