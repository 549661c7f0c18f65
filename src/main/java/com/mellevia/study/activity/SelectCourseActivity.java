/*
 * Lists courses page by page and lets the user apply for one, either directly or after taking a
 * cover photo that is compressed and uploaded first. The paging state (pageNo, hasMore, loading)
 * and the photo Uri live here. Listener classes read and change them through the static accessors,
 * and they call back in through requestCourses, sendApply and uploadPhoto. Page loads share the
 * className tag, so each new load cancels the one before it. onCreate reads "group_info", builds
 * the list and requests the first page.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.AuthRequest;
import com.android.tools.CourseApplyErrorListener;
import com.android.tools.CourseApplyResponseListener;
import com.android.tools.CourseApplySuccessCallback;
import com.android.tools.CourseListAdapter;
import com.android.tools.ImageCompressor;
import com.android.tools.JsonParser;
import com.android.tools.MediaFileHelper;
import com.android.tools.MessageHelper;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.RequestQueueHelper;
import com.android.tools.SelectCourseApplyListener;
import com.android.tools.SelectCourseCameraListener;
import com.android.tools.SelectCourseErrorListener;
import com.android.tools.SelectCourseItemClickListener;
import com.android.tools.SelectCourseResponseListener;
import com.android.tools.SelectCourseScrollListener;
import com.android.tools.UploadManager;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.ApplyModel;
import com.mellevia.study.data.model.GroupModel;
import com.pingshifen.student.R;

import java.io.FileNotFoundException;
import java.util.Map;

public class SelectCourseActivity extends BaseActivity {
    /**
     * Tag shared by the list requests queued here, so cancelAll can drop this screen's pending
     * page loads.
     */
    private final String className = getClass().getName();  // 所属类的类名，作为请求标识
    private Context context;

    private GroupModel groupInfo;
    private String groupName;

    /**
     * Holds the target file of the camera photo and is set from outside through setFileUri;
     * uploadPhoto reads its path, so it must be set before a camera result arrives.
     */
    private Uri fileUri;

    /**
     * Page numbering starts at 1; loadCourses sends this value and increasePageNo advances it.
     */
    private int pageNo = 1;
    private boolean hasMore = true;
    /**
     * Starts true because onCreate issues the first request before any scroll event.
     */
    private boolean loading = true;

    private CourseListAdapter adapter;
    private ListView listView;

    // 供外部监听器访问的静态方法
    public static int getPageNo(SelectCourseActivity activity) {
        return activity.pageNo;
    }

    public static Context getContext(SelectCourseActivity activity) {
        return activity.context;
    }

    public static Uri getFileUri(SelectCourseActivity activity) {
        return activity.fileUri;
    }

    /**
     * Stores the Uri and returns the same value, so a caller can assign it and use it in one
     * expression.
     */
    public static Uri setFileUri(SelectCourseActivity activity, Uri fileUri) {
        activity.fileUri = fileUri;
        return fileUri;
    }

    public static CourseListAdapter getAdapter(SelectCourseActivity activity) {
        return activity.adapter;
    }

    public static String getGroupName(SelectCourseActivity activity) {
        return activity.groupName;
    }

    public static void requestCourses(SelectCourseActivity activity) {
        activity.loadCourses();
    }

    public static void sendApply(SelectCourseActivity activity, ApplyModel courseApply) {
        activity.submitApply(courseApply);
    }

    public static boolean getHasMore(SelectCourseActivity activity) {
        return activity.hasMore;
    }

    public static boolean setHasMore(SelectCourseActivity activity, boolean hasMore) {
        activity.hasMore = hasMore;
        return hasMore;
    }

    /**
     * Post-increment returns the number from before the step: with pageNo 1 the caller gets 1 and
     * the field becomes 2.
     */
    public static int increasePageNo(SelectCourseActivity activity) {
        return activity.pageNo++;
    }

    public static boolean isLoading(SelectCourseActivity activity) {
        return activity.loading;
    }

    public static boolean setLoading(SelectCourseActivity activity, boolean loading) {
        activity.loading = loading;
        return loading;
    }

    private void submitApply(ApplyModel courseApply){
        // The dialog is shown here and is not dismissed anywhere in this method.
        ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);

        // The ApplyModel is serialized to JSON as the POST body, while the default parameters go
        // into the URL through ApiUrlBuilder.build.
        Map<String, String> params = ApiUrlBuilder.defaultParams();
        ApiRequest request = new ApiRequest(
                Request.Method.POST,
                ApiUrlBuilder.build(AppConfig.addUserApplyUrl, params),
                new JsonParser().toJson(courseApply),
                new CourseApplyResponseListener(this),
                new CourseApplyErrorListener(this),
                true
        );
        // Queued under its own tag, so a later loadCourses does not cancel a pending apply.
        RequestQueueHelper.addToQueue(request, className + ".apply");
    }

    /**
     * 初始化页面上的控件
     */
    private void initList(){
        setTitle(R.string.course_list);
        listView = findViewById(R.id.listview);
        listView.setOnItemClickListener(new SelectCourseItemClickListener(this));
        listView.setOnScrollListener(new SelectCourseScrollListener(this));

        adapter = new CourseListAdapter(context);
        adapter.setCourses(null);
        listView.setAdapter(adapter);
    }

    /**
     * 根据指定的页码来加载课程
     */
    private void loadCourses(){
        // Drops any still-pending list request with this tag so only the newest page request can
        // deliver results; requests under the ".apply" tag are not touched.
        RequestQueueHelper.cancelAll(className);

        Map<String, String> params = ApiUrlBuilder.defaultParams();
        params.put("p", String.valueOf(pageNo));
        // Fixed page size of 30; for example pageNo 3 sends p=3 and psize=30.
        params.put("psize", String.valueOf(30));

        ApiRequest request = new ApiRequest(Request.Method.GET, AppConfig.coursesUrl, params, new SelectCourseResponseListener(this), new SelectCourseErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, className);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_course);

        context = this;
        groupInfo = getIntent().getParcelableExtra("group_info");

        // Falls back to the course name when the group name is null or empty and a course is
        // attached; otherwise groupName keeps the group's own value. groupInfo must be present in
        // the intent.
        groupName = groupInfo.getName();
        if (TextUtils.isEmpty(groupName) && groupInfo.getCourse() != null)
            groupName = groupInfo.getCourse().getName();

        initList();
        loadCourses();
    }

    /**
     * 此时用户已通过相机拍照并得到图片路径，可以上传
     */
    public void uploadPhoto(){
        // Shown before compression starts; this method closes it only when the compressed file is
        // missing.
        ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);

        // 准备压缩图片
        String tmpPath = ImageCompressor.compress(
                fileUri.getPath(),
                720,
                1280);

        // 上传过程：将本地图片上传到草稿存储空间
        UploadManager uploadManager = AppApplication.getInstance().uploadManager;
        // Builds an upload task into the draft bucket under a freshly generated image file name.
        AuthRequest request = uploadManager.createUploadTask(
                AppApplication.getInstance().uploadManager.getBucket("wjnx-draft"),
                MediaFileHelper.createImageFileName());
        try {
            request.upload(tmpPath, "raw/binary");
            // The callback is attached after upload is called and receives both this activity and
            // the request.
            request.setCallback(new CourseApplySuccessCallback(this, request));
        }catch (FileNotFoundException e){
            e.printStackTrace();
            ProgressDialogHelper.dismissLoading();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            // Only this code with RESULT_OK triggers an upload; other codes and cancelled results
            // just go on to super.
            case 100:  // 拍照返回
                if (resultCode == RESULT_OK){

                    // 上传拍摄的图片
                    if (data != null) {
                        if (data.hasExtra("data")) {
                        }
                        // Runs whether or not a "data" extra is present, because the photo is read
                        // from fileUri and not from the extra.
                        uploadPhoto();
                    }else{
                        // A null result intent also means the photo was written to fileUri,
                        // so it is uploaded as well.
                        uploadPhoto();
                    }

                }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onContactClick(View v){
        // Asks the user how to go on: one button leads to SelectCourseCameraListener and the other
        // to SelectCourseApplyListener, both bound to this activity.
        MessageHelper.showTwoButtonResDialog(
                context,
                R.string.apply_us_no_book,
                R.string.apply_us_upload_cover_info,
                R.string.apply_us_upload_cover_yes,
                R.string.apply_us_upload_cover_no,
                new SelectCourseCameraListener(this),
                new SelectCourseApplyListener(this));
    }
}
