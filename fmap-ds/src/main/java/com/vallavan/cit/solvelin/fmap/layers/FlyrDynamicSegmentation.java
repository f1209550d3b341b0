/*
 * Vector layer for dynamic segmentation that rebuilds its data source when it is restored from
 * XML. setXMLEntity looks for a child entity whose dynamicSegmentationDriver property is true,
 * builds a driver from it and attaches it through RoadsLayerFactory. Only after that does the
 * parent restore the rest, and a failure to create the driver is rethrown as an XMLException.
 */
package com.vallavan.cit.solvelin.fmap.layers;

import com.vallavan.cit.solvelin.fmap.drivers.DSDriver;
import com.vallavan.cit.solvelin.fmap.drivers.DSDriverCreationException;
import com.vallavan.cit.solvelin.fmap.drivers.DSDriverFactory;
import com.vallavan.utiles.XMLEntity;

public class FlyrDynamicSegmentation extends FLyrVect {

	public FlyrDynamicSegmentation() {
		super();
	}

	public XMLEntity getXMLEntity() throws XMLException {
		return super.getXMLEntity();
	}

	public void setXMLEntity(XMLEntity xml) throws XMLException {
		// Leer el driver y asignarlo a esta capa
		for (int i=0; i<xml.getChildrenCount(); i++){
			XMLEntity xmlChild = xml.getChild(i);
			if (xmlChild.contains("dynamicSegmentationDriver")){
				boolean isDsLayer = xmlChild.getBooleanProperty("dynamicSegmentationDriver");
				if (isDsLayer){
					DSDriver driver;
					try {
						driver = DSDriverFactory.createFromXML(xmlChild);
					} catch (DSDriverCreationException e) {
						throw new XMLException(e);
					}
					RoadsLayerFactory.initializeLayer(this, driver);
				}
			}
		}

		super.setXMLEntity(xml);

		// This is the same listener type that createDSLayer attaches to newly created layers.
		this.addLayerListener(new FlyrDynamicSegmentationListener());
	}

	public void setXMLEntity03(XMLEntity xml) throws XMLException {
		super.setXMLEntity03(xml);
	}

	public void setXMLEntityNew(XMLEntity xml) throws XMLException {
		super.setXMLEntityNew(xml);
	}
}
