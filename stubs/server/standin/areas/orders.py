"""Stand-in for the app's back end: paid packages, orders and service codes.

  GET  /api/v1/package/all                    -> {code:200, data:[{id, name, price, unit}]} health-management
                                               packages (serviceType 2)
  GET  /peisapi/v2/package/all/{serviceType}  -> the same for a service type (3 = ECG)
  GET  /peisapi/v1/disease/package/all        -> {code:200, data:[{id, name, price, diseaseNames}]}
                                               assessment-report packages (serviceType 1)
  POST /peisapi/v1/pay/{peopleId}             {money, payType (2 Alipay, 1 WeChat), serviceType (1 report,
                                               2 service, 3 ECG, 4 assessment), packageType | feeId, reportId}
                                              -> {code:200, data:Alipay order string | WeChat pay request} | {code:400}
                                               unknown package / price not the package's / report not the
                                               person's. The order stays unpaid: no billing service answers
                                               here, so nothing is ever bought through it
  POST /peisapi/v2.0.4/magicConsumes/consume  {consumeNo, peopleId, userId} -> {code:200} the ECG service
                                               added to serviceSubscriptions | 404 no such code | 405 used |
                                               406 no such person

Packages in data/packages.json {id, serviceType, name, price, unit, days, diseaseNames}; paid
assessments are the survey categories with payIsClose 0 (payId, payPrice); service codes in
data/serviceCodes.json {consumeNo, serviceType, days, usedBy}. Orders go to the table "orders".
"""
import datetime
import urllib.parse

from ..router import fail, ok
from . import common


def _packages(store, service_type):
    fields = ("id", "name", "price", "unit", "diseaseNames")
    return [{k: p[k] for k in fields if k in p} for p in store.table("packages")
            if int(p["serviceType"]) == int(service_type)]


def _price_of(store, body):
    """The price of what the order buys, or None when it names nothing sold."""
    kind = int(common.to_float(body.get("serviceType"), 0))
    if kind == 4:
        cat = store.find("surveyCategories", payId=body.get("feeId"))
        return cat.get("payPrice") if cat and cat.get("payIsClose") == 0 else None
    pack = store.find("packages", id=body.get("packageType"))
    if pack is None or int(pack["serviceType"]) != {1: 1, 2: 2, 3: 3}.get(kind):
        return None
    return pack["price"]


def register(router, store):

    @router.route("GET", "/api/v1/package/all")
    def service_packages(req):
        with store.lock:
            return ok(data=_packages(store, 2))

    @router.route("GET", "/peisapi/v2/package/all/{serviceType}")
    def type_packages(req, serviceType):
        with store.lock:
            return ok(data=_packages(store, serviceType))

    @router.route("GET", "/peisapi/v1/disease/package/all")
    def report_packages(req):
        with store.lock:
            return ok(data=_packages(store, 1))

    @router.route("POST", "/peisapi/v1/pay/{peopleId}")
    def pay(req, peopleId):
        body = req.params()
        with store.lock:
            if store.find("people", peopleId=peopleId) is None:
                return fail(404, "用户不存在")
            price = _price_of(store, body)
            if price is None:
                return fail(400, "套餐不存在")
            if common.to_float(body.get("money")) != common.to_float(price):
                return fail(400, "金额不符")
            if int(common.to_float(body.get("serviceType"), 0)) == 1:
                report = store.find("reports", reportId=body.get("reportId"), peopleId=peopleId)
                if report is None:
                    return fail(400, "报告不存在")
            order_no = "T%s%04d" % (common.now().strftime("%Y%m%d%H%M%S"), store.next_id("orders", "seq"))
            store.table("orders").append({"seq": store.next_id("orders", "seq"), "orderNo": order_no,
                                          "peopleId": peopleId, "state": "unpaid", "request": body,
                                          "time": common.fmt_datetime(common.now())})
            if int(common.to_float(body.get("payType"), 0)) == 1:
                # WeChat Pay: the fields of the SDK's pay request; the prepay id names the order
                return ok(data={"appid": "YOUR_WECHAT_APP_ID", "partnerid": "standin", "prepayid": order_no,
                                "noncestr": order_no[-8:], "timestamp": str(int(common.now().timestamp())),
                                "package": "Sign=WXPay", "sign": "unsigned"})
            return ok(data=urllib.parse.urlencode({"out_trade_no": order_no, "total_amount": price,
                                                   "subject": str(body.get("serviceType"))}))

    @router.route("POST", "/peisapi/v2.0.4/magicConsumes/consume")
    def consume(req):
        body = req.params()
        with store.lock:
            code = store.find("serviceCodes", consumeNo=(body.get("consumeNo") or "").strip())
            if code is None:
                return fail(404, "兑换码未找到")
            if code.get("usedBy"):
                return fail(405, "兑换码已经被使用")
            if store.find("people", peopleId=body.get("peopleId")) is None:
                return fail(406, "调用添加服务失败")
            today = datetime.date.today()
            store.table("serviceSubscriptions").append({
                "peopleId": str(body["peopleId"]), "type": code["serviceType"], "startTime": today.isoformat(),
                "endTime": (today + datetime.timedelta(days=code["days"])).isoformat()})
            code["usedBy"] = str(body["peopleId"])
            return ok()
