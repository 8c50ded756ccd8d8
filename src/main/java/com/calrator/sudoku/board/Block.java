/*
 * Makes a black board image 160 units square that, when constructed, gathers the nine cells of one
 * 3x3 block from the shared cell list. It reads that list by index row*9+column, so all 81 cells
 * must already be registered in row-major order before any Block is built.
 */
package com.calrator.sudoku.board;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.List;
import com.badlogic.gdx.utils.Align;

public final class Block extends Image {
    private List<Cell> cells;
    private final float size;

    public Block(Texture texture, int row, int column) {
        super(texture);
        this.cells = new ArrayList<>();
        this.size = 160.0f;
        this.setSize(this.size, this.size);
        this.setOrigin(Align.center);
        this.setColor(com.badlogic.gdx.graphics.Color.BLACK);
        this.setTouchable(Touchable.disabled);
        this.setPosition(column * this.size, row * this.size);
        // Collect the 3x3 cells covered by this block from the global cell list
        int startRow = row * 3;
        int startColumn = column * 3;
        for (int cellRow = startRow; cellRow < startRow + 3; cellRow++) {
            for (int cellColumn = startColumn; cellColumn < startColumn + 3; cellColumn++) {
                // Example: block row 1, column 2 starts at cell (3,6), index 3*9+6 = 33, and ends
                // at (5,8), index 53.
                this.cells.add(CellRegistry.getCells().get((cellRow * 9) + cellColumn));
            }
        }
    }

    public final List<Cell> getCells() {
        return this.cells;
    }
}
