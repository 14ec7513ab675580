/*
 * Runs, as a restartable suspending block, a query for stored records that share the content hash
 * of record, then writes depending on variant. Each call to invokeSuspend resumes at the step held
 * in label: 0 starts the query, 1 receives its list, and 2 receives the outcome of the write.
 * Variant 0 inserts the record, with its id reset to 0, only when the query returns an empty
 * collection. Any other variant takes the first match, sets state 1 and the current time on it,
 * and updates it. invoke runs a fresh instance from create, so each launch starts at label 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Looks up records by the content hash of [record]. Variant 0 inserts the record when none
 * exists yet; variant 1 moves the first match to the recycle bin.
 */
class ContentHashUpdater(
    @JvmField val dao: ContentRecordDao,
    @JvmField val record: ContentRecord,
    continuation: Continuation<*>?,
    @JvmField val variant: Int
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Resume point: 0 before the query, 1 while findByContentHash is pending, and 2 while insert
     * or update is pending; any other value makes invokeSuspend throw.
     */
    @JvmField var label = 0

    /**
     * Copies dao, record and variant into a new instance bound to completion, and ignores value;
     * the two branches differ only in the variant they pass on.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (variant) {
            0 -> return ContentHashUpdater(dao, record, completion, 0)
            else -> return ContentHashUpdater(dao, record, completion, 1)
        }
    }

    /**
     * The copy made by create is the one that runs, so this instance's own label is not advanced
     * by invoke.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        when (variant) {
            0 -> return (create(scope, continuation) as ContentHashUpdater).invokeSuspend(Result.success(Unit))
            else -> return (create(scope, continuation) as ContentHashUpdater).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            // A resumed write rethrows its failure here; otherwise the block ends
                            // with Unit.
                            result.getOrThrow()
                            return Unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resumed after the query suspended: the list arrives through result, and a
                    // failed query is rethrown.
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val contentHash = record.getContentHash()
                    // label is set before the call so that, if the query suspends, the next resume
                    // lands in the label 1 branch.
                    label = 1
                    value = (dao as ContentRecordDaoImpl).findByContentHash(contentHash, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Example: a query returning one record skips the insert and returns Unit, while
                // an empty list falls through to the insert.
                if (!(value as Collection<*>).isEmpty()) {
                    // A record with this content hash is already stored
                    record.getContentHash()
                    LogTree.info(arrayOf<Any>())
                    return Unit
                }
                // This changes the caller's own record object, which keeps id 0 after this block.
                record.setId(0L)
                val records = arrayOf(record)
                label = 2
                // Returns Unit when insert completes at once; otherwise it suspends with label 2,
                // so the next resume only checks the result.
                if (ContentRecordDao.insert(dao, records, false, this) !== suspended) {
                    return Unit
                }
                return suspended
            }
            else -> {
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            result.getOrThrow()
                            return Unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val contentHash = record.getContentHash()
                    label = 1
                    value = (dao as ContentRecordDaoImpl).findByContentHash(contentHash, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Only the first match is changed, so any further records with the same hash are
                // left as they are; an empty list ends the block without a write.
                val first = (value as List<*>).firstOrNull() as ContentRecord?
                if (first == null) {
                    return Unit
                }
                // Sets state 1 and stamps the drop time with the current wall clock in
                // milliseconds; update then writes both.
                first.setState(1)
                first.setDropRecycleBinTime(System.currentTimeMillis())
                val records = arrayOf(first)
                label = 2
                if (ContentRecordDao.update(dao, records, false, this) !== suspended) {
                    return Unit
                }
                return suspended
            }
        }
    }
}
