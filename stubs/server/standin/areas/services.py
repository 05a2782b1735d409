"""Stand-in for the app's back end: the health-management plan and the ECG service's recordings.

  GET  /healthapi/v2/health/plan/app/{peopleId} -> {code:200, data:{healthLevel (1, 3, 5), healthDesc,
                                               weight:{bmi, ideal, range}, diseases:[{name, level, guide}],
                                               diet:{heat, drink, dietSuggest, indexs}, sport:{sportHeat,
                                               sportSuggest}, sleep:{sleepTime, sleepSuggest}}} built from
                                               the person's newest reviewed assessment report (else the
                                               risks computed from the stored answers), height, weight,
                                               sex and age
  GET  /healthapi/v1/analyze/{peopleId}/items -> {code:200, data:[{id, name, type 1}]} the plan's items
  GET  /healthapi/v1/analyze/index/items     -> {code:200, data:[{id, name}]} the indicators followed
  GET  /healthapi/v2/analyze/{peopleId}/log?date -> {code:200, data:{summary, list:[{name, plan, reality,
                                               unit}]}} each plan item's target against that day's records
  POST /healthapi/v1/analyze/{peopleId}/logs {startTime, finishTime, planId} -> {code:200, data:{plan,
                                               list:[{createdTime (ms), value}]}} one value a day
  POST /healthapi/v1/analyze/index/{peopleId}/logs {startTime, finishTime, indexId} -> {code:200,
                                               data:{lineCount, list:[{createdTime, indexs:[{name, value}]}]}}
  POST /healthapi/v1/analyze/{peopleId}/logs/avg {type, days, name, planId} -> {code:200, data:{plan,
                                               avg:[{name, value}]}} the mean over the last days
  POST /xdapi/xindian/v1/data/list           {peopleId, date (yyyy-MM-dd), page, pageSize} -> {code:200,
                                               data:{items:[{id, isFinish, dataInfo:{measureStartTime}}]}}
                                               the person's recordings of that day, newest first
  POST /xdapi/xindian/v1/data/laster         {reportId} -> {code:200, data:{dataInfo, regionOfInteresting:
                                               {segmentEcg0:{data, HR}}, device, patientInfo, chiefComplaint,
                                               measureInfo, zhusu}}: heart rates and pauses computed from the
                                               recording's beat intervals, a waveform drawn from them
  GET  /xdapi/xindian/v2/report?id           the recording as a small page (the link the app shares)
  POST /xdapi/xindian/v1/explain/list        {reportId} -> {code:200, data:[{id, explainId (1 trigger, 2
                                               activity), name, isSelect}]}
  POST /xdapi/xindian/v1/explain/option      {reportId, optionIds} -> {code:200}; kept, the recording marked
                                               answered (isFinish 1) | {code:400} no option

Persons in data/people.json, recorded weights in the peopleData table, reports in the reports table;
ECG recordings in data/ecgRecords.json {id, peopleId, daysAgo, time, device (the doctor's advice),
rr: beat intervals in ms}, the symptom survey's options in data/ecgExplainOptions.json.
"""
import datetime

from ..router import Response, fail, ok
from . import common, records, survey

_STATES = {1: "健康", 2: "亚健康", 3: "疾病高风险"}


def _risks(store, people_id):
    done = [r for r in store.table("reports") if str(r.get("peopleId")) == str(people_id)
            and int(r.get("type", 0)) == 1 and int(r.get("state", 0)) >= 60 and r.get("results")]
    if done:
        return max(done, key=lambda r: str(r.get("date")))["results"]
    return survey.overall(store, people_id)


def _weight(store, person):
    recs = [r for r in store.table("peopleData") if str(r.get("peopleId")) == str(person["peopleId"])
            and r.get("kind") == "weight"]
    if recs:
        return common.to_float(max(recs, key=lambda r: str(r.get("time")))["value"])
    return common.to_float(person.get("weight"))


