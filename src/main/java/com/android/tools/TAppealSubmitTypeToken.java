/*
 * Fixes ServerResponse<String> as the type TAppealSubmitResponseListener passes to JsonParser.
 */
package com.android.tools;

class TAppealSubmitTypeToken extends TypeToken<ServerResponse<String>> {
    final TAppealSubmitResponseListener owner;
    TAppealSubmitTypeToken(TAppealSubmitResponseListener owner){this.owner=owner;}
}
