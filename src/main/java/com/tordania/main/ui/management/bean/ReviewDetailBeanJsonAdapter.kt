/*
 * Converts between JSON objects and ReviewDetailBean using Moshi's streaming reader and writer.
 * The constructor gets its delegate adapters from the Moshi instance once. One delegate handles
 * the nested list of BodycheckItemResDto, and shared ones handle Int?, String? and Boolean?
 * values, which many properties reuse. fromJson matches each key against the options table, holds
 * the values in locals and builds the bean when the object closes. toJson writes all fifteen keys
 * in a fixed order, so both directions must agree on how each key is spelled.
 */
package com.tordania.main.ui.management.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ReviewDetailBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReviewDetailBean>() {
    /**
     * Key table for selectName. A key's position here is the number its when branch tests, so
     * inserting or reordering a name without renumbering the branches sends values to the wrong
     * property. Matching is exact, so "ID" or "Id" counts as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bodycheckItemResDtos", "id",
            "imagePath", "isAddItem", "itemNum", "name", "organizationId", "originPrice",
            "packageCategoryName", "price", "sales", "serviceQuantity", "serviceType", "sex",
            "type")

    /**
     * Each list element is decoded by whatever adapter Moshi holds for BodycheckItemResDto. The
     * last argument only names the property in Moshi's messages if no adapter can be created.
     */
    private val listOfBodycheckItemResDtoAdapter: JsonAdapter<List<ReviewDetailBean.BodycheckItemResDto>?>
            = moshi.adapter<List<ReviewDetailBean.BodycheckItemResDto>?>(Types.newParameterizedType(
            List::class.java, ReviewDetailBean.BodycheckItemResDto::class.java), emptySet(),
            "bodycheckItemResDtos")

    /**
     * One boxed Integer adapter serves all ten Int? properties, even though it is labelled "id".
     * javaObjectType asks for Integer rather than int so that the value may be null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "imagePath")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType, emptySet(), "isAddItem")

    /**
     * Every local starts null, so a key missing from the input leaves that constructor argument
     * null. A key that appears twice keeps its later value.
     */
    public override fun fromJson(reader: JsonReader): ReviewDetailBean {
        var bodycheckItemResDtos: List<ReviewDetailBean.BodycheckItemResDto>? = null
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
            // When the key matches, selectName consumes it and returns its index in options.
            // Otherwise it returns -1 and leaves the key unread, which is why the -1 branch skips
            // the name and then the value.
            when (reader.selectName(this.options)) {
                0 -> bodycheckItemResDtos = this.listOfBodycheckItemResDtoAdapter.fromJson(reader)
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
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReviewDetailBean(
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
     * Rejects a null bean instead of writing JSON null. Callers that may hold null must wrap this
     * adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: ReviewDetailBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named, even for null properties. With the writer's serializeNulls off,
        // Moshi drops null-valued names, so a bean with only id = 5 set writes {"id":5}.
        writer.beginObject()
        writer.name("bodycheckItemResDtos")
        this.listOfBodycheckItemResDtoAdapter.toJson(writer, value_.bodycheckItemResDtos)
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
     * The capacity 38 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 16 for "ReviewDetailBean" and 1 for ")".
     */
    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("ReviewDetailBean").append(')') }
}
