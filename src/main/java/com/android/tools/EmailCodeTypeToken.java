package com.android.tools;

/**
 * Gives the parser the full generic type of a string-data response.
 */
class EmailCodeTypeToken extends ParameterizedTypeToken<ApiResponse<String>> {
        final EmailCodeResponseListener owner;

        EmailCodeTypeToken(EmailCodeResponseListener owner) {
            this.owner = owner;
        }
}
