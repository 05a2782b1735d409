/*
 * Converts HealthEduVideoListBean to and from JSON by streaming. fromJson walks the object's keys
 * once, matches each against options by index, hands each value to one of three shared adapters,
 * and then builds the bean. toJson writes all six keys in a fixed order. Parsing throws if items,
 * pageIndex or pageSize is absent or null, while the three string fields may be null or absent.
 */
package com.tordania.article.bean

import com.tordania.article.bean.HealthEduVideoListBean.Item
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HealthEduVideoListBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HealthEduVideoListBean>() {

    /**
     * The order of these keys fixes the indices 0 to 5 that selectName returns and that the when
     * branches match on. Changing one without the other assigns values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "items", "pageIndex", "pageSize", "title", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    /**
     * Builds the List<Item> type so that Moshi returns a list adapter that parses each element
     * with the Item adapter.
     */
    private val itemListAdapter: JsonAdapter<List<Item>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Item::class.java),
        emptySet(), "items"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(), "pageIndex"
    )

    override fun fromJson(reader: JsonReader): HealthEduVideoListBean {
        // Each holder starts as null, so after the loop a null means the key never appeared or,
        // for the optional strings, that its value was null.
        var id: String? = null
        var items: List<Item>? = null
        var pageIndex: Int? = null
        var pageSize: Int? = null
        var title: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key, such as a "total" field, has both its name and its value
                    // skipped, which leaves the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                // A present items value that is null fails here with unexpectedNull. This is
                // separate from the missingProperty failure raised below when the key is absent.
                1 -> items = itemListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
                2 -> pageIndex = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pageIndex", "pageIndex", reader)
                3 -> pageSize = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pageSize", "pageSize", reader)
                4 -> title = stringAdapter.fromJson(reader)
                5 -> type = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Duplicate keys are not rejected, so the last value read for a key wins.
        return HealthEduVideoListBean(
            id = id,
            items = items
                ?: throw Util.missingProperty("items", "items", reader),
            pageIndex = pageIndex
                ?: throw Util.missingProperty("pageIndex", "pageIndex", reader),
            pageSize = pageSize
                ?: throw Util.missingProperty("pageSize", "pageSize", reader),
            title = title,
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value: HealthEduVideoListBean?) {
        // A null bean is refused, so callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("items")
        itemListAdapter.toJson(writer, value.items)
        writer.name("pageIndex")
        intAdapter.toJson(writer, value.pageIndex)
        writer.name("pageSize")
        intAdapter.toJson(writer, value.pageSize)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * The value 44 is only the initial capacity of the string builder.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("HealthEduVideoListBean")
        append(')')
    }
}
