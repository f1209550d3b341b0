/*
 * Tests the identification game window on the view that open(false, 0) gives, playing on that
 * view's layer 0 and picking wrong rows modulo 15. Each test starts a game through the
 * identification extension with a command and plays by selecting recordset rows and firing the
 * selection events, as a map click would. It then reads the window's labels, and reads its private
 * fields by reflection. The tests cover a hit, used-up attempts, a restart in the same window,
 * saving a finished game into the project's scores, the score arithmetic and order, and games
 * refused on some layers.
 */
package com.vallavan.cit.solvelin.project.documents.games;

import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTextField;

import com.vallavan.andami.PluginServices;
import com.vallavan.cit.solvelin.GameTestCase;
import com.vallavan.cit.solvelin.JuegoIdentificacionExtension;
import com.vallavan.cit.solvelin.MenuExtension;
import com.vallavan.cit.solvelin.fmap.layers.SelectableDataSource;
import com.vallavan.cit.solvelin.fmap.layers.layerOperations.AlphanumericData;
import com.vallavan.cit.solvelin.project.documents.view.GameProjectView;
import com.vallavan.cit.solvelin.project.documents.view.gui.GameView;
import com.vallavan.cit.solvelin.project.documents.view.gui.Puntuacion;

public class JuegoIdentificacionWindowTest extends GameTestCase {

    private GameView view;
    private JuegoIdentificacionExtension extension;

    /**
     * Runs after super.setUp(), so that each test starts from what the base class prepares, with a
     * fresh view at index 0 and the identification extension.
     */
    protected void setUp() throws Exception {
        super.setUp();
        view = (GameView) open(false, 0);
        extension = (JuegoIdentificacionExtension) PluginServices.getExtension(JuegoIdentificacionExtension.class);
    }

    /**
     * Runs a game command and returns the game window it opened, or null when window() finds none,
     * as the refusal test expects.
     */
    private JuegoIdentificacionWindow start(String command) {
        extension.execute(command);
        return window(JuegoIdentificacionWindow.class);
    }

    /** Selects one row of the view's layer and tells its listeners, as a point selection click does. */
    static void click(GameView view, int layer, int row) throws Exception {
        SelectableDataSource rows = ((AlphanumericData) view.getMapControl().getMapContext().getLayers()
                .getLayer(layer)).getRecordset();
        // Clearing first leaves exactly the given row selected, so each call reports one pick even
        // when the same row is picked twice.
        rows.getSelection().clear();
        rows.getSelection().set(row);
        // Setting bits in the BitSet tells nobody; the game reacts only to these fired events.
        rows.fireSelectionEvents();
    }

    /**
     * getDeclaredField looks only at owner's own class, not its superclasses, so a field moved
     * into a parent class makes this throw NoSuchFieldException.
     */
    static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    public void testHitScoresAndNextAsksAnother() throws Exception {
        JuegoIdentificacionWindow game = start("COMENZAR_JUEGO_NOMBRES");
        JuegoIdWelcomeWindow welcome = window(JuegoIdWelcomeWindow.class);
        Rectangle comenzar = find(welcome, JButton.class, 0).getBounds();
        // The Comenzar button's bottom edge must fit within the welcome window's height, so the
        // button is not cut off.
        assertTrue(comenzar.y + comenzar.height <= welcome.getWindowInfo().getHeight());
        // The map view stays the active window while the welcome window is shown.
        assertSame(view, PluginServices.getMDIManager().getActiveWindow());
        int asked = game.randomNumber;
        click(view, 0, asked);
        assertTrue(labels(game).contains("Aciertos: 1"));
        // A hit moves the question counter from 1 to 2 straight away, before next is pressed.
        assertTrue(labels(game).contains("Pregunta 2"));
        AbstractButton next = (AbstractButton) field(game, "imagenSiguiente");
        assertTrue(next.isEnabled());
        // Pressing next disables it until the new question is answered, and draws a different row.
        next.doClick();
        assertFalse(next.isEnabled());
        assertTrue(game.randomNumber != asked);
    }

    public void testWrongClicksUseAttemptsThenRevealAnswer() throws Exception {
        JuegoIdentificacionWindow game = start("COMENZAR_JUEGO_NOMBRES");
        int asked = game.randomNumber;
        // (asked + 1) % 15 is a wrong row that wraps 14 to 0; the first miss takes attempts from 3
        // to 2.
        click(view, 0, (asked + 1) % 15);
        assertTrue(labels(game).contains("Intentos: 2"));
        // Repeating the same wrong row still costs an attempt, so two more misses bring attempts
        // to 0 with no hits.
        click(view, 0, (asked + 1) % 15);
        click(view, 0, (asked + 2) % 15);
        assertTrue(labels(game).contains("Intentos: 0"));
        assertTrue(labels(game).contains("Aciertos: 0"));
        SelectableDataSource rows = ((AlphanumericData) view.getMapControl().getMapContext().getLayers().getLayer(0))
                .getRecordset();
        // After the last miss the answer is shown by leaving only the asked row selected, and next
        // is enabled without a hit.
        assertEquals(1, rows.getSelection().cardinality());
        assertTrue(rows.getSelection().get(asked));
        assertTrue(((AbstractButton) field(game, "imagenSiguiente")).isEnabled());
    }

