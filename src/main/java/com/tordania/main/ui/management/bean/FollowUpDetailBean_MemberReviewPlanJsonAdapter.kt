/*
 * Reads and writes the MemberReviewPlan entries nested in FollowUpDetailBean, one JSON object per
 * entry. fromJson gathers fourteen values by key position in options, using a shared Int adapter
 * for age, sex and status and a shared String adapter for the rest, then builds the entry. toJson
 * emits the same fourteen names in the same order.
 */
package com.tordania.main.ui.management.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.tordania.main.ui.management.bean.FollowUpDetailBean.MemberReviewPlan

class FollowUpDetailBean_MemberReviewPlanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FollowUpDetailBean.MemberReviewPlan>() {
  /**
   * Index order fixes the branch numbers in fromJson, so for example "sex" at 12 and "status" at
   * 13 must stay aligned with those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("age", "id", "idcard",
      "memberArchivesId", "memberName", "mobile", "orderId", "organizationId", "organizationPlaceId",
      "packageName", "reviewPackageId", "reviewTime", "sex", "status")

  /**
   * The boxed Integer adapter lets a JSON null age, sex or status become null instead of failing.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "age")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * 57 equals the final length: 21 for the prefix, 35 for the nested type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("FollowUpDetailBean.MemberReviewPlan").append(')')
  }

  /**
   * No key is required: absent keys stay null, repeated keys keep the last value, and an object
   * with no recognised keys still yields a MemberReviewPlan with every property null.
   */
  override fun fromJson(reader: JsonReader): MemberReviewPlan {
    var age: Int? = null
    var id: String? = null
    var idcard: String? = null
    var memberArchivesId: String? = null
    var memberName: String? = null
    var mobile: String? = null
    var orderId: String? = null
    var organizationId: String? = null
    var organizationPlaceId: String? = null
    var packageName: String? = null
    var reviewPackageId: String? = null
    var reviewTime: String? = null
    var sex: Int? = null
    var status: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> age = intAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        2 -> idcard = stringAdapter.fromJson(reader)
        3 -> memberArchivesId = stringAdapter.fromJson(reader)
        4 -> memberName = stringAdapter.fromJson(reader)
        5 -> mobile = stringAdapter.fromJson(reader)
        6 -> orderId = stringAdapter.fromJson(reader)
        7 -> organizationId = stringAdapter.fromJson(reader)
        8 -> organizationPlaceId = stringAdapter.fromJson(reader)
        9 -> packageName = stringAdapter.fromJson(reader)
        10 -> reviewPackageId = stringAdapter.fromJson(reader)
        11 -> reviewTime = stringAdapter.fromJson(reader)
        12 -> sex = intAdapter.fromJson(reader)
        13 -> status = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is consumed first, then its value, so the next loop pass starts on a name.
          reader.skipValue()
        }
      }
    }
    // Leaves the reader just past this entry, so a surrounding list adapter can move on to the
    // next array element.
    reader.endObject()
    return MemberReviewPlan(
      age = age,
      id = id,
      idcard = idcard,
      memberArchivesId = memberArchivesId,
      memberName = memberName,
      mobile = mobile,
      orderId = orderId,
      organizationId = organizationId,
      organizationPlaceId = organizationPlaceId,
      packageName = packageName,
      reviewPackageId = reviewPackageId,
      reviewTime = reviewTime,
      sex = sex,
      status = status
    )
  }

  /**
   * A null entry throws here; the writer never receives a JSON null from this method.
   */
  override fun toJson(writer: JsonWriter, value_: MemberReviewPlan?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("age")
    intAdapter.toJson(writer, value_.age)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("idcard")
    stringAdapter.toJson(writer, value_.idcard)
    writer.name("memberArchivesId")
    stringAdapter.toJson(writer, value_.memberArchivesId)
    writer.name("memberName")
    stringAdapter.toJson(writer, value_.memberName)
    writer.name("mobile")
    stringAdapter.toJson(writer, value_.mobile)
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("organizationId")
    stringAdapter.toJson(writer, value_.organizationId)
    writer.name("organizationPlaceId")
    stringAdapter.toJson(writer, value_.organizationPlaceId)
    writer.name("packageName")
    stringAdapter.toJson(writer, value_.packageName)
    writer.name("reviewPackageId")
    stringAdapter.toJson(writer, value_.reviewPackageId)
    writer.name("reviewTime")
    stringAdapter.toJson(writer, value_.reviewTime)
    writer.name("sex")
    intAdapter.toJson(writer, value_.sex)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    // Null properties follow the writer's serializeNulls setting: with it off, their names are
    // dropped and they read back as null.
    writer.endObject()
  }
}
