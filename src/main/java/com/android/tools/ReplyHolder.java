/*
 * Caches the views and reply button of one reply row.
 */
package com.android.tools;

import android.view.View;
import android.widget.TextView;

class ReplyHolder {
	
	int position;
	
	View  replyButton;
	
	TextView name;
	
	TextView time;
	
	TextView floor;
	
	TextView atUser;
	
	TextView  content;

}
