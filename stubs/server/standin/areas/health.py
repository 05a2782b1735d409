"""Stand-in for the app's back end: healthapi (recorded data, home banner, indicators, services).

  POST /healthapi/v1/people/data              {peopleId, drink:{amount} | lowSugar | highSugar |
                                               highPress+lowPress+heartRate | weight |
                                               sleep:{startTime,endTime} | breakfast/lunch/dinner/extra:
                                               [{foodId,amount}] | sports:[{sportId,amount}]}
                                               -> {code:200}; each value becomes a record
  GET  /healthapi/v2/main/banner/{peopleId}   -> {code:200, data:{drink, bs, diet, weight, bp, sleep,
                                               xdgl}} built from the records (home banner)
  GET  /healthapi/v2/index/family/last/{peopleId}
  GET  /healthapi/v2/index/all/last/{peopleId} -> {code:200, data:{lowSugar, highPress, lowPress, tcho,
                                               weight}} latest values with ranges
  GET  /healthapi/v1/health/manager/{peopleId}/time
                                            -> {code:200, data:{state, isClosed, payState, start,
                                               finish, abort}}: the person's record of
                                               data/healthManager.json, else state -1 without an
                                               assessment report, 0 (plan not made, unpaid) with one
  POST /healthapi/v1/service/list             {peopleId} -> {code:200, data:[{type, name, isService,
                                               startTime, endTime, num, weight, goalWeight,
                                               nowWeight}]}                              (Health tab)

Records are kept in the peopleData table (seeded from data/peopleData.json); reference ranges
and targets in data/references.json; foods and sports (kcal per 100 g, MET) in data/foods.json,
data/sports.json; services in data/serviceTypes.json, data/serviceSubscriptions.json,
data/healthManager.json.
"""
import datetime

from ..router import fail, ok
from . import common

MEALS = ("breakfast", "lunch", "dinner", "extra")


def _when(rec):
    return common.parse_datetime(rec.get("time")) or datetime.datetime.min


def _records(store, people_id, kind):
    recs = [r for r in store.table("peopleData") if str(r.get("peopleId")) == str(people_id) and r.get("kind") == kind]
    recs.sort(key=_when)
    return recs


def _latest(store, people_id, kind):
    recs = _records(store, people_id, kind)
    return recs[-1] if recs else None


def _stamp(rec):
    return _when(rec).strftime("%Y-%m-%d %H:%M") if rec else ""


def _day_history(recs, days, pick):
    """Per day (the last `days` days that have records, oldest first): pick(last record of that day)."""
    by_day = {}
    for r in recs:
        by_day[_when(r).strftime("%Y-%m-%d")] = r
    keys = sorted(by_day)[-days:]
    return [dict(pick(by_day[k]), date=k[5:]) for k in keys]


def _person(store, people_id):
    return store.find("people", peopleId=people_id)


def _current_weight(store, people_id):
    rec = _latest(store, people_id, "weight")
    if rec:
        return common.to_float(rec.get("value"))
    return common.to_float((_person(store, people_id) or {}).get("weight"))


def _age(person):
    born = common.parse_datetime(person.get("birthday") or "")
    if not born:
        return None
    today = datetime.date.today()
    return today.year - born.year - ((today.month, today.day) < (born.month, born.day))


def _intake_target(store, people_id, refs):
    """Daily kcal target: Mifflin-St Jeor resting energy x 1.3 when sex, age, height and weight
    are known, else the reference default."""
    person = _person(store, people_id) or {}
    w = _current_weight(store, people_id)
    h = common.to_float(person.get("height"))
    age = _age(person)
    sex = str(person.get("sex") or "")
    if w and h and age is not None and sex in ("0", "1"):
        bmr = 10 * w + 6.25 * h - 5 * age + (5 if sex == "0" else -161)
        return str(int(round(bmr * 1.3)))
    return refs["diet"]["intakeWarn"]


