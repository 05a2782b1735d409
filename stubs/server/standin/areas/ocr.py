"""Stand-in for the app's back end: the ID-card OCR service (old).

  POST /ocrapi/v1/idcard/info   body: the card photo, JPEG in base64 -> {code:200, member:{name, gender,
                                nationality, byear, bmonth, bday, address, idnumber}} | {code:404}
                                the photo is not a card it knows | {code:400} not an image

An OCR engine is not rebuilt here (a plain stand-in): it "reads" the cards of the table idCards
({image: sha1 of the photo's JPEG bytes, name, gender, ...}, empty at start, filled through
/_stub/tables/idCards with the photo a test will send).
"""
import base64
import binascii
import hashlib

from ..router import fail, ok

_FIELDS = ("name", "gender", "nationality", "byear", "bmonth", "bday", "address", "idnumber")


def register(router, store):

    @router.route("POST", "/ocrapi/v1/idcard/info")
    def read_card(req):
        try:
            image = base64.b64decode(b"".join(req.body.split()), validate=True)
        except (binascii.Error, ValueError):
            return fail(400, "图片格式错误")
        if not image:
            return fail(400, "图片格式错误")
        digest = hashlib.sha1(image).hexdigest()
        with store.lock:
            card = store.find("idCards", image=digest)
            if card is None:
                return fail(404, "未能识别身份证")
            return ok(member={k: card.get(k, "") for k in _FIELDS})
