package com.dradetix.baseproject.contract;

/**
 * A screen that can show and hide the loading dialog.
 */
public interface ProgressHost {
    void showProgressBar(String msg, boolean cancelable);

    void hideProgressBar();
}
