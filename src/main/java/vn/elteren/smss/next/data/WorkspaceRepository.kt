/*
 * Keeps a customer list, nine message templates, send settings and metadata in a Room database,
 * and exposes them together as one observed Workspace stream. Every write except exclusion runs
 * inside a single transaction, so its checks and writes commit or roll back together. initialize
 * imports a legacy JSON blob once, guarded by a metadata marker. preview and commit form a
 * two-step import, and commit re-checks phones against the table itself. New rows go after the
 * current last position, while restore and the legacy import number rows from zero.
 */
package vn.elteren.smss.next.data

import androidx.room.withTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import vn.elteren.smss.next.data.CustomerImportKt.reviewImport
import vn.elteren.smss.next.data.CustomerImportKt.validMobile
import java.util.UUID

class WorkspaceRepository(private val db: WorkspaceDatabase) {
    private val dao = db.workspace()
    /**
     * Emits a full Workspace again whenever any of the four observed sources changes. Template
     * slots 0..8 with no row become empty strings, and missing settings fall back to template 0
     * and default Preferences.
     */
    val state: Flow<Workspace> = combine(
        dao.observeCustomers(),
        dao.observeTemplates(),
        dao.observeSettings(),
        dao.observeMetadata()
    ) { customers, templates, settings, exclusion ->
        Workspace(
            true,
            customers.map { it.customer() },
            List(9) { slot ->
                templates.firstOrNull { it.slot == slot }?.body.orEmpty()
            },
            settings?.activeTemplate ?: 0,
            settings?.preferences() ?: Preferences(),
            SendExclusion.decode(exclusion)
        )
    }.flowOn(Dispatchers.IO)

    /**
     * The marker is written at the end of the same transaction, so a failure part-way leaves no
     * marker and the next call retries. A null or blank input still writes nine empty templates,
     * default settings and the marker.
     */
    suspend fun initialize(legacy: String?) = db.withTransaction {
        if (dao.metadata("legacy_0_2_imported") != null) return@withTransaction
        val root = if (legacy.isNullOrBlank()) JSONObject() else JSONObject(legacy)
        val rawCustomers = root.optJSONArray("customers")
        val customers = buildList {
            for (index in 0 until (rawCustomers?.length() ?: 0)) {
                // The !! holds because the loop range is empty when the array is absent.
                val item = rawCustomers!!.getJSONObject(index)
                val values = item.getJSONArray("fields")
                // optString gives an empty string for missing indexes, so every imported customer
                // has exactly 10 fields.
                val fields = MutableList(10) { values.optString(it) }
                // A last field that is not a template number (1..9) is moved out of the fields
                val extra = fields[9].takeIf { it.isNotBlank() && it.toIntOrNull() !in 1..9 }.orEmpty()
                // For example, "7" stays as the template number, while "VIP" is blanked here and
                // kept as the extra value.
                if (extra.isNotEmpty()) {
                    fields[9] = ""
                }
                // A blank or absent id gets a fresh random UUID, and the array index becomes the
                // stored position, so legacy order is kept.
                add(CustomerRecord.from(Customer(item.optString("id").ifBlank { UUID.randomUUID().toString() }, extra, fields), index.toLong()))
            }
        }
        dao.putCustomers(customers)
        val rawTemplates = root.optJSONArray("templates")
        // All nine slots are written, with empty text where the legacy array is shorter.
        dao.putTemplates(List(9) { TemplateRecord(rawTemplates?.optString(it).orEmpty(), it) })
        val rawPreferences = root.optJSONObject("preferences") ?: JSONObject()
        // Absent keys fall back to limit 100, delay 60, failures 10 and updates true.
        val preferences = Preferences(
            virtualFilter = rawPreferences.optBoolean("virtual"),
            random = rawPreferences.optBoolean("random"),
            limited = rawPreferences.optBoolean("limited"),
            limit = rawPreferences.optInt("limit", 100),
            delay = rawPreferences.optInt("delay", 60),
            failures = rawPreferences.optInt("failures", 10),
            updates = rawPreferences.optBoolean("updates", true)
        )
        // The active index is clamped to 0..8, so 12 becomes 8 and -1 becomes 0.
        dao.putSettings(
            SettingsRecord(
                activeTemplate = root.optInt("active", 0).coerceIn(0, 8),
                virtualFilter = preferences.virtualFilter,
                random = preferences.random,
                limited = preferences.limited,
                customerLimit = preferences.limit,
                delay = preferences.delay,
                failures = preferences.failures,
                updates = preferences.updates,
                randomTemplateSlots = preferences.randomTemplateSlots.joinToString(",")
            )
        )
        dao.putMetadata(MetadataRecord("legacy_0_2_imported", "1"))
    }

