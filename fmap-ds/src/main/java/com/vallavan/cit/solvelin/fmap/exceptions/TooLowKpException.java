package com.vallavan.cit.solvelin.fmap.exceptions;

import com.vallavan.cit.solvelin.fmap.core.FShape;

/**
 * Error generado cuando un punto kilométrico es menor que el valor más bajo
 * de la geometría.
 *
 * @see org.solvelin.exceptions.BaseException
 */
public class TooLowKpException extends LRSToCRSBaseException {

	private static final long serialVersionUID = 8042512889368724827L;

	public TooLowKpException() {
	}

	public TooLowKpException(FShape shp, double[] kps) {
		super(shp, kps);
	}

	public TooLowKpException(FShape shp, double[] kps, Throwable e) {
		super(shp, kps, e);
	}

	public TooLowKpException(FShape shp, double initPoint, double endPoint) {
		super(shp, initPoint, endPoint);
	}

	/**
	 * A single point is reported as a one-element list. An init/end pair is reported as
	 * "init,end".
	 */
	public TooLowKpException(FShape shp, double initPoint) {
		super(shp, initPoint);
	}

	/**
     * Inicializa las variables de la excepción.
     */
    protected void initialize() {
        messageKey = ("crstolrs_toolowkp_exception");
        formatString = ("The kilometric point %(rps) is lowest that the " +
        		"lowest value for the geometry %(shp)." +
        		" It can't "+
        		"be calculated");
        code = (serialVersionUID);
    }
}
