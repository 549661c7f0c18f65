/*
 * Holds an index, one image and four labels for a single row.
 */
package com.android.tools;

import android.widget.ImageView;
import android.widget.TextView;

class ImageTextHolder {
	
	int index;
	
	ImageView image;
	
	TextView label1;
	
	TextView label2;
	
	TextView label3;
	
	TextView label4;

}
