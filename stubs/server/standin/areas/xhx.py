"""Stand-in for the app's back end: xhxapi, the reports of the XHX night monitor. The monitor
uploads its nights itself (no app path); they are the table xhxNights (seed data/xhxNights.json,
or POST /_stub/tables/xhxNights): {peopleId, date yyyy-MM-dd, samples:[{time yyyy-MM-dd HH:mm:ss,
spo %, hr /min, si m/s, ri %}], sleeps:[{stage deep|light|awake, start, end}]}.

Answers carry {code:200, message, body} (the DD screens read `body`).

  GET /xhxapi/platform/xhx/reports/_overview/day?peopleId=&date= -> body {sleepTotal (deep + light),
        deepSleepDuration, lightSleepDuration, asleepDuration (awake), all ms; avgHr, avgSpo,
        overSpeed (readings above 100/min), overSlow (below 60/min), siMean, riMean, their texts;
        outTimes (ms), spoOuts, hrOuts; deepSleepTimes, lightSleepTimes, asleepTimes [[start, end] ms]}
        the nights of that date; null with none
  GET /xhxapi/platform/xhx/reports/_overview/time?peopleId=&start=&end=&queryType= -> body {dayCount,
        avgSleepTotal, avgHr, maxHr/Day, minHr/Day, avgSpo, maxSpo/Day, minSpo/Day, overSpeed/Day,
        overSlow/Day (the day with most; days yyyy-MM-dd), avgOverSpeed, avgOverSlow, siMean, riMean, their texts,
        charts:[{day, month, meanSpo, meanHr, sleepTotal, deepSleepDuration, lightSleepDuration,
        asleepDuration}]} per day (queryType 0 week, 1 month) or per month (2 year)

  GET /xhxapi/platform/xhx/reports/_sleep?peopleId=&date= -> body {_id, report, text:{sleep, hr, spo,
        hr_event, si_ri, score, same_age_ranking}} the night's report; null with no night
  GET /xhxapi/platform/xhx/reports/_valid/day?peopleId=&start=&end= -> body [yyyy-MM-dd] the dates
        with a night
  GET /xhxapi/platform/xhx/reports/_short?peopleId=&pageSize=&pageNum= -> body [{id, reportTime
        yyyy-MM-dd HH:mm:ss.SSS, score, scoreText, hrHealthText, spoHealthText, hrEventHealthText,
        siRiHealthText}] the person's quick tests, newest first
  GET /xhxapi/platform/xhx/reports/_short/{id} -> body {_id, report:{report_time,
        measure_start_time, measure_end_time}, text:{hr, hr_event, spo, si_ri, score, score_level,
        score_text, same_age_ranking}}; null for an unknown id
The quick tests are the table xhxShortTests, uploaded by the monitor too: {id, peopleId, samples}
(samples as in a night; the report time is the last sample's).

Texts: SpO2 below 95 % 偏低; heart-rate events 0 正常 else 偏多; si above 10 m/s 偏高; ri above 70 % 偏高.
Reports: each indicator has level 0 (normal) or 2 (abnormal) and score 9 or 6 (of 10); the overall
score is their mean; heart rate 60-100 /min is normal; deep sleep 20-60 % of sleep is normal;
same_age_ranking is the share of all stored reports of the kind (its own included) that score lower.
"""
import datetime

from ..router import ok

FMT = "%Y-%m-%d %H:%M:%S"


def body(value):
    return ok(message="success", body=value)


def ms(text):
    return int(datetime.datetime.strptime(text, FMT).timestamp() * 1000)


def mean(values):
    return round(sum(values) / len(values), 2) if values else 0


def spo_text(v):
    return "偏低" if v and v < 95 else "正常"


def event_text(n):
    return "偏多" if n else "正常"


def si_text(v):
    return "偏高" if v > 10 else "正常"


def ri_text(v):
    return "偏高" if v > 70 else "正常"


def level(normal):
    return 0 if normal else 2


def section(normal, description, analysis, suggestion, tag):
    """What every indicator of a report carries."""
    return {"level": level(normal), "score": 9 if normal else 6, "description": description,
            "data_analysis": analysis, "personal_condition_analysis": None if normal else "本次" + tag + "，建议复测",
            "personalized_suggestions": suggestion, "icon": [level(normal), [tag]]}


