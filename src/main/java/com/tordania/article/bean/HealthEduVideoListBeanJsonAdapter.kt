package com.tordania.article.bean

import com.tordania.article.bean.HealthEduVideoListBean.Item
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Types
import unnamed.Util

class HealthEduVideoListBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HealthEduVideoListBean>() {

    /**
     * The order of these names sets the index matched in the when below: id is 0 and type is 5.
     * Reordering one without the other puts keys into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.a("id", "items", "pageIndex", "pageSize", "title", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.g(
        String::class.java,
        emptySet(), "id"
    )

    private val itemListAdapter: JsonAdapter<List<Item>> = moshi.g(
        Types.m(List::class.java, Item::class.java),
        emptySet(), "items"
    )

    /**
     * One adapter serves both pageIndex and pageSize.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.g(
        Int::class.javaPrimitiveType!!,
        emptySet(), "pageIndex"
    )

    /**
     * Fields start as null so a required key that never appeared can be detected after the loop.
     */
    override fun c(reader: JsonReader): HealthEduVideoListBean {
        var id: String? = null
        var items: List<Item>? = null
        var pageIndex: Int? = null
        var pageSize: Int? = null
        var title: String? = null
        var type: String? = null
        reader.b()
        while (reader.i()) {
            when (reader.W(options)) {
                -1 -> {
                    // -1 means the name is not in options. Nothing is assigned and the loop goes
                    // on.
                    reader.f0()
                    reader.h0()
                }
                // id, title and type accept null, so no check follows them.
                0 -> id = stringAdapter.c(reader)
                // An explicit null for items throws here. A missing items key is caught after the
                // loop instead.
                1 -> items = itemListAdapter.c(reader)
                    ?: throw Util.B("items", "items", reader)
                2 -> pageIndex = intAdapter.c(reader)
                    ?: throw Util.B("pageIndex", "pageIndex", reader)
                3 -> pageSize = intAdapter.c(reader)
                    ?: throw Util.B("pageSize", "pageSize", reader)
                4 -> title = stringAdapter.c(reader)
                5 -> type = stringAdapter.c(reader)
            }
        }
        reader.d()
        // A required field still null here never appeared in the object, so construction throws.
        return HealthEduVideoListBean(
            id = id,
            items = items
                ?: throw Util.s("items", "items", reader),
            pageIndex = pageIndex
                ?: throw Util.s("pageIndex", "pageIndex", reader),
            pageSize = pageSize
                ?: throw Util.s("pageSize", "pageSize", reader),
            title = title,
            type = type
        )
    }

    /**
     * A null value throws instead of being written.
     */
    override fun n(writer: JsonWriter, value: HealthEduVideoListBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.B("id")
        stringAdapter.n(writer, value.id)
        writer.B("items")
        itemListAdapter.n(writer, value.items)
        writer.B("pageIndex")
        intAdapter.n(writer, value.pageIndex)
        writer.B("pageSize")
        intAdapter.n(writer, value.pageSize)
        writer.B("title")
        stringAdapter.n(writer, value.title)
        writer.B("type")
        stringAdapter.n(writer, value.type)
        writer.i()
    }

    /**
     * Capacity 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("HealthEduVideoListBean")
        append(')')
    }
}
