/*
 * Volley error listener tied to a ModifyDateActivity. Its onErrorResponse takes no action, so a
 * failed request changes nothing on screen.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.activity.ModifyDateActivity;

public class ModifyDateErrorListener implements Response.ErrorListener {

    final ModifyDateActivity activity;

    public ModifyDateErrorListener(ModifyDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
