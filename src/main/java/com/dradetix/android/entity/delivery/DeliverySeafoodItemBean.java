package com.dradetix.android.entity.delivery;

import com.dradetix.android.ui.dialog.ListChoiceDialog;

/**
 * A seafood kind a buy request can ask for; Labeled so that the variety dialog lists it by name.
 */
public class DeliverySeafoodItemBean implements ListChoiceDialog.Labeled {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getItemValue() {
        return name;
    }
}
