/*
 * Flat holder that carries a person and the department they belong to side by side, plus one
 * device id, so a single object gives every value a report check or record needs. Each person
 * field has a department counterpart: id, name, code, flag and display state. Every field is a
 * String, flags and states included, so checks on them are string comparisons.
 */
package com.ralvalor.collect.report.bean;

/**
 * 机构人员信息
 */
public class DepPeron {

    private String personId;

    private String personName;

    private String personCode;

    /**
     * Text code, compared as a string like the display state below.
     */
    private String personFlag;

    private String personDisplayState;

    private String depId;

    private String depName;

    private String depCode;

    private String depFlag;

    /**
     * Department's display state as text; Department documents the value 2 as hidden.
     */
    private String depDisplayState;

    /**
     * There is room for only one device id, although a person can have several devices, as the
     * report tests insert.
     */
    private String deviceId;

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

    public String getPersonFlag() {
        return personFlag;
    }

    public void setPersonFlag(String personFlag) {
        this.personFlag = personFlag;
    }

    public String getPersonDisplayState() {
        return personDisplayState;
    }

    public void setPersonDisplayState(String personDisplayState) {
        this.personDisplayState = personDisplayState;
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

    public String getDepFlag() {
        return depFlag;
    }

    public void setDepFlag(String depFlag) {
        this.depFlag = depFlag;
    }

    public String getDepDisplayState() {
        return depDisplayState;
    }

    public void setDepDisplayState(String depDisplayState) {
        this.depDisplayState = depDisplayState;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

}
