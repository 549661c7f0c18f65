package com.android.tools;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.mellevia.study.AppApplication;
import com.pingshifen.student.R;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-anchored dialog showing a grid of three share targets: WeChat chat, WeChat timeline and
 * copy link. The constructor either starts a background download for a web URL or keeps a local
 * path as given. onCreate builds the views, picks four or six columns from the current orientation
 * and starts OrientationChecker on the handler; the dismiss listener stops it. A grid click
 * dispatches on the item's type to WeChatShare or the clipboard and then dismisses the dialog, and
 * show reloads the share texts before displaying.
 */
public class ShareDialog extends Dialog implements AdapterView.OnItemClickListener {
    List<ShareItem> shareItems;
    GridView gridView;
    /**
     * Screen density, set in initViews and used here and by ShareItemAdapter to turn dp sizes into
     * pixels.
     */
    float density;
    /**
     * 0 for portrait and 1 for landscape, as returned by getOrientation; OrientationChecker
     * compares against it.
     */
    int orientation;
    private LinearLayout container;
    private String shareText = "分享了...哈哈";
    /**
     * Written by the download thread, so for a web URL it stays null until the download finishes.
     */
    String imageLocalPath;

    public ShareDialog(Context context, String shareText, String imageUrlOrPath) {
        super(context, R.style.shareDialogTheme);
        this.shareText = shareText;
        // Patterns.WEB_URL decides: a web address is fetched on a new thread, and anything else is
        // used as a local path.
        if (Patterns.WEB_URL.matcher(imageUrlOrPath).matches()) {
            new Thread(new ImageDownloadTask(this, imageUrlOrPath)).start();
        } else {
            imageLocalPath = imageUrlOrPath;
        }
    }

