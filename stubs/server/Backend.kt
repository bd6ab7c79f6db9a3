// Stands in for the app's backend server, which can't be had here: answers every call of
// app.api.ApiService from an in-memory store loaded from seed.json. StandInServer puts it on HTTP.
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID

/**
 * Serves the app's API calls by name from one JSON store, deep-copied from the seed at
 * construction with its "@-N" dates turned into real dates, and keeps one-time login codes and
 * session tokens in two maps beside it. Each request gets a Call whose lazy user lookup, by token
 * and matching hash_uid, is forced for every path except getAuthCode, login and getAppUpdate, so a
 * missing or stale session is refused with 403 before the path is handled. Paths in BROKER_CALLS
 * or MANAGER_CALLS are then refused with 405 or 406 when the user's current_role is the other
 * role. dispatch sends the path to an inline branch or to the pharmacy, preferred-pharmacy or
 * application handlers, and an unknown name gets 404. Sessions hold the user's own row of the
 * store, so switchRole or updateMobile changes it for every token of that user, and call and
 * download are synchronized on the Backend, so requests read and change the store one at a time.
 */
class Backend(seed: JsonObject, private val log: (String) -> Unit) {

    /** A call refused with its answer code (400, 403, 404), message, sub code and data. */
    class Refusal(val code: Int, message: String, val subCode: Int = 0, val data: Any? = null) : RuntimeException(message)

    private val gson = Gson()
    private val store: JsonObject = datesResolved(seed.deepCopy()).asJsonObject
    private val codes = HashMap<String, String>()
    private val sessions = HashMap<String, JsonObject>()
    private val random = SecureRandom()
    private val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /** Answers one call; params are the request's parameters, origin its "http://host:port/". */
    @Synchronized
    fun call(path: String, params: Map<String, String>, origin: String): Any? {
        val c = Call(params, origin)
        if (path !in setOf("getAuthCode", "login", "getAppUpdate")) c.user
        // The role check: the user's current role (switchRole changes it, for all their logins)
        // must be the one whose screens make the call.
        val role = if (path in BROKER_CALLS || path in MANAGER_CALLS) c.user.get("current_role").asInt else -1
        if (path in BROKER_CALLS && role == 1) throw Refusal(405, "您当前的身份已切换为开发经理")
        if (path in MANAGER_CALLS && role == 0) throw Refusal(406, "您当前的身份已切换为经纪人")
        return c.dispatch(path)
    }

    /** The file name of a release's package under download/. */
    private fun packageName(version: String) = "msdoctorassistant_$version.apk"

    /** The package of a release, made from its version name: the same bytes on every call. */
    private fun appPackage(version: String) = ByteArray(256 * 1024).also { java.util.Random(version.hashCode().toLong()).nextBytes(it) }

    /** The bytes download/name serves: the package of the release getAppUpdate offers, or null. */
    @Synchronized
    fun download(name: String): ByteArray? =
        store.getAsJsonObject("app_update").s("version_name").takeIf { name == packageName(it) }?.let { appPackage(it) }

    // The store

    private fun rows(table: String): MutableList<JsonObject> =
        store.getAsJsonArray(table)?.map { it.asJsonObject }?.toMutableList() ?: mutableListOf()

    private fun find(table: String, key: String, value: String) = rows(table).firstOrNull { it.s(key) == value && value.isNotEmpty() }

    private fun add(table: String, row: JsonObject) = store.getAsJsonArray(table).add(row)

    private fun remove(table: String, test: (JsonObject) -> Boolean): Int {
        val array = store.getAsJsonArray(table)
        val gone = array.filter { test(it.asJsonObject) }
        gone.forEach { array.remove(it) }
        return gone.size
    }

    private fun JsonObject.s(key: String): String = get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
    private fun JsonObject.n(key: String): Double = s(key).toDoubleOrNull() ?: 0.0
    private fun JsonObject.o(key: String): JsonObject = getAsJsonObject(key) ?: JsonObject().also { add(key, it) }
    private fun JsonObject.set(key: String, value: Any?) = add(key, gson.toJsonTree(value))

    private fun obj(vararg pairs: Pair<String, Any?>): JsonObject = gson.toJsonTree(linkedMapOf(*pairs)).asJsonObject
    private fun money(v: Double) = String.format("%.2f", v)
    private fun now() = LocalDateTime.now().format(stamp)
    /** The date part as yyyy-MM-dd; the app's date pickers send "2024-3-5" or "2024/3/5". */
    private fun day(text: String) = text.replace('/', '-').substringBefore(' ').split('-').let { p ->
        if (p.size == 3 && p.all { it.toIntOrNull() != null }) "%s-%02d-%02d".format(p[0], p[1].toInt(), p[2].toInt()) else text.replace('/', '-').take(10)
    }
    private fun seconds(text: String) = LocalDateTime.parse(day(text) + "T" + text.drop(11).ifEmpty { "00:00:00" }).atZone(ZoneId.systemDefault()).toEpochSecond()
    private fun fail(msg: String, subCode: Int = 0, data: Any? = null): Nothing = throw Refusal(400, msg, subCode, data)

    /** Seed values "@-N" or "@-N HH:mm:ss" stand for N days before today. */
    private fun datesResolved(e: JsonElement): JsonElement = when {
        e.isJsonObject -> e.also { o -> o.asJsonObject.entrySet().forEach { it.setValue(datesResolved(it.value)) } }
        e.isJsonArray -> JsonArray().also { a -> e.asJsonArray.forEach { a.add(datesResolved(it)) } }
        e.isJsonPrimitive && e.asJsonPrimitive.isString && e.asString.matches(Regex("@-\\d+( .*)?")) -> {
            val days = e.asString.substring(2).substringBefore(' ').toLong()
            gson.toJsonTree(LocalDate.now().minusDays(days).toString() + e.asString.substringAfter(' ', "").let { if (it.isEmpty()) "" else " $it" })
        }
        else -> e
    }

    private fun <T> pageOf(list: List<T>, page: Int, size: Int) = list.drop((page - 1).coerceAtLeast(0) * size).take(size)

    /** {list, page, page_size, total} */
    private fun pageA(all: List<Any>, page: Int, size: Int) =
        obj("list" to pageOf(all, page, size), "page" to "$page", "page_size" to size, "total" to all.size)

    /** {list, currentpage, pagesize, totalcount, totalpage} */
    private fun pageB(all: List<Any>, page: Int, size: Int) = obj(
        "list" to pageOf(all, page, size), "currentpage" to page, "pagesize" to size,
        "totalcount" to all.size, "totalpage" to (all.size + size - 1) / size
    )

    // Users, codes and sessions

    private fun userInfo(u: JsonObject) = obj(
        "current_role" to u.get("current_role").asInt, "name" to u.s("name"), "avatar" to u.s("avatar"),
        "mobile" to u.s("mobile"), "broker_id" to u.s("broker_id"), "bdm_id" to u.s("bdm_id"),
        "bdm_name" to (find("managers", "bdm_id", u.s("bdm_id"))?.s("bdm_name") ?: ""), "type_tag" to u.s("type_tag")
    )

    private fun servicePhone() = store.get("service_phone").asString

    private fun admitted(mobile: String): JsonObject {
        val user = find("users", "mobile", mobile) ?: fail("该手机号尚未开通账号，请联系客服", 10001, obj("phone" to servicePhone()))
        if (user.s("status") == "0") fail("该账号已停用，请联系客服", 10002, obj("phone" to servicePhone()))
        return user
    }

    /** Sends an SMS code: here it goes to this server's log. */
    private fun issueCode(mobile: String) {
        val code = String.format("%04d", random.nextInt(10_000))
        codes[mobile] = code
        log("[SMS] $mobile 验证码 $code")
    }

    private fun takeCode(mobile: String, code: String): Boolean =
        (code.isNotEmpty() && codes[mobile] == code).also { if (it) codes.remove(mobile) }

    // Shapes of the answers

    private fun doctorName(id: String) = find("doctors", "doctor_id", id)?.s("realname") ?: ""

    private fun storeItem(st: JsonObject, bind: JsonObject?, origin: String = "") = obj(
        "pharmacy_id" to st.s("store_id"), "pharmacy_name" to st.s("name"), "phone" to st.s("phone"),
        "mobile" to st.s("mobile"), "province_name" to st.s("province_name"), "city_name" to st.s("city_name"),
        "zone_name" to st.s("zone_name"), "address" to st.s("address"), "bind_time" to (bind?.s("bind_time") ?: ""),
        "img" to st.s("store_cover"), "location" to st.s("location").ifEmpty { st.s("city_name") + st.s("zone_name") + st.s("address") },
        "code_url" to "${origin}img/qr_${st.s("store_id")}.png"
    )

    private fun drugstoreInfo(st: JsonObject, brokerId: String) = obj(
        "store_id" to st.s("store_id"), "name" to st.s("name"), "province_name" to st.s("province_name"),
        "city_name" to st.s("city_name"), "zone_name" to st.s("zone_name"), "address" to st.s("address"),
        "store_cover" to st.s("store_cover"),
        "is_bind" to if (rows("broker_pharmacies").any { it.s("broker_id") == brokerId && it.s("pharmacy_id") == st.s("store_id") }) "1" else "0"
    )

