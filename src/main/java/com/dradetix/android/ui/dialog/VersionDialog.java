package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.dradetix.android.entity.system.AndroidVersionBean;
import com.dradetix.baseproject.app.BaseDialog;
import com.rallalia.searanch.R;

/**
 * 版本更新: the update checker finds its commit and cancel buttons by their library ids.
 */
public class VersionDialog extends BaseDialog {

    public VersionDialog(Activity context) {
        super(context, R.layout.dialog_version, false);
        getDialog().setCancelable(false);
    }

    public void setData(AndroidVersionBean version) {
        ((TextView) getView(R.id.tv_version)).setText("V" + version.getVersion());
        ((TextView) getView(R.id.tv_content)).setText(version.getDescription());
    }
}
