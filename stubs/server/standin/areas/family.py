"""Stand-in for the app's back end: userapi family members.

  GET    /userapi/v1/{uid}/families            -> {code:200, families:[{id, peopleId, name, photoUrl,
                                                  roleId, relation, state (the person's account's: 20
                                                  real-name verified, else 0), ...}]}, the account itself first
  DELETE /userapi/v1/{uid}/family/{id}         -> {code:200} | 404 | 403 the account's own entry
  GET    /userapi/v1/{uid}/family/summary     -> {code:200, reportCounts:[{memberId, checkCount, healthCount}]}
                                                  each entry's exam and assessment reports (old)
  GET    /userapi/v1/{uid}/family/{id}         -> {code:200, member:entry} | 404; id = uid is the account's
                                                  own entry (the old user data's id)            (old)
  POST   /userapi/v1/{uid}/family/{id}         {nickname, name, sex, birthday, idcardno, address, nation,
                                                  photoUrl} (any) -> {code:200}; nickname is the entry's,
                                                  the rest the person's; the own entry's nickname is
                                                  the account's                            (old)
  GET    /userapi/v1/family/relatives          -> {code:200, relatives:[{id, name}]}
  GET    /userapi/v2.0.1/members/verifycode/{phone} -> {code:200} code sent to that person | 404 no
                                                  person with that phone | 403 too frequent
  POST   /userapi/v2.0.1/familys               {uid, mobile, roleId, verifycode} -> {code:200} | 403
                                                  wrong code | 404 no such person | 409 already linked
  POST   /userapi/v1/{uid}/family              {nickname, roleId, photoFileId} -> {code:200, id} a new
                                                  profile kept by the account (old generation)

A family entry (data/families.json) links an account (uid) to a person (peopleId, in
data/people.json) with a relation (roleId, data/relatives.json; 0 is the account itself).
"""
from ..router import fail, ok
from . import common, reports


def family_entry(store, link):
    person = store.find("people", peopleId=link["peopleId"]) or {}
    rel = store.find("relatives", id=link.get("roleId"))
    relation = "本人" if str(link.get("roleId")) == "0" else (rel or {}).get("name", "")
    return {
        "id": link["id"],
        "uid": link["uid"],
        "peopleId": str(link["peopleId"]),
        "name": person.get("name") or link.get("nickname") or "",
        "nickname": link.get("nickname") or person.get("name") or "",
        "photoUrl": person.get("photoUrl") or "",
        "roleId": link.get("roleId"),
        "relation": relation,
        "roleName": relation,
        "sex": person.get("sex") or "",
        "birthday": person.get("birthday") or "",
        "mobile": person.get("mobile") or "",
        "idcardno": person.get("idcardno") or "",
        "address": person.get("address") or "",
        "nation": person.get("nation") or "",
        "state": int((store.find("accounts", peopleId=link["peopleId"]) or {}).get("state", 0)),
    }


def _entry(store, uid, id):
    """The family entry id of the account, or its own entry when id is the uid."""
    return store.find("families", uid=uid, id=id) or \
        (store.find("families", uid=uid, roleId=0) if str(id) == str(uid) else None)


