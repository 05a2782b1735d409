"""Stand-in for the app's back end: the personal health document (survey answers, real-name
check, photo upload).

  GET  /surveyapi/v2.0.3/peoples/{peopleId}/questions?catePid=
                                  -> {code:200, data:{categors:[{id, name}], questions:[{dataId,
                                     questionId, question, categoryId, answerType, order, answer,
                                     value}]}}: the categories under catePid and their questions with
                                     the person's answers                                     (J23)
  GET  /surveyapi/v2.0.3/questions?peopleId=&categoryId=
                                  -> {code:200, datas:[{... questionCode ...}]} one category    (J24)
  PUT  /surveyapi/v2.0.3/answers  [{peopleId, catetoryId, answers:[{id, questionId, value}]}]
                                  -> {code:200} kept | 404 no such person | 400 unknown question
                                     or a value that is not {"answer":[...]} or not an option (J23, J24)
  GET  /userapi/v2.0.1/people/authSendVerifycode?realname=&mobile=&idcardno=
                                  -> {code:200} code sent to mobile | 400 missing | 403 too
                                     frequent | 500 not deliverable                           (J22)
  PUT  /userapi/v2.0.1/people/auth {peopleId, memberId, realname, idcardno, mobile, verifycode}
                                  -> {code:200} the account becomes verified (state 20) | 403
                                     wrong code | 405 ID number held by another verified person (J22)
  POST /fileapi/v1/upload?modelId=&key=avatar  multipart "file"
                                  -> {code:200, fileId, url}; the picture becomes the photo of the
                                     person of account (or family entry) modelId                (J22)

Questions and categories are in data/surveys.json: an answer choice list ("options") or a range
("range") per question, sent to the app as the JSON text of its "answer" field. Answers are kept
in the surveyAnswers table {dataId, peopleId, questionId, value}. A question with a "personField"
(height, weight, waist, workType) reads and writes that field of the person record instead.
"""
import email
import json

from ..router import fail, ok
from . import common, files


def _survey(store):
    return store.table("surveys", {"categories": [], "questions": []})


def _answer_text(store, people_id, q):
    """The person's answer to q as the app stores it ({"answer":[...]}), and its record id."""
    field = q.get("personField")
    if field:
        value = (store.find("people", peopleId=people_id) or {}).get(field)
        text = common.num_text(value) if isinstance(value, (int, float)) else value
        return (json.dumps({"answer": [text]}, ensure_ascii=False) if text not in (None, "") else ""), ""
    rec = store.find("surveyAnswers", peopleId=people_id, questionId=q["questionId"])
    return (rec["value"], str(rec["dataId"])) if rec else ("", "")


def _question(store, people_id, q, with_code=False):
    value, data_id = _answer_text(store, people_id, q)
    choice = q.get("options") is not None
    out = {"dataId": data_id, "questionId": q["questionId"], "question": q["question"],
           "categoryId": q["categoryId"], "answerType": q["answerType"], "order": q["order"],
           "answer": json.dumps(q["options"] if choice else q.get("range", {}), ensure_ascii=False),
           "value": value}
    if with_code:
        out["questionCode"] = q.get("questionCode", "")
    return out


def _answers_of(value):
    """The list inside an answer text {"answer":[...]}; None when it is not that."""
    try:
        parsed = json.loads(value)
    except (TypeError, ValueError):
        return None
    answers = parsed.get("answer") if isinstance(parsed, dict) else None
    return answers if isinstance(answers, list) and answers else None


