"""Stand-in for the app's back end: memberapi, the newest version's service cards (activating a
service package by its code). Answers are BaseResponse {code, msg, data, ok} as in member.py; the
caller is the member of the Authorization token.

  GET    /memberapi/service-codes/{code}       -> data ServiceOrDeviceInfoBean {id, serviceOrderBizDto {id,
                                               packageId, serviceProtocolId}}; 404 unknown code
  GET    /memberapi/service-packages/{id}      -> data {introduce} (HTML)
  GET    /memberapi/service-protocols/{id}     -> data ServiceProtocolBean {id, title, content, …}
  POST   /memberapi/service-codes/activate     {memberId, serviceNo} -> the code is the member's; 404 unknown,
                                               409 already activated

Questionnaires (the self-assessment), scored from the posted answers: each chosen option of a
single- or multiple-choice question adds its score; the model's level whose range holds the total
gives the suggestion. Answers are kept in the table g3QnrAnswers.

  GET    /memberapi/assess/categories          -> data [QnrCategoryBean]
  GET    /memberapi/assess/categories/{id}/models -> data [QuestionnaireBean] with the member's last finishTime
  GET    /memberapi/assess/models/{id}         -> data QuestionnaireDetailsBean; 404 unknown
  POST   /memberapi/assess/answers             SubmitQuestionnaireParam -> data QuestionnaireResultBean;
                                               400 a question left unanswered
  GET    /memberapi/assess/models/{id}/result  -> data the member's last result; 404 none yet

Reports: the periodic reports of a member (category 1 week, 2 month, 3 year) and the exam
(physical) records of an identity card, whose PDF is drawn from the record's lines.

  GET    /memberapi/reports/latest             -> data [ReportBean]: the member's newest report of each category
  POST   /memberapi/reports/page               ReportListParam {category, current, size} -> data page of ReportBean
  GET    /memberapi/reports/{id}               -> data ReportDetailsBean; 404 unknown. Its step, bp, heartrates and
                                               bloodOxygen sections are computed from the member's records of the
                                               period (table healthRecords, see g3health.py), one detail a day
  GET    /memberapi/records/physical?idCard=&current=&size= -> data page of PhysicalRecordBean, newest first
  GET    /memberapi/records/physical/latest?idCard= -> data {bodycheckInfoRecord, outpatientRecord,
                                               hospitalizationRecord} the newest of each; 404 none at all
  GET    /memberapi/records/physical/{id}.pdf  the record's PDF
  GET    /memberapi/records/medical?idCard=&current=&dataType=&size= -> data page of MedicalRecordBean of the
                                               identity card, newest first; dataType 1 outpatient, 2 inpatient,
                                               other values both

Seed: data/g3ServiceCards.json {codes, packages, protocols}, data/g3Questionnaires.json {categories, models},
data/g3Reports.json {phase, physical, medical}.
"""
from . import common
from .member import answer, refuse
from .reports import _pdf
from ..router import Response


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

    def qnr(kind):
        return store.table("g3Questionnaires", {}).get(kind, [])

    def model(model_id):
        return next((m for m in qnr("models") if m["id"] == str(model_id)), None)

    def results_of(member, model_id):
        return [a for a in store.table("g3QnrAnswers") if a["memberId"] == member["id"] and a["modelId"] == model_id]

    @router.route("GET", "/memberapi/assess/categories")
    def assess_categories(req):
        return answer(qnr("categories"))

    @router.route("GET", "/memberapi/assess/categories/{category_id}/models")
    def assess_models(req, category_id):
        with store.lock:
            member = session_member(req)
            if member is None:
                return refuse(401, "登录已失效，请重新登录")
            out = []
            for m in qnr("models"):
                if m["categoryId"] != category_id:
                    continue
                mine = results_of(member, m["id"])
                done = len({a["memberId"] for a in store.table("g3QnrAnswers") if a["modelId"] == m["id"]})
                out.append({"id": m["id"], "assessCategoryId": m["categoryId"], "code": m["id"], "name": m["name"],
                            "description": m.get("description"), "doneFlag": bool(mine), "fakeUserFinishNum": 0,
                            "finishTime": mine[-1]["time"] if mine else None, "hot": m.get("hot", False),
                            "needTime": m.get("needTime", 0), "pictureUrl": None, "questionNum": len(m["questions"]),
                            "reportId": m["id"] if mine else None, "status": True, "userFinishNum": done})
            return answer(out)

    @router.route("GET", "/memberapi/assess/models/{model_id}")
    def assess_model(req, model_id):
        m = model(model_id)
        if m is None:
            return refuse(404, "问卷不存在")
        return answer({"assessModelId": m["id"], "assessModelName": m["name"], "keyFactorDtoList": [],
                       "questionList": [{"id": q["id"], "name": q["name"], "answerType": q["answerType"],
                                         "description": None, "defaultValue": None, "maxValue": None,
                                         "minValue": None, "unit": None,
                                         "itemDtos": [{"id": o["id"], "name": o["name"], "questionId": q["id"]}
                                                      for o in q["options"]]}
                                        for q in m["questions"]]})

    @router.route("POST", "/memberapi/assess/answers")
    def assess_answer(req):
        p = req.params()
        with store.lock:
            member = session_member(req)
            if member is None:
                return refuse(401, "登录已失效，请重新登录")
            m = model(p.get("assessModelId"))
            if m is None:
                return refuse(404, "问卷不存在")
            given = {str(a.get("questionId")): str(a.get("value") or "") for a in p.get("questions") or []}
            total = 0
            for q in m["questions"]:
                value = given.get(q["id"], "").strip()
                if not value:
                    return refuse(400, "请完成所有题目后再提交")
                chosen = value.split(",") if q["answerType"] in (1, 2) else []
                total += sum(o["score"] for o in q["options"] if o["name"] in chosen)
            level = next(l for l in m["levels"] if l["min"] <= total <= l["max"])
            result = {"assessModelId": m["id"], "assessModelName": m["name"], "suggest": level["suggest"]}
            store.table("g3QnrAnswers").append({"memberId": member["id"], "modelId": m["id"], "answers": given,
                                                "total": total, "time": common.fmt_datetime(common.now()),
                                                "result": result})
            return answer(result)

    @router.route("GET", "/memberapi/assess/models/{model_id}/result")
    def assess_result(req, model_id):
        with store.lock:
            member = session_member(req)
            if member is None:
                return refuse(401, "登录已失效，请重新登录")
            mine = results_of(member, model_id)
            return answer(mine[-1]["result"]) if mine else refuse(404, "尚未测评")

    def reports(kind):
        return store.table("g3Reports", {}).get(kind, [])

    def page(rows, current, size):
        current, size = max(1, int(current or 1)), max(1, int(size or 20))
        return {"current": current, "size": size, "total": len(rows), "pages": (len(rows) + size - 1) // size,
                "records": rows[(current - 1) * size:current * size]}

    def report_bean(r):
        return {"id": r["id"], "memberId": r["memberId"], "category": r["category"], "startDay": r["startDay"],
                "endDay": r["endDay"], "reportTime": r["endDay"], "type": r["category"]}

    def my_reports(req):
        member = session_member(req)
        return None if member is None else sorted((r for r in reports("phase") if r["memberId"] == member["id"]),
                                                  key=lambda r: r["endDay"], reverse=True)

    @router.route("GET", "/memberapi/reports/latest")
    def latest_reports(req):
        mine = my_reports(req)
        if mine is None:
            return refuse(401, "登录已失效，请重新登录")
        newest = {}
        for r in mine:
            newest.setdefault(r["category"], r)
        return answer([report_bean(r) for r in newest.values()])

    @router.route("POST", "/memberapi/reports/page")
    def report_page(req):
        p = req.params()
        mine = my_reports(req)
        if mine is None:
            return refuse(401, "登录已失效，请重新登录")
        rows = [report_bean(r) for r in mine if p.get("category") in (None, "", r["category"])]
        return answer(page(rows, p.get("current"), p.get("size")))

    @router.route("GET", "/memberapi/reports/{report_id}")
    def report_details(req, report_id):
        r = next((r for r in reports("phase") if r["id"] == report_id), None)
        if r is None:
            return refuse(404, "报告不存在")
        return answer(dict({k: v for k, v in r.items() if k not in ("id", "memberId")}, **period_sections(r)))

    def physical_bean(r):
        return {"id": r["id"], "idcard": r["idcard"], "name": r["name"], "bodycheckNo": r["bodycheckNo"],
                "bodycheckTime": r["bodycheckTime"], "bodycheckTimeStr": r["bodycheckTime"][:10],
                "isPdfReport": 1, "isDataReport": 0, "reportPath": "memberapi/records/physical/%s.pdf" % r["id"]}

    def physical_of(id_card):
        return sorted((r for r in reports("physical") if r["idcard"] == id_card), key=lambda r: r["bodycheckTime"],
                      reverse=True)

    @router.route("GET", "/memberapi/records/physical")
    def physical_records(req):
        q = req.query
        return answer(page([physical_bean(r) for r in physical_of(q.get("idCard"))], q.get("current"), q.get("size")))

    @router.route("GET", "/memberapi/records/physical/latest")
    def physical_latest(req):
        rows = physical_of(req.query.get("idCard"))
        medical = sorted((r for r in reports("medical") if r["idcardno"] == req.query.get("idCard")),
                         key=lambda r: r["visitTime"], reverse=True)
        newest = {kind: next((r for r in medical if r["type"] == kind), None) for kind in (1, 2)}
        if not rows and not medical:
            return refuse(404, "暂无体检记录")
        return answer({"bodycheckInfoRecord": physical_bean(rows[0]) if rows else None,
                       "outpatientRecord": newest[1], "hospitalizationRecord": newest[2]})

    @router.route("GET", "/memberapi/records/physical/{name}")
    def physical_pdf(req, name):
        r = next((r for r in reports("physical") if "%s.pdf" % r["id"] == name), None)
        if r is None:
            return Response(b"not found", 404, "text/plain")
        return Response(_pdf(r["lines"]), 200, "application/pdf")

    @router.route("GET", "/memberapi/records/medical")
    def medical_records(req):
        q = req.query
        if session_member(req) is None:
            return refuse(401, "登录已失效，请重新登录")
        kind = str(q.get("dataType"))
        rows = [r for r in reports("medical")
                if r["idcardno"] == q.get("idCard") and (kind not in ("1", "2") or str(r["type"]) == kind)]
        return answer(page(sorted(rows, key=lambda r: r["visitTime"], reverse=True), q.get("current"), q.get("size")))

    # ---- a periodic report's sections from the member's health records of its days ----
    def period_days(r, kind):
        days = {}
        for h in sorted(store.table("healthRecords"), key=lambda h: h["recordTime"]):
            if h["kind"] == kind and str(h["memberId"]) == str(r["memberId"]) \
                    and r["startDay"] <= h["recordTime"][:10] <= r["endDay"]:
                days.setdefault(h["recordTime"][:10], []).append(h)
        return sorted(days.items())

    def spread(values, name, prefix=""):
        """avg, max and min of values under the bean's names (prefix "daily": dailyAvgRate …)."""
        word = (lambda w: prefix + w.capitalize()) if prefix else (lambda w: w)
        return {word("avg") + name: round(sum(values) / len(values)), word("max") + name: max(values),
                word("min") + name: min(values)}

    def period_sections(r):
        period, out = {"startDay": r["startDay"], "endDay": r["endDay"]}, {}
        with store.lock:
            steps = [(day, sum(h["step"] for h in hs)) for day, hs in period_days(r, "step")]
            if steps:
                counts = [n for _, n in steps]
                out["step"] = dict(period, **spread(counts, "StepNum"), totalStepNum=sum(counts),
                                   totalCalories=round(sum(counts) * 0.04), totalDistance=round(sum(counts) * 0.7),
                                   detailList=[{"recordDate": day, "totalStepNum": n, "avgStepNum": n, "maxStepNum": n,
                                                "calories": round(n * 0.04), "distance": round(n * 0.7)}
                                               for day, n in steps])
            bp = period_days(r, "bp")
            if bp:
                out["bp"] = dict(period, bpStatsList=[dict(spread([h["sbp"] for h in hs], "Sbp"),
                                                           **spread([h["dbp"] for h in hs], "Dbp"),
                                                           recordDate=day, size=len(hs),
                                                           totalSbp=sum(h["sbp"] for h in hs),
                                                           totalDbp=sum(h["dbp"] for h in hs),
                                                           detailList=[{"sbp": h["sbp"], "dbp": h["dbp"],
                                                                        "recordTime": h["recordTime"]} for h in hs])
                                                      for day, hs in bp])
            for kind, key, field, name, daily in (("hr", "heartrates", "heartRate", "Rate", "daily"),
                                                  ("bo", "bloodOxygen", "concentration", "Concen", "")):
                days = period_days(r, kind)
                if days:
                    values = [h[field] for _, hs in days for h in hs]
                    out[key] = dict(period, **spread(values, name),
                                    detailList=[dict(spread([h[field] for h in hs], name, daily), recordDate=day,
                                                     size=len(hs), total=sum(h[field] for h in hs))
                                                for day, hs in days])
        return out
