"""Stand-in for the app's back end: discoveryapi (health articles and their channels).

  GET /discoveryapi/v1/channel/{parentId}          -> {code:200, items:[{id, title}]} the channels under
                                                      a parent channel
  GET /discoveryapi/v1/{channelId}/content?pageIndex&pageSize
                                                   -> {code:200, items:[article], total, pageIndex,
                                                      pageSize} newest first
  GET /discoveryapi/v1/slide/{channelId}?pageIndex&pageSize -> the same, the articles the slide
                                                      channel shows (data/slides.json), in order
  GET /discoveryapi/v1/content?keyword=&pageIndex&pageSize -> the same, articles whose title or digest
                                                      holds the keyword
  GET /discoveryapi/v1/keyword?keyword=&pageIndex&pageSize -> {code:200, items:[{keyword}]} the search
                                                      words (data/keywords.json) holding the
                                                      typed text; all of them without it
  GET /discoveryapi/v1/content/{id}?userId         -> {code:200, content:{id, title, author, source,
                                                      digest, publishDate, listImage, contentUrl,
                                                      bgMusicUrl, praises, favorites, isPraised,
                                                      isFavorite}} (the flags for userId)
  GET /discoveryapi/v1/content/{id}/page           -> the article's page (HTML), its contentUrl
  GET /discoveryapi/v1/recommendation/{id}?pageIndex&pageSize -> a list page of the other articles
                                                      of the article's channels
  POST /discoveryapi/v1/{uid}/thumb?contentId      -> {code:200} like; 409 when liked already
  DELETE /discoveryapi/v1/{uid}/thumb/{id}         -> {code:200}; 404 when not liked
  POST /discoveryapi/v1/{uid}/favorite?contentId   -> {code:200} favourite; 409 when kept already
  DELETE /discoveryapi/v1/{uid}/favorite/{id}      -> {code:200}; 404 when not kept
  GET /discoveryapi/v1/{uid}/favorite?pageIndex&pageSize -> a list page of the favourites, newest
                                                      first

Articles (data/articles.json) belong to one or more channels (data/channels.json); the home
list is the channel named by the config key discovery.home.content.channelId. An article in
a list: {id, title, digest, source, listImage, topUrl, praises, favorites, isPraised,
publishTime, channelId}. Likes and favourites are kept per account in the tables articleThumbs
and articleFavorites ({uid, contentId, time}); an article's counts are its seed counts plus
those.
The channel list, a channel's articles, an article and the favourites also carry their result
as `body` (the DD version's screens read that).
"""
import html

from ..router import Response, fail, ok
from . import common


def _marks(store, table, art, uid=None):
    rows = [r for r in store.table(table) if str(r["contentId"]) == str(art["id"])]
    return len(rows), int(any(str(r["uid"]) == str(uid) for r in rows))


def list_item(store, art, uid=None):
    thumbs, praised = _marks(store, "articleThumbs", art, uid)
    keeps, _ = _marks(store, "articleFavorites", art, uid)
    return {
        "id": str(art["id"]),
        "title": art["title"],
        "digest": art.get("digest", ""),
        "source": art.get("source", ""),
        "listImage": common.file_url(store, art["listImage"]) if art.get("listImage") else "",
        "topUrl": common.file_url(store, art["topUrl"]) if art.get("topUrl") else "",
        "praises": int(art.get("praises", 0)) + thumbs,
        "favorites": int(art.get("favorites", 0)) + keeps,
        "isPraised": praised,
        "publishTime": art.get("publishTime", ""),
        "publishDate": art.get("publishTime", ""),
        "isFavorite": _marks(store, "articleFavorites", art, uid)[1],
        "channelId": str((art.get("channelIds") or [""])[0]),
    }


def _page(req, items):
    try:
        index = max(1, int(req.query.get("pageIndex") or req.query.get("page") or 1))
        size = max(1, int(req.query.get("pageSize") or 10))
    except ValueError:
        return None
    start = (index - 1) * size
    return {"items": items[start:start + size], "total": len(items), "pageIndex": index, "pageSize": size}


