/*
 * Holds the latest health record summary read through Moshi: one checkup record plus one
 * hospitalization and one outpatient record, each left null when its key is absent from the JSON.
 */
package com.tordania.main.ui.record.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HealthRecordLatestBean(@Json(name = "bodycheckInfoRecord") val checkupRecord: CheckupRecord?, @Json(name = "hospitalizationRecord") val hospitalizationRecord: MedicalRecordBean?, @Json(name = "outpatientRecord") val outpatientRecord: MedicalRecordBean?) {

    /**
     * Every nested field is a nullable string named after its JSON key.
     */
    @JsonClass(generateAdapter = true)
    data class CheckupRecord(
        @Json(name = "bodycheckCheckTime") val bodycheckCheckTime: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "bodycheckPackageName") val bodycheckPackageName: String?,
        @Json(name = "bodycheckTime") val bodycheckTime: String?,
        @Json(name = "bodycheckTimeStr") val bodycheckTimeStr: String?,
        @Json(name = "reportPath") val reportPath: String?,
    )
}
