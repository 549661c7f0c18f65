/*
 * Captures the generic type List<String> for type-token parsing; holds an OptionView.
 */
package com.android.tools;

import java.util.List;

class StringListType extends TypeToken<List<String>> {

    final OptionView view;

    StringListType(OptionView optionView) {
        view = optionView;
    }
}
