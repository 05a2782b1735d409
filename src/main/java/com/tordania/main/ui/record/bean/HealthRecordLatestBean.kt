package com.tordania.main.ui.record.bean

import unnamed.pq4
import unnamed.tq4

/**
 * Only the checkup field's JSON name differs from its property name. Every section is nullable, so
 * a missing one stays null.
 */
@tq4(generateAdapter = true)
data class HealthRecordLatestBean(@pq4(name = "bodycheckInfoRecord") val checkupRecord: CheckupRecord?, @pq4(name = "hospitalizationRecord") val hospitalizationRecord: MedicalRecordBean?, @pq4(name = "outpatientRecord") val outpatientRecord: MedicalRecordBean?) {

    @tq4(generateAdapter = true)
    data class CheckupRecord(
        @pq4(name = "bodycheckCheckTime") val bodycheckCheckTime: String?,
        @pq4(name = "name") val name: String?,
        @pq4(name = "bodycheckPackageName") val bodycheckPackageName: String?,
        @pq4(name = "bodycheckTime") val bodycheckTime: String?,
        @pq4(name = "bodycheckTimeStr") val bodycheckTimeStr: String?,
        @pq4(name = "reportPath") val reportPath: String?,
    )
}