def register(router, store):

    @router.route("GET", "/discoveryapi/v1/channel/{parentId}")
    def channels(req, parentId):
        with store.lock:
            kids = [c for c in store.table("channels") if str(c.get("parentId")) == str(parentId)]
            kids.sort(key=lambda c: c.get("sort", 0))
            items = [{"id": str(c["id"]), "title": c["title"]} for c in kids]
            return ok(items=items, body={"items": items})

    def articles_where(pred):
        arts = [a for a in store.table("articles") if pred(a)]
        arts.sort(key=lambda a: (a.get("publishTime", ""), str(a["id"])), reverse=True)
        return [list_item(store, a) for a in arts]

    @router.route("GET", "/discoveryapi/v1/{channelId}/content")
    def channel_content(req, channelId):
        with store.lock:
            if store.find("channels", id=channelId) is None:
                return fail(404, "栏目不存在")
            page = _page(req, articles_where(lambda a: str(channelId) in [str(c) for c in a.get("channelIds", [])]))
        return ok(body=page, **page) if page else fail(400, "分页参数错误")

    @router.route("GET", "/discoveryapi/v1/slide/{channelId}")
    def slides(req, channelId):
        with store.lock:
            if store.find("channels", id=channelId) is None:
                return fail(404, "栏目不存在")
            shown = sorted(store.find_all("slides", channelId=channelId), key=lambda s: s.get("sort", 0))
            arts = [store.find("articles", id=s["contentId"]) for s in shown]
            page = _page(req, [list_item(store, a) for a in arts if a])
        return ok(**page) if page else fail(400, "分页参数错误")

    @router.route("GET", "/discoveryapi/v1/content")
    def search(req):
        keyword = (req.query.get("keyword") or "").strip()
        with store.lock:
            items = articles_where(lambda a: keyword and (keyword in a["title"] or keyword in a.get("digest", "")))
            page = _page(req, items)
        return ok(**page) if page else fail(400, "分页参数错误")

    @router.route("GET", "/discoveryapi/v1/keyword")
    def keywords(req):
        typed = (req.query.get("keyword") or "").strip()
        with store.lock:
            words = [{"keyword": k["keyword"]} for k in store.table("keywords") if typed in k["keyword"]]
            page = _page(req, words)
        return ok(**page) if page else fail(400, "分页参数错误")

    def article(aid):
        return store.find("articles", id=aid)

    @router.route("GET", "/discoveryapi/v1/content/{aid}")
    def content(req, aid):
        uid = req.query.get("userId")
        with store.lock:
            art = article(aid)
            if art is None:
                return fail(404, "资讯不存在")
            item = list_item(store, art, uid)
            item.update({
                "author": art.get("author", ""),
                "publishDate": art.get("publishTime", ""),
                "contentUrl": store.setting("publicBaseUrl", "https://api.example:9000")
                + "/discoveryapi/v1/content/%s/page" % art["id"],
                "bgMusicUrl": art.get("bgMusicUrl", ""),
                "isFavorite": _marks(store, "articleFavorites", art, uid)[1],
            })
            return ok(content=item, body=item)

    @router.route("GET", "/discoveryapi/v1/content/{aid}/page")
    def page(req, aid):
        with store.lock:
            art = article(aid)
            if art is None:
                return Response("<html><body>资讯不存在</body></html>", 404, "text/html; charset=utf-8")
            body = ('<!DOCTYPE html><html><head><meta charset="utf-8"><title>%s</title></head>'
                    '<body><h3>%s</h3>%s</body></html>') % (html.escape(art["title"]), html.escape(art["title"]),
                                                            art.get("content", ""))
        return Response(body, 200, "text/html; charset=utf-8")

    @router.route("GET", "/discoveryapi/v1/recommendation/{aid}")
    def recommendation(req, aid):
        with store.lock:
            art = article(aid)
            if art is None:
                return fail(404, "资讯不存在")
            mine = set(str(c) for c in art.get("channelIds", []))
            page = _page(req, articles_where(lambda a: str(a["id"]) != str(art["id"])
                                             and mine & set(str(c) for c in a.get("channelIds", []))))
        return ok(**page) if page else fail(400, "分页参数错误")

    def mark(table, conflict):
        def add(req, uid):
            aid = req.query.get("contentId")
            with store.lock:
                if store.find("accounts", uid=uid) is None:
                    return fail(404, "用户不存在")
                if article(aid) is None:
                    return fail(404, "资讯不存在")
                if store.find(table, uid=uid, contentId=aid):
                    return fail(409, conflict)
                store.table(table).append({"uid": str(uid), "contentId": str(aid),
                                           "time": common.fmt_datetime(common.now())})
            return ok()

        def remove(req, uid, aid):
            with store.lock:
                rec = store.find(table, uid=uid, contentId=aid)
                if rec is None:
                    return fail(404, "记录不存在")
                store.table(table).remove(rec)
            return ok()
        return add, remove

    add, remove = mark("articleThumbs", "已点赞")
    router.route("POST", "/discoveryapi/v1/{uid}/thumb")(add)
    router.route("DELETE", "/discoveryapi/v1/{uid}/thumb/{aid}")(remove)
    add, remove = mark("articleFavorites", "已收藏")
    router.route("POST", "/discoveryapi/v1/{uid}/favorite")(add)
    router.route("DELETE", "/discoveryapi/v1/{uid}/favorite/{aid}")(remove)

    @router.route("GET", "/discoveryapi/v1/{uid}/favorite")
    def favorites(req, uid):
        with store.lock:
            if store.find("accounts", uid=uid) is None:
                return fail(404, "用户不存在")
            kept = list(reversed(store.find_all("articleFavorites", uid=uid)))
            items = [list_item(store, article(r["contentId"]), uid) for r in kept if article(r["contentId"])]
            page = _page(req, items)
        return ok(body=page, **page) if page else fail(400, "分页参数错误")
