"""Stand-in for the exam centre's queue machine (nusapi) on the IP-literal host :8888.

  POST /nusapi/v1.0.0/nums {businessId, centerId, userId} -> {code:200, num} a number at the end of
                                   the department's line (the one held when still waiting)
  GET  /nusapi/v1.0.0/nums?businessId&userId -> {code:200, currBusinessNum, meNum, meNumState} the
                                   number being called and the device's number (-1: none) with
                                   its state: 0 waiting, 2 being called, 10 passed, 1 done
  POST /nusapi/v1.0.1/nums/queueUpAgain {businessId, num, userId} -> {code:200, num} a passed
                                   number goes back in line, at its end
  GET  /nusapi/nusWebSocket        a WebSocket carrying STOMP 1.1 (CONNECT, SUBSCRIBE, UNSUBSCRIBE,
                                   DISCONNECT): MESSAGE {"num": n} on /topic/{businessId}/currProcess
                                   when the department calls number n; "1" (done) or "10" (passed)
                                   on /topic/{businessId}/{userId}/{num}/currProcessFinish

The department's calling desk is not the app: the stand-in's own control
POST /_stub/queue/{businessId}/next calls the next number (the one being called is done) and
POST /_stub/queue/{businessId}/pass lets the one being called pass. Departments in
data/queueBusinesses.json ({businessId, centerId, current, next}), numbers in
data/queueNumbers.json ({businessId, userId, num, state}).
"""
import base64
import hashlib
import json
import struct
import threading

from ..router import Response, fail, ok

WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"


class Broker:
    """STOMP subscriptions of the open WebSocket connections; publish() sends MESSAGE frames."""

    def __init__(self):
        self.lock = threading.Lock()
        self.subs = {}  # connection -> {subscription id: destination}

    def publish(self, destination, body):
        with self.lock:
            targets = [(conn, sid) for conn, subs in self.subs.items() for sid, d in subs.items() if d == destination]
        for conn, sid in targets:
            conn.send_frame("MESSAGE", {"subscription": sid, "destination": destination,
                                        "message-id": "%s-%d" % (sid, id(body))}, body)


class Connection:
    def __init__(self, broker, rfile, wfile):
        self.broker, self.rfile, self.wfile = broker, rfile, wfile
        self.write_lock = threading.Lock()

    def _send(self, opcode, payload):
        head = bytes([0x80 | opcode])
        n = len(payload)
        head += bytes([n]) if n < 126 else (bytes([126]) + struct.pack(">H", n) if n < 65536 else bytes([127]) + struct.pack(">Q", n))
        with self.write_lock:
            try:
                self.wfile.write(head + payload)
                self.wfile.flush()
            except OSError:
                pass

    def send_frame(self, command, headers, body=""):
        text = command + "\n" + "".join("%s:%s\n" % kv for kv in headers.items()) + "\n" + (body or "") + "\0"
        self._send(0x1, text.encode("utf-8"))

    def _read(self):
        """The next (opcode, payload) from the client, or None when the connection ends."""
        head = self.rfile.read(2)
        if len(head) < 2:
            return None
        opcode, n = head[0] & 0x0F, head[1] & 0x7F
        if n == 126:
            n = struct.unpack(">H", self.rfile.read(2))[0]
        elif n == 127:
            n = struct.unpack(">Q", self.rfile.read(8))[0]
        mask = self.rfile.read(4) if head[1] & 0x80 else b"\0\0\0\0"
        data = self.rfile.read(n)
        return opcode, bytes(b ^ mask[i % 4] for i, b in enumerate(data))

    def run(self):
        subs = {}
        with self.broker.lock:
            self.broker.subs[self] = subs
        text = b""
        try:
            while True:
                try:
                    got = self._read()
                except OSError:
                    got = None
                if got is None or got[0] == 0x8:
                    break
                opcode, payload = got
                if opcode == 0x9:
                    self._send(0xA, payload)
                    continue
                if opcode not in (0x0, 0x1):
                    continue
                text += payload
                *frames, rest = text.split(b"\0")
                text = rest
                for raw in frames:
                    if not self._stomp(raw.decode("utf-8").lstrip("\r\n"), subs):
                        return
        finally:
            with self.broker.lock:
                self.broker.subs.pop(self, None)

    def _stomp(self, frame, subs):
        if not frame:
            return True
        lines = frame.split("\n")
        command = lines[0].strip()
        headers = {}
        for line in lines[1:]:
            if not line:
                break
            key, _, value = line.partition(":")
            headers.setdefault(key, value)
        if command in ("CONNECT", "STOMP"):
            self.send_frame("CONNECTED", {"version": "1.1", "heart-beat": "0,0"})
        elif command == "SUBSCRIBE":
            with self.broker.lock:
                subs[headers.get("id", headers.get("destination"))] = headers.get("destination")
        elif command == "UNSUBSCRIBE":
            with self.broker.lock:
                subs.pop(headers.get("id"), None)
        elif command == "DISCONNECT":
            self._send(0x8, b"")
            return False
        return True


