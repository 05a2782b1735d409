"""Stand-in for the app's back end: dailyapi day / range views of the steps, heart rate and sleep
that a watch sync uploads (stored in deviceData, see device.py).

Answers carry {code:200, message, body} (the DD screens read `body`).

  GET  /dailyapi/v1/steps/_stepsByDay?userId=&date= -> body {measurementDate, step, calories,
                                                       distance (km), caloriesText, distanceText,
                                                       caloriesUnit, distanceUnit, targetValue} the
                                                       day's last upload (the sync sends {date, step,
                                                       calories, distance}); null with none
  POST /dailyapi/v1/steps/_statistics               {memberId, startTime, endTime} -> body {avgStep,
                                                       max, min, reachCount (days at the target),
                                                       totalCalories, totalDistance, their texts,
                                                       lxDailyStepNumbers:[{measurementDate, step,
                                                       calories, distance, ...}]} days with steps
  GET  /dailyapi/v1/steps/_setTarget?userId=&target= -> body ""; 400 not above 0 (10000 until set)
  GET  /dailyapi/v1/heartrates/_statsByDay?userId=&date= -> body {minTrate, maxTrate, avgTrate,
                                                       detailList:[{heartrateId, recordTime,
                                                       currHeartrate}]}: each upload {recordTime,
                                                       heartrateDetails:[...]} gives one reading a
                                                       minute from its time
  GET  /dailyapi/v1/heartrates/_statistics?userId=&startTime=&endTime= -> body {minRate, maxRate,
                                                       avgRate, heartrateStatDetails:[{recordDate,
                                                       dailyMinRate, dailyMaxRate, dailyAvgRate,
                                                       total, size}]} days with readings
  GET  /dailyapi/v1/sleeps/_statsByDay?userId=&date= -> body {sleepTotalTime, deepSleepDuration,
                                                       lightSleepDuration, cleaDuration (minutes),
                                                       their labels, sleepLevel 1-4, sleepComment,
                                                       detailList:[{startTime, endTime, sleepType
                                                       1 awake / 2 light / 3 deep}]} the nights
                                                       that end that day (the sync sends sleepBeans
                                                       {date, sleepTime, deep/light/soberSleepTime,
                                                       deep/light/soberSleeps:[{startTime, endTime}
                                                       ms]}); null with none
  GET  /dailyapi/v1/sleeps/_stats?userId=&startTime=&endTime= -> body {idealDay (7-9 h nights),
                                                       nightAvgTime, dayAvgTime, workAvgTime (h),
                                                       nightLongestTime/Date, nightShortestTime/Date,
                                                       nightEarliestSleepTime, nightLatestSleepTime,
                                                       sleepRecords:[{recordDate, sleepStartTime,
                                                       wakeupTime, deepSleep, lightSleep, sober,
                                                       sleepTotalTime}]}

  GET  /dailyapi/v1/ecg/queryExistence?userId=&startTime=&endTime= -> body ["yyyy-MM-dd"] the days
                                                       with ECG recordings (the sync uploads {date,
                                                       ecgValue, heartRate, hrv, ecgMoodValue})
  GET  /dailyapi/v1/ecg/queryHistory?userId=&date= -> body [{id, date, heartRate, hrv,
                                                       ecgMoodValue, ecgValue}] that day's
                                                       recordings, newest first

Step targets in the table stepTargets {userId, target}.
"""
import datetime

from ..router import ok, fail
from .daily_health import records, by_day, avg

DEFAULT_STEP_TARGET = 10000


def body(value):
    return ok(message="success", body=value)


def fmt(ms):
    return datetime.datetime.fromtimestamp(int(ms) / 1000).strftime("%Y-%m-%d %H:%M:%S")


