/*
 * Converts StepDayDataBean to and from JSON with Moshi, under the same ten key names as the bean's
 * @Json annotations. The constructor gets one delegate adapter per property type from the Moshi
 * instance, and these are reused on every read and write. fromJson walks the object's names once,
 * keeps each value in a local, and builds the bean only after the closing brace. toJson writes the
 * ten names in a fixed order through the same delegates.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StepDayDataBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StepDayDataBean>() {
  /**
   * selectName returns a name's index in this list, so this order must match the when branches in
   * fromJson, from 0 for dayCalories to 9 for targetDayStep.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dayCalories", "dayDistance",
      "dayStep", "detailList", "memberArchivesId", "memberId", "reach", "recordDate",
      "stepDetailList", "targetDayStep")

  /**
   * javaObjectType asks for the boxed Float, whose adapter accepts JSON null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "dayCalories")

  /**
   * Shared by dayStep and targetDayStep.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "dayStep")

  /**
   * Shared by detailList and stepDetailList, and elements are typed Any, so Moshi decodes them
   * into generic maps, lists, strings, booleans and Double numbers.
   */
  private val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "detailList")

  /**
   * Shared by memberArchivesId, memberId and recordDate.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "memberArchivesId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "reach")

  override fun fromJson(reader: JsonReader): StepDayDataBean {
    // A key that is absent from the JSON leaves its local null, and that null goes into the bean.
    var dayCalories: Float? = null
    var dayDistance: Float? = null
    var dayStep: Int? = null
    var detailList: List<Any?>? = null
    var memberArchivesId: String? = null
    var memberId: String? = null
    var reach: Boolean? = null
    var recordDate: String? = null
    var stepDetailList: List<Any?>? = null
    var targetDayStep: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"dayStep":8000,"foo":1}, "dayStep" matches index 2 and is read as 8000, and "foo"
      // gives -1 and is skipped.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, or the reader would be out of step for
          // the next name.
          reader.skipValue()
        }
        // If a key appears more than once, each read overwrites the local, so the last value wins.
        0 -> dayCalories = nullableFloatAdapter.fromJson(reader)
        1 -> dayDistance = nullableFloatAdapter.fromJson(reader)
        2 -> dayStep = nullableIntAdapter.fromJson(reader)
        3 -> detailList = nullableListOfNullableAnyAdapter.fromJson(reader)
        4 -> memberArchivesId = nullableStringAdapter.fromJson(reader)
        5 -> memberId = nullableStringAdapter.fromJson(reader)
        6 -> reach = nullableBooleanAdapter.fromJson(reader)
        7 -> recordDate = nullableStringAdapter.fromJson(reader)
        8 -> stepDetailList = nullableListOfNullableAnyAdapter.fromJson(reader)
        9 -> targetDayStep = nullableIntAdapter.fromJson(reader)
      }
    }
    // Runs once hasNext is false and consumes the object's closing brace.
    reader.endObject()
    return StepDayDataBean(
        dayCalories = dayCalories,
        dayDistance = dayDistance,
        dayStep = dayStep,
        detailList = detailList,
        memberArchivesId = memberArchivesId,
        memberId = memberId,
        reach = reach,
        recordDate = recordDate,
        stepDetailList = stepDetailList,
        targetDayStep = targetDayStep
    )
  }

  /**
   * Only a non-null bean can be written, and a null one throws below.
   */
  override fun toJson(writer: JsonWriter, value_: StepDayDataBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in declaration order, whatever order the JSON had when it was read.
    writer.beginObject()
    writer.name("dayCalories")
    nullableFloatAdapter.toJson(writer, value_.dayCalories)
    writer.name("dayDistance")
    nullableFloatAdapter.toJson(writer, value_.dayDistance)
    writer.name("dayStep")
    nullableIntAdapter.toJson(writer, value_.dayStep)
    writer.name("detailList")
    nullableListOfNullableAnyAdapter.toJson(writer, value_.detailList)
    writer.name("memberArchivesId")
    nullableStringAdapter.toJson(writer, value_.memberArchivesId)
    writer.name("memberId")
    nullableStringAdapter.toJson(writer, value_.memberId)
    writer.name("reach")
    nullableBooleanAdapter.toJson(writer, value_.reach)
    writer.name("recordDate")
    nullableStringAdapter.toJson(writer, value_.recordDate)
    writer.name("stepDetailList")
    nullableListOfNullableAnyAdapter.toJson(writer, value_.stepDetailList)
    writer.name("targetDayStep")
    nullableIntAdapter.toJson(writer, value_.targetDayStep)
    writer.endObject()
  }

  /**
   * The capacity of 37 equals the length of the built string,
   * GeneratedJsonAdapter(StepDayDataBean).
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("StepDayDataBean").append(')')
  }
}
