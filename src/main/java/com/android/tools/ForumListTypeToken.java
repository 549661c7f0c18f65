/*
 * Fixes ServerResponse<List<ForumModel>> as the type ForumResponseListener passes to JsonParser.
 */
package com.android.tools;

import com.mellevia.study.data.model.ForumModel;

import java.util.List;

class ForumListTypeToken extends TypeToken<ServerResponse<List<ForumModel>>> {
    final ForumResponseListener owner;
    ForumListTypeToken(ForumResponseListener owner){this.owner=owner;}
}
