/* Host stand-in: a driver that can give a writer of its data; null when it has none. */
package com.vallavan.cit.solvelin.fmap.edition;

public interface IWriteable {

    IWriter getIWriter();
}
