package com.dradetix.android.app.exception;

import com.dradetix.android.entity.response.BaseResponse;

/**
 * A response the server answered with a failure code; the message is the server's.
 */
public class ServerCodeErrorException extends RuntimeException {
    private final int code;

    public ServerCodeErrorException(BaseResponse<?> response) {
        super(response.getMessage());
        code = response.getCode();
    }

    public int getCode() {
        return code;
    }
}