def register(router, store):

    @router.route("GET", "/userapi/v1/{uid}/families")
    def families(req, uid):
        with store.lock:
            if store.find("accounts", uid=uid) is None:
                return fail(404, "用户不存在")
            links = store.find_all("families", uid=uid)
            links.sort(key=lambda l: (str(l.get("roleId")) != "0", int(l["id"])))
            return ok(families=[family_entry(store, l) for l in links])

    @router.route("GET", "/userapi/v1/{uid}/family/summary")
    def summary(req, uid):
        with store.lock:
            if store.find("accounts", uid=uid) is None:
                return fail(404, "用户不存在")
            return ok(reportCounts=[{"memberId": str(l["id"]),
                                     "checkCount": len(reports.of_person(store, l["peopleId"], 0)),
                                     "healthCount": len(reports.of_person(store, l["peopleId"], 1))}
                                    for l in store.find_all("families", uid=uid)])

    @router.route("GET", "/userapi/v1/{uid}/family/{id}")
    def member(req, uid, id):
        with store.lock:
            link = _entry(store, uid, id)
            if link is None:
                return fail(404, "家人不存在")
            return ok(member=family_entry(store, link))

    @router.route("POST", "/userapi/v1/{uid}/family/{id}")
    def edit_member(req, uid, id):
        p = req.params()
        with store.lock:
            link = _entry(store, uid, id)
            if link is None:
                return fail(404, "家人不存在")
            if "nickname" in p and not str(p["nickname"] or "").strip():
                return fail(400, "昵称不能为空")
            if p.get("nickname"):
                link["nickname"] = str(p["nickname"]).strip()
                if str(link.get("roleId")) == "0":
                    store.find("accounts", uid=uid)["nickname"] = link["nickname"]
            person = store.find("people", peopleId=link["peopleId"])
            for key in ("name", "sex", "birthday", "idcardno", "address", "nation", "photoUrl"):
                if p.get(key) not in (None, ""):
                    person[key] = common.normalize_date(p[key]) if key == "birthday" else str(p[key])
            return ok()

    @router.route("DELETE", "/userapi/v1/{uid}/family/{id}")
    def delete_family(req, uid, id):
        with store.lock:
            link = store.find("families", uid=uid, id=id)
            if link is None:
                return fail(404, "家人不存在")
            if str(link.get("roleId")) == "0":
                return fail(403, "不能删除本人")
            store.table("families").remove(link)
            return ok()

    @router.route("GET", "/userapi/v1/family/relatives")
    def relatives(req):
        with store.lock:
            return ok(relatives=[{"id": r["id"], "name": r["name"]} for r in store.table("relatives")])

    @router.route("GET", "/userapi/v2.0.1/members/verifycode/{phone}")
    def member_code(req, phone):
        with store.lock:
            if store.find("people", mobile=phone) is None:
                return fail(404, "该手机号没有对应的成员")
            code, why = store.send_code("member", phone)
        if why == "frequent":
            return fail(403, "短信发送过于频繁")
        if why == "undeliverable":
            return fail(500, "短信发送失败")
        return ok()

    @router.route("POST", "/userapi/v2.0.1/familys")
    def link_member(req):
        p = req.params()
        uid = str(p.get("uid") or "")
        mobile = str(p.get("mobile") or "")
        code = common.ci_get(p, "verifycode", "verifyCode", "code")
        with store.lock:
            if store.find("accounts", uid=uid) is None:
                return fail(404, "用户不存在")
            person = store.find("people", mobile=mobile)
            if person is None:
                return fail(404, "该手机号没有对应的成员")
            if store.find("relatives", id=p.get("roleId")) is None:
                return fail(400, "家庭关系不存在")
            if not store.check_code("member", mobile, code):
                return fail(403, "验证码错误或已过期")
            if store.find("families", uid=uid, peopleId=person["peopleId"]):
                return fail(409, "该家人已添加")
            link = {"id": store.next_id("families", start=30001), "uid": uid,
                    "peopleId": person["peopleId"], "roleId": int(p.get("roleId"))}
            store.table("families").append(link)
            return ok(id=link["id"])

    @router.route("POST", "/userapi/v1/{uid}/family")
    def add_profile(req, uid):
        p = req.params()
        nickname = str(p.get("nickname") or "").strip()
        with store.lock:
            if store.find("accounts", uid=uid) is None:
                return fail(404, "用户不存在")
            if not nickname or store.find("relatives", id=p.get("roleId")) is None:
                return fail(400, "昵称，家庭关系 不能为空")
            if store.find("families", uid=uid, roleId=p.get("roleId")) and \
                    str(p.get("roleId")) in [str(x) for x in store.setting("uniqueRoleIds", [])]:
                return fail(409, "已存在对应家人关系")
            photo = ""
            if p.get("photoFileId"):
                photo = common.file_url(store, str(p["photoFileId"]))
            person = {"peopleId": str(store.next_id("people", "peopleId", start=20001)), "name": nickname,
                      "sex": "", "birthday": "", "idcardno": "", "mobile": "", "photoUrl": photo}
            store.table("people").append(person)
            link = {"id": store.next_id("families", start=30001), "uid": uid, "peopleId": person["peopleId"],
                    "roleId": int(p.get("roleId")), "nickname": nickname}
            store.table("families").append(link)
            return ok(id=link["id"], peopleId=person["peopleId"])
