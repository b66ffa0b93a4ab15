/*
 * Holds a user's profile fields plus a nested AccountDTO with balance values, all as plain mutable
 * properties with getters and setters. Both classes implement Serializable, so a whole PersonInfo,
 * account included, can go through Java serialization. No method validates, converts or derives a
 * value; each getter returns whatever the matching setter or the deserializer last stored, and
 * that value is null if nothing did. Field names mix camelCase and snake_case as they stand, so
 * any name-based mapping must match those exact spellings.
 */
package com.welnolia.qifufozhu.fozhu.net;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and changing fields
 * changes that value.
 */
public class PersonInfo implements Serializable {
    /**
     * Java serialization writes this nested object too, which is why AccountDTO must also be
     * Serializable; otherwise serializing a PersonInfo with a non-null account would throw
     * NotSerializableException.
     */
    private AccountDTO account;
    /**
     * Every numeric field uses Integer rather than int, so it can hold null; unboxing a null, for
     * example in "if (info.getVip() > 0)", throws NullPointerException.
     */
    private Integer attention;
    private String avatar;
    private Integer channel_id;
    private String client;
    private Integer collect;
    private Integer dynamicNums;
    /**
     * end_time is a raw String; any date comparison has to parse it elsewhere.
     */
    private String end_time;
    private Integer fens;
    private Integer id;
    private String invitationCode;
    private Integer level;
    private String mobile;
    private String nickname;
    private String platformTag;
    private Integer sex;
    private String signature;
    private Integer status;
    /**
     * The token is stored and returned unchanged; nothing in this class reads or checks it.
     */
    private String token;
    private String uniqueid;
    private String user_name;
    /**
     * vip is an Integer like the others, and its meaning for any value is decided by the code that
     * reads it, not here.
     */
    private Integer vip;

    public AccountDTO getAccount() {
        return account;
    }

    public Integer getAttention() {
        return attention;
    }

    public String getAvatar() {
        return avatar;
    }

    public Integer getChannel_id() {
        return channel_id;
    }

    public String getClient() {
        return client;
    }

    public Integer getCollect() {
        return collect;
    }

    public Integer getDynamicNums() {
        return dynamicNums;
    }

    public String getEnd_time() {
        return end_time;
    }

    public Integer getFens() {
        return fens;
    }

    public Integer getId() {
        return id;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public Integer getLevel() {
        return level;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPlatformTag() {
        return platformTag;
    }

    public Integer getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public Integer getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getUniqueid() {
        return uniqueid;
    }

    public String getUser_name() {
        return user_name;
    }

    public Integer getVip() {
        return vip;
    }

    public void setAccount(AccountDTO account) {
        this.account = account;
    }

    public void setAttention(Integer attention) {
        this.attention = attention;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChannel_id(Integer channel_id) {
        this.channel_id = channel_id;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setCollect(Integer collect) {
        this.collect = collect;
    }

    public void setDynamicNums(Integer dynamicNums) {
        this.dynamicNums = dynamicNums;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setFens(Integer fens) {
        this.fens = fens;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPlatformTag(String platformTag) {
        this.platformTag = platformTag;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }

    /**
     * Static nested, so it can be created and serialized without a PersonInfo instance.
     */
    public static class AccountDTO implements Serializable {
        /**
         * The money amounts are Strings, so sums or comparisons need parsing first, while coin and
         * expense are Integers and may be null.
         */
        private String cashMoney;
        private Integer coin;
        private Integer expense;
        private String  freeMoney;
        private String  freezingMoney;
        private String  totalMoney;
        /**
         * user_id is stored separately from the outer id, and nothing here keeps the two in step.
         */
        private Integer  user_id;

        public String getCashMoney() {
            return cashMoney;
        }

        public Integer getCoin() {
            return coin;
        }

        public Integer getExpense() {
            return expense;
        }

        public String getFreeMoney() {
            return freeMoney;
        }

        public String getFreezingMoney() {
            return freezingMoney;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public Integer getUser_id() {
            return user_id;
        }

        public void setCashMoney(String cashMoney) {
            this.cashMoney = cashMoney;
        }

        public void setCoin(Integer coin) {
            this.coin = coin;
        }

        public void setExpense(Integer expense) {
            this.expense = expense;
        }

        public void setFreeMoney(String freeMoney) {
            this.freeMoney = freeMoney;
        }

        public void setFreezingMoney(String freezingMoney) {
            this.freezingMoney = freezingMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
        }
    }

}
