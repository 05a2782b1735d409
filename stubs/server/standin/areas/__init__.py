"""Stand-in for the app's back end: the areas, one module per part of the back end.

Each module has register(router, store). To add paths for a new job, add a route to the
module of its area, or add a new module here: every module in this folder that has register()
is registered (common.py only holds helpers).
"""
import importlib
import pkgutil

_FIRST = ["admin", "sys_api", "user"]
_NAMES = _FIRST + sorted(m.name for m in pkgutil.iter_modules(__path__) if m.name not in _FIRST)
AREAS = [m for m in (importlib.import_module("." + name, __name__) for name in _NAMES) if hasattr(m, "register")]


def register_all(router, store):
    for area in AREAS:
        area.register(router, store)
