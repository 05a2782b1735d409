/*
 * Turns a JSON object whose fifteen keys each hold a list of options into a
 * HealthHistoryOptionBean and back. Both directions go through one list adapter obtained from
 * Moshi at construction, and that adapter handles the individual Option elements. Reading collects
 * each key into a local variable and builds the bean once the object closes. Writing emits all
 * fifteen keys in a fixed order taken from the bean's component functions. The key order in
 * options, the index branches in fromJson and the argument order of the constructor call must stay
 * aligned.
 */
package com.tordania.main.ui.profile.bean

import com.tordania.main.ui.profile.bean.HealthHistoryOptionBean.Option
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HealthHistoryOptionBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HealthHistoryOptionBean>() {
    /**
     * Names are matched by position: selectName returns the index of the matched string in this
     * list, so inserting or reordering an entry shifts every index branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bloodTransfusionHistoryJson",
        "disabilityHistory",
        "drinkType",
        "exposeHistory",
        "familyHistory",
        "fuelType",
        "heredityHistory",
        "illnessHistoryJson",
        "injuredHistory",
        "kitchenVentilateMachine",
        "medicineAllergyHistory",
        "occupationalHazardFactorsJson",
        "poultryPen",
        "surgeryHistoryJson",
        "toiletType"
    )

    /**
     * One adapter serves every key because all fifteen properties share the type List<Option>?;
     * the field name argument labels Moshi's messages and does not decide which keys use the
     * adapter.
     */
    private val optionListAdapter: JsonAdapter<List<HealthHistoryOptionBean.Option>?> = moshi.adapter<List<HealthHistoryOptionBean.Option>?>(Types.newParameterizedType(List::class.java, Option::class.java), emptySet(), "bloodTransfusionHistoryJson")

    override  fun fromJson(reader: JsonReader): HealthHistoryOptionBean {
        // Every property starts null, so a key absent from the JSON yields a null property rather
        // than an error, and a key that appears twice keeps the last value read.
        var bloodTransfusionHistoryJson: List<Option>? = null
        var disabilityHistory: List<Option>? = null
        var drinkType: List<Option>? = null
        var exposeHistory: List<Option>? = null
        var familyHistory: List<Option>? = null
        var fuelType: List<Option>? = null
        var heredityHistory: List<Option>? = null
        var illnessHistoryJson: List<Option>? = null
        var injuredHistory: List<Option>? = null
        var kitchenVentilateMachine: List<Option>? = null
        var medicineAllergyHistory: List<Option>? = null
        var occupationalHazardFactorsJson: List<Option>? = null
        var poultryPen: List<Option>? = null
        var surgeryHistoryJson: List<Option>? = null
        var toiletType: List<Option>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, with input {"fuelType":[...],"note":1}, selectName returns 5 for
            // fuelType, which fills fuelType, and -1 for note, which is skipped.
            when (reader.selectName(this.options)) {
                0 -> bloodTransfusionHistoryJson = this.optionListAdapter.fromJson(reader)
                1 -> disabilityHistory = this.optionListAdapter.fromJson(reader)
                2 -> drinkType = this.optionListAdapter.fromJson(reader)
                3 -> exposeHistory = this.optionListAdapter.fromJson(reader)
                4 -> familyHistory = this.optionListAdapter.fromJson(reader)
                5 -> fuelType = this.optionListAdapter.fromJson(reader)
                6 -> heredityHistory = this.optionListAdapter.fromJson(reader)
                7 -> illnessHistoryJson = this.optionListAdapter.fromJson(reader)
                8 -> injuredHistory = this.optionListAdapter.fromJson(reader)
                9 -> kitchenVentilateMachine = this.optionListAdapter.fromJson(reader)
                10 -> medicineAllergyHistory = this.optionListAdapter.fromJson(reader)
                11 -> occupationalHazardFactorsJson = this.optionListAdapter.fromJson(reader)
                12 -> poultryPen = this.optionListAdapter.fromJson(reader)
                13 -> surgeryHistoryJson = this.optionListAdapter.fromJson(reader)
                14 -> toiletType = this.optionListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader on the next key, so
                    // extra keys in the input are tolerated.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace and leaves the reader after this object for any
        // enclosing adapter.
        reader.endObject()
        // Arguments are positional and all share one type, so their order must match
        // HealthHistoryOptionBean's constructor; a mismatch would compile but swap lists between
        // properties.
        return HealthHistoryOptionBean(bloodTransfusionHistoryJson, disabilityHistory, drinkType,
                exposeHistory, familyHistory, fuelType, heredityHistory, illnessHistoryJson,
                injuredHistory, kitchenVentilateMachine, medicineAllergyHistory,
                occupationalHazardFactorsJson, poultryPen, surgeryHistoryJson, toiletType)
    }

    override  fun toJson(writer: JsonWriter, value_: HealthHistoryOptionBean?) {
        // Null handling belongs to a nullSafe() wrapper, and this adapter by itself accepts only
        // non-null beans.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bloodTransfusionHistoryJson")
        // componentN returns the Nth constructor parameter of a data class, so each name written
        // here assumes the same order that fromJson uses for the constructor.
        this.optionListAdapter.toJson(writer, value_.component1())
        writer.name("disabilityHistory")
        this.optionListAdapter.toJson(writer, value_.component2())
        writer.name("drinkType")
        this.optionListAdapter.toJson(writer, value_.component3())
        writer.name("exposeHistory")
        this.optionListAdapter.toJson(writer, value_.component4())
        writer.name("familyHistory")
        this.optionListAdapter.toJson(writer, value_.component5())
        writer.name("fuelType")
        this.optionListAdapter.toJson(writer, value_.component6())
        writer.name("heredityHistory")
        this.optionListAdapter.toJson(writer, value_.component7())
        writer.name("illnessHistoryJson")
        this.optionListAdapter.toJson(writer, value_.component8())
        writer.name("injuredHistory")
        this.optionListAdapter.toJson(writer, value_.component9())
        writer.name("kitchenVentilateMachine")
        this.optionListAdapter.toJson(writer, value_.component10())
        writer.name("medicineAllergyHistory")
        this.optionListAdapter.toJson(writer, value_.component11())
        writer.name("occupationalHazardFactorsJson")
        this.optionListAdapter.toJson(writer, value_.component12())
        writer.name("poultryPen")
        this.optionListAdapter.toJson(writer, value_.component13())
        writer.name("surgeryHistoryJson")
        this.optionListAdapter.toJson(writer, value_.component14())
        writer.name("toiletType")
        this.optionListAdapter.toJson(writer, value_.component15())
        writer.endObject()
    }

    override  fun toString(): String {
        return "GeneratedJsonAdapter(HealthHistoryOptionBean)".toString()
    }
}
