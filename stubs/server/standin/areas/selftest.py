"""Stand-in for the app's back end: the DD version's self-tests (psychological and health).

Answers carry {code:200, message, body} (the DD screens read `body`).

  GET  /surveyapi/v1/categorys/tempAssess?parentId   -> body [{id, name, subName, description, icoUri,
                                                       count (people tested), questionCount}] the
                                                       tests under the config's category id
  GET  /surveyapi/v1/categorys/{id}/questions         -> body [{id, question, answerType (1 single,
                                                       2 multiple), answer (options [{value, text,
                                                       score}] as JSON text), scoreRule}] | 404
  POST /surveyapi/v1/assesss/temp                     {catetoryId, answers:[{scoreRule, value
                                                       ({"answer":[values]} as JSON text)}]} -> body
                                                       {score, conclusion}: the points of the chosen
                                                       options, and the first result whose top score
                                                       holds them; the test's count goes up | 404

Tests, their questions (options [value, text, points]) and results [[top score, text]] are in
data/selfTests.json.
"""
import json

from ..router import ok, fail


def refuse(code, message):
    return fail(code, message, message=message)


def register(router, store):

    def test(tid):
        return store.find("selfTests", id=tid)

    @router.route("GET", "/surveyapi/v1/categorys/tempAssess")
    def tests(req):
        parent = req.query.get("parentId", "")
        with store.lock:
            rows = [{k: t[k] for k in ("id", "name", "subName", "description", "icoUri", "count")}
                    for t in store.table("selfTests") if str(t["parentId"]) == parent]
            for row in rows:
                row["questionCount"] = len(test(row["id"])["questions"])
        return ok(message="success", body=rows)

    @router.route("GET", "/surveyapi/v1/categorys/{tid}/questions")
    def questions(req, tid):
        with store.lock:
            t = test(tid)
            if t is None:
                return refuse(404, "测评不存在")
            body = [{"id": q["id"], "question": q["question"], "answerType": q["answerType"],
                     "answer": json.dumps([{"value": v, "text": text, "score": points} for v, text, points in q["options"]],
                                          ensure_ascii=False),
                     "scoreRule": str(q["id"])} for q in t["questions"]]
        return ok(message="success", body=body)

    @router.route("POST", "/surveyapi/v1/assesss/temp")
    def result(req):
        p = req.json()
        with store.lock:
            t = test(p.get("catetoryId"))
            if t is None:
                return refuse(404, "测评不存在")
            points = {str(q["id"]): {v: s for v, _, s in q["options"]} for q in t["questions"]}
            total = 0
            for a in p.get("answers") or []:
                try:
                    chosen = json.loads(a.get("value") or "{}").get("answer", [])
                except ValueError:
                    return refuse(400, "答案格式错误")
                total += sum(points.get(str(a.get("scoreRule")), {}).get(v, 0) for v in chosen)
            t["count"] = int(t.get("count", 0)) + 1
            conclusion = next(text for top, text in t["results"] if total <= top)
        return ok(message="success", body={"score": total, "conclusion": conclusion})
