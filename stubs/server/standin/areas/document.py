"""Stand-in for the app's back end: the personal health document (real-name check, photo upload).
The document's survey questions and answers are served by survey.py.

  GET  /userapi/v2.0.1/people/authSendVerifycode?realname=&mobile=&idcardno=
                                  -> {code:200} code sent to mobile | 400 missing | 403 too
                                     frequent | 500 not deliverable
  PUT  /userapi/v2.0.1/people/auth {peopleId, memberId, realname, idcardno, mobile, verifycode}
                                  -> {code:200} the account becomes verified (state 20) | 403
                                     wrong code | 405 ID number held by another verified person
  POST /fileapi/v1/upload?modelId=&key=avatar  multipart "file"
                                  -> {code:200, fileId, url}; the picture becomes the photo of the
                                     person of account (or family entry) modelId
"""
import email

from ..router import fail, ok
from . import common, files


def register(router, store):

    @router.route("GET", "/userapi/v2.0.1/people/authSendVerifycode")
    def auth_code(req):
        q = req.query
        if not q.get("realname") or not common.is_phone(q.get("mobile")) or not q.get("idcardno"):
            return fail(400, "姓名、手机号、身份证号不能为空")
        with store.lock:
            code, why = store.send_code("auth", q["mobile"])
        if why == "frequent":
            return fail(403, "短信发送过于频繁")
        if why == "undeliverable":
            return fail(500, "短信发送失败")
        return ok()

    @router.route("PUT", "/userapi/v2.0.1/people/auth")
    def auth(req):
        p = req.params()
        people_id, idcard = str(p.get("peopleId") or ""), str(p.get("idcardno") or "")
        with store.lock:
            acc = store.find("accounts", peopleId=people_id)
            if acc is None:
                return fail(404, "用户不存在")
            if not store.check_code("auth", str(p.get("mobile") or ""), p.get("verifycode")):
                return fail(403, "验证码错误或已过期")
            for other in store.table("accounts"):
                holder = store.find("people", peopleId=other.get("peopleId")) or {}
                if other is not acc and int(other.get("state", 0)) == 20 and holder.get("idcardno") == idcard:
                    return fail(405, "该身份号信息已存在")
            person = store.find("people", peopleId=people_id)
            person.update(name=p.get("realname"), idcardno=idcard)
            acc["state"] = 20
            return ok()

    @router.route("POST", "/fileapi/v1/upload")
    def upload(req):
        ctype = req.headers.get("Content-Type") or ""
        msg = email.message_from_bytes(b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + req.body)
        part = next((m for m in msg.walk() if m.get_param("name", header="content-disposition") == "file"), None)
        data = part.get_payload(decode=True) if part is not None else None
        if not data:
            return fail(400, "文件不能为空")
        model_id = req.query.get("modelId", "")
        with store.lock:
            owner = store.find("accounts", uid=model_id) or store.find("families", id=model_id)
            if owner is None:
                return fail(404, "用户不存在")
            person = store.find("people", peopleId=owner["peopleId"])
            name = "%s-%s-%d" % (req.query.get("key") or "file", person["peopleId"], store.next_id("uploadLog"))
            store.table("uploadLog").append({"id": store.next_id("uploadLog"), "name": name})
            kind = "image/jpeg" if data[:2] == b"\xff\xd8" else "image/png" if data[:4] == b"\x89PNG" \
                else "application/octet-stream"
            files.put_file(store, name, kind, data)
            person["photoUrl"] = common.file_url(store, name)
            return ok(fileId=name, url=person["photoUrl"])
