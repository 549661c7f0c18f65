/*
 * Type token for ArrayList<Double> that loadOnlineConfig uses to parse phoneAmounts.
 */
package com.android.tools;

import java.util.ArrayList;

final class PhoneAmountsType extends TypeToken<ArrayList<Double>>
{
    PhoneAmountsType() {
    }
}
