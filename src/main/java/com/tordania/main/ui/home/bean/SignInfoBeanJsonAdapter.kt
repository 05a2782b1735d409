package com.tordania.main.ui.home.bean

import unnamed.jr4
import unnamed.mx5
import unnamed.pn8
import unnamed.qq4
import unnamed.zr4

/**
 * Reads and writes SignInfoBean. Every field is nullable, so a key missing from the input leaves
 * that field null instead of failing.
 */
class SignInfoBeanJsonAdapter(moshi: mx5) : qq4<SignInfoBean>() {
    /**
     * Each name's position is the index matched in c's when branches. Add or reorder names only
     * together with those branches.
     */
    private val options: jr4.b =
        jr4.b.a("createTime", "doctorId", "doctorName", "id", "memberId", "orderServiceId", "status")

    private val stringAdapter: qq4<String?> = moshi.g(
        String::class.java,
        pn8.k(), "createTime"
    )

    /**
     * javaObjectType gives the boxed Long, so orderServiceId can hold null.
     */
    private val longAdapter: qq4<Long?> = moshi.g(
        Long::class.javaObjectType,
        pn8.k(), "orderServiceId"
    )

    private val integerAdapter: qq4<Int?> = moshi.g(
        Int::class.javaObjectType,
        pn8.k(), "status"
    )


    override fun c(reader: jr4): SignInfoBean {
        reader.b()
        var createTime: String? = null
        var doctorId: String? = null
        var doctorName: String? = null
        var id: String? = null
        var memberId: String? = null
        var orderServiceId: Long? = null
        var status: Int? = null

        while (reader.i()) {
            // -1 is any name not in options, and no field is set for it. A repeated key overwrites
            // the earlier value.
            when (reader.W(options)) {
                -1 -> {
                    reader.f0()
                    reader.h0()
                }
                0 -> createTime = stringAdapter.c(reader)
                1 -> doctorId = stringAdapter.c(reader)
                2 -> doctorName = stringAdapter.c(reader)
                3 -> id = stringAdapter.c(reader)
                4 -> memberId = stringAdapter.c(reader)
                5 -> orderServiceId = longAdapter.c(reader)
                6 -> status = integerAdapter.c(reader)
            }
        }
        reader.d()
        return SignInfoBean(
            createTime,
            doctorId,
            doctorName,
            id,
            memberId,
            orderServiceId,
            status
        )
    }

    /**
     * All seven keys are always written in this order, even when a field is null.
     */
    override fun n(writer: zr4, valuer: SignInfoBean?) {
        if (valuer == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.B("createTime")
        stringAdapter.n(writer, valuer.createTime)
        writer.B("doctorId")
        stringAdapter.n(writer, valuer.doctorId)
        writer.B("doctorName")
        stringAdapter.n(writer, valuer.doctorName)
        writer.B("id")
        stringAdapter.n(writer, valuer.id)
        writer.B("memberId")
        stringAdapter.n(writer, valuer.memberId)
        writer.B("orderServiceId")
        longAdapter.n(writer, valuer.orderServiceId)
        writer.B("status")
        integerAdapter.n(writer, valuer.status)
        writer.i()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"SignInfoBean"})"
    }
}
