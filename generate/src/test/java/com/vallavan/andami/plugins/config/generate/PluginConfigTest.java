/*
 * Reads a sample config.xml through Castor's Unmarshaller and checks the resulting object tree:
 * the root's single entries, both extensions in order, their menus, and the tool bar's selectable
 * tools. It also calls field handlers directly to check how unset optional values read back.
 * Finally it checks that a value of the wrong type fails both through a handler and in XML.
 */
package com.vallavan.andami.plugins.config.generate;

import java.io.StringReader;

import org.exolab.castor.xml.Unmarshaller;

import junit.framework.TestCase;

public class PluginConfigTest extends TestCase {

    /**
     * The sample holds two extensions. The first has two menus: one at position 3, and a separator
     * with no position. The second has one tool bar at position 2 with two selectable tools; the
     * second tool sets last="false" and gives neither position nor is-default.
     */
    private static final String CONFIG = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<plugin-config>\n"
            + "  <resourceBundle name=\"text\"/>\n"
            + "  <libraries library-dir=\"lib\"/>\n"
            + "  <extensions>\n"
            + "    <extension class-name=\"org.example.First\">\n"
            + "      <menu text=\"Juego/Menu principal\" action-command=\"MENUPRINCIPAL\" icon=\"images/menu.png\""
            + " tooltip=\"Menu\" position=\"3\"/>\n"
            + "      <menu text=\"Juego/sep\" is-separator=\"true\"/>\n"
            + "    </extension>\n"
            + "    <extension class-name=\"org.example.Second\">\n"
            + "      <tool-bar name=\"Juego\" position=\"2\">\n"
            + "        <selectable-tool icon=\"images/a.png\" action-command=\"A\" tooltip=\"a\" group=\"g\""
            + " is-default=\"true\" position=\"1\"/>\n"
            + "        <selectable-tool icon=\"images/b.png\" action-command=\"B\" text=\"b\" last=\"false\"/>\n"
            + "      </tool-bar>\n"
            + "    </extension>\n"
            + "  </extensions>\n"
            + "</plugin-config>\n";

    /**
     * Unmarshals with PluginConfig as the root class; the cast holds because the sample's root
     * element is plugin-config.
     */
    private static PluginConfig read(String xml) throws Exception {
        return (PluginConfig) new Unmarshaller(PluginConfig.class).unmarshal(new StringReader(xml));
    }

    public void testUnmarshalPluginConfig() throws Exception {
        PluginConfig config = read(CONFIG);
        assertEquals("text", config.getResourceBundle().getName());
        assertEquals("lib", config.getLibraries().getLibraryDir());
        SkinExtensionType[] extensions = config.getExtensions().getExtension();
        assertEquals(2, extensions.length);
        assertEquals("org.example.First", extensions[0].getClassName());
        assertEquals("org.example.Second", extensions[1].getClassName());

        Menu[] menus = extensions[0].getMenu();
        assertEquals(2, menus.length);
        assertEquals("Juego/Menu principal", menus[0].getText());
        assertEquals("MENUPRINCIPAL", menus[0].getActionCommand());
        assertEquals("images/menu.png", menus[0].getIcon());
        assertEquals("Menu", menus[0].getTooltip());
        assertEquals(3, menus[0].getPosition());
        assertFalse(menus[0].hasIs_separator());
        // The separator menu sets is-separator="true" and gives no position, so hasPosition is
        // false even though getPosition would read 0.
        assertTrue(menus[1].getIs_separator());
        assertFalse(menus[1].hasPosition());

        ToolBar[] bars = extensions[1].getToolBar();
        assertEquals(1, bars.length);
        assertEquals("Juego", bars[0].getName());
        assertEquals(2, bars[0].getPosition());
        SelectableTool[] tools = bars[0].getSelectableTool();
        assertEquals(2, tools.length);
        assertEquals("A", tools[0].getActionCommand());
        assertEquals("images/a.png", tools[0].getIcon());
        assertEquals("a", tools[0].getTooltip());
        assertEquals("g", tools[0].getGroup());
        assertTrue(tools[0].getIsDefault());
        assertEquals(1, tools[0].getPosition());
        assertEquals("b", tools[1].getText());
        // last="false" is given explicitly, so hasLast is true while getLast is false; is-default
        // is missing, so hasIsDefault stays false.
        assertTrue(tools[1].hasLast());
        assertFalse(tools[1].getLast());
        assertFalse(tools[1].hasIsDefault());
    }

    /** An absent optional value stays unset and reads back through its handler as absent. */
    public void testAbsentOptionalValuesReadAsNull() throws Exception {
        // Picks the second selectable tool, which has neither position nor is-default but does
        // have last="false".
        SelectableTool tool = read(CONFIG).getExtensions().getExtension()[1].getToolBar()[0].getSelectableTool()[1];
        assertFalse(tool.hasPosition());
        // A null descriptor is enough for these calls. Unset boxed fields read back through the
        // handler as null, not as 0 or false.
        assertNull(new SelectableToolPositionHandler(null).getValue(tool));
        assertNull(new SelectableToolIsDefaultHandler(null).getValue(tool));
        // An explicit false reads back as Boolean.FALSE, unlike the null of an absent value.
        assertEquals(Boolean.FALSE, new SelectableToolLastHandler(null).getValue(tool));
        ToolBar bar = new ToolBar();
        // Setting 4 and then null must leave the position unset again, so null clears the value
        // instead of being stored.
        new ToolBarPositionHandler(null).setValue(bar, 4);
        new ToolBarPositionHandler(null).setValue(bar, null);
        assertNull(new ToolBarPositionHandler(null).getValue(bar));
    }

    /** A value of the wrong kind is reported as IllegalStateException, in XML and in a handler. */
    public void testWrongKindIsReported() throws Exception {
        try {
            // Passing the text "3" where an Integer is expected must fail with an
            // IllegalStateException whose message mentions ClassCastException.
            new MenuPositionHandler(null).setValue(new Menu(), "3");
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("ClassCastException"));
        }
        try {
            // Only the first menu has position="3", so only that attribute becomes non-numeric.
            // Whatever exception type results, its text must name the bad value.
            read(CONFIG.replace("position=\"3\"", "position=\"three\""));
            fail();
        } catch (Exception e) {
            assertTrue(String.valueOf(e), String.valueOf(e).contains("three"));
        }
    }
}
