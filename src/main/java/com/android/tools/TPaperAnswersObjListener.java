/*
 * Acts as success and error callback for the objective paper's answer-forms request. A status-0
 * reply sets the server clock and gives its list to AnswerFormObjAdapter. A failed parse or a
 * Volley error gives the adapter null.
 */
package com.android.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.AnswerFormModel;

import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Fills the answer-form list of a teacher's objective paper and ends its refresh on every outcome.
 */
class TPaperAnswersObjListener implements Response.Listener<String>, Response.ErrorListener {
    final AnswerFormObjAdapter adapter;
    final PtrFrameLayout refreshLayout;

    TPaperAnswersObjListener(AnswerFormObjAdapter adapter, PtrFrameLayout refreshLayout) {
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onResponse(String response) {
        try {
            ServerResponse<List<AnswerFormModel>> result = new JsonParser().fromJson(response,
                    new TypeToken<ServerResponse<List<AnswerFormModel>>>() { }.getType());
            // On a non-zero status the adapter keeps its current forms.
            if (result.getStatus() == 0) {
                if (result.getServerTime() != 0) {
                    AppApplication.serverTime = result.getServerTime();
                }
                adapter.setAnswerForms(result.getData());
            }
        } catch (Exception e) {
            adapter.setAnswerForms(null);
        }
        // Sits outside the try so every reply, parsed or not, ends the refresh.
        refreshLayout.refreshComplete();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        adapter.setAnswerForms(null);
        refreshLayout.refreshComplete();
    }
}
