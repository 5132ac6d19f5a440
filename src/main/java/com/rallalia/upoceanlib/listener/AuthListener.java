package com.rallalia.upoceanlib.listener;

/**
 * Receives the authorization code produced by a login.
 */
public interface AuthListener {
    /**
     * 登录结果
     *
     * @param authCode 授权码
     */
    void onResult(String authCode);
}
