// Stand-in for StompProtocolAndroid 1.1.x, RxJava 1 (ua.naiksoftware.stomp), written from the callers in this tree.
package ua.naiksoftware.stomp;

/** A change of the connection: the socket opened, closed, or failed (with the exception). */
public class LifecycleEvent {
    public enum Type { OPENED, CLOSED, ERROR }

    private final Type mType;
    private Exception mException;
    private String mMessage;

    public LifecycleEvent(Type type) {
        mType = type;
    }

    public LifecycleEvent(Type type, Exception exception) {
        mType = type;
        mException = exception;
    }

    public LifecycleEvent(Type type, String message) {
        mType = type;
        mMessage = message;
    }

    public Type getType() {
        return mType;
    }

    public Exception getException() {
        return mException;
    }

    public String getMessage() {
        return mMessage;
    }
}
