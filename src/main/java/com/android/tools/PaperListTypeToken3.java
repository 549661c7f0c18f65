package com.android.tools;

import com.mellevia.study.data.model.PaperModel;

import java.util.List;

/**
 * Subclassed so getType() can carry the full generic type ServerResponse<List<PaperModel>> into the
 * parser.
 */
class PaperListTypeToken3 extends TypeToken<ServerResponse<List<PaperModel>>> {
    final PaperListResponseListener2 responseHandler;

    PaperListTypeToken3(PaperListResponseListener2 lrl) {
        this.responseHandler = lrl;
    }
}
