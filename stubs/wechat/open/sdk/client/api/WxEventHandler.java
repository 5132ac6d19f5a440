// Stand-in for the WeChat open SDK's event handler (project-renamed as wechat.open.sdk).
package wechat.open.sdk.client.api;

import wechat.open.sdk.client.model.WxRequest;
import wechat.open.sdk.client.model.WxResponse;

public interface WxEventHandler {
    void onReq(WxRequest req);

    void onResp(WxResponse resp);
}
