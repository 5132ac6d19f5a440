package com.dradetix.android.entity.response;

/**
 * The server's envelope: {"code": int, "msg": text, "data": ...}. Code 200 is success.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
