package com.android.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one answer form row and is stored as the row's tag.
 */
class AnswerFormObjHolder {
	
	int position;
	
	View  submitWrapper;
	
	TextView submitDate;
	
	TextView submitCount;
	
	ImageView patch;

	TextView name;

	TextView finalScore;

}
