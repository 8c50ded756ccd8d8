package com.calrator.sudoku.board;

import com.badlogic.gdx.f.a.b.f;
import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.i;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.utils.y;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * One of the 81 board cells, at row and column 0-8. It finds its row, column and block peers
 * through the shared registries rather than holding them.
 */
public final class Cell extends e {
    private final float cellSize;
    private f background;
    private final com.badlogic.gdx.graphics.b_2 backgroundColor;
    private final com.badlogic.gdx.graphics.b_2 highlightColor;
    private final com.badlogic.gdx.graphics.b_2 errorColor;
    private final com.badlogic.gdx.graphics.b_2 peerColor;
    private final com.badlogic.gdx.graphics.b_2 textColor;
    private final com.badlogic.gdx.graphics.b_2 activeTextColor;
    private final List<h> pencilLabels;
    private int row;
    private int column;
    private h valueLabel;
    private boolean selected;

    private boolean pendingRefresh;

    public Cell(m bgTex, int rowIndex, int colIndex, h.a_2 labelStyle, h.a_2 pencilLabelStyle) {
        super();
        // 160 / 3, so three cells fill one block exactly.
        this.cellSize = 53.333332f;
        this.backgroundColor = com.badlogic.gdx.graphics.b_2.a("#bbdefb");
        this.highlightColor = com.badlogic.gdx.graphics.b_2.a("#eceef1");
        this.errorColor = com.badlogic.gdx.graphics.b_2.a("#fdc0cb");
        this.peerColor = com.badlogic.gdx.graphics.b_2.a("#c8d0de");
        this.textColor = com.badlogic.gdx.graphics.b_2.g;
        this.activeTextColor = com.badlogic.gdx.graphics.b_2.z;
        this.pencilLabels = new ArrayList<>();
        this.background = new f(bgTex);
        this.row = rowIndex;
        this.column = colIndex;
        b((com.badlogic.gdx.f.a.b_2) this.background);
        this.background.a(i.disabled);
        this.valueLabel = new h("", labelStyle);
        this.valueLabel.c(l(), m());
        this.valueLabel.e(1);
        this.valueLabel.a(i.disabled);
        b((com.badlogic.gdx.f.a.b_2) this.valueLabel);

        float pencilCellSize = l() / 3;
        for (int pencilIndex = 0; pencilIndex < 9; pencilIndex++) {
            h pencilLabel = new h(String.valueOf(pencilIndex + 1), pencilLabelStyle);
            pencilLabel.e(1);
            b((com.badlogic.gdx.f.a.b_2) pencilLabel);
            pencilLabel.c(pencilCellSize, pencilCellSize);
            pencilLabel.a((((float) (pencilIndex * pencilCellSize)) % 3), (((float) (pencilIndex * pencilCellSize)) / 3), 1);
            this.pencilLabels.add(pencilLabel);
            pencilLabel.a(false);
        }

        c(this.cellSize, this.cellSize);
        c(1);
        // The second term counts rows from the other edge: row 0 gives 8 * 53.33 = 426.67, and row
        // 8 gives 0.
        a(colIndex * this.cellSize, (8 * this.cellSize) - (this.row * this.cellSize));
    }

    public final h getValueLabel() {
        return this.valueLabel;
    }

