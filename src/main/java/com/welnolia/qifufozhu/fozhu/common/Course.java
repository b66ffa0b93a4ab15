/*
 * Plain data holder for one course: ids and counters as Integer, prices and text as String, with
 * getters and setters and no logic beyond them.
 */
package com.welnolia.qifufozhu.fozhu.common;

public class Course {

    /**
     * The numeric fields are Integer, so each may be null, and unboxing one to int, as in getId()
     * + 1, throws NullPointerException when it is unset.
     */
    private Integer id;
    private String title;
    private String remark;
    private String cover;
    private Integer type;
    /**
     * Prices are kept as strings, so any arithmetic or numeric comparison needs parsing first.
     */
    private String price;
    private String vip_price;
    private Integer vip;
    private Integer item_count;
    private Integer users;
    private Integer visits;
    private Integer completed;
    private Integer paid;
    private String describ;

    /**
     * getItemCount/setItemCount and getItem_count/setItem_count below read and write the same
     * item_count field, so a value set through one pair is seen through the other.
     */
    public Integer getItemCount() {
        return item_count;
    }

    public void setItemCount(Integer item_count) {
        this.item_count = item_count;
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




    public String getDescrib() {
        return describ;
    }

    public void setDescrib(String describ) {
        this.describ = describ;
    }



    /**
     * This is the second accessor pair for item_count, and callers using either naming get the
     * same value.
     */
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
}
