"""Stand-in for the app's back end: peisapi exam centres and the person behind an exam number.

  GET /peisapi/v1/companys/areas          -> {code:200, areas:[{id, name, areas:[{id, name}]}]}
                                             provinces and their cities (data/examAreas.json)
  GET /peisapi/v1/companys/types          -> {code:200, types:[{id, name}]} (data/examTypes.json)
  GET /peisapi/v1/companys/{cityId}?typeId -> {code:200, companys:[{companyId, name}]} the centres
                                             of a city offering the type (data/examCentres.json)
  GET /peisapi/v1/companys/{comNo}/users?physicalExamNo
                                          -> {code:200, person:{name, sex, age, mobile}} the person
                                             the centre registered under the exam number
                                             (data/examinees.json, people.json); 204 when the
                                             centre has no such number
"""
import datetime

from ..router import fail, ok


def _age(birthday):
    try:
        born = datetime.date.fromisoformat(str(birthday))
    except ValueError:
        return 0
    today = datetime.date.today()
    return today.year - born.year - ((today.month, today.day) < (born.month, born.day))


def register(router, store):

    @router.route("GET", "/peisapi/v1/companys/areas")
    def areas(req):
        with store.lock:
            return ok(areas=store.table("examAreas"))

    @router.route("GET", "/peisapi/v1/companys/types")
    def types(req):
        with store.lock:
            return ok(types=store.table("examTypes"))

    @router.route("GET", "/peisapi/v1/companys/{cityId}")
    def centres(req, cityId):
        type_id = req.query.get("typeId")
        with store.lock:
            found = [{"companyId": c["companyId"], "name": c["name"]} for c in store.table("examCentres")
                     if str(c["cityId"]) == str(cityId) and (not type_id or type_id in c.get("typeIds", []))]
        return ok(companys=found)

    @router.route("GET", "/peisapi/v1/companys/{comNo}/users")
    def examinee(req, comNo):
        number = (req.query.get("physicalExamNo") or "").strip()
        with store.lock:
            link = store.find("examinees", companyId=comNo, physicalExamNo=number) if number else None
            person = store.find("people", peopleId=link["peopleId"]) if link else None
            if person is None:
                return fail(204, "没有找到对应体检者信息")
            return ok(person={"name": person.get("name", ""), "sex": person.get("sex", ""),
                              "age": _age(person.get("birthday")), "mobile": person.get("mobile", "")})