def register(router, store):
    broker = Broker()

    def business(bid):
        return store.find("queueBusinesses", businessId=bid)

    def held(bid, user):
        """The device's latest number in the department, or None."""
        mine = store.find_all("queueNumbers", businessId=bid, userId=user)
        return mine[-1] if mine else None

    def take(dep, user):
        rec = {"businessId": dep["businessId"], "userId": user, "num": dep["next"], "state": 0}
        dep["next"] += 1
        store.table("queueNumbers").append(rec)
        return rec

    @router.route("POST", "/nusapi/v1.0.0/nums")
    def take_number(req):
        p = req.params()
        bid, user = str(p.get("businessId") or ""), str(p.get("userId") or "")
        with store.lock:
            dep = business(bid)
            if dep is None or str(dep["centerId"]) != str(p.get("centerId")):
                return fail(404, "科室不存在")
            mine = held(bid, user)
            rec = mine if mine and mine["state"] == 0 else take(dep, user)
            return ok(num=rec["num"])

    @router.route("GET", "/nusapi/v1.0.0/nums")
    def my_number(req):
        bid, user = req.query.get("businessId", ""), req.query.get("userId", "")
        with store.lock:
            dep = business(bid)
            if dep is None:
                return fail(404, "科室不存在")
            mine = held(bid, user)
            return ok(currBusinessNum=dep["current"], meNum=mine["num"] if mine else -1,
                      meNumState=mine["state"] if mine else 1)

    @router.route("POST", "/nusapi/v1.0.1/nums/queueUpAgain")
    def queue_again(req):
        p = req.params()
        bid, user = str(p.get("businessId") or ""), str(p.get("userId") or "")
        with store.lock:
            dep = business(bid)
            mine = held(bid, user) if dep else None
            if mine is None or str(mine["num"]) != str(p.get("num")) or mine["state"] != 10:
                return fail(404, "没有过号的号码")
            mine["state"] = 1
            return ok(num=take(dep, user)["num"])

    def finish(bid, state):
        """The number being called ends with state (1 done, 10 passed); returns the department."""
        dep = business(bid)
        if dep is None:
            return None, None
        called = store.find("queueNumbers", businessId=bid, num=dep["current"])
        if called is not None and called["state"] == 2:
            called["state"] = state
            return dep, ("/topic/%s/%s/%s/currProcessFinish" % (bid, called["userId"], called["num"]), str(state))
        return dep, None

    @router.route("POST", "/_stub/queue/{bid}/next")
    def call_next(req, bid):
        with store.lock:
            dep, done = finish(bid, 1)
            if dep is None:
                return fail(404, "科室不存在")
            dep["current"] += 1
            called = store.find("queueNumbers", businessId=bid, num=dep["current"])
            if called is not None and called["state"] == 0:
                called["state"] = 2
            current = dep["current"]
        if done:
            broker.publish(*done)
        broker.publish("/topic/%s/currProcess" % bid, json.dumps({"num": current}))
        return ok(current=current)

    @router.route("POST", "/_stub/queue/{bid}/pass")
    def let_pass(req, bid):
        with store.lock:
            dep, passed = finish(bid, 10)
            if dep is None:
                return fail(404, "科室不存在")
        if passed:
            broker.publish(*passed)
        return ok()

    @router.route("GET", "/_stub/queue/{bid}/listening")
    def listening(req, bid):
        """200 once an app follows the queue's calls and its own number's end, else 404."""
        with broker.lock:
            dests = [d for subs in broker.subs.values() for d in subs.values()]
        calls = "/topic/%s/currProcess" % bid in dests
        own = any(d.startswith("/topic/%s/" % bid) and d.endswith("/currProcessFinish") for d in dests)
        return ok() if calls and own else Response("no app follows queue " + bid, 404, "text/plain; charset=utf-8")

    @router.route("GET", "/nusapi/nusWebSocket")
    def socket(req):
        key = req.headers.get("Sec-WebSocket-Key")
        if not key or "websocket" not in (req.headers.get("Upgrade") or "").lower():
            return fail(400, "WebSocket only")
        accept = base64.b64encode(hashlib.sha1((key + WS_GUID).encode()).digest()).decode()
        resp = Response(b"", 101, "application/octet-stream",
                        {"Upgrade": "websocket", "Connection": "Upgrade", "Sec-WebSocket-Accept": accept})
        resp.takeover = lambda rfile, wfile: Connection(broker, rfile, wfile).run()
        return resp
