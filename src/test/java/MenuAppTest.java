/*
 * Before each test, launches MainClass headless and fetches the running MIDlet and its menu. The
 * tests then call the menu's key and item methods directly and check the selection, the painted
 * pixels, the current displayable and whether the MIDlet is still running.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Starts MainClass in MicroEmulator's headless mode and drives its menu through MenuCanvas's key handling
public class MenuAppTest
{
	MainClass app;
	MenuCanvas menu;

	@Before
	public void start() throws Exception {
		Headless.main(new String[] {"--device", "org/microemu/device/large/device.xml", "--appclassloader", "system", "MainClass"});
		app = (MainClass) MIDletBridge.getCurrentMIDlet();
		menu = (MenuCanvas) shown(MenuCanvas.class);
	}

	// setCurrent completes a moment later: wait for the screen, at most five seconds
	Displayable shown(Class type) throws InterruptedException {
		Displayable current = null;
		// A null screen is never an instance, so the loop always sleeps at least once before
		// reading.
		for (int i = 0; i < 100 && !type.isInstance(current); i++) {
			Thread.sleep(50);
			current = Display.getDisplay(app).getCurrent();
		}
		assertTrue(type + " is not shown", type.isInstance(current));
		return current;
	}

	void press(int gameAction) {
		// Calls keyPressed directly on the test thread, mapping the game action to this canvas's
		// key code.
		menu.keyPressed(menu.getKeyCode(gameAction));
	}

	@Test
	public void startShowsTheMenuFullScreen() {
		assertSame(menu, app.menu);
		// Full-screen mode gives the canvas a 320-pixel height, matching the 240x320 image painted
		// in the next test.
		assertEquals(320, menu.getHeight());
		assertEquals("Main Menu", menu.title);
		assertEquals(12, menu.getItemCount());
		assertEquals("Select", menu.left.getLabel());
		assertEquals("Exit", menu.right.getLabel());
	}

	@Test
	public void upAndDownWrapAndTheListScrollsToTheSelection() {
		// With 12 items starting at index 0, UP wraps to the last index, 11. DOWN then wraps 11
		// back to 0.
		press(Canvas.UP);
		assertEquals(11, menu.getSelectedIndex());
		Image screen = Image.createImage(240, 320);
		menu.paint(screen.getGraphics());
		int[] rgb = new int[240 * 320];
		screen.getRGB(rgb, 0, 240, 0, 0, 240, 320);
		boolean marker = false;
		for (int i = 0; i < rgb.length; i++) {
			// Masking drops the alpha byte, so only pure red pixels count.
			marker |= (rgb[i] & 0xFFFFFF) == 0xFF0000;
		}
		assertTrue("the red marker of /sc2.png is on screen", marker);
		press(Canvas.DOWN);
		assertEquals(0, menu.getSelectedIndex());
	}

	@Test
	public void keysOnTheNoDataScreenLeaveItAsItIs() throws Exception {
		for (int i = 0; i < 12; i++) {
			// Always removing index 0 empties all 12 items, because later items move up.
			menu.removeItem(0);
		}
		press(Canvas.UP);
		press(Canvas.DOWN);
		press(Canvas.FIRE);
		// The pause lets any asynchronous screen change land before checking that the menu is
		// still current.
		Thread.sleep(500);
		assertSame(menu, Display.getDisplay(app).getCurrent());
	}

	@Test
	public void fireNamesTheSelectedItemAndTheMenuComesBack() throws Exception {
		// DOWN moves from index 0 to 1, whose label is Item 2.
		press(Canvas.DOWN);
		press(Canvas.FIRE);
		Alert alert = (Alert) shown(Alert.class);
		assertEquals("Item 2", alert.getString());
		MIDletBridge.getMIDletAccess(app).getDisplayAccess().commandAction(Alert.DISMISS_COMMAND, alert);
		assertSame(menu, shown(MenuCanvas.class));
	}

	@Test
	public void softKeysSelectAndExitUntilRemoved() throws Exception {
		// As this test shows, key code -6 fires the command in slot 0 and -7 fires the one in slot
		// 1.
		menu.keyPressed(-6);
		Alert alert = (Alert) shown(Alert.class);
		assertEquals("Item 1", alert.getString());
		menu.removeCommand(app.select);
		menu.keyPressed(-6);
		// With select removed, -6 does nothing and the alert stays current.
		assertSame(alert, Display.getDisplay(app).getCurrent());
		menu.removeCommand(app.exit);
		menu.keyPressed(-7);
		// With slot 1 empty, the MIDlet keeps running until Exit is set back.
		assertSame(app, MIDletBridge.getCurrentMIDlet());
		menu.setCommand(app.exit, 1);
		menu.keyPressed(-7);
		assertTrue(MIDletBridge.getCurrentMIDlet() != app);
	}

	@Test
	public void removeItemMovesTheLaterItemsUp() {
		// Index 12 is one past the last of 12 items and leaves the count unchanged.
		menu.removeItem(12);
		assertEquals(12, menu.getItemCount());
		menu.removeItem(0);
		assertEquals(11, menu.getItemCount());
		// After index 0 is removed, Item 2 sits at 0 and Item 12 at 10.
		assertEquals("Item 2", menu.items[0].label);
		assertEquals("Item 12", menu.items[10].label);
	}
}
