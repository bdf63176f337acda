/*
 * Enumerates the operation types a report may carry, each with a string code, an English name and
 * a Chinese label, and finds a constant by its code. The setters change the constant itself, so
 * every user of that constant sees the change, including later lookups by code.
 */
package com.ralvalor.collect.report.enumeration;

import org.springframework.util.StringUtils;

public enum OptTypeEnum {

    login("1", "login", "登录"), query("2", "query", "查询"), read("3", "read", "阅读"),
    gather("4", "gather", "采集"), contrast("5", "contrast", "比中"), posted("6", "posted", "发帖"),
    praise("7", "praise", "点赞"), comment("8", "comment", "评论");

    private String value;

    private String name;

    private String note;

    OptTypeEnum(String value, String name, String note) {
        this.value = value;
        this.name = name;
        this.note = note;
    }

    /**
     * Returns null for a null or empty code and for a code that matches no constant, such as "9".
     * Codes are compared with equals in declaration order, and the first match is returned.
     */
    public static OptTypeEnum getOptTypeEnumByValue(String value) {
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        OptTypeEnum[] optTypeEnums = OptTypeEnum.values();
        for (OptTypeEnum optTypeEnum : optTypeEnums) {
            if (optTypeEnum.getValue().equals(value)) {
                return optTypeEnum;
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
