/*
 * Converts MedicalHistoryBean to and from a JSON object with sickness and sicknessTime strings,
 * using one string adapter for both. The options table built in init maps sickness to index 0 and
 * sicknessTime to index 1, matching the branches in fromJson.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MedicalHistoryBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<MedicalHistoryBean?>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String?>
    /**
     * Missing fields stay null and unknown fields are skipped, so an empty object gives a bean
     * with both values null.
     */
    override fun fromJson(reader: JsonReader): MedicalHistoryBean {
        reader.beginObject()
        var sicknessValue: String? = null
        var sicknessTimeValue: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sicknessValue = stringAdapter.fromJson(reader)
                1 -> sicknessTimeValue = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MedicalHistoryBean(sicknessValue, sicknessTimeValue)
    }

    override fun toJson(writer: JsonWriter, medicalHistoryBean: MedicalHistoryBean?) {
        if (medicalHistoryBean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are written even when a value is null; the string adapter decides how that
        // null is written.
        writer.beginObject()
        writer.name("sickness")
        stringAdapter.toJson(writer, medicalHistoryBean.sickness)
        writer.name("sicknessTime")
        stringAdapter.toJson(writer, medicalHistoryBean.sicknessTime)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 40 is exact: 21 for the prefix, 18 for the class name and 1 for the
        // parenthesis.
        val sb = StringBuilder(40)
        sb.append("GeneratedJsonAdapter(").append("MedicalHistoryBean").append(')')
        return sb.toString()
    }

    init {
        val pair0 = "sickness"
        val pair1 = "sicknessTime"
        options = JsonReader.Options.of(pair0, pair1)
        stringAdapter =
            moshi.adapter(String::class.java, emptySet(), "sickness")
    }
}
