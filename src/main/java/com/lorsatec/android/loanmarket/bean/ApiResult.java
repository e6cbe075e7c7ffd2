/*
 * Holds one server reply: an int code, a message and a payload of the caller's chosen type T. The
 * getters and setters do no checking and nothing ties data to the code, so data stays null until
 * set, whatever the code says.
 */
package com.lorsatec.android.loanmarket.bean;

/**
 * Every answer of the server: resultCode (ApiResultCodeEnum), resultMsg and the data.
 */
public class ApiResult<T> {

    private int resultCode;
    private String resultMsg;
    private T data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
