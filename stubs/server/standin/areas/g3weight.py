"""Stand-in for the app's back end: memberapi/health/weight, the newest version's weight.

Weighings are kept in table g3Weights {id, memberId, weight (kg), recordDate yyyy-MM-dd, recordTime
HH:mm:ss, recordMode 1 device / 2 by hand, source, remark, pbf (body fat %, from the scale)} and belong
to the logged-in member (the Authorization token). A member's plan is kept in table g3WeightPlans. The
level is the BMI's over the member's height (the plan's, else the member's): 1 low (under 18.5),
2 normal (under 24), 3 high.

  GET  /memberapi/health/weight/day?date=&memberId=  -> {weightCurrValue, weightCurrentId (the day's last
                                     weighing), weightRecords, latestWeightValue, latestWeightId,
                                     latestRecordTime, latestLossWeightValue (the newest weighing),
                                     initWeightValue, weightTargetValue, mode (the plan's), lossWeightValue
                                     (lost from the start in plan mode 0, else gained; the
                                     start is the plan's weight, else the first weighing), weightLabelList
                                     [{label, value, unit, levelName}] BMI and body fat, level}
  GET  /memberapi/health/weight/days?startDate=&endDate=&memberId= -> {avgWeightValue, maxWeightValue,
                                     minWeightValue, lossWeightValue (first minus last), averagePbfValue,
                                     maxPbfValue, minPbfValue, detailList [{recordDate, averageWeightValue,
                                     averagePbfValue, level}]}
  GET  /memberapi/health/weight/records?startDate=&endDate=&pageNum=&memberId= (pageNum: the tab's
                                     level, 0 all) -> {displayDate, detailList [{weightId, weight, level,
                                     recordDate, recordTime, recordMode, remark, source, bmi, bmiLevelName,
                                     bodyFatRate, targetWeight}]} newest first
  POST /memberapi/health/weight/record RecordWeightParam {currentWeight, recordTime, remark, recordMode,
                                     source} -> true; 400 missing or outside 10–250 kg
  POST /memberapi/health/weight/delete [weightId…] -> true; 404 none of the member's
  GET  /memberapi/health/weight/data-detail?weightId= -> {weightCurrValue, lossWeightValue (against the
                                     weighing before), recordDate, recordTimeStr, weightLabelList, tags
                                     (risks of a high or low BMI), mode}; 404 unknown
  GET  /memberapi/health/weight/plan/check -> true when the member has a plan
  GET  /memberapi/health/weight/plan  -> the plan (WeightPlanBean) or null
  POST /memberapi/health/weight/plan  WeightPlanParam {sex, birthday, height, currentWeight, idealWeight,
                                     mode 0 lose / 1 gain, period, workType} -> the plan: age, BMR
                                     (Mifflin-St Jeor), advised kcal a day (BMR × 1.3 ∓ 500 for losing /
                                     gaining), protein/fat/carbohydrate grams (20/25/55 % of it); the
                                     target weight: idealWeight, else a BMI of 21 (24 × 0.9 when gaining
                                     from under 18.5); 400 no height or weight
  GET  /memberapi/health/weight/compare?weight= -> {latestWeight, weightOutOfRange (more than 3 kg
                                     from the newest weighing)}
  POST /memberapi/health/weight/scale BroadcastScaleWeightParam {weight, bfr/pbf …} -> a device weighing
                                     with its body fat; 400 no weight
"""
import datetime

from .g3health import answer, refuse


def bmi_level(bmi):
    return 1 if bmi < 18.5 else (2 if bmi < 24 else 3)


LEVEL_NAMES = {1: "偏低", 2: "正常", 3: "偏高"}


