/*
 * Private inline helpers run a block under a plain lock, a read lock or a write lock, and unlock
 * in finally even if the block throws.
 */
package app.concurrent

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

private inline fun <T> Lock.withLock(action: () -> T): T {
    lock()
    try {
        return action()
    } finally {
        unlock()
    }
}

private inline fun <T> ReentrantReadWriteLock.withReadLock(action: () -> T): T {
    val readLock = readLock()
    readLock.lock()
    try {
        return action()
    } finally {
        readLock.unlock()
    }
}

private inline fun <T> ReentrantReadWriteLock.withWriteLock(action: () -> T): T {
    val readLock = readLock()
    // A ReentrantReadWriteLock cannot upgrade read to write, so this thread's read holds are
    // dropped first; with readHoldCount 2, that is two unlocks now and two relocks afterwards.
    val readCount = if (writeHoldCount == 0) readHoldCount else 0
    // unlock all readLocks held by this thread
    for (i in 0 until readCount) {
        readLock.unlock()
    }
    val writeLock = writeLock()
    writeLock.lock()
    try {
        return action()
    } finally {
        // if there were readLocks held before, resume holding them
        for (i in 0 until readCount) {
            readLock.lock()
        }
        writeLock.unlock()
    }
}
