"""Stand-in for the app's back end: memberapi/health/diet, the newest version's diet log.

Foods are those of data/foods.json (kcal per 100 g, so a food's value is kcal per gram) in the groups
of data/foodGroups.json (root 1), with fat/protein/carbohydrate (g) and vitamin (mg) per 100 g from
data/g3FoodNutrients.json. The reference intake (kcal a day, the meals' and nutrients' shares of it)
is data/g3DietReference.json. Logged foods are kept in table g3DietFoods {id, memberId, date, type
(0 breakfast, 1 lunch, 2 dinner, 3 snack), foodId, name, measure (g), value (kcal/g), time}; they
belong to the logged-in member (the Authorization token). Levels: 1 under the low share of the
reference, 2 normal, 3 above the high share (and, for days, 4 above the over share).

  GET    /memberapi/health/diet/food-tab?memberId=&memberArchivesId= -> {categorys [{id, name, dataId 2,
                                       disorder}], frequentlyOptions [{id, name, value}] the member's
                                       most logged foods}
  GET    /memberapi/health/diet/foods?memberId=&memberArchivesId=&type=  (the repository sends the
                                       category id as memberId and its dataId as memberArchivesId)
                                       -> {current, pages, size, total, records [{id, name, value}]}
  GET    /memberapi/health/diet/food/search?name= -> [{id, name, value}] names holding name
  GET    /memberapi/health/diet/food/{id}     -> {id, name, calories, fat, protein, carb, vitamin} per 100 g
  POST   /memberapi/health/diet/record  RecordDietParam {foods [{id, name, measure, value, countCalorie}],
                                       recordTime (the day), type, memberId, …} -> true; 400 no foods
                                       or a food without grams
  POST   /memberapi/health/diet/food/edit EditFoodParam {id (the logged food), measure} -> its grams
                                       changed; 400 no grams, 404 unknown
  DELETE /memberapi/health/diet/food/{id}     -> the logged food removed; 404 unknown
  GET    /memberapi/health/diet/day?date=&memberId= -> {consumeCalorie, desc, nutritionMap {calorie,
                                       fat, protein, carb: {intake, level, standard, standardLow,
                                       standardUp}}, mealMap {"0".."3": {foodDetailList [{id, foodId,
                                       name, size, calories, caloriesPerG, time}], level, totalCalorie,
                                       standardLowCalorie, standardUpCalorie}, "4": the day's total}}
  GET    /memberapi/health/diet/days?startDate=&endDate=&memberId= -> {totalIntake, maxIntake,
                                       minIntake, passDay, lessThanDay, moreThanDay, overMuchDay,
                                       detailList [{dateStr, createTime, intake, level}]} days with foods
"""
import datetime

from .g3health import answer, refuse

MEAL_NAMES = ["早餐", "午餐", "晚餐", "加餐"]
KCAL_PER_G = {"fat": 9, "protein": 4, "carb": 4}


def level(value, low, high, over=None):
    if value < low:
        return 1
    if value <= high:
        return 2
    return 4 if over is not None and value > over else 3


