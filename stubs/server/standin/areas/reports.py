"""Stand-in for the app's back end: peisapi exam and assessment reports, hand-entered reports, PDFs.

  GET  /peisapi/v1/report/verifycode?realname&mobile -> {code:200} a code "sent" to the phone (purpose
                                               "report") | {code:404} no report under that name and phone
  GET  /peisapi/v2.0.1/reports/find?realname&mobile&verifycode -> {code:200, reportList:[row]} |
                                               {code:403} wrong or expired code
  GET  /peisapi/v2.0.1/reports?type&peopleId  -> {code:200, reportList:[row]}; type 0 exam (the
                                               person's own and those under their name and phone), 1
                                               assessment
  GET  /peisapi/v2.0.1/reports/exam?peisInfoId -> {code:200, checkConclusion, checkSuggest, checkdatas,
                                               healthDatas}
  POST /integrateapi/v2.0.1/pedatas/handwork  {peopleId, mobile, peCenterName, peDate (ms), cateAnswers:
                                               [{catetoryId, answers:[{questionId, value}]}]} -> {code:200};
                                               files an exam report with peisInfoType 1
  GET  /surveyapi/v1/datas?peisInfoId&categoryId -> {code:200, datas:[question]} with that report's values
  GET  /peisapi/v1/report/assess/{peisInfoId} -> {code:200, conclusion, indexs, diseases, guide} built from
                                               the report's results and the person's indicator answers
  POST /integrateapi/v2.0.3/reports/assess/createPdf {peisInfoId, peopleId, reportTemplateId}
                                              -> {code:200, downloadUri} | {code:402} not bought
  GET  /integrateapi/v2.0.3/reports/pdf/{name} the PDF made by createPdf (a small one-page file)
  GET  /peisapi/v1/report/images/{name}      an exam report's picture (imgUris), drawn as a plain grey PNG

Old version: a code sent by /peisapi/v1/report/verifycode buys a temporary authorisation
for that name and phone:
  POST /peisapi/v1/report/token {realname, mobile, verifyCode, memberId} -> {code:200, tmpAuthCode} |
                                               {code:403} wrong or expired code
  GET  /peisapi/v1/report/list?tmpAuthCode&type (0 exam, 1 assessment) -> {code:200, reportList:[row]} the
                                               exam reports under the authorised name and phone, or the
                                               assessments of the person with that phone | {code:403}
  GET  /peisapi/v1/report/{reportId}?tmpAuthCode -> {code:200, checkConclusion, checkSuggest, checkdatas,
                                               healthDatas (an assessment's with its healthAssess, as
                                               /peisapi/v1/report/assess gives it), and for an assessment
                                               guideDatas [{name, content}] its advice} | {code:403} not
                                               authorised for it
  GET  /peisapi/v1/report/pdf/{reportId}?tmpAuthCode -> {code:200, tmpDownloadUrl} a PDF of the report to
                                               share | {code:403}
Authorisations live in the table reportAuths {tmpAuthCode, realname, mobile, memberId}.

A row: {reportId, name, date (ms), peisCompany, peisInfoId, peisInfoType, state (< 60 in review),
payState (2 or -1 bought), isGet, isCreateAssessReport, reportPdfUri}. Reports live in the table
"reports" (data/reports.json): type 0 exam reports carry realname and mobile as the exam centre
recorded them and their detail; type 1 assessment reports carry results [{id, name, level, guide}] and
the doctor who signed them.
"""
import datetime
import json
import secrets

from ..router import Response, fail, ok
from . import common, files, survey

_ROW = ("reportId", "name", "peisCompany", "peisInfoId", "peisInfoType", "state", "payState", "isGet",
        "isCreateAssessReport", "reportPdfUri")
_PDFS = {}


def _ms(date_text):
    dt = common.parse_datetime(date_text) or common.now()
    return int(dt.timestamp() * 1000)


def row(rec):
    out = {k: rec.get(k) for k in _ROW}
    out.update(peisInfoId=rec.get("peisInfoId") or rec["reportId"], date=_ms(rec.get("date")),
               peisInfoType=rec.get("peisInfoType", 0), state=rec.get("state", 60),
               payState=rec.get("payState", 0), isGet=0)
    return out


def _newest_first(recs):
    return sorted(recs, key=lambda r: (str(r.get("date")), str(r["reportId"])), reverse=True)


def _by_name_phone(store, realname, mobile):
    return [r for r in store.table("reports") if r.get("type", 0) == 0
            and r.get("realname") == realname and r.get("mobile") == mobile]


