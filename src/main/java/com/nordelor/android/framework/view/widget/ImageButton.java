/*
 * A tappable widget drawn either from up to three images (normal, selected, disabled) or from a
 * SpriteX whose action index reflects its state. The fields x and y are where it paints, while
 * rect_x, rect_y, rect_width and rect_height form the hit box used by isin; these match for image
 * buttons but can differ for sprites. Callers toggle focus and enable, call paint each frame, test
 * touches with isin, then fire the doTouch methods, which forward to the registered listeners only
 * while the button is visible and enabled. The button owns its images and disposes them when they
 * are replaced or freed.
 */
package com.nordelor.android.framework.view.widget;

import com.nordelor.android.framework.core.graphics.Graphics;
import com.nordelor.android.framework.core.graphics.image.Image;
import com.nordelor.android.framework.tool.sprite.SpriteX;
import com.nordelor.android.framework.view.Screen;

public class ImageButton {
    /**
     * Normal image; assigning it through a constructor or setBackGraoud also sets the hit box
     * size.
     */
    protected Image img;
    protected Image selectimg;
    protected Image enableimg;
    protected SpriteX spr;
    protected boolean visible = true;
    protected String name;
    private OnTouchDownListener downlistener;
    private OnTouchUPListener uplistener;
    protected int x;
    protected int y;
    /**
     * Hit box origin; for sprites it starts at the frame's left and top, and setPosition keeps it
     * at a fixed offset from x and y.
     */
    protected int rect_x;
    protected int rect_y;
    protected int rect_width;
    protected int rect_height;
    protected boolean focus = false;
    protected boolean enable = true;
    /**
     * Copied from the static default when the instance is created, so a later setBaseSound does
     * not change buttons that already exist.
     */
    protected String soundpath = basesound;
    private static String basesound = null;// 按键默认声音
    protected int trans;
    int multiple;
    /**
     * The default -1 is also what every other branch of paint passes; this field reaches
     * drawImageEx only when the normal image is drawn unfocused.
     */
    protected int color = -1;

    public ImageButton(Image img) {
        this.img = img;
        rect_width = img.getWidth();
        rect_height = img.getHeight();
    }

    /**
     * x and y stay 0 here while the hit box takes the current frame's bounds, so the paint
     * position and hit box can start out different.
     */
    public ImageButton(SpriteX spr) {
        this.spr = spr;
        rect_x = spr.getFrameLeftPos();
        rect_y = spr.getFrameTopPos();
        rect_width = spr.getFrameWidth();
        rect_height = spr.getFrameHeight();
    }

    /**
     * Position and hit box start at 0,0 until setPosition is called.
     */
    public ImageButton(String path) {
        img = Image.createImage(path);
        rect_width = img.getWidth();
        rect_height = img.getHeight();
    }

    public ImageButton(String path, String selectPath) {
        img = Image.createImage(path);
        selectimg = Image.createImage(selectPath);
        rect_width = img.getWidth();
        rect_height = img.getHeight();
    }

    public ImageButton(String path, String selectPath, int x, int y) {
        img = Image.createImage(path);
        selectimg = Image.createImage(selectPath);
        this.x = x;
        this.y = y;
        rect_x = x;
        rect_y = y;
        rect_width = img.getWidth();
        rect_height = img.getHeight();
    }

    public int getWidth() {
        return rect_width;
    }

    public int getHeight() {
        return rect_height;
    }

    public void setTrans(int trans) {
        this.trans = trans;
    }

    /**
     * Disposes the previous normal image before loading the new one, then resizes the hit box to
     * match it.
     */
    public void setBackGraoud(String path) {
        if (img != null) {
            img.dispose();
            img = null;
        }
        img = Image.createImage(path);
        rect_width = img.getWidth();
        rect_height = img.getHeight();
    }

    public void setBackGraoud(Image img) {
        if (this.img != null) {
            this.img.dispose();
            this.img = null;
        }
        this.img = img;
        rect_width = img.getWidth();
        rect_height = img.getHeight();
    }

    public void setEnableImage(String path) {
        if (enableimg != null) {
            enableimg.dispose();
            enableimg = null;
        }
        enableimg = Image.createImage(path);
    }

    public void setSelectImage(String path) {
        if (selectimg != null) {
            selectimg.dispose();
            selectimg = null;
        }
        selectimg = Image.createImage(path);
    }

