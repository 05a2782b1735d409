"""Stand-in for the app's back end: memberapi, the newest version's service cards (activating a
service package by its code). Answers are BaseResponse {code, msg, data, ok} as in member.py; the
caller is the member of the Authorization token.

  GET    /memberapi/service-codes/{code}       -> data ServiceOrDeviceInfoBean {id, serviceOrderBizDto {id,
                                               packageId, serviceProtocolId}}; 404 unknown code    (K19, K20)
  GET    /memberapi/service-packages/{id}      -> data {introduce} (HTML)                          (K20)
  GET    /memberapi/service-protocols/{id}     -> data ServiceProtocolBean {id, title, content, …} (K20)
  POST   /memberapi/service-codes/activate     {memberId, serviceNo} -> the code is the member's; 404 unknown,
                                               409 already activated                               (K20)

Seed: data/g3ServiceCards.json {codes, packages, protocols}.
"""
from .member import answer, refuse


def register(router, store):

    def session_member(req):
        uid = store.session_uid(req.headers.get("Authorization"))
        return store.find("members", id=uid) if uid else None

    def cards(kind):
        return store.table("g3ServiceCards", {}).get(kind, [])

    def card(code):
        return next((c for c in cards("codes") if c["code"] == str(code).strip()), None)

    @router.route("GET", "/memberapi/service-codes/{code}")
    def service_code(req, code):
        with store.lock:
            c = card(code)
            if c is None:
                return refuse(404, "未查询到该编码对应的服务")
            return answer({"id": int(c["orderId"]), "deviceBizDto": None, "serviceOrderBizDto": {
                "id": c["orderId"], "packageId": c["packageId"], "serviceProtocolId": c["serviceProtocolId"]}})

    @router.route("GET", "/memberapi/service-packages/{package_id}")
    def service_package(req, package_id):
        pkg = next((p for p in cards("packages") if p["id"] == package_id), None)
        return answer({"introduce": pkg["introduce"]}) if pkg else refuse(404, "服务包不存在")

    @router.route("GET", "/memberapi/service-protocols/{protocol_id}")
    def service_protocol(req, protocol_id):
        prot = next((p for p in cards("protocols") if p["id"] == protocol_id), None)
        return answer(prot) if prot else refuse(404, "服务协议不存在")

    @router.route("POST", "/memberapi/service-codes/activate")
    def activate(req):
        p = req.params()
        with store.lock:
            member = session_member(req)
            if member is None:
                return refuse(401, "登录已失效，请重新登录")
            c = card(p.get("serviceNo") or "")
            if c is None:
                return refuse(404, "未查询到该编码对应的服务")
            if c.get("activatedBy"):
                return refuse(409, "该服务已被激活")
            c["activatedBy"] = member["id"]
            return answer(None)
