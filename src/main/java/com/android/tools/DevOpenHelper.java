/*
 * Upgrade handler that discards data. When the schema version rises, it drops both tables if
 * present and recreates them through onCreate, so stored answer and red tip rows are lost.
 */
package com.android.tools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * WARNING: Drops all tables on upgrade!
 */
public class DevOpenHelper extends DatabaseOpenHelper {

    public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
