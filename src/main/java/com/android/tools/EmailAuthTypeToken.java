/*
 * Captures ServerResponse<String> as a runtime type for parsing the email-send reply.
 */
package com.android.tools;

class EmailAuthTypeToken extends TypeToken<ServerResponse<String>> {
        final EmailAuthResponseListener owner;

        EmailAuthTypeToken(EmailAuthResponseListener owner) {
            this.owner = owner;
        }
}
