"""Stand-in for the app's back end: memberapi, the newest version's health archives (and what hangs
on them). Answers are BaseResponse {code, msg, data, ok} as in member.py; the caller is the member
of the Authorization token.

  GET    /memberapi/archives/options           -> data ArchivesOptionBean (seed archiveOptions.json)
  POST   /memberapi/archives                   NewProfileParam -> a new archive kept for the member;
                                               400 without name or certificate number       (K12)
  GET    /memberapi/members/{id}/archives      -> data [ArchivesBean]: the member's own archive first,
                                               then the archives the member made             (K35f)
  GET    /memberapi/archives/{id}              -> data ArchivesInfoBean; 404 unknown
  PUT    /memberapi/archives                   ArchivesInfoBean -> the archive's fields replaced (K35a)
  DELETE /memberapi/archives/{id}              -> data true; the member's own archive stays (403)

  GET    /memberapi/service-codes/{code}       -> data ServiceOrDeviceInfoBean {id, serviceOrderBizDto {id,
                                               packageId, serviceProtocolId}}; 404 unknown code    (K19, K20)
  GET    /memberapi/service-packages/{id}      -> data {introduce} (HTML)                          (K20)
  GET    /memberapi/service-protocols/{id}     -> data ServiceProtocolBean {id, title, content, …} (K20)
  POST   /memberapi/service-codes/activate     {memberId, serviceNo} -> the code is the member's; 404 unknown,
                                               409 already activated                               (K20)

Seed: data/archiveOptions.json, data/g3ServiceCards.json; archives made live only while the server runs.
"""
from .member import answer, refuse

# The fields of an archive the app sends and reads back (NewProfileParam, ArchivesInfoBean).
_ARCHIVE_FIELDS = ("name", "nickname", "username", "idcard", "type", "birthday", "sex", "mobile", "height",
                   "weight", "workType", "marriage", "bloodType", "rhBloodType", "waistline", "education",
                   "educational", "occupation", "residentType", "medicalTreatmentPayType", "nation",
                   "nationality", "hometown", "hometownAddress", "address", "fatherName", "motherName",
                   "avatarUri", "birthCertificateNo", "dueDate", "birthLength", "birthWeight",
                   "birthHeadCircumference", "birthChestCircumference", "workUnit", "email", "birthplace")


