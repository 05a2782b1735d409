/*
 * Converts MedicalRecordBean to and from a flat JSON object with Moshi. fromJson walks the
 * object's keys in whatever order they arrive, matches each against the options table by index,
 * stores the decoded value in a local, and passes all locals to the bean's constructor once the
 * object closes. toJson writes the same 58 keys in one fixed order. Both directions share one
 * options table and three delegate adapters (String, Int, Boolean), built once from the Moshi
 * instance in the constructor. The position of each name in the options table has to match the
 * when branches in fromJson.
 */
package com.tordania.main.ui.record.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Takes the Moshi instance only to look up the three delegate adapters at construction time, so
 * each later call reuses them instead of resolving adapters again.
 */
class MedicalRecordBeanJsonAdapter(moshi: Moshi): JsonAdapter<MedicalRecordBean>() {
     /**
      * Each name's position here is the number reader.selectName returns. For example, a key
      * "documentType" yields 16, which selects branch 16 and the integer adapter. Inserting or
      * removing a name shifts every later index, so the when branches in fromJson must be
      * renumbered to match.
      */
     private val options: JsonReader.Options = JsonReader.Options.of("additionalRemarks","address",
         "allergyhistory","anesthesia","birthday","certificateAddress","conname","conphone","contact",
         "departmentName","diagnosisContentHtml","diagnosisContentText","diagnosisTopic",
         "disdiagnoisis","diseasediagnosis","doctorName","documentType","drugallergy","email",
         "famhistory","gynhistory","handle","heal","history","hospitalizedDiagnosis",
         "hospitalizedOutTime","hospitalizedPeopleSituation","hospitalizedTime","hospitalno",
         "id","idcardno","isMember","marriage","medicaladvice","menshistory","name","nation",
         "notchclass","opsdate","opsdoctor","opsname","organizationId","outkey","pathdiagnoisis",
         "peopleId","perhistory","phone","principalNarrative","reviewitems","reviewtime","sex",
         "sickId","significantPositiveFlag","source","subCheck","tendiagnoisis",
         "type","visitTime")

