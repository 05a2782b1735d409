package com.tordania.main.ui.doctor.bean

import com.tordania.base.mvvm.bean.PageResponse
import unnamed.jr4
import unnamed.mx5
import unnamed.qq4
import unnamed.rt9
import unnamed.zr4

class WarningPageWrapperBeanJsonAdapter(
    moshi: mx5
) : qq4<WarningPageWrapperBean>() {
    /**
     * Index 0 is "notDealNum" and index 1 is "page". The when branches below depend on this order.
     */
    private val options: jr4.b = jr4.b.a("notDealNum", "page")

    private val integerAdapter: qq4<Int?> = moshi.g(Int::class.javaObjectType,
        emptySet(), "notDealNum")

    /**
     * PageResponse is generic, so WarningRecordBean is supplied together with it rather than
     * looking up PageResponse alone.
     */
    private val pageResponseAdapter: qq4<PageResponse<WarningRecordBean>?> =
        moshi.g(rt9.m(
        PageResponse::class.java, WarningRecordBean::class.java), emptySet(), "page")

    /**
     * Either field stays null when its key is missing. A repeated key keeps the last value read.
     */
    public override fun c(reader: jr4): WarningPageWrapperBean {
        var notDealNum: Int? = null
        var page: PageResponse<WarningRecordBean>? = null
        reader.b()
        while (reader.i()) {
            when (reader.W(this.options)) {
                0 -> notDealNum = this.integerAdapter.c(reader)
                1 -> page = this.pageResponseAdapter.c(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.f0()
                    reader.h0()
                }
            }
        }
        reader.d()
        return WarningPageWrapperBean(
            notDealNum = notDealNum,
            page = page
        )
    }

    /**
     * A null wrapper throws instead of being written.
     */
    public override fun n(writer: zr4, value_: WarningPageWrapperBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.B("notDealNum")
        this.integerAdapter.n(writer, value_.notDealNum)
        writer.B("page")
        this.pageResponseAdapter.n(writer, value_.page)
        writer.i()
    }

    public override fun toString(): String {
        // 44 is the exact length: 21 for "GeneratedJsonAdapter(", 22 for "WarningPageWrapperBean"
        // and 1 for ')'.
        val stringBuilder: kotlin.text.StringBuilder = kotlin.text.StringBuilder(44)
        stringBuilder.append("GeneratedJsonAdapter(").append("WarningPageWrapperBean").append(')')
        return stringBuilder.toString()
    }
}
