"""Stand-in for the app's back end: surveyapi questions of a category and a person's answers.

  GET /surveyapi/v2.0.3/questions?peopleId=&categoryId=
        -> {code:200, datas:[{dataId, questionId, questionCode, question, categoryId, answerType,
           order, answer, value}]}                                                    (J6)
     answerType 1 single choice / 2 multiple choice: answer is the options [{text, value}] as a
     JSON string; 3 a number: answer is {low, height, unit} as a JSON string. value is the
     person's stored answer ({"answer":[...]} as a JSON string, "" when none), dataId its id.
  PUT /surveyapi/v2.0.3/answers   [{peopleId, catetoryId, answers:[{id, questionId, value}]}]
        -> {code:200}; each answer replaces the person's earlier one to that question   (J6)

Questions come from data/surveyQuestions.json; answers are kept in the table surveyAnswers
{id, peopleId, questionId, categoryId, value, time}.
"""
import json

from ..router import fail, ok
from . import common


def register(router, store):

    @router.route("GET", "/surveyapi/v2.0.3/questions")
    def questions(req):
        people_id = req.query.get("peopleId")
        category = req.query.get("categoryId")
        if not people_id or not category:
            return fail(400, "参数错误")
        with store.lock:
            out = []
            for q in sorted(store.find_all("surveyQuestions", categoryId=category), key=lambda q: q.get("order", 0)):
                given = store.find("surveyAnswers", peopleId=people_id, questionId=q["questionId"])
                out.append({
                    "dataId": str(given["id"]) if given else "",
                    "questionId": q["questionId"], "questionCode": q["questionCode"],
                    "question": q["question"], "categoryId": q["categoryId"],
                    "answerType": q["answerType"], "order": q.get("order", 0),
                    "answer": json.dumps(q["answer"], ensure_ascii=False),
                    "value": given["value"] if given else "",
                })
        return ok(datas=out)

    @router.route("PUT", "/surveyapi/v2.0.3/answers")
    def answers(req):
        body = req.json()
        if not isinstance(body, list):
            return fail(400, "参数错误")
        with store.lock:
            for group in body:
                people_id = str(group.get("peopleId") or "")
                for a in group.get("answers") or []:
                    question = store.find("surveyQuestions", questionId=a.get("questionId"))
                    if not people_id or question is None:
                        return fail(400, "题目不存在")
                    try:
                        json.loads(a.get("value") or "")
                    except ValueError:
                        return fail(400, "答案格式错误")
                    rec = store.find("surveyAnswers", peopleId=people_id, questionId=question["questionId"])
                    if rec is None:
                        rec = {"id": store.next_id("surveyAnswers"), "peopleId": people_id,
                               "questionId": question["questionId"], "categoryId": question["categoryId"]}
                        store.table("surveyAnswers").append(rec)
                    rec.update(value=a["value"], time=common.fmt_datetime(common.now()))
        return ok()
