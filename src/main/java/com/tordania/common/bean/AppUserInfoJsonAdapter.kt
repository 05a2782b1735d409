/*
 * Converts AppUserInfo to and from JSON objects for Moshi. fromJson matches each key by its
 * position in the options table, passes the value to a shared adapter for its type and keeps the
 * result in a local variable. toJson writes all nineteen keys in one fixed order. A bitmask
 * records whether tenantCode was seen, which decides between the plain constructor and a
 * reflective one that fills in the default. The reflective constructor is looked up once and then
 * kept.
 */
package com.tordania.common.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppUserInfoJsonAdapter (
  moshi: Moshi
) : JsonAdapter<AppUserInfo>() {
  /**
   * The branch numbers in fromJson follow this key order, so inserting a key means renumbering
   * every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "birthday", "age",
      "firstLogin", "height", "id", "idcard", "marriage", "memberArchivesId", "mobile", "nickname",
      "organizationId", "relation", "sex", "type", "username", "weight", "workType", "tenantCode")

  /**
   * One nullable String adapter serves every optional text field.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "avatar")

  /**
   * The boxed Int type lets a JSON null decode to null for age, marriage and sex.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "age")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "firstLogin")

  /**
   * A boxed Double, so height and weight may be null.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "height")

  /**
   * This separate non-null String adapter is used only for id, the one text field that must be
   * present and non-null.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Volatile, so a constructor stored by one thread is seen by others. If two threads race, the
   * lookup only runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<AppUserInfo>? = null

  override fun fromJson(reader: JsonReader): AppUserInfo {
    var avatar: String? = null
    var birthday: String? = null
    var age: Int? = null
    // Boxed so that "never seen" stays null and can be told apart from false until construction.
    var firstLogin: Boolean? = null
    var height: Double? = null
    var id: String? = null
    var idcard: String? = null
    var marriage: Int? = null
    var memberArchivesId: String? = null
    var mobile: String? = null
    var nickname: String? = null
    var organizationId: String? = null
    var relation: String? = null
    var sex: Int? = null
    var type: String? = null
    var username: String? = null
    var weight: Double? = null
    var workType: String? = null
    var tenantCode: String? = null
    // When bit i is set, constructor parameter i takes its default. The value -1 starts with every
    // bit set, and only bit 18 (tenantCode) is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> avatar = stringAdapter.fromJson(reader)
        1 -> birthday = stringAdapter.fromJson(reader)
        2 -> age = integerAdapter.fromJson(reader)
        // A JSON null for firstLogin fails here, before construction.
        3 -> firstLogin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstLogin",
            "firstLogin", reader)
        4 -> height = doubleAdapter.fromJson(reader)
        5 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        6 -> idcard = stringAdapter.fromJson(reader)
        7 -> marriage = integerAdapter.fromJson(reader)
        8 -> memberArchivesId = stringAdapter.fromJson(reader)
        9 -> mobile = stringAdapter.fromJson(reader)
        10 -> nickname = stringAdapter.fromJson(reader)
        11 -> organizationId = stringAdapter.fromJson(reader)
        12 -> relation = stringAdapter.fromJson(reader)
        13 -> sex = integerAdapter.fromJson(reader)
        14 -> type = stringAdapter.fromJson(reader)
        15 -> username = stringAdapter.fromJson(reader)
        16 -> weight = doubleAdapter.fromJson(reader)
        17 -> workType = stringAdapter.fromJson(reader)
        18 -> {
          tenantCode = stringAdapter.fromJson(reader)
          // Clearing bit 18 (0x40000) marks tenantCode as supplied even when its JSON value is
          // null. The default is therefore used only when the key is absent.
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: once tenantCode is seen, mask0 is -1 with 0x40000 removed, which equals 0xfffbffff,
    // so the plain constructor runs. Otherwise mask0 stays -1 and the default must be filled in.
    if (mask0 == 0xfffbffff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AppUserInfo(
          avatar = avatar,
          birthday = birthday,
          age = age,
          firstLogin = firstLogin ?: throw Util.missingProperty("firstLogin", "firstLogin", reader),
          height = height,
          id = id ?: throw Util.missingProperty("id", "id", reader),
          idcard = idcard,
          marriage = marriage,
          memberArchivesId = memberArchivesId,
          mobile = mobile,
          nickname = nickname,
          organizationId = organizationId,
          relation = relation,
          sex = sex,
          type = type,
          username = username,
          weight = weight,
          workType = workType,
          tenantCode = tenantCode
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AppUserInfo> = this.constructorRef ?:
          AppUserInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaObjectType, Boolean::class.javaPrimitiveType,
          Double::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
          String::class.java, Double::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The constructor is stored after the first lookup, so later parses skip
        // getDeclaredConstructor.
        this.constructorRef = it
      }
      // Arguments follow the parameter order, then the mask, then null in the marker slot. With
      // mask0 at -1, the constructor swaps tenantCode for its declared default. A firstLogin or id
      // key that never appeared still throws missingProperty here.
      return localConstructor.newInstance(
          avatar,
          birthday,
          age,
          firstLogin ?: throw Util.missingProperty("firstLogin", "firstLogin", reader),
          height,
          id ?: throw Util.missingProperty("id", "id", reader),
          idcard,
          marriage,
          memberArchivesId,
          mobile,
          nickname,
          organizationId,
          relation,
          sex,
          type,
          username,
          weight,
          workType,
          tenantCode,
          mask0,
          null
      )
    }
  }

  /**
   * Every property gets its name written. The writer's serializeNulls setting decides whether
   * names holding null values are kept in the output.
   */
  override fun toJson(writer: JsonWriter, value_: AppUserInfo?) {
    // A null object is rejected outright. Wrapping this adapter with nullSafe() writes JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("birthday")
    stringAdapter.toJson(writer, value_.birthday)
    writer.name("age")
    integerAdapter.toJson(writer, value_.age)
    writer.name("firstLogin")
    booleanAdapter.toJson(writer, value_.firstLogin)
    writer.name("height")
    doubleAdapter.toJson(writer, value_.height)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("idcard")
    stringAdapter.toJson(writer, value_.idcard)
    writer.name("marriage")
    integerAdapter.toJson(writer, value_.marriage)
    writer.name("memberArchivesId")
    stringAdapter.toJson(writer, value_.memberArchivesId)
    writer.name("mobile")
    stringAdapter.toJson(writer, value_.mobile)
    writer.name("nickname")
    stringAdapter.toJson(writer, value_.nickname)
    writer.name("organizationId")
    stringAdapter.toJson(writer, value_.organizationId)
    writer.name("relation")
    stringAdapter.toJson(writer, value_.relation)
    writer.name("sex")
    integerAdapter.toJson(writer, value_.sex)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("weight")
    doubleAdapter.toJson(writer, value_.weight)
    writer.name("workType")
    stringAdapter.toJson(writer, value_.workType)
    writer.name("tenantCode")
    // tenantCode is written even when it holds its default, so a round trip keeps the value.
    stringAdapter.toJson(writer, value_.tenantCode)
    writer.endObject()
  }

  /**
   * The capacity of 33 is the exact length of the text built here, 21 + 11 + 1 characters.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AppUserInfo").append(')')
  }
}
