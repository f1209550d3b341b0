/* Host stand-in: how the MDI manager shows a window. */
package com.vallavan.andami.ui.mdiManager;

public class WindowInfo {

    public static final int RESIZABLE = 1;
    public static final int MAXIMIZABLE = 2;
    public static final int ICONIFIABLE = 4;
    public static final int MODALDIALOG = 8;
    public static final int MODELESSDIALOG = 16;
    public static final int PALETTE = 32;

    private final int flags;
    private int width;
    private int height;
    private int normalWidth;
    private int normalHeight;
    private String title = "";
    private boolean maximized;

    public WindowInfo(int flags) {
        this.flags = flags;
    }

    private boolean has(int flag) {
        return (flags & flag) != 0;
    }

    public boolean isResizable() { return has(RESIZABLE); }
    public boolean isMaximizable() { return has(MAXIMIZABLE); }
    public boolean isIconifiable() { return has(ICONIFIABLE); }
    public boolean isModal() { return has(MODALDIALOG); }
    public boolean isModeless() { return has(MODELESSDIALOG); }
    public boolean isPalette() { return has(PALETTE); }

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getNormalWidth() { return normalWidth; }
    public void setNormalWidth(int normalWidth) { this.normalWidth = normalWidth; }
    public int getNormalHeight() { return normalHeight; }
    public void setNormalHeight(int normalHeight) { this.normalHeight = normalHeight; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public boolean isMaximized() { return maximized; }
    public void setMaximized(boolean maximized) { this.maximized = maximized; }
}
