/*
 * Contract for a store keyed by id, with explicit lock and unlock calls and a full clear.
 */
package cache;

/** Objects kept by id, weakly, under a lock. */
public interface ObjectCache {
    void put(Long id, Object value);

    void putLocked(Long id, Object value);

    Object get(Long id);

    void lock();

    void unlock();

    void clear();
}
