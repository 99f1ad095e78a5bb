/*
 * Builds a fixed-size window with absolute positioning: the ornament panel on the left and, on the
 * right, radio buttons choosing squares or triangles, spinners for the polygon count and the angle
 * in degrees, and a picture panel. Each change passes through neu, which reads all three controls,
 * hands them to GrafikPanel.setParameter and repaints. The spinner defaults and the preselected
 * squares button match GrafikPanel's field defaults, so the first picture agrees with the
 * controls.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class Ornamente_app extends javax.swing.JFrame {

    private GrafikPanel zeichenFlaeche = new GrafikPanel();
    private ButtonGroup jButtonGroup1 = new ButtonGroup();
    private JRadioButton jRadioButton1 = new JRadioButton();
    private JRadioButton jRadioButton2 = new JRadioButton();
    private JSpinner Anzahl = new JSpinner();
    /**
     * The count is limited to 1..30, so each cell gets at least one polygon.
     */
    private SpinnerNumberModel AnzahlModel = new SpinnerNumberModel(15, 1, 30, 1);
    private JLabel jLabel1 = new JLabel();
    private JSpinner Drehwinkel = new JSpinner();
    /**
     * The angle is limited to 1..10 degrees; since α > 0, each step turns and F stays below 1.
     */
    private SpinnerNumberModel DrehwinkelModel = new SpinnerNumberModel(5, 1, 10, 1);
    private JLabel jLabel2 = new JLabel();
    private JLabel jLabel3 = new JLabel();
    private GrafikPanel1 grafikPanel1 = new GrafikPanel1();

    public Ornamente_app(String title) {
        super(title);
        setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);

        int frameWidth = 988;     // Festlegen der Breite des Grafikfensters
        int frameHeight = 639;    // Festlegen der Hoehe des Grafikfensters
        setSize(frameWidth, frameHeight);
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();  // aktuelle Bildschirmaufloesung bestimmen
        // On a 1920 × 1080 screen x = (1920 − 988) / 2 = 466 and y = (1080 − 639) / 2 = 220.
        int x = (d.width - getSize().width) / 2;          // Fensterposition berechnen
        int y = (d.height - getSize().height) / 2;        // Fensterposition berechnen
        setLocation(x, y);                // Fensterposition setzen
        // With absolute layout a fixed size keeps the controls where setBounds placed them.
        setResizable(false);

        Container cp = getContentPane();
        cp.setLayout(null);

        // 801 × 601 holds the 4 × 3 grid of 200 px cells plus the pixel of the right and bottom
        // outlines.
        zeichenFlaeche.setBounds(24, 0, 801, 601);
        zeichenFlaeche.setBackground(Color.BLACK);
        cp.add(zeichenFlaeche);
        jRadioButton1.setBounds(856, 80, 84, 20);
        jRadioButton1.setText("Quadrate");
        jRadioButton1.setOpaque(true);
        jButtonGroup1.add(jRadioButton1);
        jRadioButton1.setSelected(true);
        // Only this button has a listener: when Dreiecke is chosen, the ButtonGroup deselects it,
        // and that state change also calls neu.
        jRadioButton1.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent evt) {
                jRadioButton1_StateChanged(evt);
            }
        });
        jRadioButton1.setBackground(Color.WHITE);
        cp.add(jRadioButton1);
        jRadioButton2.setBounds(856, 96, 84, 20);
        jRadioButton2.setText("Dreiecke");
        jRadioButton2.setOpaque(true);
        jRadioButton2.setEnabled(true);
        jButtonGroup1.add(jRadioButton2);
        jRadioButton2.setBackground(Color.WHITE);
        cp.add(jRadioButton2);
        Anzahl.setBounds(928, 152, 41, 24);
        Anzahl.setValue(15);
        // setModel replaces the model, so the value shown afterwards is AnzahlModel's 15.
        Anzahl.setModel(AnzahlModel);
        Anzahl.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent evt) {
                Anzahl_StateChanged(evt);
            }
        });
        cp.add(Anzahl);
        jLabel1.setBounds(856, 152, 67, 25);
        jLabel1.setText("Anzahl");
        jLabel1.setOpaque(false);
        cp.add(jLabel1);
        Drehwinkel.setBounds(928, 184, 41, 25);
        Drehwinkel.setValue(5);
        Drehwinkel.setModel(DrehwinkelModel);
        Drehwinkel.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent evt) {
                Drehwinkel_StateChanged(evt);
            }
        });
        cp.add(Drehwinkel);
        jLabel2.setBounds(856, 184, 68, 27);
        jLabel2.setText("Drehwinkel");
        jLabel2.setOpaque(false);
        cp.add(jLabel2);
        jLabel3.setBounds(872, 40, 59, 33);
        jLabel3.setText("gedrehte");
        cp.add(jLabel3);
        grafikPanel1.setBounds(848, 320, 121, 160);

        cp.add(grafikPanel1);

        setVisible(true);
    }

    private void neu() {
        int Modus;
        if (jRadioButton1.isSelected()) {
            Modus = 1;
        } else {
            Modus = 2;
        }
        // The casts hold because both SpinnerNumberModel instances were built from int arguments.
        zeichenFlaeche.setParameter((Integer) Drehwinkel.getValue(), (Integer) Anzahl.getValue(), Modus);
        repaint();
    }

    /**
     * Returns the text of the first selected button in the group, or null when none is selected.
     */
    public String getSelectedRadioButton(ButtonGroup bg) {
        Enumeration<AbstractButton> e = bg.getElements();
        while (e.hasMoreElements()) {
            AbstractButton b = e.nextElement();
            if (b.isSelected()) {
                return b.getText();
            }
        }
        return null;
    }

    public void Anzahl_StateChanged(ChangeEvent evt) {
        neu();
    }

    public void Drehwinkel_StateChanged(ChangeEvent evt) {
        neu();
    }

    public void jRadioButton1_StateChanged(ChangeEvent evt) {
        neu();
    }

    /**
     * The constructor shows the frame itself, so creating it starts the program.
     */
    public static void main(String[] args) {
        new Ornamente_app("Ornamente_app");
    }

}