def indicators(st):
    """The heart-rate, heart-rate event, SpO2 and vessel indicators of a report's readings."""
    hr, spo = round(mean(st["hr"])), round(mean(st["spo"]))
    hr_ok, spo_ok = 60 <= hr <= 100, spo >= 95
    hr_s = section(hr_ok, "平均心率%d次/分，%s" % (hr, "处于正常范围" if hr_ok else "超出正常范围"),
                   "共%d个读数，最高%d、最低%d次/分" % (len(st["hr"]), max(st["hr"] or [0]), min(st["hr"] or [0])),
                   "保持规律作息" if hr_ok else "减少剧烈活动，必要时就医", "心率正常" if hr_ok else "心率异常")
    hr_s.update(mean_hr=hr, health_text="正常" if hr_ok else "异常")
    spo_s = section(spo_ok, "血氧饱和度均值%d%%，%s" % (spo, spo_text(spo)),
                    "最低%d%%" % min(st["spo"] or [0]), "保持室内通风" if spo_ok else "注意呼吸状况，必要时就医",
                    "血氧正常" if spo_ok else "血氧偏低")
    spo_s.update(mean_spo=spo, health_text=spo_text(spo))
    fast, slow = st["over_speed"], st["over_slow"]
    ev_ok = not fast and not slow
    ev = section(ev_ok, "心动过速%d次，心动过缓%d次" % (fast, slow), None, None, "心率事件" + ("正常" if ev_ok else "偏多"))
    ev.update(over_speed=fast, over_speed_level=level(not fast), over_speed_text=event_text(fast),
              over_slow=slow, over_slow_level=level(not slow), over_slow_text=event_text(slow),
              score_level=level(ev_ok), health_text=event_text(fast + slow))
    si, ri = st["si"], round(st["ri"])
    si_ok, ri_ok = si <= 10, ri <= 70
    vessel = section(si_ok and ri_ok, "血管硬化指数%s米/秒，血管反射指数%d%%" % (si, ri), None,
                     "适量有氧运动" if si_ok and ri_ok else "低盐低脂饮食，定期复查", "血管" + ("正常" if si_ok and ri_ok else "偏高"))
    vessel.update(si_mean=si, si_mean_level=level(si_ok), si_mean_text=si_text(si), ri_mean=ri,
                  ri_mean_level=level(ri_ok), ri_mean_text=ri_text(ri), score_level=level(si_ok and ri_ok),
                  health_text="正常" if si_ok and ri_ok else "偏高")
    return {"hr": hr_s, "spo": spo_s, "hr_event": ev, "si_ri": vessel}


