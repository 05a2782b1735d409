/*
 * Converts JSON objects to and from BroadcastScaleWeightParam by hand, with no reflection. Three
 * nullable delegate adapters (Int, Double, String) are fetched once from the Moshi instance and
 * shared by every property of that type. The options list fixes the 25 JSON keys in an order whose
 * indexes fromJson's branches depend on. fromJson gathers each recognised key into a local, skips
 * unknown keys and builds the object from all 25 values, leaving absent ones null. toJson writes
 * the same keys in the same order, passing null properties to the delegates as well.
 */
package com.tordania.device.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BroadcastScaleWeightParamJsonAdapter(moshi: Moshi) :
    JsonAdapter<BroadcastScaleWeightParam>() {
    /**
     * Each name's position is the number matched in fromJson's when, from 0 for "age" up to 24 for
     * "weight", so inserting or reordering a name here shifts every later branch. A prepared
     * Options lets selectName match keys without building a String for each one.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("age", "bfr", "bm", "bmi",
        "bmr", "bodyAge", "controlWeight", "deviceMac", "fat", "fatLevel", "height",
        "memberArchivesId", "memberId", "muscleMass", "organizationId", "pp", "protein",
        "removeFatweight", "rom", "sex", "sfr", "standardWeight", "uvi", "vwc", "weight")
    /**
     * Shared by the five Int properties. javaObjectType requests boxed Integer, so a JSON null
     * decodes to null instead of being rejected as a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "age")
    /**
     * Shared by the fifteen Double properties, boxed for the same reason as the Int adapter.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "bfr")
    /**
     * Shared by the five String properties; String has no primitive form, so the plain class is
     * used.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deviceMac")

    /**
     * The capacity 47 is the exact length: "GeneratedJsonAdapter(" is 21 characters, the class
     * name 25, and the closing parenthesis 1.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("BroadcastScaleWeightParam").append(')') }

    override fun fromJson(reader: JsonReader): BroadcastScaleWeightParam {
        // Every local starts null, so a key missing from the input yields a null property, and a
        // key that appears twice keeps the last value read.
        var age: Int? = null
        var bfr: Double? = null
        var bm: Double? = null
        var bmi: Double? = null
        var bmr: Int? = null
        var bodyAge: Int? = null
        var controlWeight: Double? = null
        var deviceMac: String? = null
        var fat: Double? = null
        var fatLevel: String? = null
        var height: Int? = null
        var memberArchivesId: String? = null
        var memberId: String? = null
        var muscleMass: Double? = null
        var organizationId: String? = null
        var pp: Double? = null
        var protein: Double? = null
        var removeFatweight: Double? = null
        var `rom`: Double? = null
        var sex: Int? = null
        var sfr: Double? = null
        var standardWeight: Double? = null
        var uvi: Int? = null
        var vwc: Double? = null
        var weight: Double? = null
        // Moshi's beginObject fails with a JsonDataException when the next token is not the start
        // of an object, so arrays or scalars are rejected here.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name and returns its index in options, or returns -1 and
            // leaves the name unread.
            when (reader.selectName(this.options)) {
                0 -> age = this.nullableIntAdapter.fromJson(reader)
                1 -> bfr = this.nullableDoubleAdapter.fromJson(reader)
                2 -> bm = this.nullableDoubleAdapter.fromJson(reader)
                3 -> bmi = this.nullableDoubleAdapter.fromJson(reader)
                4 -> bmr = this.nullableIntAdapter.fromJson(reader)
                5 -> bodyAge = this.nullableIntAdapter.fromJson(reader)
                6 -> controlWeight = this.nullableDoubleAdapter.fromJson(reader)
                7 -> deviceMac = this.nullableStringAdapter.fromJson(reader)
                8 -> fat = this.nullableDoubleAdapter.fromJson(reader)
                9 -> fatLevel = this.nullableStringAdapter.fromJson(reader)
                10 -> height = this.nullableIntAdapter.fromJson(reader)
                11 -> memberArchivesId = this.nullableStringAdapter.fromJson(reader)
                12 -> memberId = this.nullableStringAdapter.fromJson(reader)
                13 -> muscleMass = this.nullableDoubleAdapter.fromJson(reader)
                14 -> organizationId = this.nullableStringAdapter.fromJson(reader)
                15 -> pp = this.nullableDoubleAdapter.fromJson(reader)
                16 -> protein = this.nullableDoubleAdapter.fromJson(reader)
                17 -> removeFatweight = this.nullableDoubleAdapter.fromJson(reader)
                18 -> `rom` = this.nullableDoubleAdapter.fromJson(reader)
                19 -> sex = this.nullableIntAdapter.fromJson(reader)
                20 -> sfr = this.nullableDoubleAdapter.fromJson(reader)
                21 -> standardWeight = this.nullableDoubleAdapter.fromJson(reader)
                22 -> uvi = this.nullableIntAdapter.fromJson(reader)
                23 -> vwc = this.nullableDoubleAdapter.fromJson(reader)
                24 -> weight = this.nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // For -1 the name is still pending, so both calls are needed to move past the
                    // whole unknown pair, including any nested object or array value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left just after this object for the caller.
        reader.endObject()
        // Every constructor parameter is nullable, so no check for missing fields is needed before
        // building the object.
        return BroadcastScaleWeightParam(
            age = age,
            bfr = bfr,
            bm = bm,
            bmi = bmi,
            bmr = bmr,
            bodyAge = bodyAge,
            controlWeight = controlWeight,
            deviceMac = deviceMac,
            fat = fat,
            fatLevel = fatLevel,
            height = height,
            memberArchivesId = memberArchivesId,
            memberId = memberId,
            muscleMass = muscleMass,
            organizationId = organizationId,
            pp = pp,
            protein = protein,
            removeFatweight = removeFatweight,
            rom = `rom`,
            sex = sex,
            sfr = sfr,
            standardWeight = standardWeight,
            uvi = uvi,
            vwc = vwc,
            weight = weight
        )
    }

    override fun toJson(writer: JsonWriter, value: BroadcastScaleWeightParam?) {
        // This adapter cannot represent a null object itself; a nullSafe wrapper intercepts null
        // before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each delegate writes the value or a JSON null, so whether null keys appear in the output
        // is left to the writer's settings.
        writer.beginObject()
        writer.name("age")
        nullableIntAdapter.toJson(writer, value.age)

        writer.name("bfr")
        nullableDoubleAdapter.toJson(writer, value.bfr)

        writer.name("bm")
        nullableDoubleAdapter.toJson(writer, value.bm)

        writer.name("bmi")
        nullableDoubleAdapter.toJson(writer, value.bmi)

        writer.name("bmr")
        nullableIntAdapter.toJson(writer, value.bmr)

        writer.name("bodyAge")
        nullableIntAdapter.toJson(writer, value.bodyAge)

        writer.name("controlWeight")
        nullableDoubleAdapter.toJson(writer, value.controlWeight)

        writer.name("deviceMac")
        nullableStringAdapter.toJson(writer, value.deviceMac)

        writer.name("fat")
        nullableDoubleAdapter.toJson(writer, value.fat)

        writer.name("fatLevel")
        nullableStringAdapter.toJson(writer, value.fatLevel)

        writer.name("height")
        nullableIntAdapter.toJson(writer, value.height)

        writer.name("memberArchivesId")
        nullableStringAdapter.toJson(writer, value.memberArchivesId)

        writer.name("memberId")
        nullableStringAdapter.toJson(writer, value.memberId)

        writer.name("muscleMass")
        nullableDoubleAdapter.toJson(writer, value.muscleMass)

        writer.name("organizationId")
        nullableStringAdapter.toJson(writer, value.organizationId)

        writer.name("pp")
        nullableDoubleAdapter.toJson(writer, value.pp)

        writer.name("protein")
        nullableDoubleAdapter.toJson(writer, value.protein)

        writer.name("removeFatweight")
        nullableDoubleAdapter.toJson(writer, value.removeFatweight)

        writer.name("rom")
        nullableDoubleAdapter.toJson(writer, value.`rom`)

        writer.name("sex")
        nullableIntAdapter.toJson(writer, value.sex)

        writer.name("sfr")
        nullableDoubleAdapter.toJson(writer, value.sfr)

        writer.name("standardWeight")
        nullableDoubleAdapter.toJson(writer, value.standardWeight)

        writer.name("uvi")
        nullableIntAdapter.toJson(writer, value.uvi)

        writer.name("vwc")
        nullableDoubleAdapter.toJson(writer, value.vwc)

        writer.name("weight")
        nullableDoubleAdapter.toJson(writer, value.weight)

        writer.endObject()
    }


}
