"""Stand-in for the app's back end: the areas, one module per part of the back end.

Each module has register(router, store). To add paths for a new job, add a route to the
module of its area (or a new module listed in AREAS).
"""
from . import admin, device, discovery, family, files, health, sys_api, user

AREAS = [admin, sys_api, user, family, health, discovery, files, device]


def register_all(router, store):
    for area in AREAS:
        area.register(router, store)
