/*
 * Plain data holder for a media record: counts, prices, flags, category names, a UserInfosEntity
 * and a list of Medias entries. Every field has only a plain getter and setter, and the list
 * setters keep the caller's list rather than a copy.
 */
package com.welnolia.qifufozhu.fozhu.common;

import java.util.List;

/**
 * 媒体信息资料
 * */
public class MediaInfo {

    /**
     * Numeric fields are boxed Integer and may be null, so unboxing one, for example getIfLike()
     * in an int comparison, throws NullPointerException when it is unset.
     */
    private Integer id;
    private String title;
    private String remark;
    private String cover;
    /**
     * categoryId is camel case while fields such as vip_price and item_count keep underscores.
     * Each accessor follows its field's own spelling, so it is getCategoryId but getVip_price.
     */
    private Integer categoryId;
    private Integer type;
    private String price;
    private String vip_price;
    private Integer vip;
    private Integer item_count;
    private Integer users;
    private Integer visits;
    private Integer completed;
    private Integer paid;
    /**
     * ifLike and is_auth are Integers rather than booleans, so a check has to compare against a
     * number and deal with null.
     */
    private Integer ifLike;
    private String describ;
    private Integer is_auth;
    /**
     * category_name is a list of strings, separate from the single Integer categoryId, and nothing
     * in this class keeps the two in step.
     */
    private List<String> category_name;

    public List<String> getCategory_name() {
        return category_name;
    }

    public void setCategory_name(List<String> category_name) {
        this.category_name = category_name;
    }



    public Integer getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(Integer is_auth) {
        this.is_auth = is_auth;
    }

    /**
     * user_info holds a nested UserInfosEntity and stays null until set.
     */
    private UserInfosEntity user_info;
    //子目录

    private List<Medias> items;

    /**
     * Returns the stored list itself, so adding to it changes this object's items, and an unset
     * list comes back as null.
     */
    public List<Medias> getItems() {
        return items;
    }

    public void setItems(List<Medias> items) {
        this.items = items;
    }

    public UserInfosEntity getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfosEntity user_info) {
        this.user_info = user_info;
    }

    public Integer getItem_count() {
        return item_count;
    }

    public void setItem_count(Integer item_count) {
        this.item_count = item_count;
    }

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public Integer getVip() {
        return vip;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }

    public Integer getUsers() {
        return users;
    }

    public void setUsers(Integer users) {
        this.users = users;
    }

    public Integer getVisits() {
        return visits;
    }

    public void setVisits(Integer visits) {
        this.visits = visits;
    }

    public Integer getCompleted() {
        return completed;
    }

    public void setCompleted(Integer completed) {
        this.completed = completed;
    }

    public Integer getPaid() {
        return paid;
    }

    public void setPaid(Integer paid) {
        this.paid = paid;
    }

    public Integer getIfLike() {
        return ifLike;
    }

    public void setIfLike(Integer ifLike) {
        this.ifLike = ifLike;
    }

    public String getDescrib() {
        return describ;
    }

    public void setDescrib(String describ) {
        this.describ = describ;
    }

}
