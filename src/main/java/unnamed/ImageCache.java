/*
 * Lazily created singleton that holds the game images and swaps between two sets. loadMenuImages
 * drops the gameplay images and loads the menu background and text. loadPlayingImages drops the
 * menu images and loads the background, bush, shoe and hand frames plus single icons. Both sets
 * share the sparkle frames, which are loaded once and kept across swaps. A failed load is printed,
 * and the fields not yet reached in that pass stay unset.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class ImageCache {
    private static ImageCache instance = null;
    public Image[] bkFrames;
    public Image[] bushFrames;
    public Image[] handFrames;
    public Image[] shoeFrames;
    public Image[] sparkleFrames;
    public Image menuBackground;
    public Image menuText;
    public Image avatarImage;
    public Image flagImage;
    public Image bucketImage;
    public Image goldShoeImage;
    public Image loseShoeImage;
    public Image lifeImage;

    // Constructors
    protected ImageCache() {

    }

    public static final ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    public final void loadMenuImages() {
        avatarImage = null;
        loseShoeImage = null;
        goldShoeImage = null;
        handFrames = null;
        shoeFrames = null;
        bucketImage = null;
        flagImage = null;
        bkFrames = null;
        bushFrames = null;
        // A collection is requested after the references are cleared, so the old images can be
        // reclaimed before the new set is loaded.
        System.gc();

        try {
            loadSparkleFrames();
            menuBackground = loadImage("menu/bk");
            menuText = loadImage("menu/text");
        } catch (Exception loadError) {
            loadError.printStackTrace();
        }
    }

    private void loadSparkleFrames() throws IOException {
        // The null check keeps the four sparkle frames across both image sets, so they are read
        // from resources only once.
        if (sparkleFrames == null) {
            sparkleFrames = new Image[4];
            for (int i = 0; i < sparkleFrames.length; i++) {
                sparkleFrames[i] = loadImage("playing/sparkle/" + (i + 1));
            }
        }
    }

    public final void loadPlayingImages() {
        menuBackground = null;
        menuText = null;
        System.gc();

        // The arrays exist before any loading starts, so if a load throws, the remaining slots are
        // null while the fields themselves are not.
        bkFrames = new Image[3];
        bushFrames = new Image[6];
        shoeFrames = new Image[6];
        handFrames = new Image[2];

        try {
            loadSparkleFrames();
            for (int i = 0; i < bkFrames.length; i++) {
                bkFrames[i] = loadImage("playing/bk" + (i + 1));
            }
            for (int i = 0; i < bushFrames.length; i++) {
                bushFrames[i] = loadImage("playing/bush/" + (i + 1));
            }
            for (int i = 0; i < shoeFrames.length; i++) {
                shoeFrames[i] = loadImage("playing/shoes/" + (i + 1));
            }
            for (int i = 0; i < handFrames.length; i++) {
                handFrames[i] = loadImage("playing/hand/" + (i + 1));
            }
            flagImage = loadImage("playing/flag");
            bucketImage = loadImage("playing/buc");
            goldShoeImage = loadImage("playing/goldshoe");
            loseShoeImage = loadImage("playing/loseshoe");
            lifeImage = loadImage("playing/life");
            avatarImage = loadImage("playing/avarta");
        } catch (Exception loadError) {
            loadError.printStackTrace();
        }
    }

    // Image loading
    private static Image loadImage(String imageName) throws IOException {
        // Example: "menu/bk" resolves to the resource "/graphics/menu/bk.png".
        return Image.createImage("/graphics/" + imageName + ".png");
    }
}
