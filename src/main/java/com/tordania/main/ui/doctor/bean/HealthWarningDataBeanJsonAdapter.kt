/*
 * Reads and writes HealthWarningDataBean as a flat JSON object of twelve keys through Moshi's
 * streaming API. fromJson walks the object once, matches each key by its index in options and
 * stores the value in a nullable local. After endObject it builds the bean from all twelve locals.
 * toJson writes the same keys back in the same order. One Int delegate handles alarmLevel, and one
 * String delegate handles the other eleven keys.
 */
package com.tordania.main.ui.doctor.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HealthWarningDataBeanJsonAdapter(moshi: Moshi) :
        JsonAdapter<HealthWarningDataBean>() {
    /**
     * Positions 0 to 11 here are the branch numbers in fromJson. Inserting or reordering a name
     * without changing the branches sends values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alarmLevel", "doctorDesc",
            "metadataId", "pushedContent", "pushedDevice", "thresholdId", "type", "typeLabel",
            "typeStatus", "typeStatusLabel", "unit", "value")
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "alarmLevel")
    /**
     * Although it is requested for doctorDesc, this nullable adapter decodes and encodes all
     * eleven String properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "doctorDesc")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): HealthWarningDataBean {
        reader.beginObject()
        // No key is required: any key that is not present stays null in the built bean.
        var alarmLevelValue: Int? = null
        var doctorDescValue: String? = null
        var metadataIdValue: String? = null
        var pushedContentValue: String? = null
        var pushedDeviceValue: String? = null
        var thresholdIdValue: String? = null
        var typeValue: String? = null
        var typeLabelValue: String? = null
        var typeStatusValue: String? = null
        var typeStatusLabelValue: String? = null
        var unitValue: String? = null
        var valueValue: String? = null
        // For example, {"alarmLevel":2,"unit":"kg","extra":1} gives alarmLevel 2 and unit "kg". It
        // skips extra through the -1 branch and leaves the other ten properties null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> alarmLevelValue = intAdapter.fromJson(reader)
                1 -> doctorDescValue = stringAdapter.fromJson(reader)
                2 -> metadataIdValue = stringAdapter.fromJson(reader)
                3 -> pushedContentValue = stringAdapter.fromJson(reader)
                4 -> pushedDeviceValue = stringAdapter.fromJson(reader)
                5 -> thresholdIdValue = stringAdapter.fromJson(reader)
                6 -> typeValue = stringAdapter.fromJson(reader)
                7 -> typeLabelValue = stringAdapter.fromJson(reader)
                8 -> typeStatusValue = stringAdapter.fromJson(reader)
                9 -> typeStatusLabelValue = stringAdapter.fromJson(reader)
                10 -> unitValue = stringAdapter.fromJson(reader)
                // A duplicate key keeps its last value, because each match simply reassigns the
                // local.
                11 -> valueValue = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments tie each local to its parameter, so constructor order does not matter
        // here.
        return HealthWarningDataBean(
                alarmLevel = alarmLevelValue,
                doctorDesc = doctorDescValue,
                metadataId = metadataIdValue,
                pushedContent = pushedContentValue,
                pushedDevice = pushedDeviceValue,
                thresholdId = thresholdIdValue,
                type = typeValue,
                typeLabel = typeLabelValue,
                typeStatus = typeStatusValue,
                typeStatusLabel = typeStatusLabelValue,
                unit = unitValue,
                value = valueValue
        )
    }

    override fun toJson(writer: JsonWriter, value_: HealthWarningDataBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Only the twelve constructor properties are written; the extra getters such as valueValue
        // are not emitted.
        writer.beginObject()
        writer.name("alarmLevel")
        intAdapter.toJson(writer, value_.alarmLevel)
        writer.name("doctorDesc")
        stringAdapter.toJson(writer, value_.doctorDesc)
        writer.name("metadataId")
        stringAdapter.toJson(writer, value_.metadataId)
        writer.name("pushedContent")
        stringAdapter.toJson(writer, value_.pushedContent)
        writer.name("pushedDevice")
        stringAdapter.toJson(writer, value_.pushedDevice)
        writer.name("thresholdId")
        stringAdapter.toJson(writer, value_.thresholdId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("typeLabel")
        stringAdapter.toJson(writer, value_.typeLabel)
        writer.name("typeStatus")
        stringAdapter.toJson(writer, value_.typeStatus)
        writer.name("typeStatusLabel")
        stringAdapter.toJson(writer, value_.typeStatusLabel)
        writer.name("unit")
        stringAdapter.toJson(writer, value_.unit)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * This is a fixed label for debugging output and does not affect conversion.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter("+"HealthWarningDataBean"+")"
    }
}
