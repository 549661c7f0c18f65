/*
 * Caches the content and status views of one message row.
 */
package com.android.tools;

import android.widget.TextView;

class MessageHolder {
	
	int position;
	
	TextView  contentView;
	
	TextView  statusView;

}
