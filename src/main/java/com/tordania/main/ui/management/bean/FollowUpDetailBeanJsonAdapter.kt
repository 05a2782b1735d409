/*
 * Maps JSON objects to FollowUpDetailBean and back with Moshi. fromJson matches each key against
 * the options table and reads plain values through shared String and Int adapters. It reads the
 * memberReviewPlanList array through a list adapter and then builds the bean from the twenty-two
 * collected values. toJson writes the same properties back under the same names and in the same
 * order. memberReviewPlanDisplayStr and memberReviewPlanList are read and written independently,
 * so nothing here keeps the display text in step with the list.
 */
package com.tordania.main.ui.management.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.tordania.main.ui.management.bean.FollowUpDetailBean.MemberReviewPlan

class FollowUpDetailBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FollowUpDetailBean>() {
  /**
   * Positions here are the branch numbers in fromJson. "visitNum" comes last at 21 rather than in
   * alphabetical place, and toJson also writes it last; moving a name means renumbering the
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conclusion", "content",
      "currentStatus", "doctorId", "doctorName", "healthVisitId", "id", "memberReviewPlanDisplayStr",
      "memberReviewPlanList", "nextVisitTime", "planVisitTime", "realVisitTime", "remark",
      "satisfactionContent", "satisfactionId", "satisfactionName", "specialtyDepartment", "title",
      "visitStatus", "visitType", "visitWay", "visitNum")

  /**
   * One adapter serves all sixteen String properties; the trailing name only labels lookup errors.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "conclusion")

  /**
   * The boxed Integer adapter turns a JSON null into null for the five Int properties instead of
   * throwing.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "currentStatus")

  /**
   * Built from the parameterized type List<MemberReviewPlan>, so Moshi supplies a collection
   * adapter that reads a JSON array and passes each element to whatever adapter the same Moshi
   * instance holds for MemberReviewPlan; a JSON null yields a null list.
   */
  private val memberReviewPlanListAdapter: JsonAdapter<List<MemberReviewPlan>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MemberReviewPlan::class.java),
      emptySet(), "memberReviewPlanList")

  /**
   * The capacity 40 matches the text length: 21 for the prefix, 18 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("FollowUpDetailBean").append(')')
  }

  /**
   * Missing keys leave their property null and a repeated key keeps its last value. A malformed
   * element inside memberReviewPlanList throws and aborts the whole object.
   */
  override fun fromJson(reader: JsonReader): FollowUpDetailBean {
    var conclusion: String? = null
    var content: String? = null
    var currentStatus: Int? = null
    var doctorId: String? = null
    var doctorName: String? = null
    var healthVisitId: String? = null
    var id: String? = null
    var memberReviewPlanDisplayStr: String? = null
    var memberReviewPlanList: List<MemberReviewPlan>? = null
    var nextVisitTime: String? = null
    var planVisitTime: String? = null
    var realVisitTime: String? = null
    var remark: String? = null
    var satisfactionContent: String? = null
    var satisfactionId: String? = null
    var satisfactionName: String? = null
    var specialtyDepartment: String? = null
    var title: String? = null
    var visitStatus: Int? = null
    var visitType: Int? = null
    var visitWay: Int? = null
    var visitNum: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> conclusion = stringAdapter.fromJson(reader)
        1 -> content = stringAdapter.fromJson(reader)
        2 -> currentStatus = intAdapter.fromJson(reader)
        3 -> doctorId = stringAdapter.fromJson(reader)
        4 -> doctorName = stringAdapter.fromJson(reader)
        5 -> healthVisitId = stringAdapter.fromJson(reader)
        6 -> id = stringAdapter.fromJson(reader)
        7 -> memberReviewPlanDisplayStr = stringAdapter.fromJson(reader)
        // The list adapter consumes the entire array, nested entry objects included, before the
        // loop asks for the next name.
        8 -> memberReviewPlanList = memberReviewPlanListAdapter.fromJson(reader)
        9 -> nextVisitTime = stringAdapter.fromJson(reader)
        10 -> planVisitTime = stringAdapter.fromJson(reader)
        11 -> realVisitTime = stringAdapter.fromJson(reader)
        12 -> remark = stringAdapter.fromJson(reader)
        13 -> satisfactionContent = stringAdapter.fromJson(reader)
        14 -> satisfactionId = stringAdapter.fromJson(reader)
        15 -> satisfactionName = stringAdapter.fromJson(reader)
        16 -> specialtyDepartment = stringAdapter.fromJson(reader)
        17 -> title = stringAdapter.fromJson(reader)
        18 -> visitStatus = intAdapter.fromJson(reader)
        19 -> visitType = intAdapter.fromJson(reader)
        20 -> visitWay = intAdapter.fromJson(reader)
        21 -> visitNum = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so both calls are needed: the name first,
          // then its value of any shape.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader sits just past this object for whatever reads next.
    reader.endObject()
    return FollowUpDetailBean(
      conclusion = conclusion,
      content = content,
      currentStatus = currentStatus,
      doctorId = doctorId,
      doctorName = doctorName,
      healthVisitId = healthVisitId,
      id = id,
      memberReviewPlanDisplayStr = memberReviewPlanDisplayStr,
      memberReviewPlanList = memberReviewPlanList,
      nextVisitTime = nextVisitTime,
      planVisitTime = planVisitTime,
      realVisitTime = realVisitTime,
      remark = remark,
      satisfactionContent = satisfactionContent,
      satisfactionId = satisfactionId,
      satisfactionName = satisfactionName,
      specialtyDepartment = specialtyDepartment,
      title = title,
      visitStatus = visitStatus,
      visitType = visitType,
      visitWay = visitWay,
      visitNum = visitNum
    )
  }

  /**
   * A null bean throws rather than writing JSON null; the nullSafe() wrapper is the way to allow
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: FollowUpDetailBean?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conclusion")
    stringAdapter.toJson(writer, value_.conclusion)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("currentStatus")
    intAdapter.toJson(writer, value_.currentStatus)
    writer.name("doctorId")
    stringAdapter.toJson(writer, value_.doctorId)
    writer.name("doctorName")
    stringAdapter.toJson(writer, value_.doctorName)
    writer.name("healthVisitId")
    stringAdapter.toJson(writer, value_.healthVisitId)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("memberReviewPlanDisplayStr")
    stringAdapter.toJson(writer, value_.memberReviewPlanDisplayStr)
    writer.name("memberReviewPlanList")
    // Each list element is written by the MemberReviewPlan adapter Moshi resolved; with
    // serializeNulls off, a null list drops the key entirely.
    memberReviewPlanListAdapter.toJson(writer, value_.memberReviewPlanList)
    writer.name("nextVisitTime")
    stringAdapter.toJson(writer, value_.nextVisitTime)
    writer.name("planVisitTime")
    stringAdapter.toJson(writer, value_.planVisitTime)
    writer.name("realVisitTime")
    stringAdapter.toJson(writer, value_.realVisitTime)
    writer.name("remark")
    stringAdapter.toJson(writer, value_.remark)
    writer.name("satisfactionContent")
    stringAdapter.toJson(writer, value_.satisfactionContent)
    writer.name("satisfactionId")
    stringAdapter.toJson(writer, value_.satisfactionId)
    writer.name("satisfactionName")
    stringAdapter.toJson(writer, value_.satisfactionName)
    writer.name("specialtyDepartment")
    stringAdapter.toJson(writer, value_.specialtyDepartment)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("visitStatus")
    intAdapter.toJson(writer, value_.visitStatus)
    writer.name("visitType")
    intAdapter.toJson(writer, value_.visitType)
    writer.name("visitWay")
    intAdapter.toJson(writer, value_.visitWay)
    writer.name("visitNum")
    intAdapter.toJson(writer, value_.visitNum)
    // The output keeps the options order, so fromJson reads it back in a single pass with no
    // unknown keys.
    writer.endObject()
  }
}
