/*
 * Describes one payout account (WeChat, Alipay or bank card) and turns its type code into a
 * display label, icon and account number. It can be passed between Android components as a
 * Parcelable: writeToParcel writes the fields in a fixed order, and the Parcel constructor reads
 * them back in that same order.
 */
package com.dradetix.android.entity.wallet.way;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.rallalia.searanch.R;

public class IncomeWayListBean implements Parcelable {

    public String id;
    public String url;
    public String truename;
    private String wechat;
    public String wechat_pic;
    private String alipay;
    public String alipay_pic;
    public String bankname;
    public String bankadd;
    private String bankcard;
    public String name;
    public int status;
    /**
     * Any value other than 0 or 1 is treated as a bank card by every method below, including
     * unexpected codes.
     */
    private int type;//0-微信 1-支付宝 2-银行卡

    /**
     * Must read in exactly the order writeToParcel writes; swapping or adding a field on one side
     * only would shift every later value.
     */
    protected IncomeWayListBean(Parcel in) {
        id = in.readString();
        url = in.readString();
        truename = in.readString();
        wechat = in.readString();
        wechat_pic = in.readString();
        alipay = in.readString();
        alipay_pic = in.readString();
        bankname = in.readString();
        bankadd = in.readString();
        bankcard = in.readString();
        name = in.readString();
        status = in.readInt();
        type = in.readInt();
    }

    public static final Parcelable.Creator<IncomeWayListBean> CREATOR = new Parcelable.Creator<IncomeWayListBean>() {

        @Override
        public IncomeWayListBean createFromParcel(Parcel in) {
            return new IncomeWayListBean(in);
        }

        @Override
        public IncomeWayListBean[] newArray(int size) {
            return new IncomeWayListBean[size];
        }
    };

    /**
     * Picks the account field that matches type: 0 gives wechat, 1 gives alipay, anything else
     * gives bankcard. The result can be null when that field was never filled in.
     */
    public String getAccountName() {
        String resultStr = "";
        switch (type) {
            case 0:
                resultStr = wechat;
                break;

            case 1:
                resultStr = alipay;
                break;

            default:
                resultStr = bankcard;
                break;
        }
        return resultStr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Returns 0 for bank cards and unknown types, so callers need to handle a missing icon.
     */
    public int getTypeIcon() {
        int res = 0;
//        0-微信 1-支付宝 2-银行卡
        switch (type) {
            case 0:
                res = R.mipmap.ic_wechat;
                break;
            case 1:
                res = R.mipmap.ic_alipay;
                break;
            default:
                break;
        }
        return res;
    }

    /**
     * For the bank case the custom name wins when it is non-empty, otherwise the fixed bank-card
     * label is used; for example type 2 with name "ICBC" returns "ICBC".
     */
    public String getTypeText() {
        String resultStr = "";
//        0-微信 1-支付宝 2-银行卡
        switch (type) {
            case 0:
                resultStr = "微信";
                break;
            case 1:
                resultStr = "支付宝";
                break;
            default:
                if (!TextUtils.isEmpty(name)) {
                    resultStr = name;
                } else {
                    resultStr = "银行卡";
                }
                break;
        }
        return resultStr;
    }

    /**
     * Lowercase keys, where every non-0/1 type collapses to "bank".
     */
    public String getTypeTextEn() {
        String resultStr = "";
//        0-微信 1-支付宝 2-银行卡
        switch (type) {
            case 0:
                resultStr = "wechat";
                break;
            case 1:
                resultStr = "alipay";
                break;

            default:
                resultStr = "bank";
                break;

        }
        return resultStr;
    }


    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(url);
        dest.writeString(truename);
        dest.writeString(wechat);
        dest.writeString(wechat_pic);
        dest.writeString(alipay);
        dest.writeString(alipay_pic);
        dest.writeString(bankname);
        dest.writeString(bankadd);
        dest.writeString(bankcard);
        dest.writeString(name);
        dest.writeInt(status);
        dest.writeInt(type);
    }
}
