/*
 * Shows a consent dialog with the agreement text, two tappable links and accept and decline
 * buttons. Each link and each button forwards to one method of AgreementListener. Nothing here
 * dismisses the dialog; onAgreementChoice receives the dialog itself so the listener can close it.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.text.SpannableString;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dradetix.baseproject.app.BaseDialog;
import com.dradetix.baseproject.utils.span.OnSpanClickListener;
import com.dradetix.baseproject.util.text.TextSpanUtil;
import com.rallalia.searanch.R;

public class ServiceAgreementDialog extends BaseDialog {

    public ServiceAgreementDialog(Activity activity, AgreementListener listener) {
        super(activity, R.layout.dialog_service_agreement, false);
        // Back presses and outside taps do not close it, so one of the two buttons has to be
        // chosen.
        getDialog().setCancelable(false);

        getView(R.id.tv_yes).setOnClickListener(view -> listener.onAgreementChoice(this, true));
        getView(R.id.tv_no).setOnClickListener(view -> listener.onAgreementChoice(this, false));

        // Both links use the primary color. The first call builds the span with the user-agreement
        // link, and the second adds the privacy-policy link to that result.
        int linkColor = ContextCompat.getColor(activity, R.color.colorPrimary);
        SpannableString span = TextSpanUtil.buildSpan("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”" +
                        "各条款，包括但不限于：为了向你提供即时通讯、内容分析等服务，我们需要收集你的设备信息、操作日志" +
                        "等个人信息。\n你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务",
                "《用户协议》", linkColor, new OnSpanClickListener() {
                    @Override public void onClick(View view) {
                        listener.onUserAgreementClick();
                    }
                });
        span = TextSpanUtil.appendSpan(span, "请你务必审慎阅读、充分理解“服务协议”和“隐私政策”" +
                        "各条款，包括但不限于：为了向你提供即时通讯、内容分析等服务，我们需要收集你的设备信息、操作日志" +
                        "等个人信息。\n你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务",
                "《隐私政策》", linkColor, new OnSpanClickListener() {
                    @Override public void onClick(View view) {
                        listener.onPrivacyPolicyClick();
                    }
                });
        getTextView(R.id.tv_content).setText(span);
    }

    public interface AgreementListener {
        void onUserAgreementClick();

        void onPrivacyPolicyClick();

        void onAgreementChoice(ServiceAgreementDialog dialog, boolean accept);
    }
}
