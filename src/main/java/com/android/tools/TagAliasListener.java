/*
 * Callback for JPush tag and alias results. It takes no action on the response code, alias or
 * tags.
 */
package com.android.tools;

import com.mellevia.study.AppApplication;

import java.util.Set;

public class TagAliasListener implements
		cn.jpush.android.api.TagAliasCallback {

	final AppApplication app ; 
	public TagAliasListener(AppApplication application) {
		 app = application;
	}

	public void gotResult(int responseCode, String alias, Set<String> tags) {
				}

}
