/*
 * Stores device numbers in a local SQLite table named deviceno inside deviceno.db, reached through
 * one shared DeviceNoDao built on a DeviceNoHelper. addDevice writes a row with deviceNo and
 * deviceId, and delDevice removes rows by deviceNo. The two getDeviceNos overloads read rows back
 * as DeviceNo objects holding only deviceNo, either all at once or one page at a time. clearList
 * empties the table without dropping it. Each method fetches its database from the helper itself,
 * so callers need no open step first.
 */
package com.work.xczx.sqlite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.work.xczx.sqlite.DeviceNo;
import com.work.xczx.sqlite.helper.DeviceNoHelper;

import java.util.ArrayList;
import java.util.List;

public class DeviceNoDao {

    /**
     * Single shared instance, created lazily on the first getInstance call and kept in this static
     * field from then on.
     */
    private static DeviceNoDao instance;
    private DeviceNoHelper helper;
    /**
     * Table name spliced into every SQL string and passed to insert and delete, so every method
     * here acts on the same table.
     */
    private String table_black_num = "deviceno";

    private DeviceNoDao(Context context) {
        /*
         * Context context, 上下文
         * String name      文件名
         * CursorFactory factory 游标工厂
         * int version 版本号
         * */
        helper = new DeviceNoHelper(context, "deviceno.db", null, 1);
    }

    /**
     * Synchronized so two threads cannot both see a null instance and build two DAOs. The Context
     * from the first call is the one passed to the helper, and contexts from later calls are
     * ignored.
     */
    public static synchronized DeviceNoDao getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceNoDao(context);
        }
        return instance;
    }
    /**
     * 增一个数据到数据库中
     */
    public void addDevice(DeviceNo deviceNo) {
        //获取到数据库实例
        SQLiteDatabase db = helper.getWritableDatabase();
        //sqlite中存储实际是以key-value形式
        ContentValues values = new ContentValues();
        // Only deviceNo and deviceId are written. insert reports a failed write by returning -1
        // rather than throwing, and this method does not look at that result.
        values.put("deviceNo", deviceNo.getDeviceNo());
        values.put("deviceId", deviceNo.getDeviceId());
        //往数据库中插入一条数据
        db.insert(table_black_num, null, values);
        db.close();
    }

    /**
     * 删除一个数据到数据库中
     */
    public void delDevice(DeviceNo deviceNo) {
        //获取到可写的数据库实例
        SQLiteDatabase db = helper.getWritableDatabase();
        //删除数据库 第二三个参数当做条件
        if (deviceNo.getDeviceNo() != null) {
            // Removes every row whose deviceNo equals the given one, so duplicates go together.
            // When getDeviceNo() is null nothing is deleted, but the database is still opened and
            // closed.
            db.delete(table_black_num, "deviceNo=?", new String[]{deviceNo.getDeviceNo()});
        }
        db.close();
    }

    /**
     * Returns every row in the order SQLite yields them, as DeviceNo objects with only deviceNo
     * set. deviceId is stored but not read back here. An empty table gives an empty list, not
     * null.
     */
    public List<DeviceNo> getDeviceNos() {
        List<DeviceNo> deviceNoList = new ArrayList<>();
        //获取可读的数据库
        SQLiteDatabase db = helper.getReadableDatabase();
        //执行查询语句
        Cursor cursor = db.rawQuery("select * from " + table_black_num, null);
        while (cursor.moveToNext()) {
            String deviceNo = cursor.getString(cursor.getColumnIndex("deviceNo"));
            DeviceNo mDeviceNo =new DeviceNo();
            mDeviceNo.setDeviceNo(deviceNo);
            deviceNoList.add(mDeviceNo);

        }
        cursor.close();
        return deviceNoList;
    }

    /**
     * 查询一个数据到数据库中
     */
    public List<DeviceNo> getDeviceNos(int page, int limit) {
        // page is 1-based, and the offset is (page - 1) * limit. For example, page
        // 3 with limit 10 returns rows 21 to 30 in deviceNo order.
        List<DeviceNo> deviceNoList = new ArrayList<>();
        //获取可读的数据库
        SQLiteDatabase db = helper.getReadableDatabase();
        //执行查询语句
        Cursor cursor = db.rawQuery("select * from " + table_black_num + "  order by deviceNo limit " +limit + " offset " + (page - 1) * limit + ";", null);
        // Rows map exactly as in the unpaged overload. A page beyond the last row returns an empty
        // list.
        while (cursor.moveToNext()) {
            String deviceNo = cursor.getString(cursor.getColumnIndex("deviceNo"));
            DeviceNo mDeviceNo =new DeviceNo();
            mDeviceNo.setDeviceNo(deviceNo);
            deviceNoList.add(mDeviceNo);

        }
        cursor.close();
        return deviceNoList;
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
