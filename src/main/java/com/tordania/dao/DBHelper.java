/*
 * Keeps a local SQLite cache in health.db made of seven tables that share one layout: an
 * autoincrement _id, a JSON text content column and a desc column. Callers never name tables. Each
 * of insert, query, delete, deleteAll and update takes a type key and walks the same if-chain to
 * pick a table, falling back to oldTable for keys of older caches. Several keys can therefore land
 * in one table, so rows must carry their own kind inside the JSON. A key matching no branch makes
 * the write methods do nothing and makes query return null.
 */
package com.tordania.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper{
    private static final String ALARM_TABLE_NAME="alarm";
    private static final String REPORT_TABLE_NAME="report";
    private static final String REPORT_INFO_TABLE_NAME="report_info";
    private static final String ASSESSMENT_INFO_TABLE_NAME="assessment_info";
    private static final String MSG_TABLE_NAME ="message";
    private static final String SURVEY_TABLE_NAME ="survey";
    private static final String FAMILY_TABLE_NAME ="family";
    private static final String DB_NAME="health.db";
    /**
     * Schema version passed to the base class; while it stays 1, onUpgrade is never reached on an
     * existing file.
     */
    private static final int VERSION=1;
    /**
     * All seven create statements share one column set, so a ContentValues built for one table
     * fits any other; DBUtil only writes content, so desc stays null.
     */
    private static final String CREATE_ALARM_TBL="create table "+ALARM_TABLE_NAME+
            "(_id integer primary key autoincrement, content text,desc text)";
    private static final String CREATE_REPORT_TBL="create table "+REPORT_TABLE_NAME+
            "(_id integer primary key autoincrement, content text,desc text)";
    private static final String CREATE_REPORT_INFO_TBL="create table "+REPORT_INFO_TABLE_NAME+
            "(_id integer primary key autoincrement, content text,desc text)";
    private static final String CREATE_ASSESSMENT_INFO_TBL="create table "+ASSESSMENT_INFO_TABLE_NAME+
            "(_id integer primary key autoincrement, content text,desc text)";
    private static final String CREATE_MSG_TBL="create table "+MSG_TABLE_NAME+
            "(_id integer primary key autoincrement, content text,desc text)";
    private static final String CREATE_SURVEY_TBL = "create table "+ SURVEY_TABLE_NAME +
            "(_id integer primary key autoincrement, content text,desc text)";
    private static final String CREATE_FAMILY_TBL = "create table "+ FAMILY_TABLE_NAME +
            "(_id integer primary key autoincrement, content text,desc text)";

    /**
     * Holds the handle passed to onCreate; it stays null on instances that opened an already
     * existing file, which is the case close checks for.
     */
    private SQLiteDatabase db;

    public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,int version) {
        super(context,name,factory,version);
    }
    public DBHelper(Context context, String name,int version){
        this(context,name,null,version);
    }
    /**
     * Constructor used by DBUtil: fixed file name health.db, version 1, no cursor factory.
     */
    public DBHelper(Context context){
        this(context,DB_NAME,null,VERSION);
    }

    /**
     * 通过SQLiteOpenHelper getWritableDatabase/getReadableDatabase获取数据库创建数据库，
     * 当且仅当第一次时getWritableDatabase/getReadableDatabase才回调此方法
     * @param db
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        this.db=db;
        System.out.println("Create Database");
        // The statements run in order inside the transaction the base class opens around onCreate,
        // so a failure in any of them leaves no partial schema.
        db.execSQL(CREATE_ALARM_TBL);
        db.execSQL(CREATE_REPORT_TBL);
        db.execSQL(CREATE_REPORT_INFO_TBL);
        db.execSQL(CREATE_ASSESSMENT_INFO_TBL);
        db.execSQL(CREATE_MSG_TBL);
        db.execSQL(CREATE_SURVEY_TBL);
        db.execSQL(CREATE_FAMILY_TBL);
    }

    /**
     * 旧版缓存的表：dao_family 家人，dao_survey、dao_survey_scan、dao_survey_test 问卷（同一张表，
     * 按记录里的 type 区分），dao_report、dao_report_1 报告列表，dao_report_info、dao_report_info_1
     * 报告详情（各一张表，按记录里的类型区分）；其他键为 null
     */
    private static String oldTable(String type) {
        // Maps keys of the older caches to tables; for example, dao_survey_test or any other key
        // starting with dao_survey gives survey, and dao_report_1 gives report. Null or any other
        // key gives null, which every caller takes as no table.
        return "dao_family".equals(type) ? FAMILY_TABLE_NAME
                : type != null && type.startsWith("dao_survey") ? SURVEY_TABLE_NAME
                : "dao_report".equals(type) || "dao_report_1".equals(type) ? REPORT_TABLE_NAME
                : "dao_report_info".equals(type) || "dao_report_info_1".equals(type) ? REPORT_INFO_TABLE_NAME : null;
    }

    /**
     * No migration runs here: an upgrade keeps every existing table and row as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        System.out.println("update Database");
    }
    /**
     * 插入数据
     * @param values
     */
    public void insert(ContentValues values,String type){
        // dao_report_medical and dao_report_assess share the report table with the old dao_report
        // keys, so the key a row was written with cannot be told from the table and must sit
        // inside content. The insert result, a row id or -1 on failure, is dropped.
        SQLiteDatabase db= getWritableDatabase();
        if("dao_alarm".equals(type)){
            db.insert(ALARM_TABLE_NAME,null,values);
        }else if("dao_report_medical".equals(type)
                ||"dao_report_assess".equals(type)){
            db.insert(REPORT_TABLE_NAME,null,values);
        }else if("dao_report_medical_info".equals(type)){
            db.insert(REPORT_INFO_TABLE_NAME,null,values);
        }else if("dao_report_assess_info".equals(type)){
            db.insert(ASSESSMENT_INFO_TABLE_NAME,null,values);
        }else if("dao_msg".equals(type)){
            db.insert(MSG_TABLE_NAME,null,values);
        }else if(oldTable(type)!=null){
            db.insert(oldTable(type),null,values);
        }
    }
    /**
     * 查询数据
     */
    public  Cursor query(String type){
        // Each branch selects every column and every row, unsorted; filtering by user or kind
        // happens in the caller after parsing content.
        SQLiteDatabase db=getReadableDatabase();
        Cursor c=null;
        if("dao_alarm".equals(type)){
            c=db.query(ALARM_TABLE_NAME,null,null,null,null,null,null,null);
        }else if("dao_report_medical".equals(type)
                ||"dao_report_assess".equals(type)){
            c=db.query(REPORT_TABLE_NAME,null,null,null,null,null,null,null);
        }else if("dao_report_medical_info".equals(type)){
            c=db.query(REPORT_INFO_TABLE_NAME,null,null,null,null,null,null,null);
        }else if("dao_report_assess_info".equals(type)){
            c=db.query(ASSESSMENT_INFO_TABLE_NAME,null,null,null,null,null,null,null);
        }else if("dao_msg".equals(type)){
            c=db.query(MSG_TABLE_NAME,null,null,null,null,null,null,null);
        }else if(oldTable(type)!=null){
            c=db.query(oldTable(type),null,null,null,null,null,null,null);
        }
        // Null for an unknown key, otherwise an open cursor the caller must close.
        return c;
    }
    /**
     * 删除数据
     */
    public void delete(int _id,String type){
        SQLiteDatabase db=getWritableDatabase();
        if("dao_alarm".equals(type)){
            // The id is bound as a string argument to _id=?; an id with no row deletes nothing.
            db.delete(ALARM_TABLE_NAME,"_id=?",new String[]{String.valueOf(_id)});
        }else if("dao_report_medical".equals(type)
                ||"dao_report_assess".equals(type)){
            db.delete(REPORT_TABLE_NAME,"_id=?",new String[]{String.valueOf(_id)});
        }else if("dao_report_medical_info".equals(type)){
            db.delete(REPORT_INFO_TABLE_NAME,"_id=?",new String[]{String.valueOf(_id)});
        }else if("dao_report_assess_info".equals(type)){
            db.delete(ASSESSMENT_INFO_TABLE_NAME,"_id=?",new String[]{String.valueOf(_id)});
        }else if("dao_msg".equals(type)){
            db.delete(MSG_TABLE_NAME,"_id=?",new String[]{String.valueOf(_id)});
        }else if(oldTable(type)!=null){
            db.delete(oldTable(type),"_id=?",new String[]{String.valueOf(_id)});
        }
    }
    /**
     * 删除所有数据
     */
    public void deleteAll(String type){
        SQLiteDatabase db=getWritableDatabase();
        if("dao_alarm".equals(type)){
            // A null where clause removes every row. For example, deleteAll for dao_report_assess
            // also clears the dao_report_medical, dao_report and dao_report_1 rows, for every
            // user.
            db.delete(ALARM_TABLE_NAME,null,null);
        }else if("dao_report_medical".equals(type)
                ||"dao_report_assess".equals(type)){
            db.delete(REPORT_TABLE_NAME,null,null);
        }else if("dao_report_medical_info".equals(type)){
            db.delete(REPORT_INFO_TABLE_NAME,null,null);
        }else if("dao_report_assess_info".equals(type)){
            db.delete(ASSESSMENT_INFO_TABLE_NAME,null,null);
        }else if("dao_msg".equals(type)){
            db.delete(MSG_TABLE_NAME,null,null);
        }else if(oldTable(type)!=null){
            db.delete(oldTable(type),null,null);
        }
    }
    /**
     * 更新数据
     */
    public void update(ContentValues values, String whereClause, String[] whereArgs,String type){
        // whereClause and whereArgs pass through unchanged; a null whereClause would update every
        // row of the chosen table.
        SQLiteDatabase db=getWritableDatabase();
        if("dao_alarm".equals(type)){
            db.update(ALARM_TABLE_NAME,values,whereClause,whereArgs);
        }else if("dao_report_medical".equals(type)
                ||"dao_report_assess".equals(type)){
            db.update(REPORT_TABLE_NAME,values,whereClause,whereArgs);
        }else if("dao_report_medical_info".equals(type)){
            db.update(REPORT_INFO_TABLE_NAME,values,whereClause,whereArgs);
        }else if("dao_report_assess_info".equals(type)){
            db.update(ASSESSMENT_INFO_TABLE_NAME,values,whereClause,whereArgs);
        }else if("dao_msg".equals(type)){
            db.update(MSG_TABLE_NAME,values,whereClause,whereArgs);
        }else if(oldTable(type)!=null){
            db.update(oldTable(type),values,whereClause,whereArgs);
        }
    }
    @Override
    public void close(){
        // db is set only when this helper instance ran onCreate; the base class closes the rest.
        if (db!=null)
            db.close();
        super.close();
    }
}
