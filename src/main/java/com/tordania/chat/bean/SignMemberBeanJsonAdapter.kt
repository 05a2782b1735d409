/*
 * Converts between JSON objects and SignMemberBean with Moshi: fromJson reads and toJson writes.
 * Field names are matched through one shared Options table, whose positions become the branch
 * numbers in fromJson. Each value goes through a per-type delegate adapter built once in the
 * constructor. fromJson records in a bit mask which defaulted fields were seen. It then calls the
 * constructor directly, or, when any of those fields are missing, calls a defaults constructor
 * that it finds by reflection once and caches.
 */
package com.tordania.chat.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignMemberBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignMemberBean>() {
  /**
   * Positions here are the numbers selectName returns, so index 17 is unreadCount and index 19 is
   * lastMessageTimestamp. Reordering or inserting a name shifts every later branch in fromJson,
   * and the when branches must be renumbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("age", "avatar", "createTime",
      "doctorId", "doctorName", "id", "isTopTalk", "memberArchivesId", "memberId", "memberName",
      "memberSignInfoId", "mobile", "onlineFlag", "orderServiceId", "organizationId", "sex",
      "status", "unreadCount", "lastMessage", "lastMessageTimestamp")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "age")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatar")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isTopTalk")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "unreadCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lastMessage")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "lastMessageTimestamp")

  @Volatile
  private var constructorRef: Constructor<SignMemberBean>? = null

  /**
   * Every property starts as null, or 0 for unreadCount, and is overwritten when its name appears.
   * A repeated name simply replaces the earlier value, and names not in options are skipped.
   */
  override fun fromJson(reader: JsonReader): SignMemberBean {
    var age: Int? = null
    var avatar: String? = null
    var createTime: String? = null
    var doctorId: String? = null
    var doctorName: String? = null
    var id: String? = null
    var isTopTalk: Boolean? = null
    var memberArchivesId: String? = null
    var memberId: String? = null
    var memberName: String? = null
    var memberSignInfoId: String? = null
    var mobile: String? = null
    var onlineFlag: Boolean? = null
    var orderServiceId: String? = null
    var organizationId: String? = null
    var sex: Int? = null
    var status: Int? = null
    // 0 is only a placeholder: unless the key is read, bit 17 stays set and the constructor's
    // default replaces it.
    var unreadCount: Int = 0
    var lastMessage: String? = null
    var lastMessageTimestamp: Long? = null
    // One bit per defaulted parameter; a cleared bit means the value was read from JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> age = nullableIntAdapter.fromJson(reader)
        1 -> avatar = nullableStringAdapter.fromJson(reader)
        2 -> createTime = nullableStringAdapter.fromJson(reader)
        3 -> doctorId = nullableStringAdapter.fromJson(reader)
        4 -> doctorName = nullableStringAdapter.fromJson(reader)
        5 -> id = nullableStringAdapter.fromJson(reader)
        6 -> isTopTalk = nullableBooleanAdapter.fromJson(reader)
        7 -> memberArchivesId = nullableStringAdapter.fromJson(reader)
        8 -> memberId = nullableStringAdapter.fromJson(reader)
        9 -> memberName = nullableStringAdapter.fromJson(reader)
        10 -> memberSignInfoId = nullableStringAdapter.fromJson(reader)
        11 -> mobile = nullableStringAdapter.fromJson(reader)
        12 -> onlineFlag = nullableBooleanAdapter.fromJson(reader)
        13 -> orderServiceId = nullableStringAdapter.fromJson(reader)
        14 -> organizationId = nullableStringAdapter.fromJson(reader)
        15 -> sex = nullableIntAdapter.fromJson(reader)
        16 -> status = nullableIntAdapter.fromJson(reader)
        // unreadCount and lastMessage cannot hold null, so a JSON null throws instead of falling
        // back to the default. Only after a successful read is bit 17 (0x20000) cleared.
        17 -> {
          unreadCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unreadCount",
              "unreadCount", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          lastMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "lastMessage", "lastMessage", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        // Unlike the two branches above, an explicit null is accepted and still clears bit 19, so
        // {"lastMessageTimestamp": null} yields null rather than the default.
        19 -> {
          lastMessageTimestamp = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfff1ffff is -1 with bits 17, 18 and 19 cleared, meaning all three defaulted fields were
    // read. For example, JSON carrying only unreadCount leaves mask0 at 0xfffdffff, so the else
    // branch runs and lastMessage and lastMessageTimestamp get their defaults. The cast of
    // lastMessage holds because bit 18 is cleared only after a non-null read.
    if (mask0 == 0xfff1ffff.toInt()) {
      // Every defaulted parameter was present, so the primary constructor is enough.
      return SignMemberBean(
          age = age,
          avatar = avatar,
          createTime = createTime,
          doctorId = doctorId,
          doctorName = doctorName,
          id = id,
          isTopTalk = isTopTalk,
          memberArchivesId = memberArchivesId,
          memberId = memberId,
          memberName = memberName,
          memberSignInfoId = memberSignInfoId,
          mobile = mobile,
          onlineFlag = onlineFlag,
          orderServiceId = orderServiceId,
          organizationId = organizationId,
          sex = sex,
          status = status,
          unreadCount = unreadCount,
          lastMessage = lastMessage as String,
          lastMessageTimestamp = lastMessageTimestamp
      )
    } else {
      // Missing values are filled in by the synthetic defaults constructor.
      val localConstructor: Constructor<SignMemberBean> = this.constructorRef
          ?: SignMemberBean::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Boolean::class.javaObjectType, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Boolean::class.javaObjectType, String::class.java, String::class.java,
              Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
              String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared constructor order. Next comes mask0, whose set bits select
      // the default for their position, then null for the marker slot. Fields without a default
      // bit are passed as read, or as null when absent.
      return localConstructor.newInstance(
          age,
          avatar,
          createTime,
          doctorId,
          doctorName,
          id,
          isTopTalk,
          memberArchivesId,
          memberId,
          memberName,
          memberSignInfoId,
          mobile,
          onlineFlag,
          orderServiceId,
          organizationId,
          sex,
          status,
          unreadCount,
          lastMessage,
          lastMessageTimestamp,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all twenty names in a fixed order, null values included; the writer emits or drops
   * those nulls according to its own settings. A null bean throws, so callers that need null must
   * go through nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: SignMemberBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("age")
    nullableIntAdapter.toJson(writer, value.age)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value.avatar)
    writer.name("createTime")
    nullableStringAdapter.toJson(writer, value.createTime)
    writer.name("doctorId")
    nullableStringAdapter.toJson(writer, value.doctorId)
    writer.name("doctorName")
    nullableStringAdapter.toJson(writer, value.doctorName)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("isTopTalk")
    nullableBooleanAdapter.toJson(writer, value.isTopTalk)
    writer.name("memberArchivesId")
    nullableStringAdapter.toJson(writer, value.memberArchivesId)
    writer.name("memberId")
    nullableStringAdapter.toJson(writer, value.memberId)
    writer.name("memberName")
    nullableStringAdapter.toJson(writer, value.memberName)
    writer.name("memberSignInfoId")
    nullableStringAdapter.toJson(writer, value.memberSignInfoId)
    writer.name("mobile")
    nullableStringAdapter.toJson(writer, value.mobile)
    writer.name("onlineFlag")
    nullableBooleanAdapter.toJson(writer, value.onlineFlag)
    writer.name("orderServiceId")
    nullableStringAdapter.toJson(writer, value.orderServiceId)
    writer.name("organizationId")
    nullableStringAdapter.toJson(writer, value.organizationId)
    writer.name("sex")
    nullableIntAdapter.toJson(writer, value.sex)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value.status)
    writer.name("unreadCount")
    intAdapter.toJson(writer, value.unreadCount)
    writer.name("lastMessage")
    stringAdapter.toJson(writer, value.lastMessage)
    writer.name("lastMessageTimestamp")
    nullableLongAdapter.toJson(writer, value.lastMessageTimestamp)
    writer.endObject()
  }

  /**
   * A capacity of 36 matches the result exactly: 21 characters of prefix, 14 of type name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("SignMemberBean").append(')')
  }
}
