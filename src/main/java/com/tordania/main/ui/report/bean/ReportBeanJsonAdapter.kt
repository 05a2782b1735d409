/*
 * Converts ReportBean to and from a JSON object by hand, one field at a time. fromJson matches
 * each key against the options table and reads its value with one of three shared adapters, picked
 * by the property's type. It collects the values in locals and then builds the bean in one
 * constructor call. toJson writes the same seventeen keys in the same order with the same
 * adapters.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReportBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportBean>() {

    /**
     * Positions 0 to 16 in this list are the branch numbers in fromJson, so adding or reordering a
     * key means renumbering those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category",
        "code", "id", "idcardNo", "isSendMsg", "marriage", "memberArchivesId", "memberId",
        "name", "organizationId", "platformSysCode", "reportTime", "sex", "tenantCode", "type",
        "startDay", "endDay")

    /**
     * The boxed Integer type is requested so a JSON null can be read and written as a null Int;
     * this one instance serves category, marriage, sex and type.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "category")

    /**
     * Shared by all twelve String properties, not only code.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "code")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isSendMsg")


    /**
     * Example: {"code":"A1","extra":5,"sex":1} gives code = "A1" and sex = 1, with every other
     * property null, because extra is skipped and absent keys keep their null starting value.
     */
    override fun fromJson(reader: JsonReader): ReportBean {
        reader.beginObject()

        var category: Int? = null
        var code: String? = null
        var id: String? = null
        var idcardNo: String? = null
        var isSendMsg: Boolean? = null
        var marriage: Int? = null
        var memberArchivesId: String? = null
        var memberId: String? = null
        var name: String? = null
        var organizationId: String? = null
        var platformSysCode: String? = null
        var reportTime: String? = null
        var sex: Int? = null
        var tenantCode: String? = null
        var type: Int? = null
        var startDay: String? = null
        var endDay: String? = null
        // A key that appears twice is read twice, and the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    category = intAdapter.fromJson(reader)
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)
                }
                2 -> {
                    id = stringAdapter.fromJson(reader)
                }

                3 -> {
                    idcardNo = stringAdapter.fromJson(reader)
                }
                4 -> {
                    isSendMsg = booleanAdapter.fromJson(reader)
                }
                5 -> {
                    marriage = intAdapter.fromJson(reader)
                }

                6 -> {
                    memberArchivesId = stringAdapter.fromJson(reader)
                }
                7 -> {
                    memberId = stringAdapter.fromJson(reader)
                }
                8 -> {
                    name = stringAdapter.fromJson(reader)
                }
                9 -> {
                    organizationId = stringAdapter.fromJson(reader)
                }
                10 -> {
                    platformSysCode = stringAdapter.fromJson(reader)
                }
                11 -> {
                    reportTime = stringAdapter.fromJson(reader)
                }
                12 -> {
                    sex = intAdapter.fromJson(reader)
                }
                13 -> {
                    tenantCode = stringAdapter.fromJson(reader)
                }
                14 -> {
                    type = intAdapter.fromJson(reader)
                }
                15 -> {
                    startDay = stringAdapter.fromJson(reader)
                }
                16 -> {
                    endDay = stringAdapter.fromJson(reader)
                }

                -1 -> reader.skipName().also {
                    // selectName returned -1 for an unknown key without consuming it, so the name
                    // is skipped first and then its value, whatever its shape, which leaves the
                    // reader at the next key.
                    reader.skipValue()
                }
            }

        }
        reader.endObject()
        // No property is required, so nothing is checked before construction.
        return ReportBean(
            category,
            code,
            id,
            idcardNo,
            isSendMsg,
            marriage,
            memberArchivesId,
            memberId,
            name,
            organizationId,
            platformSysCode,
            reportTime,
            sex,
            tenantCode,
            type,
            startDay,
            endDay
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReportBean?) {
        // A null bean is rejected here; wrapping the adapter with nullSafe() makes it write JSON
        // null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named even when its value is null; whether a null pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("category")
        intAdapter.toJson(writer, value_.category)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("idcardNo")
        stringAdapter.toJson(writer, value_.idcardNo)
        writer.name("isSendMsg")
        booleanAdapter.toJson(writer, value_.isSendMsg)
        writer.name("marriage")
        intAdapter.toJson(writer, value_.marriage)
        writer.name("memberArchivesId")
        stringAdapter.toJson(writer, value_.memberArchivesId)
        writer.name("memberId")
        stringAdapter.toJson(writer, value_.memberId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("organizationId")
        stringAdapter.toJson(writer, value_.organizationId)
        writer.name("platformSysCode")
        stringAdapter.toJson(writer, value_.platformSysCode)
        writer.name("reportTime")
        stringAdapter.toJson(writer, value_.reportTime)
        writer.name("sex")
        intAdapter.toJson(writer, value_.sex)
        writer.name("tenantCode")
        stringAdapter.toJson(writer, value_.tenantCode)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("startDay")
        stringAdapter.toJson(writer,value_.startDay)
        writer.name("endDay")
        stringAdapter.toJson(writer, value_.endDay)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(ReportBean); 32 is only the starting buffer size.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ReportBean").append(')')
    }
}
