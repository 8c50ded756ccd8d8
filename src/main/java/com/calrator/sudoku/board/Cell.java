/*
 * Draws one board square as a scene2d group holding a tinted background image, a centred value
 * label and nine hidden pencil-mark labels. Cells find their row, column and block peers by
 * scanning the static cell and block registries, so both must be filled before highlighting or
 * checking for conflicts. refresh paints the selection and conflict colours, and clearHighlight
 * paints the same cells white again; it must see the same value to undo exactly what refresh
 * coloured. setValue and togglePencil change the contents and keep conflict text colours and
 * pencil marks in step.
 */
package com.calrator.sudoku.board;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import com.badlogic.gdx.utils.Align;

public final class Cell extends Group {
    private final float cellSize;
    private Image background;
    private final com.badlogic.gdx.graphics.Color backgroundColor;
    private final com.badlogic.gdx.graphics.Color highlightColor;
    private final com.badlogic.gdx.graphics.Color errorColor;
    /**
     * Background for same-value cells outside this cell's row, column and block.
     */
    private final com.badlogic.gdx.graphics.Color peerColor;
    private final com.badlogic.gdx.graphics.Color textColor;
    private final com.badlogic.gdx.graphics.Color activeTextColor;
    private final List<Label> pencilLabels;
    private int row;
    private int column;
    private Label valueLabel;
    /**
     * Defaults to false, so a cell counts as a given until setEditable(true); only editable cells
     * have their text colour changed.
     */
    private boolean editable;

    /**
     * Set by togglePencil and cleared by setValue, which hides all nine marks once any value is
     * written.
     */
    private boolean hasPencilMarks;

    public Cell(Texture bgTex, int rowIndex, int colIndex, Label.LabelStyle labelStyle, Label.LabelStyle pencilLabelStyle) {
        super();
        // One ninth of 480, so three cells span one 160-unit Block.
        this.cellSize = 53.333332f;
        this.backgroundColor = com.badlogic.gdx.graphics.Color.valueOf("#bbdefb");
        this.highlightColor = com.badlogic.gdx.graphics.Color.valueOf("#eceef1");
        this.errorColor = com.badlogic.gdx.graphics.Color.valueOf("#fdc0cb");
        this.peerColor = com.badlogic.gdx.graphics.Color.valueOf("#c8d0de");
        this.textColor = com.badlogic.gdx.graphics.Color.BLUE;
        this.activeTextColor = com.badlogic.gdx.graphics.Color.RED;
        this.pencilLabels = new ArrayList<>();
        this.background = new Image(bgTex);
        this.row = rowIndex;
        this.column = colIndex;
        addActor(this.background);
        this.background.setTouchable(Touchable.disabled);
        this.valueLabel = new Label("", labelStyle);
        this.valueLabel.setSize(getWidth(), getHeight());
        this.valueLabel.setAlignment(Align.center);
        this.valueLabel.setTouchable(Touchable.disabled);
        addActor(this.valueLabel);

        float pencilCellSize = getWidth() / 3;
        for (int pencilIndex = 0; pencilIndex < 9; pencilIndex++) {
            Label pencilLabel = new Label(String.valueOf(pencilIndex + 1), pencilLabelStyle);
            pencilLabel.setAlignment(Align.center);
            addActor(pencilLabel);
            pencilLabel.setSize(pencilCellSize, pencilCellSize);
            pencilLabel.setPosition(((pencilIndex * pencilCellSize) % 3), ((pencilIndex * pencilCellSize) / 3), Align.center);
            this.pencilLabels.add(pencilLabel);
            pencilLabel.setVisible(false);
        }

        // Changing the size triggers sizeChanged, which lays out the background, value label and
        // pencil labels; the pencil positions set above are overwritten there.
        setSize(this.cellSize, this.cellSize);
        setOrigin(Align.center);
        // The y axis points up, so row 0 sits at the top: row 0 gets y = 8*53.33 = 426.67 and row
        // 8 gets y = 0.
        setPosition(colIndex * this.cellSize, (8 * this.cellSize) - (this.row * this.cellSize));
    }

    public final Label getValueLabel() {
        return this.valueLabel;
    }

