/*
 * Keeps a STOMP-over-WebSocket link that follows the user's place in a queue, and posts queue
 * updates on EventBus for bound screens and other listeners. onCreate builds the client, registers
 * two topic subscriptions and connects only when the stored queue data has state 1. It also
 * listens for connectivity changes. When the network returns, it refreshes the queue number
 * through QueueUtil and, if the state is still 1, rebuilds the connection through the binder. A
 * CLOSED lifecycle event triggers the same rebuild, but only for the client that is current.
 * mStompClient is shared by the service, its binder and every callback, and QueueBind.connect
 * replaces it.
 */
package com.tordania.ui.queue.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.bean.home.message.PushBean;
import com.tordania.receiver.NotificationReceiver;
import com.tordania.ui.event.EventQueue;
import com.tordania.ui.event.EventQueueErr;
import com.tordania.ui.queue.bean.QueueSocketBean;
import com.tordania.util.AppConfig;
import com.tordania.util.LogUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.QueueUtil;
import com.tordania.util.StringUtil;

import org.java_websocket.WebSocket;
import org.simple.eventbus.EventBus;

import rx.functions.Action1;

import ua.naiksoftware.stomp.LifecycleEvent;
import ua.naiksoftware.stomp.Stomp;
import ua.naiksoftware.stomp.client.StompClient;
import ua.naiksoftware.stomp.client.StompMessage;

public class QueueService extends Service {

    private final static String URL_SOCKET = "http://203.0.113.10:8888/nusapi/nusWebSocket";
    private final static String URL_SUBSCRIBE = "/topic/%s/currProcess";
    private final static String URL_SUBSCRIBE_OK = "/topic/%s/%s/%s/currProcessFinish";

