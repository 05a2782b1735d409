"""Stand-in for the app's back end: surveyapi questionnaires (the onboarding's and the base data's
questions, the personal archive, the assessments) and the assessments computed from them.

  GET  /surveyapi/v1/bas/categorys/{parentId}/childs -> {code:200, datas:[{id, name, icoUrl, identiy,
                                               payIsClose (0 = paid), payId, payName, payPrice}]}
  GET  /surveyapi/v2.0.3/questions?peopleId&categoryId -> {code:200, datas:[question]} the questions of
                                               the category and its children, with the person's answers
                                               | 404 no such person
  GET  /surveyapi/v2.0.3/peoples/{peopleId}/questions?catePid -> {code:200, data:{categors:[{id, name}],
                                               questions:[question]}} the categories under catePid that
                                               hold questions | 404 no such person            (survey type 2)
  GET  /integrateapi/v2.0.3/search/fExamNumAndfCompanyId?fCompanyId&examNo -> the same for the person the
                                               centre booked under the exam number (data/examinees.json),
                                               the health survey of the config's
                                               survey.synthesis.problem.categoryId | 204 no such booking (survey type 5)
  PUT  /surveyapi/v2.0.3/answers              [{peopleId, catetoryId, answers:[{id, questionId, value}]}]
                                               (or one such object) -> {code:200}; answers kept per person
                                               and question | 400 no peopleId, an unknown question, a value
                                               that is not {"answer":[...]} or not an option | 404 no such
                                               person
  POST /surveyapi/v2.0.1/assesss/temp         same body -> {code:200, desc} the result text for the score
                                               of the answers (lifestyle / heart assessments)
  POST /peisapi/v1/evalute/noAuth?categoryId={identiy} [{questionId, answerType, value}]
                                              -> {code:200, data:{id, name, level 1-3, guide}}         (survey type 1)
  GET  /surveyapi/v2.0.1/cates/alreadyCount?basCategoryId&peopleId -> {code:200, sumSize, alreadyCount,
                                               rate ("0.5")}
  GET  /peisapi/v2/evalute/overall/{peopleId}  -> {code:200, data:[{id, name, level, guide}]} one row per
                                               chronic disease, from all the person's stored answers; also
                                               files an assessment report (type 1, unpaid)
  POST /peisapi/v2.0.1/examPackages/suggest   {birhday, sex, diseases:[{id, level}]} -> {code:200,
                                               datas:[{itemName}]}
  POST /surveyapi/v2.0.2/answers/getSingleQuestion {peopleId, catePid, qstOrder, answer} -> keeps the
                                               answer; {code:200, data:next question | null when done}

Old version (v1), the surveys of data/surveyV1.json ({categoryId, catalogs, questions}), one
survey per person and category (surveyInfoId "<category>-<barcode or ID card number>"):
  GET  /surveyapi/v1/survey?physicalExamNo&companyId&surveyCategoryId -> {code:200, catalogs:[{id, name}],
                                               questions:[{catalogId, type (1 single, 2 multiple), order,
                                               question, code, surveyId, surveyInfoId, surveyDataId, answers
                                               (options [{no, value, text}] as JSON text), value
                                               ({"answer":[values]} as JSON text, "" unanswered)}]} for the
                                               person booked under the barcode | {code:204} no such booking
  GET  /surveyapi/v1/survey/{idCard}?surveyCategoryId -> the same for a person by ID card number
  POST /surveyapi/v1/survey/{surveyInfoId}   [{code, value: [{no, value, text}] as JSON text}] -> {code:200};
                                               answers kept in the table surveyV1Answers

A question: {dataId, questionId, questionCode, question, categoryId, answerType (1 single, 2 multiple,
3 number or text), order, answer (options [{text, value[, showQuestions]}] or range {[dtype,] low,
height, unit}, as JSON text), value ({"answer":[...]} as JSON text, "" when unanswered)}.

Data: data/surveyCategories.json (tree by parentId: 202 the base data, 209 the personal archive, the
assessment kinds; a disease has levels [low max, middle max] and a guide per level; lifestyle and
heart assessments have results [[max score, text]]), data/questions.json (options {text, value,
showQuestions (follow-up questionIds), risk {assessment: points}}; a number outside its range adds
its risk points; a question with "personField" reads and writes that field of the person record),
data/examItems.json (exam items suggested per disease and level). Answers live in the table
"answers" {id, peopleId, categoryId, questionId, value}, seeded from data/answers.json.
"""
import datetime
import json

from ..router import fail, ok
from . import common


def _children(store, parent_id):
    return [c for c in store.table("surveyCategories") if str(c.get("parentId")) == str(parent_id)]


