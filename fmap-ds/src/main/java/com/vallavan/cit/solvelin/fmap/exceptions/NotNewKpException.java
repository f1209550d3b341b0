package com.vallavan.cit.solvelin.fmap.exceptions;

import com.vallavan.cit.solvelin.fmap.core.FShapeDS;

/**
 * Error generado al no poder calcular la nueva coordenada M de una geometría.
 *
 * @see org.solvelin.exceptions.BaseException
 */
public class NotNewKpException extends CRSToLRSBaseException {

	private static final long serialVersionUID = -890761291744632451L;

	/**
	 * The no-argument form reports no shape.
	 */
	public NotNewKpException() {
	}

	public NotNewKpException(FShapeDS shp) {
		super(shp);
	}

    /**
     * Inicializa las variables de la excepción.
     */
    protected void initialize() {
        messageKey = ("crstolrs_crstolrs_not_new_m_exception");
        formatString = ("Impossible to calculate the new M coordinate for the shape %(shp)");
        // The error code is the serialVersionUID.
        code = (serialVersionUID);
    }
}
