"""Stand-in for the app's back end: userapi accounts (log in, register, reset password, profile).

  POST /userapi/v1/user/token                 {mobile, pwd, ieme, systemVersion, systemVendor}
                                              -> {code:200, uid, token} | {code:403} wrong phone/password
  GET  /userapi/v1/user/{uid}?token=          -> {code:200, userInfo:{...}} | {code:401} bad token          (My tab)
  POST /userapi/v1/user/{uid}?token=          profile fields -> stored; {code:200, userInfo}
  GET  /userapi/v1/user/verifycode/{phone}    register code -> {code:0} sent | 409 registered | 403 too
                                              frequent | 500 not deliverable
  POST /userapi/v1/user                       {mobile, pwd, verifyCode} -> {code:200, uid} | 403 wrong or
                                              expired code | 409 registered
  GET  /userapi/v1/user/password/verifycode/{phone} -> {code:0} | 409 no such phone | 403 | 500
  POST /userapi/v1/user/password/{phone}      {pwd, verifyCode} -> {code:200} | 409 no such phone | 403
  PUT  /userapi/v0.0.1/users/updatePassword   {mobile, oldPassword, newPassword} -> {code:200} | 409 no such
                                              phone | 403 wrong old password | 400 empty new password

Accounts live in data/accounts.json (uid, id, mobile, password, peopleId, nickname, state),
each account's person (name, sex "0" male / "1" female, birthday yyyy-MM-dd, idcardno, height,
weight, photoUrl ...) in data/people.json. Registering adds both, plus the account's own entry
in its family list. The SMS codes are kept in memory; GET /_stub/sms shows them.
"""
from ..router import fail, ok
from . import common

# Fields a profile update may set on the person record; anything else posted is kept too.
_NOT_PROFILE = {"uid", "id", "token", "peopleid", "password", "pwd", "apikey", "state"}


def person_of(store, acc):
    return store.find("people", peopleId=acc.get("peopleId")) or {}


def user_info(store, acc):
    """The userInfo object: the account and its person, under the names the app's beans read."""
    person = person_of(store, acc)
    uid = str(acc["uid"])
    info = {}
    info.update({k: v for k, v in person.items() if k not in ("peopleId",)})
    photo = person.get("photoUrl") or acc.get("photoUrl") or ""
    info.update({
        "id": int(uid) if uid.isdigit() else uid,
        "uid": uid,
        "peopleId": str(acc.get("peopleId") or ""),
        "mobile": acc.get("mobile"),
        "phone": acc.get("mobile"),
        "nickname": acc.get("nickname") or person.get("name") or "",
        "name": person.get("name") or "",
        "sex": person.get("sex") or "",
        "birthday": person.get("birthday") or "",
        "idcardno": person.get("idcardno") or "",
        "photoUrl": photo,
        "headImgUrl": photo,
        "state": int(acc.get("state", 0)),
        "createTime": acc.get("createTime"),
    })
    return info


def token_ok(store, req, uid):
    return store.session_uid(req.query.get("token")) == str(uid)


