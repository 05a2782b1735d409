/*
 * Converts between WarningRecordBean and a JSON object of 27 properties, using Moshi's streaming
 * reader and writer. Three adapters resolved at construction do the per-value work: boxed Int for
 * the four integer properties, String for the 22 text properties, and a separate adapter for
 * position. fromJson gathers values into locals keyed by option index, in any input order, and
 * builds the bean after the closing brace. toJson writes every name back in option order.
 * latitude, longitude and the time properties are Strings, so numeric JSON for them is kept as
 * text.
 */
package com.tordania.main.ui.doctor.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

class WarningRecordBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WarningRecordBean>() {
    /**
     * Each name's index is its branch number in fromJson, so 23 must stay "position" and 26
     * "tenantCode". Adding a name means renumbering every later branch. toJson repeats the names
     * as literals, so a rename belongs in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("age", "alarmContent",
        "alarmDuration", "alarmLevel", "alarmType", "createTime", "dealContent", "dealPeopleId",
        "dealPeopleName", "dealTime", "deviceId", "deviceMac", "id", "idcard", "label", "latitude",
        "locationDesc", "longitude", "memberArchivesId", "memberId", "memberName",
        "organizationId", "phoneNumber", "position", "sex", "status", "tenantCode")

    /**
     * Shared by age, alarmLevel, sex and status. Boxed Integer reads JSON null as null. nextInt
     * turns 2, 2.0 or "2" into 2 and throws JsonDataException for 2.5 or for values outside Int
     * range.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "age")

    /**
     * Shared by every String property. A JSON number comes back as its text, so "latitude": 30.25
     * becomes "30.25" and "deviceId": 1001 becomes "1001". A boolean, object or array fails.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "alarmContent")

    /**
     * Resolved through Moshi for the nested WarningRecordBean.Position type. If Moshi cannot
     * supply an adapter for it, constructing this adapter throws rather than failing later during
     * parsing.
     */
    private val positionAdapter: JsonAdapter<WarningRecordBean.Position?> =
        moshi.adapter(WarningRecordBean.Position::class.java, emptySet(), "position")
    /**
     * Every local starts as null and is overwritten each time its name appears, so missing keys
     * stay null and a repeated key keeps its last value. A non-object input, including a top-level
     * null, fails at beginObject; wrap this adapter with nullSafe() to accept null.
     */
    public override fun fromJson(reader: JsonReader): WarningRecordBean {
        var age: Int? = null
        var alarmContent: String? = null
        var alarmDuration: String? = null
        var alarmLevel: Int? = null
        var alarmType: String? = null
        var createTime: String? = null
        var dealContent: String? = null
        var dealPeopleId: String? = null
        var dealPeopleName: String? = null
        var dealTime: String? = null
        var deviceId: String? = null
        var deviceMac: String? = null
        var id: String? = null
        var idcard: String? = null
        var label: String? = null
        var latitude: String? = null
        var locationDesc: String? = null
        var longitude: String? = null
        var memberArchivesId: String? = null
        var memberId: String? = null
        var memberName: String? = null
        var organizationId: String? = null
        var phoneNumber: String? = null
        var position: WarningRecordBean.Position? = null
        var sex: Int? = null
        var status: Int? = null
        var tenantCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the matched index and consumes the name, or returns -1 with the name still
            // unread.
            when (reader.selectName(this.options)) {
                0 -> age = this.integerAdapter.fromJson(reader)
                1 -> alarmContent = this.stringAdapter.fromJson(reader)
                2 -> alarmDuration = this.stringAdapter.fromJson(reader)
                3 -> alarmLevel = this.integerAdapter.fromJson(reader)
                4 -> alarmType = this.stringAdapter.fromJson(reader)
                5 -> createTime = this.stringAdapter.fromJson(reader)
                6 -> dealContent = this.stringAdapter.fromJson(reader)
                7 -> dealPeopleId = this.stringAdapter.fromJson(reader)
                8 -> dealPeopleName = this.stringAdapter.fromJson(reader)
                9 -> dealTime = this.stringAdapter.fromJson(reader)
                10 -> deviceId = this.stringAdapter.fromJson(reader)
                11 -> deviceMac = this.stringAdapter.fromJson(reader)
                12 -> id = this.stringAdapter.fromJson(reader)
                13 -> idcard = this.stringAdapter.fromJson(reader)
                14 -> label = this.stringAdapter.fromJson(reader)
                15 -> latitude = this.stringAdapter.fromJson(reader)
                16 -> locationDesc = this.stringAdapter.fromJson(reader)
                17 -> longitude = this.stringAdapter.fromJson(reader)
                18 -> memberArchivesId = this.stringAdapter.fromJson(reader)
                19 -> memberId = this.stringAdapter.fromJson(reader)
                20 -> memberName = this.stringAdapter.fromJson(reader)
                21 -> organizationId = this.stringAdapter.fromJson(reader)
                22 -> phoneNumber = this.stringAdapter.fromJson(reader)
                23 -> position = this.positionAdapter.fromJson(reader)
                24 -> sex = this.integerAdapter.fromJson(reader)
                25 -> status = this.integerAdapter.fromJson(reader)
                26 -> tenantCode = this.stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has already dropped the unknown name. skipValue then discards its
                    // whole value, nested structures included, as in "extra": [1, {"a": 2}]. If
                    // failOnUnknown is set on the reader, it throws JsonDataException instead.
                    reader.skipValue()
                }
            }
        }
        // Must come after the loop to consume the closing brace. This leaves the reader positioned
        // for whatever follows this object in an enclosing array or object.
        reader.endObject()
        return WarningRecordBean(
            age = age,
            alarmContent = alarmContent,
            alarmDuration = alarmDuration,
            alarmLevel = alarmLevel,
            alarmType = alarmType,
            createTime = createTime,
            dealContent = dealContent,
            dealPeopleId = dealPeopleId,
            dealPeopleName = dealPeopleName,
            dealTime = dealTime,
            deviceId = deviceId,
            deviceMac = deviceMac,
            id = id,
            idcard = idcard,
            label = label,
            latitude = latitude,
            locationDesc = locationDesc,
            longitude = longitude,
            memberArchivesId = memberArchivesId,
            memberId = memberId,
            memberName = memberName,
            organizationId = organizationId,
            phoneNumber = phoneNumber,
            position = position,
            sex = sex,
            status = status,
            tenantCode = tenantCode
        )
    }

    /**
     * Writes all 27 names in option order, each followed by its adapter's output. Null String and
     * Int properties are written with nullValue, which Moshi drops together with the name unless
     * the writer has serializeNulls on. A null record throws the NullPointerException below.
     */
    public override fun toJson(writer: JsonWriter, value_: WarningRecordBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("age")
        this.integerAdapter.toJson(writer, value_.age)
        writer.name("alarmContent")
        this.stringAdapter.toJson(writer, value_.alarmContent)
        writer.name("alarmDuration")
        this.stringAdapter.toJson(writer, value_.alarmDuration)
        writer.name("alarmLevel")
        this.integerAdapter.toJson(writer, value_.alarmLevel)
        writer.name("alarmType")
        this.stringAdapter.toJson(writer, value_.alarmType)
        writer.name("createTime")
        this.stringAdapter.toJson(writer, value_.createTime)
        writer.name("dealContent")
        this.stringAdapter.toJson(writer, value_.dealContent)
        writer.name("dealPeopleId")
        this.stringAdapter.toJson(writer, value_.dealPeopleId)
        writer.name("dealPeopleName")
        this.stringAdapter.toJson(writer, value_.dealPeopleName)
        writer.name("dealTime")
        this.stringAdapter.toJson(writer, value_.dealTime)
        writer.name("deviceId")
        this.stringAdapter.toJson(writer, value_.deviceId)
        writer.name("deviceMac")
        this.stringAdapter.toJson(writer, value_.deviceMac)
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("idcard")
        this.stringAdapter.toJson(writer, value_.idcard)
        writer.name("label")
        this.stringAdapter.toJson(writer, value_.label)
        writer.name("latitude")
        this.stringAdapter.toJson(writer, value_.latitude)
        writer.name("locationDesc")
        this.stringAdapter.toJson(writer, value_.locationDesc)
        writer.name("longitude")
        this.stringAdapter.toJson(writer, value_.longitude)
        writer.name("memberArchivesId")
        this.stringAdapter.toJson(writer, value_.memberArchivesId)
        writer.name("memberId")
        this.stringAdapter.toJson(writer, value_.memberId)
        writer.name("memberName")
        this.stringAdapter.toJson(writer, value_.memberName)
        writer.name("organizationId")
        this.stringAdapter.toJson(writer, value_.organizationId)
        writer.name("phoneNumber")
        this.stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("position")
        this.positionAdapter.toJson(writer, value_.position)
        writer.name("sex")
        this.integerAdapter.toJson(writer, value_.sex)
        writer.name("status")
        this.integerAdapter.toJson(writer, value_.status)
        writer.name("tenantCode")
        this.stringAdapter.toJson(writer, value_.tenantCode)
        writer.endObject()
    }

    public override fun toString(): String {
        // 39 = 21 for "GeneratedJsonAdapter(" + 17 for "WarningRecordBean" + 1 for ")".
        val stringBuilder: kotlin.text.StringBuilder = kotlin.text.StringBuilder(39)
        stringBuilder.append("GeneratedJsonAdapter(").append("WarningRecordBean").append(')')
        return stringBuilder.toString()
    }
}
