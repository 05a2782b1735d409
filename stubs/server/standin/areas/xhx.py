"""Stand-in for the app's back end: xhxapi, the reports of the XHX night monitor (J73). The monitor
uploads its nights itself (no app path); they are the table xhxNights (seed data/xhxNights.json,
or POST /_stub/tables/xhxNights): {peopleId, date yyyy-MM-dd, samples:[{time yyyy-MM-dd HH:mm:ss,
spo %, hr /min, si m/s, ri %}], sleeps:[{stage deep|light|awake, start, end}]}.

Answers carry {code:200, message, body} (the DD screens read `body`).

  GET /xhxapi/platform/xhx/reports/_overview/day?peopleId=&date= -> body {sleepTotal (deep + light),
        deepSleepDuration, lightSleepDuration, asleepDuration (awake), all ms; avgHr, avgSpo,
        overSpeed (readings above 100/min), overSlow (below 60/min), siMean, riMean, their texts;
        outTimes (ms), spoOuts, hrOuts; deepSleepTimes, lightSleepTimes, asleepTimes [[start, end] ms]}
        the nights of that date; null with none                                          (J73)
  GET /xhxapi/platform/xhx/reports/_overview/time?peopleId=&start=&end=&queryType= -> body {dayCount,
        avgSleepTotal, avgHr, maxHr/Day, minHr/Day, avgSpo, maxSpo/Day, minSpo/Day, overSpeed/Day,
        overSlow/Day (the day with most; days yyyy-MM-dd), avgOverSpeed, avgOverSlow, siMean, riMean, their texts,
        charts:[{day, month, meanSpo, meanHr, sleepTotal, deepSleepDuration, lightSleepDuration,
        asleepDuration}]} per day (queryType 0 week, 1 month) or per month (2 year)      (J73)

Texts: SpO2 below 95 % 偏低; heart-rate events 0 正常 else 偏多; si above 10 m/s 偏高; ri above 70 % 偏高.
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