def register(router, store):

    def session_member(req):
        uid = store.session_uid(req.headers.get("Authorization"))
        return store.find("members", id=uid) if uid else None

    def own_archive(member):
        """The member's own archive, made from the member's profile the first time it is asked for."""
        archive = store.find("archives", memberId=member["id"], own=True)
        if archive is None:
            archive = {"id": str(member.get("memberArchivesId") or store.next_id("archives", start=50001)),
                       "memberId": member["id"], "own": True}
            store.table("archives").append(archive)
            member["memberArchivesId"] = archive["id"]
        for key in _ARCHIVE_FIELDS:
            if member.get(key) is not None and key not in archive:
                archive[key] = member[key]
        return archive

    def option_desc(group, key):
        for opt in store.table("archiveOptions", {}).get(group, []):
            if str(opt["key"]) == str(key):
                return opt["desc"]
        return None

    def summary(archive):
        """An archive as the list shows it (ArchivesBean)."""
        return {"memberArchivesId": archive["id"], "memberArchivesRefId": archive.get("refId"),
                "archiveType": archive.get("archiveType", 1), "avatarUri": archive.get("avatarUri"),
                "birthday": archive.get("birthday"), "defaultStatus": 1 if archive.get("own") else 0,
                "marriage": archive.get("marriage"), "marriage_cn": option_desc("marriage", archive.get("marriage")),
                "mobile": archive.get("mobile"), "name": archive.get("name"), "nation": archive.get("nation"),
                "nationality": archive.get("nationality"), "sex": archive.get("sex"),
                "sex_cn": option_desc("sex", archive.get("sex")), "idcard": archive.get("idcard")}

    def info(archive):
        out = {k: archive.get(k) for k in _ARCHIVE_FIELDS}
        out.update({"id": archive["id"], "memberId": archive["memberId"], "archiveType": archive.get("archiveType", 1),
                    "defaultStatus": 1 if archive.get("own") else 0})
        return out

    @router.route("GET", "/memberapi/archives/options")
    def archive_options(req):
        return answer(store.table("archiveOptions", {}))

    @router.route("POST", "/memberapi/archives")
    def new_archive(req):
        p = req.params()
        with store.lock:
            member = session_member(req)
            if member is None:
                return refuse(401, "登录已失效，请重新登录")
            if not p.get("name") or not p.get("idcard"):
                return refuse(400, "姓名和证件号码不能为空")
            own_archive(member)
            archive = {k: p.get(k) for k in _ARCHIVE_FIELDS if p.get(k) is not None}
            archive.update({"id": str(store.next_id("archives", start=50001)), "memberId": member["id"],
                            "own": False, "refId": member.get("memberArchivesId")})
            store.table("archives").append(archive)
            return answer(archive["id"])

    @router.route("GET", "/memberapi/members/{member_id}/archives")
    def archive_list(req, member_id):
        with store.lock:
            member = store.find("members", id=member_id)
            if member is None:
                return refuse(404, "用户不存在")
            mine = own_archive(member)
            others = [a for a in store.find_all("archives", memberId=member_id) if not a.get("own")]
            return answer([summary(a) for a in [mine] + others])

    @router.route("GET", "/memberapi/archives/{archive_id}")
    def archive_info(req, archive_id):
        with store.lock:
            archive = store.find("archives", id=archive_id)
            if archive is None:
                return refuse(404, "档案不存在")
            return answer(info(archive))

    @router.route("PUT", "/memberapi/archives")
    def edit_archive(req):
        p = req.params()
        with store.lock:
            archive = store.find("archives", id=p.get("id"))
            if archive is None:
                return refuse(404, "档案不存在")
            for key in _ARCHIVE_FIELDS:
                if key in p:
                    archive[key] = p[key]
            return answer(None)

    @router.route("DELETE", "/memberapi/archives/{archive_id}")
    def delete_archive(req, archive_id):
        with store.lock:
            archive = store.find("archives", id=archive_id)
            if archive is None:
                return refuse(404, "档案不存在")
            if archive.get("own"):
                return refuse(403, "本人档案不能删除")
            store.table("archives").remove(archive)
            return answer(True)

    def cards(kind):
        return store.table("g3ServiceCards", {}).get(kind, [])

    def card(code):
        return next((c for c in cards("codes") if c["code"] == str(code).strip()), None)

    @router.route("GET", "/memberapi/service-codes/{code}")
    def service_code(req, code):
        with store.lock:
            c = card(code)
            if c is None:
                return refuse(404, "未查询到该编码对应的服务")
            return answer({"id": int(c["orderId"]), "deviceBizDto": None, "serviceOrderBizDto": {
                "id": c["orderId"], "packageId": c["packageId"], "serviceProtocolId": c["serviceProtocolId"]}})

    @router.route("GET", "/memberapi/service-packages/{package_id}")
    def service_package(req, package_id):
        pkg = next((p for p in cards("packages") if p["id"] == package_id), None)
        return answer({"introduce": pkg["introduce"]}) if pkg else refuse(404, "服务包不存在")

    @router.route("GET", "/memberapi/service-protocols/{protocol_id}")
    def service_protocol(req, protocol_id):
        prot = next((p for p in cards("protocols") if p["id"] == protocol_id), None)
        return answer(prot) if prot else refuse(404, "服务协议不存在")

    @router.route("POST", "/memberapi/service-codes/activate")
    def activate(req):
        p = req.params()
        with store.lock:
            member = session_member(req)
            if member is None:
                return refuse(401, "登录已失效，请重新登录")
            c = card(p.get("serviceNo") or "")
            if c is None:
                return refuse(404, "未查询到该编码对应的服务")
            if c.get("activatedBy"):
                return refuse(409, "该服务已被激活")
            c["activatedBy"] = member["id"]
            return answer(None)
