"""Stand-in for the app's back end: memberapi/health/ecg, the newest version's ECG history.

The recordings are the seed data/g3EcgRecords.json (the app shows no call that uploads one); each is
dated daysAgo days before today.

  GET  /memberapi/health/ecg/list?startDate=&endDate=&memberId=  -> [{id, date "yyyy-MM-dd HH:mm:ss",
                                     heartRate, hrv, ecgMoodValue, ecgValue}] the member's recordings
                                     in the range, newest first
  GET  /memberapi/health/ecg/names?startTime=&endTime=  -> ["yyyy-MM-dd HH:mm:ss"] the logged-in
                                     member's recordings in the range
  GET  /memberapi/health/ecg/detail/{id} -> the recording with memberId, resultDesc, source 1 (device);
                                     404 unknown
"""
import datetime

from .g3health import answer, refuse


def register(router, store):

    def dated(rec):
        day = datetime.date.today() - datetime.timedelta(days=int(rec.get("daysAgo") or 0))
        return f"{day.isoformat()} {rec['time']}"

    def row(rec):
        return {"id": rec["id"], "date": dated(rec), "heartRate": rec["heartRate"], "hrv": rec["hrv"],
                "ecgMoodValue": rec["ecgMoodValue"], "ecgValue": rec["ecgValue"]}

    def of_member(member_id, start, end):
        found = [r for r in store.table("g3EcgRecords")
                 if str(r["memberId"]) == str(member_id) and start <= dated(r)[:len(start)] and dated(r)[:len(end)] <= end]
        return sorted(found, key=dated, reverse=True)

    @router.route("GET", "/memberapi/health/ecg/list")
    def ecg_list(req):
        q = req.query
        with store.lock:
            return answer([row(r) for r in of_member(q.get("memberId"), q.get("startDate", ""), q.get("endDate", "9999"))])

    @router.route("GET", "/memberapi/health/ecg/names")
    def ecg_names(req):
        q = req.query
        with store.lock:
            uid = store.session_uid(req.headers.get("Authorization"))
            return answer([dated(r) for r in of_member(uid, q.get("startTime", ""), q.get("endTime", "9999"))])

    @router.route("GET", "/memberapi/health/ecg/detail/{id}")
    def ecg_detail(req, id):
        with store.lock:
            rec = store.find("g3EcgRecords", id=id)
            if rec is None:
                return refuse(404, "记录不存在")
            out = row(rec)
            out.update({"memberId": rec["memberId"], "resultDesc": rec["resultDesc"], "source": 1, "recordMode": 1,
                        "createTime": dated(rec)})
            return answer(out)
