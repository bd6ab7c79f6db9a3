/*
 * Key-value store backed by a ConcurrentHashMap. put and putAllEntries write into the map and get
 * reads from it, while the typed getters wrap the raw value in OptionalValue and convert it
 * through its as method. Mutators return this so calls can chain.
 */
package store;

import check.Checks;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import storage.ValueStore;

import text.StringUtil;

import util.OptionalValue;

/**
 * 基于ConcurrentHashMap的缓存数据
 *
 * @see ConcurrentHashMap
 *
 */
public class ConcurrentMapStore implements ValueStore {
	/**
	 * Neither keys nor values may be null, since ConcurrentHashMap throws NullPointerException for
	 * them in put, get, remove and containsKey.
	 */
	private Map<String, Object> values;

	public ConcurrentMapStore() {
		values = new ConcurrentHashMap<String, Object>();
	}

	/**
	 * Copies the given map's entries at construction, so later changes to that map are not seen
	 * here; a null key or value in it throws.
	 */
	public ConcurrentMapStore(final Map<String, Object> map) {
		values = new ConcurrentHashMap<String, Object>(map);
	}

	@Override
	public String getString(final String key) {
		return StringUtil.valueOf(get(key));
	}

	@Override
	public OptionalValue<Object> getOptional(final String key) {
		return OptionalValue.of(get(key));
	}

	@Override
	public Boolean getBoolean(final String key) {
		return getOptional(key).as(Boolean.class);
	}

	@Override
	public Float getFloat(final String key) {
		return getOptional(key).as(Float.class);
	}

	@Override
	public Character getCharacter(final String key) {
		return getOptional(key).as(Character.class);
	}

	@Override
	public ValueStore remove(final String key) {
		values.remove(key);
		return this;
	}

	@Override
	public Short getShort(final String key) {
		return getOptional(key).as(Short.class);
	}

	@Override
	public Byte getByte(final String key) {
		return getOptional(key).as(Byte.class);
	}

	@Override
	public Long getLong(final String key) {
		return getOptional(key).as(Long.class);
	}

	@Override
	public Object get(final String key) {
		return values.get(key);
	}

	@Override
	public Set<String> keySet() {
		// Returns the map's live key view, where removing a key removes its entry and iteration is
		// weakly consistent under concurrent writes.
		return values.keySet();
	}

	@Override
	public Double getDouble(final String key) {
		return getOptional(key).as(Double.class);
	}

	@Override
	public Integer getInteger(final String key) {
		return getOptional(key).as(Integer.class);
	}

	@Override
	public boolean containsKey(final String key) {
		return values.containsKey(key);
	}

	public Set<Map.Entry<String, Object>> entries() {
		// Live entry view: setValue on an entry writes through to the store.
		return values.entrySet();
	}

	@Override
	public ConcurrentMapStore put(final String key, final Object value) {
		// A null value throws rather than being stored, so remove is the way to clear a key.
		values.put(key, value);
		return this;
	}

	public ConcurrentMapStore putAllEntries(final Map<String, ?> v) {
		// A null map is rejected up front, and putAll is not atomic, so concurrent readers may see
		// only some of the new entries.
		Checks.notNull(v, "map");
		values.putAll(v);
		return this;
	}
}
