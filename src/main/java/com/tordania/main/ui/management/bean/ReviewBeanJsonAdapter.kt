/*
 * Converts ReviewBean objects to and from JSON objects through Moshi. fromJson matches each key
 * against a fixed name list, stores the value in a local variable and builds the bean once the
 * object closes. toJson writes all nine fields in a fixed order. Two delegate adapters, fetched
 * once from the Moshi instance at construction, read and write the eight String fields and the Int
 * status field.
 */
package com.tordania.main.ui.management.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewBeanJsonAdapter(moshi: Moshi): JsonAdapter<ReviewBean>() {

    /**
     * Order matters: selectName returns a name's index in this list, and the when branches in
     * fromJson key on those indices, so inserting a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "memberArchivesId",
        "orderId",
        "organizationId",
        "organizationPlaceId",
        "reviewPackageId",
        "packageName",
        "reviewTime",
        "status")

    /**
     * One shared adapter reads and writes all eight String fields, not only id.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * The boxed Integer class gives an adapter for Int? values, used only for status.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java, emptySet(),
        "status")

    public override fun fromJson(reader: JsonReader): ReviewBean {

        // Every key is optional: a key absent from the input leaves its local null, and that null
        // goes into the bean.
        var id: String? = null
        var memberArchivesId: String? = null
        var orderId: String? = null
        var organizationId: String? = null
        var organizationPlaceId: String? = null
        var reviewPackageId: String? = null
        var packageName: String? = null
        var reviewTime: String? = null
        var status: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, the key "orderId" yields index 2 and fills orderId; if a key appears
            // twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)

                }
                1 -> {
                    memberArchivesId = stringAdapter.fromJson(reader)

                }
                2 -> {
                    orderId = stringAdapter.fromJson(reader)

                }
                3 -> {
                    organizationId = stringAdapter.fromJson(reader)

                }
                4 -> {
                    organizationPlaceId = stringAdapter.fromJson(reader)

                }
                5 -> {
                    reviewPackageId = stringAdapter.fromJson(reader)

                }
                6 -> {
                    packageName = stringAdapter.fromJson(reader)

                }
                7 -> {
                    reviewTime = stringAdapter.fromJson(reader)

                }
                8 -> {
                    status = integerAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the next loop pass starts at the following name.
                    reader.skipValue()
                }
            }
        }
        // Runs only after hasNext reports no more names, and consumes the closing brace.
        reader.endObject()
        return ReviewBean(
            id = id,
            memberArchivesId = memberArchivesId,
            orderId = orderId,
            organizationId = organizationId,
            organizationPlaceId = organizationPlaceId,
            reviewPackageId = reviewPackageId,
            packageName = packageName,
            reviewTime = reviewTime,
            status = status
        )
    }

    /**
     * Writes every name even when its value is null; a null bean throws instead of producing JSON
     * null.
     */
    public override fun toJson(writer: JsonWriter, value_: ReviewBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("memberArchivesId")
        stringAdapter.toJson(writer, value_.memberArchivesId)
        writer.name("orderId")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("organizationId")
        stringAdapter.toJson(writer, value_.organizationId)
        writer.name("organizationPlaceId")
        stringAdapter.toJson(writer, value_.organizationPlaceId)
        writer.name("reviewPackageId")
        stringAdapter.toJson(writer, value_.reviewPackageId)
        writer.name("packageName")
        stringAdapter.toJson(writer, value_.packageName)
        writer.name("reviewTime")
        stringAdapter.toJson(writer, value_.reviewTime)
        writer.name("status")
        integerAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming ReviewBean and reads no adapter state.
     */
    public override fun toString(): String {
        val builtString = StringBuilder(32)
        builtString.append("GeneratedJsonAdapter").append('(').append("ReviewBean").append(')')
        return builtString.toString()
    }
}
