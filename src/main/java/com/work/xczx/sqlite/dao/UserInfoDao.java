/*
 * Caches a customer profile in the UserInfo table of UserInfo.db, through one shared UserInfoDao
 * over a UserInfoHelper. addUser inserts a row from a CustomerInfo's public fields, getUserInfo
 * reads all rows and hands back the first, and clearList deletes every row. Since addUser only
 * inserts, calling clearList before saving is what keeps a single profile in the table.
 */
package com.work.xczx.sqlite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.work.xczx.bean.CustomerInfo;
import com.work.xczx.sqlite.helper.UserInfoHelper;

import java.util.ArrayList;
import java.util.List;

public class UserInfoDao {

    /**
     * Shared instance, created lazily and reused by every later getInstance call.
     */
    private static UserInfoDao instance;
    private UserInfoHelper helper;
    private String table_black_num = "UserInfo";

    private UserInfoDao(Context context) {
        /*
         * Context context, 上下文
         * String name      文件名
         * CursorFactory factory 游标工厂
         * int version 版本号
         * */
        helper = new UserInfoHelper(context, "UserInfo.db", null, 1);
    }

    /**
     * Synchronized so only one DAO is ever built. Contexts passed after the first call are
     * ignored.
     */
    public static synchronized UserInfoDao getInstance(Context context) {
        if (instance == null) {
            instance = new UserInfoDao(context);
        }
        return instance;
    }
    /**
     * 增一个数据到数据库中
     */
    public void addUser(CustomerInfo userinfo) {
        //获取到数据库实例
        SQLiteDatabase db = helper.getWritableDatabase();
        //sqlite中存储实际是以key-value形式
        ContentValues values = new ContentValues();
        // Values are taken from CustomerInfo's public fields directly, while getUserInfo fills a
        // new object through setters.
        values.put("id", userinfo.id);
        values.put("username",userinfo.username);
        values.put("avatar",userinfo.avatar);
        values.put("mobile",userinfo.mobile);
        // The group field is stored under the column groupStr, and getUserInfo reads groupStr back
        // into setGroup.
        values.put("groupStr",userinfo.group);
        values.put("branchName",userinfo.branchName);
        values.put("verify",userinfo.verify);

        //往数据库中插入一条数据
        db.insert(table_black_num, null, values);
        db.close();
    }



    /**
     * 查询一个数据到数据库中
     */
    public CustomerInfo getUserInfo() {
        // Every row is mapped, but only the first is returned. With no ORDER BY, the first row is
        // whichever SQLite yields first.
        List<CustomerInfo> userInfoList = new ArrayList<>();
        //获取可读的数据库
        SQLiteDatabase db = helper.getReadableDatabase();
        //执行查询语句
        Cursor cursor = db.rawQuery("select * from " + table_black_num, null);
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex("id"));
            String username = cursor.getString(cursor.getColumnIndex("username"));
            String mobile = cursor.getString(cursor.getColumnIndex("mobile"));
            String avatar = cursor.getString(cursor.getColumnIndex("avatar"));
            String group = cursor.getString(cursor.getColumnIndex("groupStr"));
            String branchName = cursor.getString(cursor.getColumnIndex("branchName"));
            String verify = cursor.getString(cursor.getColumnIndex("verify"));

            CustomerInfo customerInfo = new CustomerInfo();
            // The stored id must be a decimal integer string. Integer.parseInt throws
            // NumberFormatException for a null or non-numeric value.
            customerInfo.setId(Integer.parseInt(id));
            customerInfo.setUsername(username);
            customerInfo.setMobile(mobile);
            customerInfo.setAvatar(avatar);
            customerInfo.setGroup(group);
            customerInfo.setBranchName(branchName);
            customerInfo.setVerify(verify);
            userInfoList.add(customerInfo);

        }
        cursor.close();
        // Returns null when the table is empty, so callers must check before use. With several
        // rows, only the first is returned.
        return userInfoList.size() != 0 ? userInfoList.get(0) : null;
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
