package com.vallavan.cit.solvelin.fmap.exceptions;

import com.vallavan.cit.solvelin.fmap.core.FShapeDS;

import java.util.Hashtable;
import java.util.Map;

import org.solvelin.exceptions.BaseException;

/**
 * Error base para las transformaciones de una geometría a coordenadas LRS.
 *
 * @see org.solvelin.exceptions.BaseException
 */
public abstract class CRSToLRSBaseException extends BaseException {

	/**
	 * Only the shape's class name is reported, never its coordinates.
	 */
	private FShapeDS shp = null;

    public CRSToLRSBaseException() {
        initialize();
    }

    public CRSToLRSBaseException(FShapeDS shp) {
        this.shp = shp;
        initialize();
    }

    public CRSToLRSBaseException(FShapeDS shp, Throwable e) {
        this.shp = shp;
        initCause(e);
        initialize();
    }

    /**
     * Inicializa las variables de la excepción.
     */
    protected abstract void initialize();

    /**
     * @see org.solvelin.exceptions.BaseException#values()
     */
    protected Map values() {
        Hashtable params = new Hashtable();

        // Without a shape the map is empty and %(shp) gets no value.
        if (shp != null){
			String sShp = shp.getClass().getName();
			params.put("shp", sShp);
        }

        return params;
    }
}
