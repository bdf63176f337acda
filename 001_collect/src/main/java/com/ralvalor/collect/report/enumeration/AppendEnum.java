package com.ralvalor.collect.report.enumeration;

import org.springframework.util.StringUtils;

/**
 * 是否为追加证书. A ReportBean's isAppend must equal one of these value codes to pass validation.
 */
public enum AppendEnum {

    notAppend("0", "notAppend", "非追加"), append("1", "append", "追加");

    private String value;

    private String name;

    private String note;

    AppendEnum(String value, String name, String note) {
        this.value = value;
        this.name = name;
        this.note = note;
    }

    /**
     * Returns null for a null, empty or unknown code, and callers treat null as an invalid type.
     */
    public static AppendEnum getAppendEnumByValue(String value) {
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        AppendEnum[] appendEnums = AppendEnum.values();
        for (AppendEnum appendEnum : appendEnums) {
            if (appendEnum.getValue().equals(value)) {
                return appendEnum;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
