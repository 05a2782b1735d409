"""Stand-in for the app's back end: memberapi, the newest version's doctor side (workbench, signed users).
Answers are BaseResponse {code, msg, data, ok} as in member.py; the doctor is the one of the
Authorization token. Warning records carry queryType 1 health warning, 2 SOS call, 3 geofence alarm.

  GET  /memberapi/doctor/home?doctorId=&organizationId=  -> data DoctorHomeDataBean {healthAlarm, sosAlarm,
                                  videoApply, electricFence (pending counts), alarmList, sosList (newest 3)}
  GET  /memberapi/doctor/sign-users?current=&size=&keyword=  -> data page of the doctor's SignUserBean, the
                                  keyword matched in name or mobile
  GET  /memberapi/doctor/sign-users/{serviceId}  -> data UserSignDetailBean: the signed user and the
                                  signing's order (signOrders by the user's serviceInfoId); 404 unknown
  POST /memberapi/doctor/sign-users/remark  {id, orderRemark} -> the order's remark replaced
  POST /memberapi/doctor/warning-records  GetWarningRecordParam {queryType, alarmLevel, alarmType, status,
                                  memberName, current, size} -> data {notDealNum (pending of that type),
                                  page of WarningRecordBean, newest first}
  POST /memberapi/doctor/warning-records/deal  {dealContext, id} -> the record handled with that opinion;
                                  404 unknown
  GET  /memberapi/doctor/info/{id}  -> data DoctorProfileBean {doctorId, avatar, briefInfo, majorIn}
  POST /memberapi/doctor/info  DoctorProfileBean -> the session doctor's profile replaced by the posted
                                  avatar, brief introduction and specialty
  POST /memberapi/video-chat/applies/handle  {id, applyStatus 1 pass | 2 reject, rejectReason} -> a
                                  pending application to the doctor passed or rejected; 400 otherwise
  POST /memberapi/video-chat/applies/doctor-time  {id, applyTime} -> the doctor's new time for a pending
                                  or active application
  POST /memberapi/doctor/warning-settings/query  GetHealthWarningParam {memberId, memberArchivesId, type}
                                  -> data the member's thresholds of that type (HealthWarningDataBean)
  POST /memberapi/doctor/warning-settings  [HealthWarningDataParam] -> each threshold kept by member,
                                  metadata id and level (a new one gets a thresholdId); data true
  The type of a threshold follows its metadata id as the doctor's forms number them: 1-2 heartrate,
  3-4 temperature, 5-8 blood_sugar, 9-12 blood_pressure, 13 blood_oxygen, 14 HRV, 15 stress.

Seed: data/g3doctor.json {signUsers, warnings, signOrders, doctorProfiles}; video applications: g3VideoApplies.
"""
from . import common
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
                           "videoApply": sum(1 for v in store.find_all("g3VideoApplies", doctorId=doctor["id"])
                                             if v.get("applyStatus") == 0),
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

    def sign_order(doctor, service_id):
        user = next((u for u in rows("signUsers", doctor) if u.get("serviceInfoId") == service_id), None)
        order = next((o for o in store.table("g3doctor", {}).get("signOrders", []) if o.get("id") == service_id), None)
        return (user, order) if user and order else (None, None)

    @router.route("GET", "/memberapi/doctor/sign-users/{service_id}")
    def sign_detail(req, service_id):
        with store.lock:
            doctor = session_doctor(req)
            if doctor is None:
                return refuse(401, "登录已失效，请重新登录")
            user, order = sign_order(doctor, service_id)
            if order is None:
                return refuse(404, "签约记录不存在")
            detail = {k: user.get(k) for k in ("name", "sex", "age", "mobile", "idcard", "memberId", "packageName",
                                                "serviceTime")}
            detail.update(order, doctorId=doctor["id"], doctorName=doctor.get("name"))
            return answer(detail)

    @router.route("POST", "/memberapi/doctor/sign-users/remark")
    def sign_remark(req):
        p = req.params()
        with store.lock:
            doctor = session_doctor(req)
            if doctor is None:
                return refuse(401, "登录已失效，请重新登录")
            user, order = sign_order(doctor, p.get("id"))
            if order is None:
                return refuse(404, "签约记录不存在")
            order["orderRemark"] = p.get("orderRemark")
            return answer(None)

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

    def profile(doctor_id):
        profiles = store.table("g3doctor", {}).setdefault("doctorProfiles", [])
        found = next((d for d in profiles if d.get("doctorId") == doctor_id), None)
        if found is None:
            found = {"doctorId": doctor_id, "avatar": None, "briefInfo": None, "majorIn": None}
            profiles.append(found)
        return found

    @router.route("GET", "/memberapi/doctor/info/{doctor_id}")
    def doctor_info(req, doctor_id):
        with store.lock:
            if session_doctor(req) is None:
                return refuse(401, "登录已失效，请重新登录")
            if store.find("members", id=doctor_id, type="doctor") is None:
                return refuse(404, "医生不存在")
            return answer(dict(profile(doctor_id)))

    @router.route("POST", "/memberapi/doctor/info")
    def update_doctor_info(req):
        p = req.params()
        with store.lock:
            doctor = session_doctor(req)
            if doctor is None:
                return refuse(401, "登录已失效，请重新登录")
            profile(doctor["id"]).update({k: p.get(k) for k in ("avatar", "briefInfo", "majorIn")})
            return answer(None)

    def doctor_apply(req, p):
        doctor = session_doctor(req)
        if doctor is None:
            return None, refuse(401, "登录已失效，请重新登录")
        rec = store.find("g3VideoApplies", id=p.get("id"), doctorId=doctor["id"])
        return (rec, None) if rec else (None, refuse(404, "申请不存在"))

    @router.route("POST", "/memberapi/video-chat/applies/handle")
    def handle_video_apply(req):
        p = req.params()
        with store.lock:
            rec, refused = doctor_apply(req, p)
            if refused:
                return refused
            status = p.get("applyStatus")
            if rec.get("applyStatus") != 0 or status not in (1, 2):
                return refuse(400, "该申请不能审核")
            rec.update(applyStatus=status, rejectReason=p.get("rejectReason") if status == 2 else None)
            return answer(None)

    @router.route("POST", "/memberapi/video-chat/applies/doctor-time")
    def doctor_video_time(req):
        p = req.params()
        with store.lock:
            rec, refused = doctor_apply(req, p)
            if refused:
                return refused
            if rec.get("applyStatus") not in (0, 1):
                return refuse(400, "该申请不能改期")
            if not common.parse_datetime(p.get("applyTime")):
                return refuse(400, "预约时间不正确")
            rec["applyTime"] = p.get("applyTime")
            return answer(None)

    metadata_type = {"1": "heartrate", "2": "heartrate", "3": "temperature", "4": "temperature",
                     "5": "blood_sugar", "6": "blood_sugar", "7": "blood_sugar", "8": "blood_sugar",
                     "9": "blood_pressure", "10": "blood_pressure", "11": "blood_pressure", "12": "blood_pressure",
                     "13": "blood_oxygen", "14": "HRV", "15": "stress"}

    @router.route("POST", "/memberapi/doctor/warning-settings/query")
    def warning_settings(req):
        p = req.params()
        with store.lock:
            if session_doctor(req) is None:
                return refuse(401, "登录已失效，请重新登录")
            return answer([dict(t) for t in store.table("g3doctor", {}).get("warningSettings", [])
                           if t.get("memberId") == p.get("memberId") and t.get("type") == p.get("type")])

    @router.route("POST", "/memberapi/doctor/warning-settings")
    def set_warning_settings(req):
        posted = req.json()
        with store.lock:
            if session_doctor(req) is None:
                return refuse(401, "登录已失效，请重新登录")
            if not isinstance(posted, list) or any(metadata_type.get(t.get("metadataId")) is None for t in posted):
                return refuse(400, "预警指标不正确")
            kept = store.table("g3doctor", {}).setdefault("warningSettings", [])
            for t in posted:
                old = next((k for k in kept if (k["memberId"], k["metadataId"], k.get("alarmLevel"))
                            == (t.get("memberId"), t["metadataId"], t.get("alarmLevel"))), None)
                if old is None:
                    old = {"thresholdId": "T%d" % (len(kept) + 1), "memberId": t.get("memberId"),
                           "metadataId": t["metadataId"], "alarmLevel": t.get("alarmLevel"),
                           "type": metadata_type[t["metadataId"]]}
                    kept.append(old)
                old.update({k: t.get(k) for k in ("value", "pushedContent", "pushedDevice", "memberArchivesId")})
            return answer(True)
