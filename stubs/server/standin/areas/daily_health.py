"""Stand-in for the app's back end: dailyapi health screens of the DD version (cards, records
entered in the app, and the day / range views of what a watch sync uploaded).

Answers carry {code:200, message, body} (the DD screens read `body`).

  GET  /dailyapi/v1/card/_selectList?userId=        -> body [{id, type, name, comment, enable,
                                                       showed, sequence}] the user's health cards in
                                                       their order (catalogue data/healthCards.json;
                                                       all shown until saved)                     (J72)
  POST /dailyapi/v1/card/_save                      {memberId, cardList:[{type, sequence, showed}]}
                                                       -> body ""                                 (J72)

Saved cards in the table userCards {userId, type, showed, sequence}; listed by sequence.
"""
from ..router import ok, fail


def body(value):
    return ok(message="success", body=value)


def register(router, store):

    @router.route("GET", "/dailyapi/v1/card/_selectList")
    def card_list(req):
        uid = str(req.query.get("userId") or "")
        with store.lock:
            catalogue = {c["type"]: c for c in store.table("healthCards")}
            saved = sorted((c for c in store.table("userCards") if c["userId"] == uid), key=lambda c: c["sequence"])
            order = [(c["type"], c["showed"]) for c in saved if c["type"] in catalogue]
            order += [(t, 1) for t in catalogue if t not in [o[0] for o in order]]
            return body([dict(catalogue[t], id=t, showed=showed, sequence=i + 1)
                         for i, (t, showed) in enumerate(order)])

    @router.route("POST", "/dailyapi/v1/card/_save")
    def card_save(req):
        data = req.json() or {}
        uid = str(data.get("memberId") or data.get("userId") or "")
        if not uid:
            return fail(400, "缺少用户")
        with store.lock:
            table = store.table("userCards")
            table[:] = [c for c in table if c["userId"] != uid]
            table.extend({"userId": uid, "type": c.get("type"), "showed": c.get("showed", 1),
                          "sequence": c.get("sequence") or i + 1}
                         for i, c in enumerate(data.get("cardList") or []))
        return body("")