    suspend fun save(customer: Customer) = db.withTransaction {
        val existing = dao.find(customer.id)
        require(validMobile(customer.phone)) { "Số điện thoại không hợp lệ" }
        // The phone may repeat only the customer's own stored phone. Otherwise matchingPhone,
        // given this id, must report no row with that phone.
        require(existing?.phone == customer.phone || dao.matchingPhone(customer.phone, customer.id) == 0) {
            "Số điện thoại ${customer.phone} đã có trong danh sách"
        }
        val templateNo = customer.fields.getOrElse(9) { "" }
        // A blank or missing tenth field passes. A non-blank one must parse to 1..9, so "10" or
        // "x" is rejected.
        require(templateNo.isBlank() || customer.fields[9].toIntOrNull() in 1..9) { "Số mẫu phải từ 1 đến 9" }
        // An existing customer keeps its position, and a new one is appended after the last.
        val position = existing?.position ?: (dao.lastPosition() + 1)
        dao.putCustomers(listOf(CustomerRecord.from(customer, position)))
    }

    suspend fun delete(ids: Set<String>) = db.withTransaction {
        // Deletes in batches of 400 ids, so 1,000 ids become calls of 400, 400 and 200, all in one
        // transaction.
        ids.toList().chunked(400).forEach { dao.delete(it) }
    }

    /**
     * These phones are read outside any transaction. commit does not trust this snapshot and
     * builds its own set of known phones.
     */
    suspend fun preview(table: ImportTable): ImportReview = reviewImport(table, dao.customers().map { it.phone }.toSet())

    suspend fun commit(review: ImportReview, replace: Boolean, skipDuplicates: Boolean): ImportCommit = db.withTransaction {
        // With replace, the known set starts empty, so only repeats within the review count.
        val known = if (replace) mutableSetOf() else dao.customers().map { it.phone }.toMutableSet()
        val accepted = mutableListOf<Customer>()
        var skipped = 0
        review.customers.forEach { customer ->
            if (!known.add(customer.phone) && skipDuplicates) {
                skipped++
            } else {
                accepted += customer
            }
        }
        // This check comes before the clear, so a replace with nothing to add leaves the current
        // list as it was.
        require(accepted.isNotEmpty()) { "Không có số mới hợp lệ để nhập; danh sách hiện tại được giữ nguyên" }
        if (replace) dao.clearCustomers()
        // Positions continue from the current last one, so imported rows follow in review order.
        val start = dao.lastPosition() + 1
        dao.putCustomers(accepted.mapIndexed { index, customer -> CustomerRecord.from(customer, start + index) })
        dao.putMetadata(MetadataRecord("last_import", review.source))
        ImportCommit(accepted.size, skipped)
    }

    suspend fun sample() = db.withTransaction {
        // Only allowed on an empty list. It seeds six customers at positions 0..5 and writes
        // template slot 0 alone.
        require(dao.customers().isEmpty()) { "Xóa danh sách trước khi nạp minh họa" }
        val names = listOf("Nguyễn Minh Anh", "Trần Hoàng Nam", "Lê Thảo Vy", "Phạm Đức Huy", "Võ Ngọc Linh", "Đặng Tuấn Kiệt")
        val phones = listOf("0960000001", "0900000002", "0910000003", "0970000004", "0930000005", "0880000006")
        dao.putCustomers(names.mapIndexed { index, name ->
            CustomerRecord.from(Customer(fields = listOf(name, "", phones[index], "TP. Hồ Chí Minh", "Khách thân thiết", "", "", "", "", "")), index.toLong())
        })
        dao.putTemplates(listOf(TemplateRecord("Xin chào xxx, cảm ơn bạn đã đồng hành cùng chúng tôi. Chúc bạn một ngày tốt lành!", 0)))
    }