def _weight_range(store, people_id, refs):
    """Normal weight for the person's height (BMI 18.5-24), as "min～max"."""
    h = common.to_float((_person(store, people_id) or {}).get("height"))
    if h:
        m = h / 100.0
        return "%s～%s" % (common.num_text(round(18.5 * m * m, 1)), common.num_text(round(24 * m * m, 1)))
    return refs["weight"]["range"]


def banner(store, people_id):
    refs = store.table("references", {})
    today = datetime.date.today().isoformat()
    data = {}

    drinks = _records(store, people_id, "drink")
    if drinks:
        total = sum(common.to_float(r.get("value"), 0) for r in drinks if _when(r).date().isoformat() == today)
        data["drink"] = {"date": today, "value": {
            "one": refs["drink"]["one"],
            "data": {"value": common.num_text(total), "warn": refs["drink"]["warn"], "range": refs["drink"]["range"]}}}

    low, high = _records(store, people_id, "lowSugar"), _records(store, people_id, "highSugar")
    if low or high:
        def sugar(rec, ref):
            return None if rec is None else {"value": common.num_text(rec["value"]), "unit": ref["unit"],
                                             "warn": ref["warn"], "range": ref["range"]}
        last_low, last_high = (low[-1] if low else None), (high[-1] if high else None)
        newest = max([r for r in (last_low, last_high) if r], key=_when)
        days = {}
        for r in low + high:
            days.setdefault(_when(r).strftime("%Y-%m-%d"), {})[r["kind"]] = common.num_text(r["value"])
        history = [{"date": d[5:], "lowSugar": v.get("lowSugar", ""), "highSugar": v.get("highSugar", "")}
                   for d, v in sorted(days.items())[-7:]]
        data["bs"] = {"date": _stamp(newest), "value": {
            "lower": sugar(last_low, refs["lowSugar"]), "higher": sugar(last_high, refs["highSugar"]),
            "history": history}}

    foods, sports = _records(store, people_id, "food"), _records(store, people_id, "sport")
    if foods or sports:
        intake = sum(common.to_float(r.get("kcal"), 0) for r in foods if _when(r).date().isoformat() == today)
        burnt = sum(common.to_float(r.get("kcal"), 0) for r in sports if _when(r).date().isoformat() == today)
        d = refs["diet"]
        data["diet"] = {"date": today, "value": {
            "intake": {"value": common.num_text(round(intake)), "warn": _intake_target(store, people_id, refs),
                       "range": d["intakeRange"], "max": d["intakeMax"], "min": d["intakeMin"]},
            "sport": {"value": common.num_text(round(burnt)), "warn": d["sportWarn"]}}}

    weights = _records(store, people_id, "weight")
    if weights:
        data["weight"] = {"date": _stamp(weights[-1]), "value": {
            "data": {"value": common.num_text(weights[-1]["value"])},
            "historys": _day_history(weights, 7, lambda r: {"value": common.num_text(r["value"])})}}

    bps = _records(store, people_id, "bp")
    if bps:
        last = bps[-1]
        ref = refs["highPress"]
        data["bp"] = {"date": _stamp(last), "value": {
            "higher": {"value": common.num_text(last.get("high")), "warn": ref["warn"], "range": ref["range"]},
            "lower": {"value": common.num_text(last.get("low")), "warn": refs["lowPress"]["warn"],
                      "range": refs["lowPress"]["range"]},
            "heart": {"value": common.num_text(last.get("heart")) or ""},
            "history": _day_history(bps, 7, lambda r: {"highPress": common.num_text(r.get("high")),
                                                       "lowPress": common.num_text(r.get("low"))})}}

    sleeps = _records(store, people_id, "sleep")
    if sleeps:
        ref = refs["sleep"]
        data["sleep"] = {"date": _stamp(sleeps[-1]), "value": {
            "data": {"value": common.num_text(sleeps[-1]["value"]), "warn": ref["warn"], "range": ref["range"]},
            "historys": _day_history(sleeps, 7, lambda r: {"value": common.num_text(r["value"])})}}

    ecg = _records(store, people_id, "xdgl")
    if ecg:
        ref = refs["xdgl"]
        data["xdgl"] = {"date": _stamp(ecg[-1]), "value": {"data": {
            "value": common.num_text(ecg[-1]["value"]), "warn": ref["warn"], "max": ref["max"], "min": ref["min"]}}}
    return data


