"""Stand-in for the app's back end: the stand-in's own controls under /_stub (no app calls these).

  GET  /_stub/health              {"ok": true} once the server answers (start.sh waits for it)
  GET  /_stub/routes              every served method + path, by area
  POST /_stub/reset               back to the seed data (data/*.json); sessions and codes dropped
  GET  /_stub/sms[?phone=&purpose=] the verification codes "sent" (newest last), for tests
  GET  /_stub/tables/{name}       one table as it is now
  POST /_stub/tables/{name}       append the posted JSON record to a list table (e.g. publish a
                                  newer client version, add an article)
  PUT  /_stub/tables/{name}       replace the table with the posted JSON
"""
from ..router import Response


def register(router, store):

    @router.route("GET", "/_stub/health")
    def health(req):
        return {"ok": True}

    @router.route("GET", "/_stub/routes")
    def routes(req):
        return {"routes": [{"method": m, "path": p, "area": a} for m, p, a in router.table()]}

    @router.route("POST", "/_stub/reset")
    def reset(req):
        store.reset()
        return {"ok": True}

    @router.route("GET", "/_stub/sms")
    def sms(req):
        phone, purpose = req.query.get("phone"), req.query.get("purpose")
        with store.lock:
            out = [{"phone": e["phone"], "purpose": e["purpose"], "code": e["code"]} for e in store.sms_log
                   if (not phone or e["phone"] == phone) and (not purpose or e["purpose"] == purpose)]
        return {"messages": out, "last": out[-1] if out else None}

    @router.route("GET", "/_stub/tables/{name}")
    def get_table(req, name):
        with store.lock:
            if name not in store.tables or name == "uploads":
                return Response.json({"error": "no table " + name}, 404)
            return {"name": name, "value": store.tables[name]}

    @router.route("POST", "/_stub/tables/{name}")
    def append(req, name):
        rec = req.json()
        with store.lock:
            table = store.table(name)
            if not isinstance(table, list) or not isinstance(rec, dict):
                return Response.json({"error": "POST appends one JSON object to a list table"}, 400)
            table.append(rec)
            return {"ok": True, "size": len(table)}

    @router.route("PUT", "/_stub/tables/{name}")
    def replace(req, name):
        with store.lock:
            store.tables[name] = req.json()
        return {"ok": True}
