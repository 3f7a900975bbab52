/*
 * Checks the game in a headless emulator. One-time setup launches Hello, and one test waits for
 * its canvas and sees parachutes move. The rest drive single Parachute objects directly to check
 * start ranges, sprite size, the random range, falling, the landing pause, respawn and drawing
 * position.
 */
package welletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class HelloTest {

    @BeforeClass
    public static void start() {
        System.setProperty("java.awt.headless", "true");
        // Runs the MIDlet without a window, using a large device layout and in-memory record
        // storage, so Display and Image calls in every test have an emulator behind them.
        Headless.main(new String[] {"--device", "org/microemu/device/large/device.xml", "--rms", "memory",
                "--appclassloader", "system", "welletro.Hello"});
    }

    @Test
    public void startShowsParachutesFalling() throws Exception {
        Displayable d = null;
        // startApp runs on the emulator's own thread
        for (int i = 0; i < 100 && !(d instanceof MyGameCanvas); i++) {
            Thread.sleep(50);
            d = Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
        }
        assertTrue(d instanceof MyGameCanvas);
        assertEquals(240, d.getWidth());
        assertEquals(320, d.getHeight());
        Parachute[] parachutes = ((MyGameCanvas) d).parachutes;
        int[] y = new int[parachutes.length];
        for (int i = 0; i < y.length; i++) {
            y[i] = parachutes[i].y;
        }
        // 300 ms is about six frames, and only one parachute needs to have gone down, since one
        // that respawned in the gap jumps back above its old y.
        Thread.sleep(300);
        int down = 0;
        for (int i = 0; i < y.length; i++) {
            if (parachutes[i].y > y[i]) {
                down++;
            }
        }
        assertTrue(down > 0);
    }

    @Test
    public void newParachuteStartsAboveTheScreen() {
        Parachute p = new Parachute();
        assertTrue(p.x >= 10 && p.x < 160);
        assertTrue(p.y >= -99 && p.y <= -10);
        assertEquals(17, p.parachuteBoy.getWidth());
        assertEquals(30, p.parachuteBoy.getHeight());
        for (int i = 0; i < 100; i++) {
            // Only 1 or 2 may come back, so the upper bound is exclusive.
            int r = p.random(1, 3);
            assertTrue(r == 1 || r == 2);
        }
    }

    @Test
    public void slowFallRespawnsAtTheBottom() throws Exception {
        Parachute p = new Parachute();
        fallsAndRespawns(p, p::fallSlow, 2);
    }

    @Test
    public void fastFallRespawnsAtTheBottom() throws Exception {
        Parachute p = new Parachute();
        fallsAndRespawns(p, p::fallFast, 5);
    }

    static void fallsAndRespawns(Parachute p, Runnable move, int step) throws Exception {
        ThreadGroup timers = new ThreadGroup("timers");
        for (int landing = 0; landing < 2; landing++) {
            // One move from 290 must add exactly step, and the parachute must then stop exactly at
            // 300; overshooting would end the landing loop at once and fail the 300 ms check.
            p.y = 290;
            frame(timers, move);
            assertEquals(290 + step, p.y);
            while (p.y < 300) {
                frame(timers, move);
            }
            long landed = System.currentTimeMillis();
            // Frames keep coming every 50 ms, up to 40 times, while the parachute sits at 300.
            for (int i = 0; i < 40 && p.y == 300; i++) {
                // one timer a landing, not one a frame
                assertTrue(timers.activeCount() <= 1);
                frame(timers, move);
                Thread.sleep(50);
            }
            assertTrue(System.currentTimeMillis() - landed >= 300);
            assertTrue(p.y >= -99 && p.y <= -10);
            assertTrue(p.x >= 10 && p.x < 160);
            // 400 ms gives any landing timer thread time to end.
            Thread.sleep(400);
            // the wait at the bottom leaves no thread running
            assertEquals(0, timers.activeCount());
        }
    }

    static void frame(ThreadGroup group, Runnable move) throws InterruptedException {
        // Threads started inside move join this group by default, so activeCount sees any timer it
        // spawns.
        Thread t = new Thread(group, move);
        t.start();
        t.join();
    }

    @Test
    public void drawPaintsTheSpriteAtXY() {
        Parachute p = new Parachute();
        p.x = 50;
        p.y = 60;
        Image img = Image.createImage(240, 320);
        int blank = pixel(img, 0, 0);
        p.draw(img.getGraphics());
        // Sprite pixel (0,0) must land at (50,60) and (16,29) at (66,89), with the pixels just
        // outside still blank, so draw anchors top-left without scaling.
        assertEquals(pixel(p.parachuteBoy, 0, 0), pixel(img, 50, 60));
        assertEquals(pixel(p.parachuteBoy, 16, 29), pixel(img, 66, 89));
        assertEquals(blank, pixel(img, 49, 60));
        assertEquals(blank, pixel(img, 67, 89));
    }

    static int pixel(Image img, int x, int y) {
        int[] rgb = new int[1];
        img.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0];
    }
}