def of_person(store, people_id, kind):
    person = store.find("people", peopleId=people_id) or {}
    out = []
    for r in store.table("reports"):
        if int(r.get("type", 0)) != kind:
            continue
        mine = str(r.get("peopleId")) == str(people_id)
        named = kind == 0 and person.get("mobile") and r.get("realname") == person.get("name") \
            and r.get("mobile") == person.get("mobile")
        if mine or named:
            out.append(r)
    return _newest_first(out)


def _find(store, peis_info_id):
    for r in store.table("reports"):
        if str(r.get("peisInfoId") or r["reportId"]) == str(peis_info_id):
            return r
    return None


def file_report(store, **fields):
    """Adds a report record and returns it (reportId and peisInfoId from the next number)."""
    n = store.next_id("reports", "seq", start=9001)
    rec = {"seq": n, "reportId": "R%d" % n, "peisInfoId": "P%d" % n, "date": common.fmt_date(common.now()),
           "state": 60, "payState": 0}
    rec.update(fields)
    store.table("reports").append(rec)
    return rec


def _risk_text(name, level):
    """An assessed disease's result, e.g. 高血压低风险."""
    return "%s%s风险" % (name.replace("风险评估", ""), "低中高"[int(level) - 1])


def _level_of(results):
    top = max([r["level"] for r in results] or [1])
    return {1: ("A", "健康"), 2: ("C", "亚健康"), 3: ("E", "疾病高风险")}[top], top


def assess_detail(store, rec):
    """The assessment report's pages, from its results and the person's indicator answers."""
    people_id = rec.get("peopleId")
    results = rec.get("results") or []
    (grade, state), top = _level_of(results)
    by_q = {a["questionId"]: a for a in store.find_all("answers", peopleId=people_id)}
    survey_rows, abnormal, indexs = [], [], []
    year = (common.parse_datetime(rec.get("date")) or common.now()).year
    for q in store.table("questions"):
        got = by_q.get(q["questionId"])
        values = survey.answer_list(got["value"]) if got else []
        if not values:
            continue
        if q.get("answerType") in (1, 2):
            if q.get("categoryId", "").startswith("203"):
                texts = [o["text"] for o in q["options"] if o["value"] in values]
                survey_rows.append({"name": q["question"], "value": "、".join(texts)})
            continue
        rng = q.get("range", {})
        value = common.to_float(values[0])
        if q.get("risk") and value is not None:
            indexs.append({"name": q["question"], "desc": "%s（%s）" % (q["question"], rng.get("unit", "")),
                           "range": "%s-%s" % (rng.get("low"), rng.get("height")),
                           "values": [{"year": year, "value": value}]})
            if survey.points(q, values, list(q["risk"])[0]):
                abnormal.append({"name": q["question"], "value": "%s %s" % (common.num_text(value), rng.get("unit", ""))})
    diseases = [{"name": r["name"], "evalGrade": str(r["level"]), "suggest": r["guide"],
                 "indexs": [{"name": i["name"], "value": common.num_text(i["values"][0]["value"]), "range": i["range"],
                             "historys": []} for i in indexs]} for r in results]
    guide = "".join("<h4>%s</h4><p>%s</p>" % (r["name"], r["guide"]) for r in results)
    return {"conclusion": {"healthAssess": {
        "healthLevel": grade, "healthState": state, "illnessDesc": min(5, 1 + 2 * (top - 1)),
        "epidemicSurvey": survey_rows, "abnormalConclusions": abnormal,
        "examConclusion": "；".join(_risk_text(r["name"], r["level"]) for r in results)}},
        "indexs": indexs, "diseases": diseases, "guide": {"content": guide or "<p>暂无</p>"}}


def guide_datas(detail):
    """The assessment's advice (the report screen's 健康建议): a group per assessed disease with its risk and guide, and one
    for the abnormal indicators when there are any; each group's content is a JSON list of {title, type
    "text", content}."""
    out = []
    for d in detail["diseases"]:
        items = [{"title": "评估结果", "type": "text",
                  "content": _risk_text(d["name"], d["evalGrade"])},
                 {"title": "健康指导", "type": "text", "content": d["suggest"]}]
        out.append({"name": d["name"], "content": json.dumps(items, ensure_ascii=False)})
    abnormal = detail["conclusion"]["healthAssess"]["abnormalConclusions"]
    if abnormal:
        items = [{"title": a["name"], "type": "text", "content": a["value"]} for a in abnormal]
        out.append({"name": "异常指标", "content": json.dumps(items, ensure_ascii=False)})
    return out


