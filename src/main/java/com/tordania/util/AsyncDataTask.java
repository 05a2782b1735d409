/*
 * Runs a DBUtil query off the main thread and hands the resulting list to an optional callback
 * once the task finishes.
 */
package com.tordania.util;

import android.content.Context;
import android.os.AsyncTask;

import com.tordania.dao.DBUtil;

import java.util.List;

/**
 * 异步查询数据库
 *
 */

public class AsyncDataTask extends AsyncTask<String, Void, List<?>> {

    private OnCallBack onCallBack;
    private Context context;
    public AsyncDataTask(OnCallBack onCallBack, Context context) {
        this.onCallBack = onCallBack;
        this.context = context;
    }

    @Override
    protected List<?> doInBackground(String... strings) {
        // The argument count picks the query overload: three or more strings use the first three,
        // two use both, and one uses the single form, so at least one string is required.
        return strings.length > 2 ? DBUtil.getInstance(context).query(strings[0], strings[1], strings[2]) : strings.length > 1 ?
                DBUtil.getInstance(context).query(strings[0], strings[1]) :
                DBUtil.getInstance(context).query(strings[0]);
    }

    @Override
    protected void onPostExecute(List<?> objects) {
        super.onPostExecute(objects);
        if (null != onCallBack) {
            onCallBack.onCallBack(objects);
        }
    }

    public interface OnCallBack<T> {
        public void onCallBack(List<T> s);
    }


}