def _tree(store, cat_id):
    """The category id and all its descendants' ids."""
    ids = [str(cat_id)]
    for c in _children(store, cat_id):
        ids.extend(_tree(store, c["id"]))
    return ids


def _questions(store, cat_ids):
    order = {cid: i for i, cid in enumerate(cat_ids)}
    qs = [q for q in store.table("questions") if str(q["categoryId"]) in order]
    qs.sort(key=lambda q: (order[str(q["categoryId"])], q.get("order", 0)))
    return qs


def _answer_of(store, people_id, question_id):
    return store.find("answers", peopleId=people_id, questionId=question_id)


def _answers_of(value):
    """The list inside an answer text '{"answer":[...]}' (or such a dict); None when it is not that."""
    try:
        got = json.loads(value) if isinstance(value, str) else value
    except ValueError:
        return None
    answers = got.get("answer") if isinstance(got, dict) else None
    return [str(a) for a in answers] if isinstance(answers, list) else None


def answer_list(value):
    """["1", "3"] from '{"answer":["1","3"]}'; [] when it is not such a text."""
    return _answers_of(value) or []


def _value_of(store, people_id, q):
    """The person's answer to q as the app stores it ({"answer":[...]}), "" when unanswered. A question
    with a personField answers with that field of the person record."""
    field = q.get("personField")
    if field:
        held = (store.find("people", peopleId=people_id) or {}).get(field)
        text = common.num_text(held) if isinstance(held, (int, float)) else held
        if text not in (None, ""):
            return json.dumps({"answer": [text]}, ensure_ascii=False)
    stored = _answer_of(store, people_id, q["questionId"])
    return stored["value"] if stored else ""


def question_out(store, q, people_id):
    if q.get("answerType") in (1, 2):
        answer = [{k: o[k] for k in ("text", "value", "showQuestions") if k in o} for o in q["options"]]
    else:
        answer = q.get("range", {})
    stored = _answer_of(store, people_id, q["questionId"]) if people_id else None
    return {"dataId": str(stored["id"]) if stored else "", "questionId": q["questionId"],
            "questionCode": q.get("questionCode"), "question": q["question"], "categoryId": q["categoryId"],
            "answerType": q["answerType"], "order": q.get("order", 0),
            "answer": json.dumps(answer, ensure_ascii=False),
            "value": _value_of(store, people_id, q) if people_id else ""}


def points(q, values, key):
    """Risk points for assessment `key` that the chosen values of question q add."""
    if q.get("answerType") in (1, 2):
        return sum(o.get("risk", {}).get(key, 0) for o in q["options"] if o["value"] in values)
    risk = q.get("risk", {}).get(key)
    low, high = (common.to_float(q.get("range", {}).get(k)) for k in ("low", "height"))
    nums = [common.to_float(v) for v in values if common.to_float(v) is not None]
    if risk and nums and low is not None and high is not None and not low <= nums[0] <= high:
        return risk
    return 0


def score(store, key, answers):
    """Sum of the points for assessment key over answers [(questionId, [values])]."""
    by_id = {q["questionId"]: q for q in store.table("questions")}
    return sum(points(by_id[qid], values, key) for qid, values in answers if qid in by_id)


def disease_result(cat, total):
    levels = cat.get("levels", [3, 6])
    level = 1 if total <= levels[0] else (2 if total <= levels[1] else 3)
    return {"id": cat["id"], "name": cat["name"], "level": level, "guide": cat["guide"][level - 1]}


def save_answers(store, people_id, category_id, answers):
    """Keeps each answer under the person and question; a personField question also sets that field
    of the person record (a number where the answer is one)."""
    by_id = {q["questionId"]: q for q in store.table("questions")}
    for a in answers or []:
        qid = a.get("questionId")
        if not qid:
            continue
        q = by_id.get(qid, {})
        rec = _answer_of(store, people_id, qid)
        if rec is None:
            rec = {"id": store.next_id("answers", start=70001), "peopleId": str(people_id),
                   "categoryId": str(q.get("categoryId", category_id)), "questionId": qid}
            store.table("answers").append(rec)
        rec["value"] = a.get("value") or '{"answer":[]}'
        person = store.find("people", peopleId=people_id)
        values = answer_list(rec["value"])
        if q.get("personField") and person is not None and values:
            number = common.to_float(values[0])
            person[q["personField"]] = values[0] if number is None else int(number) if number.is_integer() else number


