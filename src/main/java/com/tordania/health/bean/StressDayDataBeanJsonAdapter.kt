/*
 * Converts StressDayDataBean to and from a JSON object with twelve keys, all of them nullable.
 * Three delegate adapters are obtained once from the Moshi instance at construction and handle the
 * Int, String and Detail-list values. fromJson collects each key into its own local and calls the
 * constructor once at the end, while toJson writes all twelve keys in a fixed order. A key's
 * position in options is tied to its branch in fromJson, so adding or reordering names means
 * updating both together.
 */
package com.tordania.health.bean

class StressDayDataBeanJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<StressDayDataBean>() {
  /**
   * selectName returns a key's position in this list, so "anxietyCount" is 0 and "desc" is 11,
   * matching the when branches in fromJson.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("anxietyCount", "avgStress",
      "calmnessCount", "detailList", "level", "maxStress", "minStress", "nervousCount", "recordDate", "recordDateStr",
      "relieveCount", "desc")

  /**
   * The boxed Int type makes a JSON null read back as null instead of failing. This one adapter is
   * shared by all eight integer fields.
   */
  private val nullableIntAdapter: com.squareup.moshi.JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "anxietyCount")

  /**
   * Builds the List<Detail> type at runtime. Each element is read through whatever adapter this
   * Moshi instance supplies for StressDayDataBean.Detail.
   */
  private val nullableListOfDetailAdapter: com.squareup.moshi.JsonAdapter<List<StressDayDataBean.Detail?>?> =
      moshi.adapter(com.squareup.moshi.Types.newParameterizedType(kotlin.collections.List::class.java, StressDayDataBean.Detail::class.java), emptySet(), "detailList")

  /**
   * Shared by recordDate, recordDateStr and desc.
   */
  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "recordDate")

  override fun fromJson(reader: com.squareup.moshi.JsonReader): StressDayDataBean {
    // Every local starts as null, so a key missing from the input yields a null constructor
    // argument. A key that appears twice keeps its last value: {"level":2,"level":3} gives level
    // 3.
    var anxietyCountAlt: Int? = null
    var avgStressAlt: Int? = null
    var calmnessCountAlt: Int? = null
    var detailListAlt: List<StressDayDataBean.Detail?>? = null
    var levelAlt: Int? = null
    var maxStressAlt: Int? = null
    var minStressAlt: Int? = null
    var nervousCountAlt: Int? = null
    var recordDateAlt: String? = null
    var recordDateStrAlt: String? = null
    var relieveCountAlt: Int? = null
    var descAlt: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A name not in options returns -1; the name and its whole value, even a nested object, are
      // then skipped.
      when (reader.selectName(options)) {
        0 -> anxietyCountAlt = nullableIntAdapter.fromJson(reader)
        1 -> avgStressAlt = nullableIntAdapter.fromJson(reader)
        2 -> calmnessCountAlt = nullableIntAdapter.fromJson(reader)
        3 -> detailListAlt = nullableListOfDetailAdapter.fromJson(reader)
        4 -> levelAlt = nullableIntAdapter.fromJson(reader)
        5 -> maxStressAlt = nullableIntAdapter.fromJson(reader)
        6 -> minStressAlt = nullableIntAdapter.fromJson(reader)
        7 -> nervousCountAlt = nullableIntAdapter.fromJson(reader)
        8 -> recordDateAlt = nullableStringAdapter.fromJson(reader)
        9 -> recordDateStrAlt = nullableStringAdapter.fromJson(reader)
        10 -> relieveCountAlt = nullableIntAdapter.fromJson(reader)
        11 -> descAlt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Runs only after hasNext reports no more names, and consumes the closing brace.
    reader.endObject()

    return StressDayDataBean(
        anxietyCountAlt,
        avgStressAlt,
        calmnessCountAlt,
        detailListAlt,
        levelAlt,
        maxStressAlt,
        minStressAlt,
        nervousCountAlt,
        recordDateAlt,
        recordDateStrAlt,
        relieveCountAlt,
        descAlt)
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: StressDayDataBean?) {
    // Only fromJson tolerates missing data; a null bean here throws, so callers wrap the adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every key is written even when its value is null. Whether a null pair actually appears in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("anxietyCount")
    nullableIntAdapter.toJson(writer, value.anxietyCount)
    writer.name("avgStress")
    nullableIntAdapter.toJson(writer, value.avgStress)
    writer.name("calmnessCount")
    nullableIntAdapter.toJson(writer, value.calmnessCount)
    writer.name("detailList")
    nullableListOfDetailAdapter.toJson(writer, value.detailList)
    writer.name("level")
    nullableIntAdapter.toJson(writer, value.level)
    writer.name("maxStress")
    nullableIntAdapter.toJson(writer, value.maxStress)
    writer.name("minStress")
    nullableIntAdapter.toJson(writer, value.minStress)
    writer.name("nervousCount")
    nullableIntAdapter.toJson(writer, value.nervousCount)
    writer.name("recordDate")
    nullableStringAdapter.toJson(writer, value.recordDate)
    writer.name("recordDateStr")
    nullableStringAdapter.toJson(writer, value.recordDateStr)
    writer.name("relieveCount")
    nullableIntAdapter.toJson(writer, value.relieveCount)
    writer.name("desc")
    nullableStringAdapter.toJson(writer, value.desc)
    writer.endObject()
  }

  override fun toString(): String {
    // The capacity 39 is the exact label length: 21 for "GeneratedJsonAdapter(", 17 for the type
    // name and 1 for ")".
    val sb = StringBuilder(39)
    sb.append("GeneratedJsonAdapter(").append("StressDayDataBean").append(')')
    return sb.toString()
  }
}
