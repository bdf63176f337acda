/*
 * Response envelope with a flag, an optional message and an optional payload; the two factories
 * build the success and failure shapes.
 */
package com.ralvalor.collect.httpbean;

/**
 * 接口返回结果
 */
public class ResponseBean {

    /**
     * 1 for success and 2 for failure, as ReportResult has them.
     */
    private int flag;

    private String message;

    /**
     * In the tests it holds either a login token key or a WriteEnum name.
     */
    private Object data;

    public ResponseBean() {
    }

    public ResponseBean(int flag, String message, Object data) {
        this.flag = flag;
        this.message = message;
        this.data = data;
    }

    /**
     * Success carries data and a null message.
     */
    public static ResponseBean createSuccess(Object data) {
        return new ResponseBean(1, null, data);
    }

    /**
     * Failure carries only the message; data stays null.
     */
    public static ResponseBean createError(String message) {
        return new ResponseBean(2, message, null);
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

}
