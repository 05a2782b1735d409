"""Stand-in for the app's back end: messageapi, the messages of an account's family (old).

  GET /messageapi/v1/{uid}/messages?memberId -> {code:200, messages:[{msgId, uid, userFamilyMemberId,
                                                createTime (ms), marked (1 read), type, content, notify:{notifyId,
                                                title, digest, contentId}}]} newest first; only the family
                                                entry memberId's when given | {code:404} no such account

Seed: data/messages.json (createTime as yyyy-MM-dd HH:mm:ss).
"""
from ..router import fail, ok
from . import common


def register(router, store):

    @router.route("GET", "/messageapi/v1/{uid}/messages")
    def messages(req, uid):
        member = req.query.get("memberId") or ""
        with store.lock:
            if store.find("accounts", uid=uid) is None:
                return fail(404, "用户不存在")
            found = [m for m in store.find_all("messages", uid=uid)
                     if not member or str(m.get("userFamilyMemberId")) == member]
            found.sort(key=lambda m: str(m.get("createTime")), reverse=True)
            out = []
            for m in found:
                when = common.parse_datetime(m.get("createTime")) or common.now()
                out.append(dict(m, createTime=int(when.timestamp() * 1000)))
            return ok(messages=out)
