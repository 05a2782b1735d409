"""Stand-in for the IM service the newest version chats through (the Tencent IM host), as the IM
SDK stand-in (stubs/tencent V2TIMManager) calls it on http://im.example. The user signature
(Authorization) is the member's memberapi session token.

  POST /v4/im/login     {userId}           -> {code:200}; 403 when the signature is not userId's session
  GET  /v4/im/profiles?ids=a,b             -> data [{userID, nickName, faceUrl}] of known members/doctors
  POST /v4/im/messages  {to, text}         -> data {seq, from, to, text, time} kept in the table
                                              imMessages; 404 unknown peer, 400 empty text     (K81)
  GET  /v4/im/messages?peer=               -> data the conversation with peer, oldest first  (K81)
Every path but login answers 401 without a live signature.
"""
import time

from ..router import fail, ok


def register(router, store):

    def me(req):
        return store.session_uid(req.headers.get("Authorization"))

    def profile(uid):
        m = store.find("members", id=uid)
        return m and {"userID": str(m["id"]), "nickName": m.get("name") or m.get("username") or "",
                      "faceUrl": m.get("photo", "")}

    @router.route("POST", "/v4/im/login")
    def login(req):
        user = str(req.json().get("userId") or "")
        if not user or me(req) != user:
            return fail(403, "签名无效")
        return ok()

    @router.route("GET", "/v4/im/profiles")
    def profiles(req):
        if me(req) is None:
            return fail(401, "未登录")
        ids = [i for i in (req.query.get("ids") or "").split(",") if i]
        with store.lock:
            return ok(data=[p for p in (profile(i) for i in ids) if p])

    @router.route("POST", "/v4/im/messages")
    def send(req):
        uid = me(req)
        if uid is None:
            return fail(401, "未登录")
        body = req.json()
        to, text = str(body.get("to") or ""), (body.get("text") or "").strip()
        with store.lock:
            if profile(to) is None:
                return fail(404, "用户不存在")
            if not text:
                return fail(400, "消息为空")
            rows = store.table("imMessages", [])
            msg = {"seq": len(rows) + 1, "from": uid, "to": to, "text": text, "time": int(time.time())}
            rows.append(msg)
        return ok(data=msg)

    @router.route("GET", "/v4/im/messages")
    def history(req):
        uid = me(req)
        if uid is None:
            return fail(401, "未登录")
        peer = req.query.get("peer") or ""
        with store.lock:
            rows = [m for m in store.table("imMessages", []) if {m["from"], m["to"]} == {uid, peer}]
        return ok(data=sorted(rows, key=lambda m: m["seq"]))
