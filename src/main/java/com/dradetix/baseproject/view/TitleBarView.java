/*
 * The title text and the two right-side image resource ids a screen gives its title bar.
 */
package com.dradetix.baseproject.view;

public interface TitleBarView {

    String getTitleText();

    int getRightImageRes();

    int getRightSecImageRes();
}
