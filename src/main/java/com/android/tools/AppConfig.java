/*
 * Holds app-wide settings as mutable static fields: a server host, endpoint URLs built by
 * appending fixed paths to it, coordinate bounds, numeric and boolean switches, two token strings
 * and two amount lists. loadOnlineConfig reads named parameters from the Umeng OnlineConfigAgent
 * and overwrites each field whose parameter is non-empty and parses. It finishes by calling
 * resetUrls, so the endpoint URLs follow any new host. Until that happens, the URL fields keep the
 * values built from the compiled-in host during class initialization. showShareDialog and the two
 * preference getters do not touch these fields.
 */
package com.android.tools;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.TaskListModel;
import com.pingshifen.student.R;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.ArrayList;

/**
 * 有关APP的配置参数
 */
public class AppConfig {

    /**
     * Base of every endpoint URL below. loadOnlineConfig replaces it only with a non-empty value
     * beginning with "http", and the URL fields pick up the change only when resetUrls runs.
     */
    public static String hostUrl = "https://api.classroom.example";
    /**
     * Not built from hostUrl, so resetUrls leaves it alone; the "helpURL" parameter replaces it
     * under the same http-prefix check used for the host.
     */
    public static String helpVideosUrl = "http://www.classroom.example/m/help_videos";

    /**
     * Overwritten from the "tryNow" parameter. Boolean.valueOf gives true only for "true" in any
     * letter case, so a value such as "1" or "yes" turns it off.
     */
    public static boolean tryNow = true;
    /**
     * Replaced by any non-empty "tryTokenTeacher" parameter with no further checks;
     * tryTokenStudent follows the same rule under its own key.
     */
    public static String tryTokenTeacher = ".g?$V<tM844lK+qQ-fF#^8xW<88pO/(fF]VRR,iI1oM&cD~\\7uQ*g?}[8rM\\";
    public static String tryTokenStudent = "/veWE8&rm{/yj\\VH7+sgRD+zw'9%tflkmk{x(:&ugaSC.|r_I6&tiWE/{qaQn";
    /**
     * Replaced from the "signInDistance" parameter via Integer.valueOf; a non-numeric value is
     * caught and the previous number is kept.
     */
    public static int signInDistance = 500;      //配置签到有效距离
    /**
     * Set from the "needPageDetail" parameter by Integer.parseInt; isPageNeedDetail does not
     * consult it and reads a stored preference instead.
     */
    public static int needPageDetail = 1;

    /**
     * Set from "force_share_get_money", and forceShareWinTask from "force_share_win_task", each
     * with the same Boolean.valueOf mapping used for tryNow.
     */
    public static boolean forceShareGetMoney = false;
    public static boolean forceShareWinTask = false;

    public static boolean detailEnabled = true;

    /**
     * Default latitude window is 5 to 61. Each bound is parsed separately with Double.parseDouble,
     * and their order is not compared.
     */
    public static double latMin = 5d;
    public static double latMax = 61d;

    /**
     * Longitude window defaults to 56 to 175. Its online keys are spelled "lntMin" and "lntMax",
     * not with "lng".
     */
    public static double lngMin = 56d;  //东经
    public static double lngMax = 175d;

    /**
     * Replaced through Integer.parseInt from "clearWifiTime". A value like "5.5" throws, is
     * caught, and leaves the current number.
     */
    public static int clearWifiTime = 5;        /*清除WifiConfig的时间*/

    /**
     * Defaults to 30, 50 and 100 from DefaultPhoneAmounts. A non-empty "get_money_count_phone"
     * parameter holding a JSON array such as [10,20] replaces the whole list with 10.0 and 20.0
     * rather than merging.
     */
    public static ArrayList<Double> phoneAmounts = new DefaultPhoneAmounts();

    /**
     * Same scheme as phoneAmounts, read from "get_money_count_alipay", with DefaultAlipayAmounts
     * as the starting list.
     */
    public static ArrayList<Double> alipayAmounts = new DefaultAlipayAmounts();

