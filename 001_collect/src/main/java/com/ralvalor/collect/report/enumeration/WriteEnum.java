/*
 * Lists the outcomes of storing a single report, each with a text code, a name and a Chinese note.
 * The report tests expect the name as the response data and the code in is_write.
 */
package com.ralvalor.collect.report.enumeration;

/**
 * Write outcome of one report. The value is what t_us_report_record.is_write stores; only
 * haveWritten also reaches t_us_person_actual_time.
 */
public enum WriteEnum {

    /**
     * Codes run from 1 to 6 and then jump to 9 for the unknown case; they are Strings, so compare
     * them with equals.
     */
    haveWritten("1", "haveWritten", "已写入"), personNotExist("2", "personNotExist", "人员不存在"),
    personHidden("3", "personHidden", "人员已隐藏"), personDelete("4", "personDelete", "人员已删除"),
    cardLack("5", "cardLack", "人员缺少有效设备"), depHidden("6", "depHidden", "部门已隐藏"),
    unknowError("9", "unknowError", "未知异常");

    private String value;

    private String name;

    private String note;

    WriteEnum(String value, String name, String note) {
        this.value = value;
        this.name = name;
        this.note = note;
    }

    public String getValue() {
        return value;
    }

    /**
     * Enum constants are shared across the program, so a setter changes the code for every user of
     * that constant.
     */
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
