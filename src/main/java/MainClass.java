/*
 * Starts a full-screen menu of twelve items with Select and Exit commands and reacts to them. Exit
 * ends the MIDlet, and Select shows an alert naming the selected item. The stored menu is set only
 * through onMenuShown, and commandAction relies on it being set.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

// The app's MIDlet: builds the menu, shows it and answers its commands
public class MainClass extends MIDlet implements CommandListener
{
	Command select = new Command("Select", Command.OK, 1);
	Command exit = new Command("Exit", Command.EXIT, 1);
	MenuCanvas menu;

	public void startApp() {
		MenuCanvas shown = this.menu;
		// Until a menu has been reported through onMenuShown, each start builds a fresh canvas.
		// After that, the same canvas is shown again.
		if (shown == null) {
			shown = new MenuCanvas(this, this);
			shown.setFullScreenMode(true);
			shown.setTitle("Main Menu");
			for (int i = 1; i <= 12; i++) {
				shown.addItem("Item " + i, null);
			}
			shown.setCommand(this.select, 0);
			shown.setCommand(this.exit, 1);
		}
		Display.getDisplay(this).setCurrent(shown);
	}

	public void onMenuShown(MenuCanvas shown) {
		this.menu = shown;
	}

	public void commandAction(Command command, Displayable displayable) {
		if (command == this.exit) {
			destroyApp(true);
			notifyDestroyed();
		}
		else if ((command == List.SELECT_COMMAND || command == this.select) && this.menu.getItemCount() > 0) {
			// The item-count check keeps an empty menu from indexing items. Passing the menu as
			// the next screen returns to it once the alert is dismissed.
			Alert alert = new Alert("Selected", this.menu.items[this.menu.getSelectedIndex()].label, null, AlertType.INFO);
			Display.getDisplay(this).setCurrent(alert, this.menu);
		}
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}
}
