/*
 * Result of a name and ID number match: Gson fills bizId and token from the capitalized keys given
 * in @SerializedName.
 */
package com.dradetix.android.entity.certification;

import com.google.gson.annotations.SerializedName;

/**
 * 姓名身份证号是否匹配请求结果
 */
public class NameIDNumberVerifyInfo {
    @SerializedName("BizId")
    public String bizId;
    @SerializedName("VerifyToken")
    public String token;
    public boolean manual_audit;    // 是否需要人工审核
}
