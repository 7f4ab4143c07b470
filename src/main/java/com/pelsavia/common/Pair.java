package com.pelsavia.common;

import java.io.Serializable;

/**
 * The Class Pair.
 *
 * @param <K> the key type
 * @param <V> the value type
 */
public class Pair<K, V> implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;

	/** The key. */
	private final K key;

	/** The value. */
	private final V value;

	/**
	 * Instantiates a new pair.
	 *
	 * @param key the key
	 * @param value the value
	 */
	public Pair(K key, V value) {
		this.key = key;
		this.value = value;
	}

	/**
	 * Gets the key.
	 *
	 * @return the key
	 */
	public K getKey() {
		return key;
	}

	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	public V getValue() {
		return value;
	}
}
