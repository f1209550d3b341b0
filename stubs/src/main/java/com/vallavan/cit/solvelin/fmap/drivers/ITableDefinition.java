/* Host stand-in: the definition of a table a writer writes. */
package com.vallavan.cit.solvelin.fmap.drivers;

public interface ITableDefinition {
}