    private fun doctorPharmacy(row: JsonObject): JsonObject {
        val st = find("drugstores", "store_id", row.s("pharmacy_id")) ?: JsonObject()
        return obj(
            "pharmacy_id" to row.s("pharmacy_id"), "default_store" to row.s("default_store"), "name" to st.s("name"),
            "address" to st.s("address"), "erp_orgid" to st.s("erp_orgid"), "store_cover" to st.s("store_cover"),
            "doctor_id" to row.s("doctor_id")
        )
    }

    private fun doctorBrief(d: JsonObject) = obj(
        "doctor_id" to d.s("doctor_id"), "avatar" to d.s("avatar"), "doctor_name" to d.s("realname"),
        "title" to d.s("title"), "hospital" to d.s("hospital"), "skeshi_text" to d.s("ks_text")
    )

    private fun orderItem(o: JsonObject): JsonObject {
        val d = find("doctors", "doctor_id", o.s("doctor_id")) ?: JsonObject()
        return o.deepCopy().apply {
            listOf("brokerId" to o.s("broker_id"), "brokerName" to (find("brokers", "broker_id", o.s("broker_id"))?.s("broker_name") ?: ""),
                "doctorId" to o.s("doctor_id"), "doctorName" to d.s("realname"), "doctorAvatar" to d.s("avatar"),
                "doctorHospital" to d.s("hospital"), "doctorDepartment" to d.s("ks_text"), "doctorTitle" to d.s("title"),
                "showDate" to "").forEach { (k, v) -> addProperty(k, v) }
            ORDER_TEXTS.filterNot { has(it) }.forEach { addProperty(it, "") }
            addProperty("orderTypeTxt", ORDER_TYPES[o.get("orderType").asInt] ?: "")
            if (!has("orderDrugDetailList")) add("orderDrugDetailList", JsonArray())
            if (!has("visitType")) addProperty("visitType", 0)
        }
    }

    /** The service figures of one broker's doctors, patients and orders between two days. */
    private fun serviceData(brokerIds: Set<String>, from: String, to: String): JsonObject {
        fun inRange(t: String) = (from.isEmpty() || day(t) >= from) && (to.isEmpty() || day(t) <= to)
        val doctors = rows("doctors").filter { it.s("broker_id") in brokerIds }
        val ids = doctors.map { it.s("doctor_id") }.toSet()
        val orders = rows("orders").filter { it.s("broker_id") in brokerIds && inRange(it.s("orderDate")) }
        fun of(type: Int) = orders.filter { it.get("orderType").asInt == type }
        return obj(
            "brokerInviteDoctorNum" to doctors.size,
            "doctorBindNum" to doctors.count { it.s("verify") == "2" },
            "internetBackendDoctorCount" to doctors.count { it.s("registration") == "1" },
            "patientQRCodeReportNum" to rows("patients").count { it.s("doctor_id") in ids && inRange(it.s("report_time")) },
            "orderTextPaidCount" to of(1).size, "orderTextPaidAmt" to of(1).sumOf { it.n("payAmt") },
            "orderPhonePaidCount" to of(2).size, "orderPhonePaidAmt" to of(2).sumOf { it.n("payAmt") },
            "orderDrugPaidCount" to of(3).size, "orderDrugPaidAmt" to of(3).sumOf { it.n("payAmt") },
            "orderVisitPaidCount" to of(4).size, "orderVisitPaidAmt" to of(4).sumOf { it.n("payAmt") },
            "miaoshouOrderCount" to of(5).size, "totalPayAmt" to orders.sumOf { it.n("payAmt") },
            "pictureData" to orders.groupBy { day(it.s("orderDate")) }.toSortedMap()
                .map { (d, list) -> obj("stage" to d, "price" to list.sumOf { it.n("payAmt") }) }
        )
    }

    /** Days of a report type: 1 today, 2 this week, 3 this month, 5 this year; other types all days. */
    private fun range(type: Int, from: String, to: String): Pair<String, String> {
        if (from.isNotEmpty() || to.isNotEmpty()) return day(from) to day(to)
        val today = LocalDate.now()
        return when (type) {
            1 -> today to today
            2 -> today.minusDays(today.dayOfWeek.value - 1L) to today
            3 -> today.withDayOfMonth(1) to today
            5 -> today.withDayOfYear(1) to today
            else -> null to null
        }.let { (a, b) -> (a?.toString() ?: "") to (b?.toString() ?: "") }
    }

