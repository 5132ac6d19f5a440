/*
 * Provides a stepper: minus and plus images around an EditText that holds a non-negative count
 * bounded above by maxNumber. Every change to the text, whether typed or written by setNumber, is
 * re-parsed through getNumber and reported to the listener. The buttons read the current value,
 * adjust it by one and write it back through setNumber.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rallalia.searanch.R;

/**
 * 减加数字
 */
public class CountDownView extends LinearLayout implements View.OnClickListener {

    /**
     * Defaults to Integer.MAX_VALUE. At that value the plus check returns before num + 1 could
     * overflow.
     */
    private int maxNumber = Integer.MAX_VALUE;
    ImageView ivSub;
    ImageView ivAdd;
    EditText etNum;
    OnNumberChangeListener onNumberChangeListener;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);

        LayoutInflater.from(context).inflate(R.layout.view_count_down, this);
        setBackground(getResources().getDrawable(R.drawable.bg_count_down));
        ivSub = findViewById(R.id.iv_sub);
        ivAdd = findViewById(R.id.iv_add);
        etNum = findViewById(R.id.et_num);
        etNum.clearFocus();
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires once per edit, so typing "12" reports 1 and then 12, and clearing the
                // field reports 0.
                if (onNumberChangeListener != null)
                    onNumberChangeListener.onNumberChange(getNumber());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivSub.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
    }

    //最大值
    public int getMaxNumber() {
        return maxNumber;
    }

    //设置最大值
    public void setMaxNumber(int maxNumber) {
        // A negative limit is ignored and the previous limit is kept.
        if (maxNumber < 0) return;
        this.maxNumber = maxNumber;
    }

    public int getNumber() {
        int result;
        String numStr = etNum.getText().toString();
        try {
            result = Integer.parseInt(numStr);
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    //设置数值
    public void setNumber(int num) {
        if (num < 0) return;
        etNum.setText(String.valueOf(num));
        // Moves the cursor to the end of the new text so that further typing appends to it.
        etNum.setSelection(etNum.getText().toString().length());
    }

    @Override
    public void onClick(View v) {
        int num = getNumber();
        switch (v.getId()) {
            case R.id.iv_sub:
                // At zero, setNumber(num) still rewrites the text. Tapping minus therefore turns
                // an empty or unparseable field into "0".
                if (num > 0)
                    setNumber(num - 1);
                else
                    setNumber(num);
                break;
            case R.id.iv_add:
                // At or above the limit the tap is dropped. For example, with maxNumber 5 and the
                // text "5", plus leaves the value at 5.
                if (num >= maxNumber) return;
                setNumber(num + 1);
                break;
        }
    }

    public void setOnNumberChangeListener(OnNumberChangeListener onNumberChangeListener) {
        this.onNumberChangeListener = onNumberChangeListener;
    }

    public interface OnNumberChangeListener {
        void onNumberChange(int num);
    }
}
