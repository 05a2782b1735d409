// Stand-in for StompProtocolAndroid 1.1.x, RxJava 1 (ua.naiksoftware.stomp), written from the callers in this tree.
package ua.naiksoftware.stomp;

import java.util.Map;

import ua.naiksoftware.stomp.client.StompClient;

/** Creates STOMP clients over a WebSocket transport (org.java_websocket). */
public class Stomp {
    public static StompClient over(Class<?> clazz, String uri) {
        return over(clazz, uri, null);
    }

    public static StompClient over(Class<?> clazz, String uri, Map<String, String> connectHttpHeaders) {
        if (!org.java_websocket.WebSocket.class.isAssignableFrom(clazz)) {
            throw new IllegalArgumentException("Only org.java_websocket.WebSocket is supported, not " + clazz);
        }
        return new StompClient(uri, connectHttpHeaders);
    }
}
