/*
 * Holds one falling parachutist sprite that starts just above the screen top, drops a fixed number
 * of pixels per call to fallSlow() or fallFast(), and waits at the bottom before respawning at a
 * new random spot. The wait and the respawn hand off through the shared flags waiting and
 * parachuteflow, which short helper threads flip after 300 ms sleeps. draw() paints the sprite at
 * the current x and y, so a caller is expected to call a fall method and then draw each frame.
 */
package welletro;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Parachute {
 public static int screenH=Hello.Constants.CANVAS_HEIGHT;
 public static int screenW=Hello.Constants.CANVAS_WIDTH;
 public int color;
 public int x;
 public int y1;
 public int y2;
 public int y;
 /**
  * Set true by a helper thread about 300 ms after landing, which lets the next fall call respawn;
  * a second thread then clears it.
  */
 public boolean parachuteflow = false;
 /**
  * Marks that the landing timer thread is already running, so only one is started per landing.
  */
 boolean waiting = false;
 Image parachuteBoy ;
 int ParachuteType ;
 int Speed ;
 int basketX ;
 int basketY ;
 int count ;
 Sprite  spriteparachuteBoy;
 public boolean fixY ;
 MyGameCanvas bc ;
 private int life;
public int i;
 Plane object;
    
 

    Parachute() {


    	
        // random(1, 3) yields 1 or 2.
        Speed = random(1, 3);
        
        // Keeps the left edge at least 10 px from the left side and at least 80 px short of the
        // right side.
        x = random(10, screenW-80);
        ParachuteType = random(0, 3);
        // y1 is 10 to 99, so the sprite first appears 10 to 99 px above the screen.
        y1 = random(10,100);
        
        // start above the top edge of the screen
        y = y1*-1;
       
          loadparachute();
    }

    void loadparachute() {
        try {
            // The image is scaled relative to the canvas size; for example, a 240 by 320 canvas
            // gives a 17 by 30 px image.
            parachuteBoy =Hello.LoadingCanvas.scaleImage(Image.createImage("/parachute/1.png"),
                    (int) (0.14166666666666666 * screenW / 2.0), (int) (0.1875 * screenH / 2.0));
            spriteparachuteBoy = new Sprite(parachuteBoy);
        } catch (Exception e) {
        }
    }

    /**
     * Each call drops the parachute 2 px until y reaches screenH-20.
     */
    void fallSlow() {

     



        // If screenH were 320, a start at y = -50 would take (300 + 50) / 2 = 175 calls to land.
        if (y < screenH-20) {

                y += 2;
        } else {
            // The first call after landing starts the timer; later calls do nothing until it
            // fires, so the parachutist rests at the bottom for about 300 ms.
            if (!parachuteflow && !waiting) {
                waiting = true;
                new Thread(new Runnable() {

                    public void run() {
                        while (!parachuteflow) {
                            try {
                                Thread.sleep(300);
                                parachuteflow = true;
                            } catch (Exception ee) {
                            }
                        }
                    }
                }).start();

            }
            // The respawn happens on this call, while the started thread clears parachuteflow 300
            // ms later; resetting waiting lets the next landing start a new timer.
            if (parachuteflow) {
                new Thread(new Runnable() {

                    public void run() {
                        while (parachuteflow) {
                            try {
                                Thread.sleep(300);
                                parachuteflow = false;
                            } catch (Exception ee) {
                            }
                        }
                    }
                }).start();
                waiting = false;
                
                // respawn above the screen at a new position
                y1 = random(10,100);
                y=y1*-1;
                x = random(10, screenW-80);

                ParachuteType = random(0, 3);
                Speed = random(1, 5);

            }
        }
    }
    /**
     * Same cycle as fallSlow(), but it falls 5 px per call and respawns with ParachuteType 0 to
     * 4.
     */
    void fallFast() {

 
        if (y < screenH-20) {

                y += 5;
        } else {
            if (!parachuteflow && !waiting) {
                waiting = true;
                new Thread(new Runnable() {

                    public void run() {
                        while (!parachuteflow) {
                            try {
                                Thread.sleep(300);
                                parachuteflow = true;
                            } catch (Exception ee) {
                            }
                        }
                    }
                }).start();

            }
            if (parachuteflow) {
                new Thread(new Runnable() {

                    public void run() {
                        while (parachuteflow) {
                            try {
                                Thread.sleep(300);
                                parachuteflow = false;
                            } catch (Exception ee) {
                            }
                        }
                    }
                }).start();
                waiting = false;
            
                
                // respawn above the screen at a new position
                y1 = random(10,100);
                y = y1*-1;				
					
                x = random(10, screenW-80);

                // The fast cycle picks among five ParachuteType values, while the slow cycle picks
                // among three.
                ParachuteType = random(0, 5);
                Speed = random(1, 3);
 
            }
        }
    }
    
    
    // returns a value in [st, end)
    public int random(int st,int end){
    // A fresh Random is built on each call.
    Random random = new Random();		
			int no = Math.abs(random.nextInt());
			return st + (no % (end - st));
    } 
    public int width;
    public int height;
    public int j = 0;
    void draw(Graphics g) {
        
 
    	    // The Sprite was built from the whole image, so frame 0 is its only frame.
    	    spriteparachuteBoy.setFrame(0);
    	    spriteparachuteBoy.setPosition(x, y);
    	    spriteparachuteBoy.paint(g);	
     
    	
    }
}
