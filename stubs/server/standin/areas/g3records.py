"""Stand-in for the app's back end: memberapi, the newest version's service cards (activating a
service package by its code). Answers are BaseResponse {code, msg, data, ok} as in member.py; the
caller is the member of the Authorization token.

  GET    /memberapi/service-codes/{code}       -> data ServiceOrDeviceInfoBean {id, serviceOrderBizDto {id,
                                               packageId, serviceProtocolId}}; 404 unknown code    (K19, K20)
  GET    /memberapi/service-packages/{id}      -> data {introduce} (HTML)                          (K20)
  GET    /memberapi/service-protocols/{id}     -> data ServiceProtocolBean {id, title, content, …} (K20)
  POST   /memberapi/service-codes/activate     {memberId, serviceNo} -> the code is the member's; 404 unknown,
                                               409 already activated                               (K20)

Questionnaires (the self-assessment, K25), scored from the posted answers: each chosen option of a
single- or multiple-choice question adds its score; the model's level whose range holds the total
gives the suggestion. Answers are kept in the table g3QnrAnswers.

  GET    /memberapi/assess/categories          -> data [QnrCategoryBean]
  GET    /memberapi/assess/categories/{id}/models -> data [QuestionnaireBean] with the member's last finishTime
  GET    /memberapi/assess/models/{id}         -> data QuestionnaireDetailsBean; 404 unknown
  POST   /memberapi/assess/answers             SubmitQuestionnaireParam -> data QuestionnaireResultBean;
                                               400 a question left unanswered
  GET    /memberapi/assess/models/{id}/result  -> data the member's last result; 404 none yet

Seed: data/g3ServiceCards.json {codes, packages, protocols}, data/g3Questionnaires.json {categories, models}.
"""
from . import common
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
