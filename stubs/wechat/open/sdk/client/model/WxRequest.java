// Stand-in for the WeChat open SDK's base request (project-renamed as wechat.open.sdk).
package wechat.open.sdk.client.model;

public abstract class WxRequest {
}
