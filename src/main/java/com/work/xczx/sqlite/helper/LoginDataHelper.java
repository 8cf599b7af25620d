/*
 * Creates the logindata table on first open. All nine columns are text, including ids and flags,
 * so readers must parse them. onUpgrade does nothing, so a version bump never changes a table that
 * already exists.
 */
package com.work.xczx.sqlite.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * logindata 表
 */
public class LoginDataHelper extends SQLiteOpenHelper {

    public LoginDataHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table logindata (isAgent text, id text, username text, nickname text, mobile text, avatar text, token text, user_id text, showIndex text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
