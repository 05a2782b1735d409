/*
 * Fetches the user's current queue ticket for the stored business id and maps it to a local state
 * that drives AppConfig and the shared MainActivity.queueBind connection. The single instance
 * holds one listener, replaced by each setListener call, and that listener receives whether queue
 * data was obtained. Without a business id no request is sent and the listener gets false at once.
 */
package com.tordania.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.event.EventQueue;
import com.tordania.ui.main.activity.MainActivity;

import java.io.IOException;

/**
 * 排队工具
 */

public class QueueUtil {
    private static QueueUtil queueUtil;

    public static QueueUtil getInstance() {
        if (null == queueUtil) {
            queueUtil = new QueueUtil();
        }
        return queueUtil;
    }

    private OnCurrentListener listener;

    public void setListener(OnCurrentListener listener) {
        this.listener = listener;
    }

    public interface OnCurrentListener {
        public void onCurrentListener(boolean isSuccess);
    }

    /**
     * 获取当前排队状态
     */
    public void getCurrentQueueNum(Context context) {
        String businessId = AppConfig.getInstance().getBusinessId();
        if (TextUtils.isEmpty(businessId)){
            if (null != listener){
                listener.onCurrentListener(false);
            }
            return;
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append("?apikey=YOUR_API_KEY");
        buffer.append("&businessId=" + businessId);
        // The device IMEI from StringUtil serves as the user id in the query.
        buffer.append("&userId=" + StringUtil.getPhoneIMEI(context));

        OKHttpUtil.get("http://203.0.113.10:8888/nusapi/v1.0.0/nums" + buffer.toString(), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                if (null != listener) {
                    listener.onCurrentListener(false);
                }
            }

            @Override
            public void onSuccess(String response) {

                //isSuccess 是否成功获取到排队信息
                boolean isSuccess = false;
                // An empty body leaves isSuccess false and keeps whatever queue data AppConfig
                // already held.
                if (!TextUtils.isEmpty(response)) {

                    EventQueue queue = JSON.parseObject(response, EventQueue.class);

                    // isSuccess only reflects that the body parsed to an object; it is true even
                    // when the last branch below clears the queue.
                    isSuccess = queue != null;

                    if (queue != null) {

                        // Any ticket with meNum -1 skips the first three branches and is cleared.
                        // For example, meNumState 10 with meNum 5 becomes state 2 and the
                        // connection is dropped, while meNumState 0 with meNum 5 becomes state 1
                        // and subscribes for updates.
                        if (queue.getMeNumState() == 10 && queue.getMeNum() != -1) {
                            //1、ME_NUM_STATE=10 且 ME_NUM!=-1：state=2
                            queue.setState(2);
                            // The queue data is saved before queueBind is touched, and the binding
                            // step is skipped when MainActivity.queueBind is null, so the state is
                            // stored even with no active connection.
                            AppConfig.getInstance().setQueueData(queue);
                            if (null != MainActivity.queueBind) {
                                MainActivity.queueBind.disconnect();
                                MainActivity.queueBind.setMsg(queue);
                            }

                        } else if (queue.getMeNumState() == 0 && queue.getMeNum() != -1) {
                            //2、ME_NUM_STATE=0 且 ME_NUM!=-1：state=1，订阅消息
                            queue.setState(1);
                            AppConfig.getInstance().setQueueData(queue);
                            if (null != MainActivity.queueBind) {
                                MainActivity.queueBind.connect();
                                MainActivity.queueBind.setMsg(queue);
                                MainActivity.queueBind.subscribeMessage();
                            }
                        } else if (queue.getMeNumState() == 2 && queue.getMeNum() != -1) {
                            //3、确保 CURR_BUSINESS_NUM = ME_NUM，state=1
                            queue.setState(1);
                            // Example: meNumState 2 with meNum 7 stores currBusinessNum 7 before
                            // the data is saved and the connection subscribes.
                            queue.setCurrBusinessNum(queue.getMeNum());
                            AppConfig.getInstance().setQueueData(queue);

                            if (null != MainActivity.queueBind) {
                                MainActivity.queueBind.connect();
                                MainActivity.queueBind.setMsg(queue);
                                MainActivity.queueBind.subscribeMessage();
                            }
                        } else {
                            //其他情况：state=0，清除排队业务信息

                            queue.setState(0);
                            AppConfig.getInstance().setQueueData(queue);
                            if (null != MainActivity.queueBind) {
                                MainActivity.queueBind.disconnect();
                                MainActivity.queueBind.setMsg(null);
                            }
                            AppConfig.getInstance().deleteBusinessId();
                            AppConfig.getInstance().deleteCenterId();
                        }
                    }
                }
                // Reads the stored data back from AppConfig, so after an empty body it logs the
                // previously stored state.
                LogUtil.d("isSuccess->" + isSuccess + ",queue is null->" + (AppConfig.getInstance().getQueueData() == null) + ",state->" + (AppConfig.getInstance().getQueueData() == null ? "null" : AppConfig.getInstance().getQueueData().getState()));
                if (null != listener) {
                    listener.onCurrentListener(isSuccess);
                }
            }
        });

    }
}
