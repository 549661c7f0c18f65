/*
 * Carries the generic type ServerResponse<List<GroupModel>> that GroupListListener passes to the
 * parser for the followed-groups reply.
 */
package com.android.tools;

import com.mellevia.study.data.model.GroupModel;

import java.util.List;

class FollowedGroupsTypeToken extends TypeToken<ServerResponse<List<GroupModel>>> {
	final GroupListListener groupListListener;
	FollowedGroupsTypeToken(GroupListListener groupListListener) {
		this.groupListListener = groupListListener;
	}
}
