// Stand-in for StompProtocolAndroid 1.1.x, RxJava 1 (ua.naiksoftware.stomp), written from the callers in this tree.
package ua.naiksoftware.stomp.client;

import java.util.LinkedHashMap;
import java.util.Map;

/** One STOMP frame: command, headers and body, with its text form (compile) and parsing. */
public class StompMessage {
    public static final String TERMINATE_MESSAGE_SYMBOL = "\u0000";

    private final String mStompCommand;
    private final Map<String, String> mStompHeaders;
    private final String mPayload;

    public StompMessage(String stompCommand, Map<String, String> stompHeaders, String payload) {
        mStompCommand = stompCommand;
        mStompHeaders = stompHeaders == null ? new LinkedHashMap<String, String>() : stompHeaders;
        mPayload = payload;
    }

    public String getStompCommand() {
        return mStompCommand;
    }

    public Map<String, String> getStompHeaders() {
        return mStompHeaders;
    }

    public String getPayload() {
        return mPayload;
    }

    public String findHeader(String key) {
        return mStompHeaders.get(key);
    }

    /** The frame as sent on the wire: command, header lines, a blank line, the body and NUL. */
    public String compile() {
        StringBuilder b = new StringBuilder(mStompCommand).append('\n');
        boolean escape = !"CONNECT".equals(mStompCommand) && !"CONNECTED".equals(mStompCommand);
        for (Map.Entry<String, String> h : mStompHeaders.entrySet()) {
            b.append(escape ? escape(h.getKey()) : h.getKey()).append(':')
                    .append(escape ? escape(h.getValue()) : h.getValue()).append('\n');
        }
        b.append('\n');
        if (mPayload != null) b.append(mPayload);
        return b.append(TERMINATE_MESSAGE_SYMBOL).toString();
    }

    /** Reads one frame (without its NUL); leading heart-beat newlines are skipped. Null if empty. */
    public static StompMessage from(String data) {
        if (data == null) return null;
        String text = data.replace("\r\n", "\n");
        int start = 0;
        while (start < text.length() && text.charAt(start) == '\n') start++;
        if (start >= text.length()) return null;
        int end = text.indexOf('\n', start);
        if (end < 0) return new StompMessage(text.substring(start).trim(), null, null);
        String command = text.substring(start, end).trim();
        Map<String, String> headers = new LinkedHashMap<>();
        boolean unescape = !"CONNECTED".equals(command);
        int pos = end + 1;
        while (pos < text.length()) {
            int lineEnd = text.indexOf('\n', pos);
            if (lineEnd < 0) lineEnd = text.length();
            String line = text.substring(pos, lineEnd);
            pos = lineEnd + 1;
            if (line.isEmpty()) break;
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String key = line.substring(0, colon);
            String value = line.substring(colon + 1);
            if (unescape) {
                key = unescape(key);
                value = unescape(value);
            }
            if (!headers.containsKey(key)) headers.put(key, value);
        }
        String body = pos < text.length() ? text.substring(pos) : "";
        String length = headers.get("content-length");
        if (length != null) {
            try {
                int n = Integer.parseInt(length.trim());
                if (n <= body.length()) body = body.substring(0, n);
            } catch (NumberFormatException ignored) {
                // keep the whole body
            }
        }
        return new StompMessage(command, headers, body);
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\n", "\\n").replace(":", "\\c").replace("\r", "\\r");
    }

    private static String unescape(String s) {
        if (s.indexOf('\\') < 0) return s;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char n = s.charAt(++i);
                b.append(n == 'n' ? '\n' : n == 'c' ? ':' : n == 'r' ? '\r' : n);
            } else {
                b.append(c);
            }
        }
        return b.toString();
    }

    @Override
    public String toString() {
        return "StompMessage{command='" + mStompCommand + "', headers=" + mStompHeaders + ", payload='" + mPayload + "'}";
    }
}
