/*
 * Gives the parser the ServerResponse<String> type used by SignInResponseListener.
 */
package com.android.tools;

class SignInResultTypeToken extends TypeToken<ServerResponse<String>> {
	final SignInResponseListener signInResponseListener;

	SignInResultTypeToken(SignInResponseListener signInResponseListener) {
		this.signInResponseListener = signInResponseListener;
	}
}