def _refusal(store, groups):
    """Why the answers the app puts cannot be kept (a fail() answer), or None when they can."""
    by_id = {q["questionId"]: q for q in store.table("questions")}
    for group in groups:
        if not isinstance(group, dict) or not group.get("peopleId"):
            return fail(400, "缺少peopleId")
        if store.find("people", peopleId=group["peopleId"]) is None:
            return fail(404, "该成员不存在")
        for a in group.get("answers") or []:
            q = by_id.get(a.get("questionId"))
            answers = _answers_of(a.get("value"))
            if q is None or not answers:
                return fail(400, "答案格式错误")
            if q.get("options") is not None and not set(answers) <= {o["value"] for o in q["options"]}:
                return fail(400, "答案不在选项中")
    return None


def stored_answers(store, people_id):
    return [(r["questionId"], answer_list(r["value"])) for r in store.find_all("answers", peopleId=people_id)]


def overall(store, people_id):
    """One result per chronic-disease assessment from every answer the person has stored."""
    answers = stored_answers(store, people_id)
    parent = next((c["parentId"] for c in store.table("surveyCategories") if c.get("identiy") and c.get("levels")), None)
    return [disease_result(c, score(store, c["identiy"], answers)) for c in _children(store, parent)]


def _v1_survey(store, category, info_id):
    survey = store.find("surveyV1", categoryId=category)
    if survey is None:
        return fail(404, "问卷不存在")
    questions = []
    for q in survey["questions"]:
        got = store.find("surveyV1Answers", surveyInfoId=info_id, code=q["code"])
        questions.append({"catalogId": q["catalogId"], "type": q["type"], "order": q["order"],
                          "question": q["question"], "code": q["code"], "surveyId": category,
                          "surveyInfoId": info_id, "surveyDataId": str(got["id"]) if got else "",
                          "answers": json.dumps(q["answers"], ensure_ascii=False),
                          "value": json.dumps({"answer": got["values"]}, ensure_ascii=False) if got else ""})
    return ok(catalogs=survey["catalogs"], questions=questions)


