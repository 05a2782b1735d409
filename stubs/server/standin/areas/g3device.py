"""Stand-in for the app's back end: memberapi devices of the newest version (bind, list, remote 4G devices).

Answers are BaseResponse {code, msg, data, ok}; the member is the one whose token comes as the
Authorization header (else the body's userId).

  POST   /memberapi/device/types                    {typeName} -> data [{deviceType, typeName, remark,
                                                      modules [{id, deviceModule, deviceType, image,
                                                      moduleName, connection ["1" Bluetooth | "2" 4G]}]}]
  POST   /memberapi/device/bind                     {name, mac, memberArchivesId, userId, connectionMode,
                                                      deviceModule} -> binds a Bluetooth device of a known
                                                      model by MAC, or (connectionMode "2") a 4G device by
                                                      its IMEI; 404 unknown model or IMEI, 403 bound by
                                                      another member
  POST   /memberapi/device/bind/list                {userId} -> data [BindDeviceBean]
  POST   /memberapi/device/unbind                   {deviceMac, userId} -> 404 not bound; a 4G
                                                      device's contacts, SOS numbers and auto-measure
                                                      settings go with its binding
  GET    /memberapi/device/remote/{id}              -> data RemoteDeviceDetailBean of a bound 4G device
  POST   /memberapi/device/remote/measure/{type}    {deviceId} -> the device is told to measure
                                                      (type bp, bo, heart-rate, temperature)
  POST   /memberapi/device/remote/command/{command} {deviceId} -> reboot (back online), reset (its
                                                      contacts, SOS numbers and auto-measure settings
                                                      cleared), shutdown (offline)
  GET    /memberapi/device/remote/{id}/contacts, POST /memberapi/device/remote/contact {deviceId, id?,
         name, phone}, DELETE /memberapi/device/remote/contact/{id}
  GET    /memberapi/device/remote/{id}/sos, POST /memberapi/device/remote/sos {deviceId, firstPhone,
         secondPhone, thirdPhone}
  GET    /memberapi/device/remote/{id}/auto-measure/{type}, POST /memberapi/device/remote/auto-measure/{type}
         {deviceId, isAutoMeasure, measurementInterval}
  POST   /memberapi/device/data/bo                  PostBoParam -> each entry becomes a record

Seed: data/g3DeviceTypes.json (models), data/g3RemoteDevices.json (4G devices by IMEI). Bindings in
g3BoundDevices; remote settings in g3RemoteContacts, g3RemoteSos, g3RemoteAutoMeasure; the commands a
device was sent in g3RemoteCommands {deviceId, command, time}.
"""
from . import common
from .member import answer, refuse

TYPES = ("bp", "bo", "heart-rate", "temperature")


