/*
 * Maps AnswerRecordEntity objects to the keyless ANSWER_RECORD table for greenDAO. Properties
 * fixes each field's column and position, and createTable and dropTable manage the schema.
 * bindValues writes the seven fields into a statement, and both readEntity forms read them back
 * from a cursor at the same positions. Because readKey, getKey and updateKeyAfterInsert all return
 * null, rows carry no key on the way in or out.
 */
package com.mellevia.study.data.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.android.tools.AnswerRecordEntity;
import com.android.tools.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table ANSWER_RECORD. No property is a primary key, so rows have no key.
 */
public class AnswerRecordDao extends AbstractDao<AnswerRecordEntity, Long> {

    public static final String TABLENAME = "ANSWER_RECORD";

    /**
     * Properties of entity AnswerRecord, with their column names.
     */
    public static class Properties {

        /**
         * First arguments run 0 to 6 in declaration order with no gaps; keep them consecutive when
         * adding or removing a column. The fourth argument is false for every property here, ID
         * included.
         */
        public final static Property idProperty = new Property(0, Long.class, "id", false, "ID");
        public final static Property uidProperty = new Property(1, Long.class, "uid", false, "UID");
        public final static Property pidProperty = new Property(2, Long.class, "pid", false, "PID");
        public final static Property qidProperty = new Property(3, Long.class, "qid", false, "QID");
        public final static Property answerProperty = new Property(4, String.class, "answer", false, "ANSWER");
        /**
         * Both timestamp columns are Integer, not Long like the id columns.
         */
        public final static Property gmtCreateProperty = new Property(5, Integer.class, "gmt_create", false, "GMT_CREATE");
        public final static Property gmtModifiedProperty = new Property(6, Integer.class, "gmt_modified", false, "GMT_MODIFIED");
    }

    public AnswerRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Column order here must match the Property ordinals, the bind indexes (ordinal + 1) and
        // the cursor offsets below; no column is declared PRIMARY KEY.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"ANSWER_RECORD\" ("
                + "\"ID\" INTEGER,\"UID\" INTEGER,\"PID\" INTEGER,\"QID\" INTEGER,\"ANSWER\" TEXT,"
                + "\"GMT_CREATE\" INTEGER,\"GMT_MODIFIED\" INTEGER);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANSWER_RECORD\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AnswerRecordEntity entity) {
        // Clearing first means any field skipped below binds as SQL NULL, so a null getter never
        // leaves the previous row's value in a reused statement.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getUserId() != null) {
            stmt.bindLong(2, entity.getUserId());
        }
        if (entity.getParentId() != null) {
            stmt.bindLong(3, entity.getParentId());
        }
        if (entity.getQuestionId() != null) {
            stmt.bindLong(4, entity.getQuestionId());
        }
        if (entity.getJson() != null) {
            stmt.bindString(5, entity.getJson());
        }
        if (entity.getCreateTime() != null) {
            // The Integer timestamps are widened to long for binding and read back with getInt.
            stmt.bindLong(6, entity.getCreateTime());
        }
        if (entity.getUpdateTime() != null) {
            stmt.bindLong(7, entity.getUpdateTime());
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // There is no key column, so no key is read from the cursor.
        return null;
    }

    @Override
    protected AnswerRecordEntity readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so a query that puts other columns first still
        // lines up; e.g. with offset 3, the ANSWER value is read from column 7.
        return new AnswerRecordEntity(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
    }

    @Override
    protected void readEntity(Cursor cursor, AnswerRecordEntity entity, int offset) {
        // Fills an existing entity instead of creating one, using the same null checks and offsets
        // as the constructor form above.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setParentId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setQuestionId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setJson(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setUpdateTime(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(AnswerRecordEntity entity, long rowId) {
        // The generated row id is not written back, so the entity's id stays as it was before the
        // insert.
        return null;
    }

    @Override
    protected Long getKey(AnswerRecordEntity entity) {
        // Returns null for every entity, whatever its id field holds.
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
