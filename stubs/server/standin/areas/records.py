"""Stand-in for the app's back end: healthapi analysis of self-recorded values (record history, J57).

  POST /healthapi/v1/analyze/index/{peopleId}/logs   {startTime, finishTime (yyyy-MM-dd), indexId}
                                 -> {code:200, data:{lineCount, list:[{createdTime (ms),
                                    indexs:[{name, value}]}]}}: per day of the range that has
                                    records, the day's last value of each line              (J57)
  POST /healthapi/v1/analyze/{peopleId}/logs/avg     {days (7 | 30), planId (the index id), name}
                                 -> {code:200, data:{avg:[{name, value}], plan}}: each line's mean
                                    over the last `days` days up to today; plan is its suggested
                                    value or "min~max"                                      (J57)

Index ids as the app sends them: 3 blood sugar (空腹, 餐后), 2 blood pressure (高压, 低压),
1 weight (体重), 10 sleep (睡眠). Values come from the peopleData table that health.py keeps.
"""
import datetime
import time

from ..router import fail, ok
from . import common, health

# index id -> [(line name, record kind, field of the record)]
LINES = {
    3: [("空腹", "lowSugar", "value"), ("餐后", "highSugar", "value")],
    2: [("高压", "bp", "high"), ("低压", "bp", "low")],
    1: [("体重", "weight", "value")],
    10: [("睡眠", "sleep", "value")],
}


def _plan(store, people_id, index_id):
    refs = store.table("references", {})
    if index_id == 3:
        return refs["lowSugar"]["range"]
    if index_id == 2:
        return refs["highPress"]["range"]
    if index_id == 1:
        return health._weight_range(store, people_id, refs).replace("～", "~")
    return refs["sleep"]["warn"]


def _lines(req):
    try:
        return int(req.params().get("indexId") or req.params().get("planId"))
    except (TypeError, ValueError):
        return None


def register(router, store):

    @router.route("POST", "/healthapi/v1/analyze/index/{peopleId}/logs")
    def index_logs(req, peopleId):
        p = req.params()
        index_id = _lines(req)
        start = common.parse_datetime(p.get("startTime"))
        finish = common.parse_datetime(p.get("finishTime"))
        if index_id not in LINES or not start or not finish:
            return fail(400, "参数错误")
        with store.lock:
            if health._person(store, peopleId) is None:
                return fail(404, "该成员不存在")
            days = {}
            for name, kind, field in LINES[index_id]:
                for rec in health._records(store, peopleId, kind):
                    when = health._when(rec)
                    if start.date() <= when.date() <= finish.date():
                        day = days.setdefault(when.date(), {"when": when, "values": {}})
                        day["when"] = max(day["when"], when)
                        day["values"][name] = common.num_text(rec.get(field))
            rows = []
            for d in sorted(days):
                values = days[d]["values"]
                rows.append({"createdTime": int(time.mktime(days[d]["when"].timetuple()) * 1000),
                             "indexs": [{"name": n, "value": values[n]}
                                        for n, _, _ in LINES[index_id] if n in values]})
            return ok(data={"lineCount": len(LINES[index_id]), "list": rows})

    @router.route("POST", "/healthapi/v1/analyze/{peopleId}/logs/avg")
    def logs_avg(req, peopleId):
        index_id = _lines(req)
        days = common.to_float(req.params().get("days"), 0)
        if index_id not in LINES or days <= 0:
            return fail(400, "参数错误")
        first = datetime.date.today() - datetime.timedelta(days=int(days) - 1)
        with store.lock:
            if health._person(store, peopleId) is None:
                return fail(404, "该成员不存在")
            avg = []
            for name, kind, field in LINES[index_id]:
                values = [common.to_float(r.get(field), 0) for r in health._records(store, peopleId, kind)
                          if health._when(r).date() >= first]
                avg.append({"name": name,
                            "value": common.num_text(round(sum(values) / len(values), 1)) if values else ""})
            return ok(data={"avg": avg, "plan": _plan(store, peopleId, index_id)})
