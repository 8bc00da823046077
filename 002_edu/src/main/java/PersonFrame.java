/*
 * A Swing form collects a person's first and last name, age group, favorite color, gender and
 * owned items, and echoes them as text when Submit is pressed. The constructor first runs jbInit,
 * which styles each component, places it at fixed pixel bounds and wires Submit. It then groups
 * the two radio buttons and builds an Action menu. Reset calls resetAllItems and Quit ends the
 * JVM. submitButton_actionPerformed reads the current state of every input and writes one line per
 * field into outputArea.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;


public class PersonFrame extends JFrame {

    JLabel firstNameLabel = new JLabel();
    JTextField firstNameField = new JTextField();
    JLabel lastNameLabel = new JLabel();
    JTextField lastNameField = new JTextField();
    JLabel ageGroupLabel = new JLabel();
    /**
     * Order matters: resetAllItems selects index 0, so "17 and Under" is both the starting and the
     * reset choice.
     */
    String ageGroup[] = { "17 and Under", "18 to 25", "26 to 45",
                          "46 to 65", "over 65" };
    JComboBox ageGroupComboBox = new JComboBox(ageGroup);
    JLabel colorLabel = new JLabel();
    String colorArray [] = { "Red", "Green", "Pink", "Yellow" };
    /**
     * The list starts with nothing selected, so a Submit before picking a color prints the literal
     * text "null" on the color line.
     */
    JList colorList = new JList(colorArray);
    JLabel genderLabel = new JLabel();
    JRadioButton femaleButton = new JRadioButton();
    JRadioButton maleButton = new JRadioButton();
    /**
     * The group makes the two radio buttons mutually exclusive, so selecting one clears the other.
     */
    ButtonGroup genderGroup = new ButtonGroup();
    JLabel itemLabel = new JLabel();
    JCheckBox tvBox = new JCheckBox();
    JCheckBox vcrBox = new JCheckBox();
    JCheckBox cellPhoneBox = new JCheckBox();
    JTextArea outputArea = new JTextArea();
    JButton submitButton = new JButton();

    JMenuBar menuBar = new JMenuBar();
    JMenu actionMenu = new JMenu("Action");
    JMenuItem quitItem = new JMenuItem("Quit");
    JMenuItem resetItem = new JMenuItem("Reset");


    public PersonFrame() {
        // If jbInit throws, the trace is printed and construction continues, so the frame can
        // still appear partly configured.
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        // add the radio buttons to the group
        genderGroup.add(femaleButton);
        genderGroup.add(maleButton);

        menuBar.add(actionMenu);
        actionMenu.add(resetItem);
        // Reset clears the inputs but not outputArea, so the last submitted summary stays on
        // screen.
        resetItem.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    resetAllItems();
                }
            });
        actionMenu.add(quitItem);
        quitItem.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // This exits the whole JVM at once, the same outcome as closing the window
                    // under EXIT_ON_CLOSE.
                    System.exit(0);
                }
            });
        this.setJMenuBar(menuBar);
    }

    private void jbInit() throws Exception {
        // Every label uses bold Dialog at size 20.
        firstNameLabel.setFont(new Font("Dialog", Font.BOLD, 20));
        firstNameLabel.setText("First Name:");
        firstNameLabel.setBounds(new Rectangle(13, 31, 122, 44));
        this.getContentPane().setBackground(Color.white);
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        this.setResizable(true);
        this.setTitle("Person Frame");
        // With no layout manager, nothing sizes the components, so each one needs its own
        // setBounds call to be visible at all.
        this.getContentPane().setLayout(null);
        firstNameField.setBackground(Color.lightGray);
        firstNameField.setBounds(new Rectangle(156, 22, 253, 53));
        lastNameLabel.setBounds(new Rectangle(13, 101, 122, 44));
        lastNameLabel.setText("Last Name:");
        lastNameLabel.setFont(new Font("Dialog", Font.BOLD, 20));
        lastNameField.setBackground(Color.lightGray);
        lastNameField.setBounds(new Rectangle(156, 92, 253, 53));
        ageGroupLabel.setFont(new Font("Dialog", Font.BOLD, 20));
        ageGroupLabel.setText("Age Group:");
        ageGroupLabel.setBounds(new Rectangle(13, 160, 122, 44));
        ageGroupComboBox.setBounds(new Rectangle(156, 165, 246, 33));
        colorLabel.setBounds(new Rectangle(13, 210, 149, 44));
        colorLabel.setText("Favorite Color:");
        colorLabel.setFont(new Font("Dialog", Font.BOLD, 20));
        colorList.setBackground(Color.lightGray);
        colorList.setBorder(BorderFactory.createLineBorder(Color.black));
        colorList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        colorList.setVisibleRowCount(4);
        // The list sits directly in the content pane with no scroll pane, so these 78-pixel bounds
        // decide how many rows show.
        colorList.setBounds(new Rectangle(164, 213, 204, 78));
        genderLabel.setBounds(new Rectangle(13, 296, 98, 44));
        genderLabel.setText("Gender:");
        genderLabel.setFont(new Font("Dialog", Font.BOLD, 20));
        femaleButton.setBackground(Color.white);
        femaleButton.setText("Female");
        femaleButton.setBounds(new Rectangle(261, 304, 77, 29));
        maleButton.setBounds(new Rectangle(161, 304, 77, 29));
        maleButton.setText("Male");
        // Male is the default gender, and resetAllItems restores the same default.
        maleButton.setSelected(true);
        maleButton.setBackground(Color.white);
        itemLabel.setFont(new Font("Dialog", Font.BOLD, 20));
        itemLabel.setText("Items Owned:");
        itemLabel.setBounds(new Rectangle(13, 337, 147, 44));
        tvBox.setBackground(Color.white);
        tvBox.setText("TV");
        tvBox.setBounds(new Rectangle(161, 347, 46, 25));
        vcrBox.setBounds(new Rectangle(226, 347, 46, 25));
        vcrBox.setText("VCR");
        vcrBox.setBackground(Color.white);
        cellPhoneBox.setBackground(Color.white);
        cellPhoneBox.setText("Cell Phone");
        cellPhoneBox.setBounds(new Rectangle(289, 347, 110, 25));
        outputArea.setWrapStyleWord(true);
        outputArea.setRows(3);
        outputArea.setBackground(Color.lightGray);
        outputArea.setBorder(BorderFactory.createLineBorder(Color.black));
        outputArea.setBounds(new Rectangle(13, 427, 397, 99));
        submitButton.setText("Submit");
        submitButton.setBounds(new Rectangle(149, 381, 109, 33));
        submitButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                submitButton_actionPerformed(e);
            }
        });
        // A null constraint suits the absent layout manager. Placement comes only from each
        // component's bounds.
        this.getContentPane().add(firstNameLabel, null);
        this.getContentPane().add(firstNameField, null);
        this.getContentPane().add(lastNameField, null);
        this.getContentPane().add(lastNameLabel, null);
        this.getContentPane().add(ageGroupLabel, null);
        this.getContentPane().add(ageGroupComboBox, null);
        this.getContentPane().add(colorLabel, null);
        this.getContentPane().add(colorList, null);
        this.getContentPane().add(maleButton, null);
        this.getContentPane().add(genderLabel, null);
        this.getContentPane().add(femaleButton, null);
        this.getContentPane().add(tvBox, null);
        this.getContentPane().add(itemLabel, null);
        this.getContentPane().add(vcrBox, null);
        this.getContentPane().add(cellPhoneBox, null);
        this.getContentPane().add(outputArea, null);
        this.getContentPane().add(submitButton, null);
    }

    public static void main(String[] argv) {
        PersonFrame personFrame = new PersonFrame();
        personFrame.setSize(475,600);
        personFrame.setVisible(true);
    }

    /**
     * Restores the starting state set up in jbInit: empty names, the first age group, no color,
     * Male, and every item box cleared.
     */
    public void resetAllItems() {
        String blank = "";
        firstNameField.setText(blank);
        lastNameField.setText(blank);
        ageGroupComboBox.setSelectedIndex(0);
        colorList.clearSelection();
        maleButton.setSelected(true);
        tvBox.setSelected(false);
        vcrBox.setSelected(false);
        cellPhoneBox.setSelected(false);
    }

    // Shows the user's input in outputArea, one entry per line.
    private void submitButton_actionPerformed(ActionEvent e) {
        // The null given to items is replaced by an empty string before first use.
        String name, age, color, gender, items = null;
        // Set once any item has been appended, so each later item is prefixed with ", " and the
        // first is not.
        boolean prev = false;
        // An empty field still adds its space, so a blank last name yields a trailing space.
        name = firstNameField.getText() + " " + lastNameField.getText();
        age = (String)ageGroupComboBox.getSelectedItem();
        color = (String)colorList.getSelectedValue();
        // Only the male button is tested. Because exactly one grouped button stays selected and
        // Male starts selected, any other state reads as Female.
        if(maleButton.isSelected())
            gender = "Male";
        else
            gender = "Female";
        items = "";
        if(tvBox.isSelected()) {
            items += "TV";
            prev = true;
        }
        if(vcrBox.isSelected()) {
            if(prev)
                items += ", VCR";
            else {
                items += "VCR";
                // Marking VCR as written lets a following Cell Phone receive its separator.
                prev = true;
            }
        }
        // Cell Phone is last, so prev needs no update here. TV and Cell Phone give "TV, Cell
        // Phone", and no boxes give an empty last line.
        if (cellPhoneBox.isSelected()) {
            if(prev) {
                items += ", Cell Phone";
            }
            else
                items += "Cell Phone";
        }

        // Five lines in fixed order. For example, first name "Jane", last name "Doe", "18 to 25",
        // Pink, Female, TV and VCR give "Jane Doe", "18 to 25", "Pink", "Female", "TV, VCR".
        outputArea.setText(name + "\n" + age + "\n" + color + "\n" + gender + "\n" + items);
    }
}