    /**
     * Stays false unless the "invite_enable" parameter reads "true" in some letter case.
     */
    public static boolean inviteEnabled = false;
    /**
     * Null until a non-empty "invite_desc" parameter parses, so readers must handle null.
     */
    public static TaskListModel inviteDesc = null;

    /**
     * These initializers run once at class initialization against the compiled-in hostUrl;
     * resetUrls recomputes the same fields after loadOnlineConfig may have changed the host.
     */
    public static String schoolSuggestUrl = hostUrl + "/api/v1/school_suggest";
    public static String sendVerifyCodeUrl = hostUrl + "/api/v1/send_verify_code";
    public static String registerUrl = hostUrl + "/api/v1/register";
    public static String loginUrl = hostUrl + "/api/v1/login";
    public static String selfInfoUrl = hostUrl + "/api/v1/self_info";
    public static String updateUserInfoUrl = hostUrl + "/api/v1/update_user_info/";
    public static String resetPasswordUrl = hostUrl + "/api/v1/reset_password";
    public static String logoutUrl = hostUrl + "/api/v1/logout";
    public static String fileUploaderUrl = hostUrl + "/api/v1/file_uploader";

    public static String createGroupUrl = hostUrl + "/api/v1/create_group";
    public static String createForumUrl = hostUrl + "/api/v1/create_forum";
    public static String ownGroupsUrl = hostUrl + "/api/v1/own_groups";
    public static String ownForumsUrl = hostUrl + "/api/v1/own_forums";
    public static String followedGroupsUrl = hostUrl + "/api/v1/followed_groups";
    public static String updateGroupUrl = hostUrl + "/api/v1/update_group";
    public static String updateForumUrl = hostUrl + "/api/v1/update_forum";
    public static String groupDetailUrl = hostUrl + "/api/v1/group_detail";
    public static String coursesUrl = hostUrl + "/api/v1/courses";
    public static String courseUrl = hostUrl + "/api/v1/course/";
    public static String bindGroupCourseUrl = hostUrl + "/api/v1/bind_group_course";
    public static String bindGroupForumUrl = hostUrl + "/api/v1/bind_group_forum";
    public static String toggleGroupLockUrl = hostUrl + "/api/v1/toogle_group_lock";
    public static String joinGroupUrl = hostUrl + "/api/v1/join_group";
    public static String unjoinGroupUrl = hostUrl + "/api/v1/unjoin_group";

    public static String createPostUrl = hostUrl + "/api/v1/create_post";
    public static String topPostUrl = hostUrl + "/api/v1/top_post";
    public static String untopPostUrl = hostUrl + "/api/v1/untop_post";
    public static String createReplyUrl = hostUrl + "/api/v1/create_reply";

    public static String ownMessagesUrl = hostUrl + "/api/v1/own_messages";
    public static String readOneMsgUrl = hostUrl + "/api/v1/read_one_msg";
    public static String readAllMsgUrl = hostUrl + "/api/v1/read_all_msg";
    public static String publishAnnounceUrl = hostUrl + "/api/v1/publish_announce";
    public static String groupAnnounceUrl = hostUrl + "/api/v1/group_announce";

    public static String forumPostsUrl = hostUrl + "/api/v1/forum_posts";
    public static String postReplysUrl = hostUrl + "/api/v1/post_replys";
    public static String questionsUrl = hostUrl + "/api/v1/questions/";
    /**
     * Holds positional %1$s and %2$s placeholders in java.util.Formatter syntax, so it must go
     * through String.format before use; the ByPageAndId form adds a third.
     */
    public static String questionsByPageUrl = hostUrl + "/api/v1/questions/%1$s/%2$s";
    public static String questionsByPageAndIdUrl = hostUrl + "/api/v1/questions/%1$s/%2$s/%3$s";
    public static String questionsWithIdsUrl = hostUrl + "/api/v1/questions/with_ids";