def register(router, store):

    @router.route("POST", "/userapi/v1/user/token")
    def login(req):
        p = req.params()
        mobile = str(p.get("mobile") or "").strip()
        pwd = str(p.get("pwd") or "")
        with store.lock:
            acc = store.find("accounts", mobile=mobile)
            if acc is None or acc.get("cancelled") or acc.get("password") != pwd:
                return fail(403, "账号或密码错误")
            token = store.new_session(acc["uid"])
            acc["lastLogin"] = {"time": common.fmt_datetime(common.now()), "ieme": p.get("ieme"),
                                "systemVersion": p.get("systemVersion"), "systemVendor": p.get("systemVendor")}
            uid = str(acc["uid"])
            return ok(uid=uid, token=token, id=int(uid) if uid.isdigit() else uid,
                      peopleId=str(acc.get("peopleId") or ""))

    @router.route("GET", "/userapi/v1/user/{uid}")
    def get_user(req, uid):
        with store.lock:
            acc = store.find("accounts", uid=uid)
            if acc is None or acc.get("cancelled"):
                return fail(404, "用户不存在")
            if not token_ok(store, req, uid):
                return fail(401, "token无效或已过期")
            return ok(userInfo=user_info(store, acc))

    @router.route("POST", "/userapi/v1/user/{uid}")
    def update_user(req, uid):
        p = req.params()
        with store.lock:
            acc = store.find("accounts", uid=uid)
            if acc is None or acc.get("cancelled"):
                return fail(404, "用户不存在")
            if not token_ok(store, req, uid):
                return fail(401, "token无效或已过期")
            person = person_of(store, acc)
            for key, value in p.items():
                if key.lower() in _NOT_PROFILE:
                    continue
                if key == "nickname":
                    acc["nickname"] = value
                    continue
                if key == "headImgUrl":
                    key = "photoUrl"
                if key == "birthday":
                    value = common.normalize_date(value)
                if key == "sex" and value is not None:
                    value = str(value)
                person[key] = value
            if "mobile" in p and p["mobile"]:
                person["mobile"] = p["mobile"]
            return ok(userInfo=user_info(store, acc))

    def send(purpose, phone, must_exist):
        with store.lock:
            exists = store.find("accounts", mobile=phone) is not None
            if must_exist and not exists:
                return fail(409, "手机号不存在")
            if not must_exist and exists:
                return fail(409, "手机号已注册")
            code, why = store.send_code(purpose, phone)
        if why == "frequent":
            return fail(403, "短信发送过于频繁")
        if why == "undeliverable":
            return fail(500, "短信发送失败")
        # These two callers take code 0 as "sent".
        return {"code": 0, "msg": "验证码已发送"}

    @router.route("GET", "/userapi/v1/user/verifycode/{phone}")
    def register_code(req, phone):
        return send("register", phone, must_exist=False)

    @router.route("GET", "/userapi/v1/user/password/verifycode/{phone}")
    def password_code(req, phone):
        return send("password", phone, must_exist=True)

    @router.route("POST", "/userapi/v1/user")
    def register_account(req):
        p = req.params()
        mobile = str(p.get("mobile") or "").strip()
        pwd = str(p.get("pwd") or "")
        code = common.ci_get(p, "verifyCode", "code")
        if not common.is_phone(mobile) or not pwd:
            return fail(400, "手机号或密码格式错误")
        with store.lock:
            if store.find("accounts", mobile=mobile) is not None:
                return fail(409, "手机号已注册")
            if not store.check_code("register", mobile, code):
                return fail(403, "验证码错误或已过期")
            uid = store.next_id("accounts", "uid", start=10001)
            person = store.find("people", mobile=mobile)  # a person the back end already knows
            if person is None or store.find("accounts", peopleId=person["peopleId"]):
                person = {"peopleId": str(store.next_id("people", "peopleId", start=20001)), "name": "",
                          "sex": "", "birthday": "", "idcardno": "", "mobile": mobile, "photoUrl": ""}
                store.table("people").append(person)
            acc = {"uid": str(uid), "mobile": mobile, "password": pwd, "peopleId": person["peopleId"],
                   "nickname": "", "state": 0, "createTime": common.fmt_datetime(common.now())}
            store.table("accounts").append(acc)
            store.table("families").append({"id": store.next_id("families", start=30001), "uid": str(uid),
                                            "peopleId": person["peopleId"], "roleId": 0})
            return ok(uid=str(uid))

    @router.route("POST", "/userapi/v1/user/password/{phone}")
    def reset_password(req, phone):
        p = req.params()
        pwd = str(p.get("pwd") or "")
        code = common.ci_get(p, "verifyCode", "code")
        with store.lock:
            acc = store.find("accounts", mobile=phone)
            if acc is None:
                return fail(409, "手机号不存在")
            if not pwd:
                return fail(400, "密码不能为空")
            if not store.check_code("password", phone, code):
                return fail(403, "验证码错误或已过期")
            acc["password"] = pwd
            return ok()

    @router.route("PUT", "/userapi/v0.0.1/users/updatePassword")
    def update_password(req):
        p = req.params()
        new = str(p.get("newPassword") or "")
        with store.lock:
            acc = store.find("accounts", mobile=str(p.get("mobile") or "").strip())
            if acc is None or acc.get("cancelled"):
                return fail(409, "手机号不存在")
            if acc.get("password") != str(p.get("oldPassword") or ""):
                return fail(403, "旧密码错误")
            if not new:
                return fail(400, "密码不能为空")
            acc["password"] = new
            return ok()
