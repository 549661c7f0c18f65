package com.android.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mellevia.study.AppApplication;
import com.pingshifen.student.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

/**
 * Sends a web page link to WeChat, as a chat message when type is 0 and to the timeline for any
 * other type, with the app icon as thumbnail.
 */
public class WeChatShare {
    public static void shareToWeChat(Context context, int type, String description,
                                     String inputTitle) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // 初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        // Same link rule as the copy-link action in ShareDialog: the invite URL plus invite code
        // when invites are on, otherwise the plain share URL.
        webpage.webpageUrl = AppConfig.inviteEnabled ? ShareConfig.shareInviteCodeUrl
                + (AppApplication.userInfo != null ? AppApplication.userInfo.getInviteCode()
                : "获取失败") : ShareConfig.shareUrl;

        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // With invites on, type 0 uses shareTitleTimeline and other types keep the passed title;
        // with invites off, type 0 uses shareTitle and other types use shareTitleTimeline.
        if (AppConfig.inviteEnabled) {
            inputTitle = type == 0 ? ShareConfig.shareTitleTimeline : inputTitle;
        } else {
            inputTitle = type == 0 ? ShareConfig.shareTitle : ShareConfig.shareTitleTimeline;
        }
        msg.title = inputTitle;
        // Only chat messages get a description; timeline posts leave it unset.
        if (type == 0) {
            if (AppConfig.inviteEnabled) {
                msg.description = description;
            } else {
                msg.description = ShareConfig.shareDescription;
            }
        }
        Bitmap thumb_bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        msg.setThumbImage(thumb_bmp);
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
