/*
 * Converts a QuestionnaireBean to and from a JSON object with fifteen named properties, using
 * Moshi's streaming reader and writer. The constructor gets four delegate adapters from the
 * supplied Moshi, and both directions share them. fromJson collects each matched value into a
 * local variable and builds the bean once the object ends. toJson writes every property in one
 * fixed order.
 */
package com.tordania.main.ui.questionnaire.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionnaireBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuestionnaireBean>() {
  /**
   * selectName returns a name's position in this list, so the order must match the when branches
   * in fromJson (for example "needTime" is 9).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("assessCategoryId", "code",
      "description", "doneFlag", "fakeUserFinishNum", "finishTime", "hot", "id", "name", "needTime",
      "pictureUrl", "questionNum", "reportId", "status", "userFinishNum")

  /**
   * Shared by the required strings assessCategoryId, id and name; a JSON null read through it
   * comes back as null, which fromJson turns into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "assessCategoryId")

  /**
   * Used for the optional strings code, description, finishTime, pictureUrl and reportId, which
   * may be null or absent.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  /**
   * Serves doneFlag, hot and status.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "doneFlag")

  /**
   * Serves fakeUserFinishNum, needTime, questionNum and userFinishNum.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "fakeUserFinishNum")

  /**
   * If a name appears twice, the later value overwrites the earlier one, because each branch
   * simply reassigns its local.
   */
  override fun fromJson(reader: JsonReader): QuestionnaireBean {
    // A local that is still null after the loop means the property never appeared; for optional
    // strings, absent and explicit null end up the same.
    var assessCategoryId: String? = null
    var code: String? = null
    var description: String? = null
    var doneFlag: Boolean? = null
    var fakeUserFinishNum: Int? = null
    var finishTime: String? = null
    var hot: Boolean? = null
    var id: String? = null
    var name: String? = null
    var needTime: Int? = null
    var pictureUrl: String? = null
    var questionNum: Int? = null
    var reportId: String? = null
    var status: Boolean? = null
    var userFinishNum: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null on a required property fails here with unexpectedNull, before the
        // object is finished; a missing key fails later with missingProperty.
        0 -> assessCategoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assessCategoryId", "assessCategoryId", reader)
        1 -> code = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> doneFlag = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("doneFlag", "doneFlag", reader)
        4 -> fakeUserFinishNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fakeUserFinishNum", "fakeUserFinishNum", reader)
        5 -> finishTime = nullableStringAdapter.fromJson(reader)
        6 -> hot = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hot", "hot", reader)
        7 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        8 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        9 -> needTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("needTime", "needTime", reader)
        10 -> pictureUrl = nullableStringAdapter.fromJson(reader)
        11 -> questionNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionNum", "questionNum", reader)
        12 -> reportId = nullableStringAdapter.fromJson(reader)
        13 -> status = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        14 -> userFinishNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userFinishNum", "userFinishNum", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name consumes unknown properties of any shape,
          // including nested arrays or objects, so the next hasNext sees the following name.
          reader.skipValue()
        }
      }
    }
    // The required checks below run in argument order, so an object holding only "id" fails first
    // on assessCategoryId.
    reader.endObject()
    return QuestionnaireBean(
        assessCategoryId = assessCategoryId ?: throw
            Util.missingProperty("assessCategoryId", "assessCategoryId", reader),
        code = code,
        description = description,
        doneFlag = doneFlag ?: throw Util.missingProperty("doneFlag", "doneFlag", reader),
        fakeUserFinishNum = fakeUserFinishNum ?: throw
            Util.missingProperty("fakeUserFinishNum", "fakeUserFinishNum", reader),
        finishTime = finishTime,
        hot = hot ?: throw Util.missingProperty("hot", "hot", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        needTime = needTime ?: throw Util.missingProperty("needTime", "needTime", reader),
        pictureUrl = pictureUrl,
        questionNum = questionNum ?: throw Util.missingProperty("questionNum", "questionNum",
            reader),
        reportId = reportId,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        userFinishNum = userFinishNum ?: throw Util.missingProperty("userFinishNum",
            "userFinishNum", reader)
    )
  }

  /**
   * Writing needs a non-null bean; callers wanting nullable output must wrap this adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: QuestionnaireBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written, including optional ones whose value is null, in the same order as
    // options.
    writer.beginObject()
    writer.name("assessCategoryId")
    stringAdapter.toJson(writer, value.assessCategoryId)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("doneFlag")
    booleanAdapter.toJson(writer, value.doneFlag)
    writer.name("fakeUserFinishNum")
    intAdapter.toJson(writer, value.fakeUserFinishNum)
    writer.name("finishTime")
    nullableStringAdapter.toJson(writer, value.finishTime)
    writer.name("hot")
    booleanAdapter.toJson(writer, value.hot)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("needTime")
    intAdapter.toJson(writer, value.needTime)
    writer.name("pictureUrl")
    nullableStringAdapter.toJson(writer, value.pictureUrl)
    writer.name("questionNum")
    intAdapter.toJson(writer, value.questionNum)
    writer.name("reportId")
    nullableStringAdapter.toJson(writer, value.reportId)
    writer.name("status")
    booleanAdapter.toJson(writer, value.status)
    writer.name("userFinishNum")
    intAdapter.toJson(writer, value.userFinishNum)
    writer.endObject()
  }

  /**
   * The builder capacity of 39 equals the length of the returned text, so it never has to grow.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("QuestionnaireBean").append(')')
  }
}
