/* Host stand-in: an object that writes itself to project XML. */
package com.vallavan.utiles;

import com.vallavan.cit.solvelin.fmap.layers.XMLException;

public interface IPersistence {

    XMLEntity getXMLEntity() throws XMLException;
}
