"""Stand-in for the app's back end: the DD version's account paths.

Answers carry {code:200, message, body} (the DD screens read `body`, and `message` on a refusal).
The DD requests carry the session as "Authorization: Bearer <token>".

  POST /userapi/users/cancel            {phone, password} -> body "": the logged-in account is
                                        cancelled (it can no longer log in) | 401 not logged in |
                                        403 phone or password not the account's
  POST /userapi/login/sms/send/_verify  {mobile, factor, secretKey} -> body "": a login code is
                                        "sent" (GET /_stub/sms?purpose=login shows it) | 409 no
                                        such account | 403 asked again too soon | 500 undeliverable
  POST /userapi/v1/users/saveBaseInfo   the profile (UserDataBean: nickname, sex, birthday, height,
                                        weight, idcardno, workType ...) -> body true: kept on the
                                        logged-in account's person | 401 not logged in
"""
from ..router import ok, fail
from . import common, user


def refuse(code, message):
    return fail(code, message, message=message)


def bearer_uid(store, req):
    auth = req.headers.get("Authorization") or ""
    return store.session_uid(auth[7:] if auth.startswith("Bearer ") else "")


def register(router, store):

    @router.route("POST", "/userapi/users/cancel")
    def cancel(req):
        p = req.params()
        with store.lock:
            uid = bearer_uid(store, req)
            acc = store.find("accounts", uid=uid) if uid else None
            if acc is None or acc.get("cancelled"):
                return refuse(401, "请先登录")
            if acc.get("mobile") != str(p.get("phone") or "").strip() or acc.get("password") != str(p.get("password") or ""):
                return refuse(403, "手机号或密码错误")
            acc["cancelled"] = True
            for token in [t for t, u in store.sessions.items() if str(u) == str(acc["uid"])]:
                del store.sessions[token]
        return ok(message="success", body="")

    @router.route("POST", "/userapi/login/sms/send/_verify")
    def login_code(req):
        phone = str(req.params().get("mobile") or "").strip()
        with store.lock:
            acc = store.find("accounts", mobile=phone)
            if acc is None or acc.get("cancelled"):
                return refuse(409, "手机号未注册")
            code, why = store.send_code("login", phone)
        if why == "frequent":
            return refuse(403, "短信发送过于频繁")
        if why == "undeliverable":
            return refuse(500, "短信发送失败")
        return ok(message="success", body="")

    @router.route("POST", "/userapi/v1/users/saveBaseInfo")
    def save_base_info(req):
        p = req.params()
        with store.lock:
            uid = bearer_uid(store, req)
            acc = store.find("accounts", uid=uid) if uid else None
            if acc is None or acc.get("cancelled"):
                return refuse(401, "请先登录")
            person = user.person_of(store, acc)
            for key in ("name", "sex", "birthday", "height", "weight", "idcardno", "workType"):
                if p.get(key) not in (None, ""):
                    value = p[key]
                    person[key] = common.normalize_date(value) if key == "birthday" else (str(value) if key == "sex" else value)
            if p.get("nickname"):
                acc["nickname"] = p["nickname"]
        return ok(message="success", body=True)
