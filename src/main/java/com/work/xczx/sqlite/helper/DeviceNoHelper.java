/*
 * Creates the deviceno table with two text columns when the database file is first made. onUpgrade
 * is empty, so raising the version leaves an existing table untouched.
 */
package com.work.xczx.sqlite.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * deviceno 表
 */
public class DeviceNoHelper extends SQLiteOpenHelper {

    public DeviceNoHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is no key or unique constraint, so the same device number can be stored more than
        // once.
        db.execSQL("create table deviceno (deviceNo text, deviceId text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