    // True when this cell's value occurs at most once in each of its row, column and block
    private final boolean isValid() {
        // A cell counts itself in each group, so a count of 1 means no duplicate. This cell's own
        // text must parse as an int, or parseInt throws.
        int count = 0;
        for (Cell it : getRowCells()) {
            y text2 = it.valueLabel.C();
            boolean z2 = text2.length() > 0;
            if (z2) {
                int value = Integer.parseInt(it.valueLabel.C().toString());
                int value2 = Integer.parseInt(this.valueLabel.C().toString());
                if (value == value2) {
                    count++;
                }
            }
        }
        int count2 = 0;
        for (Cell it2 : getColumnCells()) {
            y text3 = it2.valueLabel.C();
            boolean z3 = text3.length() > 0;
            if (z3) {
                int value3 = Integer.parseInt(it2.valueLabel.C().toString());
                int value4 = Integer.parseInt(this.valueLabel.C().toString());
                if (value3 == value4) {
                    count2++;
                }
            }
        }
        int count3 = 0;
        for (Cell it3 : getBlockCells()) {
            y text4 = it3.valueLabel.C();
            boolean z4 = text4.length() > 0;
            if (z4) {
                int value5 = Integer.parseInt(it3.valueLabel.C().toString());
                int value6 = Integer.parseInt(this.valueLabel.C().toString());
                if (value5 == value6) {
                    count3++;
                }
            }
        }
        return count <= 1 && count2 <= 1 && count3 <= 1;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    /**
     * Order matters. All group cells get the highlight first, then same-value cells overwrite it
     * with the error or peer colour. This cell's own background is set last, so it wins over both.
     * Returns this for chaining.
     */
    public final Cell refresh() {
        boolean sameValueInGroup = false;
        for (Cell it : getRowCells()) {
            it.background.a(this.highlightColor);
        }
        for (Cell it2 : getColumnCells()) {
            it2.background.a(this.highlightColor);
        }
        for (Cell it3 : getBlockCells()) {
            it3.background.a(this.highlightColor);
        }
        y text = this.valueLabel.C();
        boolean z = text.length() > 0;
        if (z) {
            for (Cell it4 : getSameValueCells()) {
                // A same-value cell in the same row, column or block is a conflict. Same values
                // elsewhere are only marked as peers.
                if (it4.sharesGroupWith(this)) {
                    it4.background.a(this.errorColor);
                    if (it4.selected) {
                        it4.valueLabel.a(this.activeTextColor);
                    }
                    sameValueInGroup = true;
                } else {
                    it4.background.a(this.peerColor);
                }
            }
        }
        // The label colour is only touched while selected, so unselected cells keep whatever
        // colour they had.
        if (this.selected) {
            h label = this.valueLabel;
            com.badlogic.gdx.graphics.b_2 labelColor;
            if (sameValueInGroup) {
                labelColor = this.activeTextColor;
            } else {
                labelColor = this.textColor;
            }
            label.a(labelColor);
        }
        this.background.a(this.backgroundColor);
        return this;
    }

    /**
     * Undoes every background that refresh() set. The same-value pass needs the current value, so
     * call this before the value changes.
     */
    public final void clearHighlight() {
        y text = this.valueLabel.C();
        boolean z = text.length() > 0;
        if (z) {
            for (Cell it : getSameValueCells()) {
                it.background.a(com.badlogic.gdx.graphics.b_2.c);
            }
        }
        for (Cell it2 : getRowCells()) {
            it2.background.a(com.badlogic.gdx.graphics.b_2.c);
        }
        for (Cell it3 : getColumnCells()) {
            it3.background.a(com.badlogic.gdx.graphics.b_2.c);
        }
        for (Cell it4 : getBlockCells()) {
            it4.background.a(com.badlogic.gdx.graphics.b_2.c);
        }
        this.background.a(com.badlogic.gdx.graphics.b_2.c);
    }

    private final Block getBlock() {
        // Example: row 4, column 7 gives 7 / 3 + (4 / 3) * 3 = 2 + 3 = index 5.
        return (Block) BlockRegistry.getBlocks().get(((this.column / 3) + ((this.row / 3) * 3)));
    }

    private final List<Cell> getColumnCells() {
        Collection<Cell> result = new ArrayList<>();
        for (Cell it : CellRegistry.getCells()) {
            if ((it.row == this.row)) {
                result.add(it);
            }
        }
        return (List<Cell>) result;
    }

    private final List<Cell> getRowCells() {
        Collection<Cell> result = new ArrayList<>();
        for (Cell it : CellRegistry.getCells()) {
            if ((it.column == this.column)) {
                result.add(it);
            }
        }
        return (List<Cell>) result;
    }

    private final List<Cell> getBlockCells() {
        return ((Block) BlockRegistry.getBlocks().get(((this.column / 3) + ((this.row / 3) * 3)))).getCells();
    }

    // Other cells showing the same value as this one
    private final List<Cell> getSameValueCells() {
        // Throws NumberFormatException on an empty cell. Every caller checks for text first.
        int value = Integer.parseInt(this.valueLabel.C().toString());
        Collection<Cell> result = new ArrayList<>();
        for (Cell it : CellRegistry.getCells()) {
            // Excludes this cell, so a lone value yields an empty list.
            if (!Objects.equals(it, this)) {
                y text = it.valueLabel.C();
                boolean z = text.length() > 0;
                if (z && Integer.parseInt(it.valueLabel.C().toString()) == value) {
                    result.add(it);
                }
            }
        }
        return (List<Cell>) result;
    }

    /**
     * Only the selected cell is cleared. Highlights are recomputed afterwards around the now empty
     * value.
     */
    public final boolean clearIfSelected() {
        boolean cleared;
        if (!this.selected) {
            cleared = false;
        } else {
            setValue("");
            refresh();
            cleared = true;
        }
        return cleared;
    }

    private final boolean sharesGroupWith(Cell other) {
        // A shared row or column returns before any block lookup is done.
        if (other.row == this.row || other.column == this.column) {
            return true;
        }
        if (Objects.equals(other.getBlock(), getBlock())) {
            return true;
        }
        return false;
    }

    /**
     * The current text must be empty or parse as an int. Empty is recorded as 0, and no
     * value-recheck follows for it.
     */
    public final void setValue(String value) {
        int previousValue;
        y text = this.valueLabel.C();
        boolean z = text.length() > 0;
        if (z) {
            previousValue = Integer.parseInt(this.valueLabel.C().toString());
        } else {
            previousValue = 0;
        }
        this.valueLabel.a(value);
        // Cells that shared the replaced value may no longer be in conflict
        if (previousValue != 0) {
            // Only selected cells that are now conflict-free get their normal text colour back.
            // Cells still in conflict keep theirs.
            for (Cell it : CellRegistry.getCellsWithValue(previousValue)) {
                if (it.selected && it.isValid()) {
                    it.valueLabel.a(this.textColor);
                }
            }
        }
        // Placing a value after any pencil toggle hides all nine marks. The flag keeps ordinary
        // value changes from touching the marks.
        if (this.pendingRefresh) {
            for (h label : this.pencilLabels) {
                label.a(false);
            }
            this.pendingRefresh = false;
        }
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }

    // Shows or hides the pencil mark for the given digit (1-9)
    public final void togglePencil(int number) {
        // A value and pencil marks are exclusive, so toggling a mark first clears the value and
        // its highlights.
        y text = this.valueLabel.C();
        boolean z = text.length() > 0;
        if (z) {
            this.valueLabel.a("");
            refresh();
        }
        this.pendingRefresh = true;
        // Digits outside 1-9 throw IndexOutOfBoundsException.
        this.pencilLabels.get(number - 1).a(!this.pencilLabels.get(number - 1).i());
    }

    @Override
    protected void q() {
        this.background.c(l(), m());
        this.valueLabel.c(l(), m());
        this.valueLabel.a(l() / 2, m() / 2, 1);

        // Pencil marks form a 3x3 grid inset by 10% of the cell width
        float pencilCellSize = (l() * 0.8f) / 3.0f;

        for (int i = 0; i < 9; i++) {
            int column = i % 3;
            int row = i / 3;

            // Worked example with l() at 53.33: the inset is 5.33 and the pencil cell is 14.22.
            // Digit 5 (i = 4) lands at 5.33 + 14.22 + 7.11 = 26.67 on both axes, which is the
            // centre.
            this.pencilLabels.get(i).a((l() * 0.1f) + (column * pencilCellSize) + (pencilCellSize / 2), (l() * 0.1f) + (row * pencilCellSize) + (pencilCellSize / 2));
        }
    }
}
