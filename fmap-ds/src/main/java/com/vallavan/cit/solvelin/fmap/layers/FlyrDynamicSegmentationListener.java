package com.vallavan.cit.solvelin.fmap.layers;

import com.vallavan.cit.solvelin.fmap.drivers.DSDriver;
import com.vallavan.cit.solvelin.fmap.edition.DSWriter;

/**
 * While an events layer is in edition, its edits go to a DSWriter, which hands them on to the
 * events table's writer.
 */
public class FlyrDynamicSegmentationListener implements LayerListener {

	public void editionChanged(FLayer layer) {
		FLyrVect events = (FLyrVect) layer;
		events.setWriter(events.isEditing() ? new DSWriter((DSDriver) events.getSource().getDriver()) : null);
	}
}
