"""Stand-in for the app's back end: the in-memory state.

Every data/<name>.json file is loaded into store.tables[<name>] at start and on reset; from
then on the areas read and change those tables (under store.lock) and nothing is written back
to disk, so each server start begins from the same seed. Tables are JSON values: most are
lists of records, a few (config, settings, references) are objects.
"""
import glob
import json
import os
import secrets
import threading
import time


class Store:
    def __init__(self, data_dir):
        self.data_dir = data_dir
        self.lock = threading.RLock()
        self.reset()

    def reset(self):
        with self.lock:
            self.tables = {}
            for path in sorted(glob.glob(os.path.join(self.data_dir, "*.json"))):
                name = os.path.splitext(os.path.basename(path))[0]
                with open(path, encoding="utf-8") as f:
                    self.tables[name] = json.load(f)
            # Things that only live while the server runs.
            self.sessions = {}      # token -> uid
            self.sms = {}           # (purpose, phone) -> {"code", "sent", "expires"}
            self.sms_log = []       # every message "sent", newest last
            for acc in self.table("accounts"):
                for token in acc.pop("tokens", []):
                    self.sessions[token] = acc["uid"]

    # ---- tables -------------------------------------------------------------------------
    def table(self, name, default=None):
        """The named table; created empty (a list, or the given default) when missing."""
        if name not in self.tables:
            self.tables[name] = [] if default is None else default
        return self.tables[name]

    def setting(self, key, default=None):
        return self.table("settings", {}).get(key, default)

    def find(self, _table, **match):
        """The first record of a list table whose fields equal all of match (compared as text)."""
        for rec in self.table(_table):
            if all(str(rec.get(k)) == str(v) for k, v in match.items()):
                return rec
        return None

    def find_all(self, _table, **match):
        return [r for r in self.table(_table) if all(str(r.get(k)) == str(v) for k, v in match.items())]

    def next_id(self, name, field="id", start=1):
        """One more than the largest numeric value of field in the table (at least start)."""
        top = start - 1
        for rec in self.table(name):
            try:
                top = max(top, int(rec.get(field)))
            except (TypeError, ValueError):
                pass
        return top + 1

    # ---- sessions -----------------------------------------------------------------------
    def new_session(self, uid):
        token = secrets.token_hex(16)
        self.sessions[token] = str(uid)
        return token

    def session_uid(self, token):
        return self.sessions.get(token or "")

    # ---- SMS verification codes -----------------------------------------------------------
    def send_code(self, purpose, phone):
        """Issues a code for (purpose, phone). Returns (code, None) or (None, reason) with reason
        "frequent" (asked again within settings.smsMinIntervalSeconds) or "undeliverable"
        (phone listed in settings.smsUndeliverablePhones)."""
        now = time.time()
        if phone in self.setting("smsUndeliverablePhones", []):
            return None, "undeliverable"
        last = self.sms.get((purpose, phone))
        if last and now - last["sent"] < self.setting("smsMinIntervalSeconds", 60):
            return None, "frequent"
        length = int(self.setting("smsCodeLength", 6))
        code = "".join(secrets.choice("0123456789") for _ in range(length))
        entry = {"purpose": purpose, "phone": phone, "code": code, "sent": now,
                 "expires": now + self.setting("smsCodeTtlSeconds", 300)}
        self.sms[(purpose, phone)] = entry
        self.sms_log.append(entry)
        print("[sms] %s code for %s: %s" % (purpose, phone, code), flush=True)
        return code, None

    def check_code(self, purpose, phone, code, consume=True):
        """True when code is the live code last sent to phone for purpose."""
        entry = self.sms.get((purpose, phone))
        if not entry or time.time() > entry["expires"] or str(code or "") != entry["code"]:
            return False
        if consume:
            del self.sms[(purpose, phone)]
        return True
