/*
 * Converts RecordBsParam to and from JSON objects, using one shared nullable adapter per value
 * type. Reading fills fifteen locals and records in a bit mask which defaulted keys were seen. It
 * then calls either the plain constructor or, through a cached reflective lookup, Kotlin's
 * synthetic defaults constructor. Writing emits all fifteen names in declaration order.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecordBsParamJsonAdapter(moshi: Moshi) : JsonAdapter<RecordBsParam>() {
  /**
   * Each name's position is the index selectName returns, so reordering this list requires
   * renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("concentration", "deviceBrand", "deviceId", "deviceMac", "deviceType", "id", "level",
      "meal", "memberArchivesId", "memberId", "organizationId", "recordMode", "recordTime", "remark", "source")

  /**
   * One adapter per value type is built once and reused for every property of that type, both when
   * reading and when writing.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "concentration")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "deviceBrand")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deviceId")

  /**
   * Holds the synthetic defaults constructor after the first lookup. Concurrent first reads may
   * each look it up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RecordBsParam>? = null

  override fun fromJson(reader: JsonReader): RecordBsParam {
    var concentration: Float? = null
    var deviceBrand: Int? = null
    var deviceId: String? = null
    var deviceMac: String? = null
    var deviceType: Int? = null
    var id: String? = null
    var level: Int? = null
    var meal: Int? = null
    var memberArchivesId: String? = null
    var memberId: String? = null
    var organizationId: String? = null
    var recordMode: Int? = null
    var recordTime: String? = null
    var remark: String? = null
    var source: Int? = null
    // All bits start set, which means "use the default". A bit is cleared when its key is read,
    // and bit n matches constructor parameter n, so deviceBrand at position 1 clears bit 1
    // (0xfffffffd).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          /*
           * Unknown name, skip it.
           */
          reader.skipName()
          // Both the name and its value must be consumed, or the next hasNext would land on the
          // unknown value instead of a name.
          reader.skipValue()
        }
        0 -> {
          // concentration has no default, so it gets no mask bit and stays null when its key is
          // absent.
          concentration = nullableFloatAdapter.fromJson(reader)
        }
        1 -> {
          deviceBrand = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          deviceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          deviceMac = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          deviceType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          level = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // meal through remark have no defaults, so, like concentration, they clear no bit.
          meal = nullableIntAdapter.fromJson(reader)
        }
        8 -> {
          memberArchivesId = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          memberId = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          organizationId = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          recordMode = nullableIntAdapter.fromJson(reader)
        }
        12 -> {
          recordTime = nullableStringAdapter.fromJson(reader)
        }
        13 -> {
          remark = nullableStringAdapter.fromJson(reader)
        }
        14 -> {
          source = nullableIntAdapter.fromJson(reader)
          // Bit 14 belongs to source, the fifteenth parameter. An explicit JSON null still clears
          // it, so source ends as null instead of its default 1.
          mask0 = mask0 and 0xffffbfff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffbf81 is the start value with bits 1 to 6 and 14 cleared. It matches only when all
    // seven defaulted keys appeared, so no default is needed and the ordinary constructor is
    // called.
    if (mask0 == 0xffffbf81.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return RecordBsParam(
          concentration = concentration,
          deviceBrand = deviceBrand,
          deviceId = deviceId,
          deviceMac = deviceMac,
          deviceType = deviceType,
          id = id,
          level = level,
          meal = meal,
          memberArchivesId = memberArchivesId,
          memberId = memberId,
          organizationId = organizationId,
          recordMode = recordMode,
          recordTime = recordTime,
          remark = remark,
          source = source
          ) 
    } else {
      // The parameter list adds an int for the mask and the DEFAULT_CONSTRUCTOR_MARKER type after
      // the fifteen property types, matching the constructor Kotlin generates for default
      // arguments.
      val localConstructor: Constructor<RecordBsParam> = this.constructorRef ?:
          RecordBsParam::class.java.getDeclaredConstructor(Float::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Bits still set make that constructor use the declared default. For example, a body without
      // "source" leaves bit 14 set, giving mask 0xffffff81 and source = 1. The final null fills
      // the marker slot.
      return localConstructor.newInstance(concentration,
          deviceBrand,
          deviceId,
          deviceMac,
          deviceType,
          id,
          level,
          meal,
          memberArchivesId,
          memberId,
          organizationId,
          recordMode,
          recordTime,
          remark,
          source,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RecordBsParam?) {
    // A null record throws instead of being written as JSON null; wrapping the adapter with
    // nullSafe() allows null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every name is written even when its value is null; whether such a pair appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("concentration")
    nullableFloatAdapter.toJson(writer, value_.concentration)
    writer.name("deviceBrand")
    nullableIntAdapter.toJson(writer, value_.deviceBrand)
    writer.name("deviceId")
    nullableStringAdapter.toJson(writer, value_.deviceId)
    writer.name("deviceMac")
    nullableStringAdapter.toJson(writer, value_.deviceMac)
    writer.name("deviceType")
    nullableIntAdapter.toJson(writer, value_.deviceType)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("level")
    nullableIntAdapter.toJson(writer, value_.level)
    writer.name("meal")
    nullableIntAdapter.toJson(writer, value_.meal)
    writer.name("memberArchivesId")
    nullableStringAdapter.toJson(writer, value_.memberArchivesId)
    writer.name("memberId")
    nullableStringAdapter.toJson(writer, value_.memberId)
    writer.name("organizationId")
    nullableStringAdapter.toJson(writer, value_.organizationId)
    writer.name("recordMode")
    nullableIntAdapter.toJson(writer, value_.recordMode)
    writer.name("recordTime")
    nullableStringAdapter.toJson(writer, value_.recordTime)
    writer.name("remark")
    nullableStringAdapter.toJson(writer, value_.remark)
    writer.name("source")
    nullableIntAdapter.toJson(writer, value_.source)
    writer.endObject()
  }

  /**
   * Capacity 35 is the exact length of "GeneratedJsonAdapter(RecordBsParam)": 21 + 13 + 1
   * characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RecordBsParam").append(')')
  }
}
