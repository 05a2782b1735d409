/*
 * Converts ReportDetailsBean.Sport.Detail to and from a JSON object with four keys. fromJson reads
 * keys in any order into local nullable slots and builds the object only after the closing brace
 * is consumed. toJson writes the same four keys in a fixed order. The Int, String and
 * DetailBo-list adapters are fetched from Moshi once, at construction, and are reused on every
 * call.
 */
package com.tordania.main.ui.report.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ReportDetailsBean_Sport_DetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReportDetailsBean.Sport.Detail>() {
  /**
   * selectName returns a key's position in this list, so "id" yields 2. The branches in fromJson
   * must follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avgDistance", "detailBoList", "id",
      "recordDate")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "avgDistance")

  private val detailBoListAdapter: JsonAdapter<List<ReportDetailsBean.Sport.Detail.DetailBo>> =
      moshi.adapter<List<ReportDetailsBean.Sport.Detail.DetailBo>>(Types.newParameterizedType(List::class.java,
      ReportDetailsBean.Sport.Detail.DetailBo::class.java), emptySet(), "detailBoList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "recordDate")

  override fun fromJson(reader: JsonReader): ReportDetailsBean.Sport.Detail {
    reader.beginObject()
    // A key missing from the input leaves its slot null, and that null is passed to the
    // constructor. If a key appears twice, the later value overwrites the earlier one.
    var avgDistanceValue: Int? = null
    var detailBoListValue: List<ReportDetailsBean.Sport.Detail.DetailBo>? = null
    var idValue: Int? = null
    var recordDateValue: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> avgDistanceValue = intAdapter.fromJson(reader)
        1 -> detailBoListValue = detailBoListAdapter.fromJson(reader)
        2 -> idValue = intAdapter.fromJson(reader)
        3 -> recordDateValue = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ReportDetailsBean.Sport.Detail(
        avgDistanceValue,
        detailBoListValue,
        idValue,
        recordDateValue
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReportDetailsBean.Sport.Detail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avgDistance")
    intAdapter.toJson(writer, value_.avgDistance)
    writer.name("detailBoList")
    detailBoListAdapter.toJson(writer, value_.detailBoList)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("recordDate")
    stringAdapter.toJson(writer, value_.recordDate)
    writer.endObject()
  }

  /**
   * The capacity of 52 is the exact output length: a 21-character prefix, the 30-character type
   * name and the closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ReportDetailsBean.Sport.Detail").append(')') }
}
