"""Stand-in for the app's back end: the areas, one module per part of the back end.

Each module has register(router, store). To add paths for a new job, add a route to the
module of its area (or a new module listed in AREAS).
"""
from . import admin, discovery, family, files, health, member, sys_api, user

AREAS = [admin, sys_api, user, family, health, discovery, files, member]


def register_all(router, store):
    for area in AREAS:
        area.register(router, store)
