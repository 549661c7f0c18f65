package com.android.tools;

/**
 * Plain holder for one share target: its action type, label, icon resource, a target activity and
 * package name, and the owning dialog.
 */
class ShareItem {
    int type; // 0: 微信, 1: 朋友圈, 2: 复制链接
    String label;
    String activityName;
    String packageName;
    int iconRes;
    final ShareDialog dialog;

    public ShareItem(ShareDialog dialog, int type, String label, int iconRes, String activityName,
                     String packageName) {
        this.dialog = dialog;
        this.type = type;
        this.label = label;
        this.iconRes = iconRes;
        this.activityName = activityName;
        this.packageName = packageName;
    }
}