def plan(store, person):
    risks = _risks(store, person["peopleId"])
    top = max([r["level"] for r in risks] or [1])
    data = {"healthLevel": 1 + 2 * (top - 1), "healthDesc": _STATES[top], "diseases": risks}
    h, w = common.to_float(person.get("height")), _weight(store, person)
    born = common.parse_datetime(person.get("birthday") or "")
    if h and w:
        m = h / 100.0
        data["weight"] = {"bmi": common.num_text(round(w / (m * m), 1)), "ideal": common.num_text(round(22 * m * m, 1)),
                          "range": "%s～%s" % (common.num_text(round(18.5 * m * m, 1)), common.num_text(round(24 * m * m, 1)))}
        if born and str(person.get("sex")) in ("0", "1"):
            age = datetime.date.today().year - born.year
            bmr = 10 * w + 6.25 * h - 5 * age + (5 if str(person["sex"]) == "0" else -161)
            worst = max(risks, key=lambda r: r["level"]) if risks else None
            data["diet"] = {"heat": {"value": str(int(round(bmr * 1.3)))}, "drink": {"value": str(int(w * 30))},
                            "dietSuggest": {"value": worst["guide"] if worst and top > 1 else "保持均衡饮食，少油少盐。"},
                            "indexs": [{"name": "碳水化合物", "value": "50~65", "unit": "%"},
                                       {"name": "蛋白质", "value": "10~15", "unit": "%"},
                                       {"name": "脂肪", "value": "20~30", "unit": "%"}]}
            # half an hour a day of brisk walking (4 MET)
            data["sport"] = {"sportHeat": {"value": str(int(round(4 * w * 0.5)))},
                             "sportSuggest": {"value": "每天快走30分钟，每周至少5天。"}}
            data["sleep"] = {"sleepTime": {"value": "7~8" if age >= 18 else "8~10"},
                             "sleepSuggest": {"value": "规律作息，23点前入睡。"}}
    return data


# plan items: (id, name, unit, record kind, how a day's records add up)
_ITEMS = [(1, "体重", "kg", "weight", "last"), (2, "饮食摄入", "大卡", "food", "sum"),
          (3, "运动消耗", "大卡", "sport", "sum"), (4, "睡眠", "小时", "sleep", "last")]
# indicators: (id, name, [(line name, record kind, field)])
_INDEXES = [(11, "血压", [("收缩压", "bp", "high"), ("舒张压", "bp", "low")]),
            (12, "血糖", [("空腹血糖", "lowSugar", "value"), ("餐后血糖", "highSugar", "value")])]


def _target(store, person, item_id):
    p = plan(store, person)
    if item_id == 1 and "weight" in p:
        return p["weight"]["range"].replace("～", "~")
    key = {2: ("diet", "heat"), 3: ("sport", "sportHeat"), 4: ("sleep", "sleepTime")}.get(item_id)
    return p[key[0]][key[1]]["value"] if key and key[0] in p else ""


def _daily(store, people_id, kind, field, how):
    """{yyyy-MM-dd: value} of the person's records of one kind."""
    days = {}
    for r in sorted(store.table("peopleData"), key=lambda r: str(r.get("time"))):
        if str(r.get("peopleId")) != str(people_id) or r.get("kind") != kind:
            continue
        v = common.to_float(r.get(field), 0)
        day = str(r.get("time"))[:10]
        days[day] = days.get(day, 0) + v if how == "sum" else v
    return days


def _ms(day):
    return int(common.parse_datetime(day).timestamp() * 1000)


def _within(day, body):
    return common.normalize_date(body.get("startTime")) <= day <= common.normalize_date(body.get("finishTime"))


def _in_plan(value, target):
    bounds = [common.to_float(t) for t in str(target).split("~")]
    if None in bounds or not bounds:
        return None
    return bounds[0] <= value <= bounds[-1] if len(bounds) > 1 else value <= bounds[0]


def _measured(rec):
    day = datetime.date.today() - datetime.timedelta(days=int(rec.get("daysAgo", 0)))
    return "%s %s" % (day.isoformat(), rec.get("time", "00:00:00"))


def _waveform(rr, rate=250):
    """Sample points (mV x 1000) of a plain P-QRS-T beat repeated at the given beat intervals."""
    shape = [(0.08, 120), (0.16, 0), (0.18, -150), (0.20, 1100), (0.22, -300), (0.24, 0), (0.40, 300), (0.48, 0)]
    out = []
    for ms in rr:
        n = max(1, int(ms * rate / 1000))
        for i in range(n):
            t, value, prev = i / float(rate), 0, (0.0, 0)
            for at, level in shape:
                if t <= at:
                    value = prev[1] + (level - prev[1]) * (t - prev[0]) / (at - prev[0])
                    break
                prev = (at, level)
            out.append(int(value))
    return ",".join(str(v) for v in out)


def _measure(rr):
    rates = [60000.0 / ms for ms in rr]
    pauses = [ms / 1000.0 for ms in rr if ms >= 2000]
    return {"HR_Overall_Max": str(int(round(max(rates)))), "HR_Overall_Min": str(int(round(min(rates)))),
            "HR_Overall_Avg": str(int(round(60000.0 * len(rr) / sum(rr)))), "NUserTrigs": "0",
            "AF_Burden": "0", "AF_Longest": "0", "Pause_nEps": str(len(pauses)),
            "Pause_Shortest": common.num_text(min(pauses)) if pauses else "", "Pause_Longest": common.num_text(max(pauses)) if pauses else "",
            "VT_nEps": "0", "SVT_nEps": "0", "VE_Isolated_Ratio": "0", "VE_Couplet_Ratio": "0", "VE_Triplet_Ratio": "0",
            "SVE_Ratio": "0"}


