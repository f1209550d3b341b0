/* Host stand-in: a vectorial driver over a database. */
package com.vallavan.cit.solvelin.fmap.drivers;

public interface IVectorialDatabaseDriver extends VectorialDriver {
}