def indicators(store, people_id):
    refs = store.table("references", {})
    data = {}
    rec = _latest(store, people_id, "lowSugar")
    if rec:
        r = refs["lowSugar"]
        data["lowSugar"] = {"value": common.num_text(rec["value"]), "date": _stamp(rec), "unit": r["unit"],
                            "range": r["range"], "goal": r["goal"]}
    rec = _latest(store, people_id, "bp")
    if rec:
        r = refs["highPress"]
        data["highPress"] = {"value": common.num_text(rec.get("high")), "date": _stamp(rec), "unit": r["unit"],
                             "range": r["range"], "goal": r["goal"]}
        r = refs["lowPress"]
        data["lowPress"] = {"value": common.num_text(rec.get("low")), "date": _stamp(rec), "unit": r["unit"],
                            "range": r["range"], "goal": r["goal"]}
    rec = _latest(store, people_id, "tcho")
    if rec:
        r = refs["tcho"]
        data["tcho"] = {"value": common.num_text(rec["value"]), "date": _stamp(rec), "unit": r["unit"],
                        "range": r["range"], "goal": r["goal"]}
    rec = _latest(store, people_id, "weight")
    if rec:
        r = refs["weight"]
        data["weight"] = {"value": common.num_text(rec["value"]), "date": _stamp(rec), "unit": r["unit"],
                          "range": _weight_range(store, people_id, refs), "goal": r["goal"]}
    return data


