/* Host stand-in: a window shown once for its model; adding it again activates the open one. */
package com.vallavan.andami.ui.mdiManager;

public interface SingletonWindow extends IWindow {

    Object getWindowModel();
}