    private StompClient mStompClient;
    private QueueBind mBind = new QueueBind();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.d("QueueService onBind");
        return mBind;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d("QueueService onCreate," + (int) (Math.random() * 100));
        initConnectSocket();
        registerMessage();
        if (AppConfig.getInstance().getQueueData() != null && AppConfig.getInstance().getQueueData().getState() == 1){
            mStompClient.connect();
        }
        setBroadcastReceiver();
    }

    private void initConnectSocket() {
        mStompClient = Stomp.over(WebSocket.class, URL_SOCKET);
        // Captured so the CLOSED handler can tell whether this client is still the current one.
        // After connect() or onDestroy swap or clear mStompClient, the old client's close no
        // longer triggers a reconnect loop.
        final StompClient client = mStompClient;
        mStompClient.lifecycle().subscribe(new Action1<LifecycleEvent>() {
            @Override
            public void call(LifecycleEvent lifecycleEvent) {
                switch (lifecycleEvent.getType()) {
                    case OPENED:
                        LogUtil.d("socket:连接已开启");
                        break;
                    case ERROR:
                        LogUtil.d("socket:连接出错->" + lifecycleEvent.getException());
                        EventBus.getDefault().post(new EventQueueErr(lifecycleEvent.getException()));
                        break;
                    case CLOSED:
                        // Reconnects and re-subscribes only for the live client, with the network
                        // up and queue state 1. State 0 is treated elsewhere as not queued.
                        if (client == mStompClient && NetUtils.isConnected(getApplicationContext()) && AppConfig.getInstance().getQueueData() != null && AppConfig.getInstance().getQueueData().getState() == 1){
                            mBind.connect();
                            mBind.subscribeMessage();
                        }
                        LogUtil.d("socket:连接关闭");
                        break;
                }
            }
        });
    }


    /**
     * Subscriptions attach to whatever client is in mStompClient at call time. A freshly built
     * client has none, so this must run again after every QueueBind.connect. Nothing is subscribed
     * when the stored business id is empty.
     */
    private void registerMessage() {
        final String businessId = AppConfig.getInstance().getBusinessId();
        if (!TextUtils.isEmpty(businessId)) {
            mStompClient.topic(String.format(URL_SUBSCRIBE, businessId)).subscribe(new Action1<StompMessage>() {
                @Override
                public void call(StompMessage stompMessage) {
                    LogUtil.d("topic subscribe payload:" + stompMessage.getPayload());
                    try {
                        // Trims the payload and removes every space before JSON parsing. A blank
                        // result is skipped silently.
                        String payload = stompMessage.getPayload().trim().replace(" ", "");
                        if (!TextUtils.isEmpty(payload)) {
                            QueueSocketBean bean = JSON.parseObject(payload, QueueSocketBean.class);
                            if (bean == null) {
                                LogUtil.d("topic subscribe QueueSocketBean is null");
                            } else {
                                EventQueue configQueue = AppConfig.getInstance().getQueueData();
                                // Current-number pushes are dropped unless stored queue data
                                // exists with a state other than 0.
                                if (configQueue == null || configQueue.getState() == 0) {
                                    LogUtil.d("topic subscribe 当前未排队->不显示");
                                } else {
                                    EventQueue queue = new EventQueue();
                                    queue.setCurrBusinessNum(bean.getNum());
                                    mBind.setMsg(queue);
                                    // Raises the notification when the called number equals the
                                    // user's own number, for example both 15. Other numbers are
                                    // still posted to EventBus.
                                    if (configQueue.getMeNum() == queue.getCurrBusinessNum()){
                                        buildNotification();
                                    }
                                    EventBus.getDefault().post(queue);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.fillInStackTrace();
                        LogUtil.d("topic subscribe exception:" + e.getMessage());
                    }
                }
            });

            // The same queue object is captured by the callback below and mutated there, then
            // saved back to AppConfig.
            final EventQueue queue = AppConfig.getInstance().getQueueData();
            if (queue == null) {
                LogUtil.d("订阅处理地址->queue data is null");
            } else {
                // The per-user finish topic fills the business id, the StringUtil.getPhoneIMEI
                // value and the user's own number into URL_SUBSCRIBE_OK, in that order.
                String url = String.format(URL_SUBSCRIBE_OK, businessId, StringUtil.getPhoneIMEI(this), "" + queue.getMeNum());
                LogUtil.d("订阅处理地址->" + url);
                mStompClient.topic(url).subscribe(new Action1<StompMessage>() {
                    @Override
                    public void call(StompMessage stompMessage) {
                        String msg = stompMessage.getPayload();
                        LogUtil.d("订阅处理地址返回结果->" + msg);
                        // Payload "1" sets state 0, saves and posts the queue, then deletes the
                        // business and center ids. Payload "10" sets state 2 and keeps the ids.
                        // Any other payload is ignored.
                        if ("1".equals(msg.trim().replace(" ", ""))) {
                            queue.setState(0);
                            AppConfig.getInstance().setQueueData(queue);
                            EventBus.getDefault().post(queue);
                            AppConfig.getInstance().deleteBusinessId();
                            AppConfig.getInstance().deleteCenterId();
                        }else if ("10".equals((msg.trim().replace(" ", "")))){
                            queue.setState(2);
                            AppConfig.getInstance().setQueueData(queue);
                            EventBus.getDefault().post(queue);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d("QueueService onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        LogUtil.d("QueueService onStart");
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        LogUtil.d("QueueService onDestroy");
        // Pairs with setBroadcastReceiver in onCreate.
        unregisterReceiver(mReceiver);
        if (mStompClient != null) {
            StompClient client = mStompClient;
            // Cleared before disconnecting so the lifecycle CLOSED check sees a different client
            // and does not reconnect.
            mStompClient = null;
            client.disconnect();
        }
        super.onDestroy();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void buildNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this);
        PushBean bean = new PushBean();
        bean.setMessageType(-1);

        Intent intent = new Intent();
        intent.putExtra("pushBean", bean);
        intent.setAction("notification_open_action");
        intent.setClass(this, NotificationReceiver.class);
        // Uses request code 0 with FLAG_UPDATE_CURRENT, so repeated calls reuse one PendingIntent
        // and refresh its extras. Tapping the notification sends the broadcast to
        // NotificationReceiver.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentTitle("示例应用")
                .setSmallIcon(R.mipmap.ic_app)
                .setLargeIcon(BitmapFactory.decodeResource(PApplication.app.getResources(), R.mipmap.ic_app))
                .setContentText("当前叫号号码已到您，请您到科室检查")
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setAutoCancel(true);
        Notification n = builder.build();
        // Fixed id 1, so a new call replaces any earlier notification rather than stacking.
        manager.notify(1, n);
    }

    private void setBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, filter);
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        @SuppressLint("WrongConstant")
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();
            NetworkInfo mobNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Mobile and Wi-Fi states are only logged; the reconnect path depends solely on the
            // active network being connected.
            if (networkInfo != null && networkInfo.isConnected()) {
                if (mobNetInfo != null && mobNetInfo.isConnected()) {
                    LogUtil.d("移动网络连接");
                }
                if (wifiNetInfo != null && wifiNetInfo.isConnected()) {
                    LogUtil.d("wifi网络连接");
                }
                LogUtil.d("排队服务->网络已连接");
                if (NetUtils.isConnected(getApplicationContext())) {
                    QueueUtil.getInstance().getCurrentQueueNum(context);
                    QueueUtil.getInstance().setListener(new QueueUtil.OnCurrentListener() {
                        @Override
                        public void onCurrentListener(boolean isSuccess) {
                            // Only a successful refresh reposts the stored queue data. The socket
                            // is rebuilt only when that data has state 1.
                            if (isSuccess) {
                                EventBus.getDefault().post(AppConfig.getInstance().getQueueData());

                                if ((AppConfig.getInstance().getQueueData() != null) && (AppConfig.getInstance().getQueueData().getState() == 1)) {
                                    mBind.connect();
                                    mBind.subscribeMessage();
                                }
                            }
                        }
                    });
                }
            }
        }
    };

    /**
     * Binder handed to clients. Its methods act on the service's mStompClient, so callers and
     * service callbacks share the same client.
     */
    public class QueueBind extends Binder {

        /**
         * Latest current-number event, written by the current-number topic handler.
         */
        private EventQueue msg;

        /**
         * Tears down any existing client, nulling the field first so its CLOSED event is ignored.
         * It then builds and connects a new one. Callers must follow with subscribeMessage,
         * because the new client has no topics.
         */
        public void connect() {
            if (mStompClient != null) {
                StompClient old = mStompClient;
                mStompClient = null;
                old.disconnect();
                System.gc();
            }
            initConnectSocket();
            mStompClient.connect();
        }

        /**
         * Leaves mStompClient null. A later connect() is needed to create a usable client again.
         */
        public void disconnect() {
            if (mStompClient != null) {
                mStompClient.disconnect();
                mStompClient = null;
                System.gc();
            }
        }

        public void subscribeMessage() {
            registerMessage();
        }

        public EventQueue getMsg() {
            return msg;
        }

        public void setMsg(EventQueue msg) {
            this.msg = msg;
        }
    }
}
