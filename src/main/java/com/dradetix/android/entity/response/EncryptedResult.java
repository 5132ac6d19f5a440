/*
 * Packs a payload for sending and unpacks a reply. With isEncrypt true, the constructor
 * AES-encrypts the text with a fresh 16-character key, RSA-encrypts that key and signs both, and
 * getRequestStr then joins value, key and sign. With isEncrypt false, it splits a received string
 * by fixed widths, and getResponseStr RSA-decrypts the key and uses it to AES-decrypt value.
 */
package com.dradetix.android.entity.response;

import android.text.TextUtils;

import com.dradetix.baseproject.utils.DensityUtil;
import com.dradetix.baseproject.utils.ToastUtil;
import com.dradetix.baseproject.utils.crypto.AesUtil;
import com.dradetix.baseproject.utils.crypto.RsaUtil;

/**
 * 加密结果类
 */
public class EncryptedResult {
    private String value;
    private String key;
    private String sign;

    public EncryptedResult(String result, boolean isEncrypt) throws Exception{
        if(isEncrypt) {// 请求
            //随机16位key
            String randomKey = ToastUtil.getRandomString(16);
            //用随机key将原始数据加密成value
            this.value = AesUtil.encrypt(result, randomKey).replaceAll("\n", "");
            //加密随机key得到key
            this.key = RsaUtil.encrypt(randomKey).replaceAll("\n", "");
            //对value和反转后的key整体做两次MD5作为签名
            String temp = this.value + TextUtils.getReverse(key, 0, key.length());
            // The signature input is value followed by the reversed key, hashed twice.
            this.sign = DensityUtil.md5(DensityUtil.md5(temp));
        }else {// 响应
            // 密文value_密钥key（172位）_签名sign（32位）
            this.value = result.substring(0, result.length() - 172 - 32);
            this.key = result.substring(this.value.length(), this.value.length() + 172);
            this.sign = result.substring(this.value.length() + 172);
        }
    }

    public String getKey() {
        return key;
    }

    public String getRequestStr() {
        return value + key + sign;
    }

    public String getResponseStr() throws Exception{
        //解密key得到原始的随机key，再用它解密value
        String desKey = RsaUtil.decrypt(key);
        return AesUtil.decrypt(value, desKey);
    }

    public String getSign() {
        return sign;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "EncryptedResult{" +
                "value='" + value + '\'' +
                ", key='" + key + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
