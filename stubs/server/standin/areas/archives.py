"""Stand-in for the app's back end: memberapi, the newest version's health archives (the profile
repository's paths).

A member's own archive (defaultStatus 1) is the member's profile (POST /memberapi/user/info) plus
what is stored on it; the member adds archives for relatives. An archive's sections (health
history, living habit, childbirth, pregnancy) and emergency contacts are kept per archive; the
childbirth and pregnancy records carry their archive's id as their id. Every path needs the
log-in token; another member's archive is not found (404), except that a family member of its owner
(g3Family) and the owner's signed doctor (g3doctor signUsers) may read it.

  GET    /memberapi/archives/options                 -> data the archive form's option lists
  POST   /memberapi/archives                         NewProfileParam -> a new archive of the member
  GET    /memberapi/members/{id}/archives            -> data [archive], the member's own first (with sex_cn,
                                                     marriage_cn)
  GET    /memberapi/archives/{id}                    -> data archive info (age from the birthday, the
                                                     "_cn" names of its option keys)
  PUT    /memberapi/archives                         ArchivesInfoBean {id, …} -> stored
  DELETE /memberapi/archives/{id}                    -> data true; the own archive stays (403)
  GET    /memberapi/archives/health-history/options  -> data option lists
  GET    /memberapi/archives/living-habit/options    -> data option lists
  GET    /memberapi/archives/{id}/health-history     -> data the section ({archivesId} when empty), with
                                                     the "_cn" names of its option keys
  PUT    /memberapi/archives/health-history          {archivesId, …} -> stored
  GET    /memberapi/archives/{id}/living-habit       -> as health history
  PUT    /memberapi/archives/living-habit            {archivesId, …} -> stored
  GET    /memberapi/archives/{id}/emergency-contacts -> data [contact]
  PUT    /memberapi/archives/emergency-contacts      [{archivesId, id ("" for a new one), contactName,
                                                     phone, relation}] -> stored; 400 no name or phone
  DELETE /memberapi/archives/emergency-contacts/{id} -> removed
  GET    /memberapi/archives/{id}/childbirth|pregnancy -> data the record ({id} when empty)
  POST   /memberapi/archives/childbirth|pregnancy    {id: archive id, …} -> stored

Seed: data/archiveOptions.json.
"""
import datetime
import json

from . import common
from .member import answer, refuse

PROFILE = ("name", "nickname", "mobile", "sex", "birthday", "idcard", "height", "weight", "avatarUri",
           "nation", "nationality", "marriage", "bloodType", "address", "hometown", "hometownAddress")


