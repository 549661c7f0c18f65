package com.android.tools;

import com.mellevia.study.data.model.PaperModel;

import java.util.List;

//试卷列表解释器
class GroupPaperListTypeToken extends TypeToken<ServerResponse<List<PaperModel>>> {
    /**
     * Subclassing fixes ServerResponse<List<PaperModel>> as the parse target type.
     */
    final PaperResponseListener listener ;
    GroupPaperListTypeToken(PaperResponseListener listener) {
        this.listener = listener ;
    }
}
