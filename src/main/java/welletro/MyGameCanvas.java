/*
 * Runs the falling-parachute screen: the constructor fills four parachutes and starts a thread
 * that, about every 50 ms, clears to white, moves and draws each parachute, then flushes the
 * off-screen buffer to the display.
 */
package welletro;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public class MyGameCanvas extends GameCanvas implements Runnable {
 Parachute[] parachutes = new Parachute[4];

    MyGameCanvas() {
        // false leaves key events delivered as usual rather than suppressing game keys.
        super(false);
        setFullScreenMode(true);
        for (int i = 0; i < parachutes.length; i++) {
            parachutes[i] = new Parachute();
        }
        new Thread(this).start();
    }

    public void run() {
        Graphics g = getGraphics();
        while (true) {
            g.setColor(0xFFFFFF);
            g.fillRect(0, 0, getWidth(), getHeight());
            for (int i = 0; i < parachutes.length; i++) {
                // half fall 2 px a frame, the others 5 px
                if (i % 2 == 0) {
                    parachutes[i].fallSlow();
                } else {
                    parachutes[i].fallFast();
                }
                parachutes[i].draw(g);
            }
            flushGraphics();
            try {
                Thread.sleep(50);
            } catch (Exception e) {
            }
        }
    }
}
