/*
 * Shows and edits the profile held in the shared static AppApplication.userInfo. On creation, any
 * cached profile is bound at once and a fresh copy is requested by GET.
 * ProfileUserInfoResponseListener and the other listeners can call refreshUserInfo to rebind. The
 * avatar goes through capture or gallery, a 250×250 crop returned as a bitmap, an in-memory JPEG
 * and an upload handled by UserInfoUpdateCallback. Gender, school and enrolment-year changes are
 * sent by saveGender, which posts the entire shared profile. Name and student-number edits open a
 * text dialog whose confirm listener receives the inflated view.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.AvatarClickListener;
import com.android.tools.DialogFactory;
import com.android.tools.JsonParser;
import com.android.tools.MediaFileHelper;
import com.android.tools.MessageHelper;
import com.android.tools.AuthRequest;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.RankInputListener;
import com.android.tools.RankNameInputListener;
import com.android.tools.RequestQueueHelper;
import com.android.tools.UserInfoChoiceCancelListener;
import com.android.tools.UserInfoChoiceListener;
import com.android.tools.UserInfoDialogCancelListener;
import com.android.tools.UserInfoErrorListener;
import com.android.tools.UserInfoOptionsListener;
import com.android.tools.UserInfoRefreshErrorListener;
import com.android.tools.ProfileUserInfoResponseListener;
import com.android.tools.UserInfoUpdateCallback;
import com.android.tools.UserInfoRefreshListener;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.BindSchool;
import com.mellevia.study.data.model.SchoolModel;
import com.mellevia.study.data.model.UserInfoModel;
import com.mellevia.study.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingshifen.student.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserInfoActivity extends BaseActivity {
    private Context context;
    private final String requestTag = UserInfoActivity.class.getName();

    private View snoWrapper;
    private View schoolWrapper;

    private CircleImageView avatarView;
    private TextView nameView;
    private TextView mobileView;
    private TextView genderView;
    private TextView snoView;
    private TextView schoolView;
    private TextView schoolDateView;
    private ImageView avatarButton;

    /**
     * Set only on the camera path. It is deleted once the avatar upload has been started.
     */
    private File tempFile;

    // Accessors used by the listener classes
    public static Context getContext(UserInfoActivity activity) {
        return activity.context;
    }

    /**
     * A null or empty value is replaced by the userinfo_no string. For example, an empty name
     * shows that placeholder.
     */
    private String valueOrDefault(String value) {
        return TextUtils.isEmpty(value) ? getString(R.string.userinfo_no) : value;
    }

    private void showGenderDialog(Context context) {
        // The dialog opens only when a profile is cached. Otherwise the tap does nothing.
        UserInfoModel userInfo = AppApplication.userInfo;
        if (userInfo != null) {
            // The order male then female maps to gender codes 1 and 2 through getGender() - 1:
            // gender 1 checks index 0 and gender 2 checks index 1. Any other code, such as 0,
            // gives -1, which checks no item.
            String[] genders = {context.getString(R.string.male), context.getString(R.string.female)};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.context,
                    android.R.layout.simple_list_item_single_choice, genders);
            AlertDialog.Builder builder = DialogFactory.createAlertDialogBuilder(context);
            builder.setTitle(R.string.userinfo_gender);
            builder.setSingleChoiceItems(adapter, userInfo.getGender() - 1, new UserInfoChoiceListener(this));
            builder.setCancelable(true);

            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * The crop uses a 1:1 ratio at 250×250 and sets return-data to true. The cropped bitmap
     * therefore comes back in the result's "data" extra, which case 3 reads, instead of being
     * written to a file.
     */
    private void cropAvatar(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");

        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());// 返回格式
        intent.putExtra("noFaceDetection", true); // no face detection

        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    /**
     * Static hooks that let listener classes rebind the views or trigger a save.
     */
    public static void refreshUserInfo(UserInfoActivity activity) {
        activity.bindUserInfo();
    }

    public static void requestSaveGender(UserInfoActivity activity, int gender) {
        activity.saveGender(gender);
    }

    private boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }

        return false;
    }

    /**
     * Shows a loading dialog and posts the whole shared profile as JSON to updateUserInfoUrl with
     * the number appended. For example, gender 2 makes the URL end in "2". The success listener
     * also receives that number.
     */
    private void saveGender(int gender) {
        ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_set_ing);

        Map<String, String> params = ApiUrlBuilder.buildParams();
        String payload = new JsonParser().toJson(AppApplication.userInfo);

        // method 1: POST
        ApiRequest request = new ApiRequest(Request.Method.POST,
                ApiUrlBuilder.buildUrl(AppConfig.updateUserInfoUrl + gender, params), payload,
                new UserInfoRefreshListener(this, gender), new UserInfoRefreshErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, requestTag);
    }

    private void initViews() {
        setTitle(R.string.userinfo);

        snoWrapper = findViewById(R.id.sno_wrapper);
        schoolWrapper = findViewById(R.id.school_wrapper);
        // Both the student-number row and the school row are always shown on this screen.
        snoWrapper.setVisibility(View.VISIBLE);
        schoolWrapper.setVisibility(View.VISIBLE);

        avatarView = findViewById(R.id.img_avatar);
        nameView = findViewById(R.id.name);
        genderView = findViewById(R.id.gender);
        snoView = findViewById(R.id.sno);
        mobileView = findViewById(R.id.mobile);
        schoolView = findViewById(R.id.school);
        schoolDateView = findViewById(R.id.school_date);
        // This is the same view id as avatarView, so the click listener set in bindUserInfo lands
        // on the avatar image.
        avatarButton = findViewById(R.id.img_avatar);
    }

    private void bindUserInfo() {
        UserInfoModel userInfo = AppApplication.userInfo;
        // With no cached profile, the views keep their layout defaults until a later refresh.
        if (userInfo != null) {
            ImageLoader.getInstance().displayImage(userInfo.getPhoto(),
                    avatarView, AppApplication.getInstance().displayOptions);
            nameView.setText(valueOrDefault(userInfo.getName()));
            // Code 2 shows female, and every other code shows male.
            genderView.setText(userInfo.getGender() == 2 ? R.string.female : R.string.male);
            mobileView.setText(valueOrDefault(userInfo.getAccount()));
            snoView.setText(valueOrDefault(userInfo.getSno()));
            List<BindSchool> hasSchools = userInfo.getHasSchools();
            // Only the first bound school is displayed.
            if (hasSchools != null && hasSchools.size() > 0) {
                BindSchool hasSchool = hasSchools.get(0);
                schoolView.setText(valueOrDefault(hasSchool.getSchool().getName()));
                // Concatenating with "" turns the year into text before the empty check, so a
                // numeric year, even 0, is shown instead of the placeholder.
                schoolDateView.setText(valueOrDefault(hasSchool.getEnrolYear() + ""));
            } else {
                // With no schools, the shared profile gets an empty list, so later reads of
                // getHasSchools return a list rather than null.
                AppApplication.userInfo.setHasSchools(new ArrayList<BindSchool>());
                schoolView.setText(R.string.userinfo_no);
                schoolDateView.setText(R.string.userinfo_no);
            }

            // The listener captures the profile object bound at this moment, and each rebind
            // replaces it.
            avatarButton.setOnClickListener(new AvatarClickListener(this, userInfo));
        }
    }

    private void loadUserInfo() {
        // The spinner appears only when nothing is cached, so a screen that already shows cached
        // data refreshes without blocking.
        if (AppApplication.userInfo == null) {
            ProgressDialogHelper.showLoading(context);
        }

        Map<String, String> params = ApiUrlBuilder.buildParams();

        // method 0: GET
        ApiRequest request = new ApiRequest(Request.Method.GET,
                AppConfig.selfInfoUrl, params, new ProfileUserInfoResponseListener(this),
                new UserInfoErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, requestTag);
    }

    public void openGallery() {
        // The gallery path leaves tempFile unchanged.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    public void uploadAvatar(Bitmap bitmap) {
        ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_upload_ing);

        AuthRequest request = AppApplication.getInstance().uploadManager.createUploadTask(AppApplication.getInstance().uploadManager.getBucket("wjnx-draft"), MediaFileHelper.createImageFileName());

        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // The bitmap is encoded as JPEG at quality 80 into memory, and the resulting bytes are
            // uploaded, so no file is involved.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output);

            output.flush();
            output.close();
            request.upload(output.toByteArray(), "raw/binary");
            request.setCallback(new UserInfoUpdateCallback(this, request));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ProgressDialogHelper.dismissLoading();
        } catch (IOException e) {
            e.printStackTrace();
            ProgressDialogHelper.dismissLoading();
        }
    }

    public void capturePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes to temp_photo.jpg only when storage is mounted. Case 1 reads the same
        // path.
        if (isExternalStorageMounted()) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
                    .getExternalStorageDirectory(), "temp_photo.jpg")));
        }
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (isExternalStorageMounted()) {
                        tempFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
                        cropAvatar(Uri.fromFile(tempFile));
                    } else {
                        MessageHelper.showShortToast(context, "未找到存储卡，无法存储照片！");
                    }
                    break;
                case 2:
                    if (data != null) {
                        cropAvatar(data.getData());
                    }
                    break;
                case 3:
                    try {
                        // The bitmap comes from the "data" extra because cropAvatar asked for
                        // return-data.
                        Bitmap bitmap = data != null ? (Bitmap) data.getParcelableExtra("data") : null;
                        // If no bitmap came back, a toast is shown and break leaves the switch
                        // without uploading.
                        if (bitmap == null) {
                            MessageHelper.showShortToast(context, "获取图片失败，请重试");
                            break;
                        }
                        uploadAvatar(bitmap);
                        // The camera file is removed after the upload has been started from the
                        // in-memory bitmap. The catch below logs any exception from these steps.
                        tempFile.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1001:
                    // In case 1001, the list is made to hold at least one entry: a null list
                    // becomes a new list with one BindSchool, and an empty list gets one added.
                    // The chosen school is then set on the first entry, and the whole profile is
                    // posted through saveGender(20).
                    SchoolModel school = data.getParcelableExtra("school");
                    schoolView.setText(school.getName());
                    if (AppApplication.userInfo.getHasSchools() == null) {
                        AppApplication.userInfo.setHasSchools(new ArrayList<BindSchool>());
                        AppApplication.userInfo.getHasSchools().add(new BindSchool());
                    }
                    if (AppApplication.userInfo.getHasSchools().size() == 0) {
                        AppApplication.userInfo.getHasSchools().add(new BindSchool());
                    }
                    AppApplication.userInfo.getHasSchools().get(0).setSchool(school);
                    saveGender(20);
                    break;
                case 1002:
                    // In case 1002, a missing extra gives 0, which is shown as "0". The year then
                    // goes through the same list guarantee and is saved like the school.
                    int date = data.getIntExtra("date", 0);
                    schoolDateView.setText(date + "");
                    if (AppApplication.userInfo.getHasSchools() == null) {
                        AppApplication.userInfo.setHasSchools(new ArrayList<BindSchool>());
                        AppApplication.userInfo.getHasSchools().add(new BindSchool());
                    }
                    if (AppApplication.userInfo.getHasSchools().size() == 0) {
                        AppApplication.userInfo.getHasSchools().add(new BindSchool());
                    }
                    AppApplication.userInfo.getHasSchools().get(0).setEnrolYear(date);
                    saveGender(20);
                    break;
            }
        }
    }

    public void onAvatarClick(View view) {
        // UserInfoOptionsListener receives index 0 for the first item and 1 for the second.
        String[] actions = {"拍照", "从相册选择"};
        AlertDialog.Builder builder = DialogFactory.createAlertDialogBuilder(context);
        builder.setTitle(R.string.userinfo_avatar);
        builder.setItems(actions, new UserInfoOptionsListener(this));
        builder.setCancelable(true);

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        context = this;

        // The order matters: views must exist before the cached bind, and the fetch follows so
        // newer data can replace the cached view.
        initViews();
        bindUserInfo();
        loadUserInfo();
    }

    public void onGenderClick(View view) {
        showGenderDialog(context);
    }

    public void onMobileClick(View view) {
        // The mobile number cannot be edited here. Tapping it only shows a toast.
        MessageHelper.showShortToast(context, "暂不支持修改手机号码");
    }

    public void onNameClick(View view) {
        // The shared dialog_generate_rank layout is relabelled for the name and prefilled from the
        // profile, which must be non-null. RankInputListener receives the inflated view so it can
        // read the field.
        View v = View.inflate(context, R.layout.dialog_generate_rank, null);
        TextView tv = v.findViewById(R.id.generate_group_rank);
        tv.setText(R.string.name);
        EditText et = v.findViewById(R.id.input_generate_group_rank);
        et.setHint(R.string.real_name);
        et.setText(AppApplication.userInfo.getName());

        DialogFactory.createAlertDialogBuilder(context)
                .setTitle("修改姓名")
                .setView(v)
                .setPositiveButton(R.string.ok, new RankInputListener(this, v))
                .setNegativeButton(R.string.cancel, new UserInfoDialogCancelListener(this))
                .show();
    }

    public void onSchoolClick(View view) {
        // Request codes 1001 and 1002 match the school and date cases in onActivityResult.
        Intent intent = new Intent(context, SelectSchoolActivity.class);
        startActivityForResult(intent, 1001);
    }

    public void onSchoolDateClick(View view) {
        Intent intent = new Intent(context, SelectDateActivity.class);
        startActivityForResult(intent, 1002);
    }

    public void onSnoClick(View view) {
        // The same dialog layout is reused for the student number, paired with
        // RankNameInputListener and a different cancel listener.
        View v = View.inflate(context, R.layout.dialog_generate_rank, null);
        TextView tv = v.findViewById(R.id.generate_group_rank);
        tv.setText(R.string.sno);
        EditText et = v.findViewById(R.id.input_generate_group_rank);
        et.setHint(R.string.sno_des);
        et.setText(AppApplication.userInfo.getSno());

        DialogFactory.createAlertDialogBuilder(context)
                .setTitle("修改学号")
                .setView(v)
                .setPositiveButton(R.string.ok, new RankNameInputListener(this, v))
                .setNegativeButton(R.string.cancel, new UserInfoChoiceCancelListener(this))
                .show();
    }
}
