package com.mellevia.study.data.database;

import com.android.tools.DaoProperty;

/**
 * Properties of entity RedTipGroup, with their column names.
 */
public class RedTipGroupDao$Properties {

    /**
     * Unlike every other property, id maps to the column "_id" and is the only one whose fourth
     * argument is true.
     */
    public final static DaoProperty idProperty = new DaoProperty(0, Long.class, "id", true, "_id");
    public final static DaoProperty uidProperty = new DaoProperty(1, Long.class, "uid", false, "UID");
    public final static DaoProperty gidProperty = new DaoProperty(2, Long.class, "gid", false, "GID");
    /**
     * The three counts and both timestamps are Integer, while the ids are Long. First arguments
     * run 0 to 7 with no gaps.
     */
    public final static DaoProperty paperCountProperty = new DaoProperty(3, Integer.class, "paper_count", false, "PAPER_COUNT");
    public final static DaoProperty followCountProperty = new DaoProperty(4, Integer.class, "follow_count", false, "FOLLOW_COUNT");
    public final static DaoProperty announceCountProperty = new DaoProperty(5, Integer.class, "announce_count", false, "ANNOUNCE_COUNT");
    public final static DaoProperty gmtCreateProperty = new DaoProperty(6, Integer.class, "gmt_create", false, "GMT_CREATE");
    public final static DaoProperty gmtModifiedProperty = new DaoProperty(7, Integer.class, "gmt_modified", false, "GMT_MODIFIED");
}