    // True when this cell's value occurs at most once in each of its row, column and block
    private final boolean isValid() {
        // This cell is in its own row, column and block lists, so a count of 1 means only itself;
        // its own label must hold a number or parseInt throws.
        int rowCount = 0;
        for (Cell it : getRowCells()) {
            if (it.valueLabel.getText().length() > 0) {
                int value = Integer.parseInt(it.valueLabel.getText().toString());
                int ownValue = Integer.parseInt(this.valueLabel.getText().toString());
                if (value == ownValue) {
                    rowCount++;
                }
            }
        }
        int columnCount = 0;
        for (Cell it : getColumnCells()) {
            if (it.valueLabel.getText().length() > 0) {
                int value = Integer.parseInt(it.valueLabel.getText().toString());
                int ownValue = Integer.parseInt(this.valueLabel.getText().toString());
                if (value == ownValue) {
                    columnCount++;
                }
            }
        }
        int blockCount = 0;
        for (Cell it : getBlockCells()) {
            if (it.valueLabel.getText().length() > 0) {
                int value = Integer.parseInt(it.valueLabel.getText().toString());
                int ownValue = Integer.parseInt(this.valueLabel.getText().toString());
                if (value == ownValue) {
                    blockCount++;
                }
            }
        }
        return rowCount <= 1 && columnCount <= 1 && blockCount <= 1;
    }

    public final boolean isEditable() {
        return this.editable;
    }

    /**
     * Returns this so a caller can chain a call after repainting.
     */
    public final Cell refresh() {
        boolean sameValueInGroup = false;
        // Row, column and block peers get the light highlight first, so the same-value pass below
        // can override it with conflict or peer colours.
        for (Cell it : getRowCells()) {
            it.background.setColor(this.highlightColor);
        }
        for (Cell it : getColumnCells()) {
            it.background.setColor(this.highlightColor);
        }
        for (Cell it : getBlockCells()) {
            it.background.setColor(this.highlightColor);
        }
        if (this.valueLabel.getText().length() > 0) {
            for (Cell it : getSameValueCells()) {
                // A same-value cell in this cell's row, column or block is a conflict: its
                // background turns error-coloured and, if it is editable, its text turns red.
                if (it.sharesGroupWith(this)) {
                    it.background.setColor(this.errorColor);
                    if (it.editable) {
                        it.valueLabel.setColor(this.activeTextColor);
                    }
                    sameValueInGroup = true;
                } else {
                    it.background.setColor(this.peerColor);
                }
            }
        }
        // The label colour is only touched while editable, so given cells keep whatever
        // colour they had.
        if (this.editable) {
            this.valueLabel.setColor(sameValueInGroup ? this.activeTextColor : this.textColor);
        }
        // Set last because this cell is in its own row list and was given the highlight colour
        // above.
        this.background.setColor(this.backgroundColor);
        return this;
    }

    public final void clearHighlight() {
        // Call this before the value changes: the same-value cells are found from the current
        // text, so clearing after setValue would leave the old matches coloured.
        if (this.valueLabel.getText().length() > 0) {
            for (Cell it : getSameValueCells()) {
                it.background.setColor(com.badlogic.gdx.graphics.Color.WHITE);
            }
        }
        for (Cell it : getRowCells()) {
            it.background.setColor(com.badlogic.gdx.graphics.Color.WHITE);
        }
        for (Cell it : getColumnCells()) {
            it.background.setColor(com.badlogic.gdx.graphics.Color.WHITE);
        }
        for (Cell it : getBlockCells()) {
            it.background.setColor(com.badlogic.gdx.graphics.Color.WHITE);
        }
        this.background.setColor(com.badlogic.gdx.graphics.Color.WHITE);
    }

    private final Block getBlock() {
        // Example: row 7, column 4 gives 4/3 + (7/3)*3 = 1 + 6 = 7, the middle block of the bottom
        // band.
        return BlockRegistry.getBlocks().get(((this.column / 3) + ((this.row / 3) * 3)));
    }

    private final List<Cell> getRowCells() {
        List<Cell> result = new ArrayList<>();
        for (Cell it : CellRegistry.getCells()) {
            if ((it.row == this.row)) {
                result.add(it);
            }
        }
        return result;
    }

    private final List<Cell> getColumnCells() {
        List<Cell> result = new ArrayList<>();
        for (Cell it : CellRegistry.getCells()) {
            if ((it.column == this.column)) {
                result.add(it);
            }
        }
        return result;
    }

