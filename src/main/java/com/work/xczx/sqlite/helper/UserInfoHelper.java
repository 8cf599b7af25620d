/*
 * Creates the UserInfo table of seven text columns on first creation. onUpgrade is empty, so edits
 * to this schema do not reach databases that already exist.
 */
package com.work.xczx.sqlite.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * UserInfo 表（当前登录用户的资料，见 UserInfoDao）
 */
public class UserInfoHelper extends SQLiteOpenHelper {

    public UserInfoHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // verify is text like the rest, so any status read from it needs parsing.
        db.execSQL("create table UserInfo (id text, username text, avatar text, mobile text, groupStr text, branchName text, verify text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
