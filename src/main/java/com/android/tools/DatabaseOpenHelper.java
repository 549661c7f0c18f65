/*
 * Opens the database at schema version 2. On first creation it builds every table through
 * DaoMaster without IF NOT EXISTS. Subclasses supply onUpgrade.
 */
package com.android.tools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class DatabaseOpenHelper extends SQLiteOpenHelper {

    public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version 2");
        DaoMaster.createAllTables(db, false);
    }
}
