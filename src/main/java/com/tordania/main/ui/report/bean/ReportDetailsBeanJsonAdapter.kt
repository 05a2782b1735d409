/*
 * Reads and writes a ReportDetailsBean as a JSON object with fifteen keys, and hands each nested
 * section (bloodOxygen, bp, sleep, weight and the rest) to an adapter that the supplied Moshi
 * instance provides. fromJson collects every recognised key into a local and skips unknown ones,
 * then builds the bean once the object closes, so any key that is absent leaves its constructor
 * argument null. toJson writes all fifteen keys back in the same alphabetical order as the options
 * table. All adapters are resolved once, at construction, and reused on every call.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReportDetailsBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ReportDetailsBean>() {
    /**
     * selectName matches keys against this table, and each name's position is its branch number in
     * fromJson, so inserting or reordering a name shifts every later case; for example "endDay" is
     * 4 and "startDay" is 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bloodOxygen", "bp",
            "category", "electro", "endDay", "food", "heartrates", "sleep", "sport", "startDay",
            "step", "stress", "temperature", "water", "weight")

    private val bloodOxygenAdapter: JsonAdapter<ReportDetailsBean.BloodOxygen?> =
            moshi.adapter(ReportDetailsBean.BloodOxygen::class.java, emptySet(), "bloodOxygen")

    private val bpAdapter: JsonAdapter<ReportDetailsBean.Bp?> =
            moshi.adapter(ReportDetailsBean.Bp::class.java, emptySet(), "bp")

    /**
     * javaObjectType asks Moshi for the boxed java.lang.Integer adapter rather than primitive int,
     * so a category that is missing can stay null in the Int? local.
     */
    private val categoryAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "category")

    private val electroAdapter: JsonAdapter<ReportDetailsBean.Electro?> =
            moshi.adapter(ReportDetailsBean.Electro::class.java, emptySet(), "electro")

    /**
     * One String adapter serves both endDay and startDay; the "endDay" argument only names the
     * field the lookup is made for.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "endDay")

    private val foodAdapter: JsonAdapter<ReportDetailsBean.Food?> =
            moshi.adapter(ReportDetailsBean.Food::class.java, emptySet(), "food")

    private val heartratesAdapter: JsonAdapter<ReportDetailsBean.Heartrates?> =
            moshi.adapter(ReportDetailsBean.Heartrates::class.java, emptySet(), "heartrates")

    private val sleepAdapter: JsonAdapter<ReportDetailsBean.Sleep?> =
            moshi.adapter(ReportDetailsBean.Sleep::class.java, emptySet(), "sleep")

    private val sportAdapter: JsonAdapter<ReportDetailsBean.Sport?> =
            moshi.adapter(ReportDetailsBean.Sport::class.java, emptySet(), "sport")

    private val stepAdapter: JsonAdapter<ReportDetailsBean.Step?> =
            moshi.adapter(ReportDetailsBean.Step::class.java, emptySet(), "step")

    private val stressAdapter: JsonAdapter<ReportDetailsBean.Stress?> =
            moshi.adapter(ReportDetailsBean.Stress::class.java, emptySet(), "stress")

    private val temperatureAdapter: JsonAdapter<ReportDetailsBean.Temperature?> =
            moshi.adapter(ReportDetailsBean.Temperature::class.java, emptySet(), "temperature")

    private val waterAdapter: JsonAdapter<ReportDetailsBean.Water?> =
            moshi.adapter(ReportDetailsBean.Water::class.java, emptySet(), "water")

    private val weightAdapter: JsonAdapter<ReportDetailsBean.Weight?> =
            moshi.adapter(ReportDetailsBean.Weight::class.java, emptySet(), "weight")

    /**
     * Consumes exactly one JSON object from reader. Each branch simply reassigns its local, so a
     * key repeated in the input keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ReportDetailsBean {
        var bloodOxygenValue: ReportDetailsBean.BloodOxygen? = null
        var bpValue: ReportDetailsBean.Bp? = null
        var categoryValue: Int? = null
        var electroValue: ReportDetailsBean.Electro? = null
        var endDayValue: String? = null
        var foodValue: ReportDetailsBean.Food? = null
        var heartratesValue: ReportDetailsBean.Heartrates? = null
        var sleepValue: ReportDetailsBean.Sleep? = null
        var sportValue: ReportDetailsBean.Sport? = null
        var startDayValue: String? = null
        var step: ReportDetailsBean.Step? = null
        var stress: ReportDetailsBean.Stress? = null
        var temperature: ReportDetailsBean.Temperature? = null
        var water: ReportDetailsBean.Water? = null
        var weight: ReportDetailsBean.Weight? = null
        // beginObject fails unless the next token opens an object, so a top-level array or scalar
        // is rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching name in options, or -1 when the name is
            // not listed. A -1 result leaves the name unconsumed, which is why that branch calls
            // skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> bloodOxygenValue = bloodOxygenAdapter.fromJson(reader)
                1 -> bpValue = bpAdapter.fromJson(reader)
                2 -> categoryValue = categoryAdapter.fromJson(reader)
                3 -> electroValue = electroAdapter.fromJson(reader)
                4 -> endDayValue = stringAdapter.fromJson(reader)
                5 -> foodValue = foodAdapter.fromJson(reader)
                6 -> heartratesValue = heartratesAdapter.fromJson(reader)
                7 -> sleepValue = sleepAdapter.fromJson(reader)
                8 -> sportValue = sportAdapter.fromJson(reader)
                9 -> startDayValue = stringAdapter.fromJson(reader)
                10 -> step = stepAdapter.fromJson(reader)
                11 -> stress = stressAdapter.fromJson(reader)
                12 -> temperature = temperatureAdapter.fromJson(reader)
                13 -> water = waterAdapter.fromJson(reader)
                14 -> weight = weightAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader stands just after this object, where a caller
        // reading an enclosing array or object expects to continue.
        reader.endObject()
        // Arguments are positional and must follow the bean's constructor parameter order;
        // swapping two same-typed values such as endDay and startDay would still compile.
        return ReportDetailsBean(
                bloodOxygenValue,
                bpValue,
                categoryValue,
                electroValue,
                endDayValue,
                foodValue,
                heartratesValue,
                sleepValue,
                sportValue,
                startDayValue,
                step,
                stress,
                temperature,
                water,
                weight
        )
    }

    /**
     * Writes a non-null bean as one object. A null value throws, so callers that may hold null
     * wrap this adapter with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: ReportDetailsBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is followed at once by its value, because JsonWriter expects a value after
        // every name before the next name or endObject.
        writer.beginObject()
        writer.name("bloodOxygen")
        bloodOxygenAdapter.toJson(writer, value_.bloodOxygen)
        writer.name("bp")
        bpAdapter.toJson(writer, value_.bp)
        writer.name("category")
        categoryAdapter.toJson(writer, value_.category)
        writer.name("electro")
        electroAdapter.toJson(writer, value_.electro)
        writer.name("endDay")
        stringAdapter.toJson(writer, value_.endDay)
        writer.name("food")
        foodAdapter.toJson(writer, value_.food)
        writer.name("heartrates")
        heartratesAdapter.toJson(writer, value_.heartrates)
        writer.name("sleep")
        sleepAdapter.toJson(writer, value_.sleep)
        writer.name("sport")
        sportAdapter.toJson(writer, value_.sport)
        writer.name("startDay")
        stringAdapter.toJson(writer, value_.startDay)
        writer.name("step")
        stepAdapter.toJson(writer, value_.step)
        writer.name("stress")
        stressAdapter.toJson(writer, value_.stress)
        writer.name("temperature")
        temperatureAdapter.toJson(writer, value_.temperature)
        writer.name("water")
        waterAdapter.toJson(writer, value_.water)
        writer.name("weight")
        weightAdapter.toJson(writer, value_.weight)
        writer.endObject()
    }

    /**
     * The capacity matches the label exactly: 21 characters of "GeneratedJsonAdapter(", 17 of
     * "ReportDetailsBean" and one for ')' make 39.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ReportDetailsBean").append(')')
    }
}
