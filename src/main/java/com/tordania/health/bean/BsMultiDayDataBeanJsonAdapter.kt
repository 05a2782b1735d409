/*
 * Converts BsMultiDayDataBean to and from a JSON object with Moshi, one property at a time.
 * Reading walks the object's keys once and matches each against a fixed name table. It hands each
 * value to one of four shared value adapters, then builds the bean from whatever was found.
 * Writing emits every property under the same key names, in the same order as the table. The
 * nested dayList goes through the adapter Moshi resolves for List<Day>, so the shape of each
 * element is decided there.
 */
package com.tordania.health.bean

import com.tordania.health.bean.BsMultiDayDataBean.Day
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class BsMultiDayDataBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BsMultiDayDataBean>() {
  /**
   * Index order is the contract with the when branches in fromJson. selectName returns a key's
   * position in this table, e.g. "dayList" yields 2, so inserting a name shifts every later index
   * and those branches must be renumbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "avgAfterMeal",
      "avgBeforeMeal",
      "dayList",
      "desc",
      "id",
      "level",
      "lightSize",
      "maxAfterMeal",
      "maxBeforeMeal",
      "moderateSize",
      "severeSize"
  )

  /**
   * Uses the boxed java.lang.Float type rather than the primitive so the adapter's value type can
   * be null. One instance serves all four Float properties.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "avgAfterMeal")

  /**
   * Types.newParameterizedType is needed because List<Day> is erased at runtime. Without it Moshi
   * could not tell which element adapter to use.
   */
  private val nullableListOfDayAdapter: JsonAdapter<List<Day>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Day::class.java), emptySet(),
      "dayList")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "desc")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  public override fun fromJson(reader: JsonReader): BsMultiDayDataBean {
    // Every local starts null, so a key absent from the JSON leaves that property null in the
    // result instead of failing.
    var avgAfterMeal: Float? = null
    var avgBeforeMeal: Float? = null
    var dayList: List<Day>? = null
    var desc: String? = null
    var id: Int? = null
    var level: Int? = null
    var lightSize: Int? = null
    var maxAfterMeal: Float? = null
    var maxBeforeMeal: Float? = null
    var moderateSize: Int? = null
    var severeSize: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> avgAfterMeal = nullableFloatAdapter.fromJson(reader)
        1 -> avgBeforeMeal = nullableFloatAdapter.fromJson(reader)
        2 -> dayList = nullableListOfDayAdapter.fromJson(reader)
        3 -> desc = nullableStringAdapter.fromJson(reader)
        4 -> id = nullableIntAdapter.fromJson(reader)
        5 -> level = nullableIntAdapter.fromJson(reader)
        6 -> lightSize = nullableIntAdapter.fromJson(reader)
        7 -> maxAfterMeal = nullableFloatAdapter.fromJson(reader)
        8 -> maxBeforeMeal = nullableFloatAdapter.fromJson(reader)
        9 -> moderateSize = nullableIntAdapter.fromJson(reader)
        10 -> severeSize = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped. skipName consumed the name above, and skipValue consumes its
          // whole value, including any nested object or array, so the loop resumes at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The bean is built only after endObject has checked the closing brace, so a truncated object
    // throws instead of returning a partial bean.
    return BsMultiDayDataBean(
        avgAfterMeal = avgAfterMeal,
        avgBeforeMeal = avgBeforeMeal,
        dayList = dayList,
        desc = desc,
        id = id,
        level = level,
        lightSize = lightSize,
        maxAfterMeal = maxAfterMeal,
        maxBeforeMeal = maxBeforeMeal,
        moderateSize = moderateSize,
        severeSize = severeSize,
    )
  }

  public override fun toJson(writer: JsonWriter, bsMultiDayDataBean: BsMultiDayDataBean?) {
    // Non-null contract: callers holding a possibly null bean must use nullSafe(), which writes
    // the JSON null itself.
    if (bsMultiDayDataBean == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // Key strings must match the options table exactly, or the written JSON would not read back
    // into the same property. Null properties are still passed to their adapters, and whether they
    // appear in the output follows the writer's null setting.
    writer.name("avgAfterMeal")
    nullableFloatAdapter.toJson(writer, bsMultiDayDataBean.avgAfterMeal)

    writer.name("avgBeforeMeal")
    nullableFloatAdapter.toJson(writer, bsMultiDayDataBean.avgBeforeMeal)

    writer.name("dayList")
    nullableListOfDayAdapter.toJson(writer, bsMultiDayDataBean.dayList)

    writer.name("desc")
    nullableStringAdapter.toJson(writer, bsMultiDayDataBean.desc)

    writer.name("id")
    nullableIntAdapter.toJson(writer, bsMultiDayDataBean.id)

    writer.name("level")
    nullableIntAdapter.toJson(writer, bsMultiDayDataBean.level)

    writer.name("lightSize")
    nullableIntAdapter.toJson(writer, bsMultiDayDataBean.lightSize)

    writer.name("maxAfterMeal")
    nullableFloatAdapter.toJson(writer, bsMultiDayDataBean.maxAfterMeal)

    writer.name("maxBeforeMeal")
    nullableFloatAdapter.toJson(writer, bsMultiDayDataBean.maxBeforeMeal)

    writer.name("moderateSize")
    nullableIntAdapter.toJson(writer, bsMultiDayDataBean.moderateSize)

    writer.name("severeSize")
    nullableIntAdapter.toJson(writer, bsMultiDayDataBean.severeSize)

    writer.endObject()
  }

  /**
   * Capacity 40 is the exact length: 21 characters of "GeneratedJsonAdapter(", 18 of the type name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BsMultiDayDataBean").append(')') }
}
