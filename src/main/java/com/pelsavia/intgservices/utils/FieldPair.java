package com.pelsavia.intgservices.utils;

import com.pelsavia.common.Pair;

/**
 * The Class FieldPair.
 *
 */
public class FieldPair extends Pair<Enum<?>, Object> {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 4816199774795386673L;

	/**
	 * Instantiates a new field pair.
	 *
	 * @param field the field
	 * @param value the value
	 */
	public FieldPair(Enum<?> field, Object value) {
		// The enum's toString becomes the column header, and a null value logs as "null".
		super(field, value);
	}
}
