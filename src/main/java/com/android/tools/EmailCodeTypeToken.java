/*
 * Holds the ServerResponse<String> type used to parse the code screen reply.
 */
package com.android.tools;

class EmailCodeTypeToken extends TypeToken<ServerResponse<String>> {
        final EmailCodeResponseListener owner;

        EmailCodeTypeToken(EmailCodeResponseListener owner) {
            this.owner = owner;
        }
}
