/*
 * Converts ArchivesBean to and from a JSON object using Moshi's streaming reader and writer.
 * Reading matches each key against a fixed table of names by index and stores the value in a local
 * variable. The bean is built only after the object has been closed. Writing emits the same
 * fifteen keys in the same order. Two delegate adapters, one for Int and one for String, handle
 * every value, so reading and writing treat individual values the same way.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArchivesBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ArchivesBean>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must follow this exact order. For example, "sex_cn" is at index 13 and lands in
     * sexCn.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("archiveType", "avatarUri", "birthday", "defaultStatus", "marriage", "marriage_cn",
            "memberArchivesId", "memberArchivesRefId", "mobile", "name", "nation", "nationality", "sex", "sex_cn", "idcard")
    /**
     * The single instance serves all four Int properties. The "archiveType" argument is only the
     * field name passed to Moshi's adapter lookup.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(), "archiveType")
    /**
     * Like intAdapter, this one instance handles all eleven String properties, not only avatarUri.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "avatarUri")

    /**
     * The capacity of 34 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 12 for "ArchivesBean" and 1 for ")".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ArchivesBean").append(')')
    }

    /**
     * Expects the reader to be positioned at the start of an object. Any key that never appears
     * keeps its initial null.
     */
    override fun fromJson(reader: JsonReader): ArchivesBean {
        reader.beginObject()
        var archiveType: Int? = null
        var avatarUri: String? = null
        var birthday: String? = null
        var defaultStatus: Int? = null
        var marriage: Int? = null
        var marriageCn: String? = null
        var memberArchivesId: String? = null
        var memberArchivesRefId: String? = null
        var mobile: String? = null
        var name: String? = null
        var nation: String? = null
        var nationality: String? = null
        var sex: Int? = null
        var sexCn: String? = null
        var idcard: String? = null
        // Loops over each name-value pair until the object has no more entries. If a key appears
        // twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> archiveType = intAdapter.fromJson(reader)
                1 -> avatarUri = stringAdapter.fromJson(reader)
                2 -> birthday = stringAdapter.fromJson(reader)
                3 -> defaultStatus = intAdapter.fromJson(reader)
                4 -> marriage = intAdapter.fromJson(reader)
                5 -> marriageCn = stringAdapter.fromJson(reader)
                6 -> memberArchivesId = stringAdapter.fromJson(reader)
                7 -> memberArchivesRefId = stringAdapter.fromJson(reader)
                8 -> mobile = stringAdapter.fromJson(reader)
                9 -> name = stringAdapter.fromJson(reader)
                10 -> nation = stringAdapter.fromJson(reader)
                11 -> nationality = stringAdapter.fromJson(reader)
                12 -> sex = intAdapter.fromJson(reader)
                13 -> sexCn = stringAdapter.fromJson(reader)
                14 -> idcard = stringAdapter.fromJson(reader)

                -1 -> {
                    // selectName returns -1 for a key that is not in options. Both the name and
                    // its whole value must be consumed here, or the next selectName call would
                    // read from the wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, which leaves the reader just past this object so an
        // enclosing parse can continue.
        reader.endObject()
        return ArchivesBean(
                archiveType = archiveType,
                avatarUri = avatarUri,
                birthday = birthday,
                defaultStatus = defaultStatus,
                marriage = marriage,
                marriageCn = marriageCn,
                memberArchivesId = memberArchivesId,
                memberArchivesRefId = memberArchivesRefId,
                mobile = mobile,
                name = name,
                nation = nation,
                nationality = nationality,
                sex = sex,
                sexCn = sexCn,
                idcard = idcard
        )
    }

    override fun toJson(writer: JsonWriter, value: ArchivesBean?) {
        // Only the bean itself is rejected when null. Callers that need to write a null bean must
        // wrap this adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written on each call, in the same order as options, regardless of the
        // property's value.
        writer.name("archiveType")
        intAdapter.toJson(writer, value.archiveType)
        writer.name("avatarUri")
        stringAdapter.toJson(writer, value.avatarUri)
        writer.name("birthday")
        stringAdapter.toJson(writer, value.birthday)
        writer.name("defaultStatus")
        intAdapter.toJson(writer, value.defaultStatus)
        writer.name("marriage")
        intAdapter.toJson(writer, value.marriage)
        // Writes marriageCn back under its snake_case key, mirroring index 5 on the read side.
        writer.name("marriage_cn")
        stringAdapter.toJson(writer, value.marriageCn)
        writer.name("memberArchivesId")
        stringAdapter.toJson(writer, value.memberArchivesId)
        writer.name("memberArchivesRefId")
        stringAdapter.toJson(writer, value.memberArchivesRefId)
        writer.name("mobile")
        stringAdapter.toJson(writer, value.mobile)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("nation")
        stringAdapter.toJson(writer, value.nation)
        writer.name("nationality")
        stringAdapter.toJson(writer, value.nationality)
        writer.name("sex")
        intAdapter.toJson(writer, value.sex)
        // Writes sexCn under "sex_cn", matching index 13 in options, so data written here reads
        // back into the same properties.
        writer.name("sex_cn")
        stringAdapter.toJson(writer, value.sexCn)
        writer.name("idcard")
        stringAdapter.toJson(writer, value.idcard)
        writer.endObject()
    }
}
