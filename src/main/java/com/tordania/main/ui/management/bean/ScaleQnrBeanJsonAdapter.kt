/*
 * Converts ScaleQnrBean to and from JSON for Moshi. Three delegate adapters are fetched from the
 * Moshi instance once, at construction, and handle the Int, String and QuestionItem-list values.
 * fromJson matches each key by its index in a fixed name table, fills local variables, and builds
 * the bean only after the closing brace. toJson writes the same thirteen keys in the same order.
 * No state is kept between calls beyond these fields.
 */
package com.tordania.main.ui.management.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ScaleQnrBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ScaleQnrBean>() {
  /**
   * The position of each name here is the branch number used in fromJson, so adding or reordering
   * a name means renumbering every branch to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("answerType", "answerValue",
      "defaultValue", "id", "maxValue", "minValue", "question", "questionItems", "questionnaireId",
      "questionnaireName", "questionnaireType", "unit", "valueType")

  /**
   * The boxed Integer type lets null pass through. This one adapter serves answerType,
   * questionnaireType and valueType; the trailing name only labels Moshi's error text.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "answerType")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "answerValue")

  /**
   * The element type is built at run time so that Moshi resolves the List<QuestionItem> adapter,
   * which also decodes each nested item.
   */
  private val questionItemsAdapter: JsonAdapter<List<ScaleQnrBean.QuestionItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ScaleQnrBean.QuestionItem::class.java), emptySet(), "questionItems")

  /**
   * Example: {"id":"q1","extra":5,"valueType":2} sets id at branch 3, skips "extra" at -1, and
   * sets valueType at branch 12. Every other field stays null, since no key is required. If a key
   * repeats, the last value wins.
   */
  public override fun fromJson(reader: JsonReader): ScaleQnrBean {
    // This fails unless the next token opens an object.
    reader.beginObject()
    var answerType: Int? = null
    var answerValue: String? = null
    var defaultValue: String? = null
    var id: String? = null
    var maxValue: String? = null
    var minValue: String? = null
    var question: String? = null
    var questionItems: List<ScaleQnrBean.QuestionItem>? = null
    var questionnaireId: String? = null
    var questionnaireName: String? = null
    var questionnaireType: Int? = null
    var unit: String? = null
    var valueType: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> answerType = integerAdapter.fromJson(reader)
        1 -> answerValue = stringAdapter.fromJson(reader)
        2 -> defaultValue = stringAdapter.fromJson(reader)
        3 -> id = stringAdapter.fromJson(reader)
        4 -> maxValue = stringAdapter.fromJson(reader)
        5 -> minValue = stringAdapter.fromJson(reader)
        6 -> question = stringAdapter.fromJson(reader)
        7 -> questionItems = questionItemsAdapter.fromJson(reader)
        8 -> questionnaireId = stringAdapter.fromJson(reader)
        9 -> questionnaireName = stringAdapter.fromJson(reader)
        10 -> questionnaireType = integerAdapter.fromJson(reader)
        11 -> unit = stringAdapter.fromJson(reader)
        12 -> valueType = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace leaves the reader after this object, ready for the next element
    // when a list adapter calls this repeatedly.
    reader.endObject()
    return ScaleQnrBean(
        answerType = answerType,
        answerValue = answerValue,
        defaultValue = defaultValue,
        id = id,
        maxValue = maxValue,
        minValue = minValue,
        question = question,
        questionItems = questionItems,
        questionnaireId = questionnaireId,
        questionnaireName = questionnaireName,
        questionnaireType = questionnaireType,
        unit = unit,
        valueType = valueType
    )
  }

  /**
   * Every key is written even when its value is null. Whether a null pair actually appears in the
   * output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: ScaleQnrBean?) {
    if (value_ == null) {
      // A null bean itself is rejected, so callers needing nullable output must use the nullSafe()
      // wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("answerType")
    integerAdapter.toJson(writer, value_.answerType)
    writer.name("answerValue")
    stringAdapter.toJson(writer, value_.answerValue)
    writer.name("defaultValue")
    stringAdapter.toJson(writer, value_.defaultValue)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("maxValue")
    stringAdapter.toJson(writer, value_.maxValue)
    writer.name("minValue")
    stringAdapter.toJson(writer, value_.minValue)
    writer.name("question")
    stringAdapter.toJson(writer, value_.question)
    writer.name("questionItems")
    questionItemsAdapter.toJson(writer, value_.questionItems)
    writer.name("questionnaireId")
    stringAdapter.toJson(writer, value_.questionnaireId)
    writer.name("questionnaireName")
    stringAdapter.toJson(writer, value_.questionnaireName)
    writer.name("questionnaireType")
    integerAdapter.toJson(writer, value_.questionnaireType)
    writer.name("unit")
    stringAdapter.toJson(writer, value_.unit)
    writer.name("valueType")
    integerAdapter.toJson(writer, value_.valueType)
    writer.endObject()
  }

  /**
   * 34 is the exact length: 21 characters for "GeneratedJsonAdapter(", 12 for the type name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ScaleQnrBean").append(')') }
}
