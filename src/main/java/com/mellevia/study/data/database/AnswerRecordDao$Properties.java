package com.mellevia.study.data.database;

import com.android.tools.DaoProperty;

/**
 * Properties of entity AnswerRecord, with their column names.
 */
public class AnswerRecordDao$Properties {

    /**
     * First arguments run 0 to 6 in declaration order with no gaps; keep them consecutive when
     * adding or removing a column. The fourth argument is false for every property here, ID
     * included.
     */
    public final static DaoProperty idProperty = new DaoProperty(0, Long.class, "id", false, "ID");
    public final static DaoProperty uidProperty = new DaoProperty(1, Long.class, "uid", false, "UID");
    public final static DaoProperty pidProperty = new DaoProperty(2, Long.class, "pid", false, "PID");
    public final static DaoProperty qidProperty = new DaoProperty(3, Long.class, "qid", false, "QID");
    public final static DaoProperty answerProperty = new DaoProperty(4, String.class, "answer", false, "ANSWER");
    /**
     * Both timestamp columns are Integer, not Long like the id columns.
     */
    public final static DaoProperty gmtCreateProperty = new DaoProperty(5, Integer.class, "gmt_create", false, "GMT_CREATE");
    public final static DaoProperty gmtModifiedProperty = new DaoProperty(6, Integer.class, "gmt_modified", false, "GMT_MODIFIED");
}
