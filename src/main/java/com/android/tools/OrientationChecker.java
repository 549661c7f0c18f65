package com.android.tools;

/**
 * Self-reposting poll, run on the dialog's handler once a second, that switches the share grid
 * between four columns in portrait and six in landscape whenever the orientation changes, then
 * refreshes the adapter.
 */
class OrientationChecker implements Runnable {
    final ShareDialog dialog;

    OrientationChecker(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        int orientation_local = dialog.getOrientation();
        if (orientation_local != dialog.orientation) {
            if (orientation_local == 0) {
                dialog.gridView.setNumColumns(4);
            } else {
                dialog.gridView.setNumColumns(6);
            }

            dialog.orientation = orientation_local;
            ((ShareItemAdapter) dialog.gridView.getAdapter()).notifyDataSetChanged();
        }
        dialog.handler.postDelayed(this, 1000);
    }

}