def _chosen(store, rec):
    ids = rec.get("optionIds") or []
    return [o for o in store.table("ecgExplainOptions") if str(o["id"]) in ids]


def ecg_detail(store, rec):
    person = store.find("people", peopleId=rec["peopleId"]) or {}
    chosen = _chosen(store, rec)
    activity = "、".join(o["name"] for o in chosen if o["explainId"] == 2)
    triggers = "、".join(o["name"] for o in chosen if o["explainId"] == 1)
    born = common.parse_datetime(person.get("birthday") or "")
    return {"dataInfo": {"measureStartTime": _measured(rec)},
            "regionOfInteresting": {"segmentEcg0": {"data": _waveform(rec["rr"]),
                                                    "HR": str(int(round(60000.0 * len(rec["rr"]) / sum(rec["rr"]))))}},
            "device": rec.get("device", ""),
            "patientInfo": {"name": person.get("name", ""), "gender": {"0": "男", "1": "女"}.get(str(person.get("sex")), ""),
                            "birthday": born.strftime("%Y/%m/%d") if born else ""},
            "chiefComplaint": {"activity": activity, "symptom": "", "diet": "", "others": ""},
            "measureInfo": _measure(rec["rr"]),
            "zhusu": [{"name": "活动", "nr": activity}, {"name": "诱发因素", "nr": triggers}]}


