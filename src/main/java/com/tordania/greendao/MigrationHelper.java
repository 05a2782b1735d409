/*
 * Rebuilds greenDAO tables to a new schema while carrying over data. For each DAO class it renames
 * an existing table to a _TEMP copy, creates the new table through the DAO's static createTable,
 * copies the columns that survive, fills new primitive columns with 0, and drops the copy. A table
 * that did not exist is simply created.
 */
package com.tordania.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数据库升级：保留旧表中新表仍有的列的数据，再按新结构建表
 */
public class MigrationHelper {

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            String temp = table + "_TEMP";
            boolean existed = tableExists(db, table);
            if (existed) {
                // Dropping any leftover temp table first lets the rename succeed.
                db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
            }
            // The table name is free at this point, because any old table has been renamed away.
            invoke(daoClass, "createTable", db);
            if (existed) {
                List<String> oldColumns = columns(db, temp);
                List<String> kept = new ArrayList<>();
                List<String> values = new ArrayList<>();
                // allColumns[i] is paired with properties[i] by index. Example: old columns ID and
                // NAME, new columns ID, NAME, AGE (int) and NOTE (String) give INSERT
                // (ID,NAME,AGE) SELECT ID,NAME,0. NOTE is left to the new table's default, and
                // old-only columns are dropped.
                for (int i = 0; i < config.allColumns.length; i++) {
                    String column = config.allColumns[i];
                    if (oldColumns.contains(column)) {
                        kept.add("\"" + column + "\"");
                        values.add("\"" + column + "\"");
                    } else if (config.properties[i].type.isPrimitive()) {
                        kept.add("\"" + column + "\"");
                        values.add("0");
                    }
                }
                // When no column qualifies, the copy is skipped and the temp table is still
                // dropped, so the rebuilt table starts empty.
                if (!kept.isEmpty()) {
                    String list = String.join(",", kept);
                    String select = String.join(",", values);
                    db.execSQL("INSERT INTO \"" + table + "\" (" + list + ") SELECT " + select + " FROM \"" + temp + "\"");
                }
                db.execSQL("DROP TABLE \"" + temp + "\"");
            }
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{table});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 reads the column names without fetching rows.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            return Arrays.asList(cursor.getColumnNames());
        } finally {
            cursor.close();
        }
    }

    private static void invoke(Class<?> daoClass, String name, Database db) {
        try {
            // Only a public createTable(Database, boolean) qualifies, and invoking it on null
            // requires it to be static; any failure becomes an IllegalStateException naming the
            // DAO.
            Method method = daoClass.getMethod(name, Database.class, boolean.class);
            method.invoke(null, db, false);
        } catch (Exception e) {
            throw new IllegalStateException("cannot " + name + " for " + daoClass.getSimpleName(), e);
        }
    }
}
