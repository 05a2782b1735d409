package com.tordania.main.ui.doctor.bean

import unnamed.jr4
import unnamed.mx5
import unnamed.qq4
import unnamed.zr4

class WarningRecordBeanJsonAdapter(
    moshi: mx5
) : qq4<WarningRecordBean>() {
    /**
     * The position of each name is the index matched in the when below, running from 0 for "age"
     * to 26 for "tenantCode". Adding a name anywhere but the end means renumbering every later
     * branch.
     */
    private val options: jr4.b = jr4.b.a("age", "alarmContent",
        "alarmDuration", "alarmLevel", "alarmType", "createTime", "dealContent", "dealPeopleId",
        "dealPeopleName", "dealTime", "deviceId", "deviceMac", "id", "idcard", "label", "latitude",
        "locationDesc", "longitude", "memberArchivesId", "memberId", "memberName",
        "organizationId", "phoneNumber", "position", "sex", "status", "tenantCode")

    /**
     * This boxed Integer adapter is shared by age, alarmLevel, sex and status.
     */
    private val integerAdapter: qq4<Int?> = moshi.g(Int::class.javaObjectType,
        emptySet(), "age")

    /**
     * This is shared by every String field. latitude and longitude are among them, so coordinates
     * arrive and leave as text, not numbers.
     */
    private val stringAdapter: qq4<String?> = moshi.g(String::class.java, emptySet(),
        "alarmContent")

    /**
     * position is the only nested object here, and its own adapter handles its contents.
     */
    private val positionAdapter: qq4<WarningRecordBean.Position?> =
        moshi.g(WarningRecordBean.Position::class.java, emptySet(), "position")
    /**
     * All twenty-seven fields start null and are only set when their key is read. A missing key
     * leaves null, and a duplicate key keeps the later value.
     */
    public override fun c(reader: jr4): WarningRecordBean {
        var age: Int? = null
        var alarmContent: String? = null
        var alarmDuration: String? = null
        var alarmLevel: Int? = null
        var alarmType: String? = null
        var createTime: String? = null
        var dealContent: String? = null
        var dealPeopleId: String? = null
        var dealPeopleName: String? = null
        var dealTime: String? = null
        var deviceId: String? = null
        var deviceMac: String? = null
        var id: String? = null
        var idcard: String? = null
        var label: String? = null
        var latitude: String? = null
        var locationDesc: String? = null
        var longitude: String? = null
        var memberArchivesId: String? = null
        var memberId: String? = null
        var memberName: String? = null
        var organizationId: String? = null
        var phoneNumber: String? = null
        var position: WarningRecordBean.Position? = null
        var sex: Int? = null
        var status: Int? = null
        var tenantCode: String? = null
        reader.b()
        while (reader.i()) {
            when (reader.W(this.options)) {
                0 -> age = this.integerAdapter.c(reader)
                1 -> alarmContent = this.stringAdapter.c(reader)
                2 -> alarmDuration = this.stringAdapter.c(reader)
                3 -> alarmLevel = this.integerAdapter.c(reader)
                4 -> alarmType = this.stringAdapter.c(reader)
                5 -> createTime = this.stringAdapter.c(reader)
                6 -> dealContent = this.stringAdapter.c(reader)
                7 -> dealPeopleId = this.stringAdapter.c(reader)
                8 -> dealPeopleName = this.stringAdapter.c(reader)
                9 -> dealTime = this.stringAdapter.c(reader)
                10 -> deviceId = this.stringAdapter.c(reader)
                11 -> deviceMac = this.stringAdapter.c(reader)
                12 -> id = this.stringAdapter.c(reader)
                13 -> idcard = this.stringAdapter.c(reader)
                14 -> label = this.stringAdapter.c(reader)
                15 -> latitude = this.stringAdapter.c(reader)
                16 -> locationDesc = this.stringAdapter.c(reader)
                17 -> longitude = this.stringAdapter.c(reader)
                18 -> memberArchivesId = this.stringAdapter.c(reader)
                19 -> memberId = this.stringAdapter.c(reader)
                20 -> memberName = this.stringAdapter.c(reader)
                21 -> organizationId = this.stringAdapter.c(reader)
                22 -> phoneNumber = this.stringAdapter.c(reader)
                23 -> position = this.positionAdapter.c(reader)
                24 -> sex = this.integerAdapter.c(reader)
                25 -> status = this.integerAdapter.c(reader)
                26 -> tenantCode = this.stringAdapter.c(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.f0()
                    reader.h0()
                }
            }
        }
        reader.d()
        // Nothing is checked for presence here, so any property of the result may be null.
        return WarningRecordBean(
            age = age,
            alarmContent = alarmContent,
            alarmDuration = alarmDuration,
            alarmLevel = alarmLevel,
            alarmType = alarmType,
            createTime = createTime,
            dealContent = dealContent,
            dealPeopleId = dealPeopleId,
            dealPeopleName = dealPeopleName,
            dealTime = dealTime,
            deviceId = deviceId,
            deviceMac = deviceMac,
            id = id,
            idcard = idcard,
            label = label,
            latitude = latitude,
            locationDesc = locationDesc,
            longitude = longitude,
            memberArchivesId = memberArchivesId,
            memberId = memberId,
            memberName = memberName,
            organizationId = organizationId,
            phoneNumber = phoneNumber,
            position = position,
            sex = sex,
            status = status,
            tenantCode = tenantCode
        )
    }

    /**
     * A null record throws rather than writing anything. Nullable values need the nullSafe wrapper
     * named in the message.
     */
    public override fun n(writer: zr4, value_: WarningRecordBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        // Output key order follows the options list, and each property is passed to its adapter
        // whether or not it is null.
        writer.B("age")
        this.integerAdapter.n(writer, value_.age)
        writer.B("alarmContent")
        this.stringAdapter.n(writer, value_.alarmContent)
        writer.B("alarmDuration")
        this.stringAdapter.n(writer, value_.alarmDuration)
        writer.B("alarmLevel")
        this.integerAdapter.n(writer, value_.alarmLevel)
        writer.B("alarmType")
        this.stringAdapter.n(writer, value_.alarmType)
        writer.B("createTime")
        this.stringAdapter.n(writer, value_.createTime)
        writer.B("dealContent")
        this.stringAdapter.n(writer, value_.dealContent)
        writer.B("dealPeopleId")
        this.stringAdapter.n(writer, value_.dealPeopleId)
        writer.B("dealPeopleName")
        this.stringAdapter.n(writer, value_.dealPeopleName)
        writer.B("dealTime")
        this.stringAdapter.n(writer, value_.dealTime)
        writer.B("deviceId")
        this.stringAdapter.n(writer, value_.deviceId)
        writer.B("deviceMac")
        this.stringAdapter.n(writer, value_.deviceMac)
        writer.B("id")
        this.stringAdapter.n(writer, value_.id)
        writer.B("idcard")
        this.stringAdapter.n(writer, value_.idcard)
        writer.B("label")
        this.stringAdapter.n(writer, value_.label)
        writer.B("latitude")
        this.stringAdapter.n(writer, value_.latitude)
        writer.B("locationDesc")
        this.stringAdapter.n(writer, value_.locationDesc)
        writer.B("longitude")
        this.stringAdapter.n(writer, value_.longitude)
        writer.B("memberArchivesId")
        this.stringAdapter.n(writer, value_.memberArchivesId)
        writer.B("memberId")
        this.stringAdapter.n(writer, value_.memberId)
        writer.B("memberName")
        this.stringAdapter.n(writer, value_.memberName)
        writer.B("organizationId")
        this.stringAdapter.n(writer, value_.organizationId)
        writer.B("phoneNumber")
        this.stringAdapter.n(writer, value_.phoneNumber)
        writer.B("position")
        this.positionAdapter.n(writer, value_.position)
        writer.B("sex")
        this.integerAdapter.n(writer, value_.sex)
        writer.B("status")
        this.integerAdapter.n(writer, value_.status)
        writer.B("tenantCode")
        this.stringAdapter.n(writer, value_.tenantCode)
        writer.i()
    }

    public override fun toString(): String {
        // 39 is the exact length: 21 for "GeneratedJsonAdapter(", 17 for "WarningRecordBean" and 1
        // for ')'.
        val stringBuilder: kotlin.text.StringBuilder = kotlin.text.StringBuilder(39)
        stringBuilder.append("GeneratedJsonAdapter(").append("WarningRecordBean").append(')')
        return stringBuilder.toString()
    }
}
