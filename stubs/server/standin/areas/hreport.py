"""Stand-in for the app's back end: the DD version's package-based risk assessment.

Answers carry {code:200, message, body} (the DD screens read `body`).

  GET  /hreportapi/v1/hreportPackages/_myPackageList?userId&finish  -> body [{id, packageId,
                                    packageName, status ("200" done), finishTime, pdfUrl}] the user's
                                    assessments, finish "1" the done ones, else the others
  GET  /disease-admin-api/PeisSvcPeople/getMedrecord?idcardno     -> body [{date, mecName, mecId,
                                    peisInfoId, peopleInfoId}] the exam records of that ID card
  POST /hreportapi/v1/hreports      {userId, diseasePackageId, ecustomerId, peisInfoId} -> body "":
                                    the exam record chosen for the user's assessment of that package
                                    | 404 no such assessment
  GET  /hreportapi/v1/hreports/{id}/_requiredParam -> body {categoryQuestionList:[{questionList:[{id,
                                    code, topic, answer (options [{value, text, score}] as JSON text),
                                    answerType}]}], examitemList:[{id, code, name, unit, range,
                                    inputType}]} what the package still needs | 404
  POST /hreportapi/v1/hreports/{id}/_requiredParam {questionList:[{quesitonId, value, score,
                                    showValueText}], examitemList:[{examitemId, value}]} -> body "":
                                    kept; the assessment is done ("200", finishTime) | 400 an item
                                    without a value | 404
  GET  /hreportapi/v1/hreports/{id}/_createPDF -> body the report's path, /hreportapi/v1/hreports/pdf/{id}.pdf
                                    (a one-page PDF of the answers) | 404 | 409 not done yet
  GET  /hreportapi/v1/hreports/pdf/{name}  the PDF

Seed: data/hreports.json (the users' assessments), data/hreportPackages.json (each package's
questions, options [value, text, points], and exam items), data/medRecords.json (exam records).
"""
import json

from ..router import Response, ok, fail
from . import common
from .reports import _pdf

_PDFS = {}


def refuse(code, message):
    return fail(code, message, message=message)


def register(router, store):

    def row(h):
        return {k: h.get(k) for k in ("id", "packageId", "packageName", "status", "finishTime", "pdfUrl")}

    @router.route("GET", "/hreportapi/v1/hreportPackages/_myPackageList")
    def my_packages(req):
        done = req.query.get("finish") == "1"
        with store.lock:
            rows = [row(h) for h in store.table("hreports")
                    if str(h["userId"]) == req.query.get("userId", "") and (h["status"] == "200") == done]
        return ok(message="success", body=rows)

    @router.route("GET", "/disease-admin-api/PeisSvcPeople/getMedrecord")
    def med_records(req):
        with store.lock:
            rows = [{k: v for k, v in r.items() if k != "idcardno"}
                    for r in store.find_all("medRecords", idcardno=req.query.get("idcardno", ""))]
        return ok(message="success", body=rows)

    @router.route("POST", "/hreportapi/v1/hreports")
    def pick_record(req):
        p = req.params()
        with store.lock:
            h = store.find("hreports", userId=p.get("userId"), packageId=p.get("diseasePackageId"))
            if h is None:
                return refuse(404, "评估不存在")
            h["peisInfoId"] = p.get("peisInfoId")
            h["ecustomerId"] = p.get("ecustomerId")
            h["status"] = "110"
        return ok(message="success", body="")

    @router.route("GET", "/hreportapi/v1/hreports/{hid}/_requiredParam")
    def required(req, hid):
        with store.lock:
            h = store.find("hreports", id=hid)
            pkg = store.find("hreportPackages", packageId=h["packageId"]) if h else None
            if pkg is None:
                return refuse(404, "评估不存在")
            questions = [{"id": q["id"], "code": q["code"], "topic": q["topic"], "answerType": q["answerType"],
                          "answer": json.dumps([{"value": v, "text": t, "score": s} for v, t, s in q["options"]],
                                               ensure_ascii=False)} for q in pkg["questions"]]
            items = [{k: e[k] for k in ("id", "code", "name", "unit", "range", "inputType")} for e in pkg["examitems"]]
        return ok(message="success", body={"categoryQuestionList": [{"questionList": questions}], "examitemList": items})

    @router.route("POST", "/hreportapi/v1/hreports/{hid}/_requiredParam")
    def answer(req, hid):
        p = req.json()
        answers = (p.get("questionList") or []) + (p.get("examitemList") or [])
        if any(not str(a.get("value") or "").strip() for a in answers):
            return refuse(400, "请完成全部题目")
        with store.lock:
            h = store.find("hreports", id=hid)
            if h is None:
                return refuse(404, "评估不存在")
            h["answers"] = p
            h["status"] = "200"
            h["finishTime"] = common.fmt_datetime(common.now())
        return ok(message="success", body="")

    @router.route("GET", "/hreportapi/v1/hreports/{hid}/_createPDF")
    def create_pdf(req, hid):
        with store.lock:
            h = store.find("hreports", id=hid)
            if h is None:
                return refuse(404, "评估不存在")
            if h["status"] != "200":
                return refuse(409, "评估还没有完成")
            a = h.get("answers") or {}
            lines = ["Assessment %s, package %s" % (h["id"], h["packageId"]), "Finished: %s" % h["finishTime"]]
            lines += ["Question %s: %s (score %s)" % (q.get("quesitonId"), q.get("value"), q.get("score"))
                      for q in a.get("questionList") or []]
            lines += ["Item %s: %s" % (e.get("examitemId"), e.get("value")) for e in a.get("examitemList") or []]
            name = "%s.pdf" % h["id"]
            _PDFS[name] = _pdf(lines)
            h["pdfUrl"] = "/hreportapi/v1/hreports/pdf/" + name
        return ok(message="success", body=h["pdfUrl"])

    @router.route("GET", "/hreportapi/v1/hreports/pdf/{name}")
    def pdf_file(req, name):
        if name not in _PDFS:
            return Response.json(fail(404, "no such file"), 404)
        return Response(_PDFS[name], content_type="application/pdf")
