"""Stand-in for the app's back end: the health-management plan (J53) and the ECG service's recordings (J54).

  GET  /healthapi/v2/health/plan/app/{peopleId} -> {code:200, data:{healthLevel (1, 3, 5), healthDesc,
                                               weight:{bmi, ideal, range}, diseases:[{name, level, guide}],
                                               diet:{heat, drink, dietSuggest, indexs}, sport:{sportHeat,
                                               sportSuggest}, sleep:{sleepTime, sleepSuggest}}} built from
                                               the person's newest reviewed assessment report (else the
                                               risks computed from the stored answers), height, weight,
                                               sex and age                                          (J53)

Persons in data/people.json, recorded weights in the peopleData table, reports in the reports table.
"""
import datetime

from ..router import fail, ok
from . import common, survey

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


def register(router, store):

    @router.route("GET", "/healthapi/v2/health/plan/app/{peopleId}")
    def health_plan(req, peopleId):
        with store.lock:
            person = store.find("people", peopleId=peopleId)
            if person is None:
                return fail(404, "用户不存在")
            return ok(data=plan(store, person))
