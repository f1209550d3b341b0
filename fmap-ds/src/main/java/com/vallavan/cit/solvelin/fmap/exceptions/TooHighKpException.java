package com.vallavan.cit.solvelin.fmap.exceptions;

import com.vallavan.cit.solvelin.fmap.core.FShape;

/**
 * Error generado cuando un punto kilométrico es mayor que la coordenada M
 * más alta de la geometría.
 *
 * @see org.solvelin.exceptions.BaseException
 */
public class TooHighKpException extends LRSToCRSBaseException {

	private static final long serialVersionUID = -7598325167177976663L;

	public TooHighKpException() {
	}

	public TooHighKpException(FShape shp, double[] kps) {
		super(shp, kps);
	}

	public TooHighKpException(FShape shp, double[] kps, Throwable e) {
		super(shp, kps, e);
	}

	public TooHighKpException(FShape shp, double initPoint, double endPoint) {
		super(shp, initPoint, endPoint);
	}

	/**
	 * A single point is reported as a one-element list. An init/end pair is reported as
	 * "init,end".
	 */
	public TooHighKpException(FShape shp, double initPoint) {
		super(shp, initPoint);
	}

	/**
     * Inicializa las variables de la excepción.
     */
    protected void initialize() {
        messageKey = ("crstolrs_toohighkp_exception");
        formatString = ("The kilometric point %(rps) is highest that the "+
        		"highest value for the M coordinate of the geometry %(shp)."+
        		" It can't "+
        		"be calculated");
        code = (serialVersionUID);
    }

}
