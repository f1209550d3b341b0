/* Host stand-in: an edited row handed to a writer. */
package com.vallavan.cit.solvelin.fmap.edition;

public interface IRowEdited {
}
