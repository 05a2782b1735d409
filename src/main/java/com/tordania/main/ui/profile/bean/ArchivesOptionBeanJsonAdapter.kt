/*
 * Converts between a JSON object and ArchivesOptionBean, whose ten properties are each a list of
 * option entries. The constructor asks the given Moshi instance for one list adapter per property,
 * and fromJson and toJson pass each property's value to that adapter, so the Moshi instance
 * decides how elements are encoded. Reading collects the ten lists into locals while walking the
 * object's names and builds the bean only after the closing brace, so every property must be
 * present and non-null. Writing emits all ten names in one fixed order.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArchivesOptionBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArchivesOptionBean>() {
    /**
     * The position of a name here is the branch number it gets in the when inside fromJson, so
     * reordering or inserting a name here means renumbering those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bloodType",
            "educational", "marriage", "medicalTreatmentPayType", "occupation", "residentType",
            "rhBloodType", "sex", "type", "workType")

    /**
     * Built once in the constructor from the List<BloodType> parameterized type with no qualifier
     * annotations; the last argument is the property name passed with this lookup, and the nine
     * adapters below follow the same pattern.
     */
    private val bloodTypeAdapter: JsonAdapter<List<ArchivesOptionBean.BloodType>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ArchivesOptionBean.BloodType::class.java), emptySet(), "bloodType")

    private val educationalAdapter: JsonAdapter<List<ArchivesOptionBean.Educational>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ArchivesOptionBean.Educational::class.java), emptySet(), "educational")

    private val marriageAdapter: JsonAdapter<List<ArchivesOptionBean.Marriage>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ArchivesOptionBean.Marriage::class.java), emptySet(), "marriage")

    private val medicalTreatmentPayTypeAdapter:
            JsonAdapter<List<ArchivesOptionBean.MedicalTreatmentPayType>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ArchivesOptionBean.MedicalTreatmentPayType::class.java), emptySet(),
            "medicalTreatmentPayType")

    private val occupationAdapter: JsonAdapter<List<ArchivesOptionBean.Occupation>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ArchivesOptionBean.Occupation::class.java), emptySet(), "occupation")

    private val residentTypeAdapter: JsonAdapter<List<ArchivesOptionBean.ResidentType>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ArchivesOptionBean.ResidentType::class.java), emptySet(), "residentType")

    private val rhBloodTypeAdapter: JsonAdapter<List<ArchivesOptionBean.RhBloodType>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ArchivesOptionBean.RhBloodType::class.java), emptySet(), "rhBloodType")

    private val sexAdapter: JsonAdapter<List<ArchivesOptionBean.Sex>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ArchivesOptionBean.Sex::class.java), emptySet(), "sex")

    private val typeAdapter: JsonAdapter<List<ArchivesOptionBean.Type>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ArchivesOptionBean.Type::class.java), emptySet(), "type")

    private val workTypeAdapter: JsonAdapter<List<ArchivesOptionBean.WorkType>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ArchivesOptionBean.WorkType::class.java), emptySet(), "workType")

    /**
     * A capacity of 40 is the exact output length: 21 characters for the prefix, 18 for the bean
     * name and 1 for the parenthesis.
     */
    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("ArchivesOptionBean").append(')')
        }
    }

    /**
     * Each local starts as null so the checks after endObject can tell a name that never appeared
     * from one that did; a JSON value other than an object fails in beginObject.
     */
    override fun fromJson(reader: JsonReader): ArchivesOptionBean {
        var bloodType: List<ArchivesOptionBean.BloodType>? = null
        var educational: List<ArchivesOptionBean.Educational>? = null
        var marriage: List<ArchivesOptionBean.Marriage>? = null
        var medicalTreatmentPayType: List<ArchivesOptionBean.MedicalTreatmentPayType>? = null
        var occupation: List<ArchivesOptionBean.Occupation>? = null
        var residentType: List<ArchivesOptionBean.ResidentType>? = null
        var rhBloodType: List<ArchivesOptionBean.RhBloodType>? = null
        var sex: List<ArchivesOptionBean.Sex>? = null
        var type: List<ArchivesOptionBean.Type>? = null
        var workType: List<ArchivesOptionBean.WorkType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the name in options, or -1 for any other name. If a
            // name appears twice, the later value overwrites the earlier one. A JSON null for a
            // known name throws right away through unexpectedNull, but an empty list is accepted.
            when (reader.selectName(options)) {
                0 -> bloodType = bloodTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("bloodType", "bloodType", reader)
                1 -> educational = educationalAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("educational", "educational", reader)
                2 -> marriage = marriageAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("marriage", "marriage", reader)
                3 -> medicalTreatmentPayType = medicalTreatmentPayTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("medicalTreatmentPayType", "medicalTreatmentPayType", reader)
                4 -> occupation = occupationAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("occupation", "occupation", reader)
                5 -> residentType = residentTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("residentType", "residentType", reader)
                6 -> rhBloodType = rhBloodTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("rhBloodType", "rhBloodType", reader)
                7 -> sex = sexAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sex", "sex", reader)
                8 -> type = typeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                9 -> workType = workTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("workType", "workType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // On -1 the name has not been consumed yet, so skipName must come before
                    // skipValue discards the whole value, including nested arrays or objects.
                    reader.skipValue()
                }
            }
        }
        // The required-property checks run only after the closing brace is consumed, so an absent
        // name is reported once the whole object has been read.
        reader.endObject()
        // A null left here can only mean the name never appeared, because nulls that were present
        // already threw. The checks run in argument order, so {"bloodType":[]} alone fails on
        // educational.
        return ArchivesOptionBean(
                bloodType = bloodType ?: throw Util.missingProperty("bloodType", "bloodType", reader),
                educational = educational ?: throw Util.missingProperty("educational", "educational", reader),
                marriage = marriage ?: throw Util.missingProperty("marriage", "marriage", reader),
                medicalTreatmentPayType = medicalTreatmentPayType ?: throw
                        Util.missingProperty("medicalTreatmentPayType", "medicalTreatmentPayType", reader),
                occupation = occupation ?: throw Util.missingProperty("occupation", "occupation", reader),
                residentType = residentType ?: throw Util.missingProperty("residentType", "residentType", reader),
                rhBloodType = rhBloodType ?: throw Util.missingProperty("rhBloodType", "rhBloodType", reader),
                sex = sex ?: throw Util.missingProperty("sex", "sex", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                workType = workType ?: throw Util.missingProperty("workType", "workType", reader)
        )
    }

    /**
     * Any null bean is rejected with NullPointerException rather than written as JSON null;
     * callers that need null output wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ArchivesOptionBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bloodType")
        bloodTypeAdapter.toJson(writer, value.bloodType)
        writer.name("educational")
        educationalAdapter.toJson(writer, value.educational)
        writer.name("marriage")
        marriageAdapter.toJson(writer, value.marriage)
        writer.name("medicalTreatmentPayType")
        medicalTreatmentPayTypeAdapter.toJson(writer, value.medicalTreatmentPayType)
        writer.name("occupation")
        occupationAdapter.toJson(writer, value.occupation)
        writer.name("residentType")
        residentTypeAdapter.toJson(writer, value.residentType)
        writer.name("rhBloodType")
        rhBloodTypeAdapter.toJson(writer, value.rhBloodType)
        writer.name("sex")
        sexAdapter.toJson(writer, value.sex)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("workType")
        workTypeAdapter.toJson(writer, value.workType)
        writer.endObject()
    }
}
