/*
 * Converts HeartRateDayDataBean to and from JSON objects through Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed name table by index and hands the value to one
 * of three shared delegate adapters for Int?, List<Detail>? and String?. It builds the bean only
 * after the closing brace. toJson writes the same thirteen keys in the same order. Detail entries
 * are handled by whatever adapter Moshi supplies for Detail, not by code here.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.tordania.health.bean.HeartRateDayDataBean.Detail

/**
 * The Moshi instance is used only during construction, to look up the three delegate adapters
 * once.
 */
class HeartRateDayDataBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HeartRateDayDataBean>() {
  /**
   * The position of each name is the index selectName returns, so "avgRate" is 0 and "startDay" is
   * 12. Reordering this list means changing the when branches in fromJson to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avgRate", "detailList", "endDay",
      "id", "level", "value1", "value2", "value3", "maxRate", "memberArchivesId", "memberId",
      "minRate", "startDay")

  /**
   * Uses the boxed Integer type, whose built-in Moshi adapter accepts JSON null. This single
   * adapter serves all seven Int? properties; the "avgRate" argument only labels the lookup.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "avgRate")

  /**
   * Builds the runtime type List<Detail> so Moshi returns its collection adapter with a Detail
   * element adapter.
   */
  private val nullableListOfDetailAdapter: JsonAdapter<List<Detail>?> =
      moshi.adapter<List<Detail>?>(Types.newParameterizedType(List::class.java, Detail::class.java),
      emptySet(), "detailList")

  /**
   * Shared by all five String? properties: endDay, id, memberArchivesId, memberId and startDay.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "endDay")

  /**
   * Every local starts as null, so a key missing from the input stays null in the bean. If a key
   * appears twice, the later value wins.
   */
  public override fun fromJson(reader: JsonReader): HeartRateDayDataBean {
    var avgRate: Int? = null
    var detailList: List<Detail>? = null
    var endDay: String? = null
    var id: String? = null
    var level: Int? = null
    var value1: Int? = null
    var value2: Int? = null
    var value3: Int? = null
    var maxRate: Int? = null
    var memberArchivesId: String? = null
    var memberId: String? = null
    var minRate: Int? = null
    var startDay: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not in the table.
      when (reader.selectName(this.options)) {
        0 -> avgRate = this.nullableIntAdapter.fromJson(reader)
        1 -> detailList = this.nullableListOfDetailAdapter.fromJson(reader)
        2 -> endDay = this.nullableStringAdapter.fromJson(reader)
        3 -> id = this.nullableStringAdapter.fromJson(reader)
        4 -> level = this.nullableIntAdapter.fromJson(reader)
        5 -> value1 = this.nullableIntAdapter.fromJson(reader)
        6 -> value2 = this.nullableIntAdapter.fromJson(reader)
        7 -> value3 = this.nullableIntAdapter.fromJson(reader)
        8 -> maxRate = this.nullableIntAdapter.fromJson(reader)
        9 -> memberArchivesId = this.nullableStringAdapter.fromJson(reader)
        10 -> memberId = this.nullableStringAdapter.fromJson(reader)
        11 -> minRate = this.nullableIntAdapter.fromJson(reader)
        12 -> startDay = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required, so an empty object {} yields a bean whose properties are all null.
    return HeartRateDayDataBean(
      avgRate = avgRate,
      detailList = detailList,
      endDay = endDay,
      id = id,
      level = level,
      value1 = value1,
      value2 = value2,
      value3 = value3,
      maxRate = maxRate,
      memberArchivesId = memberArchivesId,
      memberId = memberId,
      minRate = minRate,
      startDay = startDay
    )
  }

  /**
   * A null property goes through its nullable delegate as a JSON null. Moshi's writer drops that
   * name unless serializeNulls is enabled.
   */
  public override fun toJson(writer: JsonWriter, bean: HeartRateDayDataBean?) {
    if (bean == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avgRate")
    this.nullableIntAdapter.toJson(writer, bean.avgRate)
    writer.name("detailList")
    this.nullableListOfDetailAdapter.toJson(writer, bean.detailList)
    writer.name("endDay")
    this.nullableStringAdapter.toJson(writer, bean.endDay)
    writer.name("id")
    this.nullableStringAdapter.toJson(writer, bean.id)
    writer.name("level")
    this.nullableIntAdapter.toJson(writer, bean.level)
    writer.name("value1")
    this.nullableIntAdapter.toJson(writer, bean.value1)
    writer.name("value2")
    this.nullableIntAdapter.toJson(writer, bean.value2)
    writer.name("value3")
    this.nullableIntAdapter.toJson(writer, bean.value3)
    writer.name("maxRate")
    this.nullableIntAdapter.toJson(writer, bean.maxRate)
    writer.name("memberArchivesId")
    this.nullableStringAdapter.toJson(writer, bean.memberArchivesId)
    writer.name("memberId")
    this.nullableStringAdapter.toJson(writer, bean.memberId)
    writer.name("minRate")
    this.nullableIntAdapter.toJson(writer, bean.minRate)
    writer.name("startDay")
    this.nullableStringAdapter.toJson(writer, bean.startDay)
    writer.endObject()
  }

  /**
   * The capacity of 42 matches the exact output length: "GeneratedJsonAdapter(" is 21 characters,
   * plus 20 for "HeartRateDayDataBean", plus 1 for ")".
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("HeartRateDayDataBean").append(')') }
}
