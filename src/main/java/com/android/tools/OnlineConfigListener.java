/*
 * Reacts to online configuration updates from the Umeng SDK by reloading the app and share
 * configuration.
 */
package com.android.tools;

import com.mellevia.study.AppApplication;
import com.umeng.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

public class OnlineConfigListener implements UmengOnlineConfigureListener {
	
	final AppApplication app ;
	public OnlineConfigListener(AppApplication application) {
		 app = application;
	}

	public void onDataReceived(JSONObject data) {
		// The received JSON is ignored. Both loaders are handed the application singleton rather
		// than the stored app field.
		AppConfig.loadOnlineConfig(AppApplication.getInstance()) ;
		ShareConfig.loadShareConfig(AppApplication.getInstance());
	}

}
