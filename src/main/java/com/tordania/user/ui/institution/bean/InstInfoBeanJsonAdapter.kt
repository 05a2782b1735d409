/*
 * Converts InstInfoBean to and from a JSON object with Moshi's streaming reader and writer. The
 * constructor builds one key table and three delegate adapters (strings, the untyped list, the
 * boxed Boolean) that both directions share. fromJson matches each incoming key by index, fills
 * local variables and builds the bean at the end; toJson hands all 21 properties to the writer in
 * a fixed order.
 */
package com.tordania.user.ui.institution.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InstInfoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<InstInfoBean>() {
    /**
     * Key table for selectName: a key's position here is the number matched in fromJson's when, so
     * "address" is 0 and "workTimeDesc" is 20; inserting or reordering a name without renumbering
     * those branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "areaId",
            "code", "companyId", "contacts", "description", "displayChannels", "displayChannelsArr",
            "email", "headLogo", "id", "isUsePlatformPayAccount", "level", "maAppId", "mpAppId",
            "name", "orgCode", "parentId", "phone", "typeId", "workTimeDesc")

    /**
     * One String adapter serves all 19 string properties; the last argument only supplies a field
     * name for Moshi's messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "address")

    /**
     * Built from the parameterized type List<Any>, so list elements come back as untyped values,
     * not converted to any bean.
     */
    private val displayChannelsArrAdapter: JsonAdapter<List<Any?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
            "displayChannelsArr")

    /**
     * javaObjectType asks for the boxed Boolean, which lets this adapter carry the nullable
     * Boolean? property rather than a primitive.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isUsePlatformPayAccount")

    /**
     * Presized to 34 chars, the exact length of "GeneratedJsonAdapter(InstInfoBean)": 21 for the
     * prefix, 12 for the name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("InstInfoBean").append(')')
    }

    /**
     * A key missing from the input leaves its variable null, and a key that appears twice keeps
     * its last value, since each branch simply reassigns.
     */
    override fun fromJson(reader: JsonReader): InstInfoBean {
        var address: String? = null
        var areaId: String? = null
        var code: String? = null
        var companyId: String? = null
        var contacts: String? = null
        var description: String? = null
        var displayChannels: String? = null
        var displayChannelsArr: List<Any?>? = null
        var email: String? = null
        var headLogo: String? = null
        var id: String? = null
        var isUsePlatformPayAccount: Boolean? = null
        var level: String? = null
        var maAppId: String? = null
        var mpAppId: String? = null
        var name: String? = null
        var orgCode: String? = null
        var parentId: String? = null
        var phone: String? = null
        var typeId: String? = null
        var workTimeDesc: String? = null
        // Requires the current token to start an object; endObject below must close it before the
        // bean is built.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                0 -> address = stringAdapter.fromJson(reader)
                1 -> areaId = stringAdapter.fromJson(reader)
                2 -> code = stringAdapter.fromJson(reader)
                3 -> companyId = stringAdapter.fromJson(reader)
                4 -> contacts = stringAdapter.fromJson(reader)
                5 -> description = stringAdapter.fromJson(reader)
                6 -> displayChannels = stringAdapter.fromJson(reader)
                7 -> displayChannelsArr = displayChannelsArrAdapter.fromJson(reader)
                8 -> email = stringAdapter.fromJson(reader)
                9 -> headLogo = stringAdapter.fromJson(reader)
                10 -> id = stringAdapter.fromJson(reader)
                11 -> isUsePlatformPayAccount = booleanAdapter.fromJson(reader)
                12 -> level = stringAdapter.fromJson(reader)
                13 -> maAppId = stringAdapter.fromJson(reader)
                14 -> mpAppId = stringAdapter.fromJson(reader)
                15 -> name = stringAdapter.fromJson(reader)
                16 -> orgCode = stringAdapter.fromJson(reader)
                17 -> parentId = stringAdapter.fromJson(reader)
                18 -> phone = stringAdapter.fromJson(reader)
                19 -> typeId = stringAdapter.fromJson(reader)
                20 -> workTimeDesc = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // extra input fields are ignored instead of failing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InstInfoBean(
                address = address,
                areaId = areaId,
                code = code,
                companyId = companyId,
                contacts = contacts,
                description = description,
                displayChannels = displayChannels,
                displayChannelsArr = displayChannelsArr,
                email = email,
                headLogo = headLogo,
                id = id,
                isUsePlatformPayAccount = isUsePlatformPayAccount,
                level = level,
                maAppId = maAppId,
                mpAppId = mpAppId,
                name = name,
                orgCode = orgCode,
                parentId = parentId,
                phone = phone,
                typeId = typeId,
                workTimeDesc = workTimeDesc
        )
    }

    override fun toJson(writer: JsonWriter, value_: InstInfoBean?) {
        // A null bean throws here rather than being written as null; wrapping the adapter with
        // nullSafe() handles null before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is passed to the writer, null or not, in the same order as the options
        // table; whether null entries appear in the output is left to the writer.
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("areaId")
        stringAdapter.toJson(writer, value_.areaId)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("companyId")
        stringAdapter.toJson(writer, value_.companyId)
        writer.name("contacts")
        stringAdapter.toJson(writer, value_.contacts)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("displayChannels")
        stringAdapter.toJson(writer, value_.displayChannels)
        writer.name("displayChannelsArr")
        displayChannelsArrAdapter.toJson(writer, value_.displayChannelsArr)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("headLogo")
        stringAdapter.toJson(writer, value_.headLogo)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("isUsePlatformPayAccount")
        booleanAdapter.toJson(writer, value_.isUsePlatformPayAccount)
        writer.name("level")
        stringAdapter.toJson(writer, value_.level)
        writer.name("maAppId")
        stringAdapter.toJson(writer, value_.maAppId)
        writer.name("mpAppId")
        stringAdapter.toJson(writer, value_.mpAppId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("orgCode")
        stringAdapter.toJson(writer, value_.orgCode)
        writer.name("parentId")
        stringAdapter.toJson(writer, value_.parentId)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("typeId")
        stringAdapter.toJson(writer, value_.typeId)
        writer.name("workTimeDesc")
        stringAdapter.toJson(writer, value_.workTimeDesc)
        writer.endObject()
    }
}
