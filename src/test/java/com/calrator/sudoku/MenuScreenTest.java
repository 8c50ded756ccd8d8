/*
 * Starts a fresh game on the home screen and checks its title, subtitle and four visible buttons.
 * It then taps SHARE and MORE and checks the host saw an ads call, share and showMoreGames, in
 * that order.
 */
package com.calrator.sudoku;

import com.calrator.sudoku.screens.MenuScreen;
import org.junit.Test;

import static org.junit.Assert.*;

public class MenuScreenTest {
    @Test
    public void homeShowsTitleAndButtonsAndReachesTheHost() {
        GameHarness h = GameHarness.start();
        assertTrue(h.screen() instanceof MenuScreen);
        assertTrue(h.labels().containsAll(java.util.Arrays.asList("S U D O K U", "brain-teaser")));
        for (String text : new String[]{"PLAY", "SETTINGS", "SHARE", "MORE"}) assertTrue(h.button(text).isVisible());
        h.tap("SHARE");
        h.tap("MORE");
        assertEquals(java.util.Arrays.asList("ads false true", "share", "showMoreGames"), h.calls);
    }
}
