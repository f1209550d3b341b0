/*
 * Base exception for failures that map relative LRS positions onto geometries. It keeps the shape
 * and the positions and exposes them as the message parameters shp and rps. Each constructor
 * stores its data before calling the subclass's initialize, and the one-point and two-point forms
 * pack their values into a new array.
 */
package com.vallavan.cit.solvelin.fmap.exceptions;

import com.vallavan.cit.solvelin.fmap.core.FShape;

import java.util.Hashtable;
import java.util.Map;

import org.solvelin.exceptions.BaseException;

/**
 * Error base para las transformaciones de posiciones relativas (LRS) a
 * geometrías.
 *
 * @see org.solvelin.exceptions.BaseException
 */
public abstract class LRSToCRSBaseException extends BaseException {

	private FShape shp = null;
	private double[] rps = null;

    public LRSToCRSBaseException() {
        initialize();
    }

    public LRSToCRSBaseException(FShape shp, double[] rps) {
        this.shp = shp;
        this.rps = rps;
        initialize();
    }

    public LRSToCRSBaseException(FShape shp, double initPoint) {
        this.shp = shp;
        this.rps = new double[1];
        this.rps[0] = initPoint;
        initialize();
    }

	public LRSToCRSBaseException(FShape shp, double initPoint, double endPoint) {
		this.shp = shp;
		this.rps = new double[2];
		this.rps[0] = initPoint;
		this.rps[1] = endPoint;
		initialize();
	}

    public LRSToCRSBaseException(FShape shp, double[] rps, Throwable e) {
        this.shp = shp;
        this.rps = rps;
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

        if (rps != null){
			String sRps = "";
			// For rps {1.5, 3.0} the loop builds "1.5,3.0", with a comma only between values. An
			// empty array never reaches the put, so rps is left out of the map.
			for (int i=0; i<rps.length; i++){
				sRps = sRps + String.valueOf(rps[i]);
				if (i < rps.length-1){
					sRps = sRps + ",";
				}

				params.put("rps", sRps);
			}
        }
        if (shp != null){
			// Only the shape's class name is reported, not its coordinates.
			String sShp = shp.getClass().getName();
			params.put("shp", sShp);
        }

        return params;
    }
}
