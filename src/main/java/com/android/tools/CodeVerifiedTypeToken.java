/*
 * Carries the generic type ServerResponse<String> so the parser can rebuild it.
 */
package com.android.tools;

class CodeVerifiedTypeToken extends TypeToken<ServerResponse<String>> {
        final CodeVerifiedResponseListener owner;

        CodeVerifiedTypeToken(CodeVerifiedResponseListener owner) {
            this.owner = owner;
        }
}
