/*
 * Holds share texts and links as mutable static fields with built-in defaults. loadShareConfig
 * overwrites each one from an OnlineConfigAgent parameter of the same name whenever that parameter
 * is non-empty. Unlike AppConfig's hostURL check, no prefix or format test is applied, so any
 * non-empty text is taken as is.
 */
package com.android.tools;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.onlineconfig.OnlineConfigAgent;

public class ShareConfig {
    public static String shareUrl = "http://www.classroom.example/";

    /** 分享的大标题 */
    public static String shareTitle = "学习宝-老师批作业点名神器";
    /** 短描述 */
    public static String shareDescription = "用了学习宝APP，我再也不用批改作业了，点名也更方便轻松，极力推荐你去用用";

    public static String shareTitleTimeline = "学习宝-老师批作业点名神器";

    public static String shareInviteCodeUrl = "http://www.classroom.example/act/invite_code/";

    /** 分享图片地址 */
    public static String shareImgUrl = "";

    /**
     * Reads six parameters independently, so a partial remote configuration mixes remote and
     * default values. Calling it again replaces only the fields whose parameter is non-empty at
     * that time.
     */
    public static void loadShareConfig(Context context) {
        String shareUrl = OnlineConfigAgent.getInstance().getConfigParams(context, "shareUrl");
        if (!TextUtils.isEmpty(shareUrl)) {
            ShareConfig.shareUrl = shareUrl;
        }

        String shareImgUrl = OnlineConfigAgent.getInstance().getConfigParams(context, "shareImgUrl");
        if (!TextUtils.isEmpty(shareImgUrl)) {
            ShareConfig.shareImgUrl = shareImgUrl;
        }

        String shareTitle = OnlineConfigAgent.getInstance().getConfigParams(context, "shareTitle");
        if (!TextUtils.isEmpty(shareTitle)) {
            ShareConfig.shareTitle = shareTitle;
        }

        String shareDescription = OnlineConfigAgent.getInstance().getConfigParams(context, "shareDescription");
        if (!TextUtils.isEmpty(shareDescription)) {
            ShareConfig.shareDescription = shareDescription;
        }

        String shareTitleTimeline = OnlineConfigAgent.getInstance().getConfigParams(context, "shareTitleTimeline");
        if (!TextUtils.isEmpty(shareTitleTimeline)) {
            ShareConfig.shareTitleTimeline = shareTitleTimeline;
        }

        String shareInviteCodeUrl = OnlineConfigAgent.getInstance().getConfigParams(context, "shareInviteCodeUrl");
        if (!TextUtils.isEmpty(shareInviteCodeUrl)) {
            ShareConfig.shareInviteCodeUrl = shareInviteCodeUrl;
        }
    }
}
