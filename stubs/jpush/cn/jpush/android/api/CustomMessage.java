// Plain stand-in for the JPush SDK, written from the callers in this tree.
package cn.jpush.android.api;

public class CustomMessage {
    @Override
    public String toString() {
        return "CustomMessage{}";
    }
}