def register(router, store):

    def session_uid(req):
        return store.session_uid(req.headers.get("Authorization"))

    def plan_of(uid):
        return store.find("g3WeightPlans", memberId=uid)

    def height_of(uid):
        plan = plan_of(uid)
        member = store.find("members", id=uid) or {}
        h = float((plan or {}).get("height") or member.get("height") or 0)
        return h / 100 if h else None

    def bmi(rec):
        h = height_of(rec["memberId"])
        return round(rec["weight"] / (h * h), 1) if h else None

    def level(rec):
        b = bmi(rec)
        return bmi_level(b) if b is not None else 2

    def weighings(uid, start="", end="9999"):
        return sorted((r for r in store.table("g3Weights") if str(r["memberId"]) == str(uid) and start <= r["recordDate"] <= end),
                      key=lambda r: (r["recordDate"], r["recordTime"]))

    def labels(rec):
        out = []
        b = bmi(rec)
        if b is not None:
            out.append({"id": f"{rec['id']}-bmi", "weightId": str(rec["id"]), "label": "BMI", "value": str(b), "unit": "",
                        "level": bmi_level(b), "levelName": LEVEL_NAMES[bmi_level(b)]})
        if rec.get("pbf"):
            out.append({"id": f"{rec['id']}-pbf", "weightId": str(rec["id"]), "label": "体脂率", "value": str(rec["pbf"]),
                        "unit": "%", "level": 2, "levelName": LEVEL_NAMES[2]})
        return out

    def loss(uid, current):
        plan = plan_of(uid)
        every = weighings(uid)
        init = float(plan["currentWeight"]) if plan else (every[0]["weight"] if every else None)
        if init is None or current is None:
            return init, None
        return init, round(init - current if plan and int(plan.get("mode") or 0) == 0 else current - init, 1)

    @router.route("GET", "/memberapi/health/weight/day")
    def day(req):
        q = req.query
        uid = q.get("memberId")
        with store.lock:
            today = weighings(uid, q.get("date", ""), q.get("date", ""))
            every = weighings(uid)
            plan = plan_of(uid)
            current = today[-1] if today else None
            latest = every[-1] if every else None
            init, lost = loss(uid, current["weight"] if current else None)
            _, latest_lost = loss(uid, latest["weight"] if latest else None)
            return answer({
                "weightCurrValue": current and current["weight"], "weightCurrentId": current and str(current["id"]),
                "level": current and level(current), "recordDate": q.get("date"), "weightUnit": "kg",
                "weightRecords": [{"id": str(r["id"]), "currWeight": r["weight"], "level": level(r), "recordMode": r["recordMode"],
                                   "recordTime": r["recordTime"], "weightUnit": "kg"} for r in today],
                "latestWeightValue": latest and latest["weight"], "latestWeightId": latest and str(latest["id"]),
                "latestRecordTime": latest and f"{latest['recordDate']} {latest['recordTime']}",
                "latestLossWeightValue": latest_lost, "initWeightValue": init, "lossWeightValue": lost,
                "weightTargetValue": plan and plan.get("targetWeight"), "mode": plan and int(plan.get("mode") or 0),
                "pbfValue": current and current.get("pbf"),
                "weightLabelList": labels(current) if current else []})

    @router.route("GET", "/memberapi/health/weight/days")
    def days(req):
        q = req.query
        with store.lock:
            found = weighings(q.get("memberId"), q.get("startDate", ""), q.get("endDate", ""))
            by_day = {}
            for r in found:
                by_day.setdefault(r["recordDate"], []).append(r)
            weights = [r["weight"] for r in found]
            pbfs = [r["pbf"] for r in found if r.get("pbf")]

            def avg(values):
                return round(sum(values) / len(values), 1) if values else None
            details = []
            for d, recs in sorted(by_day.items()):
                details.append({"recordDate": d, "averageWeightValue": avg([r["weight"] for r in recs]),
                                "averagePbfValue": avg([r["pbf"] for r in recs if r.get("pbf")]),
                                "weightCurrValue": recs[-1]["weight"], "level": level(recs[-1])})
            return answer({"avgWeightValue": avg(weights), "maxWeightValue": max(weights, default=None),
                           "minWeightValue": min(weights, default=None),
                           "lossWeightValue": round(weights[0] - weights[-1], 1) if weights else None,
                           "averagePbfValue": avg(pbfs), "maxPbfValue": max(pbfs, default=None),
                           "minPbfValue": min(pbfs, default=None), "detailList": details})

    @router.route("GET", "/memberapi/health/weight/records")
    def records(req):
        q = req.query
        with store.lock:
            found = weighings(q.get("memberId"), q.get("startDate", ""), q.get("endDate", ""))
            want = int(q.get("pageNum") or 0)
            plan = plan_of(q.get("memberId"))
            rows = []
            for r in reversed(found):
                if want and level(r) != want:
                    continue
                b = bmi(r)
                rows.append({"weightId": r["id"], "weight": r["weight"], "level": level(r), "recordDate": r["recordDate"],
                             "recordTime": r["recordTime"], "recordMode": r["recordMode"], "remark": r.get("remark"),
                             "source": r.get("source"), "bmi": int(b) if b else None,
                             "bmiLevelName": LEVEL_NAMES[bmi_level(b)] if b else None,
                             "bodyFatRate": int(r["pbf"]) if r.get("pbf") else None,
                             "targetWeight": int(plan["targetWeight"]) if plan else None})
            return answer({"displayDate": q.get("startDate", "")[:7], "detailList": rows})

    def add_weighing(uid, weight, when, mode, source, remark="", pbf=None):
        rec = {"id": store.next_id("g3Weights"), "memberId": uid, "weight": round(weight, 1),
               "recordDate": when[:10], "recordTime": when[11:19] or "00:00:00", "recordMode": mode,
               "source": source, "remark": remark, "pbf": pbf}
        store.table("g3Weights").append(rec)
        return rec

    @router.route("POST", "/memberapi/health/weight/record")
    def record(req):
        p = req.params()
        with store.lock:
            uid = session_uid(req)
            if uid is None:
                return refuse(401, "登录已失效，请重新登录")
            if p.get("currentWeight") in (None, ""):
                return refuse(400, "请输入体重")
            weight = float(p["currentWeight"])
            if not 10 <= weight <= 250:
                return refuse(400, "体重应在10kg~250kg之间")
            when = str(p.get("recordTime") or datetime.datetime.now().strftime("%Y-%m-%d %H:%M:%S"))
            add_weighing(uid, weight, when, int(p.get("recordMode") or 2), p.get("source"), p.get("remark") or "")
            return answer(True)

    @router.route("POST", "/memberapi/health/weight/delete")
    def delete(req):
        ids = req.json()
        with store.lock:
            uid = session_uid(req)
            gone = [r for r in store.table("g3Weights")
                    if str(r["memberId"]) == str(uid) and str(r["id"]) in {str(i) for i in (ids or [])}]
            if not gone:
                return refuse(404, "记录不存在")
            for r in gone:
                store.table("g3Weights").remove(r)
            return answer(True)

    @router.route("GET", "/memberapi/health/weight/data-detail")
    def data_detail(req):
        with store.lock:
            rec = store.find("g3Weights", id=req.query.get("weightId"))
            if rec is None:
                return refuse(404, "记录不存在")
            every = weighings(rec["memberId"])
            before = every[every.index(rec) - 1] if every.index(rec) > 0 else None
            b = bmi(rec)
            tags = []
            if b is not None and b >= 24:
                tags = ["高血压风险", "糖尿病风险"] if b >= 28 else ["超重"]
            elif b is not None and b < 18.5:
                tags = ["营养不良风险"]
            plan = plan_of(rec["memberId"])
            return answer({"weightCurrValue": rec["weight"], "recordDate": rec["recordDate"], "recordTimeStr": rec["recordTime"][:5],
                           "lossWeightValue": round(before["weight"] - rec["weight"], 1) if before else None,
                           "weightLabelList": labels(rec), "tags": tags, "mode": plan and int(plan.get("mode") or 0)})

    @router.route("GET", "/memberapi/health/weight/plan/check")
    def plan_check(req):
        with store.lock:
            return answer(plan_of(session_uid(req)) is not None)

    @router.route("GET", "/memberapi/health/weight/plan")
    def plan_get(req):
        with store.lock:
            return answer(plan_of(session_uid(req)))

    @router.route("POST", "/memberapi/health/weight/plan")
    def plan_save(req):
        p = req.params()
        with store.lock:
            uid = session_uid(req)
            if uid is None:
                return refuse(401, "登录已失效，请重新登录")
            height, weight = int(float(p.get("height") or 0)), float(p.get("currentWeight") or 0)
            if height <= 0 or weight <= 0:
                return refuse(400, "请填写身高和体重")
            sex = int(p.get("sex") or 0)  # 1 male, 0 female, as the basic-info screen sets it
            birthday = str(p.get("birthday") or "1900-01-01")
            born = datetime.date.fromisoformat(birthday[:10])
            today = datetime.date.today()
            age = today.year - born.year - ((today.month, today.day) < (born.month, born.day))
            mode = int(p.get("mode") or 0)
            bmr = round(10 * weight + 6.25 * height - 5 * age + (5 if sex == 1 else -161))
            advice = round(bmr * 1.3 + (500 if mode == 1 else -500))
            h = height / 100
            ideal = float(p.get("idealWeight") or 0) or round((24 * 0.9 if mode == 1 and weight / (h * h) < 18.5 else 21) * h * h, 1)
            plan = {"memberId": uid, "sex": sex, "birthday": birthday, "age": age, "height": height,
                    "currentWeight": weight, "targetWeight": ideal, "expectLossWeight": round(abs(weight - ideal), 1),
                    "mode": mode, "period": int(p.get("period") or 0), "hasGlycuresis": int(p.get("hasGlycuresis") or 0),
                    "workType": p.get("workType"), "level": bmi_level(weight / (h * h)), "bmr": bmr, "bmrUnit": "千卡",
                    "adviceHeat": advice, "heatUnit": "千卡", "foodUnit": "g",
                    "protein": round(advice * 0.2 / 4), "fat": round(advice * 0.25 / 9), "carbohydrate": round(advice * 0.55 / 4)}
            old = plan_of(uid)
            if old is not None:
                store.table("g3WeightPlans").remove(old)
            store.table("g3WeightPlans").append(plan)
            return answer(plan)

    @router.route("GET", "/memberapi/health/weight/compare")
    def compare(req):
        with store.lock:
            every = weighings(session_uid(req))
            weight = float(req.query.get("weight") or 0)
            latest = every[-1]["weight"] if every else None
            return answer({"latestWeight": latest, "weightOutOfRange": latest is not None and abs(weight - latest) > 3})

    @router.route("POST", "/memberapi/health/weight/scale")
    def scale(req):
        p = req.params()
        with store.lock:
            uid = session_uid(req)
            if uid is None:
                return refuse(401, "登录已失效，请重新登录")
            if p.get("weight") in (None, ""):
                return refuse(400, "请称重")
            pbf = p.get("bfr") or p.get("pbf") or p.get("bodyFatRate")
            add_weighing(uid, float(p["weight"]), datetime.datetime.now().strftime("%Y-%m-%d %H:%M:%S"), 1, 1,
                         pbf=float(pbf) if pbf not in (None, "") else None)
            return answer(True)
