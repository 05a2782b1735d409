package com.tordania.main.ui.member.bean

import unnamed.jr4
import unnamed.mx5
import unnamed.qq4
import unnamed.y1a
import unnamed.zr4

class SearchMemberBeanJsonAdapter(
  moshi: mx5
) : qq4<SearchMemberBean>() {
  /**
   * Each name's position in this list is the index matched by the when branches in c, so reorder
   * both together.
   */
  private val options: jr4.b = jr4.b.a("avatar", "id", "memberArchivesId", "mobile", "sex", "username")

  private val nullableStringAdapter: qq4<String?> = moshi.g(String::class.java, emptySet(), "avatar")

  private val stringAdapter: qq4<String> = moshi.g(String::class.java, emptySet(),
      "id")

  private val intAdapter: qq4<Int> = moshi.g(Int::class.java, emptySet(),
      "sex")

  override fun toString(): String = "GeneratedJsonAdapter(${"SearchMemberBean"})"

  override fun c(reader: jr4): SearchMemberBean {
    var avatarValue: String? = null
    var idValue: String? = null
    var memberArchivesIdValue: String? = null
    var mobileValue: String? = null
    var sexValue: Int? = null
    var usernameValue: String? = null
    reader.b()
    while (reader.i()) {
      when (reader.W(options)) {
        // Only avatar and memberArchivesId may be null. An explicit null for id, mobile, sex or
        // username throws here.
        0 -> avatarValue = nullableStringAdapter.c(reader)
        1 -> idValue = stringAdapter.c(reader)
            ?: throw y1a.B("id", "id", reader)
        2 -> memberArchivesIdValue = nullableStringAdapter.c(reader)
        3 -> mobileValue = stringAdapter.c(reader)
            ?: throw y1a.B("mobile", "mobile", reader)
        4 -> sexValue = intAdapter.c(reader)
            ?: throw y1a.B("sex", "sex", reader)
        5 -> usernameValue = stringAdapter.c(reader)
            ?: throw y1a.B("username", "username", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.f0()
          reader.h0()
        }
      }
    }
    reader.d()
    // Absent required keys are reported only after the whole object is read. A repeated key keeps
    // its last value.
    return SearchMemberBean(
        avatar = avatarValue,
        id = idValue ?: throw y1a.s("id", "id", reader),
        memberArchivesId = memberArchivesIdValue,
        mobile = mobileValue ?: throw y1a.s("mobile", "mobile", reader),
        sex = sexValue ?: throw y1a.s("sex", "sex", reader),
        username = usernameValue ?: throw y1a.s("username", "username", reader)
    )
  }

  override fun n(writer: zr4, value_: SearchMemberBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six names are always written in this fixed order.
    writer.c()
    writer.B("avatar")
    nullableStringAdapter.n(writer, value_.avatar)
    writer.B("id")
    stringAdapter.n(writer, value_.id)
    writer.B("memberArchivesId")
    nullableStringAdapter.n(writer, value_.memberArchivesId)
    writer.B("mobile")
    stringAdapter.n(writer, value_.mobile)
    writer.B("sex")
    intAdapter.n(writer, value_.sex)
    writer.B("username")
    stringAdapter.n(writer, value_.username)
    writer.i()
  }
}