    inner class Call(private val p: Map<String, String>, private val origin: String) {

        /** The signed-in user of the token and hash_uid the request carries. */
        val user: JsonObject by lazy {
            sessions[s("jjr_access_token")]?.takeIf { it.s("hash_uid") == s("hash_uid") }
                ?: throw Refusal(403, "登录失效,请重新登录")
        }

        private fun s(key: String) = p[key].orEmpty()
        /** A list of ids in one parameter: "a,b" or "a, b". */
        private fun ids(key: String) = s(key).split(',').map { it.trim() }
        private fun i(key: String, default: Int) = p[key]?.toIntOrNull() ?: default
        private val brokerId get() = user.s("broker_id")
        private val bdmId get() = user.s("bdm_id")

        /** A broker the user may see: themself, or one of their brokers as a development manager. */
        private fun broker(id: String): String {
            if (id.isNotEmpty() && (id == brokerId || (bdmId.isNotEmpty() && find("brokers", "broker_id", id)?.s("bdm_id") == bdmId))) return id
            fail("无权查看该经纪人")
        }

        /** The brokers a report covers: "0" from a development manager means all of their brokers. */
        private fun brokers(id: String): Set<String> =
            if (id == "0" && bdmId.isNotEmpty()) rows("brokers").filter { it.s("bdm_id") == bdmId }.map { it.s("broker_id") }.toSet()
            else setOf(broker(id))

        private fun myDoctor(id: String) = find("doctors", "doctor_id", id)?.takeIf { it.s("broker_id") == brokerId } ?: fail("医生不存在")

        private fun storesOf(broker: String) = rows("broker_pharmacies").filter { it.s("broker_id") == broker }
            .sortedByDescending { it.s("bind_time") }
            .mapNotNull { b -> find("drugstores", "store_id", b.s("pharmacy_id"))?.let { it to b } }

        /** The stores of an academic user (academic_uid), or, with none given to an admin, all linked stores. */
        private fun academicStores(uid: String): Set<String> = rows("academic_links")
            .filter { uid.isEmpty() || it.s("academic_uid") == uid }.map { it.s("store_id") }.toSet()

        private fun scope(admin: Boolean) = academicStores(if (admin) s("academic_uid") else user.s("academic_uid"))

        private fun academics() = rows("users").filter { it.s("academic_uid").isNotEmpty() && it.get("current_role").asInt == 3 }
            .filter { s("name").isEmpty() || it.s("name").contains(s("name")) }
            .map { u ->
                val stores = academicStores(u.s("academic_uid"))
                obj("academic_uid" to u.s("academic_uid"), "name" to u.s("name"), "mobile" to u.s("mobile"),
                    "store_num" to stores.size, "product_num" to productsIn(stores).size, "doctor_num" to doctorsIn(stores).size)
            }

        private fun productsIn(stores: Set<String>) = rows("store_products").filter { it.s("store_id") in stores }.map { it.s("product_id") }.distinct()
        private fun doctorsIn(stores: Set<String>) = rows("doctor_pharmacies").filter { it.s("pharmacy_id") in stores }.map { it.s("doctor_id") }.distinct()

        private fun relationStores(stores: Set<String>) = rows("drugstores").filter { it.s("store_id") in stores && it.s("name").contains(s("store_name")) }
            .map { obj("store_id" to it.s("store_id"), "store_name" to it.s("name"), "address" to it.s("address")) }

        private fun relationDrugs(stores: Set<String>) = productsIn(stores).mapNotNull { find("products", "product_id", it) }
            .filter { it.s("product_name").contains(s("product_name")) }
            .map { pr -> obj("product_id" to pr.s("product_id"), "product_name" to pr.s("product_name"),
                "store_num" to rows("store_products").count { it.s("product_id") == pr.s("product_id") && it.s("store_id") in stores }) }

        private fun relationDoctors(stores: Set<String>) = doctorsIn(stores).mapNotNull { find("doctors", "doctor_id", it) }
            .filter { it.s("realname").contains(s("doctor_name")) }
            .map { d -> obj("doctor_id" to d.s("doctor_id"), "doctor_name" to d.s("realname"), "hospital" to d.s("hospital"),
                "store_num" to rows("doctor_pharmacies").count { it.s("doctor_id") == d.s("doctor_id") && it.s("pharmacy_id") in stores }) }

        private fun listed(all: List<Any>, sizeKey: String = "pagesize") =
            obj("list" to pageOf(all, i("page", 1), i(sizeKey, 20)), "totalcount" to all.size)

        private fun academicOrders(stores: Set<String>): JsonObject {
            val orders = rows("orders").filter { o ->
                o.s("store_id") in stores && listOf("store_id", "product_id", "doctor_id").all { s(it).isEmpty() || o.s(it) == s(it) } &&
                    (s("start_date").isEmpty() || day(o.s("orderDate")) >= s("start_date")) && (s("end_date").isEmpty() || day(o.s("orderDate")) <= s("end_date"))
            }.sortedByDescending { it.s("orderDate") }
            val list = pageOf(orders, i("page", 1), i("page_size", 20)).map { o ->
                obj("order_sn" to o.s("orderSn"), "order_date" to o.s("orderDate"), "store_name" to (find("drugstores", "store_id", o.s("store_id"))?.s("name") ?: ""),
                    "product_name" to (find("products", "product_id", o.s("product_id"))?.s("product_name") ?: ""),
                    "doctor_name" to doctorName(o.s("doctor_id")), "pay_amt" to o.s("payAmt"))
            }
            return obj("list" to list, "totalcount" to orders.size, "total_amount" to money(orders.sumOf { it.n("payAmt") }))
        }

        private fun todoItem(d: JsonObject) = d.o("todo").deepCopy().apply {
            addProperty("doctor_id", d.s("doctor_id")); addProperty("doctor_name", d.s("realname")); addProperty("avatar", d.s("avatar"))
        }

        private fun team(t: JsonObject) = obj("team_id" to t.s("team_id"), "team_type" to t.s("team_type"), "team_name" to t.s("team_name"),
            "member_num" to t.getAsJsonArray("members").size(), "create_time" to t.s("create_time"))

        /** A doctor's consultation settings; a doctor with none starts from the store's defaults. */
        private fun inquiry(d: JsonObject): JsonObject =
            d.getAsJsonObject("inquiry") ?: store.getAsJsonObject("inquiry_default").deepCopy().also { d.add("inquiry", it) }

        private fun setInquiry(vararg fields: Pair<String, String>): JsonObject {
            val inquiry = inquiry(myDoctor(s("doctor_id")))
            fields.forEach { (field, key) -> inquiry.addProperty(field, s(key)) }
            // The answer is the settings as they now stand.
            return inquiry
        }

        private fun doctorPharmacyRow(doctor: String, pharmacy: String) =
            rows("doctor_pharmacies").firstOrNull { it.s("doctor_id") == doctor && it.s("pharmacy_id") == pharmacy }

        private fun checkDoctorPharmacy(doctor: String, pharmacy: String) {
            myDoctor(doctor)
            if (storesOf(brokerId).none { it.first.s("store_id") == pharmacy }) fail("请先绑定该药店")
            if (doctorPharmacyRow(doctor, pharmacy) != null) fail("医生已绑定该药店")
        }

        private fun bindDoctorPharmacy(doctor: String, pharmacy: String) {
            checkDoctorPharmacy(doctor, pharmacy)
            val first = rows("doctor_pharmacies").none { it.s("doctor_id") == doctor }
            add("doctor_pharmacies", obj("doctor_id" to doctor, "pharmacy_id" to pharmacy, "default_store" to if (first) "1" else "0"))
        }

        // 医生药房

        private fun product(id: String) = find("products", "product_id", id)

        /** The doctor's default store; a store of their own where one is given. */
        private fun storeOf(doctor: String) = s("store_id").ifEmpty {
            rows("doctor_pharmacies").firstOrNull { it.s("doctor_id") == doctor && it.s("default_store") == "1" }?.s("pharmacy_id") ?: ""
        }

        private fun shelf(store: String) = rows("store_drugs").filter { it.s("store_id") == store && product(it.s("product_id")) != null }

        private fun warning(doctor: String, store: String, pid: String) = rows("stock_warnings")
            .firstOrNull { it.s("doctor_id") == doctor && it.s("store_id") == store && it.s("product_id") == pid }

        private fun isCommon(doctor: String, pid: String) = rows("common_drugs").any { it.s("doctor_id") == doctor && it.s("product_id") == pid }

        private fun isYouxuan(doctor: String, store: String, pid: String) =
            rows("youxuan_drugs").any { it.s("doctor_id") == doctor && it.s("store_id") == store && it.s("product_id") == pid }

        /** A drug of a store's shelf as the doctor sees it (DrugInfoBean). */
        private fun drugInfo(doctor: String, row: JsonObject): JsonObject {
            val pid = row.s("product_id")
            val w = warning(doctor, row.s("store_id"), pid)
            return product(pid)!!.deepCopy().apply {
                remove("pictures"); remove("product_name")
                listOf("store_id" to row.s("store_id"), "store_price" to row.s("price"), "real_price" to row.s("price"), "quantity" to row.s("quantity"),
                    "is_youxuan" to if (isYouxuan(doctor, row.s("store_id"), pid)) "1" else "2",
                    "warning_switch" to (w?.s("warning_switch") ?: "2"), "warning_number" to (w?.s("warning_number") ?: "1"),
                    "head_pic" to "").forEach { (k, v) -> addProperty(k, v) }
                addProperty("mine_medicine", if (isCommon(doctor, pid)) 1 else 0)
            }
        }

        private fun drugPage(doctor: String, list: List<JsonObject>) =
            pageOf(list.map { drugInfo(doctor, it) }, i("page", 1), i("page_size", i("pagesize", 10)))

        private fun shelfRow(store: String, pid: String) = shelf(store).firstOrNull { it.s("product_id") == pid } ?: fail("该药店没有此药品")

        private fun templateItem(t: JsonObject) = obj("recipe_id" to t.s("recipe_id"), "template_name" to t.s("template_name"),
            "diagnosis_json" to t.s("diagnosis_json"), "medicines" to t.get("medicines"))

        private fun usedDiagnoses(doctor: String) = rows("doctor_diagnoses").filter { it.s("doctor_id") == doctor }.sortedByDescending { it.n("use_times") }

        // 优选药房

        private fun shopOf(doctor: String) = rows("youxuan_shops").firstOrNull { it.s("doctor_id") == doctor } ?: fail("该医生尚未开通优选药房")

        /** The products a doctor pinned in a store, the latest first. */
        private fun pinned(doctor: String, store: String) =
            rows("youxuan_tops").filter { it.s("doctor_id") == doctor && it.s("store_id") == store }.sortedByDescending { it.n("seq") }

        /** A shelf row as the preferred pharmacy shows it (OptimizationProduct). */
        private fun youxuanProduct(doctor: String, row: JsonObject): JsonObject {
            val pr = product(row.s("product_id"))!!
            return pr.deepCopy().apply {
                remove("pictures")
                addProperty("product_img", pr.getAsJsonArray("pictures")?.firstOrNull()?.asString ?: "")
                addProperty("price", row.s("price"))
                addProperty("product_top", if (pinned(doctor, row.s("store_id")).any { it.s("product_id") == row.s("product_id") }) "1" else "0")
            }
        }

        /** A WeChat mini program card of the doctor's preferred pharmacy, or of one of its products. */
        private fun shareCard(d: JsonObject, shop: JsonObject, pr: JsonObject?) = obj(
            "title" to (pr?.s("product_title") ?: shop.s("shop_name")), "desc" to "${d.s("realname")}医生为您推荐",
            "imgUrl" to (pr?.getAsJsonArray("pictures")?.firstOrNull()?.asString ?: d.s("avatar")), "hdImage" to "",
            "link" to "${origin}h5/youxuan?shop=${shop.s("youxuan_shop_id")}" + (pr?.let { "&product_id=${it.s("product_id")}" } ?: ""),
            "path" to "pages/youxuan/index?shop=${shop.s("youxuan_shop_id")}" + (pr?.let { "&product_id=${it.s("product_id")}" } ?: ""),
            "userName" to "gh_youxuan"
        )

        private fun youxuan(path: String): Any? {
            val d = myDoctor(s("doctor_id").ifEmpty { fail("缺少医生") })
            val doctor = d.s("doctor_id")
            val shop = shopOf(doctor)
            val store = s("store_id").ifEmpty { shop.s("store_id") }
            return when (path) {
                "getYouXuanDetail" -> obj("url" to "${origin}h5/youxuan?shop=${shop.s("youxuan_shop_id")}", "num" to "${pinned(doctor, store).size}")
                "getYouXuanShopDetail" -> {
                    val st = find("drugstores", "store_id", store) ?: fail("药店不存在")
                    obj("yx_info" to obj("youxuan_shop_id" to shop.s("youxuan_shop_id"), "shop_name" to shop.s("shop_name")),
                        "store_info" to obj("address" to st.s("address"), "name" to st.s("name"), "store_cover" to st.s("store_cover"),
                            "store_id" to st.s("store_id"), "erp_orgid" to st.s("erp_orgid"), "is_insurance" to st.s("is_insurance").ifEmpty { "0" },
                            "default_store" to (doctorPharmacyRow(doctor, store)?.s("default_store") ?: "0")),
                        "doctor_info" to obj("doctor_id" to doctor, "doctor_name" to d.s("realname")))
                }
                "getYouXuanProducts" -> {
                    val tops = pinned(doctor, store).map { it.s("product_id") }
                    val rank = { pid: String -> tops.indexOf(pid).let { if (it < 0) tops.size else it } }
                    pageOf(shelf(store).filter { s("type") != "1" || it.s("product_id") in tops }.sortedBy { rank(it.s("product_id")) }
                        .map { youxuanProduct(doctor, it) }, i("page", 1), i("page_size", 10))
                }
                "setYouXuanProductTop" -> {
                    shelfRow(store, s("product_id"))
                    remove("youxuan_tops") { it.s("doctor_id") == doctor && it.s("store_id") == store && it.s("product_id") == s("product_id") }
                    if (s("is_top") == "1") {
                        // At most ten: a new pin takes the place of the earliest one.
                        pinned(doctor, store).drop(9).forEach { old -> remove("youxuan_tops") { it == old } }
                        add("youxuan_tops", obj("doctor_id" to doctor, "store_id" to store, "product_id" to s("product_id"),
                            "seq" to (rows("youxuan_tops").maxOfOrNull { it.n("seq") } ?: 0.0) + 1))
                    }
                    obj("product_id" to s("product_id"), "is_top" to s("is_top"))
                }
                "getYouXuanQrInfo" -> obj("status" to shop.s("status"), "shop_name" to shop.s("shop_name"),
                    "qr_url" to "${origin}img/qr_${shop.s("youxuan_shop_id")}.png", "link" to "${origin}h5/youxuan?shop=${shop.s("youxuan_shop_id")}")
                "getYouXuanShareInfo" -> shareCard(d, shop, null)
                "searchYouXuanProducts" -> {
                    val all = shelf(store).filter { row ->
                        val pr = product(row.s("product_id"))!!
                        listOf("product_title", "cn_comm_name", "py_name").any { pr.s(it).contains(s("keyword"), ignoreCase = true) }
                    }.map { row ->
                        val pr = product(row.s("product_id"))!!
                        obj("productId" to pr.s("product_id"), "productName" to pr.s("product_title"), "format" to pr.s("format"),
                            "businessName" to pr.s("business_name"), "price" to row.s("price"),
                            "youxuan" to if (isYouxuan(doctor, store, pr.s("product_id"))) "1" else "0")
                    }
                    obj("list" to pageOf(all, i("page", 1), i("page_size", 10)), "total" to all.size)
                }
                "recordYouXuanClick" -> {
                    shelfRow(store, s("product_id"))
                    log("[youxuan] doctor $doctor shares product ${s("product_id")} of store $store")
                    if (s("type") == "1" && !isYouxuan(doctor, store, s("product_id"))) {
                        add("youxuan_drugs", obj("doctor_id" to doctor, "store_id" to store, "product_id" to s("product_id")))
                    }
                    shareCard(d, shop, product(s("product_id")))
                }
                else -> throw Refusal(404, "接口不存在: $path")
            }
        }

        private fun pharmacy(path: String): Any? {
            val doctor = myDoctor(s("doctor_id").ifEmpty { fail("缺少医生") }).s("doctor_id")
            return when (path) {
                "getDoctorStore" -> {
                    val st = find("drugstores", "store_id", storeOf(doctor)) ?: fail("该医生尚未绑定药店")
                    obj("store_id" to st.s("store_id"), "name" to st.s("name"), "address" to st.s("address"), "store_cover_url" to st.s("store_cover"),
                        "erp_orgid" to st.s("erp_orgid"), "is_insurance" to st.s("is_insurance").ifEmpty { "0" }, "province_name" to st.s("province_name"),
                        "city_name" to st.s("city_name"), "zone_name" to st.s("zone_name"))
                }
                "getExpert" -> obj("youxuan_url" to find("doctors", "doctor_id", doctor)!!.s("youxuan_url"))
                "getDrugsClass" -> {
                    val shelfClasses = shelf(storeOf(doctor)).mapNotNull { product(it.s("product_id"))?.s("category_id") }.toSet()
                    rows("drug_classes").filter { storeOf(doctor).isEmpty() || it.s("id") in shelfClasses }
                }
                "getCommonDrugs" -> drugPage(doctor, shelf(storeOf(doctor)).filter { isCommon(doctor, it.s("product_id")) })
                "getYouxuanDrugs" -> drugPage(doctor, shelf(storeOf(doctor)).filter { isYouxuan(doctor, it.s("store_id"), it.s("product_id")) })
                "getClassDrugs" -> drugPage(doctor, shelf(storeOf(doctor)).filter { row ->
                    product(row.s("product_id"))!!.let { it.s("category_id") == s("category_id") && (s("category_id_2").isEmpty() || it.s("category_id_2") == s("category_id_2")) }
                })
                "getWarningDrugs" -> {
                    val all = shelf(storeOf(doctor)).filter { warning(doctor, it.s("store_id"), it.s("product_id"))?.s("warning_switch") == "1" }
                    val size = i("page_size", 10)
                    obj("list" to drugPage(doctor, all), "totalpage" to "${(all.size + size - 1) / size}")
                }
                "searchDrugList" -> drugPage(doctor, shelf(storeOf(doctor)).filter { row ->
                    val pr = product(row.s("product_id"))!!
                    listOf("product_title", "cn_comm_name", "py_name", "business_name").any { pr.s(it).contains(s("keyword"), ignoreCase = true) } &&
                        (s("show_all") != "0" || (row.s("quantity").toIntOrNull() ?: 0) > 0)
                })
                "getDrugDetail" -> {
                    val pr = product(s("product_id")) ?: fail("药品不存在")
                    val row = shelf(storeOf(doctor)).firstOrNull { it.s("product_id") == s("product_id") }
                    pr.deepCopy().apply {
                        remove("product_name")
                        addProperty("store_price", row?.s("price") ?: ""); addProperty("quantity", row?.s("quantity") ?: "0")
                        addProperty("mine_medicine", if (isCommon(doctor, s("product_id"))) 1 else 0)
                    }
                }
                "setCommonDrug" -> {
                    product(s("product_id")) ?: fail("药品不存在")
                    if (!isCommon(doctor, s("product_id"))) add("common_drugs", obj("doctor_id" to doctor, "product_id" to s("product_id")))
                    JsonObject()
                }
                "cancelCommonDrug" -> { remove("common_drugs") { it.s("doctor_id") == doctor && it.s("product_id") == s("product_id") }; JsonObject() }
                "setYouxuan" -> {
                    val default = rows("doctor_pharmacies").firstOrNull { it.s("doctor_id") == doctor && it.s("default_store") == "1" }?.s("pharmacy_id")
                    if (s("store_id") != default) throw Refusal(502, "当前不是医生的默认药房")
                    shelfRow(s("store_id"), s("product_id"))
                    remove("youxuan_drugs") { it.s("doctor_id") == doctor && it.s("store_id") == s("store_id") && it.s("product_id") == s("product_id") }
                    if (s("is_youxuan") == "1") add("youxuan_drugs", obj("doctor_id" to doctor, "store_id" to s("store_id"), "product_id" to s("product_id")))
                    JsonObject()
                }
                "setStockWarning" -> {
                    shelfRow(s("store_id"), s("product_id"))
                    if (s("warning_switch") !in setOf("1", "2") || (s("warning_number").toIntOrNull() ?: -1) < 0) fail("预警设置有误")
                    remove("stock_warnings") { it.s("doctor_id") == doctor && it.s("store_id") == s("store_id") && it.s("product_id") == s("product_id") }
                    add("stock_warnings", obj("doctor_id" to doctor, "store_id" to s("store_id"), "product_id" to s("product_id"),
                        "warning_switch" to s("warning_switch"), "warning_number" to s("warning_number"), "user_name" to s("user_name")))
                    JsonObject()
                }
                "getTemplateList" -> rows("templates").filter { it.s("doctor_id") == doctor }.sortedByDescending { it.s("update_time") }.map { templateItem(it) }
                    .let { all -> obj("list" to pageOf(all, i("page", 1), i("page_size", 10)), "total" to all.size) }
                "checkTemplate" -> obj("cover_status" to if (rows("templates").any { it.s("doctor_id") == doctor }) "1" else "0")
                "saveTemplate" -> {
                    if (s("template_name").isEmpty()) fail("请输入模板名称")
                    val medicines = com.google.gson.JsonParser.parseString(s("medicines").ifEmpty { "[]" }).asJsonArray
                    if (medicines.size() == 0) fail("至少添加一种药品")
                    val mine = rows("templates").filter { it.s("doctor_id") == doctor }
                    val t = (if (s("recipe_id").isNotEmpty()) mine.firstOrNull { it.s("recipe_id") == s("recipe_id") } ?: fail("模板不存在")
                        else mine.firstOrNull { it.s("template_name") == s("template_name") })
                        ?: obj("recipe_id" to "r" + UUID.randomUUID().toString().take(8), "doctor_id" to doctor).also { add("templates", it) }
                    t.addProperty("template_name", s("template_name")); t.addProperty("diagnosis_json", s("diagnosis_json").ifEmpty { "[]" })
                    t.add("medicines", medicines); t.addProperty("update_time", now())
                    obj("cover_status" to "0")
                }
                "deleteTemplate" -> {
                    if (remove("templates") { it.s("doctor_id") == doctor && it.s("recipe_id") == s("recipe_id") } == 0) fail("模板不存在")
                    JsonObject()
                }
                "getUsedDiagnoses" -> obj("list" to usedDiagnoses(doctor).map { d ->
                    obj("id" to d.s("id"), "disease_id" to d.s("disease_id"), "disease_name" to d.s("disease_name"), "doctor_id" to doctor, "add_type" to d.s("add_type"))
                })
                "addUsedDiagnoses" -> {
                    val mine = usedDiagnoses(doctor)
                    val added = com.google.gson.JsonParser.parseString(s("diagnosis_json").ifEmpty { "[]" }).asJsonArray.map { it.asJsonObject }
                        .filter { a -> mine.none { it.s("disease_id") == a.s("disease_id") || it.s("disease_name") == a.s("disease_name") } }
                        .distinctBy { it.s("disease_name") }
                    if (mine.size + added.size > 50) fail("常用诊断最多50条")
                    added.forEach { a -> add("doctor_diagnoses", obj("id" to "u" + UUID.randomUUID().toString().take(8), "doctor_id" to doctor,
                        "disease_id" to a.s("disease_id"), "disease_name" to a.s("disease_name"), "add_type" to "1", "use_times" to 0)) }
                    obj("info" to "添加成功", "num" to added.size)
                }
                "deleteUsedDiagnoses" -> {
                    val ids = s("ids").split(",").map { it.trim() }.filter { it.isNotEmpty() }.toSet()
                    obj("info" to "删除成功", "num" to remove("doctor_diagnoses") { it.s("doctor_id") == doctor && it.s("id") in ids })
                }
                "getCommonDiagnoses" -> usedDiagnoses(doctor).firstOrNull().let { d ->
                    obj("disease_id" to d?.s("disease_id").orEmpty(), "diagnose" to d?.s("disease_name").orEmpty(), "alias" to d?.s("disease_name").orEmpty(),
                        "doctor_id" to doctor, "use_times" to d?.s("use_times").orEmpty(), "add_type" to d?.s("add_type").orEmpty())
                }
                else -> throw Refusal(404, "接口不存在: $path")
            }
        }

        // 用药申请

        /** An application to one of the user's doctors. */
        private fun myApply(id: String) = find("applies", "apply_id", id)?.also { myDoctor(it.s("doctor_id")) } ?: fail("申请不存在")

        private fun genderText(a: JsonObject) = when (a.s("gender")) { "1" -> "男"; "2" -> "女"; else -> "" }

        private fun names(a: JsonObject, key: String) = a.getAsJsonArray(key)?.map { it.asString } ?: emptyList()

        /** A medicine of an application (product_id, number) as the doctor's pharmacy sells it (MedicinesBean). */
        private fun applyMedicine(doctor: String, m: JsonObject): JsonObject {
            val pr = product(m.s("product_id")) ?: fail("药品不存在")
            val row = shelf(storeOf(doctor)).firstOrNull { it.s("product_id") == m.s("product_id") }
            return obj("medicine_id" to pr.s("product_id"), "product_id" to pr.s("product_id"), "product_title" to pr.s("product_title"),
                "cn_comm_name" to pr.s("cn_comm_name"), "format" to pr.s("format"), "price" to (row?.s("price") ?: pr.s("market_price")),
                "quantity" to (row?.s("quantity") ?: "0"), "number" to m.s("number").ifEmpty { "1" }, "chufang_type" to pr.s("chufang_type"),
                "is_chufang" to pr.s("is_chufang"), "drug_type" to if (pr.s("chufang_type") in setOf("0", "3")) 1 else 0)
        }

        private fun applies(path: String): Any? = when (path) {
            "getApplyQrCode" -> {
                val d = myDoctor(s("doctor_id"))
                // One code a doctor, valid for seven days; a new one once it has expired.
                val now = System.currentTimeMillis() / 1000
                d.getAsJsonObject("apply_qr")?.takeIf { it.s("expire_at").toLong() > now }
                    ?: obj("url" to "${origin}img/apply_${d.s("doctor_id")}_$now.png", "expire_at" to "${now + 7 * 86400}").also { d.add("apply_qr", it) }
            }
            "getApplyList" -> {
                val doctor = myDoctor(s("doctor_id")).s("doctor_id")
                val all = rows("applies").filter { it.s("doctor_id") == doctor && it.s("status") == s("status").ifEmpty { "0" } }
                    .sortedByDescending { if (it.s("status") == "1") it.s("handle_time") else it.s("create_time") }
                    .map { a ->
                        obj("apply_id" to a.s("apply_id"), "user_name" to a.s("user_name"), "genderTxt" to genderText(a), "ageTxt" to a.s("age"),
                            "initial_diagnosis" to names(a, if (a.s("status") == "1") "answer_diagnosis" else "initial_diagnosis").joinToString("、"),
                            "create_time" to a.s("create_time"), "handle_time" to a.s("handle_time"), "status" to a.s("status"))
                    }
                obj("list" to pageOf(all, i("page", 1), i("page_size", 10)), "totalcount" to all.size)
            }
            "deleteApply" -> { myApply(s("apply_id")); remove("applies") { it.s("apply_id") == s("apply_id") }; JsonObject() }
            "getApplyDetail" -> myApply(s("apply_id")).let { a ->
                if (a.s("status") == "1") fail("该申请已处理")
                obj("userName" to a.s("user_name"), "genderTxt" to genderText(a), "ageTxt" to a.s("age"), "age" to a.s("age"), "advise" to a.s("advise"),
                    "initialDiagnosis" to gson.toJson(names(a, "initial_diagnosis")),
                    "medicinesArray" to a.getAsJsonArray("medicines").map { applyMedicine(a.s("doctor_id"), it.asJsonObject) })
            }
            "submitApply" -> {
                val a = myApply(s("apply_id"))
                if (a.s("status") == "1") fail("该申请已处理")
                val diagnoses = com.google.gson.JsonParser.parseString(s("diagnosis_json").ifEmpty { "[]" }).asJsonArray.map { it.asString }.filter { it.isNotBlank() }
                val medicines = com.google.gson.JsonParser.parseString(s("medicines").ifEmpty { "[]" }).asJsonArray.map { it.asJsonObject }
                if (diagnoses.isEmpty()) fail("请添加诊断")
                if (medicines.isEmpty() || medicines.size > 5) fail("请添加1至5种药品")
                val answered = medicines.map { m ->
                    val pid = m.s("product_id").ifEmpty { m.s("medicine_id") }
                    applyMedicine(a.s("doctor_id"), obj("product_id" to pid, "number" to m.s("number"))).apply {
                        listOf("usage_way", "usage_frequency", "usage_dosage", "usage_unit").forEach { addProperty(it, m.s(it)) }
                    }
                }
                a.set("answer_diagnosis", diagnoses); a.add("answer_medicines", JsonArray().also { arr -> answered.forEach { arr.add(it) } })
                a.addProperty("remark", s("remark")); a.addProperty("status", "1"); a.addProperty("handle_time", now())
                JsonObject()
            }
            "getApplyRecordDetail" -> myApply(s("apply_id")).let { a ->
                if (a.s("status") != "1") fail("该申请尚未处理")
                obj("user_name" to a.s("user_name"), "genderTxt" to genderText(a), "ageTxt" to a.s("age"), "advise" to a.s("remark"),
                    "initial_diagnosis_array" to names(a, "answer_diagnosis"),
                    "medicinesArray" to a.getAsJsonArray("answer_medicines").map { it.asJsonObject }.map { m ->
                        val pr = product(m.s("product_id")) ?: JsonObject()
                        obj("businessName" to pr.s("business_name"), "cover" to pr.s("unit").ifEmpty { "盒" }, "orderSn" to a.s("apply_id"),
                            "productAmount" to m.n("price") * m.n("number"), "productFormat" to m.s("format"), "productName" to m.s("product_title"),
                            "productPrice" to m.s("price"), "productSum" to m.s("number"))
                    })
            }
            else -> throw Refusal(404, "接口不存在: $path")
        }

        fun dispatch(path: String): Any? = when (path) {
            "getAuthCode" -> admitted(s("mobile")).let { issueCode(s("mobile")); obj("phone" to s("mobile")) }
            "login" -> {
                val u = admitted(s("mobile"))
                if (!takeCode(s("mobile"), s("code"))) fail("验证码错误，请重新输入")
                val token = UUID.randomUUID().toString().replace("-", "")
                sessions[token] = u
                obj("current_role" to u.get("current_role").asInt, "hash_uid" to u.s("hash_uid"), "jjr_access_token" to token,
                    "jjr_expires_in" to 7 * 86400, "user_info" to userInfo(u))
            }
            "getAppUpdate" -> store.getAsJsonObject("app_update").deepCopy().apply {
                val bytes = appPackage(s("version_name"))
                addProperty("url", "${origin}download/${packageName(s("version_name"))}")
                addProperty("md5", MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) })
                addProperty("size", bytes.size)
            }
            "switchRole" -> {
                val role = i("type", -1)
                if ((if (role == 1) bdmId else if (role == 0) brokerId else "").isEmpty()) fail("您暂无该角色身份", 10008)
                user.addProperty("current_role", role)
                userInfo(user)
            }
            "getUserInfo" -> userInfo(user)
            "getMobileCodePass" -> obj("is_pass" to if (s("mobile") == user.s("mobile") && takeCode(s("mobile"), s("auth_code"))) 1 else 0)
            "getMobileExisting" -> obj("is_register" to if (find("users", "mobile", s("new_mobile")) != null) "1" else "0")
            "getUpdateAuthCode" -> {
                if (find("users", "mobile", s("new_mobile")) != null) fail("该手机号已注册")
                issueCode(s("new_mobile")); JsonObject()
            }
            "updateMobile" -> {
                if (!takeCode(s("mobile"), s("auth_code"))) fail("验证码错误，请重新输入")
                user.addProperty("mobile", s("mobile"))
                obj("status" to 3, "update_time" to now(), "mobile" to s("mobile"), "alert" to "").also { user.add("mobile_update", it) }
            }
            "getUpdateMobileStatus" -> user.get("mobile_update") ?: obj("status" to 0, "update_time" to "", "mobile" to user.s("mobile"), "alert" to "")
            "getBrokerServiceDataReport" -> range(i("type", 0), s("start_date"), s("end_date")).let { (a, b) -> serviceData(setOf(brokerId), a, b) }
            "getServiceData" -> range(0, s("start_date"), s("end_date")).let { (a, b) -> serviceData(brokers(s("broker_id")), a, b) }
            "getBusinessDynamic" -> {
                val ids = brokers(s("broker_id"))
                val type = i("order_type", 0)
                val orders = rows("orders").filter {
                    it.s("broker_id") in ids && (type == 0 || it.get("orderType").asInt == type) &&
                        (s("start_time").isEmpty() || day(it.s("orderDate")) >= day(s("start_time"))) &&
                        (s("end_time").isEmpty() || day(it.s("orderDate")) <= day(s("end_time")))
                }.sortedByDescending { it.s("orderDate") }
                pageB(orders, i("page", 1), 10).apply {
                    set("list", pageOf(orders, i("page", 1), 10).groupBy { day(it.s("orderDate")) }
                        .map { (d, list) -> obj("date" to d, "list" to list.map { orderItem(it) }) })
                }
            }
            "getDataStatistics" -> {
                val today = LocalDate.now().toString()
                fun amount(list: List<JsonObject>) = money(list.sumOf { it.n("payAmt") })
                if (user.get("current_role").asInt == 1) {
                    val mine = rows("brokers").filter { it.s("bdm_id") == bdmId && bdmId.isNotEmpty() }
                    val ids = mine.map { it.s("broker_id") }.toSet()
                    val orders = rows("orders").filter { it.s("broker_id") in ids }
                    obj("bind_broker_num" to mine.size, "today_bind_broker_num" to mine.count { day(it.s("bind_at")) == today },
                        "bind_amount" to amount(orders), "today_bind_amount" to amount(orders.filter { day(it.s("orderDate")) == today }))
                } else {
                    val doctors = rows("doctors").filter { it.s("broker_id") == brokerId && it.s("verify") == "2" }
                    val stores = rows("broker_pharmacies").filter { it.s("broker_id") == brokerId }
                    val orders = rows("orders").filter { it.s("broker_id") == brokerId }
                    obj("bind_doctor_num" to doctors.size, "today_bind_doctor_num" to doctors.count { day(it.s("bind_at")) == today },
                        "bind_pharmacy_num" to stores.size, "today_bind_pharmacy_num" to stores.count { day(it.s("bind_time")) == today },
                        "bind_amount" to amount(orders), "today_bind_amount" to amount(orders.filter { day(it.s("orderDate")) == today }))
                }
            }
            "getMyBrokerList" -> {
                val mine = rows("brokers").filter { it.s("bdm_id") == bdmId && bdmId.isNotEmpty() }.sortedByDescending { it.s("bind_at") }
                    .map { b ->
                        b.deepCopy().apply {
                            addProperty("id", b.s("broker_id"))
                            addProperty("broker_doctor_num", rows("doctors").count { it.s("broker_id") == b.s("broker_id") })
                            addProperty("broker_pharmacy_num", rows("broker_pharmacies").count { it.s("broker_id") == b.s("broker_id") })
                        }
                    }
                obj("list" to pageOf(mine, i("page", 1), i("pagesize", 20)), "totalcount" to mine.size)
            }
            "unbindBroker" -> { find("brokers", "broker_id", broker(s("broker_id")))!!.addProperty("bdm_id", ""); JsonObject() }
            "getPageInfo" -> obj("phone" to (find("managers", "bdm_id", bdmId)?.s("phone")?.takeIf { it.isNotEmpty() } ?: servicePhone()))
            "getBrokerInfo" -> obj("broker_id" to brokerId, "broker_name" to user.s("name"), "card_url" to "${origin}img/card_$brokerId.png")
            "getBrokerShare" -> obj("url" to "${origin}h5/share?broker_id=$brokerId", "expire_at" to "${System.currentTimeMillis() / 1000 + 7 * 86400}")
            "getBrokerManagerShare" -> obj("url" to "${origin}h5/share?bdm_id=$bdmId", "expire_at" to "${System.currentTimeMillis() / 1000 + 7 * 86400}")
            "addDoctor" -> {
                val d = find("doctors", "mobile", s("mobile"))
                val owner = d?.s("broker_id").orEmpty()
                when {
                    d == null -> obj("status" to 0, "alert" to "", "phone" to s("mobile"))
                    d.s("status") == "0" -> obj("status" to 21, "alert" to "该医生账号已停用", "phone" to servicePhone())
                    owner == brokerId -> obj("status" to 1, "alert" to "该医生已是您的医生", "phone" to d.s("mobile"))
                    owner.isEmpty() -> {
                        d.addProperty("broker_id", brokerId); d.addProperty("bind_at", now())
                        if (d.s("verify") == "2") obj("status" to 11, "alert" to "添加成功", "phone" to d.s("mobile"))
                        else obj("status" to 12, "alert" to "添加成功，该医生尚未完成认证", "phone" to d.s("mobile"))
                    }
                    find("brokers", "broker_id", owner)?.s("bdm_id").let { it != null && it == find("brokers", "broker_id", brokerId)?.s("bdm_id") } ->
                        obj("status" to 2, "alert" to "该医生已被同团队经纪人添加，可联系该经纪人", "phone" to (find("brokers", "broker_id", owner)?.s("broker_mobile") ?: ""))
                    else -> obj("status" to 3, "alert" to "该医生已被其他经纪人添加，请联系客服", "phone" to servicePhone())
                }
            }
            "callDoctor" -> myDoctor(s("doctor_id")).let { d ->
                d.addProperty("calls", d.n("calls").toInt() + 1)
                log("[call] ${user.s("mobile")} -> ${d.s("mobile")}"); JsonObject()
            }
            "getDoctorDetail" -> myDoctor(s("doctor_id")).let { d ->
                val auth = d.o("auth")
                obj("auth" to AUTH_FIELDS.associateWith { auth.s(it) }, "info" to obj("is_autonym_auth" to if (d.s("verify") == "2") "2" else d.s("verify"),
                    "is_hospital_auth" to if (d.s("certification_name") == "资质认证") "2" else "0", "scheme_status" to d.s("scheme_status")), "basic" to obj(
                    "name" to d.s("realname"), "mobile" to d.s("mobile"), "hospital" to d.s("hospital"), "hospital_id" to d.s("hospital_id"),
                    "kid" to d.s("kid"), "kid_text" to d.s("ks_text"), "skid" to d.s("skid"), "skid_text" to d.s("ks_text_1"),
                    "title" to d.s("title"), "title_id" to d.s("title_id"), "good" to d.s("good"), "profile" to d.s("profile"), "email" to d.s("email"),
                    "store_id" to (rows("doctor_pharmacies").firstOrNull { it.s("doctor_id") == d.s("doctor_id") && it.s("default_store") == "1" }?.s("pharmacy_id") ?: "")))
            }
            "getDoctorIncomeReport" -> {
                val id = myDoctor(s("doctor_id")).s("doctor_id")
                val (from, to) = range(when (s("count_type")) { "day" -> 1; "week" -> 2; "month" -> 3; "year" -> 5; else -> 0 }, s("start_time"), s("end_time"))
                val orders = rows("orders").filter { it.s("doctor_id") == id }
                val first = if (from.isEmpty()) orders.minOfOrNull { day(it.s("orderDate")) } ?: LocalDate.now().toString() else from
                val last = if (to.isEmpty()) LocalDate.now().toString() else to
                generateSequence(LocalDate.parse(first)) { it.plusDays(1) }.takeWhile { it.toString() <= last }.take(366)
                    .map { d -> obj("count_create_time" to d.toString(), "count_money" to orders.filter { day(it.s("orderDate")) == d.toString() }.sumOf { it.n("payAmt") }) }.toList()
            }
            "getDoctorNumbers" -> rows("doctors").filter { it.s("broker_id") == brokerId }.let { ds ->
                obj("not_apply" to ds.count { it.s("verify") == "0" }, "applying" to ds.count { it.s("verify") == "1" },
                    "pass" to ds.count { it.s("verify") == "2" }, "not_pass" to ds.count { it.s("verify") == "3" }, "total" to ds.size)
            }
            "getDoctorPassList" -> pageA(rows("doctors").filter {
                it.s("broker_id") == brokerId && it.s("verify") == s("status") &&
                    (s("verify_type") != "2" || it.s("certification_name") == "资质认证")
            }.sortedByDescending { it.s("bind_at") }.map { d ->
                val st = rows("doctor_pharmacies").firstOrNull { it.s("doctor_id") == d.s("doctor_id") && it.s("default_store") == "1" }
                    ?.let { find("drugstores", "store_id", it.s("pharmacy_id")) } ?: JsonObject()
                d.deepCopy().apply {
                    listOf("inquiry", "report", "todo", "auth").forEach { remove(it) }; addProperty("bind_at", seconds(d.s("bind_at")))
                    addProperty("autonym_auth_time", seconds(d.s("autonym_time")))
                    addProperty("bind_pharmacy", st.s("name")); addProperty("pharmcy_address", st.s("city_name") + st.s("zone_name") + st.s("address"))
                }
            }, i("page", 1), i("page_size", 10))
            "fetchDoctorList" -> {
                val id = broker(s("broker_id"))
                pageB(rows("doctors").filter { it.s("broker_id") == id }.sortedByDescending { it.s("bind_at") }.map { d ->
                    val row = rows("doctor_pharmacies").firstOrNull { it.s("doctor_id") == d.s("doctor_id") && it.s("default_store") == "1" }
                    val st = row?.let { find("drugstores", "store_id", it.s("pharmacy_id")) } ?: JsonObject()
                    obj("id" to d.s("doctor_id"), "doctor_id" to d.s("doctor_id"), "broker_id" to id, "pharmacy_id" to st.s("store_id"), "bind_at" to d.s("bind_at"),
                        "doctor_detail" to doctorBrief(d).apply { addProperty("keshi_text", d.s("ks_text")); addProperty("autonym_auth_time", d.s("autonym_time")) },
                        "pharmacy_detail" to obj("store_id" to st.s("store_id"), "pharmacy_name" to st.s("name"), "pharmacy_location" to st.s("location"), "pharmacy_address" to st.s("address")))
                }, i("page", 1), i("page_size", 10))
            }
            "getInquirySettings" -> inquiry(myDoctor(s("doctor_id")))
            "getImageTextPriceList" -> store.o("inquiry_options").get("image_text")
            "getPhonePriceList" -> store.o("inquiry_options").get("phone")
            "getVideoPriceList" -> store.o("inquiry_options").get("video")
            "getOrderNumList" -> store.o("inquiry_options").get("order_num")
            "getTimeSlotList" -> store.o("inquiry_options").get("time_slot")
            "setImageTextInquiry" -> setInquiry("is_consult_fee" to "is_open", "consult_fee" to "fee")
            "setPhoneInquiry" -> setInquiry("is_telephone_diagnosis" to "is_open", "telephone_fee" to "fee", "telephone_order_number" to "max_order",
                "telephone_started_at" to "start_at", "telephone_ended_at" to "end_at")
            "setVideoInquiry" -> setInquiry("is_video_power" to "is_open", "video_fee" to "fee", "video_order_number" to "max_order",
                "video_started_at" to "start_at", "video_ended_at" to "end_at")
            "setVisitPrescribe" -> {
                inquiry(myDoctor(s("doctor_id"))).o("serve_detail")
                    .add("visit_prescribe", obj("isVisitPrescribe" to s("is_open"), "applyRecipeMsgNum" to s("num"))); JsonObject()
            }
            "getReportInfo" -> {
                val pt = rows("patients").firstOrNull { it.s("user_id") == s("user_id") && it.s("doctor_id") == s("doctor_id") } ?: fail("报到记录不存在")
                val d = find("doctors", "doctor_id", s("doctor_id"))!!
                obj("patient" to pt, "doctor" to obj("avatar" to d.s("avatar"), "name" to d.s("realname"), "title" to d.s("title"), "hospital" to d.s("hospital"),
                    "skid_text" to d.s("ks_text_1"), "broker_name" to (find("brokers", "broker_id", d.s("broker_id"))?.s("broker_name") ?: "")))
            }
            "getPatientReportDetail" -> myDoctor(s("doctor_id")).get("report") ?: obj("msg_num" to "0", "reply" to "")
            "addReport" -> obj("msg_num" to s("msg_num"), "reply" to s("reply")).also { myDoctor(s("doctor_id")).add("report", it) }
            "fetchTodoList" -> {
                if (s("broker_id") != brokerId) fail("无权查看")
                val items = rows("doctors").filter { d -> d.s("broker_id") == brokerId && d.o("todo").entrySet().any { it.value.asInt > 0 } }.map { todoItem(it) }
                obj("list" to pageOf(items, i("page", 1), i("page_size", 10)), "total" to items.size)
            }
            "fetchTodoDetail" -> todoItem(myDoctor(s("doctor_id")))
            "fetchTeamCreateList" -> rows("teams").filter { it.s("chief") == s("doctor_id") }.map { team(it) }
            "fetchTeamJoinList" -> rows("teams").filter { t -> t.getAsJsonArray("members").any { it.asString == s("doctor_id") } }.map { team(it) }
                .let { all -> obj("list" to pageOf(all, i("page", 1), i("page_size", 10)), "total" to all.size) }
            "fetchTeamDoctorDetail" -> {
                val t = find("teams", "team_id", s("team_id")) ?: fail("团队不存在")
                obj("team_detail" to obj("team_name" to t.s("team_name"), "member_num" to t.getAsJsonArray("members").size(), "create_time" to t.s("create_time")),
                    "chief_doctor" to doctorBrief(find("doctors", "doctor_id", t.s("chief")) ?: JsonObject()),
                    "team_member" to t.getAsJsonArray("members").mapNotNull { find("doctors", "doctor_id", it.asString) }.map { doctorBrief(it) })
            }
            "fetchTeamDoctorDetailHintTxt" -> store.get("team_tip")
            "getCityList" -> rows("cities")
            "getDrugstores" -> rows("drugstores").filter { it.s("city_id") == s("city_id") }.map { drugstoreInfo(it, brokerId) }
            "medicineStores" -> pageB(rows("drugstores").filter { it.s("name").contains(s("store_name")) }.map { drugstoreInfo(it, brokerId) },
                i("page", 1), i("pagesize", 10))
            "bindDrugstore" -> {
                find("drugstores", "store_id", s("pharmacy_id")) ?: fail("药店不存在")
                val owner = find("broker_pharmacies", "pharmacy_id", s("pharmacy_id"))?.s("broker_id")
                if (owner == brokerId) fail("您已绑定该药店")
                if (owner != null) fail("该药店已被其他经纪人绑定")
                add("broker_pharmacies", obj("broker_id" to brokerId, "pharmacy_id" to s("pharmacy_id"), "bind_time" to now())); JsonObject()
            }
            "unbindDrugstore" -> {
                if (remove("broker_pharmacies") { it.s("broker_id") == brokerId && it.s("pharmacy_id") == s("pharmacy_id") } == 0) fail("您未绑定该药店")
                JsonObject()
            }
            "fetchMyDrugstoreList", "getBrokerBindPharmacyList" ->
                pageA(storesOf(brokerId).map { (st, b) -> storeItem(st, b, origin) }, i("page", 1), i("page_size", 10))
            "fetchDoctorNumbers" -> obj("bind_num" to rows("doctor_pharmacies").count { it.s("pharmacy_id") == s("pharmacy_id") })
            "getBindPharmacyList" -> pageB(storesOf(broker(s("broker_id"))).map { (st, b) ->
                obj("id" to st.s("store_id"), "pharmacy_id" to st.s("store_id"), "bind_time" to b.s("bind_time"), "code_url" to "${st.s("store_id")}.png",
                    "pharmacy_detail" to storeItem(st, b).apply { addProperty("store_id", st.s("store_id")); addProperty("pharmacy_address", st.s("address")) })
            }, i("page", 1), i("page_size", 10))
            "getDoctorCanBindPharmacyList" -> storesOf(brokerId).map { it.first }.filter { doctorPharmacyRow(s("doctor_id"), it.s("store_id")) == null }
                .map { doctorPharmacy(obj("pharmacy_id" to it.s("store_id"), "default_store" to "0")) }
                .let { all -> obj("list" to pageOf(all, i("page", 1), i("page_size", 10)), "total" to all.size) }
            "getDoctorBindPharmacyList" -> rows("doctor_pharmacies").filter { it.s("doctor_id") == myDoctor(s("doctor_id")).s("doctor_id") }.map { doctorPharmacy(it) }
            "addDoctorBindPharmacy" -> { bindDoctorPharmacy(s("doctor_id"), s("pharmacy_id")); JsonObject() }
            "changeDoctorBindPharmacy" -> {
                val old = doctorPharmacyRow(myDoctor(s("doctor_id")).s("doctor_id"), s("old_pharmacy_id")) ?: fail("医生未绑定原药店")
                checkDoctorPharmacy(s("doctor_id"), s("pharmacy_id"))
                old.addProperty("pharmacy_id", s("pharmacy_id")); JsonObject()
            }
            "setDefaultPharmacy" -> {
                // A store of the broker's that the doctor has not bound yet is bound as it becomes the default.
                if (doctorPharmacyRow(myDoctor(s("doctor_id")).s("doctor_id"), s("pharmacy_id")) == null && s("default_set").ifEmpty { "1" } == "1")
                    bindDoctorPharmacy(s("doctor_id"), s("pharmacy_id"))
                val row = doctorPharmacyRow(myDoctor(s("doctor_id")).s("doctor_id"), s("pharmacy_id")) ?: fail("医生未绑定该药店")
                val on = s("default_set").ifEmpty { "1" } == "1"
                if (on) rows("doctor_pharmacies").filter { it.s("doctor_id") == s("doctor_id") }.forEach { it.addProperty("default_store", "0") }
                row.addProperty("default_store", if (on) "1" else "0")
                obj("status" to if (on) "202" else "201", "msg" to if (on) "已设为默认药店" else "已取消默认药店")
            }
            "unbindPharmacy" -> {
                if (remove("doctor_pharmacies") { it.s("doctor_id") == myDoctor(s("doctor_id")).s("doctor_id") && it.s("pharmacy_id") == s("pharmacy_id") } == 0) fail("医生未绑定该药店")
                JsonObject()
            }
            "getAcademicTotal" -> scope(false).let { st ->
                obj("store_num" to st.size, "product_num" to productsIn(st).size, "doctor_num" to doctorsIn(st).size, "commissioner_num" to academics().size)
            }
            "getAcademicCommissionerList", "getAdmRelationAcademicList" -> listed(academics())
            "getRelationStoreList" -> listed(relationStores(scope(false)))
            "getRelationDrugList" -> listed(relationDrugs(scope(false)))
            "getRelationDoctorList" -> listed(relationDoctors(scope(false)))
            "getAdmRelationStoreList" -> listed(relationStores(scope(true)))
            "getAdmRelationDrugList" -> listed(relationDrugs(scope(true)))
            "getAdmRelationDoctorList" -> listed(relationDoctors(scope(true)))
            "getBindStoreDoctorList" -> listed(rows("doctor_pharmacies").filter { it.s("doctor_id") == s("doctor_id") && it.s("pharmacy_id") in scope(user.get("current_role").asInt == 4) }
                .map { obj("store_id" to it.s("pharmacy_id"), "store_name" to (find("drugstores", "store_id", it.s("pharmacy_id"))?.s("name") ?: "")) })
            "getBindStoreProductList" -> listed(rows("store_products").filter { it.s("product_id") == s("product_id") && it.s("store_id") in scope(user.get("current_role").asInt == 4) }
                .map { obj("store_id" to it.s("store_id"), "store_name" to (find("drugstores", "store_id", it.s("store_id"))?.s("name") ?: "")) })
            "unBindDoctor" -> { remove("doctor_pharmacies") { it.s("doctor_id") == s("doctor_id") && it.s("pharmacy_id") in ids("store_id") }; JsonObject() }
            "unBindProduct" -> { remove("store_products") { it.s("product_id") == s("product_id") && it.s("store_id") in ids("store_id") }; JsonObject() }
            "unBindStore" -> { remove("academic_links") { it.s("academic_uid") == user.s("academic_uid") && it.s("store_id") == s("store_id") }; JsonObject() }
            "getAcademicOrderList" -> academicOrders(scope(false))
            "getAdmAcademicOrderList" -> academicOrders(scope(true))
            "searchIcd" -> obj("list" to rows("icd").filter { d -> s("keyword").isNotEmpty() && listOf("disease_name", "icd_code").any { d.s(it).contains(s("keyword"), ignoreCase = true) } })
            in PHARMACY_CALLS -> pharmacy(path)
            in YOUXUAN_CALLS -> youxuan(path)
            "switchYouXuanStore" -> {
                val shop = find("youxuan_shops", "youxuan_shop_id", s("youxuan_shop_id")) ?: fail("优选药房不存在")
                val doctor = myDoctor(shop.s("doctor_id")).s("doctor_id")
                doctorPharmacyRow(doctor, s("store_id")) ?: fail("医生未绑定该药店")
                shop.addProperty("store_id", s("store_id"))
                obj("youxuan_shop_id" to shop.s("youxuan_shop_id"), "store_id" to s("store_id"))
            }
            in APPLY_CALLS -> applies(path)
            "getOrderInfo" -> {
                val o = rows("orders").firstOrNull { it.s("orderSn") == s("order_id") && it.s("broker_id") == brokerId } ?: fail("订单不存在")
                val d = find("doctors", "doctor_id", o.s("doctor_id")) ?: JsonObject()
                val st = find("drugstores", "store_id", o.s("store_id")) ?: JsonObject()
                val drugs = if (o.get("orderType").asInt != 3) emptyList() else listOfNotNull(find("products", "product_id", o.s("product_id"))).map { pr ->
                    obj("businessName" to pr.s("business_name"), "cover" to "盒", "orderSn" to o.s("orderSn"), "productAmount" to o.n("payAmt"),
                        "productFormat" to pr.s("format"), "productName" to pr.s("product_name"), "productPrice" to o.s("payAmt"), "productSum" to "1")
                }
                listOf(obj("orderSn" to o.s("orderSn"), "statusTxt" to o.s("statusTxt"), "pageStatus" to o.s("status"), "pageStatusTxt" to o.s("statusTxt"),
                    "doctorAvatar" to d.s("avatar"), "doctorName" to d.s("realname"), "doctorTitle" to d.s("title"), "doctorHospital" to d.s("hospital"),
                    "doctorDepartment" to d.s("ks_text"), "brokerName" to (find("brokers", "broker_id", o.s("broker_id"))?.s("broker_name") ?: ""),
                    "orderDate" to o.s("orderDate"), "sickName" to o.s("sickName"), "sickSex" to o.s("sickSex"), "sickAge" to o.s("sickAge") + "岁",
                    "patientSourceText" to o.s("patientSourceText"), "payableAmount" to o.s("payAmt"), "consultAmount" to o.s("payAmt"), "couponAmount" to "0.00",
                    "actuallyPaidAmount" to o.s("payAmt"), "payType" to o.s("chargeTypeTxt"), "payTime" to o.s("orderDate"), "payForm" to o.s("chargeTypeTxt"),
                    "paymentFlow" to "PF" + o.s("orderSn"), "consultDuration" to "0", "appointmentsType" to ORDER_TYPES[o.get("orderType").asInt],
                    "inquiryDepartment" to d.s("ks_text_1"), "inquiryInstitution" to d.s("hospital"), "inquiryAddress" to st.s("address"), "inquiryNotice" to "",
                    "newSeeDate" to o.s("seeDate"), "visitTimeTxt" to o.s("seeTimeTxt"), "visitStartHour" to o.s("visitStartHour"), "visitSchNumber" to o.s("visitSchNumber"),
                    "visitAmount" to o.s("payAmt"), "deliveryType" to o.s("deliveryTypeTxt"), "storeName" to st.s("name"), "storeType" to "线下门店",
                    "storeAddress" to st.s("city_name") + st.s("zone_name") + st.s("address"), "drugPrice" to o.s("payAmt"), "shippingFee" to "0.00",
                    "orderDrugDetailList" to drugs, "express_info" to emptyList<Any>()))
            }
            else -> throw Refusal(404, "接口不存在: $path")
        }
    }

    private companion object {
        /** Calls of the broker's own screens (workbench, my doctors, my drugstores, business card). */
        val BROKER_CALLS = setOf("getBrokerServiceDataReport", "getBrokerInfo", "getBrokerShare", "getDoctorPassList",
            "fetchMyDrugstoreList", "getDrugstores", "addDoctor")
        /** Calls of the development manager's own screens (workbench, my brokers, add a broker). */
        val MANAGER_CALLS = setOf("getServiceData", "getMyBrokerList", "unbindBroker", "getBrokerManagerShare", "getPageInfo",
            "fetchDoctorList", "getBindPharmacyList")
        val APPLY_CALLS = setOf("getApplyQrCode", "getApplyList", "deleteApply", "getApplyDetail", "submitApply", "getApplyRecordDetail")
        val YOUXUAN_CALLS = setOf("getYouXuanDetail", "getYouXuanShopDetail", "getYouXuanProducts", "setYouXuanProductTop",
            "getYouXuanQrInfo", "getYouXuanShareInfo", "searchYouXuanProducts", "recordYouXuanClick")
        val PHARMACY_CALLS = setOf("getDoctorStore", "getExpert", "getDrugsClass", "getCommonDrugs", "getYouxuanDrugs", "getClassDrugs",
            "getWarningDrugs", "searchDrugList", "getDrugDetail", "setCommonDrug", "cancelCommonDrug", "setYouxuan", "setStockWarning",
            "getTemplateList", "checkTemplate", "saveTemplate", "deleteTemplate", "getUsedDiagnoses", "addUsedDiagnoses",
            "deleteUsedDiagnoses", "getCommonDiagnoses")
        val ORDER_TYPES = mapOf(1 to "图文咨询", 2 to "电话咨询", 3 to "用药建议", 4 to "加班门诊", 5 to "妙手优选")
        val AUTH_FIELDS = listOf("avatar", "id_card", "id_card2", "physician_qualification", "physician_qualification2",
            "practice1", "practice2", "practice3", "qualification", "qualification2")
        val ORDER_TEXTS = listOf("orderSn", "orderDate", "payAmt", "chargeTypeTxt", "deliveryTypeTxt", "patientSourceText", "seeDate",
            "sickAge", "sickName", "sickSex", "visitStartHour", "visitSchNumber", "statusTxt", "visitTime")
    }
}
