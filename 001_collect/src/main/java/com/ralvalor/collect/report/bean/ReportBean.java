/*
 * Holds the fields shared by every client report: who reported, what kind of operation, which
 * client sent it, and when. The fields are public and also have getters and setters, so subclasses
 * such as ReportRecord can assign them directly in their constructors.
 */
package com.ralvalor.collect.report.bean;

public class ReportBean {
    
    public String id;
    /**
     * 人员id
     */
    public String personId;
    /**
     * 操作类型，0：APP单个注册，1：APP批量注册， 2：APP初始化，3：APP网络状态改变，4：服务器同步状态，5：睿盾注册返回码(key)，6：数字证书有效期<br/>
     */
    public String optType;
    /**
     * 客户端标识，APP端时指iccid、USBKEY和SERVER端指IP
     */
    public String clientFlag;
    /**
     * 是否为追加证书，操作类型为0、1、2、5时使用
     */
    public String isAppend;
    /**
     * 操作时间，操作类型为0、1、2、5时为实际操作时间；<br/>操作类型为3时为最后一次时间；<br/>操作类型为4时为最后同步时间
     */
    public Long optTime;
    public String getPersonId() {
        return personId;
    }
    public void setPersonId(String personId) {
        this.personId = personId;
    }
    public String getOptType() {
        return optType;
    }
    public void setOptType(String optType) {
        this.optType = optType;
    }
    public String getClientFlag() {
        return clientFlag;
    }
    public void setClientFlag(String clientFlag) {
        this.clientFlag = clientFlag;
    }
    public String getIsAppend() {
        return isAppend;
    }
    public void setIsAppend(String isAppend) {
        this.isAppend = isAppend;
    }
    /**
     * Boxed Long, so an absent time stays null rather than becoming zero; what the time means
     * depends on optType, as described on the field.
     */
    public Long getOptTime() {
        return optTime;
    }
    public void setOptTime(Long optTime) {
        this.optTime = optTime;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    
    
}
