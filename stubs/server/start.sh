#!/bin/sh
# Stand-in for the app's back end: start it in the background (unless it already runs),
# wait until it answers, and print the JVM options that point the app's JVM at it.
#
#   stubs/server/start.sh          start (or find running), print the options
#   stubs/server/stop.sh           stop the server this script started
#
# Makes stubs/server/tls/ (test CA, server certificate, Java truststore) when missing, writes
# stubs/server/jvm.options (one option a line; usable as `java @stubs/server/jvm.options`),
# logs requests to stubs/server/server.log. Env: STANDIN_PROXY_PORT (default 3128).
set -e
DIR=$(cd "$(dirname "$0")" && pwd)
PIDFILE="$DIR/server.pid"
LOG="$DIR/server.log"
PROXY_PORT=${STANDIN_PROXY_PORT:-3128}

answers() {
    python3 - "$PROXY_PORT" <<'PY'
import sys, urllib.request
opener = urllib.request.build_opener(urllib.request.ProxyHandler({}))
try:
    with opener.open("http://127.0.0.1:%s/_stub/health" % sys.argv[1], timeout=2) as r:
        sys.exit(0 if r.status == 200 else 1)
except Exception:
    sys.exit(1)
PY
}

python3 "$DIR/server.py" --proxy-port "$PROXY_PORT" --prepare-only

if [ -f "$PIDFILE" ] && kill -0 "$(cat "$PIDFILE")" 2>/dev/null && answers; then
    echo "stand-in back end already running (pid $(cat "$PIDFILE"))" >&2
else
    nohup python3 -u "$DIR/server.py" --proxy-port "$PROXY_PORT" >"$LOG" 2>&1 &
    echo $! >"$PIDFILE"
    i=0
    until answers; do
        if ! kill -0 "$(cat "$PIDFILE")" 2>/dev/null; then
            echo "stand-in back end failed to start; last lines of $LOG:" >&2
            tail -n 20 "$LOG" >&2
            rm -f "$PIDFILE"
            exit 1
        fi
        i=$((i + 1))
        if [ "$i" -ge 100 ]; then
            echo "stand-in back end did not answer within 30 s; see $LOG" >&2
            exit 1
        fi
        sleep 0.3
    done
    echo "stand-in back end started (pid $(cat "$PIDFILE")), log: $LOG" >&2
fi

echo "JVM options (also in $DIR/jvm.options):" >&2
tr '\n' ' ' <"$DIR/jvm.options" | sed 's/ $//'
echo
