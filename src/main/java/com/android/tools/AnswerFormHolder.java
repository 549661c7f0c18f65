/*
 * Caches the child views of one answer-form row, so a recycled row skips repeated lookups.
 */
package com.android.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class AnswerFormHolder {
	
	int position;
	
	View  submitWrapper;
	
	TextView submitDate;
	
	TextView submitCount;
	
	TextView evaStatus;
	
	ImageView patch;

	TextView name;

}
