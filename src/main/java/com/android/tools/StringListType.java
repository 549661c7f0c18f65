package com.android.tools;

import java.util.List;

/**
 * Type holder for List<String>, bound to an OptionView.
 */
class StringListType extends aue<List<String>> {

    final OptionView view;

    StringListType(OptionView optionView) {
        view = optionView;
    }
}