    /**
     * One String adapter handles every text key. The third argument is just the field name passed
     * along with the lookup; the adapter is still shared by all string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "additionalRemarks")

    /**
     * javaObjectType asks for the boxed Integer type instead of primitive int, which matches the
     * nullable Int? locals and bean properties. One adapter serves documentType, isMember,
     * marriage, sex, source and type.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaObjectType,
        emptySet(), "documentType")

    /**
     * Boxed Boolean adapter; significantPositiveFlag is its only user.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
        emptySet(), "significantPositiveFlag")

    /**
     * Reads exactly one JSON object and consumes it from its opening to its closing brace. A key
     * that never appears leaves its property null. A key that appears twice keeps the value read
     * last, because each branch simply overwrites its local.
     */
    override fun fromJson(reader: JsonReader): MedicalRecordBean {
        reader.beginObject()
        // Every local starts as null, so a missing key and an explicit JSON null both reach the
        // constructor as null.
        var additionalRemarks: String? = null
        var address: String? = null
        var allergyhistory: String? = null
        var anesthesia: String? = null
        var birthday: String? = null
        var certificateAddress: String? = null
        var conname: String? = null
        var conphone: String? = null
        var contact: String? = null
        var departmentName: String? = null
        var diagnosisContentHtml: String? = null
        var diagnosisContentText: String? = null
        var diagnosisTopic: String? = null
        var disdiagnoisis: String? = null
        var diseasediagnosis: String? = null
        var doctorName: String? = null
        var documentType: Int? = null
        var drugallergy: String? = null
        var email: String? = null
        var famhistory: String? = null
        var gynhistory: String? = null
        var handle: String? = null
        var heal: String? = null
        var history: String? = null
        var hospitalizedDiagnosis: String? = null
        var hospitalizedOutTime: String? = null
        var hospitalizedPeopleSituation: String? = null
        var hospitalizedTime: String? = null
        var hospitalno: String? = null
        var id: String? = null
        var idcardno: String? = null
        var isMember: Int? = null
        var marriage: Int? = null
        var medicaladvice: String? = null
        var menshistory: String? = null
        var name: String? = null
        var nation: String? = null
        var notchclass: String? = null
        var opsdate: String? = null
        var opsdoctor: String? = null
        var opsname: String? = null
        var organizationId: String? = null
        var outkey: String? = null
        var pathdiagnoisis: String? = null
        var peopleId: String? = null
        var perhistory: String? = null
        var phone: String? = null
        var principalNarrative: String? = null
        var reviewitems: String? = null
        var reviewtime: String? = null
        var sex: Int? = null
        var sickId: String? = null
        var significantPositiveFlag: Boolean? = null
        var source: Int? = null
        var subCheck:String?=null
        var tendiagnoisis: String? = null
        var type: Int? = null
        var visitTime: String? = null
        // hasNext turns false at the object's closing brace, which ends the loop after the last
        // name/value pair.
        while (reader.hasNext()) {
            // selectName reads the next name and returns its index in options, or -1 if the name
            // is not in the table. Each branch then reads that key's value with the matching
            // adapter.
            when (reader.selectName(this.options)) {
                0 -> additionalRemarks = stringAdapter.fromJson(reader)
                1 -> address = stringAdapter.fromJson(reader)
                2 -> allergyhistory = stringAdapter.fromJson(reader)
                3 -> anesthesia = stringAdapter.fromJson(reader)
                4 -> birthday = stringAdapter.fromJson(reader)
                5 -> certificateAddress = stringAdapter.fromJson(reader)
                6 -> conname = stringAdapter.fromJson(reader)
                7 -> conphone = stringAdapter.fromJson(reader)
                8 -> contact = stringAdapter.fromJson(reader)
                9 -> departmentName = stringAdapter.fromJson(reader)
                10 -> diagnosisContentHtml = stringAdapter.fromJson(reader)
                11 -> diagnosisContentText = stringAdapter.fromJson(reader)
                12 -> diagnosisTopic = stringAdapter.fromJson(reader)
                13 -> disdiagnoisis = stringAdapter.fromJson(reader)
                14 -> diseasediagnosis = stringAdapter.fromJson(reader)
                15 -> doctorName = stringAdapter.fromJson(reader)
                // documentType is read as a number, unlike most neighbouring keys, so a quoted or
                // non-integer value here depends on how the Integer adapter handles it.
                16 -> documentType = integerAdapter.fromJson(reader)
                17 -> drugallergy = stringAdapter.fromJson(reader)
                18 -> email = stringAdapter.fromJson(reader)
                19 -> famhistory = stringAdapter.fromJson(reader)
                20 -> gynhistory = stringAdapter.fromJson(reader)
                21 -> handle = stringAdapter.fromJson(reader)
                22 -> heal = stringAdapter.fromJson(reader)
                23 -> history = stringAdapter.fromJson(reader)
                24 -> hospitalizedDiagnosis = stringAdapter.fromJson(reader)
                25 -> hospitalizedOutTime = stringAdapter.fromJson(reader)
                26 -> hospitalizedPeopleSituation = stringAdapter.fromJson(reader)
                27 -> hospitalizedTime = stringAdapter.fromJson(reader)
                28 -> hospitalno = stringAdapter.fromJson(reader)
                29 -> id = stringAdapter.fromJson(reader)
                30 -> idcardno = stringAdapter.fromJson(reader)
                31 -> isMember = integerAdapter.fromJson(reader)
                32 -> marriage = integerAdapter.fromJson(reader)
                33 -> medicaladvice = stringAdapter.fromJson(reader)
                34 -> menshistory = stringAdapter.fromJson(reader)
                35 -> name = stringAdapter.fromJson(reader)
                36 -> nation = stringAdapter.fromJson(reader)
                37 -> notchclass = stringAdapter.fromJson(reader)
                38 -> opsdate = stringAdapter.fromJson(reader)
                39 -> opsdoctor = stringAdapter.fromJson(reader)
                40 -> opsname = stringAdapter.fromJson(reader)
                41 -> organizationId = stringAdapter.fromJson(reader)
                42 -> outkey = stringAdapter.fromJson(reader)
                43 -> pathdiagnoisis = stringAdapter.fromJson(reader)
                44 -> peopleId = stringAdapter.fromJson(reader)
                45 -> perhistory = stringAdapter.fromJson(reader)
                46 -> phone = stringAdapter.fromJson(reader)
                47 -> principalNarrative = stringAdapter.fromJson(reader)
                48 -> reviewitems = stringAdapter.fromJson(reader)
                49 -> reviewtime = stringAdapter.fromJson(reader)
                50 -> sex = integerAdapter.fromJson(reader)
                51 -> sickId = stringAdapter.fromJson(reader)
                // significantPositiveFlag is the only key read as a JSON boolean.
                52 -> significantPositiveFlag = booleanAdapter.fromJson(reader)
                53 -> source = integerAdapter.fromJson(reader)
                54 -> subCheck = stringAdapter.fromJson(reader)
                55 -> tendiagnoisis = stringAdapter.fromJson(reader)
                56 -> type = integerAdapter.fromJson(reader)
                57 -> visitTime = stringAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, the name and then its value are skipped. Both calls are
                    // needed so the reader ends up on the next name. Skipping only the name would
                    // leave the value to be read as if it were a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, which leaves the reader just after this object for whoever
        // called the adapter, for example an enclosing array adapter.
        reader.endObject()
        // The arguments are positional, so their order must follow the bean's constructor
        // parameter order. Swapping two String parameters there would compile but put values into
        // the wrong properties.
        return MedicalRecordBean(additionalRemarks, address, allergyhistory,
            anesthesia, birthday, certificateAddress, conname, conphone, contact, departmentName,
            diagnosisContentHtml, diagnosisContentText, diagnosisTopic, disdiagnoisis,
            diseasediagnosis, doctorName, documentType, drugallergy, email, famhistory,
            gynhistory, handle, heal, history, hospitalizedDiagnosis, hospitalizedOutTime,
            hospitalizedPeopleSituation, hospitalizedTime, hospitalno, id, idcardno, isMember,
            marriage, medicaladvice, menshistory, name, nation, notchclass, opsdate, opsdoctor,
            opsname, organizationId, outkey, pathdiagnoisis, peopleId, perhistory, phone,
            principalNarrative, reviewitems, reviewtime, sex, sickId, significantPositiveFlag,
            source,subCheck, tendiagnoisis, type, visitTime)
    }

    /**
     * Only non-null beans are accepted. A caller that may hold null has to wrap this adapter with
     * nullSafe(), as the exception message says.
     */
    override fun toJson(writer: JsonWriter, value_: MedicalRecordBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written under the same key the reader expects, in the same order as
        // the options table. Output from this method can therefore be read back by fromJson. Null
        // property values are handed to the delegate adapters unchanged.
        writer.beginObject()
        writer.name("additionalRemarks")
        this.stringAdapter.toJson(writer, value_.additionalRemarks)
        writer.name("address")
        this.stringAdapter.toJson(writer, value_.address)
        writer.name("allergyhistory")
        this.stringAdapter.toJson(writer, value_.allergyhistory)
        writer.name("anesthesia")
        this.stringAdapter.toJson(writer, value_.anesthesia)
        writer.name("birthday")
        this.stringAdapter.toJson(writer, value_.birthday)
        writer.name("certificateAddress")
        this.stringAdapter.toJson(writer, value_.certificateAddress)
        writer.name("conname")
        this.stringAdapter.toJson(writer, value_.conname)
        writer.name("conphone")
        this.stringAdapter.toJson(writer, value_.conphone)
        writer.name("contact")
        this.stringAdapter.toJson(writer, value_.contact)
        writer.name("departmentName")
        this.stringAdapter.toJson(writer, value_.departmentName)
        writer.name("diagnosisContentHtml")
        this.stringAdapter.toJson(writer, value_.diagnosisContentHtml)
        writer.name("diagnosisContentText")
        this.stringAdapter.toJson(writer, value_.diagnosisContentText)
        writer.name("diagnosisTopic")
        this.stringAdapter.toJson(writer, value_.diagnosisTopic)
        writer.name("disdiagnoisis")
        this.stringAdapter.toJson(writer, value_.disdiagnoisis)
        writer.name("diseasediagnosis")
        this.stringAdapter.toJson(writer, value_.diseasediagnosis)
        writer.name("doctorName")
        this.stringAdapter.toJson(writer, value_.doctorName)
        writer.name("documentType")
        // documentType goes through the Integer adapter, so it is written as a JSON number,
        // mirroring branch 16 in fromJson.
        this.integerAdapter.toJson(writer, value_.documentType)
        writer.name("drugallergy")
        this.stringAdapter.toJson(writer, value_.drugallergy)
        writer.name("email")
        this.stringAdapter.toJson(writer, value_.email)
        writer.name("famhistory")
        this.stringAdapter.toJson(writer, value_.famhistory)
        writer.name("gynhistory")
        this.stringAdapter.toJson(writer, value_.gynhistory)
        writer.name("handle")
        this.stringAdapter.toJson(writer, value_.handle)
        writer.name("heal")
        this.stringAdapter.toJson(writer, value_.heal)
        writer.name("history")
        this.stringAdapter.toJson(writer, value_.history)
        writer.name("hospitalizedDiagnosis")
        this.stringAdapter.toJson(writer, value_.hospitalizedDiagnosis)
        writer.name("hospitalizedOutTime")
        this.stringAdapter.toJson(writer, value_.hospitalizedOutTime)
        writer.name("hospitalizedPeopleSituation")
        this.stringAdapter.toJson(writer, value_.hospitalizedPeopleSituation)
        writer.name("hospitalizedTime")
        this.stringAdapter.toJson(writer, value_.hospitalizedTime)
        writer.name("hospitalno")
        this.stringAdapter.toJson(writer, value_.hospitalno)
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("idcardno")
        this.stringAdapter.toJson(writer, value_.idcardno)
        writer.name("isMember")
        // isMember and marriage are written as numbers, not booleans or text, consistent with how
        // fromJson reads them.
        this.integerAdapter.toJson(writer, value_.isMember)
        writer.name("marriage")
        this.integerAdapter.toJson(writer, value_.marriage)
        writer.name("medicaladvice")
        this.stringAdapter.toJson(writer, value_.medicaladvice)
        writer.name("menshistory")
        this.stringAdapter.toJson(writer, value_.menshistory)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("nation")
        this.stringAdapter.toJson(writer, value_.nation)
        writer.name("notchclass")
        this.stringAdapter.toJson(writer, value_.notchclass)
        writer.name("opsdate")
        this.stringAdapter.toJson(writer, value_.opsdate)
        writer.name("opsdoctor")
        this.stringAdapter.toJson(writer, value_.opsdoctor)
        writer.name("opsname")
        this.stringAdapter.toJson(writer, value_.opsname)
        writer.name("organizationId")
        this.stringAdapter.toJson(writer, value_.organizationId)
        writer.name("outkey")
        this.stringAdapter.toJson(writer, value_.outkey)
        writer.name("pathdiagnoisis")
        this.stringAdapter.toJson(writer, value_.pathdiagnoisis)
        writer.name("peopleId")
        this.stringAdapter.toJson(writer, value_.peopleId)
        writer.name("perhistory")
        this.stringAdapter.toJson(writer, value_.perhistory)
        writer.name("phone")
        this.stringAdapter.toJson(writer, value_.phone)
        writer.name("principalNarrative")
        this.stringAdapter.toJson(writer, value_.principalNarrative)
        writer.name("reviewitems")
        this.stringAdapter.toJson(writer, value_.reviewitems)
        writer.name("reviewtime")
        this.stringAdapter.toJson(writer, value_.reviewtime)
        writer.name("sex")
        this.integerAdapter.toJson(writer, value_.sex)
        writer.name("sickId")
        this.stringAdapter.toJson(writer, value_.sickId)
        writer.name("significantPositiveFlag")
        // Written as a JSON boolean to match the Boolean adapter used when reading.
        this.booleanAdapter.toJson(writer, value_.significantPositiveFlag)
        writer.name("source")
        this.integerAdapter.toJson(writer, value_.source)
        writer.name("subCheck")
        this.stringAdapter.toJson(writer, value_.subCheck)
        writer.name("tendiagnoisis")
        this.stringAdapter.toJson(writer, value_.tendiagnoisis)
        writer.name("type")
        this.integerAdapter.toJson(writer, value_.type)
        writer.name("visitTime")
        this.stringAdapter.toJson(writer, value_.visitTime)
        // Closes the object that beginObject opened. Every writer.name call above needs a value
        // call after it before this point, or the writer will be left in an inconsistent state.
        writer.endObject()
    }

    /**
     * Returns the fixed label "GeneratedJsonAdapter(MedicalRecordBean)". The number passed to
     * StringBuilder is only its starting capacity, not a length limit.
     */
    override fun toString(): String {
        return StringBuilder(39).append("GeneratedJsonAdapter(").append("MedicalRecordBean")
            .append(')').toString()
    }
}
