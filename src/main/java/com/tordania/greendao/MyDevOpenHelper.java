/*
 * Supplies the database open helper whose upgrade path runs MigrationHelper.migrate on
 * DeviceBeanDao. Both constructors only forward to DaoMaster.DevOpenHelper. onUpgrade ignores the
 * version numbers, so every upgrade runs the same migration.
 */
package com.tordania.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

public class MyDevOpenHelper extends DaoMaster.DevOpenHelper{

    public MyDevOpenHelper(Context context, String name){
        super(context, name);
    }

    public MyDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory){
        super(context, name, factory);
    }

    /**
     * 数据库版本更新操作
     *
     * @param db  Database
     * @param oldVersion  oldVersion
     * @param newVersion    newVersion
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion){
        //直接调用MigrationHelper的migrate方法即可
        MigrationHelper.migrate(db, DeviceBeanDao.class);
    }

}
