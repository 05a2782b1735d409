/*
 * Reads and writes WarningPageWrapperBean as a JSON object with the properties "notDealNum" and
 * "page". It uses a boxed-Int adapter for the count and a Moshi adapter for the parameterized page
 * type. Both adapters are resolved once when this adapter is built and are reused on every call.
 * Properties may come in either order, unknown ones are skipped, and missing ones stay null.
 */
package com.tordania.main.ui.doctor.bean

import com.tordania.base.mvvm.bean.PageResponse
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter

class WarningPageWrapperBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WarningPageWrapperBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("notDealNum", "page")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "notDealNum")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi looks up
     * PageResponse<WarningRecordBean>. Looking up the raw PageResponse class would lose the
     * element type.
     */
    private val pageResponseAdapter: JsonAdapter<PageResponse<WarningRecordBean>?> =
        moshi.adapter(Types.newParameterizedType(
        PageResponse::class.java, WarningRecordBean::class.java), emptySet(), "page")

    public override fun fromJson(reader: JsonReader): WarningPageWrapperBean {
        var notDealNum: Int? = null
        var page: PageResponse<WarningRecordBean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> notDealNum = this.integerAdapter.fromJson(reader)
                1 -> page = this.pageResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WarningPageWrapperBean(
            notDealNum = notDealNum,
            page = page
        )
    }

    public override fun toJson(writer: JsonWriter, value_: WarningPageWrapperBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notDealNum")
        this.integerAdapter.toJson(writer, value_.notDealNum)
        writer.name("page")
        this.pageResponseAdapter.toJson(writer, value_.page)
        writer.endObject()
    }

    public override fun toString(): String {
        // 44 = 21 for "GeneratedJsonAdapter(" + 22 for "WarningPageWrapperBean" + 1 for ")".
        val stringBuilder: kotlin.text.StringBuilder = kotlin.text.StringBuilder(44)
        stringBuilder.append("GeneratedJsonAdapter(").append("WarningPageWrapperBean").append(')')
        return stringBuilder.toString()
    }
}
