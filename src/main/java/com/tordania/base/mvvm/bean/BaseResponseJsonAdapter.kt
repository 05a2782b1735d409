/*
 * Moshi adapter for BaseResponse<T> that reads and writes the five JSON fields and passes data to
 * an adapter built for the single type argument. Decoding starts from the same defaults as the
 * data class, so missing keys keep them. An explicit null for code or ok throws. Encoding writes
 * every field in a fixed order, and requestState is neither read nor written.
 */
package com.tordania.base.mvvm.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class BaseResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<BaseResponse<T>?>() {
    init {
        // types holds the resolved type arguments, for example [User] for BaseResponse<User>.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    }

    /**
     * The order here fixes the indices matched in fromJson: 0 code, 1 msg, 2 data, 3 ok, 4 time.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data", "ok", "time")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "code"
    )
    /**
     * Shared by msg and time, both of which may be null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "msg"
    )
    private val nullableTAdapter: JsonAdapter<T?> = moshi.adapter(
        types[0],
        emptySet(),
        "data"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "ok"
    )

    override fun fromJson(reader: JsonReader): BaseResponse<T> {
        var code: Int = -1
        var msg: String? = "未知错误，请稍后重试"
        var data: T? = null
        var ok: Boolean = false
        var time: String? = ""
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1, and both their name and value are skipped.
            when (reader.selectName(options)) {
                0 -> code = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> msg = stringAdapter.fromJson(reader)
                2 -> data = nullableTAdapter.fromJson(reader)
                3 -> ok = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ok", "ok", reader)
                4 -> time = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // requestState is not passed, so it takes its default.
        return BaseResponse(code = code,msg = msg,data = data,ok = ok,time = time,)
    }

    override fun toJson(writer: JsonWriter, value: BaseResponse<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.name("data")
        nullableTAdapter.toJson(writer, value.data)
        writer.name("ok")
        booleanAdapter.toJson(writer, value.ok)
        writer.name("time")
        stringAdapter.toJson(writer, value.time)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BaseResponse)"
}
