/*
 * Holder for one statistics row about a person's operation: who did it, given by person and
 * department id, name and code; what they did, given by the operation type, time and append flag;
 * and when the row was written. WriteEnum documents that only reports written successfully reach
 * this table, so each row stands for one haveWritten report.
 */
package com.ralvalor.collect.report.bean;

/**
 * 数字证书的实际时效
 */
public class PersonActualTime {

    private String id;

    private String personId;

    private String personName;

    private String personCode;

    private String depId;

    private String depName;

    private String depCode;

    private String optType;

    /**
     * Long rather than long, so an unset time stays null instead of 0.
     */
    private Long optTime;

    /**
     * Text flag; AppendEnum lists the codes "0" and "1" that a report's isAppend may take.
     */
    private String isAppend;

    private Long writeTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonCode() {
        return personCode;
    }

    public void setPersonCode(String personCode) {
        this.personCode = personCode;
    }

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getDepCode() {
        return depCode;
    }

    public void setDepCode(String depCode) {
        this.depCode = depCode;
    }

    public String getOptType() {
        return optType;
    }

    public void setOptType(String optType) {
        this.optType = optType;
    }

    public Long getOptTime() {
        return optTime;
    }

    public void setOptTime(Long optTime) {
        this.optTime = optTime;
    }

    public String getIsAppend() {
        return isAppend;
    }

    public void setIsAppend(String isAppend) {
        this.isAppend = isAppend;
    }

    public Long getWriteTime() {
        return writeTime;
    }

    public void setWriteTime(Long writeTime) {
        this.writeTime = writeTime;
    }

}
