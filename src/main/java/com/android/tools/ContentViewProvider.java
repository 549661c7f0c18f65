/*
 * Contract for objects that hand out a View to be shown as content.
 */
package com.android.tools;

import android.view.View;

public interface ContentViewProvider {
	public View getContentView();
}
