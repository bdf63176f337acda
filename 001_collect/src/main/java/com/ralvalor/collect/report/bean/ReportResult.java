/*
 * Carries a report outcome as a numeric flag plus a message; the factories use flag 1 for success
 * and 2 for failure, unless a caller supplies its own flag.
 */
package com.ralvalor.collect.report.bean;

/**
 * 上报结果
 */
public class ReportResult {

    private int flag;

    private String message;

    public ReportResult() {
    }

    public ReportResult(int flag, String message) {
        this.flag = flag;
        this.message = message;
    }

    public static ReportResult createSuccess() {
        return new ReportResult(1, "上报成功");
    }

    public static ReportResult createError() {
        return new ReportResult(2, "上报失败");
    }

    public static ReportResult createError(String message) {
        return new ReportResult(2, message);
    }

    /**
     * Any flag can be passed here, so this factory can produce codes other than 2.
     */
    public static ReportResult createError(int flag, String message) {
        return new ReportResult(flag, message);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

}
