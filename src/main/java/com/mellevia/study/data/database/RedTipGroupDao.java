/*
 * Maps RedTipGroupEntity objects to the RED_TIP_GROUP table for greenDAO, with "_id" as the key.
 * Properties names the columns and their positions, and bindValues, both readEntity forms and
 * createTable all use that same order of eight columns. readKey, getKey and updateKeyAfterInsert
 * tie the key to the entity's id, so after an insert the entity carries the row id the database
 * assigned.
 */
package com.mellevia.study.data.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.android.tools.DaoSession;
import com.android.tools.RedTipGroupEntity;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table RED_TIP_GROUP, keyed by "_id".
 */
public class RedTipGroupDao extends AbstractDao<RedTipGroupEntity, Long> {

    public static final String TABLENAME = "RED_TIP_GROUP";

    /**
     * Properties of entity RedTipGroup, with their column names.
     */
    public static class Properties {

        /**
         * Unlike every other property, id maps to the column "_id" and is the only one whose fourth
         * argument is true.
         */
        public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public final static Property uidProperty = new Property(1, Long.class, "uid", false, "UID");
        public final static Property gidProperty = new Property(2, Long.class, "gid", false, "GID");
        /**
         * The three counts and both timestamps are Integer, while the ids are Long. First arguments
         * run 0 to 7 with no gaps.
         */
        public final static Property paperCountProperty = new Property(3, Integer.class, "paper_count", false, "PAPER_COUNT");
        public final static Property followCountProperty = new Property(4, Integer.class, "follow_count", false, "FOLLOW_COUNT");
        public final static Property announceCountProperty = new Property(5, Integer.class, "announce_count", false, "ANNOUNCE_COUNT");
        public final static Property gmtCreateProperty = new Property(6, Integer.class, "gmt_create", false, "GMT_CREATE");
        public final static Property gmtModifiedProperty = new Property(7, Integer.class, "gmt_modified", false, "GMT_MODIFIED");
    }

    public RedTipGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // In SQLite an INTEGER PRIMARY KEY column is the rowid, so inserting with a null _id lets
        // the database choose the id, while an explicit id must not already exist.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"RED_TIP_GROUP\" ("
                + "\"_id\" INTEGER PRIMARY KEY,\"UID\" INTEGER,\"GID\" INTEGER,\"PAPER_COUNT\" INTEGER,"
                + "\"FOLLOW_COUNT\" INTEGER,\"ANNOUNCE_COUNT\" INTEGER,\"GMT_CREATE\" INTEGER,\"GMT_MODIFIED\" INTEGER);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RED_TIP_GROUP\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, RedTipGroupEntity entity) {
        // After clearing, each null field is bound as NULL, so a null id lets SQLite pick the
        // rowid instead of reusing one from an earlier binding.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getUserId() != null) {
            stmt.bindLong(2, entity.getUserId());
        }
        if (entity.getGroupId() != null) {
            stmt.bindLong(3, entity.getGroupId());
        }
        if (entity.getPaperCount() != null) {
            // The Integer counts and timestamps are widened to long for binding and read back with
            // getInt below.
            stmt.bindLong(4, entity.getPaperCount());
        }
        if (entity.getFollowCount() != null) {
            stmt.bindLong(5, entity.getFollowCount());
        }
        if (entity.getAnnounceCount() != null) {
            stmt.bindLong(6, entity.getAnnounceCount());
        }
        if (entity.getCreateTime() != null) {
            stmt.bindLong(7, entity.getCreateTime());
        }
        if (entity.getUpdateTime() != null) {
            stmt.bindLong(8, entity.getUpdateTime());
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, at offset itself.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected RedTipGroupEntity readEntity(Cursor cursor, int offset) {
        // Fields are read from offset through offset + 7 in Property order; e.g. with offset 0,
        // PAPER_COUNT is column 3 and GMT_MODIFIED is column 7.
        return new RedTipGroupEntity(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
    }

    @Override
    protected void readEntity(Cursor cursor, RedTipGroupEntity entity, int offset) {
        // Refreshes an entity already in hand from the same eight columns, with the same null
        // handling as the constructor form.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setGroupId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPaperCount(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setFollowCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setAnnounceCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setUpdateTime(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
    }

    @Override
    protected Long updateKeyAfterInsert(RedTipGroupEntity entity, long rowId) {
        // The rowid SQLite assigned becomes the entity's id; e.g. the first insert into an empty
        // table with a null id gets 1, and getKey then returns 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(RedTipGroupEntity entity) {
        // The key is the entity's own id, so an entity whose id is null has no key.
        return entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
