"""Stand-in for the app's back end: healthapi analysis of self-recorded values (record history).

  POST /healthapi/v1/analyze/index/{peopleId}/logs   {startTime, finishTime (yyyy-MM-dd), indexId}
                                 -> {code:200, data:{lineCount, list:[{createdTime (ms),
                                    indexs:[{name, value}]}]}}: per day of the range that has
                                    records, the day's last value of each line
  POST /healthapi/v1/analyze/{peopleId}/logs/avg     {days (7 | 30), planId (the index id), name}
                                 -> {code:200, data:{avg:[{name, value}], plan}}: each line's mean
                                    over the last `days` days up to today; plan is its suggested
                                    value or "min~max"

  GET  /healthapi/v1/weight/info/{peopleId}         -> {code:200, data:{peopleId, height, weight, workType,
                                    cycle, goalWeight}} from the person and their weight plan
  GET  /healthapi/v1/book/type/1                     -> {code:200, data:[{FNo, FText}]} work types
                                    (data/jobTypes.json)
  POST /healthapi/v1/weight/info/add                 {peopleId, height, weight, workType, cycle (days),
                                    goalWeight} -> {code:200}; keeps the person's data and starts
                                    the weight service (type 5) from today for `cycle` days
  POST /healthapi/v2/health/plan                     {peopleId, type "5"} -> {code:200, data:{weight:
                                    {days left, sumDays gone, weight at start, nowWeight, goal, bmi,
                                    ideal, range}, diet:{heat, drink, dietSuggest, indexs:[{name, value,
                                    unit}]}, sport:{sportHeat, sportSuggest}}}: daily energy is the
                                    person's need (health.py) less the deficit that reaches the goal
                                    in the cycle (7700 kcal per kg); 404 without a plan

  GET  /healthapi/v1/people/diet/app/show?date=&peopleId=
                                 -> {code:200, data:{banner:{intakeGoal, intakeHeat, consumHeat},
                                    breakfast|lunch|dinner|extra|sport:{list:[{name, amount, value}]}}}:
                                    the day's recorded meals (g, kcal) and sports (min, kcal)
  GET  /foodsapi/v2/foods/category/all/{peopleId}    -> {code:200, data:[{FId, FName}]}
  POST /foodsapi/v2/foods/{FId}/{peopleId}?page=&pageSize=
                                 -> {code:200, data:{items:[{id, name, list:[{value kcal/100 g}]}]}}
  POST /foodsapi/v1/foods/search                     {name, page, pageSize} -> the same items, of the
                                    foods whose name holds `name`
  GET  /peisapi/v2/sports/type/all/{peopleId}        -> {code:200, data:[{id, name}]}
  POST /peisapi/v2/sports/pager/{peopleId}           {type, page, pageSize} -> {code:200, data:{items:
                                    [{id, name, value kcal per 60 min (MET x the person's weight),
                                    unit}]}}
  POST /peisapi/v1/sports/search                     {name, page, pageSize} -> the same items, of the
                                    sports whose name holds `name` (no person: the default weight)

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

# The record history's lines (ids above) on the analysis paths, which services.py serves and hands
# these ids to.
ANALYZE = {}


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


def _plan_of(store, people_id):
    plans = [s for s in store.table("serviceSubscriptions")
             if str(s.get("peopleId")) == str(people_id) and str(s.get("type")) == "5"]
    plans.sort(key=lambda s: s.get("startTime") or "")
    return plans[-1] if plans else None


def _weight_plan(store, people_id, plan):
    person = health._person(store, people_id)
    refs = store.table("references", {})
    start = common.parse_datetime(plan.get("startTime")).date()
    end = common.parse_datetime(plan.get("endTime")).date()
    today = datetime.date.today()
    cycle = max((end - start).days, 1)
    gone = min(max((today - start).days, 0), cycle)
    now = health._current_weight(store, people_id) or 0
    goal = common.to_float(plan.get("goalWeight"), 0)
    h = common.to_float(person.get("height"), 0)
    m = h / 100.0
    ideal = (h - 100) * (0.9 if str(person.get("sex")) == "0" else 0.85) if h else 0
    need = common.to_float(health._intake_target(store, people_id, refs), 2000)
    heat = int(round(need + (goal - now) * 7700 / max(cycle - gone, 1)))
    heat = max(heat, 1200)
    return {
        "weight": {"days": cycle - gone, "sumDays": gone, "weight": common.to_float(plan.get("weight"), 0),
                   "nowWeight": common.num_text(now), "goal": goal,
                   "bmi": round(now / (m * m), 1) if m and now else 0, "ideal": round(ideal, 1),
                   "range": "%s-%skg" % (common.num_text(round(18.5 * m * m, 1)), common.num_text(round(24 * m * m, 1)))
                   if m else ""},
        "diet": {"heat": {"value": str(heat)}, "drink": {"value": "2000"},
                 "dietSuggest": {"value": "每日摄入约%d大卡，少油少糖，主食粗细搭配" % heat},
                 "indexs": [{"name": "碳水化合物", "value": str(int(heat * 0.55 / 4)), "unit": "g"},
                            {"name": "蛋白质", "value": str(int(heat * 0.15 / 4)), "unit": "g"},
                            {"name": "脂肪", "value": str(int(heat * 0.30 / 9)), "unit": "g"}]},
        "sport": {"sportHeat": {"value": refs["diet"]["sportWarn"]},
                  "sportSuggest": {"value": "每天快走或慢跑30分钟以上"}},
    }


def _food_item(food):
    return {"id": food["id"], "name": food["name"], "list": [{"value": food["kcal"]}]}


def _sport_item(sport, weight):
    return {"id": sport["id"], "name": sport["name"], "value": round(sport["met"] * weight, 1), "unit": "60分钟"}


def _page(rows, req):
    page = max(int(common.to_float(req.params().get("page"), 1)), 1)
    size = max(int(common.to_float(req.params().get("pageSize"), 20)), 1)
    return rows[(page - 1) * size:page * size]


def register(router, store):

    @router.route("GET", "/healthapi/v1/people/diet/app/show")
    def diet_show(req):
        p = req.params()
        people_id = str(p.get("peopleId") or "")
        day = common.parse_datetime(p.get("date"))
        if day is None:
            return fail(400, "日期无效")
        with store.lock:
            if health._person(store, people_id) is None:
                return fail(404, "该成员不存在")
            refs = store.table("references", {})
            data = {meal: {"list": []} for meal in health.MEALS + ("sport",)}
            intake = burnt = 0.0
            for rec in store.table("peopleData"):
                if str(rec.get("peopleId")) != people_id or health._when(rec).date() != day.date():
                    continue
                if rec.get("kind") == "food":
                    food = store.find("foods", id=rec.get("foodId")) or {}
                    data[rec["meal"]]["list"].append({"name": food.get("name"), "amount": int(rec["amount"]),
                                                      "value": common.num_text(rec["kcal"])})
                    intake += rec["kcal"]
                elif rec.get("kind") == "sport":
                    sport = store.find("sports", id=rec.get("sportId")) or {}
                    data["sport"]["list"].append({"name": sport.get("name"), "amount": int(rec["minutes"]),
                                                  "value": common.num_text(rec["kcal"])})
                    burnt += rec["kcal"]
            data["banner"] = {"intakeGoal": health._intake_target(store, people_id, refs),
                              "intakeHeat": common.num_text(round(intake, 1)),
                              "consumHeat": common.num_text(round(burnt, 1))}
            return ok(data=data)

    @router.route("GET", "/foodsapi/v2/foods/category/all/{peopleId}")
    def food_categories(req, peopleId):
        with store.lock:
            return ok(data=[{"FId": c["FId"], "FName": c["FName"]} for c in store.table("foodCategories")])

    @router.route("POST", "/foodsapi/v2/foods/{fId}/{peopleId}")
    def foods_of_category(req, fId, peopleId):
        with store.lock:
            category = store.find("foodCategories", FId=fId)
            if category is None:
                return fail(404, "分类不存在")
            foods = [store.find("foods", id=i) for i in category["foods"]]
            return ok(data={"items": _page([_food_item(f) for f in foods if f], req)})

    @router.route("POST", "/foodsapi/v1/foods/search")
    def foods_search(req):
        name = str(req.params().get("name") or "")
        with store.lock:
            return ok(data={"items": _page([_food_item(f) for f in store.table("foods") if name and name in f["name"]], req)})

    @router.route("GET", "/peisapi/v2/sports/type/all/{peopleId}")
    def sport_types(req, peopleId):
        with store.lock:
            return ok(data=[{"id": t["id"], "name": t["name"]} for t in store.table("sportTypes")])

    @router.route("POST", "/peisapi/v2/sports/pager/{peopleId}")
    def sports_of_type(req, peopleId):
        with store.lock:
            kind = store.find("sportTypes", id=req.params().get("type"))
            if kind is None:
                return fail(404, "分类不存在")
            weight = health._current_weight(store, peopleId) or common.to_float(store.setting("defaultWeightKg"), 60)
            sports = [store.find("sports", id=i) for i in kind["sports"]]
            return ok(data={"items": _page([_sport_item(s, weight) for s in sports if s], req)})

    @router.route("POST", "/peisapi/v1/sports/search")
    def sports_search(req):
        name = str(req.params().get("name") or "")
        with store.lock:
            weight = common.to_float(store.setting("defaultWeightKg"), 60)
            return ok(data={"items": _page([_sport_item(s, weight) for s in store.table("sports")
                                            if name and name in s["name"]], req)})

    @router.route("GET", "/healthapi/v1/weight/info/{peopleId}")
    def weight_info(req, peopleId):
        with store.lock:
            person = health._person(store, peopleId)
            if person is None:
                return fail(404, "该成员不存在")
            plan = _plan_of(store, peopleId) or {}
            cycle = 0
            if plan.get("startTime") and plan.get("endTime"):
                cycle = (common.parse_datetime(plan["endTime"]) - common.parse_datetime(plan["startTime"])).days
            return ok(data={"peopleId": str(peopleId), "height": int(common.to_float(person.get("height"), 0)),
                            "weight": int(health._current_weight(store, peopleId) or 0),
                            "workType": int(common.to_float(person.get("workType"), 0)), "cycle": cycle,
                            "goalWeight": int(common.to_float(plan.get("goalWeight"), 0))})

    @router.route("GET", "/healthapi/v1/book/type/{kind}")
    def book_type(req, kind):
        with store.lock:
            return ok(data=[{"FNo": j["FNo"], "FText": j["FText"]} for j in store.table("jobTypes")])

    @router.route("POST", "/healthapi/v1/weight/info/add")
    def weight_add(req):
        p = req.params()
        people_id = str(p.get("peopleId") or "")
        height, weight = common.to_float(p.get("height"), 0), common.to_float(p.get("weight"), 0)
        goal, cycle = common.to_float(p.get("goalWeight"), 0), int(common.to_float(p.get("cycle"), 0))
        with store.lock:
            person = health._person(store, people_id)
            if person is None:
                return fail(404, "该成员不存在")
            if height <= 0 or weight <= 0 or goal <= 0 or cycle <= 0 or goal == weight:
                return fail(400, "体重方案参数无效")
            person.update(height=height, workType=str(p.get("workType") or person.get("workType") or ""))
            today = datetime.date.today()
            store.table("serviceSubscriptions").append({
                "peopleId": people_id, "type": 5, "startTime": today.isoformat(),
                "endTime": (today + datetime.timedelta(days=cycle)).isoformat(), "weight": weight, "goalWeight": goal})
            return ok()

    @router.route("POST", "/healthapi/v2/health/plan")
    def health_plan(req):
        p = req.params()
        people_id = str(p.get("peopleId") or "")
        with store.lock:
            if health._person(store, people_id) is None:
                return fail(404, "该成员不存在")
            plan = _plan_of(store, people_id) if str(p.get("type")) == "5" else None
            if plan is None:
                return fail(404, "暂无方案")
            return ok(data=_weight_plan(store, people_id, plan))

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

    ANALYZE.update(index_logs=index_logs, logs_avg=logs_avg)
