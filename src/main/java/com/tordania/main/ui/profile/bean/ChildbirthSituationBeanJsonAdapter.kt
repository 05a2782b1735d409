/*
 * Converts ChildbirthSituationBean to and from a JSON object of eleven optional fields: several
 * strings, a Boolean, an Int and four Doubles. Each name is mapped through options to an index,
 * and the typed adapter for that index reads the value into a local variable. The bean is built
 * from those locals once the object closes. toJson writes every field back in the same order as
 * options. Four adapters are created once in the constructor, and each is shared by all fields of
 * its type.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChildbirthSituationBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ChildbirthSituationBean>() {

    /**
     * The position in this list is the index that selectName returns, so the when branches in
     * fromJson must keep the same order. For example, birthChestCircumference is entry 6 and is
     * read by branch 6 with the double adapter.
     */
    val options: JsonReader.Options = JsonReader.Options.of("apgar", "childComplication", "childComplicationRemark", "childbirth", "childbirthRemark", "id","birthChestCircumference",
        "birthHeadCircumference","birthLength","birthWeight","edd")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "apgar")
    /**
     * javaObjectType requests the boxed java.lang.Boolean to match the nullable Boolean? property;
     * the Int and Double adapters below do the same for their types.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "childComplication")

    val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "childbirth")

    val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(), "birthChestCircumference")

    override fun fromJson(reader: JsonReader): ChildbirthSituationBean {
        reader.beginObject()
        // Every local starts as null, so any field absent from the JSON stays null in the bean,
        // and no field is treated as required.
        var apgarValue: String? = null
        var childComplicationValue: Boolean? = null
        var childComplicationRemarkValue: String? = null
        var childbirthValue: Int? = null
        var childbirthRemarkValue: String? = null
        var idValue: String? = null
        var birthChestCircumferenceValue: Double? = null
        var birthHeadCircumferenceValue: Double? = null
        var birthLengthValue: Double? = null
        var birthWeightValue: Double? = null
        var eddValue: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> apgarValue = stringAdapter.fromJson(reader)
                // No branch has a null check, so whatever a typed adapter returns for a JSON null
                // is stored unchanged.
                1 -> childComplicationValue = booleanAdapter.fromJson(reader)
                2 -> childComplicationRemarkValue = stringAdapter.fromJson(reader)
                3 -> childbirthValue = integerAdapter.fromJson(reader)
                4 -> childbirthRemarkValue = stringAdapter.fromJson(reader)
                5 -> idValue = stringAdapter.fromJson(reader)
                6 -> birthChestCircumferenceValue = doubleAdapter.fromJson(reader)
                7 -> birthHeadCircumferenceValue = doubleAdapter.fromJson(reader)
                8 -> birthLengthValue = doubleAdapter.fromJson(reader)
                9 -> birthWeightValue = doubleAdapter.fromJson(reader)
                10 -> eddValue = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChildbirthSituationBean(
                apgar = apgarValue,
                childComplication =childComplicationValue,
                childComplicationRemark = childComplicationRemarkValue,
                childbirth = childbirthValue,
                childbirthRemark = childbirthRemarkValue,
                id = idValue,
                birthChestCircumference = birthChestCircumferenceValue,
                birthHeadCircumference = birthHeadCircumferenceValue,
                birthLength = birthLengthValue,
                birthWeight = birthWeightValue,
                edd = eddValue
        )
    }

    /**
     * A null bean is refused outright; wrap this adapter with nullSafe() when a nullable bean must
     * be written.
     */
    override fun toJson(writer: JsonWriter, value_: ChildbirthSituationBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apgar")
        stringAdapter.toJson(writer, value_.apgar)
        writer.name("childComplication")
        booleanAdapter.toJson(writer,value_.childComplication)
        writer.name("childComplicationRemark")
        stringAdapter.toJson(writer, value_.childComplicationRemark)
        writer.name("childbirth")
        integerAdapter.toJson(writer, value_.childbirth)
        writer.name("childbirthRemark")
        stringAdapter.toJson(writer, value_.childbirthRemark)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("birthChestCircumference")
        doubleAdapter.toJson(writer, value_.birthChestCircumference)
        writer.name("birthHeadCircumference")
        doubleAdapter.toJson(writer, value_.birthHeadCircumference)
        writer.name("birthLength")
        doubleAdapter.toJson(writer, value_.birthLength)
        writer.name("birthWeight")
        doubleAdapter.toJson(writer, value_.birthWeight)
        writer.name("edd")
        stringAdapter.toJson(writer, value_.edd)
        writer.endObject()
    }

    /**
     * The capacity 45 is 21 characters for "GeneratedJsonAdapter(", 23 for ChildbirthSituationBean
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ChildbirthSituationBean").append(')')
    }
}
