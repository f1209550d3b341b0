/* Host stand-in: a writer of geometries too. */
package com.vallavan.cit.solvelin.fmap.edition;

public interface ISpatialWriter extends IWriter {

    boolean canWriteGeometry(int geometryType);
}
