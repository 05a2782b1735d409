"""Stand-in for the app's back end: sysapi (remote configuration, client versions, feedback).

  GET  /sysapi/v1/configs                  -> {code:200, configs:[{key, value}]}       (ConfigUtil)
  GET  /sysapi/v1/client/version?clientType -> {code:200, version:{number, version,
                                               description, downloadUrl, mandatory}}, also
                                               under body {version}
  GET  /sysapi/v1/client/download/{number}  the package of that version (update download)
  POST /sysapi/v1/feedback?mobile=          {content, clientType, version} -> {code:200}

Configs come from data/config.json, versions from data/versions.json (a test may publish a
newer version with POST /_stub/tables/versions to make the app offer an update).
"""
from ..router import Response, fail, ok
from . import common


def register(router, store):

    @router.route("GET", "/sysapi/v1/configs")
    def configs(req):
        with store.lock:
            items = [{"key": c["key"], "value": c["value"]} for c in store.table("config")]
        return ok(configs=items, body={"configs": items})

    def newest(client_type):
        candidates = [v for v in store.table("versions") if str(v.get("clientType", 0)) == str(client_type)]
        return max(candidates, key=lambda v: int(v.get("number", 0))) if candidates else None

    @router.route("GET", "/sysapi/v1/client/version")
    def version(req):
        with store.lock:
            v = newest(req.query.get("clientType", "0"))
            if v is None:
                return fail(404, "没有版本信息")
            out = {
                "number": int(v["number"]),
                "version": v.get("version", ""),
                "description": v.get("description", ""),
                "mandatory": int(v.get("mandatory", 0)),
                "clientType": int(v.get("clientType", 0)),
                "downloadUrl": v.get("downloadUrl") or (
                    store.setting("publicBaseUrl", "https://api.example:9000")
                    + "/sysapi/v1/client/download/%s" % v["number"]),
            }
        # The spellings the callers read: "version", under "body" (the DD settings)
        # and "appVersionResDto" (newer client).
        return ok(version=out, body={"version": out}, appVersionResDto=out, isMandatory=bool(out["mandatory"]))

    @router.route("GET", "/sysapi/v1/client/download/{number}")
    def download(req, number):
        with store.lock:
            v = store.find("versions", number=number)
        if v is None:
            return Response.json(fail(404, "没有该版本"), 404)
        body = ("stand-in package for version %s (%s)\n" % (v["number"], v.get("version", ""))).encode("utf-8")
        return Response(body, content_type="application/vnd.android.package-archive",
                        headers={"Content-Disposition": "attachment; filename=app-%s.apk" % v["number"]})

    @router.route("POST", "/sysapi/v1/feedback")
    def feedback(req):
        p = req.params()
        content = str(p.get("content") or "").strip()
        if not content:
            return fail(400, "信息不能为空")
        with store.lock:
            rec = {"id": store.next_id("feedback"), "content": content, "mobile": p.get("mobile"),
                   "clientType": p.get("clientType"), "version": p.get("version"),
                   "createTime": common.fmt_datetime(common.now())}
            store.table("feedback").append(rec)
        return ok(id=rec["id"])
