"""Stand-in for the app's back end: peisapi exam centres and the people booked there (old, J37).

  GET /peisapi/v1/companys/areas              -> {code:200, areas:[{id, name, areas:[{id, name}]}]} provinces
                                                 and their cities
  GET /peisapi/v1/companys/types              -> {code:200, types:[{id, name}]}
  GET /peisapi/v1/companys/{cityId}?typeId    -> {code:200, companys:[{companyId, name, address, phone}]}
                                                 the centres of the city (of that type when given)
  GET /peisapi/v1/companys/{comNo}/users?physicalExamNo -> {code:200, person:{name, sex, age, mobile,
                                                 idcardno}} | {code:204} no one booked under that barcode

Seed: data/examCentres.json (provinces, types, companys, registrations by barcode).
"""
import datetime

from ..router import fail, ok


def _age(birthday):
    try:
        born = datetime.date.fromisoformat(birthday)
    except (TypeError, ValueError):
        return 0
    today = datetime.date.today()
    return today.year - born.year - ((today.month, today.day) < (born.month, born.day))


def register(router, store):

    def data():
        return store.table("examCentres", {})

    @router.route("GET", "/peisapi/v1/companys/areas")
    def areas(req):
        with store.lock:
            return ok(areas=[{"id": p["id"], "name": p["name"], "areas": p["cities"]} for p in data().get("provinces", [])])

    @router.route("GET", "/peisapi/v1/companys/types")
    def types(req):
        with store.lock:
            return ok(types=data().get("types", []))

    @router.route("GET", "/peisapi/v1/companys/{cityId}")
    def centres(req, cityId):
        type_id = req.query.get("typeId") or ""
        with store.lock:
            found = [c for c in data().get("companys", []) if c["cityId"] == cityId
                     and (not type_id or type_id in c.get("typeIds", []))]
            return ok(companys=[{k: c[k] for k in ("companyId", "name", "address", "phone")} for c in found])

    @router.route("GET", "/peisapi/v1/companys/{comNo}/users")
    def booked(req, comNo):
        code = (req.query.get("physicalExamNo") or req.query.get("code") or "").strip()
        if not code:
            return fail(400, "条形号码不能为空")
        with store.lock:
            for r in data().get("registrations", []):
                if r["companyId"] == comNo and r["physicalExamNo"] == code:
                    return ok(person={"name": r["name"], "sex": r["sex"], "age": _age(r["birthday"]),
                                      "mobile": r["mobile"], "idcardno": r["idcardno"]})
        return fail(204, "没有找到对应体检者信息")
