/*
 * Plain holder for one entry of a general code table: an id, a code with its display name and
 * note, a type that groups entries, a sort position and a status. It has only getters and setters.
 */
package com.ralvalor.collect.report.bean;

/**
 * 通用码表
 */
public class CommonCode {

    private String id;

    private String code;

    private String name;

    private String note;

    private String type;

    /**
     * Integer rather than int, so an unset position stays null instead of becoming 0; the same
     * holds for status.
     */
    private Integer orderField;

    private Integer status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getOrderField() {
        return orderField;
    }

    public void setOrderField(Integer orderField) {
        this.orderField = orderField;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
