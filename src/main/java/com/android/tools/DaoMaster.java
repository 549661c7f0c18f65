/*
 * Entry point to the local greenDAO database. The constructor registers the answer record and red
 * tip group DAO classes, and each new session gets its own copies of their configs. The static
 * create and drop methods cover both tables and are called by the open helpers. A new table must
 * be added in the constructor, in both static methods and in DaoSession.
 */
package com.android.tools;

import android.database.sqlite.SQLiteDatabase;

import com.mellevia.study.data.database.AnswerRecordDao;
import com.mellevia.study.data.database.RedTipGroupDao;
import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {

    public DaoMaster(SQLiteDatabase db) {
        // This schema number must match the 2 that DatabaseOpenHelper passes to SQLiteOpenHelper.
        super(db, 2);
        registerDaoClass(AnswerRecordDao.class);
        registerDaoClass(RedTipGroupDao.class);
    }

    public DaoSession newSession() {
        // The default session uses a session-wide identity scope.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        AnswerRecordDao.createTable(db, ifNotExists);
        RedTipGroupDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        AnswerRecordDao.dropTable(db, ifExists);
        RedTipGroupDao.dropTable(db, ifExists);
    }
}