    public static String createPaperUrl = hostUrl + "/api/v1/create_paper";
    public static String publishPaperUrl = hostUrl + "/api/v1/publish_paper/";
    public static String deadSubmitUrl = hostUrl + "/api/v1/dead_submit/";
    public static String deadEvaUrl = hostUrl + "/api/v1/dead_eva/";
    public static String groupPapersUrl = hostUrl + "/api/v1/group_papers/";
    public static String paperDetailUrl = hostUrl + "/api/v1/paper_detail/";

    public static String submitAnswerUrl = hostUrl + "/api/v1/submit_answer";
    public static String myGroupAnswersUrl = hostUrl + "/api/v1/my_group_answers/";
    public static String answerDetailUrl = hostUrl + "/api/v1/answer_detail/";
    public static String myEvaRecordUrl = hostUrl + "/api/v1/my_eva_record/";
    public static String submitEvaluatUrl = hostUrl + "/api/v1/submit_evaluat";
    public static String tSubmitEvaluatUrl = hostUrl + "/api/v1/t_submit_evaluat";
    public static String tPaperAnswersUrl = hostUrl + "/api/v1/t_paper_answers/";
    public static String tUnevaPaperAnswersUrl = hostUrl + "/api/v1/t_uneva_paper_answers/";

    public static String generateGroupRankUrl = hostUrl + "/api/v1/generate_group_rank";
    public static String publishGroupRankUrl = hostUrl + "/api/v1/publish_group_rank/";
    public static String groupRanksUrl = hostUrl + "/api/v1/group_ranks/";

    public static String submitAppealUrl = hostUrl + "/api/v1/submit_appeal/";
    public static String tHandleAppealUrl = hostUrl + "/api/v1/t_handle_appeal";
    public static String tAppealRecordsByPidUrl = hostUrl + "/api/v1/t_appeal_records_by_pid/";
    public static String tAppealRecordByIdUrl = hostUrl + "/api/v1/t_appeal_record_by_id/";

    public static String groupFollowersUrl = hostUrl + "/api/v1/group_followers/";
    public static String tAddSigninFormUrl = hostUrl + "/api/v1/t_add_signin_form";
    public static String addSigninRecordUrl = hostUrl + "/api/v1/add_signin_record";
    public static String tHelpSigninRecordUrl = hostUrl + "/api/v1/t_help_signin_record";
    public static String tStopSigninUrl = hostUrl + "/api/v1/t_stop_signin/";
    public static String groupSigninFormsUrl = hostUrl + "/api/v1/group_signin_forms/";
    public static String signinFormRecordsUrl = hostUrl + "/api/v1/signin_form_records/";

    public static String togglePaperEpUrl = hostUrl + "/api/v1/toogle_paper_ep/";
    public static String changePaperTimeUrl = hostUrl + "/api/v1/change_paper_time/";
    public static String unsubmitPapersUrl = hostUrl + "/api/v1/unsubmit_papers/";
    public static String unevaPapersUrl = hostUrl + "/api/v1/uneva_papers/";
    public static String questionCorrectUrl = hostUrl + "/api/v1/question_correct/";

    public static String addUserApplyUrl = hostUrl + "/api/v1/add_user_apply";
    /**
     * Formatter templates again: questionVosUrl takes one argument, and the ByPage and ByPageAndId
     * forms take two and three, filled in that positional order.
     */
    public static String questionVosUrl = hostUrl + "/api/v1/question_vos/%1$s";
    public static String questionVosByPageUrl = hostUrl + "/api/v1/question_vos/%1$s/%2$s";
    public static String questionVosByPageAndIdUrl = hostUrl + "/api/v1/question_vos/%1$s/%2$s/%3$s";


    public static String bindActiveCodeUrl = hostUrl + "/api/v1/user/bind_active_code/";
    public static String activeTasksUrl = hostUrl + "/api/v1/get_active_tasks";
    public static String myAmountUrl = hostUrl + "/api/v1/get_my_amount";
    public static String pickupActiveTaskUrl = hostUrl + "/api/v1/pickup_active_task/";
    public static String winActiveTaskUrl = hostUrl + "/api/v1/win_active_task/";