def overall(text, parts, others):
    """Score (mean of the parts), its level and text, and the ranking among the other reports' scores."""
    score = round(sum(text[k]["score"] for k in parts) / len(parts), 1)
    worst = max(text[k]["level"] for k in parts)
    lower = sum(1 for o in others if o < score)
    text.update(score=score, score_level=worst, score_text="各项指标正常" if worst == 0 else "部分指标<font color='#F44336'>异常</font>，请关注",
                same_age_ranking="超过%d%%的同龄人" % (lower * 100 // (len(others) + 1)))
    return text


def night_stats(nights):
    """What one or more nights of a person hold, summed."""
    samples = sorted((s for n in nights for s in n.get("samples", [])), key=lambda s: s["time"])
    spans = {"deep": [], "light": [], "awake": []}
    for n in nights:
        for s in n.get("sleeps", []):
            spans[s["stage"]].append([ms(s["start"]), ms(s["end"])])
    length = {k: sum(e - b for b, e in v) for k, v in spans.items()}
    hr = [s["hr"] for s in samples]
    spo = [s["spo"] for s in samples]
    return {"samples": samples, "spans": spans, "length": length, "hr": hr, "spo": spo,
            "over_speed": sum(1 for v in hr if v > 100), "over_slow": sum(1 for v in hr if v < 60),
            "si": mean([s["si"] for s in samples]), "ri": mean([s["ri"] for s in samples])}


def register(router, store):

    def nights_of(people_id, keep):
        with store.lock:
            return [n for n in store.table("xhxNights", []) if str(n["peopleId"]) == str(people_id) and keep(n["date"])]

    @router.route("GET", "/xhxapi/platform/xhx/reports/_overview/day")
    def overview_day(req):
        nights = nights_of(req.query.get("peopleId"), lambda d: d == req.query.get("date"))
        if not nights:
            return body(None)
        st = night_stats(nights)
        length, spans = st["length"], st["spans"]
        avg_spo = mean(st["spo"])
        return body({"sleepTotal": length["deep"] + length["light"], "deepSleepDuration": length["deep"],
                     "lightSleepDuration": length["light"], "asleepDuration": length["awake"],
                     "avgHr": mean(st["hr"]), "avgSpo": avg_spo, "avgSpoText": spo_text(avg_spo),
                     "overSpeed": st["over_speed"], "overSpeedText": event_text(st["over_speed"]),
                     "overSlow": st["over_slow"], "overSlowText": event_text(st["over_slow"]),
                     "siMean": st["si"], "siMeanText": si_text(st["si"]),
                     "riMean": st["ri"], "riMeanText": ri_text(st["ri"]),
                     "outTimes": [ms(s["time"]) for s in st["samples"]], "spoOuts": st["spo"], "hrOuts": st["hr"],
                     "deepSleepTimes": spans["deep"], "lightSleepTimes": spans["light"], "asleepTimes": spans["awake"]})

    @router.route("GET", "/xhxapi/platform/xhx/reports/_overview/time")
    def overview_time(req):
        start, end = req.query.get("start", ""), req.query.get("end", "")
        by_month = req.query.get("queryType") == "2"
        nights = nights_of(req.query.get("peopleId"), lambda d: start[:10] <= d <= end[:10])
        groups, by_day = {}, {}
        for n in nights:
            groups.setdefault(n["date"][:7] if by_month else n["date"], []).append(n)
            by_day.setdefault(n["date"], []).append(n)
        charts = []
        for key in sorted(groups):
            st = night_stats(groups[key])
            length = st["length"]
            charts.append({"day": key, "month": int(key[5:7]), "meanSpo": mean(st["spo"]), "meanHr": mean(st["hr"]),
                           "sleepTotal": length["deep"] + length["light"], "deepSleepDuration": length["deep"],
                           "lightSleepDuration": length["light"], "asleepDuration": length["awake"]})
        days = [(key, night_stats(by_day[key])) for key in sorted(by_day)]
        if not days:
            return body({"dayCount": 0, "charts": []})
        day_count = len(days)
        hr = max(days, key=lambda d: max(d[1]["hr"] or [0]))
        low_hr = min(days, key=lambda d: min(d[1]["hr"] or [0]))
        spo = max(days, key=lambda d: max(d[1]["spo"] or [0]))
        low_spo = min(days, key=lambda d: min(d[1]["spo"] or [0]))
        fast = max(days, key=lambda d: d[1]["over_speed"])
        slow = max(days, key=lambda d: d[1]["over_slow"])
        all_st = night_stats(nights)
        avg_spo = mean(all_st["spo"])
        avg_fast = all_st["over_speed"] // day_count
        avg_slow = all_st["over_slow"] // day_count
        return body({"dayCount": day_count,
                     "avgSleepTotal": (all_st["length"]["deep"] + all_st["length"]["light"]) / day_count,
                     "avgHr": mean(all_st["hr"]), "maxHr": max(hr[1]["hr"] or [0]), "maxHrDay": hr[0],
                     "minHr": min(low_hr[1]["hr"] or [0]), "minHrDay": low_hr[0],
                     "avgSpo": avg_spo, "avgSpoText": spo_text(avg_spo),
                     "maxSpo": max(spo[1]["spo"] or [0]), "maxSpoDay": spo[0],
                     "minSpo": min(low_spo[1]["spo"] or [0]), "minSpoDay": low_spo[0],
                     "avgOverSpeed": avg_fast, "avgOverSpeedText": event_text(avg_fast),
                     "overSpeed": fast[1]["over_speed"], "overSpeedDay": fast[0],
                     "avgOverSlow": avg_slow, "avgOverSlowText": event_text(avg_slow),
                     "overSlow": slow[1]["over_slow"], "overSlowDay": slow[0],
                     "siMean": all_st["si"], "siMeanText": si_text(all_st["si"]),
                     "riMean": all_st["ri"], "riMeanText": ri_text(all_st["ri"]),
                     "charts": charts})

    def sleep_text(nights):
        st = night_stats(nights)
        length = st["length"]
        total = length["deep"] + length["light"]
        ratio = round(length["deep"] / total, 2) if total else 0
        ok_ratio = 0.2 <= ratio <= 0.6
        sleep = section(ok_ratio and total >= 6 * 3600000, "总睡眠%s小时，深睡比例%d%%" % (round(total / 3600000, 1), ratio * 100),
                        "深睡%d分钟，浅睡%d分钟，清醒%d分钟" % (length["deep"] // 60000, length["light"] // 60000, length["awake"] // 60000),
                        "保持规律作息，睡前少用手机", "睡眠" + ("充足" if total >= 6 * 3600000 else "不足"))
        sleep.update(sleep_total_duration=total, deep_sleep_duration=length["deep"], light_sleep_duration=length["light"],
                     asleep_duration=length["awake"], deep_sleep_ratio=ratio, deep_sleep_ratio_level=level(ok_ratio),
                     deep_sleep_ratio_text="正常" if ok_ratio else "异常", score_level=sleep["level"])
        text = indicators(st)
        text["sleep"] = sleep
        return text

    def sleep_score(nights):
        return overall(sleep_text(nights), ["sleep", "hr", "spo", "hr_event", "si_ri"], [])["score"]

    @router.route("GET", "/xhxapi/platform/xhx/reports/_sleep")
    def sleep_report(req):
        people, date = str(req.query.get("peopleId")), req.query.get("date")
        with store.lock:
            all_nights = list(store.table("xhxNights", []))
        nights = [n for n in all_nights if str(n["peopleId"]) == people and n["date"] == date]
        if not nights:
            return body(None)
        groups = {}
        for n in all_nights:
            groups.setdefault((str(n["peopleId"]), n["date"]), []).append(n)
        others = [sleep_score(g) for k, g in groups.items() if k != (people, date)]
        text = overall(sleep_text(nights), ["sleep", "hr", "spo", "hr_event", "si_ri"], others)
        samples = night_stats(nights)["samples"]
        start, end = (ms(samples[0]["time"]), ms(samples[-1]["time"])) if samples else (0, 0)
        return body({"_id": people + "-" + date, "report": {"_id": people + "-" + date, "user_id": people, "report_type": 1,
                                                           "measure_start_time": start, "measure_end_time": end, "report_time": end},
                     "text": text})

    @router.route("GET", "/xhxapi/platform/xhx/reports/_valid/day")
    def valid_days(req):
        start, end = req.query.get("start", ""), req.query.get("end", "")
        return body(sorted({n["date"] for n in nights_of(req.query.get("peopleId"), lambda d: start[:10] <= d <= end[:10])}))

    def short_tests():
        with store.lock:
            tests = [dict(t) for t in store.table("xhxShortTests", [])]
        for i, t in enumerate(tests):
            t.setdefault("id", str(i + 1))
            t["id"] = str(t["id"])
            t["time"] = max(s["time"] for s in t["samples"])
        return tests

    def short_text(test, tests):
        text = indicators(night_stats([test]))
        return overall(text, ["hr", "spo", "hr_event", "si_ri"],
                       [overall(indicators(night_stats([o])), ["hr", "spo", "hr_event", "si_ri"], [])["score"]
                        for o in tests if o["id"] != test["id"]])

    @router.route("GET", "/xhxapi/platform/xhx/reports/_short")
    def short_list(req):
        tests = short_tests()
        mine = sorted((t for t in tests if str(t["peopleId"]) == str(req.query.get("peopleId"))), key=lambda t: t["time"], reverse=True)
        size, num = int(req.query.get("pageSize") or 20), int(req.query.get("pageNum") or 1)
        out = []
        for t in mine[(num - 1) * size:num * size]:
            text = short_text(t, tests)
            out.append({"id": t["id"], "reportTime": t["time"] + ".000", "score": text["score"], "scoreText": text["score_text"],
                        "hrHealthText": "静息心率：" + text["hr"]["health_text"], "spoHealthText": "血氧：" + text["spo"]["health_text"],
                        "hrEventHealthText": "心率事件：" + text["hr_event"]["health_text"],
                        "siRiHealthText": "血管：" + text["si_ri"]["health_text"]})
        return body(out)

    @router.route("GET", "/xhxapi/platform/xhx/reports/_short/{id}")
    def short_detail(req, id):
        tests = short_tests()
        test = next((t for t in tests if t["id"] == id), None)
        if test is None:
            return body(None)
        text = short_text(test, tests)
        times = [ms(s["time"]) for s in test["samples"]]
        text.update(measure_start_time=min(times), measure_end_time=max(times))
        return body({"_id": id, "report": {"_id": id, "user_id": str(test["peopleId"]), "report_type": 2,
                                           "measure_start_time": min(times), "measure_end_time": max(times), "report_time": max(times)},
                     "text": text})