def register(router, store):

    def person_or_fail(people_id):
        return store.find("people", peopleId=people_id)

    @router.route("GET", "/healthapi/v1/analyze/{peopleId}/items")
    def analyze_items(req, peopleId):
        return ok(data=[{"id": i[0], "name": i[1], "type": 1} for i in _ITEMS])

    @router.route("GET", "/healthapi/v1/analyze/index/items")
    def analyze_indexes(req):
        return ok(data=[{"id": i[0], "name": i[1]} for i in _INDEXES])

    @router.route("GET", "/healthapi/v2/analyze/{peopleId}/log")
    def analyze_day(req, peopleId):
        day = common.normalize_date(req.query.get("date"))
        with store.lock:
            person = person_or_fail(peopleId)
            if person is None:
                return fail(404, "用户不存在")
            rows, met, missed = [], 0, 0
            for item_id, name, unit, kind, how in _ITEMS:
                field = "kcal" if kind in ("food", "sport") else "value"
                got = _daily(store, peopleId, kind, field, how).get(day)
                target = _target(store, person, item_id)
                rows.append({"name": name, "plan": target, "unit": unit,
                             "reality": "" if got is None else common.num_text(round(got, 1))})
                ok_ = None if got is None else _in_plan(got, target)
                met, missed = met + (ok_ is True), missed + (ok_ is False)
            summary = "今日%d项达到计划，%d项未达到" % (met, missed) if met + missed else ""
            return ok(data={"summary": summary, "list": rows})

    @router.route("POST", "/healthapi/v1/analyze/{peopleId}/logs")
    def analyze_range(req, peopleId):
        body = req.params()
        with store.lock:
            person = person_or_fail(peopleId)
            item = next((i for i in _ITEMS if i[0] == int(common.to_float(body.get("planId"), 0))), None)
            if person is None or item is None:
                return fail(404, "计划不存在")
            days = _daily(store, peopleId, item[3], "kcal" if item[3] in ("food", "sport") else "value", item[4])
            return ok(data={"plan": _target(store, person, item[0]),
                            "list": [{"createdTime": _ms(d), "value": common.num_text(round(v, 1))}
                                     for d, v in sorted(days.items()) if _within(d, body)]})

    @router.route("POST", "/healthapi/v1/analyze/index/{peopleId}/logs")
    def analyze_index_range(req, peopleId):
        body = req.params()
        with store.lock:
            index = next((i for i in _INDEXES if i[0] == int(common.to_float(body.get("indexId"), 0))), None)
            if index is None and int(common.to_float(body.get("indexId"), 0)) in records.LINES:
                return records.ANALYZE["index_logs"](req, peopleId)
            if person_or_fail(peopleId) is None or index is None:
                return fail(404, "指标不存在")
            lines = [(name, _daily(store, peopleId, kind, field, "last")) for name, kind, field in index[2]]
            days = sorted({d for _, values in lines for d in values if _within(d, body)})
            return ok(data={"lineCount": len(lines), "list": [
                {"createdTime": _ms(d), "indexs": [{"name": n, "value": common.num_text(v.get(d)) or ""} for n, v in lines]}
                for d in days]})

    @router.route("POST", "/healthapi/v1/analyze/{peopleId}/logs/avg")
    def analyze_average(req, peopleId):
        body = req.params()
        days = int(common.to_float(body.get("days"), 7))
        since = (datetime.date.today() - datetime.timedelta(days=days)).isoformat()
        with store.lock:
            person = person_or_fail(peopleId)
            if person is None:
                return fail(404, "用户不存在")
            wanted = int(common.to_float(body.get("planId"), 0))
            if int(common.to_float(body.get("type"), 1)) == 2 and wanted in records.LINES:
                return records.ANALYZE["logs_avg"](req, peopleId)
            if int(common.to_float(body.get("type"), 1)) == 2:
                index = next((i for i in _INDEXES if i[0] == wanted), None)
                lines, target = (index[2] if index else []), ""
            else:
                item = next((i for i in _ITEMS if i[0] == wanted), None)
                lines = [(item[1], item[3], "kcal" if item[3] in ("food", "sport") else "value")] if item else []
                target = _target(store, person, wanted) if item else ""
            avg = []
            for name, kind, field in lines:
                values = [v for d, v in _daily(store, peopleId, kind, field, "sum" if kind in ("food", "sport") else "last").items()
                          if d > since]
                avg.append({"name": name, "value": common.num_text(round(sum(values) / len(values), 1)) if values else "0"})
            return ok(data={"plan": target, "avg": avg})

    @router.route("POST", "/xdapi/xindian/v1/data/list")
    def ecg_list(req):
        body = req.params()
        with store.lock:
            page, size = int(common.to_float(body.get("page"), 1)), int(common.to_float(body.get("pageSize"), 10))
            day = common.normalize_date(body.get("date"))
            recs = [r for r in store.table("ecgRecords") if str(r["peopleId"]) == str(body.get("peopleId"))
                    and _measured(r).startswith(str(day))]
            recs.sort(key=_measured, reverse=True)
            items = [{"id": r["id"], "isFinish": 1 if r.get("optionIds") else 0,
                      "dataInfo": {"measureStartTime": _measured(r)}} for r in recs[(page - 1) * size:page * size]]
            return ok(data={"items": items})

    @router.route("POST", "/xdapi/xindian/v1/data/laster")
    def ecg_detail_route(req):
        with store.lock:
            rec = store.find("ecgRecords", id=req.params().get("reportId"))
            return fail(404, "报告不存在") if rec is None else ok(data=ecg_detail(store, rec))

    @router.route("GET", "/xdapi/xindian/v2/report")
    def ecg_page(req):
        with store.lock:
            rec = store.find("ecgRecords", id=req.query.get("id"))
            if rec is None:
                return Response.json(fail(404, "报告不存在"), 404)
            m = _measure(rec["rr"])
            html = "<html><body><h3>心电报告 %s</h3><p>%s</p><p>平均心率 %s 次/分（%s-%s），停搏 %s 次</p></body></html>" % (
                rec["id"], _measured(rec), m["HR_Overall_Avg"], m["HR_Overall_Min"], m["HR_Overall_Max"], m["Pause_nEps"])
            return Response(html, content_type="text/html; charset=utf-8")

    @router.route("POST", "/xdapi/xindian/v1/explain/list")
    def explain_list(req):
        with store.lock:
            rec = store.find("ecgRecords", id=req.params().get("reportId"))
            if rec is None:
                return fail(404, "报告不存在")
            chosen = [o["id"] for o in _chosen(store, rec)]
            return ok(data=[dict(o, isSelect=1 if o["id"] in chosen else 0) for o in store.table("ecgExplainOptions")])

    @router.route("POST", "/xdapi/xindian/v1/explain/option")
    def explain_option(req):
        body = req.params()
        with store.lock:
            rec = store.find("ecgRecords", id=body.get("reportId"))
            if rec is None:
                return fail(404, "报告不存在")
            known = {str(o["id"]) for o in store.table("ecgExplainOptions")}
            ids = [str(i) for i in body.get("optionIds") or [] if str(i) in known]
            if not ids:
                return fail(400, "请选择主诉情况")
            rec["optionIds"] = ids
            return ok()

    @router.route("GET", "/healthapi/v2/health/plan/app/{peopleId}")
    def health_plan(req, peopleId):
        with store.lock:
            person = store.find("people", peopleId=peopleId)
            if person is None:
                return fail(404, "用户不存在")
            return ok(data=plan(store, person))