def register(router, store):

    @router.route("GET", "/surveyapi/v2.0.3/peoples/{peopleId}/questions")
    def archive_questions(req, peopleId):
        parent = req.query.get("catePid", "")
        with store.lock:
            if store.find("people", peopleId=peopleId) is None:
                return fail(404, "该成员不存在")
            survey = _survey(store)
            cats = [c for c in survey["categories"] if str(c.get("parentId")) == str(parent)]
            ids = {str(c["id"]) for c in cats}
            questions = [_question(store, peopleId, q) for q in survey["questions"] if str(q["categoryId"]) in ids]
            return ok(data={"categors": [{"id": str(c["id"]), "name": c["name"]} for c in cats],
                            "questions": questions})

    @router.route("GET", "/surveyapi/v2.0.3/questions")
    def category_questions(req):
        people_id, category = req.query.get("peopleId", ""), req.query.get("categoryId", "")
        with store.lock:
            if store.find("people", peopleId=people_id) is None:
                return fail(404, "该成员不存在")
            return ok(datas=[_question(store, people_id, q, True) for q in _survey(store)["questions"]
                             if str(q["categoryId"]) == str(category)])

    @router.route("PUT", "/surveyapi/v2.0.3/answers")
    def put_answers(req):
        body = req.json()
        groups = body if isinstance(body, list) else [body]
        with store.lock:
            checked = []
            for group in groups:
                people_id = str(group.get("peopleId") or "")
                person = store.find("people", peopleId=people_id)
                if person is None:
                    return fail(404, "该成员不存在")
                for a in group.get("answers") or []:
                    q = next((x for x in _survey(store)["questions"] if x["questionId"] == a.get("questionId")), None)
                    answers = _answers_of(a.get("value"))
                    if q is None or answers is None:
                        return fail(400, "答案格式错误")
                    if q.get("options") is not None and \
                            not set(map(str, answers)) <= {str(o["value"]) for o in q["options"]}:
                        return fail(400, "答案不在选项中")
                    checked.append((person, q, answers, a["value"]))
            for person, q, answers, value in checked:
                if q.get("personField"):
                    number = common.to_float(answers[0])
                    person[q["personField"]] = answers[0] if number is None else number
                    continue
                rec = store.find("surveyAnswers", peopleId=person["peopleId"], questionId=q["questionId"])
                if rec is None:
                    rec = {"dataId": store.next_id("surveyAnswers", "dataId", start=50001),
                           "peopleId": person["peopleId"], "questionId": q["questionId"]}
                    store.table("surveyAnswers").append(rec)
                rec["value"] = value
            return ok()

    @router.route("GET", "/userapi/v2.0.1/people/authSendVerifycode")
    def auth_code(req):
        q = req.query
        if not q.get("realname") or not common.is_phone(q.get("mobile")) or not q.get("idcardno"):
            return fail(400, "姓名、手机号、身份证号不能为空")
        with store.lock:
            code, why = store.send_code("auth", q["mobile"])
        if why == "frequent":
            return fail(403, "短信发送过于频繁")
        if why == "undeliverable":
            return fail(500, "短信发送失败")
        return ok()

    @router.route("PUT", "/userapi/v2.0.1/people/auth")
    def auth(req):
        p = req.params()
        people_id, idcard = str(p.get("peopleId") or ""), str(p.get("idcardno") or "")
        with store.lock:
            acc = store.find("accounts", peopleId=people_id)
            if acc is None:
                return fail(404, "用户不存在")
            if not store.check_code("auth", str(p.get("mobile") or ""), p.get("verifycode")):
                return fail(403, "验证码错误或已过期")
            for other in store.table("accounts"):
                holder = store.find("people", peopleId=other.get("peopleId")) or {}
                if other is not acc and int(other.get("state", 0)) == 20 and holder.get("idcardno") == idcard:
                    return fail(405, "该身份号信息已存在")
            person = store.find("people", peopleId=people_id)
            person.update(name=p.get("realname"), idcardno=idcard)
            acc["state"] = 20
            return ok()

    @router.route("POST", "/fileapi/v1/upload")
    def upload(req):
        ctype = req.headers.get("Content-Type") or ""
        msg = email.message_from_bytes(b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + req.body)
        part = next((m for m in msg.walk() if m.get_param("name", header="content-disposition") == "file"), None)
        data = part.get_payload(decode=True) if part is not None else None
        if not data:
            return fail(400, "文件不能为空")
        model_id = req.query.get("modelId", "")
        with store.lock:
            owner = store.find("accounts", uid=model_id) or store.find("families", id=model_id)
            if owner is None:
                return fail(404, "用户不存在")
            person = store.find("people", peopleId=owner["peopleId"])
            name = "%s-%s-%d" % (req.query.get("key") or "file", person["peopleId"], store.next_id("uploadLog"))
            store.table("uploadLog").append({"id": store.next_id("uploadLog"), "name": name})
            kind = "image/jpeg" if data[:2] == b"\xff\xd8" else "image/png" if data[:4] == b"\x89PNG" \
                else "application/octet-stream"
            files.put_file(store, name, kind, data)
            person["photoUrl"] = common.file_url(store, name)
            return ok(fileId=name, url=person["photoUrl"])
