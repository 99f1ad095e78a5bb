/*
 * Starts the app through main, finds its visible frame and collects the drawing panel, image
 * panel, both radio buttons and the spinners into fields, all on the event thread. Each test then
 * changes controls through aufEdt, paints a panel into an offscreen image with malen and checks
 * single pixels, red counts or whole pixel arrays. schliessen disposes the frame after every test,
 * so the next main call opens a fresh one.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.ButtonGroup;
import javax.swing.DefaultButtonModel;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Starts the program through main and drives its real controls on the event thread.
 */
class OrnamenteTest {

    /**
     * Both are opaque ARGB values, since getRGB results are compared with them directly.
     */
    private static final int ROT = 0xFFFF0000;
    private static final int SCHWARZ = 0xFF000000;

    private Ornamente_app app;
    private GrafikPanel zeichenFlaeche;
    private GrafikPanel1 bild;
    private JRadioButton quadrate;
    private JRadioButton dreiecke;
    /**
     * Filled in the order the content pane lists its children, so tests rely on that order to tell
     * the spinners apart.
     */
    private final List<JSpinner> spinner = new ArrayList<>();

    @BeforeEach
    void starten() throws Exception {
        // Frames disposed by earlier tests stay in Frame.getFrames() but are not visible, so the
        // isVisible check picks only the frame opened here.
        Ornamente_app.main(new String[0]);
        aufEdt(() -> {
            for (Frame f : Frame.getFrames()) {
                if (f.isVisible() && f instanceof Ornamente_app) {
                    app = (Ornamente_app) f;
                }
            }
            for (Component c : app.getContentPane().getComponents()) {
                if (c instanceof GrafikPanel) {
                    zeichenFlaeche = (GrafikPanel) c;
                } else if (c instanceof GrafikPanel1) {
                    bild = (GrafikPanel1) c;
                } else if (c instanceof JRadioButton) {
                    JRadioButton b = (JRadioButton) c;
                    // Any radio button whose text is not "Quadrate" is taken as dreiecke.
                    if (b.getText().equals("Quadrate")) {
                        quadrate = b;
                    } else {
                        dreiecke = b;
                    }
                } else if (c instanceof JSpinner) {
                    spinner.add((JSpinner) c); // Anzahl first, then Drehwinkel
                }
            }
        });
    }

    @AfterEach
    void schliessen() throws Exception {
        aufEdt(app::dispose);
    }

    /**
     * invokeAndWait blocks until r has run, so fields set inside are ready afterwards, and an
     * assertion failing inside still fails the test, wrapped in an InvocationTargetException.
     */
    private void aufEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    private BufferedImage malen(JComponent c) throws Exception {
        // Sized from the component's current bounds, so painting works the same whatever is on
        // screen.
        BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
        aufEdt(() -> {
            Graphics g = img.getGraphics();
            c.paint(g);
            g.dispose();
        });
        return img;
    }

    private static int[] pixel(BufferedImage img) {
        // Returns every pixel row by row, which lets whole renderings be compared with one array
        // comparison.
        return img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
    }

    private static long rot(BufferedImage img) {
        return Arrays.stream(pixel(img)).filter(p -> p == ROT).count();
    }

    @Test
    void startOeffnetFensterMitOrnament() throws Exception {
        assertNotNull(app, "main opened no frame");
        assertEquals("Ornamente_app", app.getTitle());
        assertTrue(rot(malen(zeichenFlaeche)) > 1000);
    }

    @Test
    void quadrateImRasterVierMalDrei() throws Exception {
        BufferedImage img = malen(zeichenFlaeche);
        // outer edges of the first and the last cell, and the edge between two columns
        assertEquals(ROT, img.getRGB(0, 50));
        assertEquals(ROT, img.getRGB(800, 550));
        assertEquals(ROT, img.getRGB(400, 350));
        // the cell centres stay black
        assertEquals(SCHWARZ, img.getRGB(100, 100));
        assertEquals(SCHWARZ, img.getRGB(700, 500));
    }

    @Test
    void dreieckeUndZurueck() throws Exception {
        aufEdt(() -> dreiecke.doClick());
        BufferedImage img = malen(zeichenFlaeche);
        assertEquals(ROT, img.getRGB(390, 18));
        // In triangle mode the left edge at (0,50) is no longer red; clicking Quadrate must bring
        // it back.
        assertEquals(SCHWARZ, img.getRGB(0, 50));
        aufEdt(() -> quadrate.doClick());
        assertEquals(ROT, malen(zeichenFlaeche).getRGB(0, 50));
    }

    @Test
    void anzahlErreichtBildUndBleibtImBereich() throws Exception {
        JSpinner anzahl = spinner.get(0);
        long bei15 = rot(malen(zeichenFlaeche));
        aufEdt(() -> anzahl.setValue(1));
        BufferedImage bei1 = malen(zeichenFlaeche);
        // With Anzahl at 1, the red count must be below a fifth of the count at 15.
        assertTrue(rot(bei1) * 5 < bei15, "1 square a cell must draw far less red than 15");

        JFormattedTextField feld = ((JSpinner.DefaultEditor) anzahl.getEditor()).getTextField();
        aufEdt(() -> {
            // The editor rejects 31 with a ParseException, so the value stays 1 and the rendering
            // must equal bei1 pixel for pixel.
            feld.setText("31");
            assertThrows(ParseException.class, feld::commitEdit);
        });
        assertEquals(1, anzahl.getValue());
        assertArrayEquals(pixel(bei1), pixel(malen(zeichenFlaeche)));
    }

    @Test
    void drehwinkelAendertBild() throws Exception {
        int[] vorher = pixel(malen(zeichenFlaeche));
        aufEdt(() -> spinner.get(1).setValue(10));
        // Rotating by 10 must change at least one pixel.
        assertFalse(Arrays.equals(vorher, pixel(malen(zeichenFlaeche))));
    }

    @Test
    void bildFuelltSeinFeld() throws Exception {
        BufferedImage belly = ImageIO.read(getClass().getResource("Belly.gif"));
        // Equal arrays also require equal sizes, so the panel must be exactly as large as
        // Belly.gif.
        assertArrayEquals(pixel(belly), pixel(malen(bild)));
    }

    @Test
    void ausgewaehlterRadioButton() throws Exception {
        ButtonGroup gruppe = ((DefaultButtonModel) quadrate.getModel()).getGroup();
        assertEquals("Quadrate", app.getSelectedRadioButton(gruppe));
        aufEdt(() -> dreiecke.doClick());
        assertEquals("Dreiecke", app.getSelectedRadioButton(gruppe));
        // A group whose only button is unselected checks that getSelectedRadioButton returns null
        // when nothing is selected.
        ButtonGroup leer = new ButtonGroup();
        leer.add(new JRadioButton("keiner"));
        assertNull(app.getSelectedRadioButton(leer));
    }
}
