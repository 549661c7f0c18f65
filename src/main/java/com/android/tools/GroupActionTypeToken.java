package com.android.tools;

/**
 * Generic type for the leave-group response, whose data is a String.
 */
class GroupActionTypeToken extends TypeToken<ServerResponse<String>> {
	final GroupActionResponseListener outer;
	GroupActionTypeToken(GroupActionResponseListener outer) {
		this.outer = outer;
	}
}