    public static String sendEdumailVerifyCodeUrl = hostUrl + "/api/v1/send_edumail_verify_code";
    public static String verifyEdumailCodeUrl = hostUrl + "/api/v1/verify_edumail_code";
    public static String authenticationTeacherUrl = hostUrl + "/api/v1/authentication_teacher";
    public static String amountRecordsUrl = hostUrl + "/api/v1/amount_records";
    public static String takeAmountUrl = hostUrl + "/api/v1/take_amount";
    public static String mixInviteRecordsUrl = hostUrl + "/api/v1/get_mix_invite_records";


    /**
     * Reassigns each hostUrl-based endpoint field from the current hostUrl. It reads no online
     * parameters itself, so hostUrl must be set first, as loadOnlineConfig does.
     */
    private static void resetUrls() {
        schoolSuggestUrl = hostUrl + "/api/v1/school_suggest/";
        sendVerifyCodeUrl = hostUrl + "/api/v1/send_verify_code";
        registerUrl = hostUrl + "/api/v1/register";
        loginUrl = hostUrl + "/api/v1/login";
        selfInfoUrl = hostUrl + "/api/v1/self_info";
        updateUserInfoUrl = hostUrl + "/api/v1/update_user_info/";
        resetPasswordUrl = hostUrl + "/api/v1/reset_password";
        logoutUrl = hostUrl + "/api/v1/logout";
        fileUploaderUrl = hostUrl + "/api/v1/file_uploader";

        createGroupUrl = hostUrl + "/api/v1/create_group";
        createForumUrl = hostUrl + "/api/v1/create_forum";
        ownGroupsUrl = hostUrl + "/api/v1/own_groups";
        ownForumsUrl = hostUrl + "/api/v1/own_forums";
        followedGroupsUrl = hostUrl + "/api/v1/followed_groups";
        updateGroupUrl = hostUrl + "/api/v1/update_group";
        updateForumUrl = hostUrl + "/api/v1/update_forum";
        groupDetailUrl = hostUrl + "/api/v1/group_detail";
        coursesUrl = hostUrl + "/api/v1/courses";
        courseUrl = hostUrl + "/api/v1/course/";
        bindGroupCourseUrl = hostUrl + "/api/v1/bind_group_course";
        bindGroupForumUrl = hostUrl + "/api/v1/bind_group_forum";
        toggleGroupLockUrl = hostUrl + "/api/v1/toogle_group_lock";
        joinGroupUrl = hostUrl + "/api/v1/join_group";
        unjoinGroupUrl = hostUrl + "/api/v1/unjoin_group";

        createPostUrl = hostUrl + "/api/v1/create_post";
        topPostUrl = hostUrl + "/api/v1/top_post";
        untopPostUrl = hostUrl + "/api/v1/untop_post";
        createReplyUrl = hostUrl + "/api/v1/create_reply";

        ownMessagesUrl = hostUrl + "/api/v1/own_messages";
        readOneMsgUrl = hostUrl + "/api/v1/read_one_msg";
        readAllMsgUrl = hostUrl + "/api/v1/read_all_msg";
        publishAnnounceUrl = hostUrl + "/api/v1/publish_announce";
        groupAnnounceUrl = hostUrl + "/api/v1/group_announce";

        forumPostsUrl = hostUrl + "/api/v1/forum_posts";
        postReplysUrl = hostUrl + "/api/v1/post_replys";
        questionsUrl = hostUrl + "/api/v1/questions/";
        questionsByPageUrl = hostUrl + "/api/v1/questions/%1$s/%2$s";
        questionsByPageAndIdUrl = hostUrl + "/api/v1/questions/%1$s/%2$s/%3$s";
        questionsWithIdsUrl = hostUrl + "/api/v1/questions/with_ids";

        createPaperUrl = hostUrl + "/api/v1/create_paper";
        publishPaperUrl = hostUrl + "/api/v1/publish_paper/";
        deadSubmitUrl = hostUrl + "/api/v1/dead_submit/";
        deadEvaUrl = hostUrl + "/api/v1/dead_eva/";
        groupPapersUrl = hostUrl + "/api/v1/group_papers/";
        paperDetailUrl = hostUrl + "/api/v1/paper_detail/";

        submitAnswerUrl = hostUrl + "/api/v1/submit_answer";
        myGroupAnswersUrl = hostUrl + "/api/v1/my_group_answers/";
        answerDetailUrl = hostUrl + "/api/v1/answer_detail/";
        myEvaRecordUrl = hostUrl + "/api/v1/my_eva_record/";
        submitEvaluatUrl = hostUrl + "/api/v1/submit_evaluat";
        tSubmitEvaluatUrl = hostUrl + "/api/v1/t_submit_evaluat";
        tPaperAnswersUrl = hostUrl + "/api/v1/t_paper_answers/";
        tUnevaPaperAnswersUrl = hostUrl + "/api/v1/t_uneva_paper_answers/";

        generateGroupRankUrl = hostUrl + "/api/v1/generate_group_rank";
        publishGroupRankUrl = hostUrl + "/api/v1/publish_group_rank/";
        groupRanksUrl = hostUrl + "/api/v1/group_ranks/";

        submitAppealUrl = hostUrl + "/api/v1/submit_appeal/";
        tHandleAppealUrl = hostUrl + "/api/v1/t_handle_appeal";
        tAppealRecordsByPidUrl = hostUrl + "/api/v1/t_appeal_records_by_pid/";
        tAppealRecordByIdUrl = hostUrl + "/api/v1/t_appeal_record_by_id/";

        groupFollowersUrl = hostUrl + "/api/v1/group_followers/";
        tAddSigninFormUrl = hostUrl + "/api/v1/t_add_signin_form";
        addSigninRecordUrl = hostUrl + "/api/v1/add_signin_record";
        tHelpSigninRecordUrl = hostUrl + "/api/v1/t_help_signin_record";
        tStopSigninUrl = hostUrl + "/api/v1/t_stop_signin/";
        groupSigninFormsUrl = hostUrl + "/api/v1/group_signin_forms/";
        signinFormRecordsUrl = hostUrl + "/api/v1/signin_form_records/";

        togglePaperEpUrl = hostUrl + "/api/v1/toogle_paper_ep/";
        changePaperTimeUrl = hostUrl + "/api/v1/change_paper_time/";
        unsubmitPapersUrl = hostUrl + "/api/v1/unsubmit_papers";
        unevaPapersUrl = hostUrl + "/api/v1/uneva_papers";
        questionCorrectUrl = hostUrl + "/api/v1/question_correct/";

        addUserApplyUrl = hostUrl + "/api/v1/add_user_apply";
        questionVosUrl = hostUrl + "/api/v1/question_vos/%1$s";
        questionVosByPageUrl = hostUrl + "/api/v1/question_vos/%1$s/%2$s";
        questionVosByPageAndIdUrl = hostUrl + "/api/v1/question_vos/%1$s/%2$s/%3$s";

        bindActiveCodeUrl = hostUrl + "/api/v1/user/bind_active_code/";
        activeTasksUrl = hostUrl + "/api/v1/get_active_tasks";
        myAmountUrl = hostUrl + "/api/v1/get_my_amount";
        pickupActiveTaskUrl = hostUrl + "/api/v1/pickup_active_task/";
        winActiveTaskUrl = hostUrl + "/api/v1/win_active_task/";

        sendEdumailVerifyCodeUrl = hostUrl + "/api/v1/send_edumail_verify_code";
        verifyEdumailCodeUrl = hostUrl + "/api/v1/verify_edumail_code";
        authenticationTeacherUrl = hostUrl + "/api/v1/authentication_teacher";
        amountRecordsUrl = hostUrl + "/api/v1/amount_records";
        takeAmountUrl = hostUrl + "/api/v1/take_amount";
        mixInviteRecordsUrl = hostUrl + "/api/v1/get_mix_invite_records";
    }

