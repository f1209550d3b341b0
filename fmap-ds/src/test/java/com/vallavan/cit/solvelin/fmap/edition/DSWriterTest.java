/*
 * Builds the points layer of RoadsLayerFactoryTest on a DbfDriver and switches edition on and off
 * to check the writer that FlyrDynamicSegmentationListener installs. With an events writer
 * present, each call on the DSWriter must reach it once and in the same order. Without one, the
 * DSWriter gives its own answers.
 */
package com.vallavan.cit.solvelin.fmap.edition;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import com.vallavan.cit.solvelin.fmap.drivers.dbf.DbfDriver;
import com.vallavan.cit.solvelin.fmap.layers.FlyrDynamicSegmentation;
import com.vallavan.cit.solvelin.fmap.layers.RoadsLayerFactoryTest;

import junit.framework.TestCase;

/**
 * An events layer in edition writes through a DSWriter to the events table's writer.
 */
public class DSWriterTest extends TestCase {

    public void testEditsGoToTheEventsWriter() throws Exception {
        List<String> calls = new ArrayList<>();
        // The proxy records each method name and answers true for boolean methods, so canSaveEdits
        // succeeds, and null otherwise.
        IWriter eventsWriter = (IWriter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { IWriter.class }, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        FlyrDynamicSegmentation layer = RoadsLayerFactoryTest.points(new DbfDriver() {
            public IWriter getIWriter() {
                return eventsWriter;
            }
        });
        layer.setEditing(true);
        IWriter writer = layer.getWriter();
        assertTrue(writer instanceof DSWriter);
        assertTrue(writer.canSaveEdits());
        writer.preProcess();
        writer.process(null);
        writer.postProcess();
        assertEquals(List.of("canSaveEdits", "preProcess", "process", "postProcess"), calls);
        layer.setEditing(false);
        // Leaving edition removes the writer again.
        assertNull(layer.getWriter());
    }

    public void testWithoutEventsWriterItAnswersAlone() throws Exception {
        // A DbfDriver without the overridden getIWriter, so the DSWriter has no events writer to
        // call.
        FlyrDynamicSegmentation layer = RoadsLayerFactoryTest.points(new DbfDriver());
        layer.setEditing(true);
        DSWriter writer = (DSWriter) layer.getWriter();
        assertFalse(writer.canSaveEdits());
        assertNull(writer.getCapability("any"));
        writer.process(null);
        assertTrue(writer.canWriteGeometry(1));
        assertEquals("Dynamic Segmentation Writer", writer.getName());
    }
}
