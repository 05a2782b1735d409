"""Stand-in for the app's back end: TLS material.

ensure() makes, when missing, in tls_dir:
  ca.key / ca.pem        a self-signed test CA ("Stand-in back end test CA")
  server.key / server.pem the server certificate, signed by that CA, whose SubjectAltNames are
                          every name in the hosts file plus localhost and 127.0.0.1
  truststore.p12         a PKCS12 truststore holding the CA, for the JVM
                         (-Djavax.net.ssl.trustStore=... -Djavax.net.ssl.trustStorePassword=...)
  names.txt              the names the server certificate was issued for; when the hosts file
                          names others, the server certificate is issued again.
Uses the openssl and keytool commands.
"""
import os
import subprocess

TRUSTSTORE_PASSWORD = "standin"


def host_names(hosts_file):
    names = []
    with open(hosts_file, encoding="utf-8") as f:
        for line in f:
            line = line.split("#", 1)[0].split()
            for name in line[1:]:
                if name not in names:
                    names.append(name)
    return names


def _run(args, cwd):
    subprocess.run(args, cwd=cwd, check=True, stdout=subprocess.DEVNULL, stderr=subprocess.PIPE)


def ensure(tls_dir, hosts_file):
    os.makedirs(tls_dir, exist_ok=True)
    p = lambda name: os.path.join(tls_dir, name)
    names = host_names(hosts_file)
    if "localhost" not in names:
        names.insert(0, "localhost")
    wanted = "\n".join(names) + "\n"

    if not (os.path.exists(p("ca.key")) and os.path.exists(p("ca.pem"))):
        for stale in ("server.pem", "truststore.p12", "names.txt"):
            if os.path.exists(p(stale)):
                os.remove(p(stale))
        _run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-sha256", "-days", "3650",
              "-keyout", "ca.key", "-out", "ca.pem", "-subj", "/CN=Stand-in back end test CA",
              "-addext", "basicConstraints=critical,CA:TRUE",
              "-addext", "keyUsage=critical,keyCertSign,cRLSign"], tls_dir)

    current = open(p("names.txt"), encoding="utf-8").read() if os.path.exists(p("names.txt")) else None
    if current != wanted or not os.path.exists(p("server.pem")) or not os.path.exists(p("server.key")):
        san = ",".join(["DNS:" + n for n in names] + ["IP:127.0.0.1"])
        with open(p("server.ext"), "w", encoding="utf-8") as f:
            f.write("basicConstraints=CA:FALSE\n"
                    "keyUsage=critical,digitalSignature,keyEncipherment\n"
                    "extendedKeyUsage=serverAuth\n"
                    "subjectAltName=%s\n" % san)
        _run(["openssl", "req", "-newkey", "rsa:2048", "-nodes", "-sha256", "-keyout", "server.key",
              "-out", "server.csr", "-subj", "/CN=api.example"], tls_dir)
        _run(["openssl", "x509", "-req", "-sha256", "-days", "3650", "-in", "server.csr", "-CA", "ca.pem",
              "-CAkey", "ca.key", "-CAcreateserial", "-out", "server.pem", "-extfile", "server.ext"], tls_dir)
        for tmp in ("server.csr", "server.ext", "ca.srl"):
            if os.path.exists(p(tmp)):
                os.remove(p(tmp))
        with open(p("names.txt"), "w", encoding="utf-8") as f:
            f.write(wanted)

    if not os.path.exists(p("truststore.p12")):
        _run(["keytool", "-importcert", "-noprompt", "-alias", "standin-ca", "-file", "ca.pem",
              "-keystore", "truststore.p12", "-storetype", "PKCS12", "-storepass", TRUSTSTORE_PASSWORD], tls_dir)

    return {"ca": p("ca.pem"), "cert": p("server.pem"), "key": p("server.key"),
            "truststore": p("truststore.p12"), "truststore_password": TRUSTSTORE_PASSWORD}
