/*
 * Clears the application's cached BSSID collection when a message with code 100 arrives and does
 * nothing for any other code.
 */
package com.android.tools;

import android.os.Message;

import com.mellevia.study.AppApplication;

public class CacheClearHandler
  implements android.os.Handler.Callback {

	final AppApplication app;
  
  public CacheClearHandler(AppApplication appapplication) {
     app = appapplication;
  }

  public boolean handleMessage(Message message) {
    switch (message.what) {
    	
    default:
      break;
    
    case 100: 
      if (app.cachedBssids != null)
        app.cachedBssids.clear();
    }
	// Returning false means the message is not treated as handled, so the Handler's own
	// handleMessage still runs afterwards.
	return false;
  }
     
}
