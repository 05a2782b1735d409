package com.tordania.main.ui.member.bean

import java.lang.reflect.Constructor
import unnamed.jr4
import unnamed.mx5
import unnamed.qq4
import unnamed.y1a
import unnamed.zr4

class TagBeanJsonAdapter(
  moshi: mx5
) : qq4<TagBean>() {
  private val options: jr4.b = jr4.b.a("id", "memberId", "tagName")

  private val stringAdapter: qq4<String> = moshi.g(String::class.java, emptySet(),
      "id")

  /**
   * The reflective lookup is cached. Volatile publishes it across threads, and a race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TagBean>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"TagBean"})"

  override fun c(reader: jr4): TagBean {
    var idValue: String? = null
    var memberIdValue: String? = null
    var tagNameValue: String? = null
    // Each cleared bit marks a defaulted parameter that was read from the JSON.
    var mask = -1
    reader.b()
    while (reader.i()) {
      when (reader.W(options)) {
        0 -> {
          // An explicit null throws rather than falling back to the default.
          idValue = stringAdapter.c(reader)
              ?: throw y1a.B("id", "id", reader)
          // Bits 0, 1 and 2 stand for id, memberId and tagName, matching the constructor parameter
          // order.
          mask = mask and 1.inv()
        }
        1 -> {
          memberIdValue = stringAdapter.c(reader)
              ?: throw y1a.B("memberId", "memberId", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          tagNameValue = stringAdapter.c(reader)
              ?: throw y1a.B("tagName", "tagName", reader)
          mask = mask and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.f0()
          reader.h0()
        }
      }
    }
    reader.d()
    // Minus eight is minus one with the low three bits cleared, so all three keys were seen. With
    // only id present the mask is -2, and the defaults path runs.
    if (mask == -8) {
      // Every parameter was present, so the primary constructor can be used directly.
      return TagBean(
          id = idValue as String,
          memberId = memberIdValue as String,
          tagName = tagNameValue as String
      )
    }
    // Let the synthetic defaults constructor fill in the missing values.
    val localConstructor: Constructor<TagBean> = this.constructorRef
        ?: TagBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, y1a.c).also { this.constructorRef = it }
    // Bits still set in mask mark the arguments to replace with declared defaults. The trailing
    // null fills the marker parameter.
    return localConstructor.newInstance(idValue, memberIdValue, tagNameValue, mask, null)
  }

  override fun n(writer: zr4, value_: TagBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.B("id")
    stringAdapter.n(writer, value_.id)
    writer.B("memberId")
    stringAdapter.n(writer, value_.memberId)
    writer.B("tagName")
    stringAdapter.n(writer, value_.tagName)
    writer.i()
  }
}
