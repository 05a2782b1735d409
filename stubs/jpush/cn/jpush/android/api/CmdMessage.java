// Plain stand-in for the JPush SDK, written from the callers in this tree.
package cn.jpush.android.api;

public class CmdMessage {
    @Override
    public String toString() {
        return "CmdMessage{}";
    }
}
