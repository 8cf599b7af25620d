/*
 * Creates the realusercheck table of five text columns when the database is first created. Because
 * onUpgrade is empty, columns added here reach only databases created from scratch.
 */
package com.work.xczx.sqlite.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * realusercheck 表（实名认证信息，见 RealUserCheckDao）
 */
public class RealHelper extends SQLiteOpenHelper {

    public RealHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column names match RealUserCheck's fields one for one.
        db.execSQL("create table realusercheck (name text, idcard text, bankcardid text, bankname text, phone text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
