/* Host stand-in: a window told when it is activated and closed. */
package com.vallavan.andami.ui.mdiManager;

public interface IWindowListener {

    void windowActivated();

    void windowClosed();
}
