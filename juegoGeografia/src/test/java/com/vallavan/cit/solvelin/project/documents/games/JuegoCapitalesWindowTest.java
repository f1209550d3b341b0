/*
 * Plays the provincial capitals game on the view that open(false, 3) gives, picking rows of layer
 * 1 through the identification test's click helper. One test sets a single question so that one
 * hit ends the game, then saves a name and finds it in the score window and in the project file.
 * The other restarts a game in the same window and checks that a wrong click costs exactly one
 * attempt.
 */
package com.vallavan.cit.solvelin.project.documents.games;

import java.io.File;

import javax.swing.JTextField;

import com.vallavan.andami.PluginServices;
import com.vallavan.cit.solvelin.GameTestCase;
import com.vallavan.cit.solvelin.JuegoCapitalesExtension;
import com.vallavan.cit.solvelin.ProjectExtension;
import com.vallavan.cit.solvelin.project.documents.view.GameProjectView;
import com.vallavan.cit.solvelin.project.documents.view.gui.GameView;

public class JuegoCapitalesWindowTest extends GameTestCase {

    public void testCapitalHitEndsGameAndSavesName() throws Exception {
        GameView view = (GameView) open(false, 3);
        ((GameProjectView) view.getModel()).setPreguntas(1);
        ((JuegoCapitalesExtension) PluginServices.getExtension(JuegoCapitalesExtension.class))
                .execute("COMENZAR_JUEGO_NOMBRES_CAPITALES");
        JuegoCapitalesWindow game = window(JuegoCapitalesWindow.class);
        // Selecting the asked row counts as a hit; with only one question this finishes the game,
        // which is why Guardar is enabled next.
        JuegoIdentificacionWindowTest.click(view, 1, game.randomNumber);
        assertTrue(labels(game).contains("Aciertos: 1"));
        assertTrue(button(game, "Guardar").isEnabled());
        ((JTextField) JuegoIdentificacionWindowTest.field(game, "jTextFieldNombre")).setText("Luis");
        button(game, "Guardar").doClick();
        assertNotNull(window(PuntuacionesMaximasWindow.class));
        // The saved project file must now hold the typed name as a value attribute.
        assertTrue(read(new File(ProjectExtension.getPath())).contains("value=\"Luis\""));
    }

    public void testSecondGameInSameWindowChecksEachClickOnce() throws Exception {
        GameView view = (GameView) open(false, 3);
        ((JuegoCapitalesExtension) PluginServices.getExtension(JuegoCapitalesExtension.class))
                .execute("COMENZAR_JUEGO_NOMBRES_CAPITALES");
        JuegoCapitalesWindow game = window(JuegoCapitalesWindow.class);
        // Restarting in the same window is the case under test, since the first game must not
        // leave a second check on each selection.
        game.empezarJuego();
        // (randomNumber + 1) % 19 is a row other than the asked one, wrapping 18 to 0; "Intentos:
        // 2" means the miss took one attempt of three, not two.
        JuegoIdentificacionWindowTest.click(view, 1, (game.randomNumber + 1) % 19);
        assertTrue(labels(game).contains("Intentos: 2"));
    }
}