def register(router, store):

    @router.route("POST", "/healthapi/v1/people/data")
    def post_data(req):
        p = req.params()
        people_id = str(p.get("peopleId") or "")
        stamp = common.fmt_datetime(common.now())
        with store.lock:
            if _person(store, people_id) is None:
                return fail(404, "该成员不存在")
            new = []

            def add(kind, **values):
                new.append(dict(values, kind=kind, peopleId=people_id, time=stamp))

            drink = p.get("drink")
            if isinstance(drink, dict) and common.to_float(drink.get("amount"), 0) > 0:
                add("drink", value=common.to_float(drink["amount"]))
            for kind in ("lowSugar", "highSugar"):
                v = common.to_float(p.get(kind), 0)
                if v > 0:
                    add(kind, value=v)
            high, low = common.to_float(p.get("highPress"), 0), common.to_float(p.get("lowPress"), 0)
            if high > 0 and low > 0:
                add("bp", high=high, low=low, heart=common.to_float(p.get("heartRate")))
            w = common.to_float(p.get("weight"), 0)
            if w > 0:
                add("weight", value=w)
                _person(store, people_id)["weight"] = w
            sleep = p.get("sleep")
            if isinstance(sleep, dict):
                start = common.parse_datetime(sleep.get("startTime"))
                end = common.parse_datetime(sleep.get("endTime"))
                if not start or not end or end <= start:
                    return fail(400, "睡眠结束时间必须大于开始时间")
                hours = round((end - start).total_seconds() / 3600.0, 2)
                add("sleep", value=hours, startTime=common.fmt_datetime(start), endTime=common.fmt_datetime(end))
            for meal in MEALS:
                for item in p.get(meal) or []:
                    food = store.find("foods", id=item.get("foodId"))
                    grams = common.to_float(item.get("amount"), 0)
                    if food is None or grams <= 0:
                        return fail(400, "食物不存在或重量无效")
                    add("food", meal=meal, foodId=food["id"], amount=grams,
                        kcal=round(grams * common.to_float(food.get("kcal"), 0) / 100.0, 1))
            weight = _current_weight(store, people_id) or common.to_float(store.setting("defaultWeightKg"), 60)
            for item in p.get("sports") or []:
                sport = store.find("sports", id=item.get("sportId"))
                minutes = common.to_float(item.get("amount"), 0)
                if sport is None or minutes <= 0:
                    return fail(400, "运动不存在或时长无效")
                add("sport", sportId=sport["id"], minutes=minutes,
                    kcal=round(common.to_float(sport.get("met"), 0) * weight * minutes / 60.0, 1))
            if not new:
                return fail(400, "上传数据必须大于0哦")
            for rec in new:
                rec["id"] = store.next_id("peopleData")
                store.table("peopleData").append(rec)
            return ok(ids=[r["id"] for r in new])

    @router.route("GET", "/healthapi/v2/main/banner/{peopleId}")
    def main_banner(req, peopleId):
        with store.lock:
            if _person(store, peopleId) is None:
                return fail(404, "该成员不存在")
            return ok(data=banner(store, peopleId))

    @router.route("GET", "/healthapi/v2/index/family/last/{peopleId}")
    def family_last(req, peopleId):
        with store.lock:
            if _person(store, peopleId) is None:
                return fail(404, "该成员不存在")
            return ok(data=indicators(store, peopleId))

    @router.route("GET", "/healthapi/v2/index/all/last/{peopleId}")
    def all_last(req, peopleId):
        return family_last(req, peopleId)

    def manager_state(people_id):
        rec = store.find("healthManager", peopleId=people_id)
        base = {"peopleId": str(people_id), "state": -1, "isClosed": 0, "payState": 0,
                "start": "", "finish": "", "abort": int(store.setting("serviceAbortDays", 7))}
        if rec:
            base.update(rec)
        elif store.find("reports", peopleId=people_id, type=1):
            base["state"] = 0
        return base

    @router.route("GET", "/healthapi/v1/health/manager/{peopleId}/time")
    def manager_time(req, peopleId):
        with store.lock:
            if _person(store, peopleId) is None:
                return fail(404, "该成员不存在")
            return ok(data=manager_state(peopleId))

    @router.route("POST", "/healthapi/v1/service/list")
    def service_list(req):
        people_id = str(req.params().get("peopleId") or "")
        today = datetime.date.today().isoformat()
        with store.lock:
            if _person(store, people_id) is None:
                return fail(404, "该成员不存在")
            rows = []
            for st in store.table("serviceTypes"):
                subs = [s for s in store.table("serviceSubscriptions") if str(s.get("type")) == str(st["type"])]
                active = [s for s in subs if not s.get("endTime") or s["endTime"] >= today]
                mine = [s for s in subs if str(s.get("peopleId")) == people_id]
                mine.sort(key=lambda s: s.get("endTime") or "")
                sub = mine[-1] if mine else None
                row = {"type": st["type"], "name": st["name"], "isService": 1 if sub else 0,
                       "startTime": (sub or {}).get("startTime", ""), "endTime": (sub or {}).get("endTime", ""),
                       "num": len(active)}
                if str(st["type"]) == "2":
                    state = manager_state(people_id)
                    paid = [m for m in store.table("healthManager") if int(m.get("payState", 0)) == 1
                            and (not m.get("finish") or m["finish"] >= today)]
                    row.update(isService=1 if int(state.get("payState", 0)) == 1 else 0,
                               startTime=state.get("start", ""), endTime=state.get("finish", ""), num=len(paid))
                if str(st["type"]) == "5":
                    row.update(weight=common.to_float((sub or {}).get("weight"), 0),
                               goalWeight=common.to_float((sub or {}).get("goalWeight"), 0),
                               nowWeight=_current_weight(store, people_id) or 0)
                rows.append(row)
            return ok(data=rows)
