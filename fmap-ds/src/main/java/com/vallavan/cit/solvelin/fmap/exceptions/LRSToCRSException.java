package com.vallavan.cit.solvelin.fmap.exceptions;

import com.vallavan.cit.solvelin.fmap.core.FShape;

/**
 * Error generado al no poder transformar una geometría y unas posiciones
 * relativas en una geometría.
 * 
 * @see org.solvelin.exceptions.BaseException
 */
public class LRSToCRSException extends LRSToCRSBaseException {

	private static final long serialVersionUID = -6080745816344377739L;

	public LRSToCRSException(FShape shp, double[] rps) {
		super(shp, rps);
	}

	public LRSToCRSException(FShape shp, double[] rps, Throwable e) {
		super(shp, rps, e);
	}

	/**
	 * Inicializa las variables de la excepción.
	 */
	protected void initialize() {
		messageKey = ("crstolrs_lrstocrs_exception");
		formatString = ("Impossible to tranform the geometry %(shp) and the relative position %(rps) in a geometry");
		// The error code is the serialVersionUID.
		code = (serialVersionUID);
	}
}
