/*
 * Gives the parser the ServerResponse<String> type for the leave-group reply handled by
 * GroupActionResponseListener.
 */
package com.android.tools;

class GroupActionTypeToken extends TypeToken<ServerResponse<String>> {
	final GroupActionResponseListener groupActionResponseListener;
	GroupActionTypeToken(GroupActionResponseListener groupActionResponseListener) {
		this.groupActionResponseListener = groupActionResponseListener;
	}
}