    /** A second game in the same window forgets the names asked and checks each click once. */
    public void testSecondGameInSameWindow() throws Exception {
        JuegoIdentificacionWindow game = start("COMENZAR_JUEGO_NOMBRES");
        click(view, 0, game.randomNumber);
        // empezarJuego restarts in the same window; valores must then hold only the one name asked
        // since, not the first game's as well.
        game.empezarJuego();
        assertEquals(1, ((List<?>) field(game, "valores")).size());
        // One wrong click must take attempts from 3 to 2, which shows each click is checked once
        // after the restart.
        click(view, 0, (game.randomNumber + 1) % 15);
        assertTrue(labels(game).contains("Intentos: 2"));
    }

    public void testFinishedGameSavesNameIntoScores() throws Exception {
        ((GameProjectView) view.getModel()).setPreguntas(1);
        JuegoIdentificacionWindow game = start("COMENZAR_JUEGO_NOMBRES");
        click(view, 0, game.randomNumber);
        ((AbstractButton) field(game, "imagenSiguiente")).doClick();
        JTextField name = (JTextField) field(game, "jTextFieldNombre");
        assertTrue(name.isVisible());
        name.setText("Ana");
        ((AbstractButton) field(game, "imagenGuardar")).doClick();
        // The new score heads the list of the score window.
        JList<?> list = (JList<?>) find(window(PuntuacionesMaximasWindow.class), JList.class, 0);
        assertTrue(list.getModel().getElementAt(0).toString().contains("Ana"));

        ((MenuExtension) PluginServices.getExtension(MenuExtension.class)).execute("MENUPRINCIPAL");
        GameProjectView reread = (GameProjectView) open(false, 0).getModel();
        Puntuacion first = (Puntuacion) reread.getPuntuaciones().get(0);
        assertEquals("Ana", first.getNombre());
        assertEquals(100, first.getPuntuacion());
        assertEquals(1, reread.getPreguntas());
    }

    /** The percentage is truncated, and a new score goes above the lower ones, the tenth falling off. */
    public void testScoreRules() throws Exception {
        GameProjectView model = (GameProjectView) view.getModel();
        // Seeds the ten scores in falling order: 100, 90, down to 10.
        for (int i = 0; i < 10; i++) {
            ((Puntuacion) model.getPuntuaciones().get(i)).setPuntuacion(100 - 10 * i);
        }
        model.setPreguntas(9);
        JuegoIdentificacionWindow game = start("COMENZAR_JUEGO_NOMBRES");
        java.lang.reflect.Field hits = JuegoIdentificacionWindow.class.getDeclaredField("aciertos");
        hits.setAccessible(true);
        // Sets the private hit count directly: 7 hits in 9 questions gives 7 * 100 / 9 = 77.7,
        // truncated to 77.
        hits.setInt(game, 7);
        assertEquals(77, game.calcularPuntuacion());
        // 77 beats the lowest score, 10, so it qualifies.
        assertTrue(game.comprobarPuntos());
        ((JTextField) field(game, "jTextFieldNombre")).setText("Eva");
        game.insertarPuntuacion();
        List<Integer> scores = new ArrayList<>();
        for (Object score : model.getPuntuaciones()) {
            scores.add(((Puntuacion) score).getPuntuacion());
        }
        // 77 is placed after 80 and before 70, at index 3, and 10 drops off the end.
        assertEquals(List.of(100, 90, 80, 77, 70, 60, 50, 40, 30, 20), scores);
        assertEquals("Eva", ((Puntuacion) model.getPuntuaciones().get(3)).getNombre());
    }

    /** Shields are refused on the communities, flags on the provinces; flags of communities play. */
    public void testShieldAndFlagRefusals() throws Exception {
        try {
            // On this layer the shields game is refused; the message dialog throws
            // HeadlessException in a headless run, so catching it shows the refusal was reached.
            start("COMENZAR_JUEGO_ESCUDOS");
            fail("the refusal message was not shown");
        } catch (HeadlessException e) {
            assertNull(window(JuegoIdentificacionWindow.class));
        }
        JuegoIdentificacionWindow game = start("COMENZAR_JUEGO_BANDERAS");
        // The flags game does start here, and it sets the model's type to banderas.
        assertEquals("banderas", ((GameProjectView) view.getModel()).getTipo());
        // No label reports an image that cannot be found.
        assertFalse(labels(game).toString().contains("no se encuentra"));

        ((MenuExtension) PluginServices.getExtension(MenuExtension.class)).execute("MENUPRINCIPAL");
        // Reopens at index 1, the provinces, where the flags game is refused.
        view = (GameView) open(false, 1);
        try {
            start("COMENZAR_JUEGO_BANDERAS");
            fail("the refusal message was not shown");
        } catch (HeadlessException e) {
            assertNull(window(JuegoIdentificacionWindow.class));
            // A refused game leaves the model's type at nombres.
            assertEquals("nombres", ((GameProjectView) view.getModel()).getTipo());
        }
    }
}
