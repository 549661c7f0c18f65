/*
 * Carries ServerResponse<UserAmountModel> as a runtime type so the reward reply is parsed into its
 * amount model.
 */
package com.android.tools;

import com.mellevia.study.data.model.UserAmountModel;

class RewardAmountTypeToken extends TypeToken<ServerResponse<UserAmountModel>> {
        final TaskRewardResponseListener owner;

        RewardAmountTypeToken(TaskRewardResponseListener owner) {
            this.owner = owner;
        }
}
