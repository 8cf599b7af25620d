/*
 * Stores identity-check records (name, idcard, bank card id, bank name and phone) in the
 * realusercheck table of ruc.db. Access goes through one shared RealUserCheckDao built on a
 * RealHelper. addUser inserts one row and logs the insert result, getUserDatas reads every row
 * back into RealUserCheck objects, and clearList deletes all rows. Because addUser never removes
 * earlier rows, repeated adds accumulate until clearList runs.
 */
package com.work.xczx.sqlite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.work.xczx.sqlite.RealUserCheck;
import com.work.xczx.sqlite.helper.RealHelper;

import java.util.ArrayList;
import java.util.List;

public class RealUserCheckDao {

    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    private static RealUserCheckDao instance;
    private RealHelper helper;
    private String table_black_num = "realusercheck";

    private RealUserCheckDao(Context context) {
        /*
         * Context context, 上下文
         * String name      文件名
         * CursorFactory factory 游标工厂
         * int version 版本号
         * */
        helper = new RealHelper(context, "ruc.db", null, 1);
    }

    /**
     * Synchronized lazy creation, so only one DAO and one helper exist. The first caller's Context
     * is the one the helper receives.
     */
    public static synchronized RealUserCheckDao getInstance(Context context) {
        if (instance == null) {
            instance = new RealUserCheckDao(context);
        }
        return instance;
    }
    /**
     * 增一个数据到数据库中
     */
    public void addUser(RealUserCheck realUserCheck) {
        //获取到数据库实例
        SQLiteDatabase db = helper.getWritableDatabase();
        //sqlite中存储实际是以key-value形式
        ContentValues values = new ContentValues();
        // These column names are the same strings getUserDatas reads, so both sides must change
        // together.
        values.put("name", realUserCheck.getName());
        values.put("idcard",realUserCheck.getIdcard());
        values.put("bankcardid",realUserCheck.getBankcardid());
        values.put("bankname",realUserCheck.getBankname());
        values.put("phone",realUserCheck.getPhone());

        //往数据库中插入一条数据
       long s= db.insert(table_black_num, null, values);
        // insert returns the new row id, or -1 when the write fails. This log line under tag
        // checkDao is the only trace the method leaves of either outcome.
        Log.e("checkDao","adduser s:"+s);
        db.close();
    }



    /**
     * 查询一个数据到数据库中
     */
    public List<RealUserCheck> getUserDatas() {
        List<RealUserCheck> realUserChecks = new ArrayList<>();
        //获取可读的数据库
        SQLiteDatabase db = helper.getReadableDatabase();
        //执行查询语句
        Cursor cursor = db.rawQuery("select * from " + table_black_num, null);
        while (cursor.moveToNext()) {
             // All five columns are read as Strings and passed straight to setters with no parsing
             // step.
             String name = cursor.getString(cursor.getColumnIndex("name"));
             String idcard = cursor.getString(cursor.getColumnIndex("idcard"));
             String bankcardid = cursor.getString(cursor.getColumnIndex("bankcardid"));
             String bankname = cursor.getString(cursor.getColumnIndex("bankname"));
             String phone = cursor.getString(cursor.getColumnIndex("phone"));
             RealUserCheck realUserCheck = new RealUserCheck();
             realUserCheck.setName(name);
             realUserCheck.setIdcard(idcard);
             realUserCheck.setBankcardid(bankcardid);
             realUserCheck.setBankname(bankname);
             realUserCheck.setPhone(phone);
             realUserChecks.add(realUserCheck);

        }
        // Closing the cursor here leaves a detached list. No rows gives an empty list rather than
        // null.
        cursor.close();
        return realUserChecks;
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
