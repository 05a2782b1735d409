/*
 * Converts EditHeartRateParam to and from a JSON object with Moshi. fromJson reads five known keys
 * through shared adapters, records in mask0 whether source appeared, and builds the object either
 * directly or through a cached reflective constructor that supplies defaults. toJson writes the
 * same keys in a fixed order.
 */
package com.tordania.health.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditHeartRateParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EditHeartRateParam>() {
  /**
   * Each name's index is the value selectName returns, so this order must match the branches 0 to
   * 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currHeartrate", "id",
      "recordTime", "remark", "source")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "currHeartrate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "source")

  /**
   * Filled on first use and volatile so other threads see the cached constructor; a race between
   * threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EditHeartRateParam>? = null

  override fun fromJson(reader: JsonReader): EditHeartRateParam {
    var currHeartrate: Int? = null
    var id: String? = null
    var recordTime: String? = null
    var remark: String? = null
    var source: Int = 0
    // Each cleared bit marks a parameter with a default value that was read.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> currHeartrate = nullableIntAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        2 -> recordTime = nullableStringAdapter.fromJson(reader)
        3 -> remark = nullableStringAdapter.fromJson(reader)
        4 -> {
          source = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source",
              reader)
          // Clears bit 4, turning -1 into -17, the exact value the check below tests for.
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Without a source key mask0 stays -1 and the reflective path runs; a repeated source key
    // clears the same bit again, and the last value read wins.
    if (mask0 == (1 shl 4).inv()) {
      // Every defaulted parameter was present, so the constructor can be called directly.
      return EditHeartRateParam(
          currHeartrate = currHeartrate,
          id = id,
          recordTime = recordTime,
          remark = remark,
          source = source
      )
    }
    // Otherwise the synthetic defaults constructor fills in the missing values.
    val localConstructor: Constructor<EditHeartRateParam> = this.constructorRef
        ?: EditHeartRateParam::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A missing source is passed as 0 with its mask bit still set, so the synthetic constructor
    // uses the declared default; the trailing null fills the marker slot.
    return localConstructor.newInstance(
        currHeartrate,
        id,
        recordTime,
        remark,
        source,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: EditHeartRateParam?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currHeartrate")
    nullableIntAdapter.toJson(writer, value.currHeartrate)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("recordTime")
    nullableStringAdapter.toJson(writer, value.recordTime)
    writer.name("remark")
    nullableStringAdapter.toJson(writer, value.remark)
    writer.name("source")
    intAdapter.toJson(writer, value.source)
    writer.endObject()
  }

  /**
   * Capacity 40 matches the label: 21 prefix characters, 18 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EditHeartRateParam").append(')')
    }
}
