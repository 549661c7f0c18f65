package com.tencent.mm.sdk.openapi;

// Stand-in for the WeChat SDK's web-page content of a shared message.

public class WXWebpageObject {
    public String webpageUrl;
}
