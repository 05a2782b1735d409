"""Stand-in for the app's back end: dailyapi wearable devices and the data a watch sync uploads.

Answers carry {code:200, message, body} (the DD screens read `body`).

  GET  /dailyapi/v1/device/_selectList              -> body [{deviceType, deviceList:[{deviceId,
                                                       deviceName, deviceBrand, deviceType, icoUri,
                                                       config}]}] the devices one can add
  POST /dailyapi/v1/device/_bind                    {userId, deviceId, deviceMac} -> body true;
                                                       404 no such device model
  GET  /dailyapi/v1/device/_selectBindList?userId=  -> body [{deviceId, deviceMac, deviceName,
                                                       deviceType, icoUri}] the user's watches
  GET  /dailyapi/v1/device/_removeBind?userId=&deviceMac= -> body ""; 404 not bound
  GET  /dailyapi/v1/device/removeAll?userId=        -> body ""
  POST /dailyapi/v1/{steps,sleeps,heartrates,temperature,bps,bloodOxygen}/_upload
                                                    {memberId | userId, deviceType, deviceBrand,
                                                       list | sleepBeans:[...]} -> body ""; each
                                                       entry becomes a record
  POST /dailyapi/v1/ecg/upload                      {memberId, ...} -> body ""
  GET  /dailyapi/v1/main/getLatestRecordTime?userId=&dataType= -> body "yyyy-MM-dd HH:mm:ss" of
                                                       the newest uploaded record of that kind, or
                                                       null (dataType 1 temperature, 2 heart rate,
                                                       3 blood pressure, 4 blood oxygen, 5 steps,
                                                       6 sleep)
  GET  /dailyapi/v1/ecg/queryLatestData?userId=     -> body time of the newest ECG, or null

Device models in data/deviceCatalog.json; bindings in the table boundDevices {userId, deviceId,
deviceMac, deviceName, deviceType, icoUri}; uploaded records in deviceData {userId, kind, time,
...the record as sent}; a record sent again for the same time replaces the earlier one.
"""
from ..router import ok, fail

KINDS = {"steps": 5, "sleeps": 6, "heartrates": 2, "temperature": 1, "bps": 3, "bloodOxygen": 4}
TIME_FIELDS = ("recordTime", "date", "time", "startTime", "measureTime")


def body(value):
    return ok(message="success", body=value)


def _time_of(rec):
    for f in TIME_FIELDS:
        v = rec.get(f)
        if v:
            v = str(v).replace("/", "-").replace(".", "-")
            return v if len(v) > 10 else v[:10] + " 00:00:00"
    return None


def register(router, store):

    @router.route("GET", "/dailyapi/v1/device/_selectList")
    def device_list(req):
        with store.lock:
            groups = {}
            for model in store.table("deviceCatalog"):
                groups.setdefault(model["deviceType"], []).append(model)
            return body([{"deviceType": t, "deviceList": groups[t]} for t in sorted(groups)])

    @router.route("POST", "/dailyapi/v1/device/_bind")
    def bind(req):
        data = req.json() or {}
        with store.lock:
            model = store.find("deviceCatalog", deviceId=data.get("deviceId"))
            if model is None or not data.get("deviceMac") or not data.get("userId"):
                return fail(404, "设备不存在")
            bound = store.table("boundDevices")
            bound[:] = [b for b in bound if not (str(b["userId"]) == str(data["userId"])
                                                  and b["deviceMac"].lower() == data["deviceMac"].lower())]
            bound.append({"userId": str(data["userId"]), "deviceId": model["deviceId"],
                          "deviceMac": data["deviceMac"], "deviceName": model["deviceName"],
                          "deviceType": model["deviceType"], "icoUri": model.get("icoUri", "")})
            return body(True)

    @router.route("GET", "/dailyapi/v1/device/_selectBindList")
    def bind_list(req):
        uid = req.query.get("userId")
        with store.lock:
            return body([{k: b[k] for k in ("deviceId", "deviceMac", "deviceName", "deviceType", "icoUri")}
                         for b in store.table("boundDevices") if str(b["userId"]) == str(uid)])

    @router.route("GET", "/dailyapi/v1/device/_removeBind")
    def remove_bind(req):
        uid, mac = req.query.get("userId"), (req.query.get("deviceMac") or "").lower()
        with store.lock:
            bound = store.table("boundDevices")
            kept = [b for b in bound if not (str(b["userId"]) == str(uid) and b["deviceMac"].lower() == mac)]
            if len(kept) == len(bound):
                return fail(404, "设备未绑定")
            bound[:] = kept
            return body("")

    @router.route("GET", "/dailyapi/v1/device/removeAll")
    def remove_all(req):
        uid = req.query.get("userId")
        with store.lock:
            bound = store.table("boundDevices")
            bound[:] = [b for b in bound if str(b["userId"]) != str(uid)]
            return body("")

    def upload(kind, data):
        uid = str(data.get("memberId") or data.get("userId") or "")
        if not uid:
            return fail(400, "缺少用户")
        entries = data.get("list") or data.get("sleepBeans") or data.get("ecgList") or []
        if not entries and kind == "ecg":
            entries = [data]
        with store.lock:
            table = store.table("deviceData")
            for rec in entries:
                row = dict(rec, userId=uid, kind=kind, time=_time_of(rec),
                           deviceBrand=data.get("deviceBrand"), deviceType=data.get("deviceType"))
                # a record sent again for the same time (a day's step total grows) replaces the old one
                table[:] = [r for r in table if not (r["userId"] == uid and r["kind"] == kind and r["time"] == row["time"])]
                table.append(row)
        return body("")

    for name in KINDS:
        router.route("POST", "/dailyapi/v1/%s/_upload" % name)(
            (lambda kind: lambda req: upload(kind, req.json() or {}))(name))

    @router.route("POST", "/dailyapi/v1/ecg/upload")
    def ecg_upload(req):
        return upload("ecg", req.json() or {})

    def latest(uid, kind):
        with store.lock:
            times = [r["time"] for r in store.table("deviceData")
                     if r["kind"] == kind and str(r["userId"]) == str(uid) and r.get("time")]
        return body(max(times) if times else None)

    @router.route("GET", "/dailyapi/v1/main/getLatestRecordTime")
    def latest_time(req):
        kind = {v: k for k, v in KINDS.items()}.get(int(req.query.get("dataType") or 0))
        if kind is None:
            return fail(400, "dataType")
        return latest(req.query.get("userId"), kind)

    @router.route("GET", "/dailyapi/v1/ecg/queryLatestData")
    def ecg_latest(req):
        return latest(req.query.get("userId"), "ecg")
