package welletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class HelloTest {

    @BeforeClass
    public static void start() {
        System.setProperty("java.awt.headless", "true");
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
        Thread.sleep(300);
        int down = 0;
        for (int i = 0; i < y.length; i++) {
            if (parachutes[i].y > y[i]) {
                down++;
            }
        }
        assertTrue(down > 0);
    }
}
