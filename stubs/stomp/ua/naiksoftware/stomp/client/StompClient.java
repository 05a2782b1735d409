// Stand-in for StompProtocolAndroid 1.1.x, RxJava 1 (ua.naiksoftware.stomp), written from the callers in this tree.
package ua.naiksoftware.stomp.client;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.SSLSocketFactory;

import rx.Observable;
import rx.subjects.PublishSubject;
import ua.naiksoftware.stomp.LifecycleEvent;

/**
 * A STOMP 1.1 client over a WebSocket. connect() opens the socket and sends CONNECT; topics
 * subscribed before or after that are sent as SUBSCRIBE once the server answers CONNECTED, and
 * MESSAGE frames reach the subscribers of their destination. lifecycle() reports the socket
 * opening, closing (unless disconnect() asked for it) and failing. A plain ws:// socket goes
 * through the JVM's http proxy when one is set (a CONNECT tunnel), as the app's http calls do.
 */
public class StompClient {
    private final URI mUri;
    private final Map<String, String> mHandshakeHeaders;
    private final PublishSubject<LifecycleEvent> mLifecycle = PublishSubject.create();
    private final Map<String, Topic> mTopics = new HashMap<>();
    private WebSocketClient mSocket;
    private volatile boolean mStompConnected;
    private volatile boolean mDisconnectRequested;

    private static final class Topic {
        final String id = UUID.randomUUID().toString();
        final PublishSubject<StompMessage> subject = PublishSubject.create();
        int subscribers;
    }

    public StompClient(String uri, Map<String, String> handshakeHeaders) {
        String u = uri;
        if (u.startsWith("http://")) u = "ws://" + u.substring("http://".length());
        else if (u.startsWith("https://")) u = "wss://" + u.substring("https://".length());
        mUri = URI.create(u);
        mHandshakeHeaders = handshakeHeaders == null ? new HashMap<String, String>() : handshakeHeaders;
    }

    public Observable<LifecycleEvent> lifecycle() {
        return mLifecycle;
    }

    public boolean isConnected() {
        return mStompConnected;
    }

    public synchronized void connect() {
        if (mSocket != null && !mSocket.isClosed()) return;
        mDisconnectRequested = false;
        mSocket = new WebSocketClient(mUri, mHandshakeHeaders) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                mLifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.OPENED));
                Map<String, String> headers = new LinkedHashMap<>();
                headers.put("accept-version", "1.1,1.0");
                headers.put("heart-beat", "0,0");
                headers.put("host", mUri.getHost());
                StompClient.this.sendFrame(this, new StompMessage("CONNECT", headers, null));
            }

            @Override
            public void onMessage(String text) {
                for (String frame : text.split(StompMessage.TERMINATE_MESSAGE_SYMBOL)) {
                    StompMessage message = StompMessage.from(frame);
                    if (message != null) handle(message);
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                mStompConnected = false;
                if (!mDisconnectRequested) {
                    mLifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED));
                }
            }

            @Override
            public void onError(Exception ex) {
                mLifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR, ex));
            }
        };
        try {
            if ("wss".equals(mUri.getScheme())) {
                mSocket.setSocket(SSLSocketFactory.getDefault().createSocket());
            } else {
                // Without this call, the org.java_websocket client connects directly, because its
                // proxy defaults to none.
                mSocket.setProxy(httpProxy(mUri));
            }
            mSocket.connect();
        } catch (Exception e) {
            mLifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR, e));
        }
    }

    /** The JVM's proxy for the socket's plain-http address (http.proxyHost, http.nonProxyHosts). */
    private static Proxy httpProxy(URI uri) {
        try {
            for (Proxy proxy : ProxySelector.getDefault().select(
                    new URI("http", null, uri.getHost(), uri.getPort(), "/", null, null))) {
                if (proxy.type() == Proxy.Type.HTTP) return proxy;
            }
        } catch (URISyntaxException e) {
            // no proxy for an address that is no http URI
        }
        return Proxy.NO_PROXY;
    }

    /** Sends DISCONNECT and closes the socket; no CLOSED event follows for this close. */
    public synchronized void disconnect() {
        mDisconnectRequested = true;
        WebSocketClient socket = mSocket;
        mSocket = null;
        if (socket != null) {
            if (socket.isOpen() && mStompConnected) {
                sendFrame(socket, new StompMessage("DISCONNECT", null, null));
            }
            socket.close();
        }
        mStompConnected = false;
    }

    /** Messages sent to a destination; the first subscriber subscribes on the server, the last one unsubscribes. */
    public Observable<StompMessage> topic(final String destinationPath) {
        return Observable.defer(() -> {
            final Topic topic;
            synchronized (mTopics) {
                Topic t = mTopics.get(destinationPath);
                if (t == null) {
                    t = new Topic();
                    mTopics.put(destinationPath, t);
                    if (mStompConnected) sendSubscribe(destinationPath, t);
                }
                t.subscribers++;
                topic = t;
            }
            return topic.subject.doOnUnsubscribe(() -> release(destinationPath, topic));
        });
    }

    private void release(String destinationPath, Topic topic) {
        synchronized (mTopics) {
            topic.subscribers--;
            if (topic.subscribers > 0 || mTopics.get(destinationPath) != topic) return;
            mTopics.remove(destinationPath);
        }
        if (mStompConnected) {
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("id", topic.id);
            sendFrame(new StompMessage("UNSUBSCRIBE", headers, null));
        }
    }

    private void handle(StompMessage message) {
        String command = message.getStompCommand();
        if ("CONNECTED".equals(command)) {
            mStompConnected = true;
            synchronized (mTopics) {
                for (Map.Entry<String, Topic> e : mTopics.entrySet()) sendSubscribe(e.getKey(), e.getValue());
            }
        } else if ("MESSAGE".equals(command)) {
            String id = message.findHeader("subscription");
            String destination = message.findHeader("destination");
            Topic target = null;
            synchronized (mTopics) {
                for (Map.Entry<String, Topic> e : mTopics.entrySet()) {
                    if (e.getValue().id.equals(id) || (id == null && e.getKey().equals(destination))) {
                        target = e.getValue();
                        break;
                    }
                }
            }
            if (target != null) target.subject.onNext(message);
        } else if ("ERROR".equals(command)) {
            String text = message.findHeader("message");
            mLifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR,
                    new Exception(text != null ? text : message.getPayload())));
        }
    }

    private void sendSubscribe(String destinationPath, Topic topic) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("id", topic.id);
        headers.put("destination", destinationPath);
        headers.put("ack", "auto");
        sendFrame(new StompMessage("SUBSCRIBE", headers, null));
    }

    private void sendFrame(StompMessage message) {
        sendFrame(mSocket, message);
    }

    private void sendFrame(WebSocketClient socket, StompMessage message) {
        try {
            if (socket != null && socket.isOpen()) socket.send(message.compile());
        } catch (Exception e) {
            mLifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR, e));
        }
    }
}
