/*
 * Converts between JSON objects and WarningRecordBean.Position.SignDoctor values, the element type
 * of a Position's signDoctors list. Three adapters, fetched once from Moshi for boxed Int, String
 * and boxed Boolean, serve all fifteen fields. Reading maps keys to a fixed index table and builds
 * the object after the closing brace, while writing emits every key in one fixed order.
 */
package com.tordania.main.ui.doctor.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WarningRecordBean_Position_SignDoctorJsonAdapter(
  moshi: Moshi) : JsonAdapter<WarningRecordBean.Position.SignDoctor>() {
  /**
   * Indices here drive the when in fromJson. "onlineFlag" is index 10 and is the only key read
   * with booleanAdapter, while age, sex and status (indices 0, 13 and 14) use intAdapter.
   */
  @JvmField
  public val options: Options = Options.of("age", "avatar", "createTime", "doctorId",
      "doctorName", "id", "memberArchivesId", "memberId", "memberName", "mobile", "onlineFlag",
      "orderServiceId", "organizationId", "sex", "status")


  @JvmField
  public val intAdapter: JsonAdapter<Int?>
  @JvmField
  public val stringAdapter: JsonAdapter<String?>
  @JvmField
  public val booleanAdapter: JsonAdapter<Boolean?>

  init {
    val types: Set<Annotation> = emptySet()

    this.intAdapter = moshi.adapter(Int::class.javaObjectType, types, "age")

    this.stringAdapter = moshi.adapter(String::class.java, types, "avatar")

    // The boxed Boolean class matches the nullable onlineFlag property.
    this.booleanAdapter = moshi.adapter(Boolean::class.javaObjectType, types, "onlineFlag")
  }

  /**
   * Keys missing from the input leave their property null, unknown keys are skipped, and a
   * repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): WarningRecordBean.Position.SignDoctor {
    var age: Int? = null
    var avatar: String? = null
    var createTime: String? = null
    var doctorId: String? = null
    var doctorName: String? = null
    var id: String? = null
    var memberArchivesId: String? = null
    var memberId: String? = null
    var memberName: String? = null
    var mobile: String? = null
    var onlineFlag: Boolean? = null
    var orderServiceId: String? = null
    var organizationId: String? = null
    var sex: Int? = null
    var status: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 ->
          age = this.intAdapter.fromJson(reader)
        1 ->
          avatar = this.stringAdapter.fromJson(reader)
        2 ->
          createTime = this.stringAdapter.fromJson(reader)
        3 ->
          doctorId = this.stringAdapter.fromJson(reader)
        4 ->
          doctorName = this.stringAdapter.fromJson(reader)
        5 ->
          id = this.stringAdapter.fromJson(reader)
        6 ->
          memberArchivesId = this.stringAdapter.fromJson(reader)
        7 ->
          memberId = this.stringAdapter.fromJson(reader)
        8 ->
          memberName = this.stringAdapter.fromJson(reader)
        9 ->
          mobile = this.stringAdapter.fromJson(reader)
        10 ->
          onlineFlag = this.booleanAdapter.fromJson(reader)
        11 ->
          orderServiceId = this.stringAdapter.fromJson(reader)
        12 ->
          organizationId = this.stringAdapter.fromJson(reader)
        13 ->
          sex = this.intAdapter.fromJson(reader)
        14 ->
          status = this.intAdapter.fromJson(reader)

        -1 -> {
          // selectName leaves an unmatched name unconsumed, so it is skipped here before its
          // value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are positional and must follow SignDoctor's constructor order. memberId and
    // memberName, both Strings, would swap silently if reordered.
    return WarningRecordBean.Position.SignDoctor(
        age, avatar, createTime, doctorId, doctorName, id, memberArchivesId,
        memberId, memberName, mobile, onlineFlag, orderServiceId, organizationId, sex, status)
  }

  override fun toJson(writer: JsonWriter, value_: WarningRecordBean.Position.SignDoctor?) {
    // A null SignDoctor is rejected rather than written as JSON null; wrapping with nullSafe()
    // allows it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Output order is fixed and does not depend on input order. Null properties are passed on, and
    // whether they appear depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("age")
    this.intAdapter.toJson(writer, value_.age)
    writer.name("avatar")
    this.stringAdapter.toJson(writer, value_.avatar)
    writer.name("createTime")
    this.stringAdapter.toJson(writer, value_.createTime)
    writer.name("doctorId")
    this.stringAdapter.toJson(writer, value_.doctorId)
    writer.name("doctorName")
    this.stringAdapter.toJson(writer, value_.doctorName)
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("memberArchivesId")
    this.stringAdapter.toJson(writer, value_.memberArchivesId)
    writer.name("memberId")
    this.stringAdapter.toJson(writer, value_.memberId)
    writer.name("memberName")
    this.stringAdapter.toJson(writer, value_.memberName)
    writer.name("mobile")
    this.stringAdapter.toJson(writer, value_.mobile)
    writer.name("onlineFlag")
    this.booleanAdapter.toJson(writer, value_.onlineFlag)
    writer.name("orderServiceId")
    this.stringAdapter.toJson(writer, value_.orderServiceId)
    writer.name("organizationId")
    this.stringAdapter.toJson(writer, value_.organizationId)
    writer.name("sex")
    this.intAdapter.toJson(writer, value_.sex)
    writer.name("status")
    this.intAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  /**
   * Produces GeneratedJsonAdapter(WarningRecordBean.Position.SignDoctor), naming the handled type.
   */
  override fun toString(): String {
    val it :String = "WarningRecordBean.Position.SignDoctor"
    return "GeneratedJsonAdapter($it)"
  }
}
