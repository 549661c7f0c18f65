package com.android.tools;

import android.database.sqlite.SQLiteDatabase;

import com.mellevia.study.data.database.AnswerRecordDao;
import com.mellevia.study.data.database.RedTipGroupDao;

/**
 * Master of DAO (schema version 2): knows all DAOs.
 */
public class DaoMaster extends ckg {

    /**
     * Schema version 2 must match DatabaseOpenHelper. Every DAO registered here also needs its
     * table created and dropped in the methods below.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, 2);
        a(AnswerRecordDao.class);
        a(RedTipGroupDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(a, ckp.Session, a_3);
    }

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        AnswerRecordDao.a(db, ifNotExists);
        RedTipGroupDao.a(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        AnswerRecordDao.b(db, ifExists);
        RedTipGroupDao.b(db, ifExists);
    }
}
