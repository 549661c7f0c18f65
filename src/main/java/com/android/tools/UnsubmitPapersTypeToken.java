package com.android.tools;

import com.mellevia.study.data.model.PaperModel;

import java.util.List;

/**
 * Subclassed so getType() can carry the full generic type ServerResponse<List<PaperModel>> into the
 * parser.
 */
class UnsubmitPapersTypeToken extends TypeToken<ServerResponse<List<PaperModel>>> {
    final UnsubmitPapersResponseListener responseHandler;

    UnsubmitPapersTypeToken(UnsubmitPapersResponseListener lrl) {
        this.responseHandler = lrl;
    }
}
