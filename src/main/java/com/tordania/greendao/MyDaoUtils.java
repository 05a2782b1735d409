/*
 * Lazy singleton that runs equality queries, inserts and updates through the application's
 * DaoSession.
 */
package com.tordania.greendao;

import com.tordania.application.DDApplication;

import org.greenrobot.greendao.Property;

import java.util.List;

/**
 * 本地数据库操作，基于DDApplication的DaoSession
 */
public class MyDaoUtils {

    private static MyDaoUtils instance;

    public static MyDaoUtils getInstance() {
        if (instance == null) {
            instance = new MyDaoUtils();
        }
        return instance;
    }

    /**
     * 按一个属性等值查询
     */
    public <T> List<T> query(Class<T> entityClass, Property property, String value) {
        // A null session gives null rather than an empty list; otherwise the list is empty when
        // nothing matches.
        DaoSession session = DDApplication.getDaoSession();
        if (session == null) {
            return null;
        }
        return session.queryBuilder(entityClass).where(property.eq(value)).list();
    }

    public long insert(Object entity) {
        // Returns the new row id.
        return DDApplication.getDaoSession().insert(entity);
    }

    public void update(Object entity) {
        DDApplication.getDaoSession().update(entity);
    }
}
