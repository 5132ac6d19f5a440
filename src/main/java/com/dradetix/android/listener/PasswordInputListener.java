package com.dradetix.android.listener;

/**
 * Called when all digits of a password are entered.
 */
public interface PasswordInputListener {
    void onInputComplete(String password);
}
