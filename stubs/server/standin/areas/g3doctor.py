"""Stand-in for the app's back end: memberapi, the newest version's doctor side (workbench, signed users).
Answers are BaseResponse {code, msg, data, ok} as in member.py; the doctor is the one of the
Authorization token. Warning records carry queryType 1 health warning, 2 SOS call, 3 geofence alarm.

  GET  /memberapi/doctor/home?doctorId=&organizationId=  -> data DoctorHomeDataBean {healthAlarm, sosAlarm,
                                  videoApply, electricFence (pending counts), alarmList, sosList (newest 3)}  (K70)
  GET  /memberapi/doctor/sign-users?current=&size=&keyword=  -> data page of the doctor's SignUserBean, the
                                  keyword matched in name or mobile                                     (K71)
  POST /memberapi/doctor/warning-records  GetWarningRecordParam {queryType, alarmLevel, alarmType, status,
                                  memberName, current, size} -> data {notDealNum (pending of that type),
                                  page of WarningRecordBean, newest first}                     (K76, K77)
  POST /memberapi/doctor/warning-records/deal  {dealContext, id} -> the record handled with that opinion;
                                  404 unknown                                                   (K76, K77)

Seed: data/g3doctor.json {signUsers, warnings, videoApplies}.
"""
from .member import answer, refuse


def register(router, store):

    def session_doctor(req):
        uid = store.session_uid(req.headers.get("Authorization"))
        return store.find("members", id=uid, type="doctor") if uid else None

    def rows(kind, doctor):
        return [r for r in store.table("g3doctor", {}).get(kind, []) if r.get("doctorId") == doctor["id"]]

    def page(items, current, size):
        current, size = max(int(current or 1), 1), max(int(size or 20), 1)
        return {"current": current, "size": size, "total": len(items), "pages": (len(items) + size - 1) // size,
                "records": items[(current - 1) * size:current * size]}

    @router.route("GET", "/memberapi/doctor/home")
    def doctor_home(req):
        with store.lock:
            doctor = session_doctor(req)
            if doctor is None:
                return refuse(401, "登录已失效，请重新登录")
            warnings = sorted(rows("warnings", doctor), key=lambda w: w.get("createTime") or "", reverse=True)

            def of(kind):
                return [w for w in warnings if w.get("queryType") == kind]

            def pending(items):
                return sum(1 for w in items if w.get("status") == 0)
            return answer({"healthAlarm": pending(of(1)), "sosAlarm": pending(of(2)), "electricFence": pending(of(3)),
                           "videoApply": sum(1 for v in rows("videoApplies", doctor) if v.get("status") == 0),
                           "alarmList": of(1)[:3], "sosList": of(2)[:3]})

    @router.route("GET", "/memberapi/doctor/sign-users")
    def sign_users(req):
        q = req.query
        with store.lock:
            doctor = session_doctor(req)
            if doctor is None:
                return refuse(401, "登录已失效，请重新登录")
            key = (q.get("keyword") or "").strip()
            users = [u for u in rows("signUsers", doctor) if not key or key in u.get("name", "") or key in u.get("mobile", "")]
            return answer(page(users, q.get("current"), q.get("size")))

    @router.route("POST", "/memberapi/doctor/warning-records")
    def warning_records(req):
        p = req.params()
        with store.lock:
            doctor = session_doctor(req)
            if doctor is None:
                return refuse(401, "登录已失效，请重新登录")
            kind = [w for w in rows("warnings", doctor) if w.get("queryType") == int(p.get("queryType") or 1)]
            found = sorted((w for w in kind
                            if (p.get("alarmLevel") is None or w.get("alarmLevel") == p.get("alarmLevel"))
                            and (p.get("alarmType") is None or w.get("alarmType") == p.get("alarmType"))
                            and (p.get("status") is None or w.get("status") == p.get("status"))
                            and (p.get("memberName") or "") in (w.get("memberName") or "")),
                           key=lambda w: w.get("createTime") or "", reverse=True)
            return answer({"notDealNum": sum(1 for w in kind if w.get("status") == 0),
                           "page": page(found, p.get("current"), p.get("size"))})

    @router.route("POST", "/memberapi/doctor/warning-records/deal")
    def deal_warning(req):
        p = req.params()
        with store.lock:
            doctor = session_doctor(req)
            if doctor is None:
                return refuse(401, "登录已失效，请重新登录")
            w = next((w for w in rows("warnings", doctor) if w.get("id") == p.get("id")), None)
            if w is None:
                return refuse(404, "预警记录不存在")
            w.update(status=1, dealContent=p.get("dealContext"), dealPeopleId=doctor["id"],
                     dealPeopleName=doctor.get("name"))
            return answer(True)
