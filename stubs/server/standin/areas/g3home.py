"""Stand-in for the app's back end: memberapi, the newest version's main screen.

Answers are BaseResponse {code, msg, data, ok} as in member.py; the member is the session's
(Authorization header). Pages are {current, pages, size, total, records}.

  GET  /memberapi/health-tasks?userId=&queryTime=  -> the member's tasks {finishNum, taskNum,
                                       healthTaskOverviewResDtos}
  GET  /memberapi/service-packages/show?archivesId= -> true for a visitor (a member of no institution)
  GET  /memberapi/service-packages     -> the member's institution's packages; a visitor's: all
  GET  /memberapi/sign/info            -> the member's family-doctor signing; status 3 when none
  POST /memberapi/video-chat/applies   ApplyVideoChatParam -> kept, pending (applyStatus 0)
  GET  /memberapi/video-chat/applies?current=&size= -> the member's applications, newest first;
                                       a doctor's: those to the doctor, by applyStatus (repeated) and keyword
  GET  /memberapi/video-chat/applies/{id}; POST .../{id}/cancel (3); POST .../time {id, applyTime}
                                       -> the new time, pending again
  GET  /memberapi/members              -> the member's own entry (self) and family members
  GET  /memberapi/members/search?keyword= -> page of members with that phone number
  POST /memberapi/members/applies      AddMemberParam -> kept, pending (status 0)
  GET  /memberapi/members/applies?current=&size= -> requests to the member
  POST /memberapi/members/applies/agree EditMemberParam -> both become family (status 1)
  POST /memberapi/members/applies/{id}/reject; DELETE /memberapi/members/applies?ids=
  PUT  /memberapi/members EditMemberParam; DELETE /memberapi/members?ids=
  GET, POST /memberapi/members/tags
  GET  /memberapi/messages/unread      -> unread counts by message type
  GET  /memberapi/messages/categories?type= -> categories with their latest message and unread count
  GET  /memberapi/messages?category=&current=&size= -> a category's messages, newest first
  POST /memberapi/messages/read {id}, /memberapi/messages/categories/read {category},
       DELETE /memberapi/messages?ids=, POST /memberapi/messages/categories/delete {categoryArray}
  GET  /memberapi/assets?orgId=        -> points, savings, enterprise coins, health cards
  POST /memberapi/user/{id}/log-off    -> the account is cancelled: its sessions end and the
                                       newest version's paths refuse it
  GET  /memberapi/management/{services,plans,follow-ups,follow-ups/{id}/details,specialists,
       reviews,scales,scales/{id}/questions}, POST /memberapi/management/scales/answers
  GET  /memberapi/app/version?appType= -> the newest version {isMandatory, appVersionResDto}
  GET  /memberapi/app/download/{name}  -> the version's package file
  GET  /h5/health-data, /h5/orders, /h5/service-package, /h5/review/{pending,done} -> the pages

Seed: data/g3*.json (tables g3Tasks, g3Family, g3Tags, g3Signs, g3Packages, g3Assets,
g3Messages, g3Services, g3Plans, g3FollowUps, g3FollowUpDetails, g3Specialists, g3Reviews,
g3Scales, g3ScaleQuestions, g3AppVersions, g3VideoApplies); members from data/members.json.
"""
import hashlib
import urllib.parse

from ..router import Response
from . import common
from .member import answer, refuse

