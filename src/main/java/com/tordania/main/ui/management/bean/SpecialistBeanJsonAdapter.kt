package com.tordania.main.ui.management.bean

import unnamed.jr4
import unnamed.mx5
import unnamed.qq4
import unnamed.zr4

internal class SpecialistBeanJsonAdapter(moshi: mx5) : qq4<SpecialistBean>() {
    /**
     * The position of each name is its branch number in c, from createTime at 0 to url at 4. Keep
     * this list and those branches in step.
     */
    private val options: jr4.b = jr4.b.a("createTime", "specDeptName", "specDeptStatus",
            "status", "url")
    private val stringAdapter: qq4<String?> = moshi.g(String::class.java, emptySet(),
            "createTime")
    /**
     * The boxed Integer type lets a null status be held, and this adapter is shared by
     * specDeptStatus and status.
     */
    private val integerAdapter: qq4<Int?> = moshi.g(Int::class.javaObjectType,
            emptySet(), "specDeptStatus")

    /**
     * Keys may come in any order. A repeated key keeps its last value, and a missing key leaves
     * its field null.
     */
    override fun c(reader: jr4): SpecialistBean {
        var createTime: String? = null
        var specDeptName: String? = null
        var specDeptStatus: Int? = null
        var status: Int? = null
        var url: String? = null

        reader.b()

        while (reader.i()) {
            when (reader.W(this.options)) {
                // Unknown name: skip the name and its value
                -1 -> {
                    reader.f0()
                    reader.h0()
                }
                0 -> createTime = this.stringAdapter.c(reader)
                1 -> specDeptName = this.stringAdapter.c(reader)
                2 -> specDeptStatus = this.integerAdapter.c(reader)
                3 -> status = this.integerAdapter.c(reader)
                4 -> url = this.stringAdapter.c(reader)
                else -> {
                }
            }
        }

        reader.d()
        // Arguments are passed by position, so their order must follow the SpecialistBean
        // constructor.
        return SpecialistBean(createTime, specDeptName, specDeptStatus, status, url)
    }

    override fun n(writer: zr4, bean: SpecialistBean?) {
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.c()
        writer.B("createTime")
        this.stringAdapter.n(writer, bean.createTime)

        writer.B("specDeptName")
        this.stringAdapter.n(writer, bean.specDeptName)

        writer.B("specDeptStatus")
        this.integerAdapter.n(writer, bean.specDeptStatus)

        writer.B("status")
        this.integerAdapter.n(writer, bean.status)

        writer.B("url")
        this.stringAdapter.n(writer, bean.url)

        writer.i()
    }

    override fun toString(): String {
        // 36 is 21 characters for "GeneratedJsonAdapter(", plus 14 for "SpecialistBean", plus 1
        // for ")".
        val sb = StringBuilder(36)
        return sb.append("GeneratedJsonAdapter(").append("SpecialistBean").append(')').toString()
    }
}
