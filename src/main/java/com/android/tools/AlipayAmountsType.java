/*
 * Type token for ArrayList<Double> that loadOnlineConfig uses to parse alipayAmounts.
 */
package com.android.tools;

import java.util.ArrayList;

final class AlipayAmountsType extends TypeToken<ArrayList<Double>>
{
    AlipayAmountsType() {
    }
}
