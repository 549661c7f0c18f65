package com.android.tools;

import android.widget.TextView;

/**
 * View cache for one sign-in row. Position is rewritten on every bind.
 */
class SignInFormHolder {
    int position;
    TextView dateText;
    TextView countText;
    TextView statusText;
}
