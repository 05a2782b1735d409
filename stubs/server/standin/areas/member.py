"""Stand-in for the app's back end: memberapi, the newest version's log-in and institutions.

Answers are BaseResponse {code, msg, data, ok}; code 200 is success. Log-ins give a token that
later calls send as the Authorization header.

  POST /memberapi/auth/sms-code        {mobile, organizationId} -> sends a log-in code (GET /_stub/sms
                                       ?phone=&purpose=login shows it); 400 bad phone, 403 too frequent,
                                       500 not deliverable
  POST /memberapi/auth/login           {mobile, checkCode} or {mobile, password}, or
                                       {userType:"doctor", username, password}
                                       -> data {token, appUserInfo}; 403 wrong code or password.
                                       A new number logging in by code becomes a member whose
                                       profile is still to be completed (appUserInfo.firstLogin)
  POST /memberapi/auth/wechat          {code, mobile?, checkCode?} -> as login; a WeChat account not yet
                                       tied to a number answers data {unregistered:true, openId}
  POST /memberapi/auth/refresh         {refreshToken} -> a new token for a live one; 401 otherwise
  GET  /memberapi/user/info/check      -> data true while the member's profile is to be completed
  POST /memberapi/user/info            NewProfileParam {idcard, type, name, username, nickname, birthday,
                                       sex, mobile, height, weight, workType, …} -> stored on the member,
                                       whose profile is then complete
  POST /memberapi/push/register        RegisterPushParam {channelCode, imei, token, userId, phone} -> this
                                       device's push channel and token kept on the member (one per imei),
                                       readable at GET /_stub/tables/members; 400 no token
  GET  /memberapi/tenants              -> data [tenant]
  POST /memberapi/institutions?tenantCode=  {current, size} -> data page {current, pages, size,
                                       total, records [{id, name, phone}]}
  GET  /memberapi/institutions/{id}    -> data institution; 404 unknown
  POST /memberapi/user/institution/{id} -> binds the member to the institution
  GET  /h5/agreement/{user|privacy}, /h5/hospital/agreement/{user|privacy} -> the text as HTML

Seed: data/members.json (members, doctors), data/tenants.json, data/institutions.json.
"""
from ..router import Response, fail
from . import common


def answer(data=None):
    return {"code": 200, "msg": "success", "data": data, "ok": True}


def refuse(code, msg):
    out = fail(code, msg)
    out["ok"] = False
    return out


def app_user_info(member):
    return {
        "id": str(member["id"]),
        "mobile": member.get("mobile"),
        "nickname": member.get("nickname") or member.get("name"),
        "username": member.get("username") or member.get("mobile"),
        "avatar": member.get("avatar"),
        "birthday": member.get("birthday"),
        "sex": member.get("sex"),
        "height": member.get("height"),
        "weight": member.get("weight"),
        "idcard": member.get("idcard"),
        "workType": member.get("workType"),
        "organizationId": member.get("organizationId"),
        "memberArchivesId": member.get("memberArchivesId"),
        # a doctor's type is "doctor"; a member's is the certificate type of the profile
        "type": "doctor" if member.get("type") == "doctor" else member.get("certificateType"),
        "firstLogin": not member.get("profileCompleted", False),
    }


