"""Stand-in for the app's back end: memberapi/health, the newest version's health data.

Records are kept per member (table healthRecords: kind, memberId, recordTime "yyyy-MM-dd HH:mm",
recordMode 1 device / 2 by hand, level, remark and the measure's values); every answer is computed
from them. Records entered by hand belong to the logged-in member (the Authorization token).

  GET    /memberapi/health/bo/day?date=&memberId=&dataSource=     -> the day's readings of that source:
                                       {avgConcen, maxConcen, minConcen, level, recordTime,
                                        detailList [{avgConcen, level, recordTime "HH:mm"}]}
  GET    /memberapi/health/bo/days?startDate=&endDate=&memberId=&dataSource=  -> one average a day:
                                       {avgConcen, maxConcen, minConcen, level,
                                        detailList [{avgConcen, level, recordTime "yyyy-MM-dd", week}]}
  GET    /memberapi/health/bo/records?startDate=&endDate=&measureType=&memberId=  -> {displayDate,
                                       detailList [{id, concentration, level, recordMode, recordTime,
                                       recordTimeText, remark}]}, newest first; measureType 0 all,
                                       1 normal, 2 low
  POST   /memberapi/health/bo/record   {concentration, id?, recordTime, remark} -> a new record by hand,
                                       or the member's record id changed; 400 when the value is
                                       missing or outside 70–100 (%)
  DELETE /memberapi/health/bo/record/{id} -> the member's record removed; 404 unknown

  GET    /memberapi/health/temp/day?date=&memberId=&type=  (type: the source) -> {avgRature, maxRature,
                                       minRature, level, recordDate, boList [{id, currRature, level,
                                       recordMode, recordTime "yyyy-MM-dd HH:mm:ss", remark}]}
  GET    /memberapi/health/temp/days?startDate=&endDate=&memberId=&dataSource=
                                       -> {avgRature, maxRature, minRature, level,
                                       detailList [{avgRature, maxRature, minRature, level, recordDate}]}
  GET    /memberapi/health/temp/records?startDate=&endDate=&sortType=&memberId=  -> {displayDate,
                                       detailList [{id, currRature, level, recordMode, recordTime, remark}]};
                                       sortType 0 all, 1 low, 2 normal, 3 high
  POST   /memberapi/health/temp/record {id?, remark, list [{recordTime, temperature}]} -> records by hand
                                       (or record id changed); 400 when missing or outside 34–42 (℃)
  DELETE /memberapi/health/temp/record/{id}

  GET    /memberapi/health/heart-rate/day?date=&memberId=&period=  (period: the source) -> {avgRate,
                                       maxRate, minRate, level, detailList [{id, currentRate, level,
                                       recordTime, recordTimeStr "HH:mm"}]}
  GET    /memberapi/health/heart-rate/days?startDate=&endDate=&memberId=&type=  (type: the source)
                                       -> {avgRate, maxRate, minRate, level, detailList [{avgRate, level,
                                       recordTime "yyyy-MM-dd"}]}
  GET    /memberapi/health/heart-rate/records?startDate=&endDate=&mode=&memberId=  -> {displayDate,
                                       detailList [{heartrateId, currHeartrate, avgHeartrate, level,
                                       recordMode, recordTime, recordTimeStr, remark}]}; mode 0 all, 1 low,
                                       2 normal, 3 high
  POST   /memberapi/health/heart-rate/record {heartRate, recordTime, remark} -> a record by hand;
  PUT    /memberapi/health/heart-rate/record {id, currHeartrate, recordTime, remark} -> the member's record
                                       changed; both 400 when outside 30–220 (beats a minute)
  DELETE /memberapi/health/heart-rate/record/{id}

  GET    /memberapi/health/bs/day?date=&memberId=&mode=  (mode: the source) -> {avgBeforeMeal, avgAfterMeal,
                                       maxBeforeMeal, maxAfterMeal, level, recordDate, detailList [{id,
                                       concentration, level, meal, recordMode, recordTime, remark}]}
  GET    /memberapi/health/bs/days?startDate=&endDate=&memberId=&type=  (type: the source) -> {…,
                                       dayList [{recordDate, avgBeforeMeal, avgAfterMeal, level, detailList}]}
  GET    /memberapi/health/bs/records?startDate=&endDate=&type=&memberId=  -> {displayDate, dayList [records]};
                                       type 0 all, else the level
  POST   /memberapi/health/bs/record   RecordBsParam {id?, concentration, meal 1 before / 2 after,
                                       recordTime, remark} -> a record by hand, or the member's record id
                                       changed; 400 when missing or outside 1.0–33.3 (mmol/L)
  DELETE /memberapi/health/bs/record/{id}

  GET    /memberapi/health/bp/day?date=&memberId=&mode=  (mode: the source) -> {avgSbp, avgDbp, maxSbp, maxDbp,
                                       level, recordDate, lightSize, moderateSize, severeSize, boList [{id, sbp,
                                       dbp, level, recordMode, recordTime, remark}]}
  GET    /memberapi/health/bp/days?startDate=&endDate=&memberId=&pageNum=  (pageNum: the source the day
                                       view hands in) -> {…, dayList [{recordDate, avgSbp, avgDbp, level, boList}]}
  GET    /memberapi/health/bp/records?startDate=&endDate=&type=&memberId=  -> {displayDate, dayList [records]};
                                       type 0 all, else the level
  POST   /memberapi/health/bp/record   RecordBpParam {sbp, dbp, recordTime, remark} -> a record by hand; 400 when
                                       missing, outside 50–250 / 30–150 (mmHg) or diastolic not below systolic
  DELETE /memberapi/health/bp/record/{id}

Blood pressure levels (systolic / diastolic, mmHg, the higher decides): 1 low (under 90 / 60), 2 normal
(under 120 / 80), 3 normal high (under 140 / 90), 4 mild (under 160 / 100), 5 moderate (under 180 / 110), 6 severe.
Blood sugar levels (before / after a meal, mmol/L): 1 low (under 3.9), 2 normal (under 6.1 / 7.8),
3 mild (under 7.0 / 11.1), 4 moderate (under 11.1 / 16.7), 5 severe.
Heart rate levels: 1 low (under 60), 2 normal, 3 high (over 100).
Blood oxygen levels: 1 normal (95 % or more), 2 low. Temperature levels: 1 low (under 36.0 ℃),
2 normal, 3 high (37.3 ℃ or more).
"""
import datetime