def register(router, store):

    def session_uid(req):
        return store.session_uid(req.headers.get("Authorization"))

    def reference():
        return store.table("g3DietReference")[0]

    def food_item(f):
        return {"id": f["id"], "name": f["name"], "value": round(f["kcal"] / 100, 4)}

    def member_foods(member_id, start, end):
        return sorted((r for r in store.table("g3DietFoods")
                       if str(r["memberId"]) == str(member_id) and start <= r["date"] <= end),
                      key=lambda r: (r["date"], r["time"]))

    def kcal(recs):
        return round(sum(r["measure"] * r["value"] for r in recs), 1)

    @router.route("GET", "/memberapi/health/diet/food-tab")
    def food_tab(req):
        with store.lock:
            groups = store.find_all("foodGroups", parentId=1)
            counts = {}
            for r in store.find_all("g3DietFoods", memberId=session_uid(req)):
                counts[r["foodId"]] = counts.get(r["foodId"], 0) + 1
            foods = {f["id"]: f for f in store.table("foods")}
            frequent = [food_item(foods[i]) for i in sorted(counts, key=lambda i: -counts[i]) if i in foods][:10]
            return answer({"categorys": [{"id": g["id"], "name": g["title"], "dataId": 2, "disorder": n}
                                         for n, g in enumerate(groups)], "frequentlyOptions": frequent})

    @router.route("GET", "/memberapi/health/diet/foods")
    def foods_of_category(req):
        with store.lock:
            found = [food_item(f) for f in store.table("foods") if str(f.get("categoryId")) == str(req.query.get("memberId"))]
        return answer({"current": 1, "pages": 1 if found else 0, "size": len(found), "total": len(found), "records": found})

    @router.route("GET", "/memberapi/health/diet/food/search")
    def food_search(req):
        key = str(req.query.get("name") or "").strip()
        with store.lock:
            return answer([food_item(f) for f in store.table("foods") if key and key in f["name"]])

    @router.route("GET", "/memberapi/health/diet/food/{id}")
    def food_detail(req, id):
        with store.lock:
            food = store.find("foods", id=id)
            if food is None:
                return refuse(404, "食物不存在")
            n = store.find("g3FoodNutrients", foodId=id) or {}
            return answer({"id": str(food["id"]), "name": food["name"], "calories": food["kcal"],
                           "fat": n.get("fat", 0), "protein": n.get("protein", 0), "carb": n.get("carb", 0),
                           "vitamin": n.get("vitamin", 0)})

    @router.route("POST", "/memberapi/health/diet/record")
    def record(req):
        p = req.params()
        with store.lock:
            uid = session_uid(req)
            if uid is None:
                return refuse(401, "登录已失效，请重新登录")
            foods = p.get("foods") or []
            if not foods:
                return refuse(400, "请先添加食物")
            if any(int(f.get("measure") or 0) <= 0 for f in foods):
                return refuse(400, "请输入食物的重量")
            day = str(p.get("recordTime") or datetime.date.today().isoformat())[:10]
            time = datetime.datetime.now().strftime("%H:%M")
            for f in foods:
                store.table("g3DietFoods").append({
                    "id": str(store.next_id("g3DietFoods")), "memberId": uid, "date": day, "type": int(p.get("type") or 0),
                    "foodId": f.get("id"), "name": f.get("name"), "measure": int(f["measure"]),
                    "value": float(f.get("value") or 0), "time": time})
            return answer(True)

    @router.route("POST", "/memberapi/health/diet/food/edit")
    def edit(req):
        p = req.params()
        with store.lock:
            rec = store.find("g3DietFoods", id=p.get("id"), memberId=session_uid(req))
            if rec is None:
                return refuse(404, "记录不存在")
            if int(p.get("measure") or 0) <= 0:
                return refuse(400, "请输入食物的重量")
            rec["measure"] = int(p["measure"])
            return answer(True)

    @router.route("DELETE", "/memberapi/health/diet/food/{id}")
    def delete(req, id):
        with store.lock:
            rec = store.find("g3DietFoods", id=id, memberId=session_uid(req))
            if rec is None:
                return refuse(404, "记录不存在")
            store.table("g3DietFoods").remove(rec)
            return answer(True)

    def nutrient(recs, name, total_ref, ref):
        grams = 0.0
        for r in recs:
            n = store.find("g3FoodNutrients", foodId=r["foodId"]) or {}
            grams += r["measure"] * float(n.get(name, 0)) / 100
        low, high = (round(total_ref * share / KCAL_PER_G[name], 1) for share in ref[name])
        return {"intake": round(grams, 1), "level": level(grams, low, high), "standard": round((low + high) / 2, 1),
                "standardLow": low, "standardUp": high}

    @router.route("GET", "/memberapi/health/diet/day")
    def day(req):
        q = req.query
        date = q.get("date", "")
        with store.lock:
            ref = reference()
            recs = member_foods(q.get("memberId"), date, date)
            total, daily = kcal(recs), ref["kcal"]
            low, high = round(daily * ref["low"]), round(daily * ref["high"])
            meals = {}
            for t in range(4):
                mine = [r for r in recs if r["type"] == t]
                m_low, m_high = round(low * ref["meals"][t]), round(high * ref["meals"][t])
                meals[str(t)] = {"totalCalorie": kcal(mine), "level": level(kcal(mine), m_low, m_high),
                                 "standardLowCalorie": m_low, "standardUpCalorie": m_high,
                                 "foodDetailList": [{"id": r["id"], "foodId": str(r["foodId"]), "name": r["name"],
                                                     "size": r["measure"], "calories": round(r["measure"] * r["value"]),
                                                     "caloriesPerG": r["value"], "time": r["time"]} for r in mine]}
            meals["4"] = {"totalCalorie": total, "level": level(total, low, high),
                          "standardLowCalorie": low, "standardUpCalorie": high}
            calorie = {"intake": total, "level": level(total, low, high), "standard": daily,
                       "standardLow": low, "standardUp": high}
            words = {1: "摄入偏低", 2: "摄入正常", 3: "摄入偏高"}[calorie["level"]]
            return answer({"consumeCalorie": None,
                           "desc": f"今日摄入{total}千卡，推荐摄入{low}-{high}千卡，{words}",
                           "nutritionMap": {"calorie": calorie, "fat": nutrient(recs, "fat", total or daily, ref),
                                            "protein": nutrient(recs, "protein", total or daily, ref),
                                            "carb": nutrient(recs, "carb", total or daily, ref)},
                           "mealMap": meals})

    @router.route("GET", "/memberapi/health/diet/days")
    def days(req):
        q = req.query
        with store.lock:
            ref = reference()
            recs = member_foods(q.get("memberId"), q.get("startDate", ""), q.get("endDate", ""))
            by_day = {}
            for r in recs:
                by_day.setdefault(r["date"], []).append(r)
            daily = ref["kcal"]
            details = []
            for d in sorted(by_day):
                intake = kcal(by_day[d])
                stamp = datetime.datetime.fromisoformat(d).timestamp()
                details.append({"dateStr": d, "createTime": int(stamp * 1000), "intake": intake,
                                "level": level(intake, daily * ref["low"], daily * ref["high"], daily * ref["over"])})
            intakes = [x["intake"] for x in details]
            return answer({"totalIntake": round(sum(intakes), 1), "maxIntake": max(intakes, default=0),
                           "minIntake": min(intakes, default=0),
                           "passDay": sum(1 for x in details if x["level"] == 2),
                           "lessThanDay": sum(1 for x in details if x["level"] == 1),
                           "moreThanDay": sum(1 for x in details if x["level"] == 3),
                           "overMuchDay": sum(1 for x in details if x["level"] == 4),
                           "detailList": details})