def _pdf(lines):
    """A one-page PDF showing the given ASCII lines."""
    text = "BT /F1 12 Tf 50 790 Td 16 TL " + " ".join("(%s) '" % l.replace("(", "[").replace(")", "]") for l in lines) + " ET"
    objs = ["<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length %d >>\nstream\n%s\nendstream" % (len(text), text)]
    out, offsets = "%PDF-1.4\n", []
    for i, o in enumerate(objs, 1):
        offsets.append(len(out))
        out += "%d 0 obj\n%s\nendobj\n" % (i, o)
    xref = len(out)
    out += "xref\n0 %d\n0000000000 65535 f \n" % (len(objs) + 1) + "".join("%010d 00000 n \n" % o for o in offsets)
    out += "trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n" % (len(objs) + 1, xref)
    return out.encode("latin-1")


def register(router, store):

    @router.route("GET", "/peisapi/v1/report/verifycode")
    def report_code(req):
        realname, mobile = req.query.get("realname", ""), req.query.get("mobile", "")
        with store.lock:
            if not common.is_phone(mobile) or not _by_name_phone(store, realname, mobile):
                return fail(404, "此手机号暂无对应报告")
            code, why = store.send_code("report", mobile)
            if code is None:
                return fail(403 if why == "frequent" else 500, "验证码发送失败")
            return ok()

    def _authorised(req):
        return store.find("reportAuths", tmpAuthCode=req.query.get("tmpAuthCode") or "-")

    def _v1_reports(auth, kind):
        if kind == 0:
            return _by_name_phone(store, auth["realname"], auth["mobile"])
        person = store.find("people", mobile=auth["mobile"]) or {}
        return of_person(store, person.get("peopleId"), 1) if person else []

    @router.route("POST", "/peisapi/v1/report/token")
    def report_token(req):
        p = req.params()
        mobile = str(p.get("mobile") or "")
        with store.lock:
            if not store.check_code("report", mobile, common.ci_get(p, "verifyCode", "verifycode")):
                return fail(403, "验证码错误或已过期")
            auth = {"tmpAuthCode": secrets.token_hex(16), "realname": str(p.get("realname") or ""),
                    "mobile": mobile, "memberId": str(p.get("memberId") or "")}
            store.table("reportAuths").append(auth)
            return ok(tmpAuthCode=auth["tmpAuthCode"])

    @router.route("GET", "/peisapi/v1/report/list")
    def report_list(req):
        with store.lock:
            auth = _authorised(req)
            if auth is None:
                return fail(403, "权限失效，请重新授权")
            kind = 1 if str(req.query.get("type")) == "1" else 0
            return ok(reportList=[row(r) for r in _newest_first(_v1_reports(auth, kind))])

    @router.route("GET", "/peisapi/v1/report/{reportId}")
    def report_detail(req, reportId):
        with store.lock:
            auth = _authorised(req)
            rec = next((r for r in _v1_reports(auth, 0) + _v1_reports(auth, 1) if r["reportId"] == reportId), None) \
                if auth else None
            if rec is None:
                return fail(403, "权限失效，请重新授权")
            datas = {"totalConclusion": {"doctor": rec.get("doctor"), "time": rec.get("date"),
                                         "unusuals": rec.get("unusuals", [])}}
            out = ok(checkConclusion=rec.get("checkConclusion"), checkSuggest=rec.get("checkSuggest"),
                     checkdatas=rec.get("checkdatas", []), healthDatas=datas)
            if int(rec.get("type", 0)) == 1:
                detail = assess_detail(store, rec)
                datas["healthAssess"] = detail["conclusion"]["healthAssess"]
                out["guideDatas"] = guide_datas(detail)
            return out

    @router.route("GET", "/peisapi/v1/report/pdf/{reportId}")
    def report_pdf(req, reportId):
        with store.lock:
            auth = _authorised(req)
            rec = next((r for r in _v1_reports(auth, 0) if r["reportId"] == reportId), None) if auth else None
            if rec is None:
                return fail(403, "权限失效，请重新授权")
            name = "%s-%s.pdf" % (rec["reportId"], secrets.token_hex(4))
            _PDFS[name] = _pdf(["Exam report %s" % rec["reportId"], "Date: %s" % rec.get("date")])
            return ok(tmpDownloadUrl=store.setting("publicBaseUrl", "https://api.example:9000")
                      + "/integrateapi/v2.0.3/reports/pdf/" + name)

    @router.route("GET", "/peisapi/v2.0.1/reports/find")
    def find_reports(req):
        realname, mobile = req.query.get("realname", ""), req.query.get("mobile", "")
        with store.lock:
            if not store.check_code("report", mobile, req.query.get("verifycode"), consume=False):
                return fail(403, "验证码错误或已过期")
            return ok(reportList=[row(r) for r in _newest_first(_by_name_phone(store, realname, mobile))])

    @router.route("GET", "/peisapi/v2.0.1/reports")
    def reports(req):
        with store.lock:
            people_id = req.query.get("peopleId")
            if store.find("people", peopleId=people_id) is None:
                return fail(404, "用户不存在")
            kind = int(common.to_float(req.query.get("type"), 0))
            return ok(reportList=[row(r) for r in of_person(store, people_id, kind)])

    @router.route("GET", "/peisapi/v2.0.1/reports/exam")
    def exam_detail(req):
        with store.lock:
            rec = _find(store, req.query.get("peisInfoId"))
            if rec is None or rec.get("type", 0) != 0 or rec.get("peisInfoType") == 1:
                return fail(404, "报告不存在")
            return ok(checkConclusion=rec.get("checkConclusion"), checkSuggest=rec.get("checkSuggest"),
                      checkdatas=rec.get("checkdatas", []),
                      healthDatas={"totalConclusion": {"doctor": rec.get("doctor"), "time": rec.get("date"),
                                                       "unusuals": rec.get("unusuals", [])}})

    @router.route("POST", "/integrateapi/v2.0.1/pedatas/handwork")
    def handwork(req):
        body = req.params()
        with store.lock:
            person = store.find("people", peopleId=body.get("peopleId"))
            if person is None:
                return fail(404, "用户不存在")
            if not body.get("peCenterName") or not body.get("cateAnswers"):
                return fail(400, "参数错误")
            day = datetime.datetime.fromtimestamp(int(common.to_float(body.get("peDate"), 0)) / 1000.0)
            rec = file_report(store, peopleId=person["peopleId"], type=0, peisInfoType=1, name="手工录入报告",
                              peisCompany=body["peCenterName"], date=common.fmt_date(day), answers={})
            for group in body["cateAnswers"]:
                for a in group.get("answers") or []:
                    rec["answers"][a.get("questionId")] = a.get("value")
            return ok(reportId=rec["reportId"])

    @router.route("GET", "/surveyapi/v1/datas")
    def report_datas(req):
        with store.lock:
            rec = _find(store, req.query.get("peisInfoId"))
            if rec is None or rec.get("peisInfoType") != 1:
                return fail(404, "报告不存在")
            qs = [q for q in store.table("questions") if q["questionId"] in rec["answers"]]
            out = []
            for q in qs:
                item = survey.question_out(store, q, None)
                item["value"] = rec["answers"][q["questionId"]]
                out.append(item)
            return ok(datas=out)

    @router.route("GET", "/peisapi/v1/report/assess/{peisInfoId}")
    def assess_report(req, peisInfoId):
        with store.lock:
            rec = _find(store, peisInfoId)
            if rec is None or int(rec.get("type", 0)) != 1:
                return fail(404, "报告不存在")
            if rec.get("payState") not in (2, -1):
                return fail(402, "报告还没有购买")
            return ok(**assess_detail(store, rec))

    @router.route("POST", "/integrateapi/v2.0.3/reports/assess/createPdf")
    def create_pdf(req):
        body = req.params()
        with store.lock:
            rec = _find(store, body.get("peisInfoId"))
            if rec is None or int(rec.get("type", 0)) != 1:
                return fail(404, "报告不存在")
            if rec.get("payState") not in (2, -1):
                return fail(402, "报告还没有购买")
            lines = ["Assessment report %s" % rec["reportId"], "Date: %s" % rec.get("date"),
                     "Person: %s" % rec.get("peopleId")]
            lines += ["Disease %s: risk level %d of 3" % (r["id"], r["level"]) for r in rec.get("results") or []]
            name = "%s.pdf" % rec["reportId"]
            _PDFS[name] = _pdf(lines)
            rec["reportPdfUri"] = store.setting("publicBaseUrl", "https://api.example:9000") \
                + "/integrateapi/v2.0.3/reports/pdf/" + name
            return ok(downloadUri=rec["reportPdfUri"])

    @router.route("GET", "/peisapi/v1/report/images/{name}")
    def report_image(req, name):
        with store.lock:
            known = any(name in str(u) for r in store.table("reports") for c in r.get("checkdatas", [])
                        for i in c.get("reportItems", []) for u in i.get("imgUris", []))
        if not known:
            return Response.json(fail(404, "no such file"), 404)
        return Response(files.png(320, 240, (90, 90, 90)), content_type="image/png")

    @router.route("GET", "/integrateapi/v2.0.3/reports/pdf/{name}")
    def pdf_file(req, name):
        if name not in _PDFS:
            return Response.json(fail(404, "no such file"), 404)
        return Response(_PDFS[name], content_type="application/pdf")