    private final List<Cell> getBlockCells() {
        return BlockRegistry.getBlocks().get(((this.column / 3) + ((this.row / 3) * 3))).getCells();
    }

    // Other cells showing the same value as this one
    private final List<Cell> getSameValueCells() {
        // The own label must hold a number; both callers check for an empty label first.
        int value = Integer.parseInt(this.valueLabel.getText().toString());
        List<Cell> result = new ArrayList<>();
        for (Cell it : CellRegistry.getCells()) {
            // Cell does not override equals, so this compares by identity and excludes only this
            // cell.
            if (!Objects.equals(it, this)) {
                if (it.valueLabel.getText().length() > 0 && Integer.parseInt(it.valueLabel.getText().toString()) == value) {
                    result.add(it);
                }
            }
        }
        return result;
    }

    /**
     * Only an editable cell is cleared. Highlights are recomputed afterwards around the now empty
     * value.
     */
    public final boolean clearIfEditable() {
        boolean cleared;
        if (!this.editable) {
            cleared = false;
        } else {
            setValue("");
            // With the label empty, refresh only paints the row, column and block highlight and
            // resets this cell's text colour to normal.
            refresh();
            cleared = true;
        }
        return cleared;
    }

    private final boolean sharesGroupWith(Cell other) {
        // A shared row or column returns before the block lookup is needed.
        if (other.row == this.row || other.column == this.column) {
            return true;
        }
        if (Objects.equals(other.getBlock(), getBlock())) {
            return true;
        }
        return false;
    }

    public final void setValue(String value) {
        int previousValue;
        // An empty label is recorded as 0, meaning there is no earlier value to recheck.
        if (this.valueLabel.getText().length() > 0) {
            previousValue = Integer.parseInt(this.valueLabel.getText().toString());
        } else {
            previousValue = 0;
        }
        this.valueLabel.setText(value);
        // Cells that shared the replaced value may no longer be in conflict
        if (previousValue != 0) {
            // Only editable cells that are now conflict-free get their normal text colour back.
            // Cells still in conflict keep theirs.
            for (Cell it : CellRegistry.getCellsWithValue(previousValue)) {
                // The new text is already set, so cells still holding the old value are checked
                // without this one; for example, if one of two 5s in a row becomes 3, the
                // remaining 5 counts 1 and gets normal text back.
                if (it.editable && it.isValid()) {
                    it.valueLabel.setColor(this.textColor);
                }
            }
        }
        if (this.hasPencilMarks) {
            for (Label label : this.pencilLabels) {
                label.setVisible(false);
            }
            this.hasPencilMarks = false;
        }
    }

    public final void setEditable(boolean editable) {
        this.editable = editable;
    }

    // Shows or hides the pencil mark for the given digit (1-9)
    public final void togglePencil(int number) {
        // Placing a pencil mark removes any placed value, clearing highlights before the text
        // changes and repainting afterwards.
        if (this.valueLabel.getText().length() > 0) {
            clearHighlight();
            setValue("");
            refresh();
        }
        this.hasPencilMarks = true;
        // number must be 1 to 9; anything else makes List.get throw IndexOutOfBoundsException.
        this.pencilLabels.get(number - 1).setVisible(!this.pencilLabels.get(number - 1).isVisible());
    }

    @Override
    protected void sizeChanged() {
        this.background.setSize(getWidth(), getHeight());
        this.valueLabel.setSize(getWidth(), getHeight());
        this.valueLabel.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        // Pencil marks form a 3x3 grid inset by 10% of the cell width
        float pencilCellSize = (getWidth() * 0.8f) / 3.0f;

        // Index i maps to column i%3 and row i/3, and because y grows upward, digits 1 to 3 form
        // the bottom row of the grid.
        for (int i = 0; i < 9; i++) {
            int column = i % 3;
            int row = i / 3;

            // Worked example with getWidth() at 53.33: the inset is 5.33 and the pencil cell is 14.22.
            // Digit 5 (i = 4) lands at 5.33 + 14.22 + 7.11 = 26.67 on both axes, which is the
            // centre.
            this.pencilLabels.get(i).setPosition((getWidth() * 0.1f) + (column * pencilCellSize) + (pencilCellSize / 2), (getWidth() * 0.1f) + (row * pencilCellSize) + (pencilCellSize / 2));
        }
    }
}
