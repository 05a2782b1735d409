/*
 * Converts follow-up records between JSON objects and FollowUpBean instances with Moshi. The
 * options table drives reading: fromJson matches each incoming key to its position in that table
 * and passes the value to one of three shared value adapters (String, Int or Boolean). Once the
 * object closes, it hands all thirty collected values to the FollowUpBean constructor. toJson
 * walks the same thirty properties in the same order and writes each one under its JSON name. The
 * adapter keeps nothing between calls except its lookup table and delegates, so the only ordering
 * rule is that positions in options must match the branch numbers in fromJson.
 */
package com.tordania.main.ui.management.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FollowUpBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FollowUpBean>() {
  /**
   * selectName returns the position of the current key in this list, or -1 when it is absent, so
   * the branches in fromJson depend on this exact order. For example, "label" sits at position 8
   * and lands in label, and inserting a name before it would shift every later branch by one.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checkTime", "count",
      "currentStatus", "doctorId", "doctorName", "finishTime", "id", "idcardno", "label",
      "nextVisitTime", "organizationPlace", "peopleBirthday", "peopleId", "peopleMobile",
      "peopleName", "peopleSex", "remark", "significantPositiveFlag", "significantPositiveInfo",
      "significantPositiveRemark", "source", "status", "subjectId", "subjectNo", "summaryer",
      "title", "visitNum", "visitTime", "visitType", "visitWay")

  /**
   * Looked up once and shared by all twenty-one String properties; the last argument only names a
   * field for Moshi's lookup error messages and does not limit where the adapter is used.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "checkTime")

  /**
   * Int::class.javaObjectType requests the boxed Integer adapter, which turns a JSON null into
   * null where the primitive int adapter would throw; all eight Int properties share it.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "count")

  /**
   * Boxed Boolean for the same reason: a JSON null for significantPositiveFlag stays null instead
   * of failing.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "significantPositiveFlag")

  /**
   * The capacity 34 is exactly the length of the result: 21 characters for the prefix up to and
   * including the opening parenthesis, 12 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FollowUpBean").append(')')
  }

  /**
   * Every property starts as null and is set only when its key appears, so a missing key yields
   * null and a repeated key keeps its last value; no property is required. A value that a delegate
   * adapter cannot read throws out of the method, so no partial bean is returned.
   */
  override fun fromJson(reader: JsonReader): FollowUpBean {
    var checkTime: String? = null
    var count: Int? = null
    var currentStatus: Int? = null
    var doctorId: String? = null
    var doctorName: String? = null
    var finishTime: String? = null
    var id: String? = null
    var idcardno: String? = null
    var label: String? = null
    var nextVisitTime: String? = null
    var organizationPlace: String? = null
    var peopleBirthday: String? = null
    var peopleId: String? = null
    var peopleMobile: String? = null
    var peopleName: String? = null
    var peopleSex: Int? = null
    var remark: String? = null
    var significantPositiveFlag: Boolean? = null
    var significantPositiveInfo: String? = null
    var significantPositiveRemark: String? = null
    var source: Int? = null
    var status: Int? = null
    var subjectId: String? = null
    var subjectNo: String? = null
    var summaryer: String? = null
    var title: String? = null
    var visitNum: Int? = null
    var visitTime: String? = null
    var visitType: Int? = null
    var visitWay: Int? = null
    // Throws unless the next token opens an object; a bare JSON null also fails here, so callers
    // that accept null need the nullSafe() wrapper.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> checkTime = stringAdapter.fromJson(reader)
        // A value the Int adapter cannot read as an int, such as a fraction or non-numeric text,
        // throws here and ends the whole parse.
        1 -> count = intAdapter.fromJson(reader)
        2 -> currentStatus = intAdapter.fromJson(reader)
        3 -> doctorId = stringAdapter.fromJson(reader)
        4 -> doctorName = stringAdapter.fromJson(reader)
        5 -> finishTime = stringAdapter.fromJson(reader)
        6 -> id = stringAdapter.fromJson(reader)
        7 -> idcardno = stringAdapter.fromJson(reader)
        8 -> label = stringAdapter.fromJson(reader)
        9 -> nextVisitTime = stringAdapter.fromJson(reader)
        10 -> organizationPlace = stringAdapter.fromJson(reader)
        11 -> peopleBirthday = stringAdapter.fromJson(reader)
        12 -> peopleId = stringAdapter.fromJson(reader)
        13 -> peopleMobile = stringAdapter.fromJson(reader)
        14 -> peopleName = stringAdapter.fromJson(reader)
        15 -> peopleSex = intAdapter.fromJson(reader)
        16 -> remark = stringAdapter.fromJson(reader)
        // Reads through the boxed Boolean adapter, so a JSON null leaves the flag null, the same
        // as an absent key.
        17 -> significantPositiveFlag = booleanAdapter.fromJson(reader)
        18 -> significantPositiveInfo = stringAdapter.fromJson(reader)
        19 -> significantPositiveRemark = stringAdapter.fromJson(reader)
        20 -> source = intAdapter.fromJson(reader)
        21 -> status = intAdapter.fromJson(reader)
        22 -> subjectId = stringAdapter.fromJson(reader)
        23 -> subjectNo = stringAdapter.fromJson(reader)
        24 -> summaryer = stringAdapter.fromJson(reader)
        25 -> title = stringAdapter.fromJson(reader)
        26 -> visitNum = intAdapter.fromJson(reader)
        27 -> visitTime = stringAdapter.fromJson(reader)
        28 -> visitType = intAdapter.fromJson(reader)
        29 -> visitWay = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // After skipName the value is still pending; skipValue discards it whole, even a nested
          // object or array, so the next hasNext and selectName see a name again.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; without it, a caller reading this object inside an array or a
    // parent object would find the reader one token behind.
    reader.endObject()
    // Named arguments tie each local to its constructor parameter, so their order here does not
    // matter; every argument may be null.
    return FollowUpBean(
      checkTime = checkTime,
      count = count,
      currentStatus = currentStatus,
      doctorId = doctorId,
      doctorName = doctorName,
      finishTime = finishTime,
      id = id,
      idcardno = idcardno,
      label = label,
      nextVisitTime = nextVisitTime,
      organizationPlace = organizationPlace,
      peopleBirthday = peopleBirthday,
      peopleId = peopleId,
      peopleMobile = peopleMobile,
      peopleName = peopleName,
      peopleSex = peopleSex,
      remark = remark,
      significantPositiveFlag = significantPositiveFlag,
      significantPositiveInfo = significantPositiveInfo,
      significantPositiveRemark = significantPositiveRemark,
      source = source,
      status = status,
      subjectId = subjectId,
      subjectNo = subjectNo,
      summaryer = summaryer,
      title = title,
      visitNum = visitNum,
      visitTime = visitTime,
      visitType = visitType,
      visitWay = visitWay
    )
  }

  /**
   * Null is rejected up front instead of being written as JSON null; wrap the adapter with
   * nullSafe() when a null bean has to serialize.
   */
  override fun toJson(writer: JsonWriter, value_: FollowUpBean?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, null or not, in the same order as options. With the writer's
    // default serializeNulls off, a name followed by a null value is dropped along with it, so
    // null properties do not appear in the output.
    writer.beginObject()
    writer.name("checkTime")
    stringAdapter.toJson(writer, value_.checkTime)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("currentStatus")
    intAdapter.toJson(writer, value_.currentStatus)
    writer.name("doctorId")
    stringAdapter.toJson(writer, value_.doctorId)
    writer.name("doctorName")
    stringAdapter.toJson(writer, value_.doctorName)
    writer.name("finishTime")
    stringAdapter.toJson(writer, value_.finishTime)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("idcardno")
    stringAdapter.toJson(writer, value_.idcardno)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("nextVisitTime")
    stringAdapter.toJson(writer, value_.nextVisitTime)
    writer.name("organizationPlace")
    stringAdapter.toJson(writer, value_.organizationPlace)
    writer.name("peopleBirthday")
    stringAdapter.toJson(writer, value_.peopleBirthday)
    writer.name("peopleId")
    stringAdapter.toJson(writer, value_.peopleId)
    writer.name("peopleMobile")
    stringAdapter.toJson(writer, value_.peopleMobile)
    writer.name("peopleName")
    stringAdapter.toJson(writer, value_.peopleName)
    writer.name("peopleSex")
    intAdapter.toJson(writer, value_.peopleSex)
    writer.name("remark")
    stringAdapter.toJson(writer, value_.remark)
    writer.name("significantPositiveFlag")
    booleanAdapter.toJson(writer, value_.significantPositiveFlag)
    writer.name("significantPositiveInfo")
    stringAdapter.toJson(writer, value_.significantPositiveInfo)
    writer.name("significantPositiveRemark")
    stringAdapter.toJson(writer, value_.significantPositiveRemark)
    writer.name("source")
    intAdapter.toJson(writer, value_.source)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("subjectId")
    stringAdapter.toJson(writer, value_.subjectId)
    writer.name("subjectNo")
    stringAdapter.toJson(writer, value_.subjectNo)
    writer.name("summaryer")
    stringAdapter.toJson(writer, value_.summaryer)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("visitNum")
    intAdapter.toJson(writer, value_.visitNum)
    writer.name("visitTime")
    stringAdapter.toJson(writer, value_.visitTime)
    writer.name("visitType")
    intAdapter.toJson(writer, value_.visitType)
    writer.name("visitWay")
    intAdapter.toJson(writer, value_.visitWay)
    // Both directions use the same thirty names, so output from toJson reads back through fromJson
    // with every property restored, and omitted nulls come back as null.
    writer.endObject()
  }
}