def page(rows, req):
    current = max(1, int(req.query.get("current") or 1))
    size = max(1, int(req.query.get("size") or 20))
    return {"current": current, "size": size, "total": len(rows),
            "pages": max(1, (len(rows) + size - 1) // size), "records": rows[(current - 1) * size:current * size]}


def ids_of(req):
    return [i for i in str(req.query.get("ids") or "").split(",") if i]


def register(router, store):

    def me(req):
        uid = store.session_uid(req.headers.get("Authorization"))
        member = store.find("members", id=uid) if uid else None
        return None if member is None or member.get("loggedOff") else member

    def session(fn):
        """Runs fn(req, member, ...) under the store's lock for a live session; 401 otherwise."""
        def wrapped(req, **kw):
            with store.lock:
                member = me(req)
                if member is None:
                    return refuse(401, "登录已失效，请重新登录")
                return fn(req, member, **kw)
        wrapped.__name__ = fn.__name__
        return wrapped

    def member_entry(rel, member):
        ref = store.find("members", id=rel["refMemberId"]) or {}
        return {"id": rel["id"], "memberId": rel["memberId"], "refMemberId": rel["refMemberId"],
                "self": rel["refMemberId"] == member["id"], "remark": rel.get("remark"),
                "customTagId": rel.get("customTagId"), "tagName": rel.get("tagName"), "color": rel.get("color"),
                "username": ref.get("nickname") or ref.get("name") or ref.get("mobile"), "avatar": ref.get("avatar"),
                "sex": ref.get("sex"), "birthday": ref.get("birthday"), "height": ref.get("height"),
                "weight": ref.get("weight"), "idcard": ref.get("idcard"), "workType": ref.get("workType"),
                "memberArchivesId": ref.get("memberArchivesId"), "refDelStatus": bool(ref.get("loggedOff"))}

    # ---- home: tasks, packages, signing, video consultations --------------------------------
    @router.route("GET", "/memberapi/health-tasks")
    @session
    def tasks(req, member):
        rows = store.find_all("g3Tasks", userId=req.query.get("userId") or member["id"])
        return answer({"id": None, "taskNum": len(rows), "finishNum": sum(1 for t in rows if t.get("finishStatus") == 1),
                       "healthTaskOverviewResDtos": [{k: v for k, v in t.items() if k != "userId"} for t in rows]})

    @router.route("GET", "/memberapi/service-packages/show")
    @session
    def show_packages(req, member):
        return answer(not member.get("organizationId"))

    @router.route("GET", "/memberapi/service-packages")
    @session
    def packages(req, member):
        org = member.get("organizationId")
        return answer(store.find_all("g3Packages", organizationId=org) if org else store.table("g3Packages"))

    @router.route("GET", "/memberapi/sign/info")
    @session
    def sign_info(req, member):
        sign = store.find("g3Signs", memberId=member["id"])
        return answer(dict(sign) if sign else {"memberId": member["id"], "status": 3})

    @router.route("POST", "/memberapi/video-chat/applies")
    @session
    def apply_video(req, member):
        p = req.params()
        if not common.parse_datetime(p.get("applyTime")):
            return refuse(400, "预约时间不正确")
        sign = store.find("g3Signs", memberId=member["id"], status=0)
        if sign is None:
            return refuse(403, "您还没有签约家庭医生")
        rec = {"id": str(store.next_id("g3VideoApplies", start=98001)), "applyStatus": 0,
               "applyTime": p.get("applyTime"), "createTime": common.fmt_datetime(common.now()),
               "memberId": member["id"], "memberName": member.get("nickname"), "mobile": member.get("mobile"),
               "memberArchivesId": p.get("memberArchivesId"), "organizationId": p.get("organizationId"),
               "doctorId": sign["doctorId"], "doctorName": sign["doctorName"]}
        store.table("g3VideoApplies").append(rec)
        return answer(rec["id"])

    @router.route("GET", "/memberapi/video-chat/applies")
    @session
    def video_applies(req, member):
        rows = sorted(store.find_all("g3VideoApplies", memberId=member["id"]), key=lambda r: r["id"], reverse=True)
        if member.get("type") == "doctor":  # the doctor's review: by status and member name or phone
            status = [int(v) for v in urllib.parse.parse_qs(req.query_string).get("applyStatus", [])]
            key = (req.query.get("keyword") or "").strip()
            rows = [r for r in sorted(store.find_all("g3VideoApplies", doctorId=member["id"]), key=lambda r: r["id"],
                                      reverse=True) if (not status or r.get("applyStatus") in status)
                    and (key in (r.get("memberName") or "") or key in (r.get("mobile") or ""))]
        return answer(page(rows, req))

    @router.route("GET", "/memberapi/video-chat/applies/{apply_id}")
    @session
    def video_apply(req, member, apply_id):
        rec = store.find("g3VideoApplies", id=apply_id, **{"doctorId" if member.get("type") == "doctor" else "memberId": member["id"]})
        return answer(rec) if rec else refuse(404, "申请不存在")

    @router.route("POST", "/memberapi/video-chat/applies/{apply_id}/cancel")
    @session
    def cancel_video(req, member, apply_id):
        rec = store.find("g3VideoApplies", id=apply_id, memberId=member["id"])
        if rec is None:
            return refuse(404, "申请不存在")
        if rec["applyStatus"] not in (0, 2):
            return refuse(400, "该申请不能取消")
        rec["applyStatus"] = 3
        return answer(None)

    @router.route("POST", "/memberapi/video-chat/applies/time")
    @session
    def video_time(req, member):
        p = req.params()
        rec = store.find("g3VideoApplies", id=p.get("id"), memberId=member["id"])
        if rec is None:
            return refuse(404, "申请不存在")
        if not common.parse_datetime(p.get("applyTime")):
            return refuse(400, "预约时间不正确")
        rec.update(applyTime=p.get("applyTime"), applyStatus=0, rejectReason=None)
        return answer(None)

    # ---- family members and tags --------------------------------------------------------
    @router.route("GET", "/memberapi/members")
    @session
    def members(req, member):
        own = {"id": "self-" + member["id"], "memberId": member["id"], "refMemberId": member["id"]}
        return answer([member_entry(r, member) for r in [own] + store.find_all("g3Family", memberId=member["id"])])

    @router.route("GET", "/memberapi/members/search")
    @session
    def search(req, member):
        keyword = str(req.query.get("keyword") or "").strip()
        rows = [{"id": m["id"], "avatar": m.get("avatar"), "memberArchivesId": m.get("memberArchivesId"),
                 "mobile": m["mobile"], "sex": m.get("sex") or 0, "username": m.get("nickname") or m["mobile"]}
                for m in store.find_all("members", type="member", mobile=keyword)
                if m["id"] != member["id"] and not m.get("loggedOff")]
        return answer(page(rows, req))

    @router.route("POST", "/memberapi/members/applies")
    @session
    def apply_member(req, member):
        p = req.params()
        target = store.find("members", id=p.get("memberId"))
        if target is None:
            return refuse(404, "用户不存在")
        if store.find("g3Family", memberId=member["id"], refMemberId=target["id"]):
            return refuse(400, "对方已是您的亲友")
        rec = {k: p.get(k) for k in ("applyDescribe", "color", "customTagId", "remark")}
        rec.update(id=str(store.next_id("g3Applies", start=61001)), applyMemberId=member["id"],
                   applyMemberName=member.get("nickname"), memberId=target["id"], memberName=target.get("nickname"),
                   organizationId=p.get("organizationId"), status=0, createTime=common.fmt_datetime(common.now()),
                   updateTime=int(common.now().timestamp() * 1000))
        store.table("g3Applies").append(rec)
        return answer(rec["id"])

    @router.route("GET", "/memberapi/members/applies")
    @session
    def applies(req, member):
        rows = sorted(store.find_all("g3Applies", memberId=member["id"]), key=lambda r: r["id"], reverse=True)
        return answer(page(rows, req))

    @router.route("POST", "/memberapi/members/applies/agree")
    @session
    def agree(req, member):
        p = req.params()
        rec = store.find("g3Applies", id=p.get("id"), memberId=member["id"])
        if rec is None or rec["status"] != 0:
            return refuse(404, "申请不存在")
        rec["status"] = 1
        family = store.table("g3Family")
        family.append({"id": str(store.next_id("g3Family", start=60001)), "memberId": rec["applyMemberId"],
                       "refMemberId": member["id"], "remark": rec.get("remark"), "customTagId": rec.get("customTagId"),
                       "tagName": tag_name(rec.get("customTagId")), "color": rec.get("color")})
        family.append({"id": str(store.next_id("g3Family", start=60001)), "memberId": member["id"],
                       "refMemberId": rec["applyMemberId"], "remark": p.get("remark"), "customTagId": p.get("customTagId"),
                       "tagName": tag_name(p.get("customTagId")), "color": p.get("color")})
        return answer(None)

    def tag_name(tag_id):
        tag = store.find("g3Tags", id=tag_id) if tag_id else None
        return tag["tagName"] if tag else None

    @router.route("POST", "/memberapi/members/applies/{apply_id}/reject")
    @session
    def reject(req, member, apply_id):
        rec = store.find("g3Applies", id=apply_id, memberId=member["id"])
        if rec is None:
            return refuse(404, "申请不存在")
        rec["status"] = 2
        return answer(None)

    @router.route("DELETE", "/memberapi/members/applies")
    @session
    def delete_applies(req, member):
        ids = ids_of(req)
        table = store.table("g3Applies")
        table[:] = [r for r in table if not (r["id"] in ids and r["memberId"] == member["id"])]
        return answer(None)

    @router.route("PUT", "/memberapi/members")
    @session
    def edit_member(req, member):
        p = req.params()
        rel = store.find("g3Family", id=p.get("id"), memberId=member["id"])
        if rel is None:
            return refuse(404, "亲友不存在")
        rel.update(remark=p.get("remark"), customTagId=p.get("customTagId"), color=p.get("color"),
                   tagName=tag_name(p.get("customTagId")))
        return answer(None)

    @router.route("DELETE", "/memberapi/members")
    @session
    def delete_members(req, member):
        ids = ids_of(req)
        table = store.table("g3Family")
        table[:] = [r for r in table if not (r["id"] in ids and r["memberId"] == member["id"])]
        return answer(None)

    @router.route("GET", "/memberapi/members/tags")
    @session
    def tags(req, member):
        return answer(store.find_all("g3Tags", memberId=member["id"]))

    @router.route("POST", "/memberapi/members/tags")
    @session
    def add_tag(req, member):
        name = str(req.params().get("tagName") or "").strip()
        if not name:
            return refuse(400, "标签名称不能为空")
        if store.find("g3Tags", memberId=member["id"], tagName=name):
            return refuse(400, "标签已存在")
        store.table("g3Tags").append({"id": str(store.next_id("g3Tags", start=70001)), "memberId": member["id"],
                                      "tagName": name})
        return answer(None)

    # ---- messages -----------------------------------------------------------------------
    def my_messages(member):
        return store.find_all("g3Messages", memberId=member["id"])

    @router.route("GET", "/memberapi/messages/unread")
    @session
    def unread(req, member):
        counts = {}
        for m in my_messages(member):
            if not m.get("read"):
                counts[m["type"]] = counts.get(m["type"], 0) + 1
        return answer([{"type": t, "count": n, "countShowValue": str(n) if n < 100 else "99+"}
                       for t, n in sorted(counts.items())])

    @router.route("GET", "/memberapi/messages/categories")
    @session
    def categories(req, member):
        wanted = str(req.query.get("type") or "")
        out = {}
        for m in sorted(my_messages(member), key=lambda r: r["sendTime"]):
            if wanted and wanted != "0" and str(m["type"]) != wanted:
                continue
            c = out.setdefault(m["category"], {"id": str(m["category"]), "category": m["category"],
                                              "categoryTitle": m.get("categoryTitle"), "count": 0})
            c.update(content=m["content"], lastSendTime=m["sendTime"], lastSendTimeShowValue=m["sendTime"][:16])
            c["count"] += 0 if m.get("read") else 1
        rows = sorted(out.values(), key=lambda c: c["lastSendTime"], reverse=True)
        for c in rows:
            c["countShowValue"] = str(c["count"])
        return answer(rows)

    @router.route("GET", "/memberapi/messages")
    @session
    def messages(req, member):
        rows = [{"id": m["id"], "title": m["title"], "content": m["content"], "sendTime": m["sendTime"],
                 "category": m["category"]}
                for m in sorted(my_messages(member), key=lambda r: r["sendTime"], reverse=True)
                if str(m["category"]) == str(req.query.get("category"))]
        return answer(page(rows, req))

    @router.route("POST", "/memberapi/messages/read")
    @session
    def read(req, member):
        rec = store.find("g3Messages", id=req.params().get("id"), memberId=member["id"])
        if rec is None:
            return refuse(404, "消息不存在")
        rec["read"] = True
        return answer(None)

    @router.route("POST", "/memberapi/messages/categories/read")
    @session
    def read_category(req, member):
        for m in store.find_all("g3Messages", memberId=member["id"], category=req.params().get("category")):
            m["read"] = True
        return answer(None)

    @router.route("DELETE", "/memberapi/messages")
    @session
    def delete_messages(req, member):
        ids = ids_of(req)
        table = store.table("g3Messages")
        table[:] = [m for m in table if not (m["id"] in ids and m["memberId"] == member["id"])]
        return answer(None)

    @router.route("POST", "/memberapi/messages/categories/delete")
    @session
    def delete_categories(req, member):
        cats = [str(c) for c in req.params().get("categoryArray") or []]
        table = store.table("g3Messages")
        table[:] = [m for m in table if not (str(m["category"]) in cats and m["memberId"] == member["id"])]
        return answer(None)

    # ---- my page, settings --------------------------------------------------------------
    @router.route("GET", "/memberapi/assets")
    @session
    def assets(req, member):
        rec = store.find("g3Assets", memberId=member["id"], organizationId=req.query.get("orgId")) or {}
        return answer({k: rec.get(k, 0) for k in ("points", "savings", "enterpriseCoin", "healthyCardNum")})

    @router.route("POST", "/memberapi/user/{member_id}/log-off")
    @session
    def log_off(req, member, member_id):
        if member_id != member["id"]:
            return refuse(403, "只能注销自己的账号")
        member["loggedOff"] = True
        for token in [t for t, uid in store.sessions.items() if uid == member["id"]]:
            del store.sessions[token]
        return answer(True)

    # ---- health management --------------------------------------------------------------
    def archive_rows(table, req, member):
        return store.find_all(table, memberArchivesId=req.query.get("archivesId") or member.get("memberArchivesId"))

    @router.route("GET", "/memberapi/management/services")
    @session
    def services(req, member):
        return answer(page(store.find_all("g3Services", memberId=req.query.get("id") or member["id"]), req))

    @router.route("GET", "/memberapi/management/plans")
    @session
    def plans(req, member):
        return answer(page(archive_rows("g3Plans", req, member), req))

    @router.route("GET", "/memberapi/management/follow-ups")
    @session
    def follow_ups(req, member):
        return answer(page(store.find_all("g3FollowUps", idcardno=req.query.get("idcardno")), req))

    @router.route("GET", "/memberapi/management/follow-ups/{follow_up_id}/details")
    @session
    def follow_up_details(req, member, follow_up_id):
        return answer(page(store.find_all("g3FollowUpDetails", followUpId=follow_up_id), req))

    @router.route("GET", "/memberapi/management/specialists")
    @session
    def specialists(req, member):
        return answer(archive_rows("g3Specialists", req, member))

    @router.route("GET", "/memberapi/management/reviews")
    @session
    def reviews(req, member):
        return answer(page(archive_rows("g3Reviews", req, member), req))

    @router.route("GET", "/memberapi/management/scales")
    @session
    def scales(req, member):
        return answer(page(archive_rows("g3Scales", req, member), req))

    @router.route("GET", "/memberapi/management/scales/{scale_id}/questions")
    @session
    def scale_questions(req, member, scale_id):
        scale = store.find("g3Scales", id=scale_id)
        if scale is None:
            return refuse(404, "量表不存在")
        return answer(store.find_all("g3ScaleQuestions", questionnaireId=scale["questionnaireId"]))

    @router.route("POST", "/memberapi/management/scales/answers")
    @session
    def scale_answers(req, member):
        answers = req.json() if isinstance(req.json(), list) else []
        if not answers or any(not str(a.get("answerValue") or "").strip() for a in answers):
            return refuse(400, "请回答所有问题")
        scale = store.find("g3Scales", id=answers[0].get("doctorQuestionnaireId"))
        if scale is None:
            return refuse(404, "量表不存在")
        store.table("g3ScaleAnswers").extend(dict(a, memberId=member["id"]) for a in answers)
        scale.update(finishStatus=1, finishTime=common.fmt_datetime(common.now()))
        return answer(None)

    # ---- app version --------------------------------------------------------------------
    @router.route("GET", "/memberapi/app/version")
    def app_version(req):
        rows = store.find_all("g3AppVersions", appType=req.query.get("appType"))
        if not rows:
            return refuse(404, "没有该应用")
        v = max(rows, key=lambda r: r["number"])
        name = "%s-%s.apk" % (v["appType"], v["version"])
        return answer({"isMandatory": v.get("mandatory") == 1, "appVersionResDto": {
            "number": v["number"], "version": v["version"], "mandatory": v.get("mandatory", 0),
            "description": v.get("description"),
            "downloadUrl": "%s://%s:%s/memberapi/app/download/%s" % (req.scheme, req.host, req.port, name)}})

    @router.route("GET", "/memberapi/app/download/{name}")
    def download(req, name):
        # A stand-in package: a zip's empty end record, then the name, so its size and hash tell
        # one version from another.
        body = b"PK\x05\x06" + b"\x00" * 18 + name.encode() + hashlib.sha1(name.encode()).digest() * 64
        return Response(body, 200, "application/vnd.android.package-archive")

    # ---- H5 pages -----------------------------------------------------------------------
    def h5(title, body):
        return Response("<html><head><title>%s</title></head><body><h3>%s</h3><p>%s</p></body></html>"
                        % (title, title, body), 200, "text/html; charset=utf-8")

    @router.route("GET", "/h5/health-data")
    def health_data_page(req):
        return h5("健康数据", "您的健康数据汇总")

    @router.route("GET", "/h5/orders")
    def orders_page(req):
        return h5("我的订单", "订单列表（页面向 App 询问订单状态）")

    @router.route("GET", "/h5/service-package")
    def package_page(req):
        return h5("服务包详情", "服务包详情（页面向 App 询问服务包）")

    @router.route("GET", "/h5/review/{state}")
    def review_page(req, state):
        return h5("复查详情", "待复查" if state == "pending" else "已复查")