from ..router import fail

WEEKDAYS = ["周一", "周二", "周三", "周四", "周五", "周六", "周日"]


def answer(data=None):
    return {"code": 200, "msg": "success", "data": data, "ok": True}


def refuse(code, msg):
    out = fail(code, msg)
    out["ok"] = False
    return out


def bo_level(value):
    return 1 if value >= 95 else 2


def temp_level(value):
    return 1 if value < 36.0 else (3 if value >= 37.3 else 2)


def hr_level(value):
    return 1 if value < 60 else (3 if value > 100 else 2)


def bs_level(value, meal):
    limits = (3.9, 6.1, 7.0, 11.1) if meal == 1 else (3.9, 7.8, 11.1, 16.7)
    return 1 + sum(1 for limit in limits if value >= limit)


def bp_level(sbp, dbp):
    if sbp < 90 or dbp < 60:
        return 1
    return max(2 + sum(1 for limit in (120, 140, 160, 180) if sbp >= limit),
               2 + sum(1 for limit in (80, 90, 100, 110) if dbp >= limit))


def mean(values):
    return round(sum(values) / len(values), 1) if values else None


def register(router, store):

    def session_uid(req):
        return store.session_uid(req.headers.get("Authorization"))

    def records(kind, member_id, start, end, source=None):
        """The member's records of kind whose day lies in start..end (texts yyyy-MM-dd), oldest first."""
        out = [r for r in store.table("healthRecords")
               if r["kind"] == kind and str(r["memberId"]) == str(member_id)
               and start <= r["recordTime"][:10] <= end
               and (source is None or str(r["recordMode"]) == str(source))]
        return sorted(out, key=lambda r: r["recordTime"])

    def stored(kind, uid, rec_id, fields):
        """The member's record rec_id of kind changed to fields, or a new record by hand; None if unknown."""
        if rec_id:
            rec = store.find("healthRecords", kind=kind, id=rec_id, memberId=uid)
            if rec is None:
                return None
        else:
            rec = {"kind": kind, "id": str(store.next_id("healthRecords")), "memberId": uid, "recordMode": 2}
            store.table("healthRecords").append(rec)
        rec.update(fields)
        return rec

    def now():
        return datetime.datetime.now().strftime("%Y-%m-%d %H:%M:%S")

    @router.route("GET", "/memberapi/health/bo/day")
    def bo_day(req):
        q = req.query
        with store.lock:
            day = records("bo", q.get("memberId"), q.get("date", ""), q.get("date", ""), q.get("dataSource"))
            values = [r["concentration"] for r in day]
            avg = mean(values)
            return answer({
                "avgConcen": avg, "maxConcen": max(values) if values else None,
                "minConcen": min(values) if values else None,
                "level": bo_level(avg) if values else None, "recordTime": q.get("date"),
                "detailList": [{"avgConcen": r["concentration"], "level": r["level"],
                                "recordTime": r["recordTime"][11:16]} for r in day]})

    @router.route("GET", "/memberapi/health/bo/days")
    def bo_days(req):
        q = req.query
        with store.lock:
            found = records("bo", q.get("memberId"), q.get("startDate", ""), q.get("endDate", ""), q.get("dataSource"))
            by_day = {}
            for r in found:
                by_day.setdefault(r["recordTime"][:10], []).append(r["concentration"])
            details = []
            for day, values in sorted(by_day.items()):
                avg = mean(values)
                weekday = datetime.date.fromisoformat(day).weekday()
                details.append({"avgConcen": avg, "level": bo_level(avg), "recordTime": day, "week": WEEKDAYS[weekday]})
            values = [r["concentration"] for r in found]
            avg = mean(values)
            return answer({"avgConcen": avg, "maxConcen": max(values) if values else None,
                           "minConcen": min(values) if values else None,
                           "level": bo_level(avg) if values else None, "detailList": details})

    @router.route("GET", "/memberapi/health/bo/records")
    def bo_records(req):
        q = req.query
        with store.lock:
            found = records("bo", q.get("memberId"), q.get("startDate", ""), q.get("endDate", ""))
            level = int(q.get("measureType") or 0)
            rows = [{"id": r["id"], "concentration": r["concentration"], "level": r["level"],
                     "recordMode": r["recordMode"], "recordTime": r["recordTime"],
                     "recordTimeText": r["recordTime"][5:16], "remark": r.get("remark")}
                    for r in reversed(found) if level == 0 or r["level"] == level]
            return answer({"displayDate": q.get("startDate", "")[:7], "detailList": rows})

    @router.route("POST", "/memberapi/health/bo/record")
    def bo_record(req):
        p = req.params()
        with store.lock:
            uid = session_uid(req)
            if uid is None:
                return refuse(401, "登录已失效，请重新登录")
            value = p.get("concentration")
            if value in (None, ""):
                return refuse(400, "请输入血氧值")
            value = int(value)
            if not 70 <= value <= 100:
                return refuse(400, "血氧值应在70%~100%之间")
            rec = stored("bo", uid, p.get("id"), {"concentration": value, "level": bo_level(value),
                                                  "recordTime": p.get("recordTime") or now()[:16],
                                                  "remark": p.get("remark") or ""})
            return answer(True) if rec else refuse(404, "记录不存在")

    def delete(kind, req, rec_id):
        with store.lock:
            rec = store.find("healthRecords", kind=kind, id=rec_id, memberId=session_uid(req))
            if rec is None:
                return refuse(404, "记录不存在")
            store.table("healthRecords").remove(rec)
            return answer(True)

    @router.route("DELETE", "/memberapi/health/bo/record/{id}")
    def bo_delete(req, id):
        return delete("bo", req, id)

    # ---- temperature ------------------------------------------------------------------------
    def temp_row(r):
        return {"id": r["id"], "currRature": r["temperature"], "level": r["level"], "recordMode": r["recordMode"],
                "recordTime": r["recordTime"], "remark": r.get("remark")}

    def temp_summary(values):
        avg = mean(values)
        return {"avgRature": avg, "maxRature": max(values) if values else None,
                "minRature": min(values) if values else None, "level": temp_level(avg) if values else None}

    @router.route("GET", "/memberapi/health/temp/day")
    def temp_day(req):
        q = req.query
        with store.lock:
            day = records("temp", q.get("memberId"), q.get("date", ""), q.get("date", ""), q.get("type"))
            out = temp_summary([r["temperature"] for r in day])
            out.update({"recordDate": q.get("date"), "boList": [temp_row(r) for r in day]})
            return answer(out)

    @router.route("GET", "/memberapi/health/temp/days")
    def temp_days(req):
        q = req.query
        with store.lock:
            found = records("temp", q.get("memberId"), q.get("startDate", ""), q.get("endDate", ""), q.get("dataSource"))
            by_day = {}
            for r in found:
                by_day.setdefault(r["recordTime"][:10], []).append(r["temperature"])
            out = temp_summary([r["temperature"] for r in found])
            out["detailList"] = [dict(temp_summary(values), recordDate=day) for day, values in sorted(by_day.items())]
            return answer(out)

    @router.route("GET", "/memberapi/health/temp/records")
    def temp_records(req):
        q = req.query
        with store.lock:
            found = records("temp", q.get("memberId"), q.get("startDate", ""), q.get("endDate", ""))
            level = int(q.get("sortType") or 0)
            rows = [temp_row(r) for r in reversed(found) if level == 0 or r["level"] == level]
            return answer({"displayDate": q.get("startDate", "")[:7], "detailList": rows})

    @router.route("POST", "/memberapi/health/temp/record")
    def temp_record(req):
        p = req.params()
        with store.lock:
            uid = session_uid(req)
            if uid is None:
                return refuse(401, "登录已失效，请重新登录")
            entries = p.get("list") or []
            if not entries or any(e.get("temperature") in (None, "") for e in entries):
                return refuse(400, "请输入体温值")
            if any(not 34 <= float(e["temperature"]) <= 42 for e in entries):
                return refuse(400, "体温值应在34℃~42℃之间")
            for e in entries:
                value = round(float(e["temperature"]), 1)
                rec = stored("temp", uid, p.get("id"), {"temperature": value, "level": temp_level(value),
                                                        "recordTime": e.get("recordTime") or now(),
                                                        "remark": p.get("remark") or ""})
                if rec is None:
                    return refuse(404, "记录不存在")
            return answer(True)

    @router.route("DELETE", "/memberapi/health/temp/record/{id}")
    def temp_delete(req, id):
        return delete("temp", req, id)

    # ---- heart rate -------------------------------------------------------------------------
    def hr_summary(values):
        avg = mean(values)
        return {"avgRate": round(avg) if values else None, "maxRate": max(values) if values else None,
                "minRate": min(values) if values else None, "level": hr_level(avg) if values else None}

    @router.route("GET", "/memberapi/health/heart-rate/day")
    def hr_day(req):
        q = req.query
        with store.lock:
            day = records("hr", q.get("memberId"), q.get("date", ""), q.get("date", ""), q.get("period"))
            out = hr_summary([r["heartRate"] for r in day])
            out["detailList"] = [{"id": r["id"], "currentRate": r["heartRate"], "level": r["level"],
                                  "recordTime": r["recordTime"], "recordTimeStr": r["recordTime"][11:16]} for r in day]
            return answer(out)

    @router.route("GET", "/memberapi/health/heart-rate/days")
    def hr_days(req):
        q = req.query
        with store.lock:
            found = records("hr", q.get("memberId"), q.get("startDate", ""), q.get("endDate", ""), q.get("type"))
            by_day = {}
            for r in found:
                by_day.setdefault(r["recordTime"][:10], []).append(r["heartRate"])
            out = hr_summary([r["heartRate"] for r in found])
            out["detailList"] = [{"avgRate": mean(v), "level": hr_level(mean(v)), "recordTime": day}
                                 for day, v in sorted(by_day.items())]
            return answer(out)

    @router.route("GET", "/memberapi/health/heart-rate/records")
    def hr_records(req):
        q = req.query
        with store.lock:
            found = records("hr", q.get("memberId"), q.get("startDate", ""), q.get("endDate", ""))
            level = int(q.get("mode") or 0)
            rows = [{"heartrateId": r["id"], "currHeartrate": r["heartRate"], "avgHeartrate": r["heartRate"],
                     "level": r["level"], "recordMode": r["recordMode"], "recordTime": r["recordTime"],
                     "recordTimeStr": r["recordTime"][11:16], "remark": r.get("remark")}
                    for r in reversed(found) if level == 0 or r["level"] == level]
            return answer({"displayDate": q.get("startDate", "")[:7], "detailList": rows})

    def hr_store(req, rec_id, value):
        p = req.params()
        with store.lock:
            uid = session_uid(req)
            if uid is None:
                return refuse(401, "登录已失效，请重新登录")
            if value in (None, ""):
                return refuse(400, "请输入心率值")
            value = int(value)
            if not 30 <= value <= 220:
                return refuse(400, "心率值应在30~220次/分之间")
            rec = stored("hr", uid, rec_id, {"heartRate": value, "level": hr_level(value),
                                             "recordTime": p.get("recordTime") or now()[:16],
                                             "remark": p.get("remark") or ""})
            return answer(True) if rec else refuse(404, "记录不存在")

    @router.route("POST", "/memberapi/health/heart-rate/record")
    def hr_record(req):
        return hr_store(req, None, req.params().get("heartRate"))

    @router.route("PUT", "/memberapi/health/heart-rate/record")
    def hr_edit(req):
        p = req.params()
        return hr_store(req, p.get("id") or "-", p.get("currHeartrate"))

    @router.route("DELETE", "/memberapi/health/heart-rate/record/{id}")
    def hr_delete(req, id):
        return delete("hr", req, id)

    # ---- blood sugar ------------------------------------------------------------------------
    def bs_row(r):
        return {"id": r["id"], "concentration": r["concentration"], "level": r["level"], "meal": r["meal"],
                "recordMode": r["recordMode"], "recordTime": r["recordTime"], "remark": r.get("remark")}

    def bs_summary(found):
        before = [r["concentration"] for r in found if r["meal"] == 1]
        after = [r["concentration"] for r in found if r["meal"] != 1]
        return {"avgBeforeMeal": mean(before), "avgAfterMeal": mean(after),
                "maxBeforeMeal": max(before) if before else None, "maxAfterMeal": max(after) if after else None,
                "level": max((r["level"] for r in found), default=None),
                "lightSize": sum(1 for r in found if r["level"] == 3),
                "moderateSize": sum(1 for r in found if r["level"] == 4),
                "severeSize": sum(1 for r in found if r["level"] == 5)}

    @router.route("GET", "/memberapi/health/bs/day")
    def bs_day(req):
        q = req.query
        with store.lock:
            day = records("bs", q.get("memberId"), q.get("date", ""), q.get("date", ""), q.get("mode"))
            out = bs_summary(day)
            out.update({"recordDate": q.get("date"), "detailList": [bs_row(r) for r in day]})
            return answer(out)

    @router.route("GET", "/memberapi/health/bs/days")
    def bs_days(req):
        q = req.query
        with store.lock:
            found = records("bs", q.get("memberId"), q.get("startDate", ""), q.get("endDate", ""), q.get("type"))
            by_day = {}
            for r in found:
                by_day.setdefault(r["recordTime"][:10], []).append(r)
            out = bs_summary(found)
            out["dayList"] = [dict(bs_summary(rs), recordDate=day, detailList=[bs_row(r) for r in rs])
                              for day, rs in sorted(by_day.items())]
            return answer(out)

    @router.route("GET", "/memberapi/health/bs/records")
    def bs_records(req):
        q = req.query
        with store.lock:
            found = records("bs", q.get("memberId"), q.get("startDate", ""), q.get("endDate", ""))
            level = int(q.get("type") or 0)
            rows = [bs_row(r) for r in reversed(found) if level == 0 or r["level"] == level]
            return answer({"displayDate": q.get("startDate", "")[:7], "dayList": rows})

    @router.route("POST", "/memberapi/health/bs/record")
    def bs_record(req):
        p = req.params()
        with store.lock:
            uid = session_uid(req)
            if uid is None:
                return refuse(401, "登录已失效，请重新登录")
            value = p.get("concentration")
            if value in (None, ""):
                return refuse(400, "请输入血糖值")
            value = round(float(value), 1)
            if not 1.0 <= value <= 33.3:
                return refuse(400, "血糖值应在1.0~33.3mmol/L之间")
            meal = int(p.get("meal") or 1)
            rec = stored("bs", uid, p.get("id"), {"concentration": value, "meal": meal, "level": bs_level(value, meal),
                                                  "recordTime": p.get("recordTime") or now(),
                                                  "remark": p.get("remark") or ""})
            return answer(True) if rec else refuse(404, "记录不存在")

    @router.route("DELETE", "/memberapi/health/bs/record/{id}")
    def bs_delete(req, id):
        return delete("bs", req, id)

    # ---- blood pressure ---------------------------------------------------------------------
    def bp_row(r):
        return {"id": r["id"], "sbp": r["sbp"], "dbp": r["dbp"], "level": r["level"],
                "recordMode": r["recordMode"], "recordTime": r["recordTime"], "remark": r.get("remark")}

    def bp_summary(found):
        return {"avgSbp": mean([r["sbp"] for r in found]), "avgDbp": mean([r["dbp"] for r in found]),
                "maxSbp": max((r["sbp"] for r in found), default=None),
                "maxDbp": max((r["dbp"] for r in found), default=None),
                "level": max((r["level"] for r in found), default=None),
                "lightSize": sum(1 for r in found if r["level"] == 4),
                "moderateSize": sum(1 for r in found if r["level"] == 5),
                "severeSize": sum(1 for r in found if r["level"] == 6)}

    @router.route("GET", "/memberapi/health/bp/day")
    def bp_day(req):
        q = req.query
        with store.lock:
            day = records("bp", q.get("memberId"), q.get("date", ""), q.get("date", ""), q.get("mode"))
            out = bp_summary(day)
            out.update({"recordDate": q.get("date"), "boList": [bp_row(r) for r in day]})
            return answer(out)

    @router.route("GET", "/memberapi/health/bp/days")
    def bp_days(req):
        q = req.query
        with store.lock:
            found = records("bp", q.get("memberId"), q.get("startDate", ""), q.get("endDate", ""), q.get("pageNum"))
            by_day = {}
            for r in found:
                by_day.setdefault(r["recordTime"][:10], []).append(r)
            out = bp_summary(found)
            out["dayList"] = [dict(bp_summary(rs), recordDate=day, boList=[bp_row(r) for r in rs])
                              for day, rs in sorted(by_day.items())]
            return answer(out)

    @router.route("GET", "/memberapi/health/bp/records")
    def bp_records(req):
        q = req.query
        with store.lock:
            found = records("bp", q.get("memberId"), q.get("startDate", ""), q.get("endDate", ""))
            level = int(q.get("type") or 0)
            rows = [bp_row(r) for r in reversed(found) if level == 0 or r["level"] == level]
            return answer({"displayDate": q.get("startDate", "")[:7], "dayList": rows})

    @router.route("POST", "/memberapi/health/bp/record")
    def bp_record(req):
        p = req.params()
        with store.lock:
            uid = session_uid(req)
            if uid is None:
                return refuse(401, "登录已失效，请重新登录")
            if p.get("sbp") in (None, "") or p.get("dbp") in (None, ""):
                return refuse(400, "请输入血压值")
            sbp, dbp = round(float(p["sbp"])), round(float(p["dbp"]))
            if not (50 <= sbp <= 250 and 30 <= dbp <= 150) or dbp >= sbp:
                return refuse(400, "血压值不在有效范围内")
            rec = stored("bp", uid, p.get("id"), {"sbp": sbp, "dbp": dbp, "level": bp_level(sbp, dbp),
                                                  "recordTime": p.get("recordTime") or now(),
                                                  "remark": p.get("remark") or ""})
            return answer(True) if rec else refuse(404, "记录不存在")

    @router.route("DELETE", "/memberapi/health/bp/record/{id}")
    def bp_delete(req, id):
        return delete("bp", req, id)

    # ---- HRV and stress (device records only: kind "hrv" with hrv, kind "stress" with stress) ---
    def hrv_level(value):
        return 1 + sum(1 for limit in (30, 60, 90) if value >= limit)

    def stress_level(value):
        return 1 + sum(1 for limit in (30, 60, 80) if value >= limit)

    def hrv_summary(found, values):
        avg = mean(values)
        levels = [hrv_level(v) for v in values]
        return {"avgValue": round(avg) if values else None, "maxValue": max(values) if values else None,
                "minValue": min(values) if values else None, "level": hrv_level(avg) if values else None,
                "lowSize": levels.count(1), "normalSize": levels.count(2), "goodSize": levels.count(3),
                "excellentSize": levels.count(4), "desc": None, "groupDataList": []}

    @router.route("GET", "/memberapi/health/hrv/day")
    def hrv_day(req):
        q = req.query
        with store.lock:
            day = records("hrv", q.get("memberId"), q.get("date", ""), q.get("date", ""))
            out = hrv_summary(day, [r["hrv"] for r in day])
            out["detailList"] = [{"hrv": r["hrv"], "level": hrv_level(r["hrv"]), "recordDate": r["recordTime"],
                                  "recordDateStr": r["recordTime"][11:16]} for r in day]
            return answer(out)

    @router.route("GET", "/memberapi/health/hrv/days")
    def hrv_days(req):
        q = req.query
        with store.lock:
            found = records("hrv", q.get("memberId"), q.get("startDate", ""), q.get("endDate", ""))
            by_day = {}
            for r in found:
                by_day.setdefault(r["recordTime"][:10], []).append(r["hrv"])
            out = hrv_summary(found, [r["hrv"] for r in found])
            out["detailList"] = [{"hrv": round(mean(v)), "level": hrv_level(mean(v)), "recordDate": day,
                                  "recordDateStr": day[5:]} for day, v in sorted(by_day.items())]
            return answer(out)

    @router.route("GET", "/memberapi/health/hrv/records")
    def hrv_records(req):
        q = req.query
        with store.lock:
            found = records("hrv", q.get("memberId"), q.get("startDate", ""), q.get("endDate", ""))
            level = int(q.get("mode") or 0)
            rows = [{"id": r["id"], "hrv": r["hrv"], "level": hrv_level(r["hrv"]), "recordDate": r["recordTime"],
                     "recordMode": r["recordMode"], "type": 1}
                    for r in reversed(found) if level == 0 or hrv_level(r["hrv"]) == level]
            return answer({"displayDate": q.get("startDate", "")[:7], "detailList": rows})

    def stress_summary(values):
        avg = mean(values)
        levels = [stress_level(v) for v in values]
        return {"avgStress": round(avg) if values else None, "maxStress": max(values) if values else None,
                "minStress": min(values) if values else None, "level": stress_level(avg) if values else None,
                "calmnessCount": levels.count(1), "relieveCount": levels.count(2),
                "nervousCount": levels.count(3), "anxietyCount": levels.count(4), "desc": None}

    def stress_row(r):
        return {"stress": r["stress"], "level": stress_level(r["stress"]), "recordTime": r["recordTime"],
                "recordTimeStr": r["recordTime"][11:16]}

    @router.route("GET", "/memberapi/health/stress/day")
    def stress_day(req):
        q = req.query
        with store.lock:
            day = records("stress", q.get("memberId"), q.get("date", ""), q.get("date", ""))
            out = stress_summary([r["stress"] for r in day])
            out.update({"recordDate": q.get("date"), "recordDateStr": q.get("date"),
                        "detailList": [stress_row(r) for r in day]})
            return answer(out)

    @router.route("GET", "/memberapi/health/stress/days")
    def stress_days(req):
        q = req.query
        with store.lock:
            found = records("stress", q.get("memberId"), q.get("startDate", ""), q.get("endDate", ""))
            by_day = {}
            for r in found:
                by_day.setdefault(r["recordTime"][:10], []).append(r["stress"])
            out = stress_summary([r["stress"] for r in found])
            out.update({"startDay": q.get("startDate"), "endDay": q.get("endDate"),
                        "detailList": [{"stress": round(mean(v)), "level": stress_level(mean(v)),
                                        "recordTime": day + " 00:00:00"} for day, v in sorted(by_day.items())]})
            return answer(out)

    @router.route("GET", "/memberapi/health/stress/records")
    def stress_records(req):
        q = req.query
        with store.lock:
            found = records("stress", q.get("memberId"), q.get("startDate", ""), q.get("endDate", ""))
            level = int(q.get("type") or 0)
            rows = [stress_row(r) for r in reversed(found) if level == 0 or stress_level(r["stress"]) == level]
            return answer({"displayDate": q.get("startDate", "")[:7], "detailList": rows})

    # ---- home summary: today's steps, diet (the meals logged in g3DietFoods against the
    # reference intake of g3DietReference) and drink against the member's targets, and a
    # card per measure with its newest record ("--" before the first); the cards' types are the measures' refresh event
    # types, each shown unless the member turned it off (table healthItems: memberId, type, showed).
    CARDS = [(6, "血压", "mmHg"), (7, "心率", "次/分"), (8, "血糖", "mmol/L"), (9, "血氧", "%"), (10, "体温", "℃"),
             (13, "HRV", "ms"), (14, "压力", ""), (4, "睡眠", "")]
    CARD_KINDS = {6: "bp", 7: "hr", 8: "bs", 9: "bo", 10: "temp", 13: "hrv", 14: "stress", 4: "sleep"}
    CARD_VALUES = {"bp": lambda r: "%s/%s" % (r["sbp"], r["dbp"]), "hr": lambda r: str(r.get("heartRate")),
                   "bs": lambda r: str(r["concentration"]), "bo": lambda r: str(r["concentration"]),
                   "temp": lambda r: str(r["temperature"]), "hrv": lambda r: str(r["hrv"]),
                   "stress": lambda r: str(r["stress"]), "sleep": lambda r: r.get("totalSleepTimeStr", "")}

    def targets(uid):
        """The member's step and drink targets (table healthTargets), made with the defaults when missing."""
        rec = store.find("healthTargets", memberId=uid)
        if rec is None:
            rec = {"memberId": uid, "stepTarget": 8000, "waterTarget": 2000, "glassCapacity": 200}
            store.table("healthTargets").append(rec)
        return rec

    def shown(uid, card_type):
        rec = store.find("healthItems", memberId=uid, type=card_type)
        return 1 if rec is None else int(rec.get("showed", 1))

    @router.route("GET", "/memberapi/health/items")
    def health_items(req):
        with store.lock:
            uid = session_uid(req)
            return answer([{"id": t, "type": t, "name": name, "enable": 1, "sequence": i, "comment": "",
                            "showed": shown(uid, t)} for i, (t, name, unit) in enumerate(CARDS)])

    @router.route("POST", "/memberapi/health/items")
    def save_health_items(req):
        p = req.params()
        with store.lock:
            uid = session_uid(req)
            if uid is None:
                return refuse(401, "登录已失效，请重新登录")
            for card in p.get("cardList") or []:
                rec = store.find("healthItems", memberId=uid, type=card.get("type"))
                if rec is None:
                    rec = {"memberId": uid, "type": card.get("type")}
                    store.table("healthItems").append(rec)
                rec.update({"showed": card.get("showed"), "sequence": card.get("sequence")})
            return answer(True)

    @router.route("POST", "/memberapi/health/data")
    def health_data(req):
        p = req.params()
        with store.lock:
            uid = p.get("memberId")
            day = p.get("queryDate") or now()[:10]
            goal = targets(uid)
            cards = []
            for i, (t, name, unit) in enumerate(CARDS):
                kind = CARD_KINDS[t]
                found = records(kind, uid, "0000-00-00", "9999-99-99")
                last = found[-1] if found else None
                cards.append({"type": t, "cardId": t, "cardName": name, "unit": unit, "sequence": i,
                              "showed": shown(uid, t), "userId": uid, "source": last and str(last["recordMode"]),
                              "value": CARD_VALUES[kind](last) if last else "--",
                              "latestTime": last and last["recordTime"], "lastTime": last and last["recordTime"]})
            steps = sum(r["step"] for r in records("step", uid, day, day))
            drink = sum(r["capacity"] for r in records("water", uid, day, day))
            intake = round(sum(r["measure"] * r["value"] for r in store.find_all("g3DietFoods", memberId=uid, date=day)), 1)
            standard = store.table("g3DietReference")[0]["kcal"]
            return answer({"step": steps, "targetStep": goal["stepTarget"], "standardCalorie": standard,
                           "intakeCalorie": intake, "consumeCalorie": round(steps * 0.04, 1),
                           "remainCalorie": standard - intake, "currentDrink": drink,
                           "targetDrink": goal["waterTarget"], "cardList": cards})

    # ---- steps: the watch's step counts (kind "step" with step); calories 0.04 kcal and
    # distance 0.7 m a step; the goal is the member's step target (table healthTargets).
    def step_day(found, target):
        steps = sum(r["step"] for r in found)
        return steps, {"dayStep": steps, "targetDayStep": target, "reach": steps >= target,
                       "dayCalories": round(steps * 0.04, 1), "dayDistance": round(steps * 0.0007, 2)}

    @router.route("GET", "/memberapi/health/step/day")
    def step_day_data(req):
        q = req.query
        with store.lock:
            uid = q.get("memberId")
            _, out = step_day(records("step", uid, q.get("date", ""), q.get("date", "")), targets(uid)["stepTarget"])
            out.update({"recordDate": q.get("date"), "memberId": uid, "memberArchivesId": q.get("memberArchivesId"),
                        "detailList": [], "stepDetailList": []})
            return answer(out)

    @router.route("GET", "/memberapi/health/step/days")
    def step_days(req):
        q = req.query
        with store.lock:
            uid = q.get("memberId")
            target = targets(uid)["stepTarget"]
            by_day = {}
            for r in records("step", uid, q.get("startDate", ""), q.get("endDate", "")):
                by_day.setdefault(r["recordTime"][:10], []).append(r)
            details = []
            for day, rs in sorted(by_day.items()):
                steps, _ = step_day(rs, target)
                details.append({"measurementDate": day, "step": steps, "reach": steps >= target,
                                "week": WEEKDAYS[datetime.date.fromisoformat(day).weekday()]})
            counts = [d["step"] for d in details]
            total = sum(counts)
            return answer({"totalStep": total, "averageStep": round(total / len(counts)) if counts else 0,
                           "maxStep": max(counts) if counts else 0, "reachCount": sum(1 for d in details if d["reach"]),
                           "totalCalorie": round(total * 0.04, 1), "totalDistance": round(total * 0.0007, 2),
                           "detailList": details})

    @router.route("POST", "/memberapi/health/step/target")
    def step_target(req):
        p = req.params()
        with store.lock:
            uid = session_uid(req)
            if uid is None:
                return refuse(401, "登录已失效，请重新登录")
            value = p.get("stepTarget")
            if value in (None, "") or not 1000 <= int(value) <= 100000:
                return refuse(400, "目标步数应在1000~100000步之间")
            targets(uid)["stepTarget"] = int(value)
            return answer("设置成功")

    # ---- water: drinks kept as kind "water" with capacity (ml); a day meets the target when
    # its drinks reach the member's water target (table healthTargets: waterTarget, glassCapacity).
    @router.route("GET", "/memberapi/health/water/target")
    def water_target(req):
        with store.lock:
            goal = targets(req.query.get("memberId"))
            return answer({"target": goal["waterTarget"], "glassCapacity": goal["glassCapacity"]})

    @router.route("POST", "/memberapi/health/water/target")
    def water_target_save(req):
        p = req.params()
        with store.lock:
            uid = session_uid(req)
            if uid is None:
                return refuse(401, "登录已失效，请重新登录")
            if not 500 <= int(p.get("target") or 0) <= 5000:
                return refuse(400, "饮水目标应在500~5000ml之间")
            if not 50 <= int(p.get("glassCapacity") or 0) <= 1000:
                return refuse(400, "水杯容量应在50~1000ml之间")
            goal = targets(uid)
            goal.update({"waterTarget": int(p["target"]), "glassCapacity": int(p["glassCapacity"])})
            return answer("设置成功")

    @router.route("POST", "/memberapi/health/water/record")
    def water_record(req):
        p = req.params()
        with store.lock:
            uid = session_uid(req)
            if uid is None:
                return refuse(401, "登录已失效，请重新登录")
            capacity = round(float(p.get("capacity") or 0))
            if not 1 <= capacity <= 2000:
                return refuse(400, "饮水量应在1~2000ml之间")
            stored("water", uid, None, {"capacity": capacity, "recordTime": p.get("recordTime") or now()})
            return answer("记录成功")

    @router.route("DELETE", "/memberapi/health/water/record/{id}")
    def water_delete(req, id):
        return delete("water", req, id)

    @router.route("GET", "/memberapi/health/water/day")
    def water_day(req):
        q = req.query
        with store.lock:
            uid = q.get("memberId")
            day = records("water", uid, q.get("date", ""), q.get("date", ""))
            total = sum(r["capacity"] for r in day)
            return answer({"recordTime": q.get("date"), "totalCapacity": total,
                           "drinkWaterList": [{"id": r["id"], "capacity": r["capacity"], "recordTime": r["recordTime"][11:16],
                                               "quality": total >= targets(uid)["waterTarget"]} for r in reversed(day)]})

    @router.route("GET", "/memberapi/health/water/days")
    def water_days(req):
        q = req.query
        with store.lock:
            uid = q.get("memberId")
            target = targets(uid)["waterTarget"]
            by_day = {}
            for r in records("water", uid, q.get("startDate", ""), q.get("endDate", "")):
                by_day.setdefault(r["recordTime"][:10], []).append(r["capacity"])
            details = [{"recordDate": day, "capacity": sum(v), "size": len(v), "quality": sum(v) >= target}
                       for day, v in sorted(by_day.items())]
            totals = [d["capacity"] for d in details]
            return answer({"startDate": q.get("startDate"), "endDate": q.get("endDate"), "totalCapacity": sum(totals),
                           "dateQualifiedCount": sum(1 for d in details if d["quality"]),
                           "dateDisqualifiedCount": sum(1 for d in details if not d["quality"]),
                           "dateMaxCapacity": max(totals) if totals else 0,
                           "dateMinCapacity": min(totals) if totals else 0, "detailList": details})

    # ---- sleep: a sleep by hand (kind "sleep": sleepBeginTime, sleepEndTime, minutes) counts
    # on the day it ends; level 1 under 6 h, 2 under 7 h, 3 up to 9 h, 4 more.
    def sleep_text(minutes):
        return "%d小时%d分钟" % divmod(int(minutes), 60)

    def sleep_level(minutes):
        return 1 + sum(1 for limit in (360, 420, 541) if minutes >= limit)

    @router.route("POST", "/memberapi/health/sleep/record")
    def sleep_record(req):
        p = req.params()
        with store.lock:
            uid = session_uid(req)
            if uid is None:
                return refuse(401, "登录已失效，请重新登录")
            try:
                begin = datetime.datetime.strptime(p.get("sleepBeginTime") or "", "%Y-%m-%d %H:%M:%S")
                end = datetime.datetime.strptime(p.get("sleepEndTime") or "", "%Y-%m-%d %H:%M:%S")
            except ValueError:
                return refuse(400, "请选择入睡和醒来时间")
            minutes = int((end - begin).total_seconds() // 60)
            if not 0 < minutes <= 24 * 60:
                return refuse(400, "醒来时间应晚于入睡时间且不超过24小时")
            stored("sleep", uid, None, {"sleepBeginTime": p["sleepBeginTime"], "sleepEndTime": p["sleepEndTime"],
                                        "minutes": minutes, "totalSleepTimeStr": sleep_text(minutes),
                                        "recordTime": p["sleepEndTime"]})
            return answer(True)

    @router.route("GET", "/memberapi/health/sleep/day")
    def sleep_day(req):
        q = req.query
        with store.lock:
            found = records("sleep", q.get("memberId"), q.get("date", ""), q.get("date", ""))
            total = sum(r["minutes"] for r in found)
            night = sum(r["minutes"] for r in found if not 8 <= int(r["sleepBeginTime"][11:13]) < 20)
            return answer({"recordDate": q.get("date"), "recordMode": 2, "id": None, "detail": None, "desc": None,
                           "totalSleepTime": total, "totalSleepTimeStr": sleep_text(total) if found else None,
                           "nightTimeStr": sleep_text(night) if found else None,
                           "dayTimeStr": sleep_text(total - night) if found else None,
                           "deepSleepStr": None, "lightSleepStr": None, "soberStr": None,
                           "level": sleep_level(total) if found else None})

    @router.route("GET", "/memberapi/health/sleep/days")
    def sleep_days(req):
        q = req.query
        with store.lock:
            by_day = {}
            for r in records("sleep", q.get("memberId"), q.get("startDate", ""), q.get("endDate", "")):
                by_day[r["recordTime"][:10]] = by_day.get(r["recordTime"][:10], 0) + r["minutes"]
            nights = [{"recordDate": day, "recordDateStr": day[5:], "sleepTotalTime": m, "level": sleep_level(m)}
                      for day, m in sorted(by_day.items())]
            values = [n["sleepTotalTime"] for n in nights]
            avg = round(sum(values) / len(values)) if values else None
            text = lambda m: sleep_text(m) if m is not None else None
            return answer({"totalSleepTime": sum(values), "totalSleepTimeStr": text(sum(values)) if values else None,
                           "avgSleepTime": avg, "avgSleepTimeStr": text(avg),
                           "maxSleep": max(values) if values else None, "maxSleepStr": text(max(values) if values else None),
                           "minSleep": min(values) if values else None, "minSleepStr": text(min(values) if values else None),
                           "level": sleep_level(avg) if values else None, "sleepTimeList": nights})