    /**
     * Shows a two-button dialog with the share resource texts. ShareClickListener dismisses the
     * dialog and shares the given title and description to WeChat; DismissFinishListener only
     * dismisses. With shareWinsTask true, both finish the activity afterwards, so the screen ends
     * whichever button is pressed; with false it stays open.
     */
    public static void showShareDialog(final Activity activity, final String shareTitle, final String shareDescription, final boolean shareWinsTask) {
        MessageHelper.showTwoButtonResDialog(activity, R.string.share_present, R.string.share_msg, R.string.share_button_ok, R.string.share_button_cancel,
                new ShareClickListener(shareTitle, shareDescription, shareWinsTask, activity), new DismissFinishListener(shareWinsTask, activity));
    }

    /**
     * Applies remote parameters in a fixed order and ends with resetUrls, so endpoint URLs reflect
     * a new hostURL only once this method returns. An empty or null parameter leaves its field
     * untouched, and a numeric parse failure prints a stack trace and also leaves it. The boolean
     * fields map any text other than "true" to false.
     */
    public static void loadOnlineConfig(Context context) {
        {
            // Each inner block scopes one parameter. For example, "12.5" sets latMin to 12.5,
            // while "abc" throws NumberFormatException, is caught, and keeps the previous bound.
            String latMin = OnlineConfigAgent.getInstance().getConfigParams(context, "latMin");
            if (!TextUtils.isEmpty(latMin)) {
                try {
                    AppConfig.latMin = Double.parseDouble(latMin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        {
            String latMax = OnlineConfigAgent.getInstance().getConfigParams(context, "latMax");
            if (!TextUtils.isEmpty(latMax)) {
                try {
                    AppConfig.latMax = Double.parseDouble(latMax);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        {
            // The key is "lntMin" while the field is lngMin; renaming only one side stops the
            // override from applying.
            String lntMin = OnlineConfigAgent.getInstance().getConfigParams(context, "lntMin");
            if (!TextUtils.isEmpty(lntMin)) {
                try {
                    AppConfig.lngMin = Double.parseDouble(lntMin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        {
            String lntMax = OnlineConfigAgent.getInstance().getConfigParams(context, "lntMax");
            if (!TextUtils.isEmpty(lntMax)) {
                try {
                    AppConfig.lngMax = Double.parseDouble(lntMax);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        {
            String clearWifiTime  = OnlineConfigAgent.getInstance().getConfigParams(context, "clearWifiTime");
            if (!TextUtils.isEmpty(clearWifiTime)) {
                try {
                    AppConfig.clearWifiTime = Integer.parseInt(clearWifiTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        {
            String needPageDetail  = OnlineConfigAgent.getInstance().getConfigParams(context, "needPageDetail");
            if (!TextUtils.isEmpty(needPageDetail)) {
                try {
                    AppConfig.needPageDetail = Integer.parseInt(needPageDetail);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }



        // Accepted only if non-empty and starting with "http", which admits both http and https
        // schemes. A value starting with ftp is ignored and the current host is kept.
        String hostUrl = OnlineConfigAgent.getInstance().getConfigParams(context, "hostURL");
        if (!TextUtils.isEmpty(hostUrl) && hostUrl.startsWith("http")) {
            AppConfig.hostUrl = hostUrl;
        }

        // Same acceptance rule as hostURL, applied to the help videos address only.
        String helpUrl = OnlineConfigAgent.getInstance().getConfigParams(context, "helpURL");
        if (!TextUtils.isEmpty(helpUrl) && helpUrl.startsWith("http")) {
            AppConfig.helpVideosUrl = helpUrl;
        }

        String tryNow = OnlineConfigAgent.getInstance().getConfigParams(context, "tryNow");
        if (!TextUtils.isEmpty(tryNow)) {
            try {
                AppConfig.tryNow = Boolean.valueOf(tryNow);
            } catch (Exception e) {
                e.printStackTrace();
                AppConfig.tryNow = false;
            }
        }

        String invite_enable = OnlineConfigAgent.getInstance().getConfigParams(context, "invite_enable");
        if (!TextUtils.isEmpty(invite_enable)) {
            try {
                AppConfig.inviteEnabled = Boolean.valueOf(invite_enable);
            } catch (Exception e) {
                e.printStackTrace();
                AppConfig.inviteEnabled = false;
            }
        }

        // Same Boolean.valueOf mapping: for example, "TRUE" yields true and "on" yields false.
        String force_share_get_money = OnlineConfigAgent.getInstance().getConfigParams(context, "force_share_get_money");
        if (!TextUtils.isEmpty(force_share_get_money)) {
            try {
                AppConfig.forceShareGetMoney = Boolean.valueOf(force_share_get_money);
            } catch (Exception e) {
                e.printStackTrace();
                AppConfig.forceShareGetMoney = false;
            }
        }

        String force_share_win_task = OnlineConfigAgent.getInstance().getConfigParams(context, "force_share_win_task");
        if (!TextUtils.isEmpty(force_share_win_task)) {
            try {
                AppConfig.forceShareWinTask = Boolean.valueOf(force_share_win_task);
            } catch (Exception e) {
                e.printStackTrace();
                AppConfig.forceShareGetMoney = false;
            }
        }

        // Parsed by the package's JsonParser into a TaskListModel; any exception sets inviteDesc
        // back to null rather than keeping an earlier value.
        String invite_desc = OnlineConfigAgent.getInstance().getConfigParams(context, "invite_desc");
        if (!TextUtils.isEmpty(invite_desc)) {
            try {
                AppConfig.inviteDesc = new JsonParser().fromJson(invite_desc, TaskListModel.class);
            } catch (Exception e) {
                e.printStackTrace();
                AppConfig.inviteDesc = null;
            }
        }

        String tryTokenTeacher = OnlineConfigAgent.getInstance().getConfigParams(context, "tryTokenTeacher");
        if (!TextUtils.isEmpty(tryTokenTeacher)) {
            AppConfig.tryTokenTeacher = tryTokenTeacher;
        }

        String tryTokenStudent = OnlineConfigAgent.getInstance().getConfigParams(context, "tryTokenStudent");
        if (!TextUtils.isEmpty(tryTokenStudent)) {
            AppConfig.tryTokenStudent = tryTokenStudent;
        }

        // Integer.valueOf unboxes into the int field. A non-numeric value such as "500m" raises
        // NumberFormatException, which the surrounding try catches, so signInDistance stays
        // unchanged.
        try {
            String signInDistance = OnlineConfigAgent.getInstance().getConfigParams(context, "signInDistance");
            if (!TextUtils.isEmpty(signInDistance)) {
                AppConfig.signInDistance = Integer.valueOf(signInDistance);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // JSON text is read as ArrayList<Double> using PhoneAmountsType's getType(). On success,
        // the new list object replaces the DefaultPhoneAmounts instance outright.
        try {
            String phoneAmounts = OnlineConfigAgent.getInstance().getConfigParams(context, "get_money_count_phone");
            if (!TextUtils.isEmpty(phoneAmounts)) {
                AppConfig.phoneAmounts = new JsonParser().fromJson(phoneAmounts, new PhoneAmountsType().getType());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            String alipayAmounts = OnlineConfigAgent.getInstance().getConfigParams(context, "get_money_count_alipay");
            if (!TextUtils.isEmpty(alipayAmounts)) {
                AppConfig.alipayAmounts = new JsonParser().fromJson(alipayAmounts, new AlipayAmountsType().getType());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Must stay last: it reads the hostUrl possibly set above, and moving it earlier would
        // leave the endpoint fields built from the old host.
        resetUrls();
    }

    /**
     * 让默认值外对于批改页面设置由用户自己决定
     */
    public static boolean isPageNeedDetail() {
        // Reads the boolean stored under this preference key through DeviceHelper, with the
        // application instance as context; the online needPageDetail value plays no part here.
        return DeviceHelper.getBooleanPref(AppApplication.getInstance(), "com.pingshifen.student.pageNeedDetail");
    }

    /**
     * Same preference lookup as isPageNeedDetail, under its own key.
     */
    public static boolean isPageCorrect() {
        return DeviceHelper.getBooleanPref(AppApplication.getInstance(), "com.pingshifen.student.pageCorrect");
    }


}