def register(router, store):

    @router.route("GET", "/surveyapi/v1/survey")
    def v1_by_barcode(req):
        code, company = req.query.get("physicalExamNo", ""), req.query.get("companyId", "")
        with store.lock:
            booked = store.find("examinees", physicalExamNo=code, companyId=company)
            if not booked:
                return fail(204, "没有找到对应体检者信息")
            return _v1_survey(store, req.query.get("surveyCategoryId", ""), "%s-%s" % (req.query.get("surveyCategoryId", ""), code))

    @router.route("GET", "/surveyapi/v1/survey/{idCard}")
    def v1_by_card(req, idCard):
        with store.lock:
            return _v1_survey(store, req.query.get("surveyCategoryId", ""), "%s-%s" % (req.query.get("surveyCategoryId", ""), idCard))

    @router.route("POST", "/surveyapi/v1/survey/{surveyInfoId}")
    def v1_answer(req, surveyInfoId):
        body = req.json()
        if not isinstance(body, list) or not body:
            return fail(400, "答案不能为空")
        with store.lock:
            for item in body:
                try:
                    values = [str(a.get("value")) for a in json.loads(item.get("value") or "[]")]
                except (ValueError, AttributeError):
                    return fail(400, "答案格式错误")
                got = store.find("surveyV1Answers", surveyInfoId=surveyInfoId, code=item.get("code"))
                if got is None:
                    got = {"id": store.next_id("surveyV1Answers"), "surveyInfoId": surveyInfoId, "code": item.get("code")}
                    store.table("surveyV1Answers").append(got)
                got["values"] = values
            return ok()

    @router.route("GET", "/surveyapi/v1/bas/categorys/{parentId}/childs")
    def childs(req, parentId):
        with store.lock:
            fields = ("id", "name", "icoUrl", "identiy", "payIsClose", "payId", "payName", "payPrice")
            return ok(datas=[{k: c.get(k) for k in fields} for c in _children(store, parentId)])

    @router.route("GET", "/surveyapi/v2.0.3/questions")
    def questions(req):
        with store.lock:
            people_id = req.query.get("peopleId")
            if store.find("people", peopleId=people_id) is None:
                return fail(404, "该成员不存在")
            qs = _questions(store, _tree(store, req.query.get("categoryId")))
            return ok(datas=[question_out(store, q, people_id) for q in qs])

    def categorised(people_id, cate_pid):
        ids = _tree(store, cate_pid)
        qs = _questions(store, ids)
        cats = [c for c in store.table("surveyCategories") if c["id"] in ids
                and any(q["categoryId"] == c["id"] for q in qs)]
        return ok(data={"categors": [{"id": c["id"], "name": c["name"]} for c in cats],
                        "questions": [question_out(store, q, people_id) for q in qs]})

    @router.route("GET", "/surveyapi/v2.0.3/peoples/{peopleId}/questions")
    def people_questions(req, peopleId):
        with store.lock:
            if store.find("people", peopleId=peopleId) is None:
                return fail(404, "该成员不存在")
            return categorised(peopleId, req.query.get("catePid"))

    @router.route("GET", "/integrateapi/v2.0.3/search/fExamNumAndfCompanyId")
    def exam_number_questions(req):
        with store.lock:
            booked = store.find("examinees", companyId=req.query.get("fCompanyId", ""),
                                physicalExamNo=(req.query.get("examNo") or "").strip())
            if not booked:
                return fail(204, "没有找到对应体检者信息")
            survey = store.find("config", key="survey.synthesis.problem.categoryId") or {}
            return categorised(booked["peopleId"], survey.get("value"))

    @router.route("PUT", "/surveyapi/v2.0.3/answers")
    def put_answers(req):
        body = req.json()
        groups = body if isinstance(body, list) else [body]
        with store.lock:
            refusal = _refusal(store, groups)
            if refusal:
                return refusal
            for group in groups:
                save_answers(store, group["peopleId"], group.get("catetoryId"), group.get("answers"))
            return ok()

    @router.route("POST", "/surveyapi/v2.0.1/assesss/temp")
    def temp_assess(req):
        body = req.json()
        if not isinstance(body, list) or not body:
            return fail(400, "参数错误")
        with store.lock:
            group = body[0]
            cat = store.find("surveyCategories", id=group.get("catetoryId"))
            if cat is None or not cat.get("results"):
                return fail(404, "评估不存在")
            save_answers(store, group.get("peopleId"), cat["id"], group.get("answers"))
            total = score(store, cat["identiy"], [(a.get("questionId"), answer_list(a.get("value")))
                                                  for a in group.get("answers") or []])
            desc = next(text for top, text in cat["results"] if total <= top)
            return ok(desc=desc, score=total)

    @router.route("POST", "/peisapi/v1/evalute/noAuth")
    def no_auth(req):
        body = req.json()
        with store.lock:
            cat = store.find("surveyCategories", identiy=req.query.get("categoryId"))
            if cat is None or not cat.get("levels") or not isinstance(body, list):
                return fail(404, "评估不存在")
            answers = [(a.get("questionId"), answer_list(a.get("value"))) for a in body]
            return ok(data=disease_result(cat, score(store, cat["identiy"], answers)))

    @router.route("GET", "/surveyapi/v2.0.1/cates/alreadyCount")
    def already_count(req):
        with store.lock:
            people_id = req.query.get("peopleId")
            qs = _questions(store, _tree(store, req.query.get("basCategoryId")))
            done = sum(1 for q in qs if answer_list(_value_of(store, people_id, q)))
            rate = common.num_text(round(float(done) / len(qs), 4)) if qs else "1"
            return ok(sumSize=len(qs), alreadyCount=done, rate=rate)

    @router.route("GET", "/peisapi/v2/evalute/overall/{peopleId}")
    def evaluate_overall(req, peopleId):
        with store.lock:
            if store.find("people", peopleId=peopleId) is None:
                return fail(404, "用户不存在")
            results = overall(store, peopleId)
            from .reports import file_report
            file_report(store, peopleId=peopleId, type=1, name="综合健康评估报告", peisCompany="健康评估中心",
                        results=results)
            return ok(data=results)

    @router.route("POST", "/peisapi/v2.0.1/examPackages/suggest")
    def suggest(req):
        body = req.params()
        with store.lock:
            levels = {str(d.get("id")): int(d.get("level") or 0) for d in body.get("diseases") or []}
            born = common.parse_datetime(body.get("birhday") or "")
            age = datetime.date.today().year - born.year if born else None
            items = []
            for it in store.table("examItems"):
                if it.get("sex") not in (None, str(body.get("sex"))):
                    continue
                if "minAge" in it and (age is None or age < it["minAge"]):
                    continue
                if "disease" in it and levels.get(it["disease"], 0) < it.get("minLevel", 1):
                    continue
                items.append({"itemName": it["itemName"]})
            return ok(datas=items)

    @router.route("POST", "/surveyapi/v2.0.2/answers/getSingleQuestion")
    def single_question(req):
        body = req.params()
        people_id = body.get("peopleId")
        with store.lock:
            if not people_id or store.find("surveyCategories", id=body.get("catePid")) is None:
                return fail(400, "参数错误")
            answer = body.get("answer") or {}
            save_answers(store, people_id, answer.get("catetoryId"), answer.get("answers"))
            after = int(common.to_float(body.get("qstOrder"), 0))
            rest = [q for q in _questions(store, _tree(store, body["catePid"])) if q.get("order", 0) > after]
            return ok(data=question_out(store, rest[0], people_id) if rest else None)
