/*
 * Shows one Guess Who round in a Swing window: a grid of person panels filled from the GameEngine,
 * a fun fact about the hidden answer, and four filter combo boxes. Each filter choice asks the
 * engine whether the answer has that trait. A confirmed trait is stored in one of the answer
 * fields, where null means no constraint, and then the panels are re-marked to show who still
 * fits. A guess goes to the engine; a correct one can restart the round in the same frame through
 * startNewGame, which resets the panels, the filters and the stored answers.
 */
package edu.gatech.icegt.guesswho;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class PlayGameFrame extends JFrame implements ActionListener {
    /**
     * The grid is 3 by 5, so each game asks the engine for 15 people.
     */
    protected static final int NUM_ROWS = 3;
    
    protected static final int NUM_COLS = 5;
    
    /**
     * First entry of every combo box, meaning "no filter"; index 0 is what startNewGame resets to.
     */
    protected static final String ALL_STR = "all";
    
    protected GameEngine gameEngine;
    
    protected JLabel   funFactLabel;
 
    protected PersonPanel[] peoplePanels;
    
    protected JComboBox genderCb;
    protected JComboBox hairColorCb;
    protected JComboBox eyeColorCb;
    protected JComboBox earringsCb;


    /**
     * These four fields are the criteria passed to getPeopleThatFitCriteria; each holds a value
     * only after the engine confirmed it for the answer, and null otherwise.
     */
    protected String answerGender;
    protected String answerEyeColor;
    protected String answerHairColor;
    /**
     * Boolean rather than boolean so that null can mean the earrings filter is off.
     */
    protected Boolean answerHasEarrings;


    
    protected JLabel filteringResultLabel;
    
    public PlayGameFrame(GameEngine gameEngine) {
        this.gameEngine = gameEngine;
        // init starts the first game, so gameEngine must be set before it runs.
        init();
    }
    
    private void init() {
        // Start a new game
        gameEngine.startNewGame(NUM_ROWS * NUM_COLS);
        
        JPanel peoplePanel = new JPanel();
        peoplePanel.setLayout(new GridLayout(NUM_ROWS, NUM_COLS));
        getContentPane().add(peoplePanel, BorderLayout.CENTER);
        peoplePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "People"));
        
        Person[] people = gameEngine.getPeopleInCurGame();
        // startNewGame later reuses these panels by index, so it relies on each new game giving no
        // more people than this first one.
        peoplePanels = new PersonPanel[people.length];
        for (int i = 0; i < peoplePanels.length; i++) {
            peoplePanels[i] = new PersonPanel(this, people[i], true);
            peoplePanel.add(peoplePanels[i]);
        }

        // Create our control panel, which will have two sub-panels, one for
        // fun fact and one for filtering... We'll stick these sub-panels
        // in a panel so we can place them on the west of our frame
        JPanel controlPanel = new JPanel();
        // Stacks the fun fact panel above the filter panel, in the order they are added below.
        controlPanel.setLayout(new BoxLayout(controlPanel, BoxLayout.Y_AXIS));
        
        JPanel funFactSubPanel = createFunFactPanel();
        JPanel filteringSubPanel = createFilterPanel();
        controlPanel.add(funFactSubPanel);
        controlPanel.add(filteringSubPanel);
        
        getContentPane().add(controlPanel, BorderLayout.WEST);

        setTitle("Guess Who: Play Game");
        // pack sizes the frame to its contents before it is shown.
        pack();
        show();
    }
    
    /**
     * Restarts in place: new engine game, rebuilt fun fact, people swapped into the existing
     * panels, filters and criteria cleared, then one re-filter.
     */
    private void startNewGame() {
        gameEngine.startNewGame(NUM_ROWS * NUM_COLS);
        // The fun fact panel is built again, so the new fact gets the same html and line breaks.
        Container controlPanel = funFactLabel.getParent().getParent();
        controlPanel.remove(0);
        controlPanel.add(createFunFactPanel(), 0);
        // Lays the control panel out again after the child swap, so the new panel is sized and
        // shown.
        validate();
        
        Person[] people = gameEngine.getPeopleInCurGame();
        for (int i = 0; i < people.length; i++) {
            peoplePanels[i].setPerson(people[i]);
            // Every panel starts marked as a match; the update at the end re-evaluates them with
            // all criteria cleared.
            peoplePanels[i].setIsMatch(true);
        }
        // Index 0 is ALL_STR in each combo box, so every filter shows "all" again.
        hairColorCb.setSelectedIndex(0);
        eyeColorCb.setSelectedIndex(0);
        genderCb.setSelectedIndex(0);
        earringsCb.setSelectedIndex(0);
        
        filteringResultLabel.setText("");
        answerEyeColor = null;
        answerHairColor = null;
        answerGender = null;
        answerHasEarrings = null;
        updatePersonPhotosToMatchCurrentCriteria();
    }
    
    /**
     * JLabel renders text that starts with "<html>" as HTML, which lets the inserted "<br>" tags
     * wrap the fact over several lines.
     */
    protected JPanel createFunFactPanel() {
        JPanel funFactPanel = new JPanel();
        funFactPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Fun Fact: Whose is it?"));
        
        
        // Insert a line break after every eighth word
        StringBuffer funFactText = new StringBuffer("<html>" + gameEngine.getAnswersFunFact() + "</html>");
        int wordCount = 0;
        // i is the last space handled; each space found after it ends one word, and every eighth
        // gets "<br>" inserted just before it. For "<html>a b c d e f g h i</html>" the eighth
        // space follows "h", giving "h<br> i".
        for (int i = 0; i < funFactText.length(); ) {
          int ndx = funFactText.indexOf(" ", i+1);
          if (ndx!=-1) {
            ++wordCount;
            if ( (wordCount)%8 == 0) {
              // Insert a <br> tag
              funFactText.insert(ndx, "<br>");
              // Moves i past the inserted tag onto the space itself, so the next search starts
              // after that space.
              i = ndx + "<br>".length();
              System.out.println(funFactText.toString());
            } else {
              i = ndx;
            }
          } else {
            // No space remains, so the rest of the text stays on the current line; a fact with no
            // spaces gets no breaks at all.
            break;
          }
        }
        
        // Kept in a field because startNewGame finds the control panel through this label's
        // parents.
        funFactLabel = new JLabel(funFactText.toString());
        funFactPanel.add(funFactLabel);
        return funFactPanel;
    }
    
    /**
     * Four label/combo rows in a GridBagLayout, plus a result label on row 4. One constraints
     * object is reused, which works because setConstraints stores a copy.
     */
    protected JPanel createFilterPanel() {
        JPanel filteringPanel = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        filteringPanel.setLayout(gridbag);
        GridBagConstraints c = new GridBagConstraints();
       
        filteringPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Filtering"));
        
        
        // Gender filter row
        JLabel jLabel = new JLabel("gender?");
        c.gridx = 0;
        c.gridy = 0;
        gridbag.setConstraints(jLabel, c);
        filteringPanel.add(jLabel);
        
        String[] genderChoices = {ALL_STR, 
                                  "male", 
                                  "female"};
        genderCb = new JComboBox(genderChoices);
        genderCb.setSelectedIndex(0);
        genderCb.addActionListener(this);
        // RELATIVE puts the combo box in the next cell after the label on the same row.
        c.gridx = GridBagConstraints.RELATIVE;
        gridbag.setConstraints(genderCb, c);
        filteringPanel.add(genderCb);
        
        // Hair color filter row
        jLabel = new JLabel("hair color:");
        c.gridx = 0;
        c.gridy = 1;
        gridbag.setConstraints(jLabel, c);
        filteringPanel.add(jLabel);
        // One slot larger than the valid colors, so ALL_STR takes index 0 and each color is
        // shifted up by one; four valid colors would give five choices.
        String[] hairColorChoices = new String[Person.VALID_HAIR_COLORS.length + 1];
        hairColorChoices[0] = ALL_STR;
        System.arraycopy(Person.VALID_HAIR_COLORS, 0, hairColorChoices, 1, Person.VALID_HAIR_COLORS.length);
        hairColorCb = new JComboBox(hairColorChoices);
        hairColorCb.setSelectedIndex(0);
        hairColorCb.addActionListener(this);
        
        c.gridx = GridBagConstraints.RELATIVE;
        gridbag.setConstraints(hairColorCb, c);
        filteringPanel.add(hairColorCb);
        
        // Eye color filter row
        jLabel = new JLabel("eye color:");
        c.gridx = 0;
        c.gridy = 2;
        gridbag.setConstraints(jLabel, c);
        filteringPanel.add(jLabel);
        String[] eyeColorChoices = new String[Person.VALID_EYE_COLORS.length + 1];
        eyeColorChoices[0] = ALL_STR;
        System.arraycopy(Person.VALID_EYE_COLORS, 0, eyeColorChoices, 1, Person.VALID_EYE_COLORS.length);
        eyeColorCb = new JComboBox(eyeColorChoices);
        eyeColorCb.setSelectedIndex(0);
        eyeColorCb.addActionListener(this);

        c.gridx = GridBagConstraints.RELATIVE;
        gridbag.setConstraints(eyeColorCb, c);
        filteringPanel.add(eyeColorCb);

        // Earrings filter row
        jLabel = new JLabel("earrings?");
        c.gridx = 0;
        c.gridy = 3;
        gridbag.setConstraints(jLabel, c);
        filteringPanel.add(jLabel);
        String[] earringsChoices = {ALL_STR, 
                                  "yes", 
                                  "no"};
        earringsCb = new JComboBox(earringsChoices);
        earringsCb.setSelectedIndex(0);
        earringsCb.addActionListener(this);
        

        c.gridx = GridBagConstraints.RELATIVE;
        gridbag.setConstraints(earringsCb, c);
        filteringPanel.add(earringsCb);
        
        filteringResultLabel = new JLabel("");
        c.gridy = 4;
        // The result label spans both columns, and its weighty gives row 4 the extra vertical
        // space.
        c.gridwidth = 2;
        c.weighty = 100;
        gridbag.setConstraints(filteringResultLabel, c);
        filteringPanel.add(filteringResultLabel);

        
        
        return filteringPanel;
    }

    /**
     * Walks the panels once alongside the fitting array with a single index, comparing by object
     * identity. Panels P0..P4 with fitting [P1, P3]: P0 no, P1 yes, P2 no, P3 yes, then the index
     * reaches the end and P4 is compared to null and cleared. This needs the engine to return the
     * fitting people as the same objects, in the same relative order as the panels.
     */
    protected void updatePersonPhotosToMatchCurrentCriteria() {
        Person[] peopleThatFitCriteria = gameEngine.getPeopleThatFitCriteria(answerGender, 
                answerHairColor, answerEyeColor, answerHasEarrings);
        
        int peopleThatFitCriteriaStartNdx = 0;
        Person personToCompareTo = (peopleThatFitCriteria.length != 0) ?
                                             peopleThatFitCriteria[peopleThatFitCriteriaStartNdx] : null;
                                             
        for (int i = 0; i < peoplePanels.length; i++) {
            if (personToCompareTo == null) {
                // With an empty result, or once every fitting person has been matched, all
                // remaining panels are marked as non-matches.
                peoplePanels[i].setIsMatch(false);
            } else {
                boolean isMatch = (peoplePanels[i].getPerson() == personToCompareTo);
                peoplePanels[i].setIsMatch(isMatch);
                if (isMatch) {
                    ++peopleThatFitCriteriaStartNdx;
                    personToCompareTo = (peopleThatFitCriteriaStartNdx != peopleThatFitCriteria.length) ?
                                          peopleThatFitCriteria[peopleThatFitCriteriaStartNdx] : null;
                }
            }
        }
        
    }
    
    /**
     * The engine decides correctness; a correct guess offers a new game in this frame, and a wrong
     * one only reports it and leaves the board unchanged.
     */
    protected void userGuessed(Person person) {
        // Ask game engine if the person is correct
        if (gameEngine.isAnswer(person)) {
            int ret = JOptionPane.showConfirmDialog(this, 
                   new StringBuffer("Correct! ")
                   .append(person.getName())
                   .append(" is the answer! Do you want to play again?")
                   .toString()
                   , "Correct!", JOptionPane.YES_NO_OPTION);
            if (ret == JOptionPane.YES_OPTION) {
                startNewGame();
            }
        } else {
            JOptionPane.showMessageDialog(this, 
                    new StringBuffer()
                    .append(person.getName())
                    .append(" is not the answer")
                    .toString(), "Incorrect guess", JOptionPane.INFORMATION_MESSAGE);
        }
        
    }

    public void actionPerformed(ActionEvent e) {
        // The cast assumes the event comes from one of the combo boxes, which register this frame
        // as their listener.
        JComboBox cb = (JComboBox) e.getSource();
        String selectedValue = (String) cb.getSelectedItem();

        if (cb == genderCb) {
          // "all" only drops this criterion; the result label keeps its last message.
          if (selectedValue.equals(ALL_STR)) {
            answerGender = null;
          } else {
            boolean isAnswersGender = gameEngine.isAnswersGender(selectedValue);
            // A wrong guess also clears any earlier confirmed gender, so only confirmed traits
            // ever narrow the panels; the hair and eye branches below follow the same rule.
            answerGender = isAnswersGender ? selectedValue : null;
            filteringResultLabel.setText(new StringBuffer("Answer's gender")
                    .append(isAnswersGender ? " is " : " is not ")
                    .append(selectedValue).toString());
          }
            
        } else if (cb == hairColorCb) {
          if (selectedValue.equals(ALL_STR)) {
            answerHairColor = null;
          } else {
            boolean isAnswersHairColor = gameEngine.isAnswersHairColor(selectedValue);
            answerHairColor = isAnswersHairColor ? selectedValue : null;
              filteringResultLabel.setText(new StringBuffer("Answer's hair color")
                      .append(isAnswersHairColor ? " is " : " is not ")
                      .append(selectedValue).toString());
          }
   
        } else if (cb == eyeColorCb) {
            if (selectedValue.equals(ALL_STR)) {
              answerEyeColor = null;
            } else {
                boolean isAnswersEyeColor = gameEngine.isAnswersEyeColor(selectedValue);
                answerEyeColor = isAnswersEyeColor ? selectedValue : null;
                filteringResultLabel.setText(new StringBuffer("Answer's eye color")
                        .append(isAnswersEyeColor ? " is " : " is not ")
                        .append(selectedValue).toString());
            }
        } else if (cb == earringsCb) {
            if (selectedValue.equals(ALL_STR)) {
              answerHasEarrings = null;
            } else {
              boolean hasEarrings = selectedValue.equals("yes");
              boolean isAnswersEarrings = gameEngine.isAnswersHasEarrings(hasEarrings);
              // Stored only when the engine confirms the chosen yes/no; a wrong guess leaves this
              // filter off.
              answerHasEarrings = isAnswersEarrings ? new Boolean(hasEarrings) : null;
              String str = "";
              if (isAnswersEarrings) {
                  str = new StringBuffer("Answer")
                    .append(hasEarrings ? " has " : " does not have ")
                    .append("earrings").toString();
              } else {
                  // With only two choices, a wrong guess implies the opposite, so the text states
                  // it: choosing "no" when the answer wears earrings reads "Answer has earrings".
                  str = new StringBuffer("Answer")
                    .append(!hasEarrings ? " has " : " does not have ")
                    .append("earrings").toString();
              }
              filteringResultLabel.setText(str);
            }
        }
        
        // Runs after every change, including "all", so the panel marks always reflect all four
        // stored criteria.
        updatePersonPhotosToMatchCurrentCriteria();
    }
}
