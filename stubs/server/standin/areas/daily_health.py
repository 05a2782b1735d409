"""Stand-in for the app's back end: dailyapi health screens of the DD version (cards, records
entered in the app, and the day / range views of what a watch sync uploaded).

Answers carry {code:200, message, body} (the DD screens read `body`).

  GET  /dailyapi/v1/card/_selectList?userId=        -> body [{id, type, name, comment, enable,
                                                       showed, sequence}] the user's health cards in
                                                       their order (catalogue data/healthCards.json;
                                                       all shown until saved)
  POST /dailyapi/v1/card/_save                      {memberId, cardList:[{type, sequence, showed}]}
                                                       -> body ""
  GET  /dailyapi/v1/bps/_selectLatestDatas?userId= -> body [{date, sbp, dbp (the day's last
                                                       reading), avgSbp, avgDbp, dataComment, unit,
                                                       detailList:[{sbp, dbp, recordTime}]}] the
                                                       last 7 days with readings, oldest first
  POST /dailyapi/v1/bps/record                      {memberId, recordTime, sbp, dbp, heartrate,
                                                       source} -> body ""; 400 a value missing
  GET  /dailyapi/v1/bps/_selectHistory?userId=&startTime=&endTime= -> body {unit, list:[{recordDate,
                                                       avgSbp, avgDbp, detailList:[{id, sbp, dbp,
                                                       recordTime}]}]} newest day first
  GET  /dailyapi/v1/bps/_delete?idList=             -> body ""; 404 no such reading
  GET  /dailyapi/v1/bps/_clearHistory?userId=       -> body ""
  GET  /dailyapi/v1/water/getPlan?userId=          -> body {target, glassCapacity} (ml; 2000 and 250
                                                       until saved)
  POST /dailyapi/v1/water/savePlan                  {memberId, target, glassCapacity} -> body "";
                                                       400 a cup of 0 ml
  POST /dailyapi/v1/water/record                    {memberId, capacity, recordTime} -> body ""
  GET  /dailyapi/v1/water/_statsByDay?userId=&date= -> body [{capacity, recordTime}] that day's
                                                       cups, newest first
  GET  /dailyapi/v1/water/_stats?userId=&startTime=&endTime= -> body {maxCapacity, minCapacity,
                                                       normalDays, unormalDays (days under the
                                                       target), detailList:[{recordDate, capacity}]
                                                       one per day of the range}
  GET  /dailyapi/v1/temperature/_statsByDay?userId=&date= -> body {avgRature, minRature, maxRature,
                                                       detailList:[{recordTime, currRature}]} the
                                                       watch's readings that day (the sync uploads
                                                       {recordTime, temperature})
  GET  /dailyapi/v1/temperature/_stats?userId=&startTime=&endTime= -> body {avgRature, minRature,
                                                       maxRature, detailList:[{recordDate, total,
                                                       size, avgRature, minRature, maxRature}]}
                                                       one per day with readings
  GET  /dailyapi/v1/bloodOxygen/_statsByDay, /_stats the same for blood oxygen, named Concen
                                                       (the sync uploads {recordTime, concentration})
  GET  /dailyapi/v1/hrv/queryByDay?userId=&day=     -> body {minHrv, maxHrv, avgHrv, hrvList:[{hrv,
                                                       recordTime}]}
  GET  /dailyapi/v1/hrv/queryByDate?userId=&startTime=&endTime= -> body {minHrv, maxHrv, avgHrv,
                                                       hrvList:[{recordTime (the day), minHrv,
                                                       maxHrv, avgHrv}]}
  GET  /dailyapi/v1/stress/queryByDay, /queryByDate the same for stress ({minStress, avgStress,
                                                       maxStress, StressList:[{Stress,
                                                       recordTime}]}; by date in hrvList)
                                                       HRV and stress come with the watch's
                                                       measurements in the bps upload
  POST /dailyapi/v1/weight/record                   {userId | memberId, recordTime, currentWeight, bfr,
                                                       height (cm), age, sex} -> body ""; 400 no
                                                       weight
  GET  /dailyapi/v1/weight/selectHistory?userId=    -> body [{date, avgWeight, detailList:[{weightId,
                                                       weight, bodyFatRate, bmi, bmiLevelName,
                                                       bfrLevelName, recordTime, date, source}]}]
                                                       newest day first
  GET  /dailyapi/v1/weight/selectDetail?weightId=   -> body {weight, weithtType, weithtComment,
                                                       labelList:[{label, value, unit, levelName,
                                                       trend}], riskList}; BMI grades 18.5/24/28
  GET  /dailyapi/v1/weight/delete?userId=&idList=   -> body ""; 404 none of them
  GET  /dailyapi/v1/weight/clearHistory?userId=     -> body ""

  GET  /dailyapi/v1/weight/selectLatestRecords?userId= -> body the last 7 weights as selectHistory's
                                                       items with the plan's targetWeight, newest
                                                       first
  POST /dailyapi/v1/weight/savePlan                 {memberId, sex (0 man), birthday, height,
                                                       hasGlycuresis, workType, currentWeight,
                                                       targetWeight, period (weeks)} -> body the
                                                       plan with bmr (Mifflin-St Jeor), adviceHeat
                                                       (the work type's need less the weekly change
                                                       at 7700 kcal/kg, not under bmr) and its fat,
                                                       protein, carbohydrate (g; 25/20/55 % of it);
                                                       400 a value missing
  GET  /dailyapi/v1/weight/getPlan?userId=, /hasComminPlan?userId= -> body the plan (null) / true
                                                       when one is saved

Blood pressure readings, synced from the watch ({recordTime, maxValue, minValue}) or entered
in the app ({recordTime, sbp, dbp, heartrate}), are the deviceData records of kind "bps"; each gets
an id when first listed.
Water plans in the table waterPlans {userId, target, glassCapacity}; cups in deviceData (kind
"water").
Weight plans in the table weightPlans (one a member).
Saved cards in the table userCards {userId, type, showed, sequence}; listed by sequence.
"""
import datetime
import urllib.parse

