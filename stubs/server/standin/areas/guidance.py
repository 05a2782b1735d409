"""Stand-in for the exam centre's guidance system (智能导检) on queue.example (plain http, port 80).

  GET /app/updateUserDetail.xhtml?yyid&centerId&alias -> {appUserDetail:{yyid, centerId, centerName,
                                             name, sex, age, mobile, org, line, lineImg}} the
                                             scanned exam number bound to the app user (alias);
                                             {} when the centre has no such number
  GET /app/getCurrentLine.xhtml?yyid&centerId -> the same, for a number bound before
  GET /app/lineImg/{yyid}.png                 -> the guidance map (a PNG)

A guided person (data/examGuidance.json) walks the centre's stations in order; "at" is the index
of the current one, and line is "请到<station>" or "排队结束" once all are done. The answers
carry no code field (this host is not the app's back end).
"""
import datetime

from ..router import Response
from .files import png


def _age(birthday):
    try:
        born = datetime.date.fromisoformat(str(birthday))
    except ValueError:
        return 0
    today = datetime.date.today()
    return today.year - born.year - ((today.month, today.day) < (born.month, born.day))


def register(router, store):

    def detail(req, bind):
        yyid, centre = req.query.get("yyid"), req.query.get("centerId")
        with store.lock:
            rec = store.find("examGuidance", yyid=yyid, centerId=centre)
            if rec is None:
                return {}
            if bind:
                rec["alias"] = req.query.get("alias", "")
            person = store.find("people", peopleId=rec["peopleId"]) or {}
            stations = rec.get("stations", [])
            line = "请到" + stations[rec["at"]] if rec["at"] < len(stations) else "排队结束"
            return {"appUserDetail": {
                "yyid": rec["yyid"], "centerId": rec["centerId"], "centerName": rec["centerName"],
                "name": person.get("name", ""), "sex": {"0": "男", "1": "女"}.get(str(person.get("sex")), ""),
                "age": _age(person.get("birthday")), "mobile": person.get("mobile", ""), "org": rec.get("org", ""),
                "line": line, "lineImg": "http://%s/app/lineImg/%s.png" % (req.host, rec["yyid"])}}

    router.route("GET", "/app/updateUserDetail.xhtml")(lambda req: detail(req, True))
    router.route("GET", "/app/getCurrentLine.xhtml")(lambda req: detail(req, False))

    @router.route("GET", "/app/lineImg/{name}")
    def line_image(req, name):
        return Response(png(160, 120, (0x3b, 0x7d, 0xd8)), 200, "image/png")
