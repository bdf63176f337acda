/*
 * Adds to the shared report fields the person's name and code, their department's id, name and
 * code, and whether and when write-back happened. ReportRecordDao maps each of these properties to
 * a column of t_us_report_record for single and batch inserts.
 */
package com.ralvalor.collect.report.bean;

/**
 * 上报记录
 */
public class ReportRecord extends ReportBean {

    /**
     * Leaves every field null, so the bean can be built empty and filled through setters.
     */
    public ReportRecord() {
    }

    /**
     * Takes the thirteen values in the same order as the ReportRecordDao columns; inherited fields
     * are assigned directly because they are public.
     */
    public ReportRecord(String id, String personId, String personName, String personCode, String depId, String depName, String depCode, String optType,
                        Long optTime, String clientFlag, String isAppend, String isWrite, Long writeTime) {
        this.id = id;
        this.personId = personId;
        this.personName = personName;
        this.personCode = personCode;
        this.depId = depId;
        this.depName = depName;
        this.depCode = depCode;
        this.optType = optType;
        this.optTime = optTime;
        this.clientFlag = clientFlag;
        this.isAppend = isAppend;
        this.isWrite = isWrite;
        this.writeTime = writeTime;
    }

    private String personName;

    private String personCode;

    private String depId;

    private String depName;

    private String depCode;

    /**
     * 是否回写信息
     */
    private String isWrite;

    /**
     * 回写时间
     */
    private Long writeTime;

    /**
     * Repeats the inherited accessor without changing its behaviour.
     */
    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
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

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getIsWrite() {
        return isWrite;
    }

    public void setIsWrite(String isWrite) {
        this.isWrite = isWrite;
    }

    public Long getWriteTime() {
        return writeTime;
    }

    public void setWriteTime(Long writeTime) {
        this.writeTime = writeTime;
    }

    public String getPersonCode() {
        return personCode;
    }

    public void setPersonCode(String personCode) {
        this.personCode = personCode;
    }

}