from ..router import ok, fail
from .common import fmt_datetime, parse_datetime


def body(value):
    return ok(message="success", body=value)


def bp_comment(sbp, dbp):
    """The grade of a reading (Chinese guideline bands)."""
    if sbp >= 140 or dbp >= 90:
        return "血压偏高，建议复测并咨询医生"
    if sbp >= 120 or dbp >= 80:
        return "血压正常高值，注意低盐饮食"
    if sbp < 90 or dbp < 60:
        return "血压偏低"
    return "血压正常"


def records(store, uid, kind):
    """The user's records of a kind (with ids), oldest first."""
    out = []
    for r in store.table("deviceData"):
        if str(r.get("userId")) == str(uid) and r.get("kind") == kind and r.get("time"):
            if "id" not in r:
                r["id"] = store.next_id("deviceData")
            out.append(r)
    return sorted(out, key=lambda r: r["time"])


def by_day(recs):
    days = {}
    for r in recs:
        days.setdefault(r["time"][:10], []).append(r)
    return days


def bp_of(r):
    return {"id": r["id"], "sbp": float(r.get("sbp") or r.get("maxValue") or 0),
            "dbp": float(r.get("dbp") or r.get("minValue") or 0), "recordTime": r["time"]}


def avg(values):
    values = list(values)
    return round(sum(values) / len(values), 1) if values else 0


