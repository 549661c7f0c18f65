package com.android.tools;

/**
 * Marks the owner an AnswerImageAdapter is built for (the exercises pager).
 */
public interface ImageAnswerListener {
}
