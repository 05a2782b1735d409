"""Stand-in for the app's back end: the H5 pages the app's WebViews load.

  GET /app/          one page for the app's hash routes: #/health-tools, #/help-feedback,
                     #/privacy-policy (?navbar=true shows the native bar)
  GET /appreports/   the report portal: #/login, #/health-reports

Each page reads location.hash and shows that route's title and heading; the title reaches the
app's WebChromeClient.onReceivedTitle. The app's JavaScript bridge (window.clientFunction) is
asked for the user id on the report pages, as the portal does to pick whose reports to list.
"""
from ..router import Response

APP_ROUTES = {
    "/health-tools": "健康工具",
    "/help-feedback": "帮助与反馈",
    "/privacy-policy": "隐私政策",
}
REPORT_ROUTES = {
    "/login": "报告查询",
    "/health-reports": "健康报告",
}

PAGE = """<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">
<title>%(default)s</title></head>
<body><h3 id="head">%(default)s</h3><div id="who"></div>
<script>
var routes = %(routes)s;
var route = (location.hash || "#/").substring(1).split("?")[0];
var title = routes[route] || "%(default)s";
document.title = title;
document.getElementById("head").textContent = title;
if (window.clientFunction && %(bridge)s) {
  var uid = window.clientFunction.getUserId();
  document.getElementById("who").textContent = uid ? uid : "";
}
</script></body></html>
"""


def page(routes, default, bridge):
    import json
    body = PAGE % {"routes": json.dumps(routes, ensure_ascii=False), "default": default,
                   "bridge": "true" if bridge else "false"}
    return Response(body, content_type="text/html; charset=utf-8")


def register(router, store):

    @router.route("GET", "/app")
    def app_pages(req):
        return page(APP_ROUTES, "健康", False)

    @router.route("GET", "/appreports")
    def report_pages(req):
        return page(REPORT_ROUTES, "报告查询", True)