    suspend fun preferences(next: Preferences, previous: Preferences? = null) = db.withTransaction {
        // Zero or negative limit, delay or failures in next are rejected even when the merge would
        // keep the stored value.
        require(next.limit > 0 && next.delay > 0 && next.failures > 0)
        val settings = dao.settings() ?: SettingsRecord()
        val current = settings.preferences()
        // When previous is given, only fields that differ between previous and next come from
        // next, and the rest keep the stored value. Example: previous delay 60, next 90 and stored
        // 45 gives 90. Previous and next limit 100 with stored 200 gives 200.
        val value = previous?.let {
            Preferences(
                virtualFilter = if (next.virtualFilter != it.virtualFilter) next.virtualFilter else current.virtualFilter,
                random = if (next.random != it.random) next.random else current.random,
                limited = if (next.limited != it.limited) next.limited else current.limited,
                limit = if (next.limit != it.limit) next.limit else current.limit,
                delay = if (next.delay != it.delay) next.delay else current.delay,
                failures = if (next.failures != it.failures) next.failures else current.failures,
                updates = if (next.updates != it.updates) next.updates else current.updates,
                randomTemplateSlots = if (next.randomTemplateSlots != it.randomTemplateSlots) next.randomTemplateSlots else current.randomTemplateSlots
            )
        } ?: next
        // The active template is carried over from the stored row, since Preferences does not hold
        // it.
        dao.putSettings(
            SettingsRecord(
                activeTemplate = settings.activeTemplate,
                virtualFilter = value.virtualFilter,
                random = value.random,
                limited = value.limited,
                customerLimit = value.limit,
                delay = value.delay,
                failures = value.failures,
                updates = value.updates,
                randomTemplateSlots = value.randomTemplateSlots.joinToString(",")
            )
        )
    }

    /**
     * Template slots here are 0-based (0..8), while random slots are 1-based (1..9). Only the
     * slots in changes are written.
     */
    suspend fun templates(changes: Map<Int, String>, active: Int, random: Boolean?, randomSlots: List<Int>? = null) = db.withTransaction {
        require(active in 0..8); require(changes.keys.all { it in 0..8 })
        randomSlots?.let { require(it.distinct().size == it.size && it.all { slot -> slot in 1..9 }) }
        // Turning random on needs a non-empty slot list, either the one passed in or the stored
        // one.
        require(!random!! || (randomSlots ?: (dao.settings() ?: SettingsRecord()).preferences().randomTemplateSlots).isNotEmpty()) { "Chọn ít nhất một mẫu để random" }
        dao.putTemplates(changes.map { TemplateRecord(it.value, it.key) })
        val settings = dao.settings() ?: SettingsRecord()
        dao.putSettings(settings.copy(
            activeTemplate = active,
            random = random,
            randomTemplateSlots = randomSlots?.sorted()?.joinToString(",") ?: settings.randomTemplateSlots
        ))
    }

    /**
     * Replaces all customers, renumbering positions from zero in backup order. Templates are
     * written by list index, and settings and exclusion are overwritten.
     */
    suspend fun restore(backup: Workspace) = db.withTransaction {
        dao.clearCustomers()
        dao.putCustomers(backup.customers.mapIndexed { index, customer -> CustomerRecord.from(customer, index.toLong()) })
        dao.putTemplates(backup.templates.mapIndexed { index, body -> TemplateRecord(body, index) })
        dao.putSettings(
            SettingsRecord(
                activeTemplate = backup.activeTemplate,
                virtualFilter = backup.preferences.virtualFilter,
                random = backup.preferences.random,
                limited = backup.preferences.limited,
                customerLimit = backup.preferences.limit,
                delay = backup.preferences.delay,
                failures = backup.preferences.failures,
                updates = backup.preferences.updates,
                randomTemplateSlots = backup.preferences.randomTemplateSlots.joinToString(",")
            )
        )
        dao.putMetadata(MetadataRecord("send_exclusion", backup.exclusion.encode()))
    }

    suspend fun exclusion(exclusion: SendExclusion) {
        // Uses the same metadata key that restore writes and snapshotForSend reads.
        dao.putMetadata(MetadataRecord("send_exclusion", exclusion.encode()))
    }

    /**
     * Reads settings, templates, selected customers and the exclusion in one transaction, so they
     * describe the same moment. It fails if settings were never written.
     */
    suspend fun snapshotForSend(selectedIds: Set<String>): Workspace = db.withTransaction {
        val settings = dao.settings() ?: error("Chưa có cấu hình gửi; hãy mở lại ứng dụng")
        val templates = dao.templates().associate { it.slot to it.body }
        // Ids with no stored row are left out, and the order follows dao.customers.
        val selected = dao.customers().filter { it.id in selectedIds }.map { it.customer() }
        Workspace(
            true,
            selected,
            List(9) { templates[it].orEmpty() },
            settings.activeTemplate,
            settings.preferences(),
            SendExclusion.decode(dao.metadata("send_exclusion"))
        )
    }
}
