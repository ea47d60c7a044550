/*
 * Keeps a row of TextCell objects, draws them, and changes them to new text. setCharacterLists
 * must run before setText. It builds one CharacterList per string, gathers the union of their
 * characters, and gives the lists to the existing cells. setText removes cells with no positive
 * advance, diffs the remaining characters against the new ones with DiffUtils over that union, and
 * then keeps, inserts or blanks cells according to the diff's codes. draw paints each cell and
 * moves the canvas right by that cell's advance.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class TextRow {

    public final ArrayList<TextCell> cells = new ArrayList<TextCell>();
    /**
     * Null until setCharacterLists runs; setText checks this field to enforce that order.
     */
    private CharacterList[] characterLists;
    /**
     * The union of every character in the lists, used as the alphabet for the diff in setText.
     */
    private Set<Character> allCharacters;
    private final TextMetrics settings;

    public TextRow(TextMetrics settings) {
        this.settings = settings;
    }

    public void draw(Canvas canvas, Paint paint) {
        final int size = cells.size();
        for (int i = 0; i < size; i++) {
            final TextCell cell = cells.get(i);
            cell.draw(canvas, paint);
            // The translation accumulates and is not undone here, so the canvas ends moved right
            // by the row's total advance.
            canvas.translate(cell.getAdvance(), 0);
        }
    }

    public void reset() {
        final int size = cells.size();
        for (int i = 0; i < size; i++) {
            cells.get(i).reset();
        }
    }

    public char[] getCharacters() {
        final int size = cells.size();
        final char[] characters = new char[size];
        for (int i = 0; i < size; i++) {
            characters[i] = cells.get(i).getCharacter();
        }
        return characters;
    }

    public void setSize(float size) {
        final int cellsCount = cells.size();
        for (int i = 0; i < cellsCount; i++) {
            cells.get(i).setSize(size);
        }
    }

    public CharacterList[] getCharacterLists() {
        return characterLists;
    }

    public float getAdvance() {
        final int size = cells.size();
        float sum = 0;
        for (int i = 0; i < size; i++) {
            sum += cells.get(i).getAdvance();
        }
        return sum;
    }

    public float getWidth() {
        final int size = cells.size();
        float sum = 0;
        for (int i = 0; i < size; i++) {
            sum += cells.get(i).getWidth();
        }
        return sum;
    }

    /**
     * Builds one character list per string, collects all of their characters and hands the
     * lists to every cell.
     */
    public void setCharacterLists(String... uniqueStrings) {
        characterLists = new CharacterList[uniqueStrings.length];
        for (int i = 0; i < uniqueStrings.length; i++) {
            characterLists[i] = new CharacterList(uniqueStrings[i]);
        }
        allCharacters = new HashSet<Character>();
        for (int i = 0; i < uniqueStrings.length; i++) {
            allCharacters.addAll(characterLists[i].getCharacters());
        }
        // Only the cells present now receive the lists here; cells created later in setText get
        // them through their constructor.
        for (TextCell cell : cells) {
            cell.setCharacterLists(this.characterLists);
        }
    }

    /**
     * Set the text the cells should have. Cells whose advance is not above 0 are removed first,
     * the rest are matched against the new characters.
     *
     * @throws IllegalStateException If {@link #setCharacterLists(String...)} was not called.
     */
    public void setText(char[] newChars) {
        if (characterLists == null) {
            throw new IllegalStateException("Need to call #setCharacterLists first.");
        }
        // i advances only when a cell is kept, because a removal shifts the next cell into slot i.
        // For example, advances [3,0,0,2] leave two cells.
        for (int i = 0; i < cells.size(); ) {
            if (cells.get(i).getAdvance() > 0) {
                i++;
            } else {
                cells.remove(i);
            }
        }

        // Code 0 sets an existing cell to the next new character, 1 inserts a cell for it, and 2
        // blanks an existing cell. charIndex advances only for codes 0 and 1, because a deletion
        // uses none of newChars.
        final int[] diff = DiffUtils.diff(getCharacters(), newChars, allCharacters);
        int cellIndex = 0;
        int charIndex = 0;
        for (int i = 0; i < diff.length; i++) {
            switch (diff[i]) {
                case 0: {
                    cells.get(cellIndex).setCharacter(newChars[charIndex]);
                    cellIndex++;
                    charIndex++;
                    break;
                }
                case 1: {
                    // The new cell is built with the current lists and settings and placed before
                    // the cell that was at cellIndex.
                    cells.add(cellIndex, new TextCell(characterLists, settings));
                    cells.get(cellIndex).setCharacter(newChars[charIndex]);
                    cellIndex++;
                    charIndex++;
                    break;
                }
                case 2: {
                    // A deleted character keeps its cell, set to the empty character.
                    cells.get(cellIndex). setCharacter((char)0);
                    cellIndex++;
                    break;
                }
                default: {
                    // Any code other than 0, 1 or 2 stops the update partway, leaving earlier
                    // cells already changed.
                    throw new IllegalArgumentException("Unknown action: " + diff[i]);
                }
            }
        }
    }
}