    /**
     * The selected image does not change the hit box; paint centres it over the normal image
     * instead.
     */
    public void setSelectImage(Image img) {
        if (selectimg != null) {
            selectimg.dispose();
            selectimg = null;
        }
        selectimg = img;

    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public boolean getFocus() {
        return focus;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEnlable(boolean enlable) {
        this.enable = enlable;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    /**
     * Keeps the hit box at the same offset from the paint position. Example: a sprite whose frame
     * left is -10 has x=0, so offsetX=10, and setPosition(100, y) gives rect_x=90. Image buttons
     * simply put the hit box at x,y.
     */
    public void setPosition(int x, int y) {
        int offsetX = this.x - rect_x;
        int offsetY = this.y - rect_y;
        this.x = x;
        this.y = y;

        if (spr != null) {
            spr.setPosition(x, y);
            this.rect_x = this.x - offsetX;
            this.rect_y = this.y - offsetY;
        } else {
            this.rect_x = x;
            this.rect_y = y;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void paint(Graphics g) {
        paint(g, x, y);
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * The x and y arguments are used only for images; a sprite is painted at the position given to
     * it by setPosition.
     */
    public void paint(Graphics g, int x, int y) {
        if (!visible)
            return;
        if (spr != null) {

            // Disabled uses action 2 when the sprite has at least three actions, otherwise 0;
            // enabled but unfocused uses 0; focused and enabled uses 1 only if a second action
            // exists, otherwise the current action stays.
            if (!focus || !enable) {
                if (!enable) {
                    if (spr.getActionCount() >= 3) {
                        if (spr.getAction() != 2) {
                            spr.setAction(2);
                        }
                    } else {
                        if (spr.getAction() != 0) {
                            spr.setAction(0);
                        }
                    }
                } else {
                    if (spr.getAction() != 0) {
                        spr.setAction(0);
                    }
                }
            } else {
                if (spr.getActionCount() > 1) {
                    if (spr.getAction() != 1) {
                        spr.setAction(1);
                    }
                }

            }
            spr.update();
            spr.paint(g);
        } else {
            if (!focus || !enable) {
                // A disabled button without a disabled image falls back to the normal image.
                if (enable || enableimg == null) {
                    g.drawImageEx(img, x, y, img.getWidth(), img.getHeight(), 0, 0, 0, trans, color, 1.0f);
                } else {
                    g.drawImageEx(enableimg, x, y, enableimg.getWidth(), enableimg.getHeight(), 0, 0, 0, trans, -1,
                            1.0f);
                }

            } else {
                // Centres a differently sized selected image: a 120 px wide selected image over a
                // 100 px normal one is drawn at x-10.
                if (selectimg != null) {
                    g.drawImageEx(selectimg, x - (selectimg.getWidth() - img.getWidth()) / 2, y
                            - (selectimg.getHeight() - img.getHeight()) / 2, selectimg.getWidth(),
                            selectimg.getHeight(), 0, 0, 0, trans, -1, 1.0f);
                } else {
                    // Without a selected image, focus is shown by drawing the normal image with
                    // 0.8f instead of 1.0f as the last argument.
                    g.drawImageEx(img, x, y, img.getWidth(), img.getHeight(), 0, 0, 0, trans, -1, 0.8f);
                }
            }
        }

    }

    /**
     * Tests the point as a 1x1 rectangle against the hit box, not against any x,y passed to
     * paint(g, x, y); hidden or disabled buttons never match.
     */
    public boolean isin(int x, int y) {
        boolean ret = true;
        if (!visible) {
            ret = false;
        } else if (!enable) {
            ret = false;
        } else {
            if (!SpriteX.intersectRect(x, y, 1, 1, this.rect_x, this.rect_y, this.rect_width, this.rect_height)) {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * Nulls each image after disposing it, so a second call does nothing; the sprite is left
     * untouched.
     */
    public void free() {
        if (img != null) {
            img.dispose();
            img = null;
        }
        if (selectimg != null) {
            selectimg.dispose();
            selectimg = null;
        }
        if (enableimg != null) {
            enableimg.dispose();
            enableimg = null;
        }

    }

    /**
     * Each of the four doTouch methods does nothing when no listener is set, or when the button is
     * hidden or disabled.
     */
    public void doTouchUPThreadAction() {
        if (uplistener != null && visible && enable) {
            uplistener.doTouchThreadAction();
        }
    }

    public void doTouchDownThreadAction() {
        if (downlistener != null && visible && enable) {
            downlistener.doTouchThreadAction();
        }
    }

    public void doTouchUPAction() {
        if (uplistener != null && visible && enable) {
            uplistener.doAction();
        }
    }

    public void doTouchDownAction() {
        if (downlistener != null && visible && enable) {
            downlistener.doAction();
        }

    }

    /**
     * Replaces any earlier down listener, since only one is held.
     */
    public void addOnTouchDownListener(OnTouchDownListener downlistener) {
        this.downlistener = downlistener;
    }

    public void addOnTouchUPListener(OnTouchUPListener uplistener) {
        this.uplistener = uplistener;
    }

    /** 设置按键声音 */
    public void setSound(String path) {
        // Passing null silences this button; a non-null path is preloaded through Screen right
        // away.
        soundpath = path;
        if (soundpath != null) {
            Screen.preloadEffect(soundpath);
        }
    }

    /** 播放声音 */
    public void playSound() {
        if (soundpath != null) {
            Screen.playSound(soundpath, false, 0);
        }
    }

    public static void setBaseSound(String path) {
        basesound = path;
    }

    public static final String getBaseSound() {
        return basesound;
    }
}
