/*
 * Volley error listener tied to a ModifyGroupActivity. Its onErrorResponse takes no action, so a
 * failed request changes nothing on screen.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.ModifyGroupActivity;

public class ModifyGroupErrorListener implements Response.ErrorListener {

    final ModifyGroupActivity activity;

    public ModifyGroupErrorListener(ModifyGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
