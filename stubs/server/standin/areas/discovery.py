"""Stand-in for the app's back end: discoveryapi (health articles and their channels).

  GET /discoveryapi/v1/channel/{parentId}          -> {code:200, items:[{id, title}]} the channels under
                                                      a parent channel                          (J13)
  GET /discoveryapi/v1/{channelId}/content?pageIndex&pageSize
                                                   -> {code:200, items:[article], total, pageIndex,
                                                      pageSize} newest first                    (J12, J13)
  GET /discoveryapi/v1/content?keyword=&pageIndex&pageSize -> the same, articles whose title or digest
                                                      holds the keyword                         (J14)
  GET /discoveryapi/v1/content/{id}                -> {code:200, content:{article, author, publishDate,
                                                      contentUrl, bgMusicUrl, isFavorite}}      (J15)
  GET /discoveryapi/v1/content/{id}/page           -> the article's text as an HTML page (contentUrl)

Articles (data/articles.json) belong to one or more channels (data/channels.json); the home
list is the channel named by the config key discovery.home.content.channelId. An article in
a list: {id, title, digest, source, listImage, topUrl, praises, favorites, isPraised,
publishTime, channelId}.
"""
from ..router import Response, fail, ok
from . import common


def list_item(store, art):
    return {
        "id": str(art["id"]),
        "title": art["title"],
        "digest": art.get("digest", ""),
        "source": art.get("source", ""),
        "listImage": common.file_url(store, art["listImage"]) if art.get("listImage") else "",
        "topUrl": common.file_url(store, art["topUrl"]) if art.get("topUrl") else "",
        "praises": int(art.get("praises", 0)),
        "favorites": int(art.get("favorites", 0)),
        "isPraised": 0,
        "publishTime": art.get("publishTime", ""),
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
            return ok(items=[{"id": str(c["id"]), "title": c["title"]} for c in kids])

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
        return ok(**page) if page else fail(400, "分页参数错误")

    @router.route("GET", "/discoveryapi/v1/content")
    def search(req):
        keyword = (req.query.get("keyword") or "").strip()
        with store.lock:
            items = articles_where(lambda a: keyword and (keyword in a["title"] or keyword in a.get("digest", "")))
            page = _page(req, items)
        return ok(**page) if page else fail(400, "分页参数错误")

    @router.route("GET", "/discoveryapi/v1/content/{contentId}")
    def content(req, contentId):
        with store.lock:
            art = store.find("articles", id=contentId)
            if art is None:
                return fail(404, "资讯不存在")
            item = list_item(store, art)
            base = store.setting("publicBaseUrl", "https://api.example:9000")
        item.update(author=art.get("author", ""), publishDate=art.get("publishTime", ""), bgMusicUrl="",
                    isFavorite=0, contentUrl="%s/discoveryapi/v1/content/%s/page" % (base, contentId))
        return ok(content=item)

    @router.route("GET", "/discoveryapi/v1/content/{contentId}/page")
    def content_page(req, contentId):
        with store.lock:
            art = store.find("articles", id=contentId)
        if art is None:
            return fail(404, "资讯不存在")
        html = "<html><body><h1>%s</h1>%s</body></html>" % (art["title"], art.get("content", ""))
        return Response(html.encode("utf-8"), content_type="text/html; charset=utf-8")
