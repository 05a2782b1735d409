/*
 * Converts a MotherPregnancyRecordBean to and from a JSON object through Moshi's streaming reader
 * and writer. Reading matches each key against a fixed name table, passes its value to a shared
 * Boolean or String adapter, and builds the bean only after the object closes. Writing emits all
 * nine keys in a fixed order. Both delegate adapters are fetched once from the Moshi instance and
 * reused in both directions.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MotherPregnancyRecordBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MotherPregnancyRecordBean>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * inserting or reordering a name means renumbering every branch there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("antenatalCareInPregnancy", "antenatalCareInPregnancyRemark", "diabetesAndHypertensionInPregnancy", "diseaseInChildbirth", "diseaseInChildbirthRemark", "diseaseInPregnancyRemark", "id", "medicineInPregnancy", "medicineInPregnancyRemark")
    /**
     * One adapter serves all four Boolean properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(java.lang.Boolean::class.java, emptySet(), "antenatalCareInPregnancy")
    /**
     * One adapter serves all five String properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "antenatalCareInPregnancyRemark")
    override fun fromJson(reader: JsonReader): MotherPregnancyRecordBean {
        // Every local starts as null, so any key missing from the JSON leaves that property null
        // in the result. No key is required.
        var antenatalCareInPregnancy: Boolean? = null
        var antenatalCareInPregnancyRemark: String? = null
        var diabetesAndHypertensionInPregnancy: Boolean? = null
        var diseaseInChildbirth: Boolean? = null
        var diseaseInChildbirthRemark: String? = null
        var diseaseInPregnancyRemark: String? = null
        var id: String? = null
        var medicineInPregnancy: Boolean? = null
        var medicineInPregnancyRemark: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the key in options, or -1 if the key is not in it;
            // for example "id" gives 6. If a key repeats, the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> antenatalCareInPregnancy = booleanAdapter.fromJson(reader)
                1 -> antenatalCareInPregnancyRemark = stringAdapter.fromJson(reader)
                2 -> diabetesAndHypertensionInPregnancy = booleanAdapter.fromJson(reader)
                3 -> diseaseInChildbirth = booleanAdapter.fromJson(reader)
                4 -> diseaseInChildbirthRemark = stringAdapter.fromJson(reader)
                5 -> diseaseInPregnancyRemark = stringAdapter.fromJson(reader)
                6 -> id = stringAdapter.fromJson(reader)
                7 -> medicineInPregnancy = booleanAdapter.fromJson(reader)
                8 -> medicineInPregnancyRemark = stringAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, both the name and its value are skipped so the reader
                    // sits on the next key. Extra fields are therefore ignored rather than
                    // failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The bean is built only after endObject, so the whole object has been consumed from the
        // reader.
        return MotherPregnancyRecordBean(
                antenatalCareInPregnancy = antenatalCareInPregnancy,
                antenatalCareInPregnancyRemark = antenatalCareInPregnancyRemark,
                diabetesAndHypertensionInPregnancy = diabetesAndHypertensionInPregnancy,
                diseaseInChildbirth = diseaseInChildbirth,
                diseaseInChildbirthRemark = diseaseInChildbirthRemark,
                diseaseInPregnancyRemark = diseaseInPregnancyRemark,
                id = id,
                medicineInPregnancy = medicineInPregnancy,
                medicineInPregnancyRemark = medicineInPregnancyRemark
        )
    }

    override fun toJson(writer: JsonWriter, value_: MotherPregnancyRecordBean?) {
        if (value_ == null) {
            // A null bean is rejected instead of being written as JSON null. Callers that need
            // null must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is passed to its adapter, even when null. Whether a null pair actually
        // appears in the output depends on the writer's serializeNulls setting.
        writer.name("antenatalCareInPregnancy")
        booleanAdapter.toJson(writer, value_.antenatalCareInPregnancy)
        writer.name("antenatalCareInPregnancyRemark")
        stringAdapter.toJson(writer, value_.antenatalCareInPregnancyRemark)
        writer.name("diabetesAndHypertensionInPregnancy")
        booleanAdapter.toJson(writer, value_.diabetesAndHypertensionInPregnancy)
        writer.name("diseaseInChildbirth")
        booleanAdapter.toJson(writer, value_.diseaseInChildbirth)
        writer.name("diseaseInChildbirthRemark")
        stringAdapter.toJson(writer, value_.diseaseInChildbirthRemark)
        writer.name("diseaseInPregnancyRemark")
        stringAdapter.toJson(writer, value_.diseaseInPregnancyRemark)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("medicineInPregnancy")
        booleanAdapter.toJson(writer, value_.medicineInPregnancy)
        writer.name("medicineInPregnancyRemark")
        stringAdapter.toJson(writer, value_.medicineInPregnancyRemark)
        writer.endObject()
    }

    override fun toString(): String {
        // The number only sets the builder's starting capacity and does not change the resulting
        // text.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("MotherPregnancyRecordBean")
                    .append(')')
        }
    }
}
