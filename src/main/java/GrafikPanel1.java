/*
 * Shows the image Belly.gif, found next to this class on the classpath, stretched over the whole
 * panel.
 */
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;

public class GrafikPanel1 extends javax.swing.JPanel {

    private int breite = 1;
    private int hoehe = 1;
    private Image im; // Bild, das gezeichnet werden soll

    public GrafikPanel1() {

        super();
        this.addComponentListener(new java.awt.event.ComponentAdapter() {

            @Override
            public void componentResized(java.awt.event.ComponentEvent evt) {
                grafikPanelResized(evt);
            }
        });

        setPreferredSize(new java.awt.Dimension(breite, hoehe));
    }

    private void grafikPanelResized(java.awt.event.ComponentEvent evt) {
        breite = this.getWidth();
        hoehe = this.getHeight();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);

        // Bild laden:
        im = new ImageIcon(getClass().getResource("Belly.gif")).getImage();

        // Drawing to getWidth() × getHeight() scales the image to the panel's current size, so its
        // aspect ratio follows the panel.
        g.drawImage(im, 0, 0, getWidth(), getHeight(), this); // zeichnet das Bild
    }
}
