package com.android.tools;

import java.util.List;

// Captures the List<String> type for JSON deserialization.
class StringListTypeToken extends aue<List<String>> {
}