def register(router, store):

    def member_of(req):
        uid = store.session_uid(req.headers.get("Authorization"))
        return store.find("members", id=uid) if uid else None

    def own_archive(member):
        """The member's own archive, made on first use and kept in step with the profile."""
        aid = member.setdefault("memberArchivesId", "A" + str(member["id"]))
        archive = store.find("archives", id=aid)
        if archive is None:
            archive = {"id": aid, "memberId": str(member["id"]), "defaultStatus": 1, "archiveType": 1}
            store.table("archives").append(archive)
        for key in PROFILE:
            if member.get(key if key != "avatarUri" else "avatar") is not None:
                archive[key] = member.get(key if key != "avatarUri" else "avatar")
        return archive

    def archive_of(member, aid, read=False):
        own_archive(member)
        archive = store.find("archives", id=aid, memberId=member["id"])
        if archive is None and read:
            owner = store.find("members", memberArchivesId=aid)
            archive = own_archive(owner) if owner else store.find("archives", id=aid)
            if archive is not None and not may_read(member, str(archive.get("memberId"))):
                archive = None
        return archive

    def may_read(member, owner_id):
        """A family member of the owner (g3Family) and the owner's signed doctor read the archive too."""
        if store.find("g3Family", memberId=str(member["id"]), refMemberId=owner_id):
            return True
        signs = store.table("g3doctor", {}).get("signUsers", [])
        return any(s.get("doctorId") == str(member["id"]) and s.get("memberId") == owner_id for s in signs)

    def age(birthday):
        try:
            born = datetime.date.fromisoformat(str(birthday))
        except ValueError:
            return None
        today = datetime.date.today()
        return today.year - born.year - ((today.month, today.day) < (born.month, born.day))

    def listed(archive):
        return {"memberArchivesId": archive["id"], "memberArchivesRefId": archive.get("refId"),
                "archiveType": archive.get("archiveType"), "defaultStatus": archive.get("defaultStatus", 0),
                "name": archive.get("name"), "mobile": archive.get("mobile"), "sex": archive.get("sex"),
                "birthday": archive.get("birthday"), "idcard": archive.get("idcard"),
                "avatarUri": archive.get("avatarUri"), "marriage": archive.get("marriage"),
                "nation": archive.get("nation"), "nationality": archive.get("nationality")}

    def options(section):
        return answer(store.table("archiveOptions", {}).get(section))

    def named(section, field, keys):
        """The option names of a comma-separated list of keys (a key not offered stays as it is)."""
        offered = {str(o["key"]): o["desc"] for o in store.table("archiveOptions", {}).get(section, {}).get(field, [])}
        return ",".join(offered.get(k, k) for k in str(keys).split(",") if k != "")

    def with_names(section, row, fields):
        """row with "<field>_cn" beside each option field it holds."""
        out = dict(row)
        for field, options_field in fields.items():
            if row.get(field) not in (None, ""):
                out[field + "_cn"] = named(section, options_field, row[field])
        return out

    def json_names(section, text, fields):
        """A JSON object or list of objects as text, its option fields named."""
        try:
            value = json.loads(text)
        except (TypeError, ValueError):
            return text
        if isinstance(value, list):
            return json.dumps([with_names(section, v, fields) if isinstance(v, dict) else v for v in value],
                              ensure_ascii=False)
        if isinstance(value, dict):
            named_value = with_names(section, value, fields)
            return json.dumps({k: named_value.get(k + "_cn", v) for k, v in value.items()}, ensure_ascii=False)
        return text

    def with_archive(req, aid, fn, read=False):
        with store.lock:
            member = member_of(req)
            if member is None:
                return refuse(401, "登录已失效，请重新登录")
            archive = archive_of(member, aid, read)
            if archive is None:
                return refuse(404, "档案不存在")
            return fn(member, archive)

    @router.route("GET", "/memberapi/archives/options")
    def archive_options(req):
        return options("archives")

    @router.route("GET", "/memberapi/archives/health-history/options")
    def history_options(req):
        return options("healthHistory")

    @router.route("GET", "/memberapi/archives/living-habit/options")
    def habit_options(req):
        return options("livingHabit")

    @router.route("POST", "/memberapi/archives")
    def new_archive(req):
        p = req.params()
        with store.lock:
            member = member_of(req)
            if member is None:
                return refuse(401, "登录已失效，请重新登录")
            if not p.get("name"):
                return refuse(400, "请输入姓名")
            own_archive(member)
            archive = {k: v for k, v in p.items() if k != "id"}
            archive.update({"id": str(store.next_id("archives", start=50001)), "memberId": str(member["id"]),
                            "defaultStatus": 0, "certificateType": p.get("type"),
                            # 2 = child archive (under 18 by the birthday given), 1 = adult
                            "archiveType": 2 if age(p.get("birthday")) in range(18) else 1})
            store.table("archives").append(archive)
            return answer(archive["id"])

    @router.route("GET", "/memberapi/members/{member_id}/archives")
    def archive_list(req, member_id):
        with store.lock:
            member = member_of(req)
            if member is None or str(member["id"]) != member_id:
                return refuse(401, "登录已失效，请重新登录")
            own = own_archive(member)
            rest = [a for a in store.find_all("archives", memberId=member["id"]) if a is not own]
            return answer([with_names("archives", listed(a), {"sex": "sex", "marriage": "marriage"}) for a in [own] + rest])

    @router.route("GET", "/memberapi/archives/{aid}")
    def archive_info(req, aid):
        def info(member, archive):
            out = with_names("archives", archive, {k: k for k in (
                "bloodType", "educational", "marriage", "medicalTreatmentPayType", "occupation", "residentType",
                "rhBloodType", "sex", "type", "workType")})
            out["age"] = age(archive.get("birthday"))
            return answer(out)
        return with_archive(req, aid, info, read=True)

    @router.route("PUT", "/memberapi/archives")
    def edit_archive(req):
        p = req.params()

        def edit(member, archive):
            for key, value in p.items():
                if key not in ("id", "memberId", "defaultStatus", "age"):
                    archive[key] = value
            if archive.get("defaultStatus") == 1:
                for key in PROFILE:
                    if key in p:
                        member[key if key != "avatarUri" else "avatar"] = p[key]
            return answer(None)
        return with_archive(req, str(p.get("id")), edit)

    @router.route("DELETE", "/memberapi/archives/{aid}")
    def delete_archive(req, aid):
        def delete(member, archive):
            if archive.get("defaultStatus") == 1:
                return refuse(403, "本人档案不能删除")
            store.table("archives").remove(archive)
            return answer(True)
        return with_archive(req, aid, delete)

    def read_section(req, aid, name, key_field):
        return with_archive(req, aid, lambda member, archive: answer(archive.get(name) or {key_field: archive["id"]}),
                            read=True)

    def write_section(req, name, key_field):
        """Stores one section of the archive the body names."""
        p = req.params()

        def store_it(member, archive):
            archive[name] = dict(p, **{key_field: archive["id"]})
            return answer(None)
        return with_archive(req, str(p.get(key_field)), store_it)

    @router.route("GET", "/memberapi/archives/{aid}/health-history")
    def health_history(req, aid):
        def read(member, archive):
            row = archive.get("healthHistory") or {"archivesId": archive["id"]}
            out = with_names("healthHistory", row, {k: k for k in (
                "medicineAllergyHistory", "exposeHistory", "disabilityHistory", "drinkType", "fuelType",
                "kitchenVentilateMachine", "poultryPen", "toiletType")})
            out.update(with_names("healthHistory", row, {k: "familyHistory" for k in (
                "familyHistoryFather", "familyHistoryMother", "familyHistorySiblings", "familyHistoryChild")}))
            if row.get("illnessHistoryJson"):
                out["illnessHistoryJson_cn"] = json_names("healthHistory", row["illnessHistoryJson"],
                                                          {"sickness": "illnessHistoryJson"})
            return answer(out)
        return with_archive(req, aid, read, read=True)

    @router.route("PUT", "/memberapi/archives/health-history")
    def edit_health_history(req):
        return write_section(req, "healthHistory", "archivesId")

    @router.route("GET", "/memberapi/archives/{aid}/living-habit")
    def living_habit(req, aid):
        def read(member, archive):
            row = archive.get("livingHabit") or {"archivesId": archive["id"]}
            out = with_names("livingHabit", row, {"dietaryHabit": "dietaryHabit"})
            for field, names in (("sportJson", {"exerciseFrequency": "sportJson", "exerciseType": "exerciseMethods"}),
                                 ("smokeJson", {"smoke": "smokeJson"}),
                                 ("drinkJson", {"drink": "drinkJson", "drinkVariety": "drinkType",
                                                "drinkNearlyAYear": "yesNo"})):
                if row.get(field):
                    out[field + "_cn"] = json_names("livingHabit", row[field], names)
            return answer(out)
        return with_archive(req, aid, read, read=True)

    @router.route("PUT", "/memberapi/archives/living-habit")
    def edit_living_habit(req):
        return write_section(req, "livingHabit", "archivesId")

    @router.route("GET", "/memberapi/archives/{aid}/childbirth")
    def childbirth(req, aid):
        return read_section(req, aid, "childbirth", "id")

    @router.route("POST", "/memberapi/archives/childbirth")
    def save_childbirth(req):
        return write_section(req, "childbirth", "id")

    @router.route("GET", "/memberapi/archives/{aid}/pregnancy")
    def pregnancy(req, aid):
        return read_section(req, aid, "pregnancy", "id")

    @router.route("POST", "/memberapi/archives/pregnancy")
    def save_pregnancy(req):
        return write_section(req, "pregnancy", "id")

    @router.route("GET", "/memberapi/archives/{aid}/emergency-contacts")
    def contacts(req, aid):
        return with_archive(req, aid, lambda member, archive: answer(archive.get("contacts", [])), read=True)

    @router.route("PUT", "/memberapi/archives/emergency-contacts")
    def edit_contacts(req):
        rows = req.json() if isinstance(req.json(), list) else []
        if not rows:
            return refuse(400, "请填写紧急联系人")

        def edit(member, archive):
            kept = archive.setdefault("contacts", [])
            for row in rows:
                if not row.get("contactName") or not common.is_phone(str(row.get("phone") or "")):
                    return refuse(400, "请填写联系人姓名和正确的手机号")
            for row in rows:
                old = next((c for c in kept if row.get("id") and c["id"] == str(row["id"])), None)
                if old is None:
                    old = {"id": str(store.next_id("contacts", start=70001)), "archivesId": archive["id"]}
                    store.table("contacts").append({"id": old["id"]})
                    kept.append(old)
                old.update({"contactName": row["contactName"], "phone": str(row["phone"]),
                            "relation": row.get("relation")})
            return answer(None)
        return with_archive(req, str(rows[0].get("archivesId")), edit)

    @router.route("DELETE", "/memberapi/archives/emergency-contacts/{cid}")
    def delete_contact(req, cid):
        with store.lock:
            member = member_of(req)
            if member is None:
                return refuse(401, "登录已失效，请重新登录")
            own_archive(member)
            for archive in store.find_all("archives", memberId=member["id"]):
                for c in archive.get("contacts", []):
                    if c["id"] == cid:
                        archive["contacts"].remove(c)
                        return answer(None)
            return refuse(404, "联系人不存在")
