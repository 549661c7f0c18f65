/*
 * Collects a photo for the authentication form and then submits the form. Tapping the photo opens
 * a chooser between the camera and the gallery. Either source ends in a 1:1 crop written to
 * tempFile, chained through request codes 1 (camera), 2 (gallery) and 3 (crop done). The cropped
 * file is compressed, uploaded through the application's upload manager, and handed to
 * AuthPhotoUploadCallback, which can call refreshPhotoView. The submit button needs the form's
 * photo URL and then POSTs the whole form as JSON. Static accessors give the listener classes the
 * context, the handler, the form and the temp file.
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
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.AuthErrorListener;
import com.android.tools.AuthPhotoDialogListener;
import com.android.tools.AuthPhotoUploadCallback;
import com.android.tools.AuthRequest;
import com.android.tools.AuthSubmitListener;
import com.android.tools.DialogFactory;
import com.android.tools.ImageCompressor;
import com.android.tools.JsonParser;
import com.android.tools.MediaFileHelper;
import com.android.tools.MessageHelper;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.RequestQueueHelper;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.AuthenticationFormModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingshifen.student.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

public class UserAuthPhotoActivity extends BaseActivity implements View.OnClickListener {
    private Context context;
    private final String requestTag = UserAuthPhotoActivity.class.getName();

    private AuthenticationFormModel formModel;

    private ImageView photoView;
    private ImageView clearView;

    /**
     * This file is where the crop writes and what the upload reads. openGallery sets it, and so
     * does the camera result.
     */
    private File tempFile;

    /**
     * This plain Handler is created with no callback and is exposed to listener classes through
     * getHandler.
     */
    private Handler handler = new Handler();

    // Accessors used by the listener classes
    public static Context getContext(UserAuthPhotoActivity activity) {
        return activity.context;
    }

    public static Handler getHandler(UserAuthPhotoActivity activity) {
        return activity.handler;
    }

    public static AuthenticationFormModel getFormModel(UserAuthPhotoActivity activity) {
        return activity.formModel;
    }

    public static File getTempFile(UserAuthPhotoActivity activity) {
        return activity.tempFile;
    }

    /**
     * The crop uses a 1:1 aspect ratio and sets return-data to false, so the result is written
     * into tempFile rather than returned. tempFile must therefore be set before this call. The
     * crop's result arrives under request code 3.
     */
    private void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");

        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());// 返回格式
        intent.putExtra("noFaceDetection", true); // no face detection

        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));// 将剪切的图片保存到目标Uri中
        startActivityForResult(intent, 3);
    }

    /**
     * Static hook that lets callbacks re-run updatePhotoView after the form's URL changes.
     */
    public static void refreshPhotoView(UserAuthPhotoActivity activity) {
        activity.updatePhotoView();
    }

    private boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so read-only storage is treated as unavailable.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }

        return false;
    }

    private void initViews() {
        setTitle(R.string.auth_photo);
        setRightText(R.string.task_auth_submit);

        photoView = findViewById(R.id.auth_photo);
        photoView.setOnClickListener(this);
        clearView = findViewById(R.id.auth_photo_clear);
        clearView.setOnClickListener(this);
        clearView.setVisibility(View.GONE);
    }

    private void updatePhotoView() {
        // A null form leaves the views as initViews set them.
        if (formModel != null) {
            if (TextUtils.isEmpty(formModel.getTouchPhotoUrl())) {
                clearView.setVisibility(View.GONE);
                photoView.setEnabled(true);
                return;
            }

            // With a URL present, the image is shown, the clear button appears, and the photo
            // stops responding to taps until it is cleared.
            ImageLoader.getInstance().displayImage(formModel.getTouchPhotoUrl(), photoView, AppApplication.getInstance().displayOptions);
            clearView.setVisibility(View.VISIBLE);
            photoView.setEnabled(false);
        }
    }

    public void showPickDialog() {
        // The dialog listener receives the tapped index in this array's order: 0 for the first
        // item and 1 for the second.
        String[] actions = {"拍照", "从相册选择"};
        AlertDialog.Builder builder = DialogFactory.createAlertDialogBuilder(context);
        builder.setTitle(R.string.task_auth_photo);
        builder.setItems(actions, new AuthPhotoDialogListener(this));
        builder.setCancelable(true);

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void openGallery() {
        if (isExternalStorageMounted()) {
            // The crop target is chosen before the picker opens, because the crop later writes to
            // it. Without storage the picker is never shown.
            tempFile = new File(Environment.getExternalStorageDirectory(), "temp_auth_photo.jpg");
        } else {
            MessageHelper.showShortToast(context, "未找到存储卡，无法存储照片！");
            return;
        }

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    public void uploadImage(String path) {
        ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_upload_ing);

        // ImageCompressor.compress receives the limits 800 and 800, and the path it returns is
        // what gets uploaded.
        String filePath = ImageCompressor.compress(path, 800, 800);

        // Each upload makes a new task in the named bucket with a freshly generated image file
        // name.
        AuthRequest request = AppApplication.getInstance().uploadManager.createUploadTask(AppApplication.getInstance().uploadManager.getBucket("wjnx-draft"), MediaFileHelper.createImageFileName());

        try {
            request.upload(filePath, "raw/binary");
            request.setCallback(new AuthPhotoUploadCallback(this, request));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ProgressDialogHelper.dismissLoading();
        }
    }

    public void capturePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes to the fixed file only when storage is mounted. Otherwise no output
        // location is passed.
        if (isExternalStorageMounted()) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
                    .getExternalStorageDirectory(), "temp_auth_photo.jpg")));
        }
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results from any of the three requests are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (isExternalStorageMounted()) {
                        // tempFile points at the same file the camera wrote, and the crop then
                        // overwrites that file in place.
                        tempFile = new File(Environment.getExternalStorageDirectory(), "temp_auth_photo.jpg");
                        cropImage(Uri.fromFile(tempFile));
                    } else {
                        MessageHelper.showShortToast(context, "未找到存储卡，无法存储照片！");
                    }
                    break;
                case 2:
                    // The gallery returns the picked image's URI in data. A null result is
                    // skipped.
                    if (data != null) {
                        cropImage(data.getData());
                    }
                    break;
                case 3:
                    try {
                        // Failures here are logged, the loading dialog is dismissed and a message is shown.
                        uploadImage(tempFile.getPath());
                    } catch (Exception e) {
                        e.printStackTrace();
                        ProgressDialogHelper.dismissLoading();
                        MessageHelper.showShortToast(context, "图片上传失败");
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.auth_photo:
                showPickDialog();
                break;
            case R.id.auth_photo_clear:
                // Resets the views and clears formModel's photo URL.
                formModel.setTouchPhotoUrl(null);
                // The image is replaced with a translucent colour, so the tap target stays visible
                // but empty.
                photoView.setImageResource(R.color.translucent);
                clearView.setVisibility(View.GONE);
                photoView.setEnabled(true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_auth_photo);
        context = this;

        // The form comes from the previous step under the same "user_info" key used across this
        // flow.
        formModel = getIntent().getParcelableExtra("user_info");

        initViews();
        // This runs after initViews because it needs the views. It shows a photo URL the form may
        // already carry.
        updatePhotoView();
    }

    public void onRightClick(View view) {
        // Submitting requires an uploaded photo URL. Without one, a long toast is shown and
        // nothing is sent.
        if (TextUtils.isEmpty(formModel.getTouchPhotoUrl())) {
            MessageHelper.showLongToast(context, "请上传手持身份证的照片");
            return;
        }

        ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);

        Map<String, String> params = ApiUrlBuilder.buildParams();
        // The whole form, including the photo URL, is posted to authenticationTeacherUrl.
        String payload = new JsonParser().toJson(formModel);

        // method 1: POST
        ApiRequest request = new ApiRequest(Request.Method.POST,
                ApiUrlBuilder.buildUrl(AppConfig.authenticationTeacherUrl, params), payload,
                new AuthSubmitListener(this), new AuthErrorListener(this), true);
        RequestQueueHelper.addToQueue(request, requestTag);
    }
}