    final File getAppDir() {
        File dir;
        // Uses a hidden directory named after the package, e.g. package "a.b" gives "<external
        // storage>/.a.b", falling back to the cache directory when external storage is not
        // mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = new File(Environment.getExternalStorageDirectory() + "/."
                    + getContext().getPackageName());
        } else {
            dir = new File(getContext().getCacheDir().getAbsolutePath() + "/."
                    + getContext().getPackageName());
        }
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private void handleShareClick(Context context, String title, String text, String imagePath,
                                  ShareItem item) {
        // Only item.type drives the action; the types match the ShareItem entries built in
        // initViews.
        switch (item.type) {
            case 0:
                WeChatShare.shareToWeChat(context, 0, ShareConfig.shareDescription,
                        ShareConfig.shareTitle);
                break;
            case 1:
                WeChatShare.shareToWeChat(context, 1, ShareConfig.shareTitleTimeline,
                        ShareConfig.shareTitle);
                break;
            case 2:
                // With invites enabled, the copied text is the invite URL plus the user's invite
                // code, or 获取失败 when no user info is loaded; otherwise it is the plain share URL.
                DeviceHelper.copyToClipboard(AppConfig.inviteEnabled ? ShareConfig.shareInviteCodeUrl
                        + (AppApplication.userInfo != null ? AppApplication.userInfo
                        .getInviteCode() : "获取失败") : ShareConfig.shareUrl);
                break;
            default:
                break;
        }

    }

    public int getOrientation() {
        Point size = new Point();
        getWindow().getWindowManager().getDefaultDisplay().getSize(size);
        // Width greater than height means landscape: a 1920x1080 window gives 1, 1080x1920 gives
        // 0, and a square gives 0.
        return size.x > size.y ? 1 : 0;
    }

    public String downloadImage(String imageUrl, File dstDir) throws Exception {
        // The name is the URL hash plus the text from the last '.', e.g. ".../a.png" gives
        // "<hash>.png"; if that text holds a '/', the hash alone. A URL without '.' makes
        // substring(-1) throw.
        String ext = imageUrl.substring(imageUrl.lastIndexOf("."));
        String fname = imageUrl.hashCode() + (ext.contains("/") ? "" : ext);

        File file = new File(dstDir, fname);
        // A file already present under the derived name is reused without any network request.
        if (file.exists()) {
            return file.getAbsolutePath();
        } else {
            URL url = new URL(imageUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // The connect step is bounded at five seconds.
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            // Any status other than 200 falls through to return null.
            if (conn.getResponseCode() == 200) {
                InputStream is = null;
                FileOutputStream fos = null;
                // Marks a complete copy; until it is set, the finally block closes the stream and
                // deletes the partial file.
                boolean done = false;
                try {
                    is = conn.getInputStream();
                    fos = new FileOutputStream(file);
                    byte[] data = new byte[1024];
                    int len = 0;
                    while ((len = is.read(data)) != -1) {
                        fos.write(data, 0, len);
                    }
                    // Closed here before done is set, so the finally block does not close it again
                    // on success.
                    fos.close();
                    done = true;
                    return file.getAbsolutePath();
                } finally {
                    if (!done) {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (Exception ignored) {
                            }
                        }
                        file.delete();
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (Exception ignored) {
                        }
                    }
                    // The connection is closed on both success and failure.
                    conn.disconnect();
                }
            }
        }
        return null;
    }

    void initViews(Context context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        density = context.getResources().getDisplayMetrics().density;
        // List order is also grid position, so onItemClick can index it directly; types 0, 1 and 2
        // select the branches of handleShareClick.
        shareItems = new ArrayList<ShareItem>();
        shareItems.add(new ShareItem(this, 0, "微信", R.mipmap.wx_logo,
                "com.tencent.mm.ui.tools.ShareImgUI", "com.tencent.mm"));
        shareItems.add(new ShareItem(this, 1, "朋友圈", R.mipmap.wx_moments,
                "com.tencent.mm.ui.tools.ShareToTimeLineUI", "com.tencent.mm"));
        shareItems.add(new ShareItem(this, 2, "复制链接", R.mipmap.wx_copy,
                "com.pingshifen.teacher.MainActivity", "com.pingshifen.teacher"));

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Ten dp side margins, e.g. density 2.0 gives 20 px.
        params.leftMargin = (int) (density * 10);
        params.rightMargin = (int) (density * 10);
        container.setLayoutParams(params);
        container.setBackgroundColor(Color.parseColor("#D9DEDF"));

        gridView = new GridView(context);
        gridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        gridView.setGravity(Gravity.CENTER);

        gridView.setHorizontalSpacing((int) (density * 10));
        gridView.setVerticalSpacing((int) (density * 10));

        // Spare width goes into spacing and columns stay 90 dp.
        gridView.setStretchMode(GridView.STRETCH_SPACING);
        // 90 dp per column, e.g. 270 px at density 3.0.
        gridView.setColumnWidth((int) (90 * density));
        gridView.setHorizontalScrollBarEnabled(false);
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setSelector(R.color.translucent);
        container.addView(gridView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because it creates the container that becomes the
        // content.
        initViews(getContext());
        setContentView(container);
        getWindow().setGravity(Gravity.BOTTOM);

        // Seeding orientation here means OrientationChecker only reacts to later changes.
        if (getOrientation() == 0) {
            orientation = 0;
            gridView.setNumColumns(4);
        } else {
            gridView.setNumColumns(6);
            orientation = 1;
        }

        ShareItemAdapter adapter = new ShareItemAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        // Polling starts after the adapter is set, since OrientationChecker casts the grid's
        // adapter to ShareItemAdapter.
        handler.postDelayed(orientationChecker, 1000);
        // The dismiss listener removes the pending checker; without it the checker would keep
        // reposting itself.
        setOnDismissListener(new ShareDialogDismissListener(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShareItem item = shareItems.get(position);
        // Passes a title, the text and the image path, but the action depends only on the item's
        // type.
        handleShareClick(getContext(), "分享到...", shareText, imageLocalPath, item);
        dismiss();
    }

    /**
     * Created when the dialog is constructed, so it posts to that thread's Looper.
     */
    Handler handler = new Handler();
    Runnable orientationChecker = new OrientationChecker(this);

    @Override
    public void show() {
        // 强制更新 onlineConfig
        OnlineConfigAgent.getInstance().updateOnlineConfig(AppApplication.getInstance());
        // Share texts are reloaded from ShareConfig on every show, after asking for an online
        // config update.
        ShareConfig.loadShareConfig(AppApplication.getInstance());
        super.show();
    }

}
