"""Stand-in for the app's back end: the listeners.

Every listener (one per port, all on 127.0.0.1) takes plain HTTP and TLS alike: the first byte
of a new connection is peeked, and 0x16 (a TLS handshake record) wraps the connection in TLS
with the stand-in's certificate. So api.example:9000 answers http:// and https://.

Requests may come in origin form ("GET /path", host from the Host header) or absolute form
("GET http://203.0.113.10:8888/path", as an HTTP proxy receives them). The JVM is pointed at
one listener as its HTTP proxy (http.proxyHost/http.proxyPort), so plain-http calls to any
host, IP literals included, arrive here and are answered here; nothing is forwarded. CONNECT
(an https proxy tunnel) is answered too: the tunnel ends here, in this server.
"""
import http.server
import json
import socket
import socketserver
import ssl
import sys
import time
import traceback
import urllib.parse

from .router import Request, Response, fail


def _wrap_if_tls(sock, ssl_ctx):
    """Peeks the first byte; returns the socket, TLS-wrapped when it starts a handshake, or
    None when the peer closed or the handshake failed."""
    try:
        first = sock.recv(1, socket.MSG_PEEK)
    except OSError:
        return None
    if not first:
        return None
    if first == b"\x16" and ssl_ctx is not None:
        try:
            return ssl_ctx.wrap_socket(sock, server_side=True)
        except (ssl.SSLError, OSError) as e:
            print("[tls] handshake failed: %s" % e, flush=True)
            return None
    return sock


class Handler(http.server.BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "StandIn/1.0"
    timeout = 120

    def log_message(self, fmt, *args):
        pass  # one line per request is printed by _serve instead

    def _read_body(self):
        if "chunked" in (self.headers.get("Transfer-Encoding") or "").lower():
            chunks = []
            while True:
                size_line = self.rfile.readline()
                size = int(size_line.split(b";")[0].strip() or b"0", 16)
                if size == 0:
                    while self.rfile.readline() not in (b"\r\n", b"\n", b""):
                        pass
                    break
                chunks.append(self.rfile.read(size))
                self.rfile.readline()
            return b"".join(chunks)
        length = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(length) if length > 0 else b""

    def _serve(self):
        target = self.path
        is_tls = isinstance(self.connection, ssl.SSLSocket)
        if target.startswith("http://") or target.startswith("https://"):
            parts = urllib.parse.urlsplit(target)
            scheme = parts.scheme
            host = parts.hostname or ""
            port = parts.port or (443 if scheme == "https" else 80)
            path, query = parts.path or "/", parts.query
        else:
            scheme = "https" if is_tls else "http"
            host_header = self.headers.get("Host") or getattr(self, "tunnel_host", "") or ""
            hp = urllib.parse.urlsplit("//" + host_header)
            host = hp.hostname or "127.0.0.1"
            try:
                port = hp.port or self.server.server_address[1]
            except ValueError:
                port = self.server.server_address[1]
            path, _, query = target.partition("?")
        body = self._read_body()
        req = Request(self.command, scheme, host, port, path, query, self.headers, body)
        started = time.time()
        try:
            resp = self.server.app.router.dispatch(req)
        except Exception:
            traceback.print_exc()
            resp = Response.json(fail(500, "stand-in error: %s" % traceback.format_exc().splitlines()[-1]), 500)
        self._log(req, resp, started)
        self.send_response(resp.status)
        self.send_header("Content-Type", resp.content_type)
        self.send_header("Content-Length", str(len(resp.body)))
        for k, v in resp.headers.items():
            self.send_header(k, v)
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(resp.body)
        if getattr(resp, "takeover", None):
            # a protocol switch (101, WebSocket): from here the answer's handler owns the connection
            self.wfile.flush()
            resp.takeover(self.rfile, self.wfile)
            self.close_connection = True

    def _log(self, req, resp, started):
        code = ""
        if resp.content_type.startswith("application/json"):
            try:
                parsed = json.loads(resp.body)
                if isinstance(parsed, dict) and "code" in parsed:
                    code = " code=%s" % parsed["code"]
            except ValueError:
                pass
        via = " (via proxy port %d)" % self.server.server_address[1] if self.path.startswith("http") else ""
        print("%s %s %s://%s:%s%s%s -> %d%s %.0fms%s" % (
            time.strftime("%H:%M:%S"), req.method, req.scheme, req.host, req.port, req.path,
            "?" + req.query_string if req.query_string else "", resp.status, code,
            (time.time() - started) * 1000, via), flush=True)

    do_GET = do_POST = do_PUT = do_DELETE = do_PATCH = do_HEAD = do_OPTIONS = _serve

    def do_CONNECT(self):
        """An https proxy tunnel: the tunnel's far end is this server itself."""
        host, _, port = self.path.rpartition(":")
        self.send_response(200, "Connection established")
        self.end_headers()
        self.wfile.flush()
        inner = _wrap_if_tls(self.connection, self.server.ssl_ctx)
        if inner is not None:
            handler_cls = type("TunnelHandler", (Handler,), {"tunnel_host": "%s:%s" % (host, port)})
            try:
                handler_cls(inner, self.client_address, self.server)
            finally:
                try:
                    inner.close()
                except OSError:
                    pass
        self.close_connection = True


class SniffingServer(http.server.ThreadingHTTPServer):
    daemon_threads = True
    allow_reuse_address = True
    request_queue_size = 128

    def __init__(self, address, app, ssl_ctx):
        self.app = app
        self.ssl_ctx = ssl_ctx
        super().__init__(address, Handler)

    def server_bind(self):
        # HTTPServer.server_bind looks up the host's FQDN (a DNS call); not wanted here.
        socketserver.TCPServer.server_bind(self)
        self.server_name, self.server_port = self.server_address[:2]

    def finish_request(self, request, client_address):
        request.settimeout(Handler.timeout)
        conn = _wrap_if_tls(request, self.ssl_ctx)
        if conn is None:
            return
        try:
            self.RequestHandlerClass(conn, client_address, self)
        finally:
            if conn is not request:
                try:
                    conn.close()
                except OSError:
                    pass

    def handle_error(self, request, client_address):
        exc = sys.exc_info()[1]
        if isinstance(exc, (ConnectionError, socket.timeout, ssl.SSLError)):
            return
        super().handle_error(request, client_address)


def make_ssl_context(cert, key):
    ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    ctx.minimum_version = ssl.TLSVersion.TLSv1_2
    ctx.load_cert_chain(cert, key)
    return ctx
