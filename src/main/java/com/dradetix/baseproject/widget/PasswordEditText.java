/*
 * An AppCompatEditText that masks its characters with the password transformation, set in its only
 * constructor, the XML one. Only the display is masked; getText still returns what was typed.
 */
package com.dradetix.baseproject.widget;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input that hides what is typed.
 */
public class PasswordEditText extends AppCompatEditText {

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
}
