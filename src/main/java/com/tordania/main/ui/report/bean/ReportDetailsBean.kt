/*
 * Maps one health report's JSON into Kotlin objects with Moshi. The top-level class holds one
 * optional section per measurement area, and each section holds summary figures plus a list of
 * dated entries in its own nested type. Each class has @JsonClass(generateAdapter = true), so
 * parsing the outer class runs generated adapters down through every section and entry. Every
 * property is nullable with no default, so a missing key leaves null: JSON {"category":1} gives
 * category 1 and every other field null. Int properties accept only whole JSON numbers, so a value
 * such as 36.5 fails the whole parse.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.jetbrains.annotations.Nullable

// Details of a health report, grouped by section (blood oxygen, heart rate, sleep, steps and more).
@JsonClass(generateAdapter = true)
data class ReportDetailsBean(
        @Json(name = "bloodOxygen") var bloodOxygen: BloodOxygen?,
        @Json(name = "bp") var bp: Bp?,
        @Json(name = "category") var category: Int?,
        @Json(name = "electro") var electro: Electro?,
        @Json(name = "endDay") var endDay: String?,
        @Json(name = "food") var food: Food?,
        @Json(name = "heartrates") var heartrates: Heartrates?,
        @Json(name = "sleep") var sleep: Sleep?,
        @Json(name = "sport") var sport: Sport?,
        @Json(name = "startDay") var startDay: String?,
        @Json(name = "step") var step: Step?,
        @Json(name = "stress") var stress: Stress?,
        @Json(name = "temperature") var temperature: Temperature?,
        @Json(name = "water") var water: Water?,
        @Json(name = "weight") var weight: Weight?
) {
    /**
     * Blood-oxygen section: avg, max and min concentration figures with per-record entries in the
     * nested Detail. That Detail is BloodOxygen.Detail, a different type from every other
     * section's Detail, so code outside this class needs the qualified name to refer to it. The
     * startDay and endDay strings are kept unparsed.
     */
    @JsonClass(generateAdapter = true)
    data class BloodOxygen(
            @Json(name = "avgConcen") var avgConcen: Int?,
            @Json(name = "detailList") var detailList: List<Detail>?,
            @Json(name = "endDay") var endDay: String?,
            @Json(name = "id") var id: Int?,
            @Json(name = "maxConcen") var maxConcen: Int?,
            @Json(name = "memberArchivesId") var memberArchivesId: Int?,
            @Json(name = "memberId") var memberId: Int?,
            @Json(name = "minConcen") var minConcen: Int?,
            @Json(name = "startDay") var startDay: String?
    ) {
        /**
         * This nested type carries its own annotation so an adapter is generated for it too.
         */
        @JsonClass(generateAdapter = true)
        data class Detail(
                @Json(name = "avgConcen") var avgConcen: Int?,
                @Json(name = "maxConcen") var maxConcen: Int?,
                @Json(name = "minConcen") var minConcen: Int?,
                @Json(name = "recordDate") var recordDate: String?,
                @Json(name = "size") var size: Int?,
                @Json(name = "total") var total: Int?
        )
    }

    @JsonClass(generateAdapter = true)
    data class Bp(
        @Json(name = "bpStatsList")
        var statsList: List<BpStats>?,
        @Json(name = "endDay")
        var endDay: String?,
        @Json(name = "id")
        var id: Int?,
        @Json(name = "memberArchivesId")
        var memberArchivesId: Int?,
        @Json(name = "memberId")
        var memberId: Int?,
        @Json(name = "startDay")
        var startDay: String?
    ) {
        /**
         * Holds paired Sbp and Dbp figures (avg, max, min, total) for one recordDate, with a count
         * in size, and nests the individual readings in Detail. The totals and averages are taken
         * from JSON as given; nothing here recomputes them or checks them against detailList.
         */
        @JsonClass(generateAdapter = true)
        data class BpStats(
            @Json(name = "avgDbp")
            var avgDbp: Int?,
            @Json(name = "avgSbp")
            var avgSbp: Int?,
            @Json(name = "detailList")
            var detailList: List<Detail>?,
            @Json(name = "id")
            var id: Int?,
            @Json(name = "maxDbp")
            var maxDbp: Int?,
            @Json(name = "maxSbp")
            var maxSbp: Int?,
            @Json(name = "minDbp")
            var minDbp: Int?,
            @Json(name = "minSbp")
            var minSbp: Int?,
            @Json(name = "recordDate")
            var recordDate: String?,
            @Json(name = "size")
            var size: Int?,
            @Json(name = "totalDbp")
            var totalDbp: Int?,
            @Json(name = "totalSbp")
            var totalSbp: Int?
        ) {
            /**
             * A single reading holding one sbp and one dbp value with its recordTime string.
             * Nested two levels deep, its full name from outside is
             * ReportDetailsBean.Bp.BpStats.Detail.
             */
            @JsonClass(generateAdapter = true)
            data class Detail(
                @Json(name = "dbp")
                var dbp: Int?,
                @Json(name = "id")
                var id: Int?,
                @Json(name = "recordTime")
                var recordTime: String?,
                @Json(name = "sbp")
                var sbp: Int?
            )
        }
    }

    /**
     * Hrv section with range figures and per-record Detail entries. memberArchivesId and memberId
     * are separate optional keys, so either may be null while the other is set.
     */
    @JsonClass(generateAdapter = true)
    data class Electro(
        /* 平均心率变异性 */
        @Json(name = "avgHrv")
        var avgHrv: Int?,
        @Json(name = "detailList")
        var detailList: List<Detail>?,
        /* 检测 结束时间 */
        @Json(name = "endDay")
        var endDay: String?,
        /* id */
        @Json(name = "id")
        var id: Int?,
        /* 最大心率变异性 */
        @Json(name = "maxHrv")
        var maxHrv: Int?,
        /* 成员id */
        @Json(name = "memberArchivesId")
        var memberArchivesId: Int?,
        @Json(name = "memberId")
        var memberId: Int?,
        /* 最小心率变异性 */
        @Json(name = "minHrv")
        var minHrv: Int?,
        /* 检测 开始时间 */
        @Json(name = "startDay")
        var startDay: String?
    ) {
        /**
         * Per-record Hrv figures. They have the same avg, max, min, size and total shape as
         * BloodOxygen.Detail and Temperature.Detail but form a separate type, so code written for
         * one of them does not accept the others.
         */
        @JsonClass(generateAdapter = true)
        data class Detail(
            /* 平均心率变异性 */
            @Json(name = "avgHrv")
            var avgHrv: Int?,
            /* 最大心率变异性 */
            @Json(name = "maxHrv")
            var maxHrv: Int?,
            /* 最小心率变异性 */
            @Json(name = "minHrv")
            var minHrv: Int?,
            /* recordDate */
            @Json(name = "recordDate")
            var recordDate: String?,
            @Json(name = "size")
            var size: Int?,
            @Json(name = "total")
            var total: Int?
        )
    }

    /**
     * Calorie section: max, min and total values, a passDay count and per-record entries in
     * Detail. passDay is read straight from JSON and is not derived here from the passStatus
     * values in detailList.
     */
    @JsonClass(generateAdapter = true)
    data class Food(
        /* detailList */
        @Json(name = "detailList")
        var detailList: List<Detail>?,
        /* 检测 结束时间 */
        @Json(name = "endDay")
        var endDay: String?,
        /* id */
        @Json(name = "id")
        var id: Int?,
        /* 最高 检测 值 */
        @Json(name = "maxCalories")
        var maxCalories: Int?,
        /* 成员id */
        @Json(name = "memberArchivesId")
        var memberArchivesId: Int?,
        @Json(name = "memberId")
        var memberId: Int?,
        /* 最低 检测 值 */
        @Json(name = "minCalories")
        var minCalories: Int?,
        @Json(name = "passDay")
        var passDay: Int?,
        /* 检测 开始时间 */
        @Json(name = "startDay")
        var startDay: String?,
        /* 总 检测 值 */
        @Json(name = "totalCalories")
        var totalCalories: Int?
    ) {
        /**
         * One dated calorie entry. passStatus is a plain Int with no enum or range check, so any
         * integer in the JSON is kept as is.
         */
        @JsonClass(generateAdapter = true)
        data class Detail(
            @Json(name = "passStatus")
            var passStatus: Int?,
            /* recordDate */
            @Json(name = "recordDate")
            var recordDate: String?,
            /* 总 检测 值 */
            @Json(name = "totalCalories")
            var totalCalories: Int?
        )
    }

    /**
     * Heart-rate section. detailList is typed List<Detail?>?, so both the list and each of its
     * elements may be null, and callers must skip null entries before reading dailyAvgRate and the
     * other fields.
     */
    @JsonClass(generateAdapter = true)
    data class Heartrates(
            @Json(name = "avgRate") var avgRate: Int?,
            @Json(name = "detailList") var detailList: List<Detail?>?,
            @Json(name = "endDay") var endDay: String?,
            @Json(name = "id") var id: Int?,
            @Json(name = "maxRate") var maxRate: Int?,
            @Json(name = "memberArchivesId") var memberArchivesId: Int?,
            @Json(name = "memberId") var memberId: Int?,
            @Json(name = "minRate") var minRate: Int?,
            @Json(name = "startDay") var startDay: String?
    ) {
        @JsonClass(generateAdapter = true)
        data class Detail(
                @Json(name = "dailyAvgRate") var dailyAvgRate: Int?,
                @Json(name = "dailyMaxRate") var dailyMaxRate: Int?,
                @Json(name = "dailyMinRate") var dailyMinRate: Int?,
                @Json(name = "id") var id: Int?,
                @Json(name = "recordDate") var recordDate: String?,
                @Json(name = "size") var size: Int?,
                @Json(name = "total") var total: Int?
        )
    }

    /**
     * Sleep section. It holds period averages as Ints (dayAvgTime, nightAvgTime, workAvgTime) and
     * extremes as paired fields: nightLongestDate with nightLongestTime, and nightShortestDate
     * with nightShortestTime. The earliest and latest sleep times are kept as strings, and no unit
     * or format is fixed by this class. Entries inside detailList may be null.
     */
    @JsonClass(generateAdapter = true)
    data class Sleep(
        @Json(name = "dayAvgTime")
        var dayAvgTime: Int?,
        @Json(name = "detailList")
        var detailList: List<Detail?>?,
        @Json(name = "endDay")
        var endDay: String?,
        @Json(name = "id")
        var id: Int?,
        @Json(name = "idealDay")
        var idealDay: Int?,
        @Json(name = "memberArchivesId")
        var memberArchivesId: Int?,
        @Json(name = "memberId")
        var memberId: Int?,
        @Json(name = "nightAvgTime")
        var nightAvgTime: Int?,
        @Json(name = "nightEarliestSleepTime")
        var nightEarliestSleepTime: String?,
        @Json(name = "nightLatestSleepTime")
        var nightLatestSleepTime: String?,
        @Json(name = "nightLongestDate")
        var nightLongestDate: String?,
        @Json(name = "nightLongestTime")
        var nightLongestTime: Int?,
        @Json(name = "nightShortestDate")
        var nightShortestDate: String?,
        @Json(name = "nightShortestTime")
        var nightShortestTime: Int?,
        @Json(name = "startDay")
        var startDay: String?,
        @Json(name = "workAvgTime")
        var workAvgTime: Int?
    ) {
        /**
         * One record's sleep figures. deepSleepTime, lightSleepTime and sleepTotalTime are Ints,
         * while sleepStartTime and wakeupTime stay strings, so working out a span between them
         * needs parsing in the caller. sleepTotalTime is read from JSON, not summed from the deep
         * and light parts.
         */
        @JsonClass(generateAdapter = true)
        data class Detail(
            @Json(name = "deepSleepTime")
            var deepSleepTime: Int?,
            @Json(name = "id")
            var id: Int?,
            @Json(name = "lightSleepTime")
            var lightSleepTime: Int?,
            @Json(name = "recordDate")
            var recordDate: String?,
            @Json(name = "sleepStartTime")
            var sleepStartTime: String?,
            @Json(name = "sleepTotalTime")
            var sleepTotalTime: Int?,
            @Json(name = "sober")
            var sober: Int?,
            @Json(name = "wakeupTime")
            var wakeupTime: String?
        )
    }

    @JsonClass(generateAdapter = true)
    data class Sport(@Json(name = "cycleDistance") @Nullable var cycleDistance: Int?,
                     @Json(name = "detailList") @Nullable var detailList: List<Detail?>?,
                     @Json(name = "endDay") @Nullable var endDay: String?,
                     @Json(name = "id") @Nullable var id: Int?,
                     @Json(name = "memberArchivesId") @Nullable var memberArchivesId: Int?,
                     @Json(name = "memberId") @Nullable var memberId: Int?,
                     @Json(name = "runDistance") @Nullable var runDistance: Int?,
                     @Json(name = "startDay") @Nullable var startDay: String?,
                     @Json(name = "walkDistance") @Nullable var walkDistance: Int?
    ) {
        /**
         * One dated sport record: avgDistance plus detailBoList, a nested list of individual
         * sessions. Unlike the outer list, detailBoList is typed with non-null elements.
         */
        @JsonClass(generateAdapter = true)
        data class Detail(@Json(name = "avgDistance") @Nullable var avgDistance: Int?,
                          @Json(name = "detailBoList") @Nullable var detailBoList: List<DetailBo>?,
                          @Json(name = "id") @Nullable var id: Int?,
                          @Json(name = "recordDate") @Nullable var recordDate: String?
        ) {
            /**
             * A single session. duration and type are Ints, while speed and startTime are kept as
             * strings rather than parsed values. type has no mapping here, so any integer in the
             * JSON is kept.
             */
            @JsonClass(generateAdapter = true)
            data class DetailBo(@Json(name = "duration") @Nullable var duration: Int?,
                                @Json(name = "id") @Nullable var id: Int?,
                                @Json(name = "speed") @Nullable var speed: String?,
                                @Json(name = "startTime") @Nullable var startTime: String?,
                                @Json(name = "type") @Nullable var type: Int?
            )
        }
    }

    /**
     * Step section that pairs numbers with text. totalCalories and totalCaloriesText, like
     * totalDistance and totalDistanceText, are separate keys, so a number and its text can
     * disagree, and neither is derived from the other here. passDay and noPassDay are two
     * independent counts read from JSON.
     */
    @JsonClass(generateAdapter = true)
    data class Step(
            @Json(name = "avgStepNum")
            var avgStepNum: Int?,
            @Json(name = "detailList")
            var detailList: List<Detail>?,
            @Json(name = "endDay")
            var endDay: String?,
            @Json(name = "id")
            var id: Int?,
            @Json(name = "maxStepNum")
            var maxStepNum: Int?,
            @Json(name = "memberArchivesId")
            var memberArchivesId: Int?,
            @Json(name = "memberId")
            var memberId: Int?,
            @Json(name = "minStepNum")
            var minStepNum: Int?,
            @Json(name = "noPassDay")
            var noPassDay: Int?,
            @Json(name = "passDay")
            var passDay: Int?,
            @Json(name = "startDay")
            var startDay: String?,
            @Json(name = "totalCalories")
            var totalCalories: Int?,
            @Json(name = "totalCaloriesText")
            var totalCaloriesText: String?,
            @Json(name = "totalDistance")
            var totalDistance: Int?,
            @Json(name = "totalDistanceText")
            var totalDistanceText: String?,
            @Json(name = "totalStepNum")
            var totalStepNum: Int?) {

        /**
         * One dated step record with avg, max and total step counts plus calories and distance.
         * totalStepNum here belongs to the record, while Step.totalStepNum is the section figure,
         * and nothing in these classes ties the sum of one to the other.
         */
        @JsonClass(generateAdapter = true)
        data class Detail(
                @Json(name = "avgStepNum")
                var avgStepNum: Int?,
                @Json(name = "calories")
                var calories: Int?,
                @Json(name = "distance")
                var distance: Int?,
                @Json(name = "id")
                var id: Int?,
                @Json(name = "maxStepNum")
                var maxStepNum: Int?,
                @Json(name = "recordDate")
                var recordDate: String?,
                @Json(name = "totalStepNum")
                var totalStepNum: Int?)
    }

    /**
     * Stress section. Its entries sit in hrvList, typed as Hrv, rather than in a detailList. It
     * has no id, memberId or memberArchivesId, unlike most other sections.
     */
    @JsonClass(generateAdapter = true)
    data class Stress(
        @Json(name = "avgStress") var avgStress: Int?,
        @Json(name = "endDay") var endDay: String?,
        @Json(name = "hrvList") var hrvList: List<Hrv>?,
        @Json(name = "maxStress") var maxStress: Int?,
        @Json(name = "minStress") var minStress: Int?,
        @Json(name = "startDay") var startDay: String?
    ) {
        /**
         * One stress entry with avgStress, maxStress and minStress under a recordTime string. It
         * holds stress values, not the avgHrv fields of Electro.
         */
        @JsonClass(generateAdapter = true)
        data class Hrv(
            @Json(name = "avgStress") var avgStress: Int?,
            @Json(name = "maxStress") var maxStress: Int?,
            @Json(name = "minStress") var minStress: Int?,
            @Json(name = "recordTime") var recordTime: String?
        )
    }

    @JsonClass(generateAdapter = true)
    data class Temperature(
        @Json(name = "avgRature") var avgRature: Int?,
        @Json(name = "detailList") var detailList: List<Detail?>?,
        @Json(name = "endDay") var endDay: String?,
        @Json(name = "id") var id: Int?,
        @Json(name = "maxRature") var maxRature: Int?,
        @Json(name = "memberArchivesId") var memberArchivesId: Int?,
        @Json(name = "memberId") var memberId: Int?,
        @Json(name = "minRature") var minRature: Int?,
        @Json(name = "startDay") var startDay: String?
    ) {
        /**
         * Per-record temperature figures with size and total counts alongside avg, max and min. As
         * elsewhere, all values are stored as read and never recomputed.
         */
        @JsonClass(generateAdapter = true)
        data class Detail(
            @Json(name = "avgRature") var avgRature: Int?,
            @Json(name = "id") var id: Int?,
            @Json(name = "maxRature") var maxRature: Int?,
            @Json(name = "minRature") var minRature: Int?,
            @Json(name = "recordDate") var recordDate: String?,
            @Json(name = "size") var size: Int?,
            @Json(name = "total") var total: Int?
        )
    }

    /**
     * Water section with a capacity range and the normalDays and unormalDays counts. Both counts
     * are taken from JSON as given, so their sum need not equal the number of entries in
     * detailList.
     */
    @JsonClass(generateAdapter = true)
    data class Water(
        @Json(name = "detailList") var detailList: List<Detail?>?,
        @Json(name = "endDay") var endDay: String?,
        @Json(name = "id") var id: Int?,
        @Json(name = "maxCapacity") var maxCapacity: Int?,
        @Json(name = "memberArchivesId") var memberArchivesId: Int?,
        @Json(name = "memberId") var memberId: Int?,
        @Json(name = "minCapacity") var minCapacity: Int?,
        @Json(name = "normalDays") var normalDays: Int?,
        @Json(name = "startDay") var startDay: String?,
        @Json(name = "unormalDays") var unormalDays: Int?
    ) {
        /**
         * One dated water entry holding a single capacity value and no per-entry min or max. The
         * section's maxCapacity and minCapacity are therefore the only range figures.
         */
        @JsonClass(generateAdapter = true)
        data class Detail(
            @Json(name = "capacity") var capacity: Int?,
            @Json(name = "id") var id: Int?,
            @Json(name = "recordDate") var recordDate: String?
        )
    }

    /**
     * Weight section with avg, max, min and changeWeight as Ints. changeWeight is read from JSON,
     * not computed from the first and last entries of detailList. Elements of detailList may be
     * null.
     */
    @JsonClass(generateAdapter = true)
    data class Weight(
        @Json(name = "avgWeight") var avgWeight: Int?,
        @Json(name = "changeWeight") var changeWeight: Int?,
        @Json(name = "detailList") var detailList: List<Detail?>?,
        @Json(name = "endDay") var endDay: String?,
        @Json(name = "id") var id: Int?,
        @Json(name = "maxWeight") var maxWeight: Int?,
        @Json(name = "memberArchivesId") var memberArchivesId: Int?,
        @Json(name = "memberId") var memberId: Int?,
        @Json(name = "minWeight") var minWeight: Int?,
        @Json(name = "startDay") var startDay: String?
    ) {
        /**
         * One dated weight record with avg, max, min, a size count and totalWeight, all as read.
         * Callers using totalWeight or size must handle null when a key is missing.
         */
        @JsonClass(generateAdapter = true)
        data class Detail(
            @Json(name = "avgWeight") var avgWeight: Int?,
            @Json(name = "id") var id: Int?,
            @Json(name = "maxWeight") var maxWeight: Int?,
            @Json(name = "minWeight") var minWeight: Int?,
            @Json(name = "recordDate") var recordDate: String?,
            @Json(name = "size") var size: Int?,
            @Json(name = "totalWeight") var totalWeight: Int?
        )
    }
}
