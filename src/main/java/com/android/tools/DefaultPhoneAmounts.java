/*
 * Starting phone amounts list, holding 30, 50 and 100 in order.
 */
package com.android.tools;

import java.util.ArrayList;

final class DefaultPhoneAmounts extends ArrayList<Double>
{
    DefaultPhoneAmounts() {
        this.add(30d);
        this.add(50d);
        this.add(100d);
    }
}
