/*
 * Loads every font, texture and atlas the game draws with, and builds button and label styles from
 * them. All loading happens in field initializers and instance blocks, which Java runs top to
 * bottom, so a field must stay below whatever it uses. For example, buttonStyle needs atlas and
 * compactFont, and each scaling block needs its font. Construction needs a live libGDX graphics
 * context, and after dispose the styles hold disposed objects.
 */
package com.calrator.sudoku;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

import java.util.List;

public final class Assets implements Disposable {

	/**
	 * Retrieves font from asset file and sets appropriate filters for the font.
	 * @param file the asset file name
	 * @return A newly created font
	 */
	private BitmapFont loadFont(String file)
	{
		// Linear filtering on the font's page texture smooths glyphs drawn at a non-native scale,
		// as the small and large fonts are.
		BitmapFont f = new BitmapFont(com.badlogic.gdx.Gdx.files.internal(file));
		TextureRegion region = f.getRegion();
        
		Texture texture = region.getTexture();
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		return f;
	}
    
	/**
	 * Loads texture from asset file and sets appropriate filters for it.
	 * @param file name (path) of texture's asset file
	 * @return newly created texture
	 */
	private Texture loadTexture(String file)
	{
    
		// libGDX resolves the path as an internal asset file.
		Texture texture = new Texture(file);
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return texture;
	}


    public final BitmapFont getSmallFont() {
        return smallFont;
    }

    public final BitmapFont getLargeFont() {
        return largeFont;
    }

    @Override
    public void dispose() {
        // Each font releases its own page texture. The styles and palette need no disposal but
        // must not be used after this.
        smallFont.dispose();
        largeFont.dispose();
        mediumFont.dispose();
        compactFont.dispose();
        backgroundTexture.dispose();
        cellTexture.dispose();
        borderCellTexture.dispose();
        pencilTexture.dispose();
        eraserTexture.dispose();
        atlas.dispose();
    }

    private BitmapFont smallFont = loadFont("fonts/Roboto-Medium_24.fnt");

    public final BitmapFont getMediumFont() {
        return mediumFont;
    }

    {
        // scale adds to the current factor, so 1 becomes 0.5 and glyphs are drawn at half size.
        // This block must stay after smallFont's declaration or it sees null.
        smallFont.getData().scale(-0.5f);
    }

    private BitmapFont largeFont = loadFont("fonts/Roboto-Medium_60.fnt");

    {
        // The same rule applies here: 1 plus 0.25 gives 1.25.
        largeFont.getData().scale(0.25f);
    }

    private BitmapFont mediumFont = loadFont("fonts/Roboto-Medium_50.fnt");


    public final BitmapFont getCompactFont() {
        return compactFont;
    }

    private BitmapFont compactFont = loadFont("fonts/Roboto-Medium_40.fnt");

    public final Texture getBackgroundTexture() {
        return backgroundTexture;
    }

    /**
     * Built without loadTexture, so it keeps libGDX's default filtering instead of Linear.
     */
    private final Texture backgroundTexture = new Texture("tex.png");

    public final Texture getCellTexture() {
        return cellTexture;
    }

    private final Texture cellTexture = loadTexture("cell.png");

    public final Texture getBorderCellTexture() {
        return borderCellTexture;
    }

    private final Texture borderCellTexture = loadTexture("bordercell.png");

    public final Texture getPencilTexture() {
        return pencilTexture;
    }

    private final Texture pencilTexture = loadTexture("pencil_white.png");

    public final Texture getEraserTexture() {
        return eraserTexture;
    }

    private final Texture eraserTexture = loadTexture("eraser_white.png");

    public final TextureAtlas getAtlas() {
        return atlas;
    }

    /**
     * Declared before buttonStyle, which looks up regions in it during construction.
     */
    private TextureAtlas atlas = new TextureAtlas(com.badlogic.gdx.Gdx.files.internal("ui-gray.atlas"));

    public final TextButton.TextButtonStyle getButtonStyle() {
        return buttonStyle;
    }

    /**
     * NinePatch arguments are left, right, top and bottom: the 20 px side edges and 10 px top and
     * bottom edges stay fixed while the centre stretches. button_03 serves the up and checked
     * states and button_01 the pressed state.
     */
    private TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle(
            new NinePatchDrawable(new NinePatch(atlas.findRegion("button_03"), 20, 20, 10, 10)),
            new NinePatchDrawable(new NinePatch(atlas.findRegion("button_01"), 20, 20, 10, 10)),
            new NinePatchDrawable(new NinePatch(atlas.findRegion("button_03"), 20, 20, 10, 10)),
            compactFont);

    public final com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle getLabelStyle() {
        return labelStyle;
    }

    private com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle labelStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(compactFont, Color.WHITE);

    public final List<Color> getPalette() {
        return palette;
    }

    /**
     * Seven colours parsed from six-digit RRGGBB hex, each with full alpha.
     */
    private List<Color> palette = app.arrays.CollectionsKt.mutableListOf(
            Color.valueOf("FFFFFF"),
            Color.valueOf("FFE5CC"),
            Color.valueOf("CCFFE5"),
            Color.valueOf("CCFFFF"),
            Color.valueOf("CCCCFF"),
            Color.valueOf("FFCCCC"),
            Color.valueOf("FFCCFF"));
}
