"""Stand-in for the weather service the DD service tab asks (api.caiyunapp.com, realtime weather).

  GET /v2.5/{token}/{lon},{lat}/realtime.json -> {status:"ok", location:[lat, lon], result:{realtime:
                                                {temperature, skycon}}} the readings of the nearest
                                                station in data/weatherStations.json; 400 {status:
                                                "failed"} without a position
"""
from ..router import Response


def register(router, store):

    @router.route("GET", "/v2.5/{token}/{position}/realtime.json")
    def realtime(req, token, position):
        try:
            lon, lat = (float(v) for v in position.split(","))
        except ValueError:
            return Response.json({"status": "failed", "error": "position"}, 400)
        with store.lock:
            stations = list(store.table("weatherStations"))
        if not stations:
            return Response.json({"status": "failed", "error": "no station"}, 404)
        near = min(stations, key=lambda s: (s["lon"] - lon) ** 2 + (s["lat"] - lat) ** 2)
        return Response.json({"status": "ok", "location": [lat, lon],
                              "result": {"realtime": {"temperature": near["temperature"], "skycon": near["skycon"]}}})
