/*
 * Holds the ServerResponse<String> type needed to parse the task claim reply.
 */
package com.android.tools;

class TaskReceiveRewardTypeToken extends TypeToken<ServerResponse<String>> {
        final TaskReceiveRewardResponseListener owner;

        TaskReceiveRewardTypeToken(TaskReceiveRewardResponseListener owner) {
            this.owner = owner;
        }
}
