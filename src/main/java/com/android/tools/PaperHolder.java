/*
 * Caches the submit, evaluation, score, patch and name views of one paper row.
 */
package com.android.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class PaperHolder {
	
	int position;
	
	View  submitWrapper;
	
	TextView submitDate;
	
	TextView submitCount;
	
	View evaWrapper;
	
	TextView evaDate;
	
	TextView evaCount;
	
	ImageView patch;

	TextView finalScore;
	
	TextView name;

}
