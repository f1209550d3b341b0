package com.vallavan.cit.solvelin.fmap.exceptions;

import com.vallavan.cit.solvelin.fmap.core.FShapeDS;

/**
 * Error generado al no poder transformar una geometría a coordenadas LRS.
 *
 * @see org.solvelin.exceptions.BaseException
 */
public class CRSToLRSException extends CRSToLRSBaseException {

	private static final long serialVersionUID = -242740313675246014L;

    public CRSToLRSException(FShapeDS shp) {
		super(shp);
	}

    /**
     * Inicializa las variables de la excepción.
     */
    protected void initialize() {
        messageKey = ("crstolrs_crstolrs_exception");
        formatString = ("Impossible to tranform the geometry %(shp)");
        // The serialVersionUID doubles as the error code, so changing it changes the reported
        // code.
        code = (serialVersionUID);
    }
}
