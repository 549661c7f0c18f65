/*
 * Starting alipay amounts list of 30, 50 and 100 as doubles.
 */
package com.android.tools;

import java.util.ArrayList;

final class DefaultAlipayAmounts extends ArrayList<Double>
{
    DefaultAlipayAmounts() {
        this.add(30d);
        this.add(50d);
        this.add(100d);
    }
}
