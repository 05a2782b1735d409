"""Stand-in for the app's back end: helpers shared by the areas."""
import datetime
import re


def now():
    return datetime.datetime.now()


def fmt_datetime(dt):
    return dt.strftime("%Y-%m-%d %H:%M:%S")


def fmt_date(dt):
    return dt.strftime("%Y-%m-%d")


def parse_datetime(text):
    """Reads "yyyy-MM-dd HH:mm[:ss]" or "yyyy-MM-dd"; None when it is neither."""
    for fmt in ("%Y-%m-%d %H:%M:%S", "%Y-%m-%d %H:%M", "%Y-%m-%d"):
        try:
            return datetime.datetime.strptime(str(text).strip(), fmt)
        except ValueError:
            pass
    return None


def normalize_date(text):
    """"1990-5-12", "1990年5月12日", "1990/05/12" or "19900512" -> "1990-05-12"; else the text."""
    if text is None:
        return None
    s = str(text).strip()
    m = re.fullmatch(r"(\d{4})\D(\d{1,2})\D(\d{1,2})\D?", s) or re.fullmatch(r"(\d{4})(\d{2})(\d{2})", s)
    if not m:
        return s
    try:
        return datetime.date(int(m.group(1)), int(m.group(2)), int(m.group(3))).isoformat()
    except ValueError:
        return s


def is_phone(text):
    return bool(re.fullmatch(r"1\d{10}", str(text or "")))


def num_text(value):
    """A number as the app shows it: 68.0 -> "68", 68.5 -> "68.5"; None -> None."""
    if value is None or value == "":
        return None
    try:
        f = float(value)
    except (TypeError, ValueError):
        return str(value)
    return str(int(f)) if f == int(f) else ("%.2f" % f).rstrip("0").rstrip(".")


def to_float(value, default=None):
    try:
        return float(value)
    except (TypeError, ValueError):
        return default


def ci_get(d, *names):
    """The value of the first of names found in dict d, compared case-insensitively."""
    lower = {str(k).lower(): v for k, v in d.items()}
    for n in names:
        if n.lower() in lower:
            return lower[n.lower()]
    return None


def file_url(store, name):
    """The absolute address the app loads a stored file (image, package) from."""
    return store.setting("publicBaseUrl", "https://api.example:9000") + "/fileapi/v1/files/" + name
