/*
 * Caches the child views of one appeal-record row for reuse.
 */
package com.android.tools;

import android.view.View;
import android.widget.TextView;

class AppealRecordHolder {
	
	int position;
	
	View  submitWrapper;
	
	TextView submitDate;
	
	TextView submitCount;
	
	TextView name;

	TextView evaStatus;

}
