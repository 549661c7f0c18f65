/*
 * Runs on the activity's handler after a successful auth photo upload. It refreshes the photo view
 * and then deletes the temp file, printing any exception instead of rethrowing it.
 */
package com.android.tools;

import com.mellevia.study.activity.UserAuthPhotoActivity;

class DeleteTempFileTask implements Runnable {
    final AuthPhotoUploadCallback parent;
    
    DeleteTempFileTask(AuthPhotoUploadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        UserAuthPhotoActivity.refreshPhotoView(parent.activity);
        try {
            UserAuthPhotoActivity.getTempFile(parent.activity).delete();
        } catch (Exception ex) {
            ex.printStackTrace();
        } // end of try-catch
    } // end of run
}
