"""Stand-in for the app's back end: memberapi articles and health-education videos (the newest
version's discover tab, article tabs and video card). Answers are BaseResponse {code, msg, data, ok}.

  GET /memberapi/article/channels?parentId=     -> data {id, title, items:[{id, title}]} the channels
                                                   under the parent (blank: the article channels'
                                                   parent, config discovery.channel.content.channelId);
                                                   404 unknown parent
  GET /memberapi/article/channels/{id}/contents?pageIndex&pageSize
                                                -> data {id, title, items:[{id, title, source,
                                                   listImage, publishDate, channelId, praises,
                                                   favorites, isPraised, isFavorite}], pageIndex,
                                                   pageSize} newest first; 404 unknown channel
  GET /memberapi/article/contents/{id}          -> data the article with its contentUrl (its page,
                                                   served by discovery.py); 404 unknown
  GET /memberapi/article/videos?type=&pageIndex&pageSize
                                                -> data {id, title, type, items:[video], pageIndex,
                                                   pageSize} the videos of the type, most watched
                                                   first

The articles and channels are discovery.py's (data/articles.json, data/channels.json); videos are
data/eduVideos.json {id, type, title, listImage, mediaPath, views, publishTime}.
"""

from . import common, discovery
from .member import answer, refuse


def _page(req, rows):
    try:
        index = max(1, int(req.query.get("pageIndex") or 1))
        size = max(1, int(req.query.get("pageSize") or 20))
    except ValueError:
        return None
    return index, size, rows[(index - 1) * size:index * size]


def register(router, store):

    def config(key):
        row = store.find("config", key=key)
        return row["value"] if row else ""

    @router.route("GET", "/memberapi/article/channels")
    def channels(req):
        parent_id = req.query.get("parentId") or config("discovery.channel.content.channelId")
        with store.lock:
            parent = store.find("channels", id=parent_id)
            if parent is None:
                return refuse(404, "栏目不存在")
            kids = sorted((c for c in store.table("channels") if str(c.get("parentId")) == str(parent_id)),
                          key=lambda c: c.get("sort", 0))
            return answer({"id": str(parent["id"]), "title": parent["title"],
                           "items": [{"id": str(c["id"]), "title": c["title"]} for c in kids]})

    def item(art):
        out = discovery.list_item(store, art)
        out["channelId"] = int(out["channelId"] or 0)
        return out

    @router.route("GET", "/memberapi/article/channels/{channel_id}/contents")
    def contents(req, channel_id):
        with store.lock:
            channel = store.find("channels", id=channel_id)
            if channel is None:
                return refuse(404, "栏目不存在")
            arts = [a for a in store.table("articles") if str(channel_id) in [str(c) for c in a.get("channelIds", [])]]
            arts.sort(key=lambda a: (a.get("publishTime", ""), str(a["id"])), reverse=True)
            page = _page(req, [item(a) for a in arts])
        if page is None:
            return refuse(400, "分页参数错误")
        return answer({"id": str(channel_id), "title": channel["title"], "items": page[2],
                       "pageIndex": page[0], "pageSize": page[1]})

    @router.route("GET", "/memberapi/article/contents/{aid}")
    def content(req, aid):
        with store.lock:
            art = store.find("articles", id=aid)
            if art is None:
                return refuse(404, "资讯不存在")
            out = item(art)
            out.update({"author": art.get("author"), "digest": art.get("digest"), "mediaPath": None,
                        "contentUrl": store.setting("publicBaseUrl", "https://api.example:9000")
                        + "/discoveryapi/v1/content/%s/page" % art["id"]})
            return answer(out)

    @router.route("GET", "/memberapi/article/videos")
    def videos(req):
        kind = req.query.get("type") or ""
        with store.lock:
            rows = sorted((v for v in store.table("eduVideos", []) if str(v.get("type")) == kind),
                          key=lambda v: -int(v.get("views", 0)))
            items = [{"id": str(v["id"]), "title": v["title"], "views": int(v.get("views", 0)),
                      "listImage": common.file_url(store, v["listImage"]) if v.get("listImage") else None,
                      "mediaPath": v.get("mediaPath"), "publishDate": v.get("publishTime")} for v in rows]
        page = _page(req, items)
        if page is None:
            return refuse(400, "分页参数错误")
        return answer({"id": kind, "title": "健康宣教", "type": kind, "items": page[2],
                       "pageIndex": page[0], "pageSize": page[1]})
