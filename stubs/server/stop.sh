#!/bin/sh
# Stand-in for the app's back end: stop the server start.sh started (by the pid it recorded).
DIR=$(cd "$(dirname "$0")" && pwd)
PIDFILE="$DIR/server.pid"
[ -f "$PIDFILE" ] || { echo "no $PIDFILE: not started by start.sh" >&2; exit 0; }
PID=$(cat "$PIDFILE")
if kill -0 "$PID" 2>/dev/null && tr '\0' ' ' <"/proc/$PID/cmdline" 2>/dev/null | grep -q "server.py"; then
    kill "$PID"
    i=0
    while kill -0 "$PID" 2>/dev/null && [ "$i" -lt 50 ]; do sleep 0.1; i=$((i + 1)); done
    echo "stand-in back end stopped (pid $PID)" >&2
fi
rm -f "$PIDFILE"
