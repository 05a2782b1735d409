"""Stand-in for the IM service the newest version chats through (the Tencent IM host), as the IM
SDK stand-in (stubs/tencent V2TIMManager) calls it on http://im.example. The user signature
(Authorization) is the member's memberapi session token.

  POST /v4/im/login     {userId}           -> {code:200}; 403 when the signature is not userId's session
  GET  /v4/im/profiles?ids=a,b             -> data [{userID, nickName, faceUrl}] of known members/doctors
  POST /v4/im/messages  {to, text} or {to, custom}
                                           -> data {seq, from, to, text, custom, time} kept in the
                                              table imMessages; 404 unknown peer, 400 empty
  GET  /v4/im/messages?peer=               -> data the text conversation with peer, oldest first
  GET  /v4/im/messages?after=seq           -> data the messages to the caller after seq (what the
                                              SDK stand-in delivers to its listeners: texts to
                                              open chats, the video call's signals as custom ones)
  POST /v4/trtc/rooms/{room}/enter|exit    -> {code:200} the caller joins / leaves the video room
  GET  /v4/trtc/rooms/{room}               -> data [userId] in the room (the TRTC stand-in)
Every path but login answers 401 without a live signature.

The doctor's chats (memberapi, BaseResponse; the doctor of the Authorization token):
  GET  /memberapi/chat/sign-members?doctorId=&organizationId=&keyword=
                                           -> data [SignMemberBean] the doctor's signed members (table
                                              g3doctor.signUsers), keyword in name or mobile, each with
                                              its pin (table imTops), the last text message with the
                                              member and the member's messages since the doctor's
                                              last one (unreadCount); 403 another doctor's id
  POST /memberapi/chat/top?signId=&top=    -> data true, the member pinned or unpinned; 404 unknown
"""
import time

from ..router import fail, ok
from .member import answer, refuse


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
        to, text, custom = str(body.get("to") or ""), (body.get("text") or "").strip(), body.get("custom")
        with store.lock:
            if profile(to) is None:
                return fail(404, "用户不存在")
            if not text and not custom:
                return fail(400, "消息为空")
            rows = store.table("imMessages", [])
            msg = {"seq": len(rows) + 1, "from": uid, "to": to, "text": text, "custom": custom or "",
                   "time": int(time.time())}
            rows.append(msg)
        return ok(data=msg)

    @router.route("GET", "/v4/im/messages")
    def history(req):
        uid = me(req)
        if uid is None:
            return fail(401, "未登录")
        peer, after = req.query.get("peer"), req.query.get("after")
        with store.lock:
            if after is not None:
                rows = [m for m in store.table("imMessages", []) if m["to"] == uid and m["seq"] > int(after or 0)]
            else:
                rows = [m for m in store.table("imMessages", [])
                        if {m["from"], m["to"]} == {uid, peer} and not m.get("custom")]
        return ok(data=sorted(rows, key=lambda m: m["seq"]))

    def room_change(joining):
        def change(req, room):
            uid = me(req)
            if uid is None:
                return fail(401, "未登录")
            with store.lock:
                rooms = store.table("trtcRooms", {})
                members = rooms.setdefault(str(room), [])
                if joining and uid not in members:
                    members.append(uid)
                if not joining and uid in members:
                    members.remove(uid)
            return ok()
        return change

    router.route("POST", "/v4/trtc/rooms/{room}/enter")(room_change(True))
    router.route("POST", "/v4/trtc/rooms/{room}/exit")(room_change(False))

    @router.route("GET", "/v4/trtc/rooms/{room}")
    def room_members(req, room):
        if me(req) is None:
            return fail(401, "未登录")
        with store.lock:
            return ok(data=list(store.table("trtcRooms", {}).get(str(room), [])))

    def session_doctor(req):
        uid = me(req)
        return store.find("members", id=uid, type="doctor") if uid else None

    def signs(doctor):
        return [u for u in store.table("g3doctor", {}).get("signUsers", []) if u.get("doctorId") == doctor["id"]]

    @router.route("GET", "/memberapi/chat/sign-members")
    def sign_members(req):
        q = req.query
        with store.lock:
            doctor = session_doctor(req)
            if doctor is None:
                return refuse(401, "登录已失效，请重新登录")
            if q.get("doctorId") and q.get("doctorId") != str(doctor["id"]):
                return refuse(403, "无权查看")
            key = (q.get("keyword") or "").strip()
            tops = store.table("imTops", {}).get(str(doctor["id"]), [])
            texts = [m for m in store.table("imMessages", []) if not m.get("custom")]
            out = []
            for u in signs(doctor):
                if key and key not in u.get("name", "") and key not in u.get("mobile", ""):
                    continue
                talk = [m for m in texts if {str(m["from"]), str(m["to"])} == {str(doctor["id"]), str(u["memberId"])}]
                mine = [m["seq"] for m in talk if str(m["from"]) == str(doctor["id"])]
                unread = [m for m in talk if str(m["from"]) == str(u["memberId"]) and m["seq"] > max(mine or [0])]
                member = store.find("members", id=u["memberId"]) or {}
                out.append({"id": u["id"], "age": u.get("age"), "avatar": member.get("photo", ""),
                            "createTime": u.get("createTime"), "doctorId": str(doctor["id"]),
                            "doctorName": doctor.get("name", ""), "isTopTalk": u["id"] in tops,
                            "memberArchivesId": member.get("memberArchivesId"), "memberId": str(u["memberId"]),
                            "memberName": u.get("name", ""), "memberSignInfoId": u.get("serviceInfoId"),
                            "mobile": u.get("mobile"), "onlineFlag": False, "orderServiceId": u.get("serviceInfoId"),
                            "organizationId": q.get("organizationId"), "sex": u.get("sex"), "status": 1,
                            "unreadCount": len(unread), "lastMessage": talk[-1]["text"] if talk else "",
                            "lastMessageTimestamp": talk[-1]["time"] if talk else None})
            return answer(out)

    @router.route("POST", "/memberapi/chat/top")
    def chat_top(req):
        q = req.params()
        with store.lock:
            doctor = session_doctor(req)
            if doctor is None:
                return refuse(401, "登录已失效，请重新登录")
            sign = q.get("signId")
            if not any(u["id"] == sign for u in signs(doctor)):
                return refuse(404, "签约用户不存在")
            tops = store.table("imTops", {}).setdefault(str(doctor["id"]), [])
            if str(q.get("top")).lower() == "true" and sign not in tops:
                tops.append(sign)
            if str(q.get("top")).lower() != "true" and sign in tops:
                tops.remove(sign)
            return answer(True)
