"""Stand-in for the app's back end: the router.

Routes are added with @router.route("GET", "/userapi/v1/user/{uid}"). A {name} segment
matches one path segment; {name:path} matches the rest of the path. When several routes
match, the one with the most literal segments wins, so "/user/token" beats "/user/{uid}".
Handlers take (req, **params) and return a Response, or a dict/list that is sent as JSON
with HTTP status 200 (the app reads the result from the body's "code" field, never from the
HTTP status).
"""
import json
import re
import urllib.parse


class Request:
    """One parsed request. query holds the last value of each parameter."""

    def __init__(self, method, scheme, host, port, path, query_string, headers, body):
        self.method = method
        self.scheme = scheme
        self.host = host
        self.port = port
        self.path = path
        self.query_string = query_string
        self.query = {k: v[-1] for k, v in urllib.parse.parse_qs(query_string, keep_blank_values=True).items()}
        self.headers = headers
        self.body = body
        self._json = None

    def json(self):
        """The body parsed as JSON (a dict when the body is empty or not JSON)."""
        if self._json is None:
            try:
                text = self.body.decode("utf-8") if self.body else ""
                self._json = json.loads(text) if text.strip() else {}
            except (ValueError, UnicodeDecodeError):
                self._json = {}
        return self._json

    def form(self):
        """The body parsed as application/x-www-form-urlencoded."""
        try:
            text = self.body.decode("utf-8")
        except UnicodeDecodeError:
            return {}
        return {k: v[-1] for k, v in urllib.parse.parse_qs(text, keep_blank_values=True).items()}

    def params(self):
        """JSON body, else form body, merged over the query string."""
        merged = dict(self.query)
        ctype = (self.headers.get("Content-Type") or "").lower()
        if "json" in ctype or (self.body[:1] in (b"{", b"[")):
            body = self.json()
            if isinstance(body, dict):
                merged.update(body)
        elif "x-www-form-urlencoded" in ctype:
            merged.update(self.form())
        return merged

    def url(self):
        return "%s://%s:%s%s" % (self.scheme, self.host, self.port, self.path)


class Response:
    def __init__(self, body=b"", status=200, content_type="application/json; charset=utf-8", headers=None):
        if isinstance(body, str):
            body = body.encode("utf-8")
        self.body = body
        self.status = status
        self.content_type = content_type
        self.headers = headers or {}

    @staticmethod
    def json(obj, status=200):
        return Response(json.dumps(obj, ensure_ascii=False).encode("utf-8"), status)


def ok(**fields):
    """The back end's success answer: {"code": 200, ...fields}."""
    out = {"code": 200, "msg": "success"}
    out.update(fields)
    return out


def fail(code, msg, **fields):
    """A refusal the app reads from the body: HTTP 200 with {"code": code, "msg": msg}."""
    out = {"code": code, "msg": msg}
    out.update(fields)
    return out


class Router:
    def __init__(self):
        self.routes = []

    def route(self, method, pattern):
        regex, literals = self._compile(pattern)

        def deco(fn):
            self.routes.append((method.upper(), pattern, regex, literals, fn))
            return fn
        return deco

    @staticmethod
    def _compile(pattern):
        parts = []
        literals = 0
        for seg in pattern.strip("/").split("/"):
            m = re.fullmatch(r"\{(\w+)(:path)?\}", seg)
            if m:
                parts.append("(?P<%s>%s)" % (m.group(1), ".+" if m.group(2) else "[^/]+"))
            else:
                parts.append(re.escape(seg))
                literals += 1
        return re.compile("^/" + "/".join(parts) + "/?$"), literals

    def dispatch(self, req):
        path = urllib.parse.unquote(req.path)
        best = None
        allowed = set()
        for method, pattern, regex, literals, fn in self.routes:
            m = regex.match(path)
            if not m:
                continue
            if method != req.method and not (req.method == "HEAD" and method == "GET"):
                allowed.add(method)
                continue
            if best is None or literals > best[0]:
                best = (literals, fn, m.groupdict())
        if best is None:
            if allowed:
                return Response.json(fail(405, "method %s not allowed here (allowed: %s)" % (req.method, ", ".join(sorted(allowed)))), 405)
            return Response.json(fail(404, "no such path on the stand-in: %s %s" % (req.method, path)), 404)
        result = best[1](req, **best[2])
        if isinstance(result, Response):
            return result
        return Response.json(result)

    def table(self):
        """(method, pattern, handler module) for every route, for the route listing."""
        return [(m, p, fn.__module__.rsplit(".", 1)[-1]) for m, p, _, _, fn in self.routes]
