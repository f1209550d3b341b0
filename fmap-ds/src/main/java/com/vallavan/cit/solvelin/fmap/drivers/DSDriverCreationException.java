package com.vallavan.cit.solvelin.fmap.drivers;

/**
 * A dynamic segmentation driver that cannot be made from its saved description.
 */
public class DSDriverCreationException extends Exception {

	private static final long serialVersionUID = 1L;

	public DSDriverCreationException(Throwable cause) {
		super(cause);
	}
}
