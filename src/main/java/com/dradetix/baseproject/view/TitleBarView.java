package com.dradetix.baseproject.view;

public interface TitleBarView {

    String getTitle2();

    int getRightImageRes();

    int getRightSecImageRes();
}
