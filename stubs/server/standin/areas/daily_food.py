"""Stand-in for the app's back end: the DD version's diet log (dailyapi, data id 2 is food).

Answers carry {code:200, message, body} (the DD screens read `body`). Foods from data/foods.json
(kcal per 100 g, so a food's value is kcal per gram) in the groups of data/foodGroups.json.

  GET  /dailyapi/v2/data/{dataId}/optionCategorys/_frequentlyOptions?userId= -> body {categorys:
                                                 [{id, name, dataId, disorder}], frequentlyOptions:
                                                 [{id, name, value}] the user's most logged foods}
  GET  /dailyapi/v1/categoryId/{categoryId}/options?pageNum=&pageSize= -> body {current, pages,
                                                 size, total, records:[{id, name, value}]}
  GET  /dailyapi/v1/data/{dataId}/options?name=  -> body [{id, name, value}] names holding name
  POST /dailyapi/v2/foodRecords                  {userId, type (0 breakfast, 1 lunch, 2 dinner,
                                                 3 extra), foods:[{id, name, measure (g), value,
                                                 hotValue}], peopleArch} -> body ""; 400 no foods
  POST /dailyapi/v1/dailyDatas/{dataId}/dailyRecord/_detail {userId, date, peopleArch} -> body
                                                 {unit, value1 (the day's kcal), options:[{optionName,
                                                 size (g), type, value}]}
  POST /dailyapi/v2/foodRecordsStats             {memberId, startDate, endDate, type} -> body {unit,
                                                 maxValue, minValue {value1 kcal, value2 target},
                                                 ranges:[{name, size}] days under 90% of the target
                                                 (摄入不足), to 110% (摄入正常), to 130% (摄入偏多),
                                                 above (摄入过量), recordConcise:[{createTime,
                                                 value1, value2}] one per day with records}
  POST /dailyapi/v1/food/getStandardCalorie      {peopleArch:{sex, age, height, weight, workType}}
                                                 -> body kcal a day (Mifflin-St Jeor resting energy
                                                 times the activity of the work type); 400 missing
                                                 body data

Logged foods in the table foodRecords {userId, date, type, id, name, measure, value, arch}.
"""
import math

from ..router import ok, fail
from .common import now, fmt_date, to_float


def body(value):
    return ok(message="success", body=value)


def item(f):
    return {"id": f["id"], "name": f["name"], "value": round(to_float(f.get("kcal"), 0) / 100, 4)}


def standard_calorie(arch):
    arch = arch or {}
    age, height, weight = to_float(arch.get("age"), 0), to_float(arch.get("height"), 0), to_float(arch.get("weight"), 0)
    if age <= 0 or height <= 0 or weight <= 0:
        return None
    man = str(arch.get("sex")) not in ("1", "女", "female")
    work = str(arch.get("workType") or "")
    factor = 1.725 if ("重" in work or work == "3") else 1.55 if ("中" in work or work == "2") else 1.375
    return round((10 * weight + 6.25 * height - 5 * age + (5 if man else -161)) * factor)


def register(router, store):

    def user_records(uid):
        return [r for r in store.table("foodRecords") if r["userId"] == str(uid)]

    @router.route("GET", "/dailyapi/v2/data/{dataId}/optionCategorys/_frequentlyOptions")
    def tabs(req, dataId):
        with store.lock:
            groups = store.find_all("foodGroups", parentId=1)
            counts = {}
            for r in user_records(req.query.get("userId")):
                counts[r["id"]] = counts.get(r["id"], 0) + 1
            foods = {f["id"]: f for f in store.table("foods")}
        frequent = [item(foods[i]) for i in sorted(counts, key=lambda i: -counts[i]) if i in foods][:10]
        return body({"categorys": [{"id": g["id"], "name": g["title"], "dataId": int(dataId), "disorder": n}
                                   for n, g in enumerate(groups)],
                     "frequentlyOptions": frequent})

    @router.route("GET", "/dailyapi/v1/categoryId/{categoryId}/options")
    def category_page(req, categoryId):
        try:
            page, size = max(1, int(req.query.get("pageNum") or 1)), max(1, int(req.query.get("pageSize") or 10))
        except ValueError:
            return fail(400, "分页参数错误")
        with store.lock:
            foods = [f for f in store.table("foods") if str(f.get("categoryId")) == str(categoryId)]
        return body({"current": page, "size": size, "total": len(foods), "pages": max(1, math.ceil(len(foods) / size)),
                     "records": [item(f) for f in foods[(page - 1) * size:page * size]]})

    @router.route("GET", "/dailyapi/v1/data/{dataId}/options")
    def search(req, dataId):
        key = str(req.query.get("name") or "").strip()
        with store.lock:
            return body([item(f) for f in store.table("foods") if key and key in f["name"]])

    @router.route("POST", "/dailyapi/v2/foodRecords")
    def record(req):
        data = req.json() or {}
        uid, foods = str(data.get("userId") or ""), data.get("foods") or []
        if not uid or not foods:
            return fail(400, "请选择添加的食物")
        day = fmt_date(now())
        with store.lock:
            for f in foods:
                store.table("foodRecords").append({
                    "userId": uid, "date": day, "type": int(data.get("type") or 0), "id": f.get("id"),
                    "name": f.get("name"), "measure": int(f.get("measure") or 0), "value": to_float(f.get("value"), 0),
                    "arch": data.get("peopleArch")})
        return body("")

    def kcal(recs):
        return round(sum(r["measure"] * r["value"] for r in recs), 1)

    @router.route("POST", "/dailyapi/v1/dailyDatas/{dataId}/dailyRecord/_detail")
    def day_detail(req, dataId):
        data = req.json() or {}
        day = str(data.get("date") or "")[:10]
        with store.lock:
            recs = [r for r in user_records(data.get("userId")) if r["date"] == day]
        return body({"unit": "千卡", "value1": kcal(recs),
                     "options": [{"optionName": r["name"], "size": r["measure"], "type": r["type"], "value": r["value"]}
                                 for r in recs]})

    @router.route("POST", "/dailyapi/v2/foodRecordsStats")
    def stats(req):
        data = req.json() or {}
        start, end = str(data.get("startDate") or "")[:10], str(data.get("endDate") or "")[:10]
        with store.lock:
            recs = [r for r in user_records(data.get("memberId") or data.get("userId")) if start <= r["date"] <= end]
        days = {}
        for r in recs:
            days.setdefault(r["date"], []).append(r)
        arch = recs[-1]["arch"] if recs else None
        target = standard_calorie(arch) or 0
        totals = [{"createTime": d, "value1": kcal(days[d]), "value2": target} for d in sorted(days)]
        ranges = []
        if target and totals:
            bands = [("摄入不足", 0, 0.9), ("摄入正常", 0.9, 1.1), ("摄入偏多", 1.1, 1.3), ("摄入过量", 1.3, float("inf"))]
            ranges = [{"name": n, "size": sum(1 for t in totals if lo <= t["value1"] / target < hi)} for n, lo, hi in bands]
        top = max(totals, key=lambda t: t["value1"], default=None)
        low = min(totals, key=lambda t: t["value1"], default=None)
        return body({"unit": "千卡", "maxValue": top and {"value1": top["value1"], "value2": target},
                     "minValue": low and {"value1": low["value1"], "value2": target},
                     "ranges": ranges, "recordConcise": totals})

    @router.route("POST", "/dailyapi/v1/food/getStandardCalorie")
    def standard(req):
        value = standard_calorie((req.json() or {}).get("peopleArch"))
        if value is None:
            return fail(400, "请完善年龄、身高和体重")
        return body(value)