def register(router, store):

    def session_member(req):
        uid = store.session_uid(req.headers.get("Authorization"))
        return store.find("members", id=uid) if uid else None

    def logged_in(member):
        # the member's own health archive (archives.py keeps it)
        member.setdefault("memberArchivesId", "A" + str(member["id"]))
        return answer({"token": store.new_session(member["id"]), "appUserInfo": app_user_info(member),
                       "openId": member.get("openId"), "unregistered": False})

    def member_by_code(mobile, code):
        """The member of the number whose log-in code this is (created for a new number)."""
        if not store.check_code("login", mobile, code):
            return None
        member = store.find("members", mobile=mobile)
        if member is None:
            member = {"id": str(store.next_id("members", start=30001)), "mobile": mobile, "type": "member",
                      "profileCompleted": False}
            store.table("members").append(member)
        return member

    @router.route("POST", "/memberapi/auth/sms-code")
    def sms_code(req):
        p = req.params()
        mobile = str(p.get("mobile") or "")
        if not common.is_phone(mobile):
            return refuse(400, "手机号格式不正确")
        with store.lock:
            code, why = store.send_code("login", mobile)
        if why == "frequent":
            return refuse(403, "验证码发送过于频繁，请稍后再试")
        if why == "undeliverable":
            return refuse(500, "验证码发送失败")
        return answer("验证码已发送")

    @router.route("POST", "/memberapi/auth/login")
    def login(req):
        p = req.params()
        with store.lock:
            if p.get("userType") == "doctor":
                member = store.find("members", type="doctor", username=p.get("username"))
                if member is None or member.get("password") != p.get("password"):
                    return refuse(403, "用户名或密码错误")
                return logged_in(member)
            mobile = str(p.get("mobile") or "")
            if p.get("checkCode"):
                member = member_by_code(mobile, p.get("checkCode"))
                if member is None:
                    return refuse(403, "验证码错误或已过期")
                return logged_in(member)
            member = store.find("members", mobile=mobile, type="member")
            if member is None or not p.get("password") or member.get("password") != p.get("password"):
                return refuse(403, "手机号或密码错误")
            return logged_in(member)

    @router.route("POST", "/memberapi/auth/wechat")
    def wechat(req):
        p = req.params()
        if not p.get("code"):
            return refuse(400, "授权码为空")
        # The WeChat stand-in hands out codes from which the account's openId follows.
        open_id = "wx-" + str(p.get("code"))
        with store.lock:
            member = store.find("members", openId=open_id)
            if member is None and p.get("mobile"):
                member = member_by_code(str(p.get("mobile")), p.get("checkCode"))
                if member is None:
                    return refuse(403, "验证码错误或已过期")
                member["openId"] = open_id
            if member is None:
                return answer({"unregistered": True, "openId": open_id})
            return logged_in(member)

    @router.route("POST", "/memberapi/auth/refresh")
    def refresh(req):
        p = req.params()
        with store.lock:
            uid = store.session_uid(p.get("refreshToken"))
            member = store.find("members", id=uid) if uid else None
            if member is None:
                return refuse(401, "登录已失效，请重新登录")
            return logged_in(member)

    @router.route("GET", "/memberapi/user/info/check")
    def check_info(req):
        with store.lock:
            member = session_member(req)
            if member is None:
                return refuse(401, "登录已失效，请重新登录")
            return answer(not member.get("profileCompleted", False))

    @router.route("POST", "/memberapi/user/info")
    def save_user_info(req):
        p = req.params()
        with store.lock:
            member = session_member(req)
            if member is None:
                return refuse(401, "登录已失效，请重新登录")
            for key, value in p.items():
                if key in ("id", "mobile", "password", "type", "profileCompleted", "openId"):
                    continue
                member["avatar" if key == "avatarUri" else key] = value
            member["certificateType"] = p.get("type")
            member["profileCompleted"] = True
            return answer(None)

    @router.route("POST", "/memberapi/push/register")
    def register_push(req):
        p = req.params()
        with store.lock:
            member = session_member(req)
            if member is None:
                return refuse(401, "登录已失效，请重新登录")
            if not p.get("token") or not p.get("channelCode"):
                return refuse(400, "推送标识为空")
            devices = member.setdefault("pushDevices", [])
            devices[:] = [d for d in devices if d.get("imei") != p.get("imei")]
            devices.append({k: p.get(k) for k in ("channelCode", "imei", "token", "userId", "phone")})
            return answer(None)

    @router.route("GET", "/memberapi/tenants")
    def tenants(req):
        return answer(store.table("tenants"))

    @router.route("POST", "/memberapi/institutions")
    def institutions(req):
        p = req.params()
        current = max(1, int(p.get("current") or 1))
        size = max(1, int(p.get("size") or 10))
        rows = [{"id": i["id"], "name": i["name"], "phone": i.get("phone")}
                for i in store.find_all("institutions", tenantCode=req.query.get("tenantCode"))]
        page = rows[(current - 1) * size:current * size]
        return answer({"current": current, "size": size, "total": len(rows),
                       "pages": (len(rows) + size - 1) // size, "records": page})

    @router.route("GET", "/memberapi/institutions/{org_id}")
    def institution(req, org_id):
        inst = store.find("institutions", id=org_id)
        if inst is None:
            return refuse(404, "机构不存在")
        return answer(inst)

    @router.route("POST", "/memberapi/user/institution/{org_id}")
    def bind_institution(req, org_id):
        with store.lock:
            member = session_member(req)
            if member is None:
                return refuse(401, "登录已失效，请重新登录")
            if store.find("institutions", id=org_id) is None:
                return refuse(404, "机构不存在")
            member["organizationId"] = org_id
            return answer(None)

    @router.route("GET", "/h5/{edition:path}")
    def agreement(req, edition):
        text = store.table("agreements", {}).get(edition)
        if text is None:
            return Response("<html><body>404</body></html>", 404, "text/html; charset=utf-8")
        return Response("<html><body><h3>%s</h3><p>%s</p></body></html>" % (text["title"], text["body"]),
                        200, "text/html; charset=utf-8")
