/*
 * Opens the game settings window through the identification extension. It checks that the first
 * two text fields show 5 questions and 3 attempts, and that Aceptar stores the typed numbers in
 * the view's model and closes the window.
 */
package com.vallavan.cit.solvelin.project.documents.games;

import javax.swing.JTextField;

import com.vallavan.andami.PluginServices;
import com.vallavan.cit.solvelin.GameTestCase;
import com.vallavan.cit.solvelin.JuegoIdentificacionExtension;
import com.vallavan.cit.solvelin.project.documents.view.GameProjectView;

public class ConfigurarJuegoTest extends GameTestCase {

    public void testAcceptStoresValues() {
        GameProjectView model = (GameProjectView) open(false, 0).getModel();
        ((JuegoIdentificacionExtension) PluginServices.getExtension(JuegoIdentificacionExtension.class))
                .execute("CONFIGURAR_JUEGO");
        ConfigurarJuego window = window(ConfigurarJuego.class);
        // The indexes 0 and 1 tie the test to the order of text fields in the window, so
        // reordering them swaps which field is read as questions and which as attempts.
        JTextField questions = (JTextField) find(window, JTextField.class, 0);
        JTextField attempts = (JTextField) find(window, JTextField.class, 1);
        assertEquals("5", questions.getText());
        assertEquals("3", attempts.getText());
        questions.setText("15");
        attempts.setText("2");
        button(window, "Aceptar").doClick();
        assertEquals(15, model.getPreguntas());
        assertEquals(2, model.getIntentos());
        assertNull(window(ConfigurarJuego.class));
    }
}
