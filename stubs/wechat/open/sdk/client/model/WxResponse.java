// Stand-in for the WeChat open SDK's base response (project-renamed as wechat.open.sdk).
package wechat.open.sdk.client.model;

public class WxResponse {
    /** The type of a payment's answer. */
    public static final int COMMAND_PAY_BY_WX = 5;

    /** 0 paid, -1 failed, -2 cancelled. */
    public int errCode;
    private final int type;

    public WxResponse(int type, int errCode) {
        this.type = type;
        this.errCode = errCode;
    }

    public int getType() {
        return type;
    }
}
