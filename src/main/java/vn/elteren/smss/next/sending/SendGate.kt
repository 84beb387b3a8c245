package vn.elteren.smss.next.sending

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Toàn cục: mỗi SIM một "lối gửi" (Mutex riêng theo subId).
object SendGate {
    val mutex = Mutex()

    private val sims = mutableMapOf<Int, Mutex>()

    /**
     * Guarded so concurrent callers never get two different Mutexes for one subId.
     */
    @Synchronized
    fun forSim(subId: Int): Mutex = sims.getOrPut(subId) { Mutex() }

    // Giữ lối của MỌI SIM trong bộ rồi mới chạy block. Khoá theo thứ tự subId tăng dần để ngừa deadlock.
    suspend fun <T> withSims(sims: List<Int>, block: suspend () -> T): T {
        // Duplicates are dropped because Mutex is not reentrant; locking the same SIM twice would
        // hang forever.
        val locks = sims.distinct().sorted().map { forSim(it) }
        suspend fun acquire(i: Int): T {
            if (i == locks.size) return block()
            return locks[i].withLock { acquire(i + 1) }
        }
        return acquire(0)
    }
}
