// Stand-in for the WeChat open SDK's pay request (project-renamed as wechat.open.sdk).
package wechat.open.sdk.client.pay;

import wechat.open.sdk.client.model.WxRequest;

public class WxPayRequest extends WxRequest {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
