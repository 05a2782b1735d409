/*
 * Converts BsMultiDayDataBean.Day, the element type of the multi-day dayList, to and from a JSON
 * object with Moshi. fromJson accepts keys in any order, matches each against a fixed name table,
 * keeps the values in locals and builds the Day at the end. toJson writes all twelve properties
 * back in table order. detailList is handed to the adapter Moshi resolves for List<Detail>, so
 * each entry is parsed there.
 */
package com.tordania.health.bean

import com.tordania.health.bean.BsMultiDayDataBean.Day
import com.tordania.health.bean.BsMultiDayDataBean.Day.Detail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class BsMultiDayDataBean_DayJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Day>() {
  /**
   * Positions here are the numbers the when in fromJson switches on. "recordDate" sits at 10,
   * between "moderateSize" (9) and "severeSize" (11), so any added name forces the later branches
   * to be renumbered.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "avgAfterMeal",
      "avgBeforeMeal",
      "desc",
      "detailList",
      "id",
      "level",
      "lightSize",
      "maxAfterMeal",
      "maxBeforeMeal",
      "moderateSize",
      "recordDate",
      "severeSize"
  )

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "avgAfterMeal")

  /**
   * Shared by desc, id and recordDate. The last argument only names the first property that uses
   * it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "desc")

  /**
   * Builds the List<Detail> type explicitly because erasure would drop the Detail element type
   * that Moshi needs to choose an element adapter.
   */
  private val nullableListOfDetailAdapter: JsonAdapter<List<Detail>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Detail::class.java), emptySet(),
      "detailList")

  /**
   * Boxed Integer type so level and the three size counts can each hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "level")

  public override fun fromJson(reader: JsonReader): Day {
    var avgAfterMeal: Float? = null
    var avgBeforeMeal: Float? = null
    var desc: String? = null
    var detailList: List<Detail>? = null
    // id is typed String here, unlike the Int id of the enclosing bean, so it goes through the
    // string adapter.
    var id: String? = null
    var level: Int? = null
    var lightSize: Int? = null
    var maxAfterMeal: Float? = null
    var maxBeforeMeal: Float? = null
    var moderateSize: Int? = null
    var recordDate: String? = null
    var severeSize: Int? = null

    reader.beginObject()
    // hasNext turns false at the closing brace, so an empty object {} yields a Day with every
    // property null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> avgAfterMeal = nullableFloatAdapter.fromJson(reader)
        1 -> avgBeforeMeal = nullableFloatAdapter.fromJson(reader)
        2 -> desc = nullableStringAdapter.fromJson(reader)
        3 -> detailList = nullableListOfDetailAdapter.fromJson(reader)
        4 -> id = nullableStringAdapter.fromJson(reader)
        5 -> level = nullableIntAdapter.fromJson(reader)
        6 -> lightSize = nullableIntAdapter.fromJson(reader)
        7 -> maxAfterMeal = nullableFloatAdapter.fromJson(reader)
        8 -> maxBeforeMeal = nullableFloatAdapter.fromJson(reader)
        9 -> moderateSize = nullableIntAdapter.fromJson(reader)
        10 -> recordDate = nullableStringAdapter.fromJson(reader)
        11 -> severeSize = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unmatched keys (-1) are discarded name first, then value, so the next iteration starts
          // on a fresh key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction waits until endObject has verified the object closed.
    return Day(
        avgAfterMeal = avgAfterMeal,
        avgBeforeMeal = avgBeforeMeal,
        desc = desc,
        detailList = detailList,
        id = id,
        level = level,
        lightSize = lightSize,
        maxAfterMeal = maxAfterMeal,
        maxBeforeMeal = maxBeforeMeal,
        moderateSize = moderateSize,
        recordDate = recordDate,
        severeSize = severeSize,
    )
  }

  public override fun toJson(writer: JsonWriter, day: Day?) {
    // Throws rather than writing JSON null. Wrapping the adapter with nullSafe() moves null
    // handling outside it.
    if (day == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("avgAfterMeal")
    nullableFloatAdapter.toJson(writer, day.avgAfterMeal)

    writer.name("avgBeforeMeal")
    nullableFloatAdapter.toJson(writer, day.avgBeforeMeal)

    writer.name("desc")
    nullableStringAdapter.toJson(writer, day.desc)

    writer.name("detailList")
    // Written through the List<Detail> adapter, which serializes each Detail with the adapter
    // Moshi resolves for that type.
    nullableListOfDetailAdapter.toJson(writer, day.detailList)

    writer.name("id")
    nullableStringAdapter.toJson(writer, day.id)

    writer.name("level")
    nullableIntAdapter.toJson(writer, day.level)

    writer.name("lightSize")
    nullableIntAdapter.toJson(writer, day.lightSize)

    writer.name("maxAfterMeal")
    nullableFloatAdapter.toJson(writer, day.maxAfterMeal)

    writer.name("maxBeforeMeal")
    nullableFloatAdapter.toJson(writer, day.maxBeforeMeal)

    writer.name("moderateSize")
    nullableIntAdapter.toJson(writer, day.moderateSize)

    writer.name("recordDate")
    nullableStringAdapter.toJson(writer, day.recordDate)

    writer.name("severeSize")
    nullableIntAdapter.toJson(writer, day.severeSize)

    writer.endObject()
  }

  /**
   * 44 = 21 for "GeneratedJsonAdapter(" + 22 for "BsMultiDayDataBean.Day" + 1 for ")", so the
   * builder never has to grow.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BsMultiDayDataBean.Day").append(')') }
}
