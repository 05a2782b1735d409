"""Stand-in for the app's back end: foodapi, the food calculator of the old version.

  GET /foodapi/v1/food/category/{parentId}   -> {code:200, categorys:[{id, title}], elements:[{id, name}]}
                                                the food groups under parentId and the nutrients to
                                                filter by (1 all, 2 calorie, 3 purine, 4 sugar: the
                                                lower half of the foods by that nutrient)
  GET /foodapi/v1/foods/category?nutritionId&categoryId&pageIndex&pageSize -> {code:200, items:[food]}
  GET /foodapi/v1/foods/name?key&pageIndex&pageSize -> {code:200, items:[food]} names holding key
  GET /foodapi/v1/nutritions/day/total?age&weight&sex(0 man)&jobType(0 light..2 heavy)
                                             -> {code:200, totalCalorie, totalPurine, totalSugar}

A food: {id, title, unit, iconUrl, calorie, purine, sugar, type: 1 (a food row; the app's meal
headers are type 0)}, the nutrients in thousandths of the
app's unit per gram (cal, mg purine, mg sugar), from data/foods.json (kcal, purineMg and sugarG
per 100 g); groups in data/foodGroups.json. The daily need is the Mifflin-St Jeor resting
energy times the activity factor (in cal), 600 mg purine, and a tenth of the energy as sugar.
"""
from ..router import fail, ok
from . import common

ELEMENTS = [("1", "全部"), ("2", "热量", "kcal"), ("3", "嘌呤", "purineMg"), ("4", "糖分", "sugarG")]
ACTIVITY = [1.375, 1.55, 1.725]


def food_item(f):
    return {"id": str(f["id"]), "title": f["name"], "unit": "克", "iconUrl": "", "type": 1,
            "calorie": int(round(common.to_float(f.get("kcal"), 0) * 10)),
            "purine": int(round(common.to_float(f.get("purineMg"), 0) / 100.0)),
            "sugar": int(round(common.to_float(f.get("sugarG"), 0) * 10))}


def _page(req, foods):
    try:
        index = max(1, int(req.query.get("pageIndex") or 1))
        size = max(1, int(req.query.get("pageSize") or 10))
    except ValueError:
        return fail(400, "分页参数错误")
    return ok(items=[food_item(f) for f in foods[(index - 1) * size:index * size]])


def register(router, store):

    @router.route("GET", "/foodapi/v1/food/category/{parentId}")
    def categories(req, parentId):
        with store.lock:
            groups = store.find_all("foodGroups", parentId=parentId)
            return ok(categorys=[{"id": str(g["id"]), "title": g["title"]} for g in groups],
                      elements=[{"id": e[0], "name": e[1]} for e in ELEMENTS])

    @router.route("GET", "/foodapi/v1/foods/category")
    def by_category(req):
        element = next((e for e in ELEMENTS if e[0] == str(req.query.get("nutritionId") or "1")), None)
        if element is None:
            return fail(400, "营养成分不存在")
        with store.lock:
            foods = list(store.table("foods"))
        if req.query.get("categoryId"):
            foods = [f for f in foods if str(f.get("categoryId")) == str(req.query["categoryId"])]
        if len(element) > 2:
            foods.sort(key=lambda f: common.to_float(f.get(element[2]), 0))
            foods = foods[:(len(foods) + 1) // 2]
        return _page(req, foods)

    @router.route("GET", "/foodapi/v1/foods/name")
    def by_name(req):
        key = str(req.query.get("key") or "").strip()
        with store.lock:
            return _page(req, [f for f in store.table("foods") if key in f["name"]])

    @router.route("GET", "/foodapi/v1/nutritions/day/total")
    def day_total(req):
        age, weight = common.to_float(req.query.get("age")), common.to_float(req.query.get("weight"))
        try:
            sex, job = int(req.query.get("sex") or 0), int(req.query.get("jobType") or 0)
        except ValueError:
            return fail(400, "参数错误")
        if not age or not weight or age <= 0 or weight <= 0 or sex not in (0, 1) or not 0 <= job < 3:
            return fail(400, "年龄、体重、性别或劳动强度无效")
        height = 170.0 if sex == 0 else 158.0
        rest = 10 * weight + 6.25 * height - 5 * age + (5 if sex == 0 else -161)
        kcal = rest * ACTIVITY[job]
        return ok(totalCalorie=int(round(kcal * 1000)), totalPurine=600,
                  totalSugar=int(round(kcal * 0.1 / 4 * 1000)))
