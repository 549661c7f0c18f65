package com.android.tools;

import com.mellevia.study.data.model.AnnounceModel;

import java.util.List;

//公告列表解释器
class AnnounceListTypeToken extends TypeToken<ServerResponse<List<AnnounceModel>>> {
    /**
     * Subclassing fixes ServerResponse<List<AnnounceModel>> as the JSON parse target type.
     */
    final AnnounceResponseListener listener ;
    AnnounceListTypeToken(AnnounceResponseListener listener) {
        this.listener = listener ;
    }
}
