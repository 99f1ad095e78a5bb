/*
 * Draws ornaments made of nested regular polygons, each turned by a fixed angle and shrunk so that
 * its corners touch the edges of the one before. paintComponent places square cells in a grid, or
 * triangle cells in a triangular pattern, and hands each triangle cell to Dreieck. Both methods
 * reuse the fields F, R, w, kx and ky as scratch values. setParameter only stores values, so the
 * caller must trigger a repaint.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * Draws nested, rotating squares (mode 1) or triangles (any other mode) in red; only alpha, Z and
 * mode from setParameter change the picture.
 */
public class GrafikPanel extends javax.swing.JPanel {

    private int breite;
    private int hoehe;
    private int Z = 15;
    private int mode = 1;
    double F, alpha = Math.toRadians(5), R = 0, w = 0;
    /**
     * Corner buffers are sized for squares; triangles use only the first three entries.
     */
    int[] kx = new int[4];
    int[] ky = new int[4];
    Font font = new Font("Serif", Font.PLAIN, 18);

    public GrafikPanel() {
        super();
        breite = 1;
        hoehe = 1;
        this.addComponentListener(new java.awt.event.ComponentAdapter() {

            @Override
            public void componentResized(java.awt.event.ComponentEvent evt) {
                grafikPanelResized(evt);
            }
        });
        setPreferredSize(new java.awt.Dimension(breite, hoehe));
    }

    public GrafikPanel(int breite, int hoehe) {
        super();
        this.breite = breite;
        this.hoehe = hoehe;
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

    /**
     * dw arrives in degrees and is converted here; nothing is repainted.
     */
    public void setParameter(int dw, int z, int Mode) {
        alpha = Math.toRadians(dw);
        Z = z;
        mode = Mode;
    }

    /**
     * Draws 2·Z triangles around (Mx, My), where a is the side of the outermost one. When up is
     * true the first corner points to the top (angle −π/2, since screen y grows downwards).
     */
    private void Dreieck(Graphics g, double a, int Mx, int My, boolean up) {
        double delta = 2 * Math.PI / 3;
        int richtung;
        if (up) {
            richtung = -1;
        } else {
            richtung = 1;
        }
        for (int i = 0; i < Z; i++) {
            // Verkleinerungsfaktor, damit das gedrehte Dreieck im vorherigen liegt
            F = 1 / (Math.cos(alpha) + Math.abs(Math.sin(alpha)) * Math.tan(delta / 2));
            // a/√3 is the circumradius of an equilateral triangle of side a, so triangle i has
            // side a·F^i.
            R = Math.pow(F, i) * a / Math.sqrt(3);
            w = richtung * Math.PI / 2 + alpha * i;
            for (int j = 0; j < 3; j++) {
                kx[j] = Mx + (int) Math.round(R * Math.cos(w));
                ky[j] = My + (int) Math.round(R * Math.sin(w));
                w += delta;
            }
            g.drawPolygon(kx, ky, 3);
        }
        // This pass repeats the nesting with the opposite turn and corner order, so both spirals
        // overlap in each cell.
        for (int i = 0; i < Z; i++) {
            F = 1 / (Math.cos(alpha) + Math.abs(Math.sin(alpha)) * Math.tan(delta / 2));
            R = Math.pow(F, i) * a / Math.sqrt(3);
            w = richtung * Math.PI / 2 - alpha * i;
            for (int j = 0; j < 3; j++) {
                kx[j] = Mx + (int) Math.round(R * Math.cos(w));
                ky[j] = My + (int) Math.round(R * Math.sin(w));
                w -= delta;
            }
            g.drawPolygon(kx, ky, 3);
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.setColor(Color.red);
        if (mode == 1) {
            double delta = Math.PI / 2;
            // With delta = 90° tan(45°) = 1, so F = 1/(cos α + sin α) ≈ 0.923 for α = 5°.
            F = 1 / (Math.cos(alpha) + Math.abs(Math.sin(alpha)) * Math.tan(delta / 2));
            for (int Spalte = 0; Spalte < 4; Spalte++) {
                for (int Zeile = 0; Zeile < 3; Zeile++) {
                    for (int i = 0; i < Z; i++) {
                        // A circumradius of 100·√2 gives the outer square a side of 200 px,
                        // exactly one grid cell.
                        R = Math.pow(F, i) * 100 * Math.sqrt(2);
                        // Checkerboard parity reverses the turn, so neighbouring cells spiral
                        // opposite ways.
                        if ((Zeile + Spalte) % 2 == 0) {
                            w = Math.PI / 4 - alpha * i;
                        } else {
                            w = Math.PI / 4 + alpha * i;
                        }
                        for (int j = 0; j < 4; j++) {
                            kx[j] = 100 + Spalte * 200 + (int) Math.round(R * Math.cos(w));
                            ky[j] = 100 + Zeile * 200 + (int) Math.round(R * Math.sin(w));
                            w += delta;
                        }
                        g.drawPolygon(kx, ky, 4);
                    }
                }
            }
        } else {
            for (int Zeile = 0; Zeile < 4; Zeile++) {
                for (int Spalte = 0; Spalte <= Zeile; Spalte++) {
                    // Rows 0..3 hold 1 to 4 upward triangles of side 160, which form one large
                    // triangle. Centres step 160 px sideways and 80·√3 ≈ 138.6 px downwards,
                    // truncated, e.g. row 1 at y = 110 + 138 = 248.
                    Dreieck(g, 160, 390 - Zeile * 80 + Spalte * 160, 110 + (int) (Zeile * 80 * Math.sqrt(3)), true);
                }
            }
            for (int Zeile = 0; Zeile < 3; Zeile++) {
                for (int Spalte = 0; Spalte <= Zeile; Spalte++) {
                    // The 6 downward triangles sit at the x of an upward triangle in row Zeile,
                    // about 53·√3 ≈ 91.8 px lower, between two triangles of the next row.
                    Dreieck(g, 160, 390 - Zeile * 80 + Spalte * 160, 110 + (int) ((Zeile * 80 + 53) * Math.sqrt(3)), false);
                }
            }
        }
    }
}
