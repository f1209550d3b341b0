/* Host stand-in: a coordinate reference system; the stand-in draws in the layers' own plane. */
package org.cresques.cts;

public interface IProjection {

    String getAbrev();
}