def register(router, store):

    @router.route("GET", "/dailyapi/v1/card/_selectList")
    def card_list(req):
        uid = str(req.query.get("userId") or "")
        with store.lock:
            catalogue = {c["type"]: c for c in store.table("healthCards")}
            saved = sorted((c for c in store.table("userCards") if c["userId"] == uid), key=lambda c: c["sequence"])
            order = [(c["type"], c["showed"]) for c in saved if c["type"] in catalogue]
            order += [(t, 1) for t in catalogue if t not in [o[0] for o in order]]
            return body([dict(catalogue[t], id=t, showed=showed, sequence=i + 1)
                         for i, (t, showed) in enumerate(order)])

    @router.route("POST", "/dailyapi/v1/card/_save")
    def card_save(req):
        data = req.json() or {}
        uid = str(data.get("memberId") or data.get("userId") or "")
        if not uid:
            return fail(400, "缺少用户")
        with store.lock:
            table = store.table("userCards")
            table[:] = [c for c in table if c["userId"] != uid]
            table.extend({"userId": uid, "type": c.get("type"), "showed": c.get("showed", 1),
                          "sequence": c.get("sequence") or i + 1}
                         for i, c in enumerate(data.get("cardList") or []))
        return body("")

    @router.route("GET", "/dailyapi/v1/bps/_selectLatestDatas")
    def bp_latest(req):
        with store.lock:
            days = by_day(records(store, req.query.get("userId"), "bps"))
            out = []
            for day in sorted(days)[-7:]:
                detail = [bp_of(r) for r in days[day]]
                last = detail[-1]
                out.append({"date": day, "sbp": last["sbp"], "dbp": last["dbp"], "unit": "mmHg",
                            "avgSbp": avg(d["sbp"] for d in detail), "avgDbp": avg(d["dbp"] for d in detail),
                            "dataComment": bp_comment(last["sbp"], last["dbp"]),
                            "detailList": [{k: d[k] for k in ("sbp", "dbp", "recordTime")} for d in detail]})
            return body(out)

    @router.route("POST", "/dailyapi/v1/bps/record")
    def bp_record(req):
        data = req.json() or {}
        uid = str(data.get("memberId") or data.get("userId") or "")
        when = parse_datetime(data.get("recordTime") or "")
        if not uid or when is None or not data.get("sbp") or not data.get("dbp"):
            return fail(400, "血压数据不完整")
        with store.lock:
            store.table("deviceData").append({
                "id": store.next_id("deviceData"), "userId": uid, "kind": "bps", "time": fmt_datetime(when),
                "recordTime": fmt_datetime(when), "sbp": data["sbp"], "dbp": data["dbp"],
                "heartrate": data.get("heartrate"), "source": data.get("source")})
        return body("")

    @router.route("GET", "/dailyapi/v1/bps/_selectHistory")
    def bp_history(req):
        with store.lock:
            days = by_day(records(store, req.query.get("userId"), "bps"))
            return body({"unit": "mmHg", "list": [
                {"recordDate": day, "avgSbp": avg(bp_of(r)["sbp"] for r in days[day]),
                 "avgDbp": avg(bp_of(r)["dbp"] for r in days[day]),
                 "detailList": [bp_of(r) for r in reversed(days[day])]}
                for day in sorted(days, reverse=True)]})

    @router.route("GET", "/dailyapi/v1/bps/_delete")
    def bp_delete(req):
        ids = {i for i in str(req.query.get("idList") or "").split(",") if i}
        with store.lock:
            table = store.table("deviceData")
            kept = [r for r in table if not (r.get("kind") == "bps" and str(r.get("id")) in ids)]
            if len(kept) == len(table):
                return fail(404, "记录不存在")
            table[:] = kept
        return body("")

    @router.route("GET", "/dailyapi/v1/bps/_clearHistory")
    def bp_clear(req):
        uid = str(req.query.get("userId") or "")
        with store.lock:
            table = store.table("deviceData")
            table[:] = [r for r in table if not (r.get("kind") == "bps" and str(r.get("userId")) == uid)]
        return body("")

    def water_plan(uid):
        plan = store.find("waterPlans", userId=uid)
        return plan or {"target": 2000, "glassCapacity": 250}

    @router.route("GET", "/dailyapi/v1/water/getPlan")
    def water_get_plan(req):
        with store.lock:
            plan = water_plan(str(req.query.get("userId") or ""))
            return body({"target": plan["target"], "glassCapacity": plan["glassCapacity"]})

    @router.route("POST", "/dailyapi/v1/water/savePlan")
    def water_save_plan(req):
        data = req.json() or {}
        uid = str(data.get("memberId") or data.get("userId") or "")
        if not uid or not data.get("glassCapacity"):
            return fail(400, "请设置水杯容量")
        with store.lock:
            table = store.table("waterPlans")
            table[:] = [p for p in table if p["userId"] != uid]
            table.append({"userId": uid, "target": int(data.get("target") or 0),
                          "glassCapacity": int(data["glassCapacity"])})
        return body("")

    @router.route("POST", "/dailyapi/v1/water/record")
    def water_record(req):
        data = req.json() or {}
        uid = str(data.get("memberId") or data.get("userId") or "")
        when = parse_datetime(data.get("recordTime") or "")
        if not uid or when is None or not data.get("capacity"):
            return fail(400, "饮水数据不完整")
        with store.lock:
            store.table("deviceData").append({"id": store.next_id("deviceData"), "userId": uid, "kind": "water",
                                              "time": fmt_datetime(when), "capacity": int(float(data["capacity"]))})
        return body("")

    @router.route("GET", "/dailyapi/v1/water/_statsByDay")
    def water_day(req):
        day = str(req.query.get("date") or "")[:10]
        with store.lock:
            cups = [r for r in records(store, req.query.get("userId"), "water") if r["time"][:10] == day]
            return body([{"capacity": r["capacity"], "recordTime": r["time"]} for r in reversed(cups)])

    @router.route("GET", "/dailyapi/v1/water/_stats")
    def water_range(req):
        uid = str(req.query.get("userId") or "")
        start = parse_datetime(req.query.get("startTime") or "")
        end = parse_datetime(req.query.get("endTime") or "")
        if start is None or end is None:
            return fail(400, "startTime, endTime")
        with store.lock:
            days = by_day(records(store, uid, "water"))
            target = water_plan(uid)["target"]
        detail = []
        day = start
        while day.date() <= end.date():
            key = day.strftime("%Y-%m-%d")
            detail.append({"recordDate": key, "capacity": sum(r["capacity"] for r in days.get(key, []))})
            day += datetime.timedelta(days=1)
        amounts = [d["capacity"] for d in detail]
        return body({"maxCapacity": max(amounts), "minCapacity": min(amounts),
                     "normalDays": sum(1 for a in amounts if a >= target),
                     "unormalDays": sum(1 for a in amounts if a < target), "detailList": detail})

    def day_stats(req, kind, field, name):
        day = str(req.query.get("date") or "")[:10]
        with store.lock:
            recs = [r for r in records(store, req.query.get("userId"), kind) if r["time"][:10] == day]
        values = [float(r.get(field) or 0) for r in recs]
        return body({"avg" + name: avg(values), "min" + name: min(values, default=0),
                     "max" + name: max(values, default=0),
                     "detailList": [{"recordTime": r["time"], "currRature": float(r.get(field) or 0)} for r in recs]})

    def range_stats(req, kind, field, name):
        start = str(req.query.get("startTime") or "")[:10]
        end = str(req.query.get("endTime") or "")[:10]
        with store.lock:
            days = by_day(r for r in records(store, req.query.get("userId"), kind) if start <= r["time"][:10] <= end)
        detail, values = [], []
        for day in sorted(days):
            v = [float(r.get(field) or 0) for r in days[day]]
            values += v
            detail.append({"recordDate": day, "total": round(sum(v), 2), "size": len(v), "avg" + name: avg(v),
                           "min" + name: min(v), "max" + name: max(v)})
        return body({"avg" + name: avg(values), "min" + name: min(values, default=0),
                     "max" + name: max(values, default=0), "detailList": detail})

    for kind, field, name in (("temperature", "temperature", "Rature"), ("bloodOxygen", "concentration", "Concen")):
        router.route("GET", "/dailyapi/v1/%s/_statsByDay" % kind)(
            (lambda k, f, n: lambda req: day_stats(req, k, f, n))(kind, field, name))
        router.route("GET", "/dailyapi/v1/%s/_stats" % kind)(
            (lambda k, f, n: lambda req: range_stats(req, k, f, n))(kind, field, name))

    def measured(req, field, in_range):
        with store.lock:
            return [r for r in records(store, req.query.get("userId"), "bps")
                    if r.get(field) not in (None, "") and in_range(r["time"][:10])]

    def by_day_of(req, field, name, list_name, item):
        day = str(req.query.get("day") or req.query.get("date") or "")[:10]
        recs = measured(req, field, lambda d: d == day)
        values = [float(r[field]) for r in recs]
        return body({"min" + name: min(values, default=0), "max" + name: max(values, default=0),
                     "avg" + name: avg(values),
                     list_name: [{item: int(float(r[field])), "recordTime": r["time"]} for r in recs]})

    def by_date_of(req, field, name):
        start = str(req.query.get("startTime") or "")[:10]
        end = str(req.query.get("endTime") or "")[:10]
        days = by_day(measured(req, field, lambda d: start <= d <= end))
        values = [float(r[field]) for day in days.values() for r in day]
        out = []
        for day in sorted(days):
            v = [float(r[field]) for r in days[day]]
            out.append({"recordTime": day, "min" + name: min(v), "max" + name: max(v), "avg" + name: avg(v)})
        return body({"min" + name: min(values, default=0), "max" + name: max(values, default=0),
                     "avg" + name: avg(values), "hrvList": out})

    for kind, name, list_name, item in (("hrv", "Hrv", "hrvList", "hrv"), ("stress", "Stress", "StressList", "Stress")):
        router.route("GET", "/dailyapi/v1/%s/queryByDay" % kind)(
            (lambda k, n, l, i: lambda req: by_day_of(req, k, n, l, i))(kind, name, list_name, item))
        router.route("GET", "/dailyapi/v1/%s/queryByDate" % kind)(
            (lambda k, n: lambda req: by_date_of(req, k, n))(kind, name))

    def bmi_of(r):
        h = float(r.get("height") or 0) / 100
        return round(float(r["weight"]) / (h * h), 1) if h > 0 else 0

    def bmi_grade(bmi):
        if bmi <= 0:
            return ""
        return "偏瘦" if bmi < 18.5 else "正常" if bmi < 24 else "偏胖" if bmi < 28 else "肥胖"

    def bfr_grade(r):
        bfr = float(r.get("bfr") or 0)
        if bfr <= 0:
            return ""
        low, high = (20, 30) if str(r.get("sex")) in ("1", "女") else (10, 20)
        return "偏低" if bfr < low else "标准" if bfr <= high else "偏高"

    def weight_item(r):
        return {"weightId": r["id"], "weight": float(r["weight"]), "bodyFatRate": float(r.get("bfr") or 0),
                "bmi": bmi_of(r), "bmiLevelName": bmi_grade(bmi_of(r)), "bfrLevelName": bfr_grade(r),
                "recordTime": r["time"], "date": r["time"][:10], "source": r.get("source", 1)}

    @router.route("POST", "/dailyapi/v1/weight/record")
    def weight_record(req):
        data = req.json() or {}
        uid = str(data.get("userId") or data.get("memberId") or "")
        when = parse_datetime(data.get("recordTime") or "")
        if not uid or when is None or not data.get("currentWeight"):
            return fail(400, "体重数据不完整")
        with store.lock:
            store.table("deviceData").append({
                "id": store.next_id("deviceData"), "userId": uid, "kind": "weight", "time": fmt_datetime(when),
                "weight": float(data["currentWeight"]), "bfr": data.get("bfr") or 0, "height": data.get("height") or 0,
                "age": data.get("age"), "sex": data.get("sex"), "source": 1})
        return body("")

    @router.route("GET", "/dailyapi/v1/weight/selectHistory")
    def weight_history(req):
        with store.lock:
            days = by_day(records(store, req.query.get("userId"), "weight"))
        return body([{"date": day, "avgWeight": avg(float(r["weight"]) for r in days[day]),
                      "detailList": [weight_item(r) for r in reversed(days[day])]}
                     for day in sorted(days, reverse=True)])

    @router.route("GET", "/dailyapi/v1/weight/selectDetail")
    def weight_detail(req):
        with store.lock:
            r = next((r for r in store.table("deviceData") if r.get("kind") == "weight"
                      and str(r.get("id")) == str(req.query.get("weightId"))), None)
            if r is None:
                return body(None)
            earlier = [e for e in records(store, r["userId"], "weight") if e["time"] < r["time"]]
        prev = earlier[-1] if earlier else None
        bmi, grade = bmi_of(r), bmi_grade(bmi_of(r))

        def trend(now, before):
            return 0 if before is None or now == before else (1 if now > before else -1)
        labels = [{"label": "体重", "value": "%g" % float(r["weight"]), "unit": "kg", "levelName": grade,
                   "trend": trend(float(r["weight"]), prev and float(prev["weight"]))},
                  {"label": "BMI", "value": "%g" % bmi, "unit": "", "levelName": grade,
                   "trend": trend(bmi, prev and bmi_of(prev))}]
        if float(r.get("bfr") or 0) > 0:
            labels.append({"label": "体脂率", "value": "%g" % float(r["bfr"]), "unit": "%", "levelName": bfr_grade(r),
                           "trend": trend(float(r["bfr"]), prev and float(prev.get("bfr") or 0))})
        comments = {"偏瘦": "体重偏低，注意均衡营养", "正常": "体重在正常范围，请继续保持",
                    "偏胖": "体重偏高，建议控制饮食、增加运动", "肥胖": "已达肥胖，建议在医生指导下减重"}
        risks = ["高血压", "糖尿病", "血脂异常"] if grade in ("偏胖", "肥胖") else []
        return body({"weight": "%g" % float(r["weight"]), "weithtType": grade, "weithtComment": comments.get(grade, ""),
                     "labelList": labels, "riskList": risks})

    @router.route("GET", "/dailyapi/v1/weight/delete")
    def weight_delete(req):
        uid = str(req.query.get("userId") or "")
        ids = set()
        for v in urllib.parse.parse_qs(req.query_string or "").get("idList", []):
            ids.update(i for i in v.split(",") if i)
        with store.lock:
            table = store.table("deviceData")
            kept = [r for r in table if not (r.get("kind") == "weight" and str(r.get("userId")) == uid
                                             and str(r.get("id")) in ids)]
            if len(kept) == len(table):
                return fail(404, "记录不存在")
            table[:] = kept
        return body("")

    @router.route("GET", "/dailyapi/v1/weight/clearHistory")
    def weight_clear(req):
        uid = str(req.query.get("userId") or "")
        with store.lock:
            table = store.table("deviceData")
            table[:] = [r for r in table if not (r.get("kind") == "weight" and str(r.get("userId")) == uid)]
        return body("")

    def plan_of(uid):
        return next((p for p in store.table("weightPlans") if p["memberId"] == str(uid)), None)

    @router.route("GET", "/dailyapi/v1/weight/selectLatestRecords")
    def weight_latest(req):
        uid = req.query.get("userId")
        with store.lock:
            recs = records(store, uid, "weight")[-7:]
            plan = plan_of(uid)
        return body([dict(weight_item(r), targetWeight=plan["targetWeight"] if plan else 0) for r in reversed(recs)])

    @router.route("POST", "/dailyapi/v1/weight/savePlan")
    def weight_save_plan(req):
        data = req.json() or {}
        uid = str(data.get("memberId") or data.get("userId") or "")
        try:
            born = datetime.date.fromisoformat(str(data.get("birthday") or "")[:10])
            height, current = int(data.get("height") or 0), float(data.get("currentWeight") or 0)
            target, period = float(data.get("targetWeight") or 0), int(data.get("period") or 0)
        except ValueError:
            return fail(400, "体重方案数据不完整")
        if not uid or height <= 0 or current <= 0 or target <= 0 or period <= 0:
            return fail(400, "体重方案数据不完整")
        today = datetime.date.today()
        age = today.year - born.year - ((today.month, today.day) < (born.month, born.day))
        man = str(data.get("sex")) == "0"
        bmr = round(10 * current + 6.25 * height - 5 * age + (5 if man else -161))
        factor = {"2": 1.55, "3": 1.725}.get(str(data.get("workType")), 1.375)
        # a kilogram of body fat is about 7700 kcal: the weekly change spread over the days
        advice = max(bmr, round(bmr * factor - (current - target) / period * 7700 / 7))
        plan = {"memberId": uid, "sex": int(data.get("sex") or 0), "birthday": str(data.get("birthday"))[:10], "age": age,
                "height": height, "hasGlycuresis": int(data.get("hasGlycuresis") or 0), "workType": data.get("workType"),
                "currentWeight": current, "targetWeight": target, "period": period,
                "expectLossWeight": round(current - target, 1), "bmr": bmr, "bmrUnit": "千卡", "adviceHeat": advice,
                "heatUnit": "千卡", "foodUnit": "克", "level": 1 if abs(current - target) / period <= 0.5 else 2,
                "fat": round(advice * 0.25 / 9), "protein": round(advice * 0.2 / 4), "carbohydrate": round(advice * 0.55 / 4)}
        with store.lock:
            table = store.table("weightPlans")
            table[:] = [p for p in table if p["memberId"] != uid]
            table.append(plan)
        return body(plan)

    @router.route("GET", "/dailyapi/v1/weight/getPlan")
    def weight_get_plan(req):
        with store.lock:
            return body(plan_of(req.query.get("userId")))

    @router.route("GET", "/dailyapi/v1/weight/hasComminPlan")
    def weight_has_plan(req):
        with store.lock:
            return body(plan_of(req.query.get("userId")) is not None)
