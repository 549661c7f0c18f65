/*
 * Gives the parser the ServerResponse<List<SigiInFormModel>> type that SignInFormListener needs
 * for the form list reply.
 */
package com.android.tools;

import com.mellevia.study.data.model.SigiInFormModel;

import java.util.List;

class SignInFormTypeToken extends TypeToken<ServerResponse<List<SigiInFormModel>>> {
	final SignInFormListener signInFormListener;
	SignInFormTypeToken(SignInFormListener signInFormListener) {
		this.signInFormListener = signInFormListener;
	}
}
