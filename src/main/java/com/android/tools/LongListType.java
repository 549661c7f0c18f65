/*
 * Captures the generic type List<Long> for type-token parsing; holds an OptionView.
 */
package com.android.tools;

import java.util.List;

class LongListType extends TypeToken<List<Long>> {

    final OptionView view;

    LongListType(OptionView optionView) {
        view = optionView;
    }
}
