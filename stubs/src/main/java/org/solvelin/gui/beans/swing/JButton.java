/* Host stand-in: the host's button, a plain Swing button. */
package org.solvelin.gui.beans.swing;

public class JButton extends javax.swing.JButton {

    private static final long serialVersionUID = 1L;
}
