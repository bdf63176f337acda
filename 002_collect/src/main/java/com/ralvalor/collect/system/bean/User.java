/*
 * One system user as t_user stores it; UserDao maps each column to its property, for example
 * create_time to createTime.
 */
package com.ralvalor.collect.system.bean;

/**
 * 系统用户
 */
public class User {

    private String id;

    private String name;

    private String account;

    /**
     * DigestUtil.MD5Digest(密码, Constants.MD5_SALT)
     */
    private String pwd;

    /**
     * Long, so a missing time stays null; the login test stores the value 1.
     */
    private Long createTime;

    private Integer status;

    private Integer type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * The copy kept behind a login token has pwd and account set to null, as the login test
     * checks.
     */
    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

}
