#!/usr/bin/env python3
"""Stand-in for the app's back end: entry point.

Starts one process with a listener thread per port, all on 127.0.0.1:
  9000  http and https (sniffed)     api.example and the other *.example:9000 names
  9001  https                         api.example / service.example / app.example ... :9001
  8080  https                         api.example:8080
  8001  http                          ocr.example:8001
  8888, 9102, 31111                   ports of the IP literals (they arrive through the proxy)
  80    http                          queue.example, callqueue.example (skipped, with a note,
                                      when the port cannot be bound; the proxy covers them)
  443   https                         api.caiyunapp.com (weather; skipped, with a note, when the
                                      port cannot be bound)
  3128  the HTTP proxy port the JVM is given (http.proxyHost/http.proxyPort)
Every listener serves the same routes; all take http and https alike.

Usage: python3 server.py [--bind 127.0.0.1] [--proxy-port 3128] [--ports 9000,9001,...]
On start it makes the TLS material (stubs/server/tls/) when missing, writes jvm.options (the
JVM options that point the app's JVM here), and prints one line per request. Stop it with stop.sh (or by its pid).
"""
import argparse
import os
import sys
import threading

HERE = os.path.dirname(os.path.abspath(__file__))
sys.path.insert(0, HERE)

from standin import areas, net, tls  # noqa: E402
from standin.router import Router  # noqa: E402
from standin.store import Store  # noqa: E402

DEFAULT_PORTS = [9000, 9001, 8080, 8001, 8888, 9102, 31111, 80, 443]
OPTIONAL_PORTS = {80, 443}
PROXY_PORT = 3128


class App:
    def __init__(self, data_dir):
        self.store = Store(data_dir)
        self.router = Router()
        areas.register_all(self.router, self.store)


def jvm_options(tls_info, proxy_port, hosts_file):
    return [
        "-Djdk.net.hosts.file=%s" % hosts_file,
        "-Djavax.net.ssl.trustStore=%s" % tls_info["truststore"],
        "-Djavax.net.ssl.trustStorePassword=%s" % tls_info["truststore_password"],
        "-Djavax.net.ssl.trustStoreType=PKCS12",
        "-Dhttp.proxyHost=127.0.0.1",
        "-Dhttp.proxyPort=%d" % proxy_port,
    ]


def main():
    ap = argparse.ArgumentParser(description="Stand-in for the app's back end")
    ap.add_argument("--bind", default="127.0.0.1")
    ap.add_argument("--ports", default=",".join(str(p) for p in DEFAULT_PORTS))
    ap.add_argument("--proxy-port", type=int, default=PROXY_PORT)
    ap.add_argument("--data", default=os.path.join(HERE, "data"))
    ap.add_argument("--tls-dir", default=os.path.join(HERE, "tls"))
    ap.add_argument("--hosts", default=os.path.join(HERE, "hosts"))
    ap.add_argument("--prepare-only", action="store_true",
                    help="make the TLS material and jvm.options, then exit without serving")
    args = ap.parse_args()

    tls_info = tls.ensure(args.tls_dir, args.hosts)
    options_file = os.path.join(HERE, "jvm.options")
    with open(options_file, "w", encoding="utf-8") as f:
        f.write("\n".join(jvm_options(tls_info, args.proxy_port, os.path.abspath(args.hosts))) + "\n")
    if args.prepare_only:
        return
    ssl_ctx = net.make_ssl_context(tls_info["cert"], tls_info["key"])
    app = App(args.data)

    ports = [int(p) for p in args.ports.split(",") if p.strip()]
    if args.proxy_port not in ports:
        ports.append(args.proxy_port)
    servers = []
    for port in ports:
        try:
            srv = net.SniffingServer((args.bind, port), app, ssl_ctx)
        except OSError as e:
            if port in OPTIONAL_PORTS:
                print("[start] port %d not bound (%s); its hosts are still served through the proxy port %d"
                      % (port, e.strerror, args.proxy_port), flush=True)
                continue
            print("[start] cannot bind %s:%d: %s" % (args.bind, port, e.strerror), file=sys.stderr, flush=True)
            sys.exit(1)
        servers.append(srv)

    for srv in servers[1:]:
        threading.Thread(target=srv.serve_forever, name="port-%d" % srv.server_address[1], daemon=True).start()
    print("[start] stand-in back end on %s ports %s (proxy %d), %d routes, pid %d" % (
        args.bind, ",".join(str(s.server_address[1]) for s in servers), args.proxy_port,
        len(app.router.routes), os.getpid()), flush=True)
    try:
        servers[0].serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
