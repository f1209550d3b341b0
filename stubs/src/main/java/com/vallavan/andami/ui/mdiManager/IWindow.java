/* Host stand-in: a window the MDI manager shows. */
package com.vallavan.andami.ui.mdiManager;

public interface IWindow {

    WindowInfo getWindowInfo();
}
