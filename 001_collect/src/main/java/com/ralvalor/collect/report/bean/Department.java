/*
 * Holder for one department, with a parent id that links departments into chains.
 */
package com.ralvalor.collect.report.bean;

/**
 * 机构信息
 */
public class Department {

    private String depId;

    private String depName;

    private String depCode;

    /**
     * Text code; the report tests always insert it as '0'.
     */
    private String depFlag;

    /**
     * Id of the enclosing department. Top departments have no parent, as the report tests insert
     * them with a null parent id, and a chain can be several levels deep.
     */
    private String parentDepId;

    /**
     * 显示状态，2：隐藏
     */
    private String depDisplayState;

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

    public String getParentDepId() {
        return parentDepId;
    }

    public void setParentDepId(String parentDepId) {
        this.parentDepId = parentDepId;
    }

    public String getDepDisplayState() {
        return depDisplayState;
    }

    public void setDepDisplayState(String depDisplayState) {
        this.depDisplayState = depDisplayState;
    }

}