def register(router, store):

    def step_target(uid):
        row = next((t for t in store.table("stepTargets") if t["userId"] == str(uid)), None)
        return row["target"] if row else DEFAULT_STEP_TARGET

    def step_day(r):
        calories = float(r.get("calories") or 0)
        distance = float(r.get("distance") or 0)
        return {"measurementDate": r["time"][:10], "step": int(r.get("step") or 0),
                "calories": calories, "distance": distance,
                "caloriesText": "相当于%.1f碗米饭" % (calories / 116), "distanceText": "相当于绕操场%d圈" % int(distance * 1000 / 400),
                "caloriesUnit": "千卡", "distanceUnit": "公里"}

    @router.route("GET", "/dailyapi/v1/steps/_stepsByDay")
    def steps_by_day(req):
        uid, day = req.query.get("userId"), str(req.query.get("date") or "")[:10]
        with store.lock:
            recs = [r for r in records(store, uid, "steps") if r["time"][:10] == day]
            target = step_target(uid)
        if not recs:
            return body(None)
        return body(dict(step_day(recs[-1]), targetValue=target))

    @router.route("POST", "/dailyapi/v1/steps/_statistics")
    def steps_stats(req):
        data = req.json() or {}
        uid = data.get("memberId") or data.get("userId")
        start, end = str(data.get("startTime") or "")[:10], str(data.get("endTime") or "")[:10]
        with store.lock:
            days = by_day(r for r in records(store, uid, "steps") if start <= r["time"][:10] <= end)
            target = step_target(uid)
        detail = [step_day(days[d][-1]) for d in sorted(days)]
        steps = [d["step"] for d in detail]
        calories = round(sum(d["calories"] for d in detail), 1)
        distance = round(sum(d["distance"] for d in detail), 2)
        return body({"avgStep": int(sum(steps) / len(steps)) if steps else 0, "max": max(steps, default=0),
                     "min": min(steps, default=0), "reachCount": sum(1 for s in steps if s >= target),
                     "totalCalories": calories, "totalDistance": distance,
                     "totalCaloriesText": "相当于%.1f碗米饭" % (calories / 116),
                     "totalDistanceText": "相当于绕操场%d圈" % int(distance * 1000 / 400),
                     "lxDailyStepNumbers": detail})

    @router.route("GET", "/dailyapi/v1/steps/_setTarget")
    def steps_target(req):
        uid = str(req.query.get("userId") or "")
        try:
            target = int(req.query.get("target") or 0)
        except ValueError:
            target = 0
        if not uid or target <= 0:
            return fail(400, "目标步数不正确")
        with store.lock:
            table = store.table("stepTargets")
            table[:] = [t for t in table if t["userId"] != uid]
            table.append({"userId": uid, "target": target})
        return body("")

    def readings(uid, in_range):
        out = []
        with store.lock:
            recs = [r for r in records(store, uid, "heartrates") if in_range(r["time"][:10])]
        for r in recs:
            start = datetime.datetime.strptime(r["time"], "%Y-%m-%d %H:%M:%S")
            for i, v in enumerate(r.get("heartrateDetails") or []):
                if int(v) > 0:
                    out.append({"heartrateId": r["id"] * 10000 + i, "currHeartrate": int(v),
                                "recordTime": (start + datetime.timedelta(minutes=i)).strftime("%Y-%m-%d %H:%M:%S")})
        return out

    @router.route("GET", "/dailyapi/v1/heartrates/_statsByDay")
    def heart_by_day(req):
        day = str(req.query.get("date") or "")[:10]
        detail = readings(req.query.get("userId"), lambda d: d == day)
        values = [d["currHeartrate"] for d in detail]
        return body({"minTrate": min(values, default=0), "maxTrate": max(values, default=0),
                     "avgTrate": int(avg(values)), "detailList": detail})

    @router.route("GET", "/dailyapi/v1/heartrates/_statistics")
    def heart_stats(req):
        start, end = str(req.query.get("startTime") or "")[:10], str(req.query.get("endTime") or "")[:10]
        detail = readings(req.query.get("userId"), lambda d: start <= d <= end)
        days = {}
        for d in detail:
            days.setdefault(d["recordTime"][:10], []).append(d["currHeartrate"])
        values = [d["currHeartrate"] for d in detail]
        return body({"minRate": min(values, default=0), "maxRate": max(values, default=0), "avgRate": int(avg(values)),
                     "heartrateStatDetails": [{"recordDate": day, "dailyMinRate": min(v), "dailyMaxRate": max(v),
                                               "dailyAvgRate": int(avg(v)), "total": sum(v), "size": len(v)}
                                              for day, v in sorted(days.items())]})

    def nights(uid, in_range):
        """Each uploaded night with its segments, dated by the day it ends."""
        out = []
        with store.lock:
            recs = list(records(store, uid, "sleeps"))
        for r in recs:
            segments = []
            for key, kind in (("soberSleeps", 1), ("lightSleeps", 2), ("deepSleeps", 3)):
                for s in r.get(key) or []:
                    segments.append({"startTime": fmt(s["startTime"]), "endTime": fmt(s["endTime"]), "sleepType": kind})
            segments.sort(key=lambda s: s["startTime"])
            wake = segments[-1]["endTime"] if segments else r["time"]
            if in_range(wake[:10]):
                out.append({"record": r, "segments": segments, "start": segments[0]["startTime"] if segments else r["time"],
                            "wake": wake})
        return out

    def label(part, total, low, high):
        share = part * 100.0 / total
        return "偏少" if share < low else "偏多" if share > high else "正常"

    @router.route("GET", "/dailyapi/v1/sleeps/_statsByDay")
    def sleep_by_day(req):
        day = str(req.query.get("date") or "")[:10]
        found = nights(req.query.get("userId"), lambda d: d == day)
        if not found:
            return body(None)
        deep = sum(int(n["record"].get("deepSleepTime") or 0) for n in found)
        light = sum(int(n["record"].get("lightSleepTime") or 0) for n in found)
        sober = sum(int(n["record"].get("soberSleepTime") or 0) for n in found)
        total = deep + light
        if total <= 0:
            return body(None)
        level = 1 if total < 360 else 2 if total < 420 else 3 if total <= 540 else 4
        comments = {1: "睡眠不足6小时，建议规律作息、早点入睡", 2: "睡眠时间略少，建议保证7小时以上",
                    3: "睡眠时长合适，深睡充足", 4: "睡眠超过9小时，可适当减少卧床时间"}
        return body({"sleepTotalTime": total, "deepSleepDuration": deep, "lightSleepDuration": light,
                     "cleaDuration": sober, "deepSleepLabel": label(deep, total, 20, 60),
                     "lightSleepLabel": label(light, total, 40, 80), "clearLabel": "正常" if sober <= 60 else "偏多",
                     "sleepLevel": level, "sleepComment": comments[level],
                     "detailList": [s for n in found for s in n["segments"]]})

    @router.route("GET", "/dailyapi/v1/sleeps/_stats")
    def sleep_stats(req):
        start, end = str(req.query.get("startTime") or "")[:10], str(req.query.get("endTime") or "")[:10]
        out = []
        for n in nights(req.query.get("userId"), lambda d: start <= d <= end):
            r = n["record"]
            deep, light = int(r.get("deepSleepTime") or 0), int(r.get("lightSleepTime") or 0)
            out.append({"recordDate": n["wake"][:10], "sleepStartTime": n["start"], "wakeupTime": n["wake"],
                        "deepSleep": deep, "lightSleep": light, "sober": int(r.get("soberSleepTime") or 0),
                        "sleepTotalTime": deep + light})
        night = [o for o in out if not 10 <= int(o["sleepStartTime"][11:13]) < 18]
        daytime = [o for o in out if o not in night]
        work = [o for o in night if datetime.date.fromisoformat(o["recordDate"]).weekday() < 5]

        def hours(items):
            return round(avg(o["sleepTotalTime"] for o in items) / 60, 1)
        longest = max(night, key=lambda o: o["sleepTotalTime"], default=None)
        shortest = min(night, key=lambda o: o["sleepTotalTime"], default=None)
        # bedtimes compared as the hour of the evening they stand for (01:00 is later than 23:00)
        by_bedtime = sorted(night, key=lambda o: (int(o["sleepStartTime"][11:13]) + 12) % 24 * 60 + int(o["sleepStartTime"][14:16]))
        return body({"idealDay": sum(1 for o in night if 420 <= o["sleepTotalTime"] <= 540),
                     "nightAvgTime": hours(night), "dayAvgTime": hours(daytime), "workAvgTime": hours(work),
                     "nightLongestTime": round(longest["sleepTotalTime"] / 60, 1) if longest else 0,
                     "nightLongestDate": longest["recordDate"] if longest else "",
                     "nightShortestTime": round(shortest["sleepTotalTime"] / 60, 1) if shortest else 0,
                     "nightShortestDate": shortest["recordDate"] if shortest else "",
                     "nightEarliestSleepTime": by_bedtime[0]["sleepStartTime"] if by_bedtime else "",
                     "nightLatestSleepTime": by_bedtime[-1]["sleepStartTime"] if by_bedtime else "",
                     "sleepRecords": out})

    @router.route("GET", "/dailyapi/v1/ecg/queryExistence")
    def ecg_days(req):
        start, end = str(req.query.get("startTime") or "")[:10], str(req.query.get("endTime") or "")[:10]
        with store.lock:
            return body(sorted(by_day(r for r in records(store, req.query.get("userId"), "ecg")
                                      if start <= r["time"][:10] <= end)))

    @router.route("GET", "/dailyapi/v1/ecg/queryHistory")
    def ecg_history(req):
        day = str(req.query.get("date") or "")[:10]
        with store.lock:
            recs = [r for r in records(store, req.query.get("userId"), "ecg") if r["time"][:10] == day]
        return body([{"id": str(r["id"]), "date": r["time"], "heartRate": int(r.get("heartRate") or 0),
                      "hrv": int(r.get("hrv") or 0), "ecgMoodValue": int(r.get("ecgMoodValue") or 0),
                      "ecgValue": str(r.get("ecgValue") or "")} for r in reversed(recs)])
