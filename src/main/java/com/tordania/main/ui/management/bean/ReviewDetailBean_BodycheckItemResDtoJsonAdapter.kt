/*
 * Converts between JSON objects and ReviewDetailBean.BodycheckItemResDto with Moshi's streaming
 * API, using the same fifteen keys as the outer bean. Unlike the outer adapter, it reads the
 * nested bodycheckItemResDtos array as a List<Any>, so the elements keep Moshi's generic shapes
 * instead of becoming typed items. fromJson gathers matched values in locals and builds the item
 * after the object closes. toJson emits every key in the same order as options.
 */
package com.tordania.main.ui.management.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ReviewDetailBean_BodycheckItemResDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReviewDetailBean.BodycheckItemResDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bodycheckItemResDtos", "id",
            "imagePath", "isAddItem", "itemNum", "name", "organizationId", "originPrice",
            "packageCategoryName", "price", "sales", "serviceQuantity", "serviceType", "sex",
            "type")

    /**
     * With element type Any, Moshi decodes each element by its JSON kind: objects become maps,
     * arrays become lists and numbers become Double. An element 3 therefore reads back as 3.0.
     */
    private val listOfAnyAdapter: JsonAdapter<List<Any>?> = moshi.adapter<List<Any>?>(
            Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
            "bodycheckItemResDtos")

    /**
     * This boxed Integer adapter is reused for all ten numeric properties. The "id" label only
     * names it in Moshi's messages.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "imagePath")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType, emptySet(), "isAddItem")

    /**
     * A key not in options, for example "remark", is skipped rather than rejected. Keys that never
     * appear leave their argument null.
     */
    public override fun fromJson(reader: JsonReader): ReviewDetailBean.BodycheckItemResDto {
        var bodycheckItemResDtos: List<Any>? = null
        var id: Int? = null
        var imagePath: String? = null
        var isAddItem: Boolean? = null
        var itemNum: Int? = null
        var name: String? = null
        var organizationId: Int? = null
        var originPrice: Int? = null
        var packageCategoryName: String? = null
        var price: Int? = null
        var sales: Int? = null
        var serviceQuantity: Int? = null
        var serviceType: Int? = null
        var sex: Int? = null
        var type: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a delegate cannot read its value, such as a JSON object where an Int is expected,
            // it throws and aborts the whole parse. In that case no partial item is returned.
            when (reader.selectName(this.options)) {
                0 -> bodycheckItemResDtos = this.listOfAnyAdapter.fromJson(reader)
                1 -> id = this.intAdapter.fromJson(reader)
                2 -> imagePath = this.nullableStringAdapter.fromJson(reader)
                3 -> isAddItem = this.nullableBooleanAdapter.fromJson(reader)
                4 -> itemNum = this.intAdapter.fromJson(reader)
                5 -> name = this.nullableStringAdapter.fromJson(reader)
                6 -> organizationId = this.intAdapter.fromJson(reader)
                7 -> originPrice = this.intAdapter.fromJson(reader)
                8 -> packageCategoryName = this.nullableStringAdapter.fromJson(reader)
                9 -> price = this.intAdapter.fromJson(reader)
                10 -> sales = this.intAdapter.fromJson(reader)
                11 -> serviceQuantity = this.intAdapter.fromJson(reader)
                12 -> serviceType = this.intAdapter.fromJson(reader)
                13 -> sex = this.intAdapter.fromJson(reader)
                14 -> type = this.intAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue passes over a nested object or array as a whole, which keeps the
                    // reader positioned at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReviewDetailBean.BodycheckItemResDto(
                bodycheckItemResDtos = bodycheckItemResDtos,
                id = id,
                imagePath = imagePath,
                isAddItem = isAddItem,
                itemNum = itemNum,
                name = name,
                organizationId = organizationId,
                originPrice = originPrice,
                packageCategoryName = packageCategoryName,
                price = price,
                sales = sales,
                serviceQuantity = serviceQuantity,
                serviceType = serviceType,
                sex = sex,
                type = type
        )
    }

    /**
     * Throws on a null item rather than writing null. Wrap this adapter in nullSafe() when null
     * must be written.
     */
    public override fun toJson(writer: JsonWriter, value_: ReviewDetailBean.BodycheckItemResDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The order of these calls fixes the field order in the output and matches options. Null
        // properties are still named, and the writer's serializeNulls setting decides whether they
        // appear.
        writer.beginObject()
        writer.name("bodycheckItemResDtos")
        this.listOfAnyAdapter.toJson(writer, value_.bodycheckItemResDtos)
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("imagePath")
        this.nullableStringAdapter.toJson(writer, value_.imagePath)
        writer.name("isAddItem")
        this.nullableBooleanAdapter.toJson(writer, value_.isAddItem)
        writer.name("itemNum")
        this.intAdapter.toJson(writer, value_.itemNum)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("organizationId")
        this.intAdapter.toJson(writer, value_.organizationId)
        writer.name("originPrice")
        this.intAdapter.toJson(writer, value_.originPrice)
        writer.name("packageCategoryName")
        this.nullableStringAdapter.toJson(writer, value_.packageCategoryName)
        writer.name("price")
        this.intAdapter.toJson(writer, value_.price)
        writer.name("sales")
        this.intAdapter.toJson(writer, value_.sales)
        writer.name("serviceQuantity")
        this.intAdapter.toJson(writer, value_.serviceQuantity)
        writer.name("serviceType")
        this.intAdapter.toJson(writer, value_.serviceType)
        writer.name("sex")
        this.intAdapter.toJson(writer, value_.sex)
        writer.name("type")
        this.intAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * Capacity 58 is 21 characters for "GeneratedJsonAdapter(" plus 36 for the nested type name
     * plus 1 for ")".
     */
    public override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("ReviewDetailBean.BodycheckItemResDto")
                .append(')') }
}