def register(router, store):

    def user_id(req, data=None):
        uid = store.session_uid(req.headers.get("Authorization"))
        return str(uid or (data or {}).get("userId") or "")

    def binding(req, device_id):
        """The caller's binding of this id, or None."""
        return store.find("g3BoundDevices", id=device_id, userId=user_id(req))

    def remote(req, device_id):
        """The caller's bound 4G device and its registry entry, or (None, None)."""
        bound = binding(req, device_id)
        if bound is None or "2" not in bound["connection"]:
            return None, None
        return bound, store.find("g3RemoteDevices", imei=bound["mac"])

    def command(device_id, name):
        store.table("g3RemoteCommands").append(
            {"deviceId": device_id, "command": name, "time": common.fmt_datetime(common.now())})

    def forget(device_ids):
        """Drops the contacts, SOS numbers and auto-measure settings of these bindings' devices."""
        for table in ("g3RemoteContacts", "g3RemoteSos", "g3RemoteAutoMeasure"):
            rows = store.table(table)
            rows[:] = [r for r in rows if r["deviceId"] not in device_ids]

    @router.route("POST", "/memberapi/device/types")
    def types(req):
        name = (req.json() or {}).get("typeName") or ""
        with store.lock:
            return answer([t for t in store.table("g3DeviceTypes") if name in (t.get("typeName") or "")])

    @router.route("POST", "/memberapi/device/bind")
    def bind(req):
        data = req.json() or {}
        uid, mac = user_id(req, data), (data.get("mac") or "").strip()
        if not uid or not mac:
            return refuse(400, "缺少设备或用户")
        with store.lock:
            if data.get("connectionMode") == "2":
                device = store.find("g3RemoteDevices", imei=mac)
                if device is None:
                    return refuse(404, "设备不存在")
                model = {"deviceModule": device["deviceModule"], "image": device["image"], "connection": ["2"]}
                extra = {k: device.get(k) for k in ("deviceSn", "devicePower", "activationStatus", "deliveryTime")}
            else:
                model = next((m for t in store.table("g3DeviceTypes") for m in t["modules"]
                              if m["deviceModule"] == data.get("deviceModule")), None)
                if model is None:
                    return refuse(404, "设备型号不存在")
                extra = {}
            bound = store.table("g3BoundDevices")
            if any(b["mac"].lower() == mac.lower() and b["userId"] != uid for b in bound):
                return refuse(403, "设备已被其他用户绑定")
            forget({b["id"] for b in bound if b["mac"].lower() == mac.lower()})
            bound[:] = [b for b in bound if b["mac"].lower() != mac.lower()]
            bound.append(dict(extra, id=str(store.next_id("g3BoundDevices", start=1001)), userId=uid, mac=mac,
                              name=data.get("name") or None, deviceModule=model["deviceModule"],
                              image=model.get("image"), connection=list(model["connection"]),
                              memberArchivesId=data.get("memberArchivesId"), bindStatus="1",
                              updateTime=common.fmt_datetime(common.now())))
            return answer(True)

    @router.route("POST", "/memberapi/device/bind/list")
    def bind_list(req):
        uid = user_id(req, req.json())
        with store.lock:
            return answer([dict(b) for b in store.table("g3BoundDevices") if b["userId"] == uid])

    @router.route("POST", "/memberapi/device/unbind")
    def unbind(req):
        data = req.json() or {}
        uid, mac = user_id(req, data), (data.get("deviceMac") or "").lower()
        with store.lock:
            bound = store.table("g3BoundDevices")
            kept = [b for b in bound if not (b["userId"] == uid and b["mac"].lower() == mac)]
            if len(kept) == len(bound):
                return refuse(404, "设备未绑定")
            forget({b["id"] for b in bound if b not in kept})
            bound[:] = kept
            return answer(True)

    @router.route("GET", "/memberapi/device/remote/{device_id}")
    def detail(req, device_id):
        with store.lock:
            bound, device = remote(req, device_id)
            if bound is None:
                return refuse(404, "设备未绑定")
            out = dict(bound)
            out.update({k: device.get(k) for k in ("deviceType", "devicePower", "loginStatus", "activationStatus",
                                                   "expirationTime", "deviceSn")})
            out["sn"] = device.get("deviceSn")
            out.pop("connection", None)
            return answer(out)

    @router.route("POST", "/memberapi/device/remote/measure/{kind}")
    def measure(req, kind):
        device_id = str((req.json() or {}).get("deviceId") or "")
        with store.lock:
            bound, device = remote(req, device_id)
            if bound is None:
                return refuse(404, "设备未绑定")
            if kind not in TYPES:
                return refuse(400, "不支持的测量")
            if device.get("loginStatus") != "1":
                return refuse(409, "设备不在线")
            command(device_id, "measure-" + kind)
            return answer(True)

    @router.route("POST", "/memberapi/device/remote/command/{name}")
    def remote_command(req, name):
        device_id = str((req.json() or {}).get("deviceId") or "")
        with store.lock:
            bound, device = remote(req, device_id)
            if bound is None:
                return refuse(404, "设备未绑定")
            if name not in ("reboot", "reset", "shutdown"):
                return refuse(400, "不支持的指令")
            if device.get("loginStatus") != "1":
                return refuse(409, "设备不在线")
            if name == "shutdown":
                device["loginStatus"] = "0"
            if name == "reset":
                forget({device_id})
            bound["updateTime"] = common.fmt_datetime(common.now())
            command(device_id, name)
            return answer(True)

    @router.route("GET", "/memberapi/device/remote/{device_id}/contacts")
    def contacts(req, device_id):
        with store.lock:
            if remote(req, device_id)[0] is None:
                return refuse(404, "设备未绑定")
            return answer(store.find_all("g3RemoteContacts", deviceId=device_id))

    @router.route("POST", "/memberapi/device/remote/contact")
    def edit_contact(req):
        data = req.json() or {}
        device_id = str(data.get("deviceId") or "")
        with store.lock:
            if remote(req, device_id)[0] is None:
                return refuse(404, "设备未绑定")
            if not data.get("name") or not data.get("phone"):
                return refuse(400, "请填写姓名和电话")
            row = store.find("g3RemoteContacts", id=data.get("id"), deviceId=device_id) if data.get("id") else None
            if row is None:
                row = {"id": str(store.next_id("g3RemoteContacts")), "deviceId": device_id, "tenantCode": None}
                store.table("g3RemoteContacts").append(row)
            row.update(name=data["name"], phone=data["phone"])
            return answer(True)

    @router.route("DELETE", "/memberapi/device/remote/contact/{contact_id}")
    def delete_contact(req, contact_id):
        with store.lock:
            row = store.find("g3RemoteContacts", id=contact_id)
            if row is None or remote(req, row["deviceId"])[0] is None:
                return refuse(404, "联系人不存在")
            store.table("g3RemoteContacts").remove(row)
            return answer(True)

    @router.route("GET", "/memberapi/device/remote/{device_id}/sos")
    def sos(req, device_id):
        with store.lock:
            if remote(req, device_id)[0] is None:
                return refuse(404, "设备未绑定")
            return answer(store.find("g3RemoteSos", deviceId=device_id) or
                          {"deviceId": device_id, "id": None, "tenantCode": None,
                           "firstPhone": None, "secondPhone": None, "thirdPhone": None})

    @router.route("POST", "/memberapi/device/remote/sos")
    def set_sos(req):
        data = req.json() or {}
        device_id = str(data.get("deviceId") or "")
        with store.lock:
            if remote(req, device_id)[0] is None:
                return refuse(404, "设备未绑定")
            row = store.find("g3RemoteSos", deviceId=device_id)
            if row is None:
                row = {"id": str(store.next_id("g3RemoteSos")), "deviceId": device_id, "tenantCode": None}
                store.table("g3RemoteSos").append(row)
            row.update({k: data.get(k) or None for k in ("firstPhone", "secondPhone", "thirdPhone")})
            return answer(True)

    @router.route("GET", "/memberapi/device/remote/{device_id}/auto-measure/{kind}")
    def auto_measure(req, device_id, kind):
        with store.lock:
            if remote(req, device_id)[0] is None or kind not in TYPES:
                return refuse(404, "设备未绑定")
            row = store.find("g3RemoteAutoMeasure", deviceId=device_id, type=kind)
            return answer({k: v for k, v in row.items() if k != "type"} if row else
                          {"deviceId": device_id, "id": "", "isAutoMeasure": False, "measurementInterval": "60"})

    @router.route("POST", "/memberapi/device/remote/auto-measure/{kind}")
    def save_auto_measure(req, kind):
        data = req.json() or {}
        device_id = str(data.get("deviceId") or "")
        with store.lock:
            if remote(req, device_id)[0] is None or kind not in TYPES:
                return refuse(404, "设备未绑定")
            row = store.find("g3RemoteAutoMeasure", deviceId=device_id, type=kind)
            if row is None:
                row = {"id": str(store.next_id("g3RemoteAutoMeasure")), "deviceId": device_id, "type": kind}
                store.table("g3RemoteAutoMeasure").append(row)
            row.update(isAutoMeasure=bool(data.get("isAutoMeasure")),
                       measurementInterval=str(data.get("measurementInterval") or "60"))
            return answer(True)

    @router.route("POST", "/memberapi/device/data/bo")
    def post_bo(req):
        data = req.json() or {}
        uid = str(data.get("memberId") or user_id(req, data))
        with store.lock:
            for rec in data.get("list") or []:
                store.table("g3DeviceData").append(dict(rec, userId=uid, kind="bo", deviceMac=data.get("deviceMac")))
            return answer("")
