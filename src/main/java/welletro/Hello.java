/*
 * Starts the program by showing a new MyGameCanvas whenever the platform calls startApp, and nests
 * two helpers: fixed 240 by 320 canvas constants and a nearest-neighbour image scaler that keeps
 * alpha. Pausing and destroying do nothing.
 */
package welletro;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class Hello extends MIDlet {

    public static class Constants {
        public static final int CANVAS_WIDTH = 240;
        public static final int CANVAS_HEIGHT = 320;
    }

    public static class LoadingCanvas {

        // nearest neighbour resample of src to width x height, alpha kept
        public static Image scaleImage(Image src, int width, int height) {
            int w = src.getWidth();
            int h = src.getHeight();
            int[] in = new int[w * h];
            int[] out = new int[width * height];
            src.getRGB(in, 0, w, 0, 0, w, h);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Integer division floors each proportional position, and multiplying before
                    // dividing keeps indexes below w and h; shrinking 240 wide to 120, x = 7 reads
                    // source column 7 * 240 / 120 = 14.
                    out[y * width + x] = in[(y * h / height) * w + x * w / width];
                }
            }
            return Image.createRGBImage(out, width, height, true);
        }
    }

    protected void startApp() {
        Display.getDisplay(this).setCurrent(new MyGameCanvas());
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
