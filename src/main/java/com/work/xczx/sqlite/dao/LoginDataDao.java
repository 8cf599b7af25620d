/*
 * Keeps login records in a table named logindata inside logindata.db, through one shared
 * LoginDataDao over a LoginDataHelper. A record holds the agent flag, ids, names, contact details,
 * avatar, token and showIndex. addUser inserts a row built from a LoginData, getUserDatas reads
 * every row back into new LoginData objects, and clearList deletes all rows. addUser only inserts,
 * so replacing the stored login means calling clearList first. Otherwise getUserDatas returns the
 * old and new rows together, unless the table's schema rejects the duplicate.
 */
package com.work.xczx.sqlite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.work.xczx.bean.LoginData;
import com.work.xczx.sqlite.helper.LoginDataHelper;

import java.util.ArrayList;
import java.util.List;

public class LoginDataDao {

    /**
     * Shared instance, built lazily by getInstance and reused for every later call.
     */
    private static LoginDataDao instance;
    private LoginDataHelper helper;
    private String table_black_num = "logindata";

    private LoginDataDao(Context context) {
        /*
         * Context context, 上下文
         * String name      文件名
         * CursorFactory factory 游标工厂
         * int version 版本号
         * */
        helper = new LoginDataHelper(context, "logindata.db", null, 1);
    }

    /**
     * Synchronized so concurrent first calls build only one DAO. Only the first caller's Context
     * reaches the helper.
     */
    public static synchronized LoginDataDao getInstance(Context context) {
        if (instance == null) {
            instance = new LoginDataDao(context);
        }
        return instance;
    }
    /**
     * 增一个数据到数据库中
     */
    public void addUser(LoginData loginData) {
        //获取到数据库实例
        SQLiteDatabase db = helper.getWritableDatabase();
        //sqlite中存储实际是以key-value形式
        ContentValues values = new ContentValues();
        // Each LoginData getter maps to a column of the same name, and getUserDatas reads the
        // values back by those same names. Renaming one side without the other breaks the round
        // trip.
        values.put("isAgent", loginData.getIsAgent());
        values.put("id",loginData.getId());
        values.put("username",loginData.getUsername());
        values.put("nickname",loginData.getNickname());
        values.put("mobile",loginData.getMobile());
        values.put("avatar",loginData.getAvatar());
        values.put("token",loginData.getToken());
        values.put("user_id",loginData.getUser_id());
        values.put("showIndex",loginData.getShowIndex());

        //往数据库中插入一条数据
        db.insert(table_black_num, null, values);
        db.close();
    }



    /**
     * 查询一个数据到数据库中
     */
    public List<LoginData> getUserDatas() {
        // Every column comes back as a String through getString, including id, which is then
        // parsed to an int.
        List<LoginData> loginDataList = new ArrayList<>();
        //获取可读的数据库
        SQLiteDatabase db = helper.getReadableDatabase();
        //执行查询语句
        Cursor cursor = db.rawQuery("select * from " + table_black_num, null);
        while (cursor.moveToNext()) {
            String isAgent = cursor.getString(cursor.getColumnIndex("isAgent"));
            String id = cursor.getString(cursor.getColumnIndex("id"));
            String username = cursor.getString(cursor.getColumnIndex("username"));
            String nickname = cursor.getString(cursor.getColumnIndex("nickname"));
            String mobile = cursor.getString(cursor.getColumnIndex("mobile"));
            String avatar = cursor.getString(cursor.getColumnIndex("avatar"));
            String token = cursor.getString(cursor.getColumnIndex("token"));
            String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
            String showIndex = cursor.getString(cursor.getColumnIndex("showIndex"));
            LoginData loginData = new LoginData();
            loginData.setIsAgent(isAgent);
            // The stored id must be a decimal integer string. Integer.parseInt throws
            // NumberFormatException for a null or non-numeric value, which aborts the whole read.
            loginData.setId(Integer.parseInt(id));
            loginData.setUsername(username);
            loginData.setNickname(nickname);
            loginData.setMobile(mobile);
            loginData.setAvatar(avatar);
            loginData.setToken(token);
            loginData.setUser_id(user_id);
            loginData.setShowIndex(showIndex);
            loginDataList.add(loginData);

        }
        // The cursor is closed after the loop, so the returned list holds plain objects with no
        // tie to the database. An empty table yields an empty list.
        cursor.close();
        return loginDataList;
    }
    /**
     * 删除数据到数据库中
     */
    public void clearList() {
        //获取到可写的数据库实例
        SQLiteDatabase db = helper.getWritableDatabase();
        //删除数据库表里的所有数据
        db.execSQL("delete from " + table_black_num);
    }

}
