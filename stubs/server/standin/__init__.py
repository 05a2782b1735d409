"""Stand-in for the app's back end (stubs/server).

A small threaded HTTP(S) server, Python 3 standard library only, that serves the paths the
app's jobs call, keeps what is posted in memory and answers from it. Seed data the app only
reads comes from the JSON files in stubs/server/data/.

Modules:
  router  - path patterns -> handler functions, Request / Response helpers
  store   - the in-memory state, seeded from data/*.json, with one lock
  net     - listeners: plain HTTP and TLS on one port (first-byte sniffing), proxy requests
  tls     - the self-signed CA, the server certificate and the Java truststore
  areas/  - one module per back-end area; each has register(router, store)
"""
